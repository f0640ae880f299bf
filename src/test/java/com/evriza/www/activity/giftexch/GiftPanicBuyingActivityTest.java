/*
 * Covers the panic buying screen reached from the shop list: its countdown before the opening, the
 * verification code step before an order, and the sold-out state once others have bought the whole
 * stock. Each test gives points through gifts sent via Shop, then taps an item by name.
 */
package com.evriza.www.activity.giftexch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.evriza.www.Phone;
import com.evriza.www.net.HttpClient;
import com.evriza.yy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The panic buyings of the shop: countdown, verification code, sold out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GiftPanicBuyingActivityTest {

	@Rule
	public Phone phone = new Phone();

	@Test
	public void countdownRunsUntilTheOpening() throws Exception {
		Shop.openWith10000Points(phone);
		// opens an hour after the stand-in's start
		phone.tap("50元话费");
		assertEquals(GiftPanicBuyingActivity.class, phone.top().getClass());
		// Capturing the current seconds text and waiting for a different one shows that the
		// countdown is ticking.
		TextView second = phone.find(R.id.remainingSecond);
		String shown = second.getText().toString();
		phone.until("the next second", () -> !second.getText().toString().equals(shown));
		// Before the opening, the buy button answers only with a toast.
		phone.click(R.id.panic_buying_btn);
		assertEquals("还没到抢购时间", phone.toast());
		phone.click(R.id.btn_return);
	}

	@Test
	public void verificationCodeEmptyWrongThenRight() throws Exception {
		Shop.openWith10000Points(phone);
		phone.tap("智能手环");
		phone.click(R.id.panic_buying_btn);
		assertEquals(VerificationCodeActivity.class, phone.top().getClass());
		// An empty code, a wrong one and the recorded right one are tried in turn; only the last
		// leads to the result screen.
		phone.click(R.id.btn_sure);
		assertEquals("验证码为空，请输入验证码", phone.toast());
		phone.type(R.id.code_edit, "12345");
		phone.click(R.id.btn_sure);
		assertEquals("答案不对哦~", phone.toast());
		phone.type(R.id.code_edit, phone.lastNumber("VERIFY"));
		phone.click(R.id.btn_sure);
		assertEquals(CommitOrderResultActivity.class, phone.top().getClass());
		assertTrue(phone.shows("订单提交成功"));
	}

	@Test
	public void panicBuyingSoldOutWhileTheListShowedItSaysSoldOut() throws Exception {
		String me = phone.signUp("13800000001", "小明", "1");
		String[] friends = { phone.signUp("13800000002", "小红", "2"), phone.signUp("13800000003", "小刚", "1"),
				phone.signUp("13800000004", "小丽", "2") };
		phone.logIn("13800000001");
		// a ring of chocolates gives each friend 10000 points; two coffees give me 10000
		for (int i = 0; i < 3; i++) {
			Shop.gift(phone, friends[i], friends[(i + 1) % 3], 4);
		}
		Shop.gift(phone, friends[0], me, 3);
		Shop.gift(phone, friends[1], me, 3);
		Shop.open(phone);
		// the friends take the whole stock (3) while the list shows it
		HttpClient.postNotoast(Shop.SHOP + "SingleCommodityAction.aspx", "cid", "5", "isgrad", "1");
		for (String friend : friends) {
			// Each friend orders the item with the same recorded verification answer, using up the
			// stock of 3 before this phone taps it.
			HttpClient.postNotoast(Shop.SHOP + "SubmitOrderAction.aspx", "num", friend, "cid", "5", "isgrad", "1", "answer", phone.lastNumber("VERIFY"));
		}
		phone.tap("智能手环");
		assertTrue(phone.shows("宝贝已抢光"));
		phone.click(R.id.panic_buying_btn);
		assertEquals("宝贝已被抢光哦~", phone.toast());
	}
}
