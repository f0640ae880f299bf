package com.evriza.www.activity.giftexch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.evriza.www.Phone;
import com.evriza.www.net.HttpClient;
import com.evriza.yy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


/** Filling in, confirming and committing an order. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommitOrderActivityTest {

	@Rule
	public Phone phone = new Phone();

	@Test
	public void realGoodsGoToTheAddressTickedWhenTheListOpens() throws Exception {
		String me = Shop.openWith10000Points(phone);
		// an address that I saved earlier
		HttpClient.postNotoast(Shop.SHOP + "AddShippingAddress.aspx", "num", me, "name", "王五", "mobile", "020-12345678",
				"address", "广州市天河区体育西路3号");
		phone.tap("小熊公仔");
		// the address list, left with the box that it ticked
		phone.click(R.id.rl_address);
		phone.click(R.id.ll_addAddress);
		assertTrue(phone.shows("王五"));
		// left by the back key: the address ticked stays, also when the list could not load
		phone.click(R.id.rl_address);
		// The back key must keep the ticked address just as the button does.
		phone.key(KeyEvent.KEYCODE_BACK);
		assertTrue(phone.shows("王五"));
		phone.network(false);
		// Offline, the list cannot load, and leaving it still must not clear the address.
		phone.click(R.id.rl_address);
		phone.key(KeyEvent.KEYCODE_BACK);
		assertTrue(phone.shows("王五"));
		phone.network(true);
		phone.type(R.id.edit_leaveMessage, "请在工作日送达");
		phone.click(R.id.btn_sure);
		// The confirmation repeats the address before the order is committed.
		assertEquals(ConfirmOrderAcitivity.class, phone.top().getClass());
		assertTrue(phone.shows("广州市天河区体育西路3号"));
		phone.click(R.id.btn_sure);
		assertEquals(DetailGiftExchangeActivity.class, phone.top().getClass());
		assertTrue(phone.shows("小熊公仔"));
		// 10000 less 5000
		phone.until("my points", () -> phone.texts().contains("5000") && phone.shows("状态：未处理"));
	}

	@Test
	public void goodsThatAreNotRealNeedNoAddress() throws Exception {
		phone.signUp("13800000001", "小明", "1");
		phone.logIn("13800000001");
		// as the result screen of a panic buying starts it
		phone.start(CommitOrderActivity.class, "gift_name", "50元话费", "showprice", "50", "score", "3000", "isreal", "0",
				"orderNo", "202612130099", "desc", "话费");
		assertTrue(phone.shows("考米号：10001"));
		phone.click(R.id.btn_sure);
		assertEquals(ConfirmOrderAcitivity.class, phone.top().getClass());
		phone.click(R.id.btn_sure);
		assertEquals("提交订单成功", phone.toast());
		assertEquals(DetailGiftExchangeActivity.class, phone.top().getClass());
	}
}
