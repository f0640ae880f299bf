/*
 * Checks the logged-in account's friend screen. The left tab must list followed accounts and the
 * right tab viewed pages, each with only its own account. Tapping a followed account opens
 * FriendPersonActivity with that account's ID.
 */
package com.evriza.www.activity.callmefriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evriza.www.Phone;
import com.evriza.www.net.FriendService;
import com.evriza.yy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FriendMyActivityTest {

	@Rule
	public Phone phone = new Phone();

	@Test
	public void followedAndRecentlyViewedTabs() throws Exception {
		phone.signUp("13800000001", "小明", "1");
		String hong = phone.signUp("13800000002", "小红", "2");
		String hua = phone.signUp("13800000003", "小华", "1");
		phone.logIn("13800000001");
		// 小明 follows 小红 and looked at 小华's page
		FriendService.addAttentionMessage(hong);
		FriendService.getDetailUserData(hua);
		phone.click(R.id.linear_friend);
		assertTrue(phone.shows("小红"));
		assertFalse(phone.shows("小华"));
		phone.click(R.id.tx_right);
		assertTrue(phone.shows("小华"));
		assertFalse(phone.shows("小红"));
		phone.click(R.id.tx_left);
		phone.tap("小红");
		assertEquals(FriendPersonActivity.class, phone.top().getClass());
		assertTrue(phone.shows("ID号:" + hong));
	}
}
