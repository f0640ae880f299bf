/*
 * List item click listener for the evaluation screen whose onItemClick body is empty, so tapping a
 * row starts no action here.
 */
package com.evriza.www.activity;

import android.view.View;
import android.widget.AdapterView;

final class EvaluateItemClickListener implements AdapterView.OnItemClickListener {

	final DetailEvaluateActivity activity;

	EvaluateItemClickListener(DetailEvaluateActivity detailEvaluateActivity) {
		this.activity = detailEvaluateActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
}
