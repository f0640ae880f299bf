/*
 * Logs in off the main thread with the account and password kept in Constants. The response's
 * success code becomes the what of the message sent to the service's handler. A null response is
 * sent as 2, which CheckLoginHandler does not act on.
 */
package com.evriza.www.service;

import android.os.AsyncTask;

import com.evriza.www.entity.Constants;
import com.evriza.www.entity.UserInfo;
import com.evriza.www.net.AccountService;

final class LoginTask extends AsyncTask {

	final CheckLoginService service;

	LoginTask(CheckLoginService service) {
		super();
		this.service = service;
	}

	protected Void doInBackground(Object... params) {
		UserInfo result = AccountService.login(Constants.account,Constants.password);
		if(result != null) {
			this.service.handler.sendEmptyMessage(result.getSuccess());
		} else {
			this.service.handler.sendEmptyMessage(2);
		}

		return null;
	}
}
