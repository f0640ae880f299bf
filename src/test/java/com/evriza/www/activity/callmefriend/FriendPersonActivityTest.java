/*
 * Exercises FriendPersonActivity for another account. One test builds photos, gifts and
 * evaluations through direct server posts and opens each from the page. Others cover follow and
 * unfollow, and adding and removing a blacklist entry in one visit or on a page opened for an
 * account already listed. The last two check that a locked account cannot be called and which sex
 * is shown for an account registered without an avatar.
 */
package com.evriza.www.activity.callmefriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.evriza.www.Phone;
import com.evriza.www.activity.DetailEvaluateActivity;
import com.evriza.www.net.AccountService;
import com.evriza.www.net.FriendService;
import com.evriza.www.net.HttpClient;
import com.evriza.www.net.RemoteApi;
import com.evriza.www.person.activity.PersonBigPhotoActivity;
import com.evriza.yy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FriendPersonActivityTest {

	private static final String APP = "http://app2.talkline.example/";

	@Rule
	public Phone phone = new Phone();

	@Test
	public void pageWithPhotosBigPhotoGiftsAndEvaluations() throws Exception {
		String me = phone.signUp("13800000001", "小明", "1");
		String hong = phone.signUp("13800000002", "小红", "2");
		phone.logIn("13800000001");
		// 小明 offers angel services; 小红 calls him, finds him 幽默 and sends him a rose
		HttpClient.post(APP + "DataEditAction.aspx", "num", me, "tag", "1,2");
		HttpClient.post(APP + "CallPanelAction.aspx", "caller", hong, "answer", me);
		phone.backend.phoneReport("M1", 2);
		phone.backend.phoneReport("M1", 3);
		HttpClient.post(APP + "ChatEvaluateAction.aspx", "num", hong, "orderId", "M1", "st", "1", "simid", "1", "tpid", "");
		HttpClient.post(APP + "SendGift.aspx", "fnum", hong, "tnum", me, "tid", "1", "desc", "送你玫瑰");
		// The photo is uploaded as the logged-in account, the page's owner, with the caption 海边.
		RemoteApi.uploadPhoto(0, "海边", "stubs/backend/images/gift-5.png");
		phone.start(FriendPersonActivity.class, "num", me);
		// Item 0 of the photo grid opens FriendPhotoActivity, and item 0 of its grid opens the big
		// photo with the caption.
		phone.item(R.id.photo_gird_view, 0);
		assertEquals(FriendPhotoActivity.class, phone.top().getClass());
		phone.item(R.id.grid, 0);
		assertEquals(PersonBigPhotoActivity.class, phone.top().getClass());
		assertTrue(phone.shows("海边"));
		// Two backs return to the person's page for the gift entry.
		phone.back();
		phone.back();
		phone.click(R.id.layout_personGift);
		assertEquals(FriendGiftActivity.class, phone.top().getClass());
		assertTrue(phone.shows("小红") && phone.shows("送你玫瑰"));
		phone.back();
		phone.click(R.id.layout_personGoodReputation);
		assertEquals(DetailEvaluateActivity.class, phone.top().getClass());
		// 好评(1) counts the single evaluation posted with st 1.
		assertTrue(phone.shows("好评(1)") && phone.shows("幽默"));
	}

	@Test
	public void followAndUnfollow() throws Exception {
		phone.signUp("13800000001", "小明", "1");
		String hong = phone.signUp("13800000002", "小红", "2");
		phone.logIn("13800000001");
		phone.start(FriendPersonActivity.class, "num", hong);
		phone.click(R.id.btn_attention);
		assertEquals("关注成功", phone.toast());
		assertTrue(phone.shows("已关注"));
		// After following, unfollow is clicked on txt_attention, which must show 已关注 until then.
		phone.click(R.id.txt_attention);
		assertEquals("已取消关注", phone.toast());
		assertTrue(phone.shows("加关注"));
	}

	@Test
	public void blacklistAndRemoveInOneVisit() throws Exception {
		phone.signUp("13800000001", "小明", "1");
		String hong = phone.signUp("13800000002", "小红", "2");
		phone.logIn("13800000001");
		phone.start(FriendPersonActivity.class, "num", hong);
		phone.click(R.id.btn_select);
		phone.tap("加入黑名单");
		assertEquals("添加黑名单成功", phone.toast());
		// Blacklisting hides the follow label, and removal in the same visit must bring 加关注 back.
		assertFalse(phone.shows("加关注"));
		phone.click(R.id.btn_select);
		phone.tap("移除黑名单");
		assertEquals("移除黑名单成功", phone.toast());
		assertTrue(phone.shows("加关注"));
	}

	@Test
	public void removalOnAPageOpenedForSomeoneBlacklisted() throws Exception {
		phone.signUp("13800000001", "小明", "1");
		String hong = phone.signUp("13800000002", "小红", "2");
		phone.logIn("13800000001");
		// The blacklist entry is made before the page opens, so the page's menu must offer removal
		// from the state it loaded.
		FriendService.addBlackList(hong);
		phone.start(FriendPersonActivity.class, "num", hong);
		phone.click(R.id.btn_select);
		phone.tap("移除黑名单");
		assertEquals("移除黑名单成功", phone.toast());
	}

	@Test
	public void lockedAccountIsNotCalled() throws Exception {
		phone.signUp("13800000001", "小明", "1");
		String hong = phone.signUp("13800000002", "小红", "2");
		phone.logIn("13800000001");
		FriendPersonActivity page = phone.start(FriendPersonActivity.class, "num", hong);
		// the stand-in locks no account: the page's data says so
		page.friend.setIslock("1");
		phone.click(R.id.btn_calling);
		assertEquals(PhoneCallErrorDialog.class, phone.top().getClass());
		assertTrue(phone.shows("对方考米号已被锁定，不可呼叫"));
	}

	@Test
	public void sexShownWithoutAnAvatar() throws Exception {
		phone.signUp("13800000001", "小明", "1");
		// 小红 registers without an avatar
		AccountService.regSendPhone("13800000002", "imei", "mac", "368");
		// Registration needs the SMS code, which is read back with lastNumber and passed to
		// validation before register.
		AccountService.regValidateMsg("13800000002", "368", phone.lastNumber("SMS to 13800000002"));
		String hong = AccountService.register("13800000002", "imei", "123456", "小红", "2", "1995-6-1", "19", "1902",
				"1,3", "", "", "368").getNum();
		phone.logIn("13800000001");
		phone.start(FriendPersonActivity.class, "num", hong);
		// Sex 2 must show as 女 followed by two spaces at the start of the person info.
		assertTrue(((TextView) phone.find(R.id.txt_personInfo)).getText().toString().startsWith("女  "));
	}
}
