/*
 * Checks a person's gift list. Gifts sent by a third account must appear when the list is opened
 * from her page. Refresh must keep them, and load more must report nothing further. The page's
 * gift grid must open the same list. The second test opens the list without network and expects
 * its loading overlay hidden, both at once and after returning from another screen.
 */
package com.evriza.www.activity.callmefriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evriza.www.Phone;
import com.evriza.www.activity.SuggestionActivity;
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
public class FriendGiftActivityTest {

	@Rule
	public Phone phone = new Phone();

	@Test
	public void aPersonsGiftsFromHerPage() throws Exception {
		phone.signUp("13800000001", "小明", "1");
		String hong = phone.signUp("13800000002", "小红", "2");
		String gang = phone.signUp("13800000003", "小刚", "1");
		// from 小刚's phone: 棒棒糖 and 咖啡 for 小红
		HttpClient.postNotoast("http://api.talkline.example/SendGift.aspx", "fnum", gang, "tnum", hong, "tid", "2", "desc", "你好");
		HttpClient.postNotoast("http://api.talkline.example/SendGift.aspx", "fnum", gang, "tnum", hong, "tid", "3", "desc", "");
		phone.logIn("13800000001");
		phone.tap("小红");
		phone.click(R.id.layout_personGift);
		FriendGiftActivity list = (FriendGiftActivity) phone.top();
		assertTrue(phone.texts().containsAll(Arrays.asList("小刚", "咖啡", "棒棒糖", "你好")));
		// onRefresh and onLoadMore are called on the activity directly, and settle lets their
		// results reach the screen before each check.
		list.onRefresh();
		phone.settle();
		assertTrue(phone.texts().containsAll(Arrays.asList("咖啡", "棒棒糖")));
		list.onLoadMore();
		phone.settle();
		// With only two gifts sent, load more is expected to report that there is no more content.
		assertEquals("暂无更多内容", phone.toast());
		phone.back();
		// Back returns to her page, where item 0 of the gift grid must open the same list.
		phone.item(R.id.gift_gird_view, 0);
		assertEquals(FriendGiftActivity.class, phone.top().getClass());
		assertTrue(phone.shows("棒棒糖"));
	}

	@Test
	public void loadingEndsWithoutNetworkAndStaysHiddenOnReturn() throws Exception {
		String hong = phone.signUp("13800000002", "小红", "2");
		phone.network(false);
		// key_num carries the account whose gifts are listed.
		phone.start(FriendGiftActivity.class, "key_num", hong);
		assertFalse(phone.find(R.id.rl_loading_layout).isShown());
		phone.network(true);
		phone.start(SuggestionActivity.class);
		phone.back();
		assertEquals(FriendGiftActivity.class, phone.top().getClass());
		// Returning from SuggestionActivity with the network back on must not bring the overlay
		// back.
		assertFalse(phone.find(R.id.rl_loading_layout).isShown());
	}
}
