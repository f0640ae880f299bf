/*
 * Shows results on the UI thread for two tasks that share the activity. Code 0 follows
 * CallTimesLoadTask, and codes 1 and 2 follow PhoneSetTask. Each of the three hides the loading
 * spinner first.
 */
package com.evriza.www.person.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.evriza.yy.R;

final class PhoneSetHandler extends Handler {
	private final PersonSetPhoneActivity activity;

	PhoneSetHandler(final PersonSetPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
		case 0:
			this.activity.loadingLayout
					.setVisibility(View.GONE);
			// phoneInfo is null when the fetch failed, and then only the spinner is hidden.
			if (this.activity.phoneInfo != null) {
                this.activity.showPhoneInfo(this.activity.phoneInfo);
			}
			break;
		case 1:
			this.activity.loadingLayout
					.setVisibility(View.GONE);
			// The labels follow the callerType codes from the option listener: 0 all, 1
			// followed, 2 other sex, any other value same sex.
			if (this.activity.callerType == 0) {
				this.activity.callTypeText
						.setText(this.activity
								.getResources().getString(
										R.string.all_canCall));
			} else if (this.activity.callerType == 1) {
				this.activity.callTypeText
						.setText(this.activity
								.getResources().getString(
										R.string.attention_canCall));
			} else if (this.activity.callerType == 2) {
				this.activity.callTypeText
						.setText(this.activity
								.getResources().getString(
										R.string.diffSex_canCall));
			} else {
				this.activity.callTypeText
						.setText(this.activity
								.getResources().getString(
										R.string.sameSex_canCall));
			}
			// Shown once the label is updated to the callerType that the save task sent.
			Toast.makeText(this.activity, "设置成功",
					Toast.LENGTH_SHORT).show();
			break;
		case 2:
			this.activity.loadingLayout
					.setVisibility(View.GONE);
			Toast.makeText(this.activity, "设置失败",
					Toast.LENGTH_SHORT).show();
			break;
		// Other codes leave the spinner and the labels as they are.
		default:
			break;
		}
	}
}
