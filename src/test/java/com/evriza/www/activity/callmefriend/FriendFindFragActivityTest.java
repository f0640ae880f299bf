/*
 * Tests friend search on FriendFindFragActivity. A one-character quick search must find both
 * accounts, while a tag search finds only the account given that impression. The condition search
 * sets sex, age, region and user type through wheel pickers moved by drag distances. The tab
 * fragments must still switch after the screen is recreated, and an empty quick search is refused.
 */
package com.evriza.www.activity.callmefriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentManager;

import com.evriza.www.Phone;
import com.evriza.www.net.HttpClient;
import com.evriza.yy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FriendFindFragActivityTest {

	@Rule
	public Phone phone = new Phone();

	@Test
	public void quickSearchByWordsAndByTag() throws Exception {
		String hong = phone.signUp("13800000002", "小红", "2");
		String hua = phone.signUp("13800000003", "小华", "1");
		// 小华 calls 小红 and finds her 可爱 (impression 8)
		HttpClient.post("http://app2.talkline.example/CallPanelAction.aspx", "caller", hua, "answer", hong);
		phone.backend.phoneReport("M1", 2);
		phone.backend.phoneReport("M1", 3);
		HttpClient.post("http://app2.talkline.example/ChatEvaluateAction.aspx", "num", hua, "orderId", "M1", "st", "1",
				"simid", "8", "tpid", "");
		// No account logs in; the search screen is started directly.
		phone.start(FriendFindFragActivity.class);
		phone.type(R.id.friendSearchKey, "小");
		phone.click(R.id.btn_search);
		assertEquals(SearchFriendResultActivity.class, phone.top().getClass());
		assertTrue(phone.shows("小红") && phone.shows("小华"));
		phone.back();
		// Tapping the tag runs a tag search, so only the evaluated account may match.
		phone.tap("可爱");
		assertTrue(phone.shows("小红"));
		assertFalse(phone.shows("小华"));
	}

	@Test
	public void searchByConditionsWithThePickers() throws Exception {
		phone.signUp("13800000001", "小明", "1");
		phone.signUp("13800000002", "小红", "2");
		phone.signUp("13800000003", "小华", "1");
		phone.logIn("13800000001");
		phone.click(R.id.btn_serch);
		phone.click(R.id.tx_right);
		phone.click(R.id.tv_female);
		phone.click(R.id.edit_age);
		// ages 19 to 35: the upper wheel 15 rows on
		phone.drag(R.id.ageUp, -600);
		phone.click(R.id.age_linear_sure);
		phone.click(R.id.edit_pro_city);
		// 广东 17 rows below 天津, then its second city 深圳
		phone.drag(R.id.province, -680);
		phone.drag(R.id.city, -40);
		phone.click(R.id.city_linear_sure);
		phone.click(R.id.edit_userType);
		// One row down the user-type wheel is expected to give 普通用户.
		phone.drag(R.id.userType, -40);
		phone.click(R.id.user_linear_sure);
		assertTrue(phone.texts().containsAll(Arrays.asList("19至35", "广东深圳", "普通用户")));
		phone.click(R.id.condition_btn_search);
		assertEquals(SearchFriendResultActivity.class, phone.top().getClass());
		// The second account, signed up with sex 2, must match, and the third, with sex 1, must
		// not.
		assertTrue(phone.shows("小红"));
		assertFalse(phone.shows("小华"));
	}

	@Test
	public void tabsSwitchTheirFragmentsAfterTheScreenIsRecreated() {
		// Built with Robolectric directly rather than through the rule, so that recreate() can be
		// called on the controller.
		ActivityController<FriendFindFragActivity> screen = Robolectric.buildActivity(FriendFindFragActivity.class).setup();
		screen.get().findViewById(R.id.tx_right).performClick();
		// Idling the main looper lets the fragment work posted by the click run before the screen
		// is recreated.
		shadowOf(Looper.getMainLooper()).idle();
		// recreate() rebuilds the activity, so every later lookup goes through screen.get() to
		// reach the new instance.
		screen.recreate();
		screen.get().findViewById(R.id.tx_left).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		FragmentManager fragments = screen.get().getSupportFragmentManager();
		// Fragments are found by tag; after recreation the quick tab must show fastFragment and
		// hide conditionFragment, so the restored fragments and the new tab handlers must agree.
		assertFalse(fragments.findFragmentByTag("fastFragment").isHidden());
		assertTrue(fragments.findFragmentByTag("conditionFragment").isHidden());
	}

	@Test
	public void quickSearchTabBeforeTheConditionTab() throws Exception {
		phone.start(FriendFindFragActivity.class);
		// Choosing the quick tab and searching with no key typed must give the empty-input toast.
		phone.click(R.id.tx_left);
		phone.click(R.id.btn_search);
		assertEquals("输入内容为空!", phone.toast());
	}
}
