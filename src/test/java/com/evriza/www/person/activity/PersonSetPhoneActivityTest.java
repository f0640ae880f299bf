/*
 * Opens the call settings from a fresh account and checks two things. A choice made in the
 * who-may-call dialog is still shown when the page is reopened, and a number is bound only after a
 * valid number is sent and the texted code is entered.
 */
package com.evriza.www.person.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evriza.www.Phone;
import com.evriza.yy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The call settings of my page: who may call me, and a phone number bound in two steps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonSetPhoneActivityTest {

	@Rule
	public Phone phone = new Phone();

	/**
	 * Each test starts here, with a new account logged in and the call settings page open.
	 */
	private void callSettings() throws Exception {
		phone.signUp("13800000001", "小明", "1");
		phone.logIn("13800000001");
		phone.click(R.id.btn_person);
		phone.click(R.id.rl_sliding_person_info);
		phone.click(R.id.layout_personSetPhone);
	}

	@Test
	public void whoMayCallChosenInItsDialog() throws Exception {
		callSettings();
		phone.click(R.id.personInfoReputation);
		// The dialog lists the four who-may-call choices in this order, then cancel.
		assertEquals("[所有人都可以呼叫我, 我关注的人可以呼叫我, 异性可以呼叫我, 同性可以呼叫我, 取消]",
				phone.texts().subList(0, 5).toString());
		phone.click(R.id.linear_theDiffSex_canCall);
		assertEquals("设置成功", phone.toast());
		phone.click(R.id.btn_return);
		// Finding the chosen text on the reopened page checks that the choice was kept.
		phone.click(R.id.layout_personSetPhone);
		assertTrue(phone.shows("异性可以呼叫我"));
	}

	@Test
	public void phoneBoundInTwoSteps() throws Exception {
		callSettings();
		phone.click(R.id.personSetNumberLayout);
		phone.type(R.id.edit_phone_number, "1390000");
		// A seven-digit number is refused with the wrong-number toast.
		phone.click(R.id.personSetNumberSure);
		assertEquals("请输入正确的手机号码！", phone.toast());
		phone.type(R.id.edit_phone_number, "13900000009");
		phone.click(R.id.personSetNumberSure);
		// The same sure button first sends the code and then binds with it; the code typed is the
		// number found with the bind-code words of the SMS text.
		phone.type(R.id.edit_code, phone.lastNumber("您绑定手机的验证码是"));
		phone.click(R.id.personSetNumberSure);
		assertEquals("成功！", phone.toast());
		assertEquals(PersonSetPhoneActivity.class, phone.top().getClass());
		assertTrue(phone.shows("13900000009"));
	}
}
