/*
 * Opens the pay screen from the hub's menu and tries two ways to pay. The quick-pay entry must
 * load a web page whose URL carries the account number returned by signUp. SMS payment must end
 * with a refusal toast while the SMS pay screen stays on top.
 */
package com.evriza.www.fragment;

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
public class PersonPayFragmentTest {

	@Rule
	public Phone phone = new Phone();

	@Test
	public void quickPayOpensItsPageAndSmsPaymentStaysUnpaid() throws Exception {
		// signUp returns the new account number, which the pay URL must end with.
		String a = phone.signUp("13800000001", "小明", "1");
		phone.logIn("13800000001");
		phone.click(R.id.linear_pay);
		phone.click(R.id.rl_pay_for_zhifubao);
		// The WebView is not rendered, so the URL it was told to load is read from its Robolectric
		// shadow.
		assertEquals("http://m.voicechat.example/payment/alipay.aspx?num=" + a,
				shadowOf(phone.<WebView>find(R.id.webView)).getLastLoadedUrl());
		// Return closes the web page and goes back to the pay choices.
		phone.click(R.id.btn_return);

		phone.click(R.id.rl_pay_for_sms);
		phone.click(R.id.tx_center);
		phone.click(R.id.btn_sms_pay1);
		// the billing stand-in answers unpaid: the screen stays for another try
		assertEquals("该手机不能支付", phone.toast());
		// The payment screen stays on top after the refusal, so the user can try again.
		assertEquals(PayMoneyForSmsActivity.class, phone.top().getClass());
	}
}
