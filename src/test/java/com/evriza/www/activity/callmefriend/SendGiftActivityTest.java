/*
 * Walks one user through sending gifts from another user's page. It covers the gift grid's refresh
 * and load-more, and a gift with a message confirmed in a dialog. It then tries a gift dearer than
 * the balance and a send without network, each ending in its own toast.
 */
package com.evriza.www.activity.callmefriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evriza.www.Phone;
import com.evriza.yy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SendGiftActivityTest {

	@Rule
	public Phone phone = new Phone();

	@Test
	public void giftsSentFromThePersonsGiftButtonUntilTheMoneyRunsShort() throws Exception {
		phone.signUp("13800000001", "小明", "1");
		phone.signUp("13800000002", "小红", "2");
		phone.logIn("13800000001");
		phone.tap("小红");
		phone.click(R.id.btn_send_gift);
		SendGiftActivity gifts = (SendGiftActivity) phone.top();
		assertTrue(phone.texts().containsAll(Arrays.asList("礼物：咖啡", "价值：10考米币", "送TA可获得5000积分")));
		// pulled down and up: the same eight gifts, and no second page
		gifts.onHeaderRefresh(null);
		// The refresh completes after a delay, so the test waits and lets pending work settle
		// before reading the grid.
		phone.wait(1500);
		phone.settle();
		assertTrue(phone.shows("礼物：玫瑰"));
		gifts.onFooterRefresh(null);
		phone.wait(1500);
		phone.settle();
		assertEquals("数据已全部加载完毕", phone.toast());
		// Grid item 2 is the gift that the confirm dialog then shows as coffee at 10 coins.
		phone.item(R.id.gridview, 2);
		phone.type(R.id.et_sent_language, "生日快乐");
		phone.click(R.id.btn_sure);
		assertTrue(phone.texts().containsAll(Arrays.asList("咖啡", "10考米币")));
		phone.click(R.id.linear_sure);
		assertEquals("赠送成功", phone.toast());
		// 钻戒 costs 188 of the 20 coins left
		phone.item(R.id.gridview, 6);
		phone.click(R.id.btn_sure);
		phone.click(R.id.linear_sure);
		assertEquals("您的余额不足，请先充值", phone.toast());
		phone.network(false);
		// The same affordable gift now fails only because the network is off.
		phone.item(R.id.gridview, 2);
		phone.click(R.id.btn_sure);
		phone.click(R.id.linear_sure);
		assertEquals("赠送失败！", phone.toast());
	}
}
