package com.evriza.www.activity.giftexch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evriza.www.Phone;
import com.evriza.www.activity.hall.MainActivity;
import com.evriza.yy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

/** The shop tab of the hub: its goods list and what a tap on a row does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GiftStaggeredFragTest {

	@Rule
	public Phone phone = new Phone();

	@Test
	public void goodsOfBothPagesShowOnceAfterRefreshAndReturnToTheHub() throws Exception {
		phone.signUp("13800000001", "小明", "1");
		phone.logIn("13800000001");
		phone.click(R.id.btn_person);
		phone.click(R.id.linear_giftExchange);
		// the first page and the second that the list loads after it
		assertGoodsOnce();
		// The pull must replace the list, not append to it.
		phone.pull(R.id.ptrstgv, false);
		assertGoodsOnce();
		// how to earn points and back: the hub's return reloads the list
		phone.click(R.id.btn_kown_info);
		phone.click(R.id.btn_return);
		assertEquals(MainActivity.class, phone.top().getClass());
		assertGoodsOnce();
	}

	/**
	 * Exactly one occurrence catches both a missing and a doubled row.
	 */
	private void assertGoodsOnce() {
		assertEquals(1, Collections.frequency(phone.texts(), "小熊公仔"));
		assertEquals(1, Collections.frequency(phone.texts(), "陶瓷马克杯"));
	}

	@Test
	public void tooFewPointsAndSoldOutStayOnTheListOtherGoodsOpenTheirOrder() throws Exception {
		String me = phone.signUp("13800000001", "小明", "1");
		String friend = phone.signUp("13800000002", "小红", "2");
		phone.logIn("13800000001");
		phone.click(R.id.btn_person);
		phone.click(R.id.linear_giftExchange);
		// a new account has no points
		phone.tap("小熊公仔");
		// With too few points the tap only toasts and no order screen opens.
		assertEquals("矮油~积分不够哦!", phone.toast());
		Shop.gift(phone, friend, me, 4);
		// how to earn points and back: the hub reloads my points
		phone.click(R.id.btn_kown_info);
		phone.click(R.id.btn_return);
		// The hub has reloaded the points, so only the sold-out check stops this tap.
		phone.tap("纪念T恤");
		assertEquals("货物已售罄", phone.toast());
		assertEquals(MainActivity.class, phone.top().getClass());
		phone.tap("小熊公仔");
		// Now 10000 points cover the 5000 of 小熊公仔, and its order screen opens.
		assertEquals(CommitOrderActivity.class, phone.top().getClass());
		assertTrue(phone.shows("商品介绍：柔软的毛绒小熊"));
		assertTrue(phone.shows("积分：5000"));
	}
}
