/*
 * Turns each option in the who-may-call dialog into a callerType code: all 0, attention 1,
 * different sex 2, same sex 3. The result comes back to PhoneSetHandler as message 1 or 2.
 */
package com.evriza.www.person.activity;

import android.view.View;

import com.evriza.yy.R;

/**
 * Each option stores its callerType code, shows the spinner and starts the save task.
 */
final class PhoneSetOptionClickListener implements View.OnClickListener {
    private final PersonSetPhoneActivity activity;

	PhoneSetOptionClickListener(final PersonSetPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		switch (v.getId()) {
		case R.id.linear_all_CanCall:
			// callerType must be set before execute because PhoneSetTask reads it on its
			// background thread.
			this.activity.callerType = 0;
			this.activity.loadingLayout
					.setVisibility(View.VISIBLE);
			// Each tap starts a new task, because an AsyncTask instance can only be executed once.
			new PhoneSetTask(this.activity).execute();
			this.activity.callTypeDialog.dismiss();
			break;
		case R.id.linear_theDiffSex_canCall:
			this.activity.callerType = 2;
			this.activity.loadingLayout
					.setVisibility(View.VISIBLE);
			new PhoneSetTask(this.activity).execute();
			this.activity.callTypeDialog.dismiss();
			break;
		case R.id.linear_theSameSex_canCall:
			this.activity.callerType = 3;
			this.activity.loadingLayout
					.setVisibility(View.VISIBLE);
			new PhoneSetTask(this.activity).execute();
			this.activity.callTypeDialog.dismiss();
			break;
		case R.id.linear_attention_canCall:
			this.activity.callerType = 1;
			this.activity.loadingLayout
					.setVisibility(View.VISIBLE);
			new PhoneSetTask(this.activity).execute();
			this.activity.callTypeDialog.dismiss();
			break;
		// Cancel only closes the dialog, and callerType is left unchanged.
		case R.id.linear_cancel:
			this.activity.callTypeDialog.dismiss();
			break;
		default:
			break;
		}
	}
}
