/*
 * Checks the exchange detail screen, reached from the side menu's shop and its points label. It
 * must list an order placed from another phone and the points left after it.
 */
package com.evriza.www.activity.giftexch;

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
public class DetailGiftExchangeActivityTest {

	@Rule
	public Phone phone = new Phone();

	@Test
	public void myOrdersAndThePointsLeft() throws Exception {
		String me = phone.signUp("13800000001", "小明", "1");
		String friend = phone.signUp("13800000002", "小红", "2");
		phone.logIn("13800000001");
		// a chocolate and a coffee: 15000 points; I take the panic buying (10000) on another phone
		Shop.gift(phone, friend, me, 4);
		Shop.gift(phone, friend, me, 3);
		// The item is requested before the order, as a browsing phone would do, and the order's
		// answer is the last number the Phone rule recorded under VERIFY.
		HttpClient.postNotoast(Shop.SHOP + "SingleCommodityAction.aspx", "cid", "5", "isgrad", "1");
		HttpClient.postNotoast(Shop.SHOP + "SubmitOrderAction.aspx", "num", me, "cid", "5", "isgrad", "1", "answer", phone.lastNumber("VERIFY"));
		phone.click(R.id.btn_person);
		phone.click(R.id.linear_giftExchange);
		phone.click(R.id.tx_score);
		assertEquals(DetailGiftExchangeActivity.class, phone.top().getClass());
		// 15000 points less the 10000 spent leaves 5000.
		assertTrue(phone.texts().contains("5000"));
		assertTrue(phone.shows("智能手环"));
		assertTrue(phone.shows("状态：未处理"));
	}
}
