/*
 * Exercises the more menu of a logged-in account. Logging out must clear the stored customer and
 * make the next start stop at InitialActivity. Each menu entry must open its screen: guide,
 * password, help page, call intent, version dialog and feedback. A failed update download must
 * leave no dialog behind.
 */
package com.evriza.www.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.evriza.www.Phone;
import com.evriza.www.dao.CustomerDao;
import com.evriza.yy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoreActivityTest {

	@Rule
	public Phone phone = new Phone();

	@Test
	public void logoutForgetsTheAccount() throws Exception {
		phone.signUp("13800000001", "小明", "1");
		phone.logIn("13800000001");
		phone.click(R.id.linear_more);
		phone.click(R.id.btn_logout);
		phone.click(R.id.linear_sure);
		assertEquals(InitialActivity.class, phone.top().getClass());
		// A false result from getCustomerData is taken to mean that no stored account remains.
		assertFalse(new CustomerDao(phone.app).getCustomerData(phone.app));
		// the next start doesn't log in
		phone.launch();
		phone.until("the initial screen", () -> phone.top() instanceof InitialActivity);
	}

	@Test
	public void menuEntriesOpenTheirScreens() throws Exception {
		phone.signUp("13800000001", "小明", "1");
		phone.logIn("13800000001");
		phone.click(R.id.linear_more);
		phone.click(R.id.rl_more_novice);
		assertEquals(NoviceGuideActivity.class, phone.top().getClass());
		// Each screen is left through its own back control, so that the next entry is clicked on
		// the more menu again.
		phone.click(R.id.registerBack);
		phone.click(R.id.rl_more_modifyPwd);
		assertEquals(ModifyPassWordActivity.class, phone.top().getClass());
		phone.click(R.id.btn_return);

		phone.click(R.id.rl_more_help);
		assertEquals("http://m.helpdesk.example/help.aspx", shadowOf(phone.<WebView>find(R.id.webView)).getLastLoadedUrl());
		assertTrue(phone.shows("使用帮助"));
		// The help page has a btnAgree view but keeps it GONE, unlike the agreement page checked
		// in ViewUrlActivityTest.
		assertEquals(View.GONE, phone.top().findViewById(R.id.btnAgree).getVisibility());
		phone.click(R.id.btn_return);

		phone.click(R.id.rl_more_serviceTel);
		phone.click(R.id.linear_sure);
		// After confirming the service number, the intent read from phone.outside must be
		// ACTION_CALL.
		assertEquals(Intent.ACTION_CALL, phone.outside.getAction());

		phone.click(R.id.rl_more_version);
		// The version dialog is waited for before its text is checked for version 1.1.
		phone.until("the version dialog", () -> phone.dialog() instanceof AlertDialog);
		assertTrue(phone.shows("最新版本：1.1"));
		// The negative button dismisses the offer, so the more menu is on top again for the
		// feedback entry.
		phone.button(AlertDialog.BUTTON_NEGATIVE);

		phone.click(R.id.rl_more_opinion);
		assertEquals(SuggestionActivity.class, phone.top().getClass());
	}

	@Test
	public void failedDownloadClosesItsProgressDialog() throws Exception {
		phone.signUp("13800000001", "小明", "1");
		phone.logIn("13800000001");
		phone.click(R.id.linear_more);
		phone.click(R.id.rl_more_version);
		phone.until("the version dialog", () -> phone.dialog() instanceof AlertDialog);
		// the stand-in's package isn't signed as the app: the download fails
		phone.button(AlertDialog.BUTTON_NEUTRAL);
		// The failure toast is polled because the download runs after the click returns;
		// afterwards no dialog may remain, so the progress dialog must close on failure as well.
		phone.until("the failure", () -> "下载新版本失败".equals(phone.toast()));
		assertNull(phone.dialog());
	}
}
