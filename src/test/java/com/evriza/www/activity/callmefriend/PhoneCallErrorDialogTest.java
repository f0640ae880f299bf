/*
 * Checks that calling a user whose call setting excludes the caller opens PhoneCallErrorDialog,
 * with a message that matches that setting. The callee's setting is changed over HTTP as if from
 * her own phone. The caller, logged in through the Phone rule, places the call from her page.
 */
package com.evriza.www.activity.callmefriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evriza.www.Phone;
import com.evriza.www.net.HttpClient;
import com.evriza.yy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneCallErrorDialogTest {

	@Rule
	public Phone phone = new Phone();

	@Test
	public void whoMayCallIsCheckedBeforeTheCall() throws Exception {
		phone.signUp("13800000001", "小明", "1");
		String li = phone.signUp("13800000004", "小丽", "2");
		// from 小丽's phone: only those she follows may call her
		HttpClient.postNotoast("http://api.talkline.example/SetCallPeople.aspx", "num", li, "callType", "1");
		phone.logIn("13800000001");
		phone.tap("小丽");
		phone.click(R.id.btn_calling);
		assertEquals(PhoneCallErrorDialog.class, phone.top().getClass());
		assertTrue(phone.shows("对方只和TA关注的米友通话"));
		// now the same sex only; her page reloads on return
		HttpClient.postNotoast("http://api.talkline.example/SetCallPeople.aspx", "num", li, "callType", "3");
		// Cancelling returns to her page, which reloads, so the next call sees callType 3 instead
		// of 1.
		phone.click(R.id.linear_cancel);
		phone.click(R.id.btn_calling);
		assertTrue(phone.shows("对方只和同性朋友聊天"));
	}
}
