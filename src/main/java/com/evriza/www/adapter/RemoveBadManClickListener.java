/*
 * Starts removing one user. It shows a loading dialog and stores it on the adapter so that
 * BadManHandler can dismiss it. It then runs RemoveBadManRunnable with the user's number on a new
 * thread.
 */
package com.evriza.www.adapter;

import android.view.View;

import com.evriza.www.entity.UserProfile;
import com.evriza.www.util.LoadingDialogUtil;

final class RemoveBadManClickListener implements View.OnClickListener {
	final BadManAdapter adapter;
	private final UserProfile item;

	RemoveBadManClickListener(BadManAdapter adapter, UserProfile item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		adapter.progressDialog = LoadingDialogUtil.createDialog(adapter.context);
		adapter.progressDialog.show();
		new Thread(new RemoveBadManRunnable(adapter, item.getNum())).start();
	}
}
