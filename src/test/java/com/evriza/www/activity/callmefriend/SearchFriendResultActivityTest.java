/*
 * Exercises the friend search results opened with a keyword. It covers the filter menu switching
 * between callable users and all matches, the paging when the result is short, and the message
 * shown when there is no network.
 */
package com.evriza.www.activity.callmefriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
public class SearchFriendResultActivityTest {

	@Rule
	public Phone phone = new Phone();

	@Test
	public void filterMenuShowsTheCallableThenAll() throws Exception {
		phone.signUp("13800000002", "小红", "2");
		String mei = phone.signUp("13800000006", "小美", "2");
		// 小美 listens for calls
		HttpClient.post("http://app2.talkline.example/MeterDischargeAction.aspx", "num", mei, "dt", "0");
		phone.start(SearchFriendResultActivity.class, "key_keywords", "小");
		assertTrue(phone.shows("小红") && phone.shows("小美"));
		// Only the account that started listening for calls stays under 可通话; choosing 全部 brings
		// the other back.
		phone.click(R.id.btn_select);
		phone.tap("可通话");
		assertTrue(phone.shows("小美"));
		assertFalse(phone.shows("小红"));
		phone.click(R.id.btn_select);
		phone.tap("全部");
		assertTrue(phone.shows("小红") && phone.shows("小美"));
	}

	@Test
	public void aShortResultAsksForOnePageOnly() throws Exception {
		phone.signUp("13800000002", "小红", "2");
		SearchFriendResultActivity results = phone.start(SearchFriendResultActivity.class, "key_keywords", "小");
		assertTrue(phone.shows("小红"));
		// A single match fills less than a page, so the screen's page counter stays at 1.
		assertEquals(1, results.page);
	}

	@Test
	public void aSearchWithoutNetworkSaysSo() {
		phone.network(false);
		phone.start(SearchFriendResultActivity.class, "key_keywords", "小");
		assertTrue(phone.shows("网络连接异常"));
	}
}
