/*
 * Drives the recharge path from the money detail. The select button opens the pay screen, whose
 * bank option loads the payment page into a web view and whose SMS option opens the SMS payment
 * screen.
 */
package com.evriza.www.person.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.evriza.www.Phone;
import com.evriza.www.activity.PayMoneyForSmsActivity;
import com.evriza.yy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonPayActivityTest {

	@Rule
	public Phone phone = new Phone();

	@Test
	public void rechargeFromTheMoneyDetailOpensItsPageAndSmsPayment() throws Exception {
		// The value signUp returns is kept because the payment page URL must carry it as num.
		String a = phone.signUp("13800000001", "小明", "1");
		phone.logIn("13800000001");
		phone.click(R.id.rl_sliding_person_info);
		phone.click(R.id.layout_personMoney);
		phone.click(R.id.btn_select);
		assertEquals(PersonPayActivity.class, phone.top().getClass());
		phone.click(R.id.rl_pay_for_bank);
		assertEquals("https://m.pay-portal.example/payment/WcuPay.aspx?num=" + a,
				shadowOf(phone.<WebView>find(R.id.webView)).getLastLoadedUrl());
		// Returning from the web page comes back to the pay screen, where the SMS option sits.
		phone.click(R.id.btn_return);
		phone.click(R.id.rl_pay_for_sms);
		assertEquals(PayMoneyForSmsActivity.class, phone.top().getClass());
	}
}
