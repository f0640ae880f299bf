/*
 * Checks the automatic login on relaunch. nextStart records the activity on top in hub, launches
 * again, and continues once the top is neither that activity nor WelcomeActivity. The tests use it
 * to check three cases: the stored account reaches MainActivity until the password changes on the
 * server, the restored session is accepted for an upload, and a start without network reaches
 * MainActivity first and fills in the user's data once the network returns.
 */
package com.evriza.www.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.evriza.www.Phone;
import com.evriza.www.activity.hall.MainActivity;
import com.evriza.www.activity.start.LoginActivity;
import com.evriza.www.net.RemoteApi;
import com.evriza.www.net.ShopService;
import com.evriza.yy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The next start: the automatic login with the stored account. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WelcomeActivityTest {

	@Rule
	public Phone phone = new Phone();

	/**
	 * Set by nextStart and read inside its lambda; a lambda can only capture an effectively final
	 * local, so the reassigned value lives in a field.
	 */
	private Activity hub;

	private void nextStart() {
		hub = phone.top();
		phone.launch();
		// Both conditions are needed: the old hub must not count as the new screen, and
		// WelcomeActivity itself is passed over.
		phone.until("the next start's screen", () -> phone.top() != hub && !(phone.top() instanceof WelcomeActivity));
	}

	@Test
	public void nextStartLogsInUntilThePasswordChangesElsewhere() throws Exception {
		String num = phone.signUp("13800000001", "小明", "1");
		phone.logIn("13800000001");
		nextStart();
		assertEquals(MainActivity.class, phone.top().getClass());
		// The change goes straight to the server with 123456 as the old password, so the password
		// stored on the phone no longer matches.
		ShopService.modifyPwd(num, "123456", "445566", "445566");
		nextStart();
		assertEquals(LoginActivity.class, phone.top().getClass());
		assertEquals("账号或密码错误,请重新登录", phone.toast());
	}

	@Test
	public void sessionOfTheAutomaticLoginStaysValid() throws Exception {
		phone.signUp("13800000001", "小明", "1");
		phone.logIn("13800000001");
		nextStart();
		File avatar = File.createTempFile("avatar", ".jpg");
		Files.write(avatar.toPath(), new byte[] { 1, 2, 3 });
		// The test takes an empty event from the avatar upload as the server accepting the session
		// set up by the automatic login.
		assertEquals("", RemoteApi.uploadAvatarReq(avatar.getPath()).getEvent());
	}

	@Test
	public void withoutNetworkCheckLoginServiceLogsInWhenItComesBack() throws Exception {
		phone.signUp("13800000001", "小明", "1");
		phone.logIn("13800000001");
		phone.network(false);
		nextStart();
		assertEquals(MainActivity.class, phone.top().getClass());
		// Without network the hub still opens, but a relogin toast shows and the nick is not yet
		// the account's.
		assertTrue(ShadowToast.showedToast("请重新登录"));
		TextView nick = phone.find(R.id.sliding_user_nick);
		assertNotEquals("小明", nick.getText().toString());
		phone.network(true);
		// Turning the network back on must fill in the nick on the same screen, without another
		// launch.
		phone.until("the user's data", () -> "小明".equals(nick.getText().toString()));
	}
}
