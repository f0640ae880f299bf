/*
 * Opens a received gift from the logged-in account's own gift list and checks its detail, then
 * returns a gift with a message. The returned gift, 玫瑰 with 谢谢, must then show in the list's right
 * tab.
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

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FriendGiftDetailTest {

	@Rule
	public Phone phone = new Phone();

	@Test
	public void giftReturnedFromItsDetail() throws Exception {
		String ming = phone.signUp("13800000001", "小明", "1");
		String hong = phone.signUp("13800000002", "小红", "2");
		phone.logIn("13800000001");
		// from 小红's phone: 棒棒糖 for 小明
		HttpClient.postNotoast("http://api.talkline.example/SendGift.aspx", "fnum", hong, "tnum", ming, "tid", "2", "desc", "交个朋友");
		phone.click(R.id.rl_sliding_person_info);
		phone.click(R.id.layout_personGift);
		// row 0 is the list's header
		phone.item(R.id.gift_list, 1);
		assertEquals(FriendGiftDetail.class, phone.top().getClass());
		assertTrue(phone.texts().containsAll(Arrays.asList("小红", "礼物：棒棒糖", "价值：4考米币", "赠言：交个朋友", "回赠")));
		phone.click(R.id.btnSendGift);
		// Grid item 0 is expected to be the rose, as the final check for 玫瑰 shows.
		phone.item(R.id.gridview, 0);
		phone.type(R.id.et_sent_language, "谢谢");
		phone.click(R.id.btn_sure);
		// btn_sure submits the return gift and linear_sure confirms it.
		phone.click(R.id.linear_sure);
		assertEquals("赠送成功", phone.toast());
		phone.click(R.id.btn_return);
		phone.back();
		// tx_right is taken as the sent-gifts tab, since the returned gift must appear there.
		phone.click(R.id.tx_right);
		assertTrue(phone.texts().containsAll(Arrays.asList("小红", "玫瑰", "谢谢")));
	}
}
