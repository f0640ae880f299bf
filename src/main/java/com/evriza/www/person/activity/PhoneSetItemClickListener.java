/*
 * Forwards a tap on a call-times row to the activity's openCallTimeEditor.
 */
package com.evriza.www.person.activity;

import android.view.View;
import android.widget.AdapterView;

final class PhoneSetItemClickListener implements AdapterView.OnItemClickListener {
	private final PersonSetPhoneActivity activity;

	PhoneSetItemClickListener(final PersonSetPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
        // Passes the row position unchanged.
        this.activity.openCallTimeEditor(position);
	}
}
