/*
 * Fills one account's system letters with gifts that a second account posts straight to the
 * backend. It then checks on the letters page that a row swiped open can be deleted, that another
 * row opens its own letter and is marked read, and that loading more adds the server's next page
 * without the deleted letter.
 */
package com.evriza.www.person.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evriza.www.Phone;
import com.evriza.www.net.HttpClient;
import com.evriza.www.swipe.SwipeLayout;
import com.evriza.yy.R;

import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.evriza.www.entity.SystemMessage;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonSystemMessageActivityTest {

	@Rule
	public Phone phone = new Phone();

	@Test
	public void afterADeleteRowsOpenTheirOwnLetterAndLoadMoreLeavesItOut() throws Exception {
		String a = phone.signUp("13800000001", "小明", "1");
		String b = phone.signUp("13800000002", "小红", "2");
		phone.logIn("13800000001");
		// 11 roses, then a lolly: with the welcome, 13 letters, the lolly's first
		for (int i = 0; i < 12; i++) {
			HttpClient.post("http://app2.talkline.example/SendGift.aspx", "fnum", b, "tnum", a, "tid", i < 11 ? "1" : "2",
					"desc", "");
		}
		phone.click(R.id.rl_sliding_person_info);
		phone.click(R.id.layout_person_system_msg);
		ListView list = phone.find(R.id.hall_friend_list);
		// Only the first page is on the list before any pull.
		assertEquals(12, list.getCount());

		// Opening the first swipe found brings up its menu, and clicking that menu deletes the
		// row's letter.
		phone.<SwipeLayout>find(R.id.swipe).setOpen(true);
		phone.click(R.id.ll_menu);
		phone.item(R.id.hall_friend_list, 1);
		assertTrue(phone.shows("小红 送给你一个玫瑰，你获得了1000积分。"));
		phone.click(R.id.btn_return);
		// Back on the list, the row just opened reads as read.
		assertEquals(1, ((SystemMessage) list.getItemAtPosition(1)).getIsRead());

		// 9 rows and the server's page 2 (one rose, the welcome)
		phone.pull(R.id.hall_friend_list, true);
		// A count of 13 after the pull shows the deleted letter was not loaded again.
		assertEquals(13, list.getCount());
		assertTrue(((SystemMessage) list.getItemAtPosition(1)).getContent().contains("玫瑰"));
	}
}
