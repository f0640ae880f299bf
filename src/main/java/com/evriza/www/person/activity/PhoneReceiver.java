/*
 * Puts the phone number from a bindPhoneReceiver broadcast into the activity's telText.
 */
package com.evriza.www.person.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evriza.www.constants.BroadcastActions;

final class PhoneReceiver extends BroadcastReceiver {
    private final PersonSetPhoneActivity activity;

    PhoneReceiver(final PersonSetPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onReceive(final Context context,
			final Intent intent) {
		String action = intent.getAction();
		if (action != null) {
			if (action.equals(BroadcastActions.bindPhoneReceiver)) {
				String tel = intent.getStringExtra("key_tel");
				// A missing or empty key_tel extra leaves the text as it was.
				if (tel != null && !"".equals(tel)) {
                    this.activity.telText.setText(tel);
                }
            }
        }
	}
}
