/*
 * Drives the hub screen through the Phone rule, which signs up and logs in a user and then taps
 * views, presses back and reads toasts, dialogs and the top activity. The tests cover leaving with
 * two back presses, the discharge and disturb switches with the cstate value read back through
 * RemoteApi afterwards, the guide that appears after a login from the initial screen, and the
 * sliding menu. Each fragment the menu opens is found by its tag. The shared helper toTheGuide
 * must run before any step that needs the guide dialog on screen.
 */
package com.evriza.www.activity.hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.evriza.www.Phone;
import com.evriza.www.activity.InitialActivity;
import com.evriza.www.activity.SuggestionActivity;
import com.evriza.www.activity.UserGuideActivity;
import com.evriza.www.net.RemoteApi;
import com.evriza.yy.R;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

	/**
	 * A fresh Phone per test, so every test signs up its own user and nothing carries over from
	 * another test.
	 */
	@Rule
	public Phone phone = new Phone();

	@Test
	public void backTwiceLeavesTheApp() throws Exception {
		// Sign-up alone is not enough: logIn is what brings the test to MainActivity, and every
		// later step taps views on it.
		phone.signUp("13800000001", "小明", "1");
		phone.logIn("13800000001");
		phone.back();
		// The first back press only warns and leaves the hub on top; the second press, below,
		// closes it.
		assertEquals("再按一次退出本程序", phone.toast());
		assertEquals(MainActivity.class, phone.top().getClass());
		phone.back();
		// After the second press there is no activity left, so top() gives null.
		assertNull(phone.top());
	}

	@Test
	public void dischargeSwitchTurnsListeningForCallsOnAndOff() throws Exception {
		phone.signUp("13800000001", "小明", "1");
		phone.logIn("13800000001");
		// Switching discharge on must change the state label and the cstate reported by RemoteApi
		// together; this test expects "2" here and "5" once the switch is off again.
		phone.click(R.id.iv_discharge);
		assertEquals("放电中", ((TextView) phone.find(R.id.sliding_user_state)).getText().toString());
		assertEquals("2", RemoteApi.reqMeterCenterData().getCstate());
		// back on the hub from another screen, its text still blinks through one receiver
		phone.start(SuggestionActivity.class);
		phone.back();
		// Exactly one receiver for the discharge action: a hub that registered again on its return
		// would give two and make the label blink twice.
		assertEquals(1, shadowOf(phone.app).getReceiversForIntent(new Intent("android.intent.action.discharge")).size());
		phone.click(R.id.iv_discharge);
		assertEquals("空闲中", ((TextView) phone.find(R.id.sliding_user_state)).getText().toString());
		assertEquals("5", RemoteApi.reqMeterCenterData().getCstate());
	}

	@Test
	public void disturbSwitchTurnsDoNotDisturbOnAndOff() throws Exception {
		phone.signUp("13800000001", "小明", "1");
		phone.logIn("13800000001");
		phone.click(R.id.iv_disturb);
		assertEquals("免打扰中", ((TextView) phone.find(R.id.sliding_user_state)).getText().toString());
		assertEquals("3", RemoteApi.reqMeterCenterData().getCstate());
		phone.click(R.id.iv_disturb);
		assertEquals("空闲中", ((TextView) phone.find(R.id.sliding_user_state)).getText().toString());
		assertEquals("5", RemoteApi.reqMeterCenterData().getCstate());
	}

	@Test
	public void shakeAtTheGuideStartsListeningForCalls() throws Exception {
		toTheGuide();
		phone.shake();
		// The shake is handled off the main thread, so the test waits for the guide screen before
		// it reads the state.
		phone.until("the user guide", () -> phone.top() instanceof UserGuideActivity);
		assertEquals("2", RemoteApi.reqMeterCenterData().getCstate());
	}

	@Test
	public void versionCheckOffersTheNewVersionAndDownloadsIt() throws Exception {
		toTheGuide();
		phone.click(R.id.tv_jump);
		// Tapping skip on the guide starts a version check, and its answer comes as an AlertDialog
		// the test waits for.
		phone.until("the version dialog", () -> phone.dialog() instanceof AlertDialog);
		assertTrue(phone.shows("最新版本：1.1"));
		// The neutral button is the one that starts the download in this dialog.
		phone.button(AlertDialog.BUTTON_NEUTRAL);
		// outside holds the intent the app sent out of itself, here the one that hands the
		// downloaded file to the package installer.
		phone.until("the installer", () -> phone.outside != null);
		assertEquals("application/vnd.android.package-archive", phone.outside.getType());
		// A non-empty file proves the download finished before the installer was called.
		assertTrue(new File(phone.outside.getData().getPath()).length() > 0);
	}

	@Test
	public void slidingMenuEntriesOpenTheirScreens() throws Exception {
		phone.signUp("13800000001", "小明", "1");
		phone.logIn("13800000001");
		// Menu entries swap fragments inside the hub, so the test checks visibility through the
		// hub's own fragment manager.
		FragmentManager fragments = ((FragmentActivity) phone.top()).getSupportFragmentManager();
		// entries and tags run in parallel: the tag at index i names the fragment that entry i
		// must show.
		int[] entries = { R.id.linear_friend, R.id.linear_giftExchange, R.id.linear_pay, R.id.linear_systemMessage,
				R.id.rl_sliding_person_info, R.id.linear_more, R.id.linear_hall };
		String[] tags = { "friendMyFragment", "giftExchangeFragment", "personMoneyFragment", "systemMessageFragment",
				"personFragment", "moreFragment", "callMeFragment" };
		for (int i = 0; i < entries.length; i++) {
			phone.click(entries[i]);
			// tags[i] is the failure message, so a failing entry is named in the report.
			assertTrue(tags[i], fragments.findFragmentByTag(tags[i]).isVisible());
		}
		// 声秀 has no screen of its own: it hides the others and marks its entry
		phone.click(R.id.linear_voiceShow);
		// The last screen opened, callMeFragment, must be hidden once 声秀 is tapped.
		assertFalse(fragments.findFragmentByTag("callMeFragment").isVisible());
		// The entry is marked by its text colour, which is compared with the menu's item colour
		// resource.
		assertEquals(phone.app.getResources().getColor(R.color.sliding_item_textcolor),
				((TextView) phone.find(R.id.tx_sliding_voiceShow)).getCurrentTextColor());
	}

	/** The first start and a login of 小明 up to the hub with its guide dialog. */
	private void toTheGuide() throws Exception {
		// Unlike logIn, this path starts the app from its launcher and walks through the initial
		// and login screens, which is the way the guide is shown.
		phone.signUp("13800000001", "小明", "1");
		phone.launch();
		phone.until("the initial screen", () -> phone.top() instanceof InitialActivity);
		phone.click(R.id.welcome_btn_login);
		phone.type(R.id.edtAcc, "13800000001");
		phone.type(R.id.edtPwd, "123456");
		phone.click(R.id.login);
		// The skip text belongs to the guide, so seeing it means both the hub and the guide dialog
		// are up.
		phone.until("the hub", () -> phone.shows("跳过"));
	}
}
