/*
 * Covers the four registration screens from the initial screen: phone number, SMS code, profile
 * details and avatar. stepOne is the shared start and leaves the test on step two with one SMS
 * sent. A full registration is followed by a second launch that must log in by itself. Another
 * test covers the resend timer and the back key on step two, and a third starts step three
 * directly with the network off. sms counts the SMS lines logged by the backend for a number.
 */
package com.evriza.www.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;

import com.evriza.www.Phone;
import com.evriza.www.activity.InitialActivity;
import com.evriza.www.activity.hall.MainActivity;
import com.evriza.www.person.activity.PersonInfoTopicActivity;
import com.evriza.yy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** Registration in four steps from the initial screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterTest {

	@Rule
	public Phone phone = new Phone();

	/**
	 * Ends on RegisterTwoActivity, with the first code already logged as an SMS.
	 */
	private void stepOne(String mobile) {
		phone.launch();
		phone.until("the initial screen", () -> phone.top() instanceof InitialActivity);
		phone.click(R.id.welcome_btn_register);
		phone.type(R.id.regphoneET, mobile);
		phone.click(R.id.registerNext1);
		assertEquals(RegisterTwoActivity.class, phone.top().getClass());
	}

	@Test
	public void fourStepsWithAGalleryAvatarThenTheNextStartLogsIn() throws Exception {
		stepOne("13800000005");
		phone.type(R.id.vcodeEdt, phone.lastNumber("SMS to 13800000005"));
		// performClick is called directly instead of phone.click, with settle after it, so the
		// progress dialog can be checked while the code is still being checked.
		phone.find(R.id.registerNext2).performClick();
		// shown while the code is checked
		assertNotNull(phone.dialog());
		phone.settle();
		assertEquals(RegisterThreeActivity.class, phone.top().getClass());
		phone.type(R.id.nickHint, "小美");
		phone.type(R.id.pwdEdt, "246810");
		phone.click(R.id.registerBornTime);
		phone.click(R.id.date_linear_sure);
		phone.click(R.id.location);
		phone.click(R.id.city_linear_sure);
		phone.click(R.id.chat_topic);
		assertEquals(PersonInfoTopicActivity.class, phone.top().getClass());
		// Picks the grid's item at index 1 as the one topic for this account.
		phone.item(R.id.grid_topic, 1);
		phone.click(R.id.personInfoPurposeSure);
		phone.click(R.id.registerSexFemale);
		phone.click(R.id.registerNext3);
		assertEquals(RegisterFourActivity.class, phone.top().getClass());
		phone.click(R.id.registerPortrait);
		phone.click(R.id.linear_selectPhoto);
		phone.result(true);
		phone.click(R.id.imagefactory_btn_right);
		phone.click(R.id.registerFinish);
		phone.until("the hub", () -> phone.top() instanceof MainActivity);
		// The first hub is kept so the next launch can be told apart from it.
		Activity hub = phone.top();
		phone.launch();
		// A new MainActivity instance with no login steps shows the saved credentials were used.
		phone.until("the next start's hub", () -> phone.top() instanceof MainActivity && phone.top() != hub);
	}

	@Test
	public void codeResentAfterItsTimerAndBackKeyKeepsTheCode() throws Exception {
		stepOne("13800000008");
		// Resend starts disabled because its countdown runs from the first SMS.
		assertFalse(phone.find(R.id.btn_resend_code).isEnabled());
		// Advancing the main looper by 100 seconds lets the countdown end and enables the button.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
		phone.click(R.id.btn_resend_code);
		// Two SMS: the one from stepOne plus this resend.
		assertEquals(2, sms("13800000008"));
		// its countdown runs again: a second tap sends nothing
		phone.click(R.id.btn_resend_code);
		assertEquals(2, sms("13800000008"));
		// The hardware back key goes back to step one, not out of registration.
		phone.key(KeyEvent.KEYCODE_BACK);
		assertEquals(RegisterOneActivity.class, phone.top().getClass());
		phone.click(R.id.registerNext1);
		assertEquals(RegisterTwoActivity.class, phone.top().getClass());
		// Next with the same number reaches step two again without another SMS, so the count stays
		// at 2.
		assertEquals(2, sms("13800000008"));
	}

	@Test
	public void areaDataWithoutNetworkSaysSo() {
		// With the network off, step three cannot load its area data.
		phone.network(false);
		// The "phone" extra gives the screen its number the way step two would.
		phone.start(RegisterThreeActivity.class, "phone", "13800000009");
		assertEquals("初始化数据失败！请联网...", phone.toast());
		// The loading layer must be hidden after the failure, not left spinning.
		assertFalse(phone.find(R.id.rl_loading_layout).isShown());
	}

	/**
	 * Holds the log list's own lock while counting the lines that mention this number.
	 */
	private long sms(String mobile) {
		synchronized (phone.backend.log) {
			return phone.backend.log.stream().filter(line -> line.contains("SMS to " + mobile)).count();
		}
	}
}
