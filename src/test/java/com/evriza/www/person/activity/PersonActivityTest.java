/*
 * Tests the counts on my page and the lists it opens: gifts received and sent, call records placed
 * and answered, money changes and the blacklist. signUp makes two accounts and logs in the second;
 * the gifts, calls and blacklist entries are then made with direct HTTP posts to the backend
 * before myPage opens the page, so each list is loaded with data already in place.
 */
package com.evriza.www.person.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evriza.www.Phone;
import com.evriza.www.net.HttpClient;
import com.evriza.yy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** My page and the lists it opens: gifts, call records, money, blacklist. 小红, 小刚 and 小明 act from their phones. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonActivityTest {

	/**
	 * The send-gift endpoint, shared by three tests.
	 */
	private static final String GIFT = "http://app2.talkline.example/SendGift.aspx";

	@Rule
	public Phone phone = new Phone();

	/**
	 * Account numbers returned at sign-up; gift, call and relationship posts need them.
	 */
	private String hong, ming;

	private void signUp() throws Exception {
		hong = phone.signUp("13800000002", "小红", "2");
		ming = phone.signUp("13800000001", "小明", "1");
		// Only the second account is logged in; the first one acts through direct posts.
		phone.logIn("13800000001");
	}

	private void myPage() {
		phone.click(R.id.btn_person);
		phone.click(R.id.rl_sliding_person_info);
	}

	private String text(int id) {
		return ((TextView) phone.find(id)).getText().toString();
	}

	/** A call placed by caller's phone, reported connected, then hung up. */
	private void call(String caller, String answer) {
		// The call is placed by POST, and the order id read from the answer's mcid field is what
		// the reports refer to.
		String order = JSON.parseObject(HttpClient.post("http://app2.talkline.example/CallPanelAction.aspx", "caller",
				caller, "answer", answer)).getString("mcid");
		// Report 2 and then 3, in this order, which the javadoc above calls connected and then
		// hung up.
		phone.backend.phoneReport(order, 2);
		phone.backend.phoneReport(order, 3);
	}

	@Test
	public void myPageCountsGiftsMoneyAndBlacklist() throws Exception {
		signUp();
		HttpClient.post(GIFT, "fnum", hong, "tnum", ming, "tid", "1", "desc", "你好呀");
		HttpClient.post(GIFT, "fnum", ming, "tnum", hong, "tid", "3", "desc", "");
		HttpClient.post("http://app2.voicehall.example/RelationShipAction.aspx", "num", ming, "snum", hong, "st", "1");
		myPage();
		// One gift received; the gift sent does not count here.
		assertEquals("1", text(R.id.personGiftNum));
		assertEquals("20", text(R.id.txt_personMoney));
		// The relationship post with st 1 put one person on the blacklist.
		assertEquals("1人", text(R.id.tv_personBadMan));
	}

	@Test
	public void giftsReceivedSentAndADetail() throws Exception {
		signUp();
		HttpClient.post(GIFT, "fnum", hong, "tnum", ming, "tid", "1", "desc", "你好呀");
		HttpClient.post(GIFT, "fnum", ming, "tnum", hong, "tid", "3", "desc", "送你咖啡");
		myPage();
		// without network the list's loading ends
		phone.network(false);
		// The gift list is opened offline first, and its loading layer has to be gone even though
		// the load failed.
		phone.click(R.id.layout_personGift);
		assertFalse(phone.find(R.id.rl_loading_layout).isShown());
		phone.back();
		phone.network(true);
		phone.click(R.id.layout_personGift);
		// The left tab lists gifts received, so the received message shows and the sent one does
		// not.
		assertTrue(phone.shows("你好呀"));
		assertFalse(phone.shows("送你咖啡"));
		// The right tab switches to gifts sent.
		phone.click(R.id.tx_right);
		assertTrue(phone.shows("送你咖啡"));
		phone.click(R.id.tx_left);
		// row 0 is the list's header
		phone.item(R.id.gift_list, 1);
		assertTrue(phone.shows("赠言：你好呀"));
		phone.back();
		// Back from the detail, the list must not show its loading layer again.
		assertFalse(phone.find(R.id.rl_loading_layout).isShown());
	}

	@Test
	public void callRecordsPlacedAndAnswered() throws Exception {
		signUp();
		String gang = phone.signUp("13800000003", "小刚", "1");
		call(ming, hong);
		// The third account calls the logged-in user, so that call is answered, not placed.
		call(gang, ming);
		myPage();
		phone.click(R.id.layout_personPhoneTime);
		// The first tab shows calls placed, so only the callee's number appears.
		assertTrue(phone.shows(hong));
		assertFalse(phone.shows(gang));
		phone.click(R.id.tx_right);
		assertTrue(phone.shows(gang));
		assertFalse(phone.shows(hong));
	}

	@Test
	public void moneyDetailListsEachChange() throws Exception {
		signUp();
		HttpClient.post(GIFT, "fnum", ming, "tnum", hong, "tid", "1", "desc", "");
		myPage();
		phone.click(R.id.layout_personMoney);
		// texts() collects the texts on screen; each change appears as its reason, amount and
		// balance after it.
		assertTrue(phone.texts().toString().contains("赠送礼物（玫瑰）, -2, 28"));
		// Sign-up gives 30, and sending gift 1 takes 2, leaving 28.
		assertTrue(phone.texts().toString().contains("注册赠送, +30, 30"));
	}

	@Test
	public void blacklistedPersonTakenOff() throws Exception {
		signUp();
		HttpClient.post("http://app2.voicehall.example/RelationShipAction.aspx", "num", ming, "snum", hong, "st", "1");
		myPage();
		phone.click(R.id.layout_personBadMan);
		assertTrue(phone.shows("小红"));
		phone.click(R.id.btn_remove);
		assertEquals("成功！", phone.toast());
		// The removed person disappears from the list at once, without reopening it.
		assertFalse(phone.shows("小红"));
		phone.click(R.id.btn_return);
		// The count on my page is refreshed on return to 0人.
		assertEquals("0人", text(R.id.tv_personBadMan));
	}
}
