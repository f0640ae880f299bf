/*
 * Tests the system-message list, whose ListView holds a header row and a load-more row around the
 * letters. The static helpers put 13 letters on the server, count the letter rows, read the
 * SystemMessage at a position and delete the first row through its swipe menu. The tests combine
 * them to open, mark read, page, refresh and delete letters.
 */
package com.evriza.www.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.evriza.www.Phone;
import com.evriza.www.activity.hall.MainActivity;
import com.evriza.www.entity.SystemMessage;
import com.evriza.www.net.HttpClient;
import com.evriza.www.swipe.SwipeLayout;
import com.evriza.yy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SystemMessageActivityTest {

	@Rule
	public Phone phone = new Phone();

	/** The user logs in; 小红 sends eleven roses, then a lolly: with the welcome, 13 letters, the lolly's first. */
	static void lettersFromAnotherPhone(Phone phone) throws Exception {
		String a = phone.signUp("13800000001", "小明", "1");
		String b = phone.signUp("13800000002", "小红", "2");
		phone.logIn("13800000001");
		// Twelve gifts: i from 0 to 10 sends tid 1, the eleven roses, and i = 11 sends tid 2, the
		// lolly, as the last one sent.
		for (int i = 0; i < 12; i++) {
			HttpClient.post("http://app2.talkline.example/SendGift.aspx", "fnum", b, "tnum", a, "tid", i < 11 ? "1" : "2",
					"desc", "");
		}
	}

	/** The letters that the list shows. */
	static int rows(Phone phone) {
		ListView list = phone.find(R.id.hall_friend_list);
		// Two list rows are subtracted, so a list count of 12 reads as 10 letters.
		return list.getCount() - 2;
	}

	static SystemMessage row(Phone phone, int position) {
		ListView list = phone.find(R.id.hall_friend_list);
		return (SystemMessage) list.getItemAtPosition(position);
	}

	/** The swipe menu of the first row, opened, and its delete pressed. */
	static void deleteFirstRow(Phone phone) {
		// setOpen(true) opens the swipe layout without a drag so that ll_menu can be clicked; the
		// SwipeLayout that find returns is taken as the first row's.
		phone.<SwipeLayout>find(R.id.swipe).setOpen(true);
		phone.click(R.id.ll_menu);
	}

	@Test
	public void lettersPageOpenReadRefreshAndDelete() throws Exception {
		lettersFromAnotherPhone(phone);
		phone.click(R.id.linear_systemMessage);
		// The first page holds 10 letters; pulling with true loads the remaining 3, making 13.
		assertEquals(10, rows(phone));
		phone.pull(R.id.hall_friend_list, true);
		assertEquals(13, rows(phone));
		// the header and the load-more row are no letter
		phone.item(R.id.hall_friend_list, 0);
		// Positions run header 0, letters 1 to 13, load-more 14; clicking either end must leave
		// MainActivity on top.
		phone.item(R.id.hall_friend_list, 14);
		assertEquals(MainActivity.class, phone.top().getClass());

		phone.item(R.id.hall_friend_list, 1);
		assertTrue(phone.shows("小红 送给你一个棒棒糖，你获得了2000积分。"));
		phone.click(R.id.btn_return);
		assertEquals(1, row(phone, 1).getIsRead());

		// Pulling with false refreshes and drops back to one page of 10 letters.
		phone.pull(R.id.hall_friend_list, false);
		assertEquals(10, rows(phone));
		deleteFirstRow(phone);
		assertEquals(9, rows(phone));
		// The lolly letter was the first row, so deleting that row removes the only text
		// mentioning 棒棒糖.
		assertFalse(phone.shows("棒棒糖"));
	}

	@Test
	public void afterADeleteRowsOpenTheirOwnLetterAndLoadMoreLeavesItOut() throws Exception {
		lettersFromAnotherPhone(phone);
		phone.click(R.id.linear_systemMessage);
		deleteFirstRow(phone);
		// With the lolly deleted, position 1 holds a rose, so the detail must show the letter now
		// at that position rather than the deleted one.
		phone.item(R.id.hall_friend_list, 1);
		assertTrue(phone.shows("小红 送给你一个玫瑰，你获得了1000积分。"));
		phone.click(R.id.btn_return);
		assertEquals(1, row(phone, 1).getIsRead());

		// 9 rows and the server's page 2 (one rose, the welcome)
		phone.pull(R.id.hall_friend_list, true);
		// 11 means page 2 was appended without bringing the deleted lolly back, and the check on
		// row 1 confirms it.
		assertEquals(11, rows(phone));
		assertTrue(row(phone, 1).getContent().contains("玫瑰"));
	}
}
