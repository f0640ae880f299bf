package com.evriza.www.activity.hall;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evriza.www.Phone;
import com.evriza.www.entity.UserProfile;
import com.evriza.www.net.HttpClient;
import com.evriza.yy.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The hall's four lists (活跃, 新注册, 礼物榜, 特惠) and their filter menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CallMeTest {

	@Rule
	public Phone phone = new Phone();

	@Test
	public void eachListShowsRefreshesAndLoadsMoreWithoutRepeats() throws Exception {
		// Eleven women, numbered 13900000010 to 13900000020. That is one more than a page of ten,
		// so loading more has exactly one row to add.
		String[] women = new String[11];
		for (int i = 0; i < 11; i++) {
			women[i] = phone.signUp("139000000" + (10 + i), "女" + i, "2");
		}
		String man = phone.signUp("13900000021", "大刚", "1");
		for (String woman : women) {
			// Each woman gets a rose (tid 1), so all eleven appear on 礼物榜.
			gift(man, woman, "1");
		}
		// Only 女10 is listening for calls, so 特惠 starts with her alone.
		discharge(women[10]);
		phone.signUp("13800000001", "小明", "1");
		phone.logIn("13800000001");
		// This is the sign-up order reversed: 女10 registered last.
		List<String> newestFirst = asList("女10", "女9", "女8", "女7", "女6", "女5", "女4", "女3", "女2", "女1", "女0");
		// 活跃 (women, the latest active first), ten to a page
		assertEquals(newestFirst.subList(0, 10), nicks(0));
		phone.pull(list(0), true);
		// The second load finds nothing new and must add no repeats, which leaves exactly eleven
		// names.
		phone.pull(list(0), true);
		assertEquals(newestFirst, nicks(0));
		// 女0 logs in from another phone and becomes the latest active, so a refresh puts her
		// first.
		HttpClient.postNotoast("http://app2.talkline.example/LoginAction.aspx", "act", "13900000010", "pass", "123456");
		phone.pull(list(0), false);
		assertEquals(asList("女0", "女10", "女9"), nicks(0).subList(0, 3));
		// A refresh replaces the rows with one page of ten rather than adding to them.
		assertEquals(10, nicks(0).size());
		// 新注册 and 礼物榜 (鲜花榜: everybody with roses)
		for (String tab : new String[] { "新注册", "礼物榜" }) {
			phone.tap(tab);
			// Tabs are indexed in the order 活跃 0, 新注册 1, 礼物榜 2, 特惠 3.
			int page = tab.equals("新注册") ? 1 : 2;
			assertEquals(newestFirst.subList(0, 10), nicks(page));
			phone.pull(list(page), true);
			phone.pull(list(page), true);
			assertEquals(newestFirst, nicks(page));
			phone.pull(list(page), false);
			assertEquals(newestFirst.subList(0, 10), nicks(page));
		}
		// 特惠: the women listening for calls
		phone.tap("特惠");
		assertEquals(asList("女10"), nicks(3));
		discharge(women[9]);
		phone.pull(list(3), false);
		// 女9 started listening later than 女10 and comes first.
		assertEquals(asList("女9", "女10"), nicks(3));
		// A load more on a list shorter than a page adds nothing.
		phone.pull(list(3), true);
		assertEquals(asList("女9", "女10"), nicks(3));
	}

	@Test
	public void discountListIsNotEmptiedByItsSecondLoad() throws Exception {
		discharge(phone.signUp("13900000001", "小芳", "2"));
		phone.signUp("13800000001", "小明", "1");
		phone.logIn("13800000001");
		// the tab's two loads (its onCreateView's and onResume's) both run while the main thread is busy
		((ViewGroup) phone.find(R.id.mRadioGroup_content)).getChildAt(3).performClick();
		// This gives both loads real time to answer before settle runs their results. The list
		// must still hold 小芳 afterwards.
		Thread.sleep(2000);
		phone.settle();
		assertEquals(asList("小芳"), nicks(3));
	}

	@Test
	public void eachTabsFilterMenuFiltersItsList() throws Exception {
		String woman = phone.signUp("13900000001", "小芳", "2");
		String man = phone.signUp("13900000021", "大刚", "1");
		// 小芳 gets a rose and 大刚 a coffee, so 鲜花榜 on 礼物榜 lists only her, while 排行榜 by value puts
		// him first.
		gift(man, woman, "1");
		gift(woman, man, "3");
		discharge(woman);
		discharge(man);
		phone.signUp("13800000001", "小明", "1");
		phone.logIn("13800000001");
		// 活跃: 鲜花榜 sends ft 1, which the stand-in reads as men
		phone.click(R.id.btn_selectSex);
		assertEquals(asList("鲜花榜", "排行榜", "优质主播"), phone.texts().subList(0, 3));
		phone.tap("鲜花榜");
		assertEquals(asList("小明", "大刚"), nicks(0));
		// 新注册: four rows after a menu of three; 按性别 puts men first
		phone.tap("新注册");
		phone.click(R.id.btn_selectSex);
		assertEquals(asList("最近上线", "在线用户", "优质主播", "按性别"), phone.texts().subList(0, 4));
		phone.tap("按性别");
		assertEquals(asList("小明", "大刚", "小芳"), nicks(1));
		// 礼物榜: 鲜花榜 ranks the roses, 排行榜 the value of all gifts
		phone.tap("礼物榜");
		assertEquals(asList("小芳"), nicks(2));
		phone.click(R.id.btn_selectSex);
		assertEquals(asList("鲜花榜", "排行榜"), phone.texts().subList(0, 2));
		phone.tap("排行榜");
		assertEquals(asList("大刚", "小芳"), nicks(2));
		// 特惠: 鲜花榜 lists the men listening for calls
		phone.tap("特惠");
		phone.click(R.id.btn_selectSex);
		phone.tap("鲜花榜");
		assertEquals(asList("大刚"), nicks(3));
	}

	/** Another phone, from's, sends a gift of kind tid (1 a rose, 3 a coffee). */
	private static void gift(String from, String to, String tid) {
		HttpClient.postNotoast("http://app2.voicehall.example/SendGift.aspx", "fnum", from, "tnum", to, "tid", tid, "desc", "hi");
	}

	/** Another phone, num's, starts listening for calls. */
	private static void discharge(String num) {
		HttpClient.postNotoast("http://app2.talkline.example/MeterDischargeAction.aspx", "num", num, "dt", "0");
	}

	private PullToRefreshListView list(int tab) {
		// The hall is found by its tag on the top activity. Its fragments are indexed like the
		// tabs.
		CallMe hall = (CallMe) ((FragmentActivity) phone.top()).getSupportFragmentManager().findFragmentByTag("callMeFragment");
		return (PullToRefreshListView) hall.fragments.get(tab).getView().findViewById(R.id.hall_friend_list);
	}

	/** The nicknames that the list of tab holds. */
	private List<String> nicks(int tab) {
		ListView list = list(tab).getRefreshableView();
		List<String> nicks = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++) {
			// Items that are not users are skipped, so only users are counted.
			if (list.getItemAtPosition(i) instanceof UserProfile) {
				nicks.add(((UserProfile) list.getItemAtPosition(i)).getNick());
			}
		}
		return nicks;
	}
}
