/*
 * Places calls from a person's page and drives their status from the backend through phoneReport.
 * toHongsPage signs up two accounts and opens the second one's page, while call() goes through the
 * confirm screen to the first status. The tests check the price shown before calling, the
 * not-answered and refused statuses, and a connected call that ends in an evaluation, which the
 * call records then refuse to repeat.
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
public class DetailCallActivityTest {

	@Rule
	public Phone phone = new Phone();

	/** 小明 logs in with 小红 in the hall and opens her page. */
	private void toHongsPage() throws Exception {
		phone.signUp("13800000001", "小明", "1");
		phone.signUp("13800000002", "小红", "2");
		phone.logIn("13800000001");
		phone.tap("小红");
	}

	/** Places a call from the page through the confirm screen, until its first status shows. */
	private void call() {
		phone.click(R.id.btn_calling);
		phone.click(R.id.linear_sure);
		phone.until("the call's first status", () -> phone.top() instanceof DetailCallActivity
				&& phone.shows("正在呼叫，请接听来电"));
	}

	@Test
	public void callNotAnsweredThenRefused() throws Exception {
		toHongsPage();
		phone.click(R.id.btn_calling);
		// 小明's 30 coins at the platform's coin a minute
		assertTrue(phone.texts().containsAll(Arrays.asList("小红", "￥1.00 考米币/分钟", "30分钟")));
		phone.click(R.id.rl_cast_detail);
		// The cost detail shows the rate with one decimal, 1.0, where the confirm screen showed
		// 1.00.
		assertTrue(phone.shows("￥1.0 考米币/分钟"));
		phone.click(R.id.linear_sure);
		phone.until("the call's first status", () -> phone.shows("正在呼叫，请接听来电"));
		// The backend numbers orders M1, M2 and so on, and the reports below name them; the ring
		// goes to the caller first, then to the callee.
		assertTrue(phone.backend.log.contains("CALL M1: ring 13800000001 (10001), then 13800000002 (10002)"));
		// Status codes as these tests use them: 2 connected, 3 ended, 4 not answered, 5 refused.
		phone.backend.phoneReport("M1", 4);
		phone.until("not answered", () -> phone.shows("对方未接听"));
		phone.click(R.id.btn_return);
		// The second call in this test gets order M2, so its report must name M2.
		call();
		phone.backend.phoneReport("M2", 5);
		phone.until("refused", () -> phone.shows("对方拒绝接听"));
	}

	@Test
	public void connectedCallEndsInItsEvaluation() throws Exception {
		toHongsPage();
		call();
		phone.backend.phoneReport("M1", 2);
		phone.until("connected", () -> phone.shows("通话中"));
		phone.backend.phoneReport("M1", 3);
		phone.until("the evaluation", () -> phone.top() instanceof DetailCallEvaluateActivity);
		// A call reported connected and then ended is offered for evaluation as one minute.
		assertTrue(phone.shows("您刚刚与TA通话了1分钟，评价一下吧"));
		phone.click(R.id.detailCallNeutral);
		// Grid positions 2 and 1 are expected to be 电影 and 成熟稳重, as the check after sending
		// confirms.
		phone.item(R.id.grid_topic, 2);
		phone.item(R.id.grid_impression, 1);
		phone.click(R.id.btn_send_evaluate);
		assertTrue(phone.texts().containsAll(Arrays.asList("中评", "电影", "成熟稳重")));
		phone.click(R.id.linear_sure);
		assertEquals("评价成功", phone.toast());
		assertEquals(FriendPersonActivity.class, phone.top().getClass());
		// the call records refuse evaluating it again, and a call under 3 minutes
		call();
		phone.backend.phoneReport("M2", 4);
		phone.until("not answered", () -> phone.shows("对方未接听"));
		phone.click(R.id.btn_return);
		// btn_return leaves the status screen and back leaves the person's page, so the sliding
		// menu's person info can be reached.
		phone.back();
		phone.click(R.id.rl_sliding_person_info);
		phone.click(R.id.layout_personPhoneTime);
		phone.tap("中评");
		assertEquals("已评价，不能再评", phone.toast());
		phone.tap("未评价");
		// The unanswered second call is the 未评价 row, and it is refused for lasting under 3
		// minutes.
		assertEquals("抱歉，通话时间小于3分钟不能评价", phone.toast());
	}
}
