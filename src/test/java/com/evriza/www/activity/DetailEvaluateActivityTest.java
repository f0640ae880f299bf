/*
 * Checks the evaluations the logged-in user received, grouped by tab. Two more users sign up, and
 * each places a call to the first user. Each call is then reported as ended and evaluated through
 * direct requests to the backend. The first user then logs in and opens the evaluation page. The
 * test checks the per-tab counts and the labels each tab shows, and checks that refresh and
 * load-more keep the current tab's rows.
 */
package com.evriza.www.activity;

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
public class DetailEvaluateActivityTest {

	@Rule
	public Phone phone = new Phone();

	/** From caller's phone: a call to answer that connects, ends, and is evaluated st, simid, tpid. */
	private void calledAndEvaluated(String caller, String answer, String order, String st, String simid, String tpid) {
		// The request goes out directly, outside any activity, so the call and evaluation exist on
		// the backend before the login.
		HttpClient.postNotoast("http://api.talkline.example/CallPanelAction.aspx", "caller", caller, "answer", answer);
		// States 2 and then 3 are reported in this order, the connect and end named above, before
		// the evaluation is posted.
		phone.backend.phoneReport(order, 2);
		phone.backend.phoneReport(order, 3);
		HttpClient.postNotoast("http://api.talkline.example/ChatEvaluateAction.aspx", "num", caller, "orderId", order,
				"st", st, "simid", simid, "tpid", tpid);
	}

	@Test
	public void evaluationsIGotByTab() throws Exception {
		// signUp returns the registered number, and it is passed as the answer so that both calls
		// reach this user.
		String ming = phone.signUp("13800000001", "小明", "1");
		calledAndEvaluated(phone.signUp("13800000003", "小刚", "1"), ming, "M1", "3", "1", "4");
		calledAndEvaluated(phone.signUp("13800000004", "小丽", "2"), ming, "M2", "2", "6", "5");
		phone.logIn("13800000001");
		phone.click(R.id.rl_sliding_person_info);
		phone.click(R.id.layout_personEvaluate);
		// The two evaluations fall one under the middle tab and one under the right, none under
		// the first, and neither tab's labels show yet.
		assertTrue(phone.texts().containsAll(Arrays.asList("好评(0)", "中评(1)", "差评(1)")));
		assertTrue(!phone.shows("美食") && !phone.shows("音乐"));
		phone.click(R.id.tx_center);
		assertTrue(phone.texts().containsAll(Arrays.asList("美食", "体贴")));
		phone.click(R.id.tx_right);
		assertTrue(phone.texts().containsAll(Arrays.asList("音乐", "幽默")));
		DetailEvaluateActivity lists = (DetailEvaluateActivity) phone.top();
		// The listener methods are called directly instead of through a pull gesture. settle then
		// runs the main looper until the screen stays the same.
		lists.onRefresh();
		phone.settle();
		assertTrue(phone.shows("音乐") && !phone.shows("美食"));
		// This tab holds only one evaluation, so loading more adds no rows and ends in the toast.
		lists.onLoadMore();
		phone.settle();
		assertEquals("暂无更多内容", phone.toast());
	}
}
