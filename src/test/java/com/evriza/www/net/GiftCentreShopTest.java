package com.evriza.www.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evriza.www.entity.AddressEntry;
import com.evriza.www.entity.CallDetail;
import com.evriza.www.entity.CallPlan;
import com.evriza.www.entity.CallRecord;
import com.evriza.www.entity.Constants;
import com.evriza.www.entity.GiftOrder;
import com.evriza.www.entity.GiftRecord;
import com.evriza.www.entity.GiftTask;
import com.evriza.www.entity.Message2;
import com.evriza.www.entity.Photo;
import com.evriza.www.entity.TimeSlot;
import com.evriza.www.entity.UserInfo;
import com.evriza.www.entity.UserProfile2;
import com.evriza.www.entity.UserSummary;
import com.evriza.www.entity.VersionInfo;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * The first commit's GiftApi, RemoteApi and ShopService against the backend stand-in, and what the
 * app downloads from the urls in their answers.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftCentreShopTest {

	private static final byte[] PICTURE = { (byte) 0xFF, (byte) 0xD8, 1, 2, 3 };

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Backend backend;

	@Before
	public void startBackend() throws IOException {
		backend = Backend.start();
	}

	@After
	public void stopBackend() {
		backend.stop();
	}

	/** The end of the stand-in's last log line, e.g. the code of the last SMS. */
	private String lastLog(int length) {
		String line = backend.log.get(backend.log.size() - 1);
		return line.substring(line.length() - length);
	}

	/** Registers (password 123456, 30 coins) and logs in; gives the new number. */
	private String signUp(String mobile, String nick, String sex) {
		AccountService.regSendPhone(mobile, "imei", "mac", "368");
		AccountService.regValidateMsg(mobile, "368", lastLog(6));
		AccountService.register(mobile, "imei", "123456", nick, sex, "1995-6-1", "19", "1902", "1,3", "", "", "368");
		return logIn(mobile);
	}

	/** Logs in as the app does: Constants.appKey and token. */
	private static String logIn(String mobile) {
		UserInfo user = AccountService.login(mobile, "123456");
		Constants.appKey = user.getAccount();
		Constants.token = user.getIdent();
		return user.getAccount();
	}

	/** What the image loaders and the web view get from a url. */
	private static byte[] download(String url) throws IOException {
		try (InputStream in = new URL(url).openStream()) {
			return in.readAllBytes();
		}
	}

	private static void assertPng(byte[] data) {
		assertEquals("PNG", new String(data, 1, 3, StandardCharsets.US_ASCII));
	}

	private File picture() throws IOException {
		File file = folder.newFile("albumphoto.jpg");
		Files.write(file.toPath(), PICTURE);
		return file;
	}

	@Test
	public void giftSentMovesCoinsToPointsAndShowsInBothLists() throws IOException {
		String b = signUp("13800000002", "小红", "2");
		String a = signUp("13800000001", "小明", "1");
		List<GiftRecord> dictionary = GiftApi.reqSendGiftListData("1");
		assertEquals(8, dictionary.size());
		assertTrue(GiftApi.reqSendGiftListData("2").isEmpty());
		GiftRecord coffee = dictionary.get(2);
		assertEquals("咖啡", coffee.getGiftname());
		assertEquals("10", coffee.getPrice());
		assertPng(download(coffee.getImg()));

		assertEquals(1, GiftApi.reqSendGift(coffee.getGiftId(), b, "生日快乐").getSuccess());
		assertEquals("您的余额不足，请先充值", GiftApi.reqSendGift(dictionary.get(7).getGiftId(), b, "").getEvent());
		assertEquals("20", RemoteApi.reqMeterCenterData().getMoney());
		assertEquals(Arrays.asList(0, 1), GiftApi.reqGiftNumber(a));
		GiftRecord given = GiftApi.reqOutGiftInfoListData(a, "1").get(0);
		assertEquals(b, given.getNum());
		assertEquals("小红", given.getNick());
		GiftRecord received = GiftApi.reqGiftInfoListData(b, "1").get(0);
		assertEquals("小明", received.getNick());
		assertEquals("生日快乐", received.getGiftdesc());
		GiftRecord detail = GiftApi.reqGiftDetail(b, received.getGiftId());
		assertEquals("咖啡", detail.getGiftname());
		assertEquals("10", detail.getPrice());
		assertEquals("小明", detail.getNick());

		// the receiver gets 10 / 2 * 1000 points
		logIn("13800000002");
		UserSummary receiver = RemoteApi.reqMeterCenterData();
		assertEquals("5000", receiver.getScore());
		assertEquals("1", receiver.getGiftcount());
	}

	@Test
	public void chatHourAddedShowsInItsWeekdayAndIsGoneAfterDelete() {
		String a = signUp("13800000001", "小明", "1");
		// the add screen counts weekdays from 0 (Sunday), the lists from 1
		assertEquals(1, RemoteApi.reqAddUpdatePhoneTimeData(1, "08:00", "12:00").getSuccess());
		assertEquals("与已有时段 08:00-12:00 重叠", RemoteApi.reqAddUpdatePhoneTimeData(1, "11:00", "13:00").getEvent());
		List<CallPlan> monday = RemoteApi.reqDayChat("2");
		assertEquals(1, monday.size());
		assertEquals("12:00", monday.get(0).getEnd());
		assertEquals("2", monday.get(0).getTt());
		assertTrue(RemoteApi.reqDayChat("3").isEmpty());
		TimeSlot slot = RemoteApi.reqMeterCenterPhoneSetData().getCalltimesList().get(0);
		assertEquals(2, slot.getWd());
		assertEquals("08:00-12:00", slot.getTimeMap().get(monday.get(0).getId()));

		assertEquals(1, RemoteApi.reqDelectChat(a, monday.get(0).getId()).getSuccess());
		assertTrue(RemoteApi.reqDayChat("2").isEmpty());
		assertEquals(0, RemoteApi.reqDelectChat(a, monday.get(0).getId()).getSuccess());
	}

	@Test
	public void whoMayCallAndTheSwitchesShowInMyCentre() {
		signUp("13800000001", "小明", "1");
		assertEquals(1, RemoteApi.reqSetCallPeople("2").getSuccess());
		assertEquals("异性可以呼叫我", RemoteApi.reqMeterCenterPhoneSetData().getCallType());
		assertEquals("5", RemoteApi.reqMeterCenterData().getCstate());
		assertEquals(1, RemoteApi.reqDisturb(0).getSuccess());
		assertEquals("3", RemoteApi.reqMeterCenterData().getCstate());
		// listening for calls ends do-not-disturb
		assertEquals(1, RemoteApi.reqDischarge(0).getSuccess());
		UserSummary me = RemoteApi.reqMeterCenterData();
		assertEquals("2", me.getCstate());
		assertEquals("2", me.getTalltype());
		assertEquals(1, RemoteApi.reqDischarge(1).getSuccess());
		assertEquals("5", RemoteApi.reqMeterCenterData().getCstate());
	}

	@Test
	public void dataEditsShowInTheBaseInfo() {
		String a = signUp("13800000001", "小明", "1");
		assertEquals(1, RemoteApi.updateNickNameReq(a, "阿明").getSuccess());
		assertEquals("昵称不能为空", RemoteApi.updateNickNameReq(a, "").getEvent());
		assertEquals(1, RemoteApi.updateHobby(a, "爬山").getSuccess());
		assertEquals(1, RemoteApi.updateTopicReq(a, "2,4").getSuccess());
		assertEquals(1, RemoteApi.updateBirthday(a, "1990-5-3").getSuccess());
		assertEquals("地区不存在", RemoteApi.updateAddr(a, "11,1902").getEvent());
		assertEquals(1, RemoteApi.updateAddr(a, "11,1101").getSuccess());
		assertEquals(1, RemoteApi.updateAngleServiceReq(a, "1,2").getSuccess());
		assertEquals("天使是不能修改地区的哦！", RemoteApi.updateAddr(a, "19,1901").getEvent());

		UserProfile2 profile = GiftApi.detailUserDataReq(a);
		assertEquals("阿明", profile.getNick());
		assertEquals("爬山", profile.getHobby());
		assertEquals("旅行,音乐", profile.getTopics());
		assertEquals("陪聊,情感咨询", profile.getService());
		assertEquals(2, profile.getRole());
		assertEquals("浙江 杭州", profile.getAddr());
		assertEquals("1990-5-3", profile.getBirthday());
	}

	@Test
	public void uploadedAvatarAndPhotoAreListedAndDownloadable() throws IOException {
		String a = signUp("13800000001", "小明", "1");
		File picture = picture();
		assertEquals(1, RemoteApi.uploadAvatarReq(picture.getPath()).getSuccess());
		assertArrayEquals(PICTURE, download(RemoteApi.reqMeterCenterData().getImg()));

		assertEquals(1, RemoteApi.uploadPhoto(0, "海边", picture.getPath()).getSuccess());
		List<Photo> photos = RemoteApi.reqMeterPhotosData(a, 1);
		assertEquals("海边", photos.get(0).getName());
		assertArrayEquals(PICTURE, download(photos.get(0).getImg()));
		assertEquals("1", RemoteApi.reqMeterCenterData().getPhotoCount());
		assertEquals(1, RemoteApi.reqDeletePhoto(a, photos).getSuccess());
		assertTrue(RemoteApi.reqMeterPhotosData(a, 1).isEmpty());

		Constants.token = "stale";
		assertEquals("登录已失效，请重新登录", RemoteApi.uploadPhoto(0, "海边", picture.getPath()).getEvent());
	}

	@Test
	public void phoneBoundWithItsSmsCodeAndPasswordChanged() {
		String a = signUp("13800000001", "小明", "1");
		assertEquals(1, RemoteApi.reqMeterCenterSendVerificationCode("13900000009").getSuccess());
		String code = lastLog(6);
		assertEquals("验证码错误", RemoteApi.reqMeterCenterBindPhone("13900000009", "x" + code).getEvent());
		assertEquals(1, RemoteApi.reqMeterCenterBindPhone("13900000009", code).getSuccess());
		assertEquals("13900000009", RemoteApi.reqMeterCenterData().getMobile());
		assertEquals("13900000009", RemoteApi.reqMeterCenterPhoneSetData().getTel());
		assertEquals(1, AccountService.login("13900000009", "123456").getSuccess());

		assertEquals("原密码错误", ShopService.modifyPwd(a, "654321", "112233", "112233").getEvent());
		assertEquals(1, ShopService.modifyPwd(a, "123456", "112233", "112233").getSuccess());
		assertEquals(1, AccountService.login(a, "112233").getSuccess());
	}

	@Test
	public void callRecordsMoneyListAndEvaluationCounts() {
		String b = signUp("13800000002", "小红", "2");
		RemoteApi.updateAngleServiceReq(b, "1");
		String a = signUp("13800000001", "小明", "1");
		String order = CallApi.call(b).getMcid();
		backend.phoneReport(order, 2);
		backend.phoneReport(order, 3);
		EvaluateApi.sendEvaluateInfoReq(b, "1", "7", "3", order);

		// one minute: the angel's 2 coins and the platform's 1
		CallDetail placed = RemoteApi.reqCallList(a, 1).get(0);
		assertEquals(b, placed.getMeterno());
		assertEquals("1", placed.getCallminutes());
		assertEquals("3.00", placed.getScore());
		assertEquals("5", placed.getEvaluatescore());
		assertEquals(order, placed.getOrderid());
		CallDetail answered = RemoteApi.reqCallAnswerList(b, 1).get(0);
		assertEquals(a, answered.getMeterno());
		assertEquals("2.00", answered.getScore());
		List<CallRecord> money = RemoteApi.reqPersonMoneyList(a, 1);
		assertEquals("-3", money.get(0).getDetail());
		assertEquals("27", money.get(0).getLast());
		assertEquals("30", money.get(1).getDetail());
		assertEquals(Arrays.asList(1, 0, 0), GiftApi.reqEvalNum(b));
	}

	@Test
	public void systemLettersAreReadAndDeletedAndFeedbackIsPassedOn() {
		String a = signUp("13800000001", "小明", "1");
		Message2 welcome = RemoteApi.getAllSystemMessage(1).get(0);
		assertEquals(0, welcome.getIsRead());
		assertEquals("1", RemoteApi.reqMeterCenterData().getScount());
		Message2 letter = RemoteApi.getSystemMessage(welcome.getId(), welcome.getType());
		assertEquals("系统消息", letter.getName());
		assertEquals(welcome.getContent(), letter.getContent());
		assertEquals(1, RemoteApi.getAllSystemMessage(1).get(0).getIsRead());
		assertEquals(1, RemoteApi.delSystemMessage(welcome.getId()).getSuccess());
		assertTrue(RemoteApi.getAllSystemMessage(1).isEmpty());
		assertNull(RemoteApi.getSystemMessage(welcome.getId(), welcome.getType()));

		assertEquals(1, RemoteApi.upSuggestion(a, "希望增加夜间模式").getSuccess());
		assertEquals("FEEDBACK from " + a + ": 希望增加夜间模式", backend.log.get(backend.log.size() - 1));
		assertEquals("请填写意见反馈", RemoteApi.upSuggestion(a, "").getEvent());
	}

	@Test
	public void orderTakesThePointsAndAppearsInTheList() throws IOException {
		String b = signUp("13800000002", "小红", "2");
		signUp("13800000001", "小明", "1");
		GiftApi.reqSendGift("4", b, "");
		logIn("13800000002");
		List<GiftTask> goods = ShopService.GiftGoods(1);
		GiftTask bear = goods.get(0);
		assertEquals("小熊公仔", bear.getGiftname());
		assertEquals("2", bear.getState());
		assertEquals("0", goods.get(6).getState());
		assertPng(download(bear.getGiftimg()));
		ShopService.addNewAddress(b, "小红", "13800000002", "杭州市西湖区文三路1号");
		String aid = String.valueOf(ShopService.getAddress(b).get(0).getId());

		assertEquals("请选择收货地址", ShopService.commitOrderNormal(b, bear.getId(), "0", "").getEvent());
		assertEquals(1, ShopService.commitOrderNormal(b, bear.getId(), aid, "请包装好").getSuccess());
		GiftOrder order = ShopService.getAllOrders(b, 1).get(0);
		assertEquals("小熊公仔", order.getGiftName());
		assertEquals("1", order.getState());
		// 10000 points from the chocolate, less 5000
		assertEquals("5000", order.getPersonScore());
		assertEquals("19", ShopService.GiftGoods(1).get(0).getGradquantity());
		assertEquals("您的积分不足", ShopService.commitOrderNormal(b, 3, aid, "").getEvent());
		assertEquals("商品已售完!", ShopService.commitOrderNormal(b, 7, aid, "").getEvent());
	}

	@Test
	public void panicBuyingAsksTheDigitsOfTheVerificationImage() throws IOException {
		String b = signUp("13800000002", "小红", "2");
		signUp("13800000001", "小明", "1");
		GiftApi.reqSendGift("4", b, "");
		logIn("13800000002");
		GiftTask bracelet = ShopService.getSingleGoos(5, "1").get(0);
		assertEquals("1", bracelet.getState());
		assertEquals("0", bracelet.getSurplussecond());
		assertEquals("请输入图中的数字", bracelet.getTitle());
		assertPng(download(bracelet.getVerifyimg()));
		String code = lastLog(4);

		assertEquals("答案输入不正确!", ShopService.VerificationCodeCommit(b, "1", "x" + code, 5).getEvent());
		String orderNo = ShopService.VerificationCodeCommit(b, "1", code, 5).getOrderNo();
		assertEquals("每人限抢一件", ShopService.VerificationCodeCommit(b, "1", code, 5).getEvent());
		assertEquals("小红", ShopService.getRewardPerson(5).get(0).getNick());
		GiftOrder order = ShopService.getAllOrders(b, 1).get(0);
		assertEquals(orderNo, order.getOrderNumber());
		assertEquals("请填写收货地址", order.getLogisticsMessage());
		ShopService.addNewAddress(b, "小红", "13800000002", "杭州市西湖区文三路1号");
		String aid = String.valueOf(ShopService.getAddress(b).get(0).getId());
		assertEquals(1, ShopService.commitOrder(b, orderNo, aid, "").getSuccess());
		assertEquals("", ShopService.getAllOrders(b, 1).get(0).getLogisticsMessage());
		// the other panic buying opens an hour after the start
		assertEquals("抢购还未开始", ShopService.VerificationCodeCommit(b, "1", code, 6).getEvent());
	}

	@Test
	public void addressAddedUpdatedAndDeleted() {
		String a = signUp("13800000001", "小明", "1");
		assertEquals(1, ShopService.addNewAddress(a, "小明", "13800000001", "深圳市南山区科技园").getSuccess());
		assertEquals("联系电话格式不正确", ShopService.addNewAddress(a, "小明", "电话", "深圳").getEvent());
		AddressEntry entry = ShopService.getAddress(a).get(0);
		assertEquals(1, ShopService.updateNewAddress(a, entry.getId(), "小明", "0755-1234567", "深圳市福田区").getSuccess());
		AddressEntry updated = ShopService.getAddress(a).get(0);
		assertEquals("0755-1234567", updated.getPhone());
		assertEquals("深圳市福田区", updated.getAddress());
		assertEquals(1, ShopService.delAddress(a, entry.getId()).getSuccess());
		assertTrue(ShopService.getAddress(a).isEmpty());
		assertEquals("地址不存在", ShopService.delAddress(a, entry.getId()).getEvent());
	}

	@Test
	public void versionCheckNamesTheUpgradePackage() throws IOException {
		VersionInfo version = RemoteApi.reqAppUpgrade("1.0", "368");
		assertEquals("1.1", version.getVer());
		assertEquals("1", version.getType());
		assertTrue(download(version.getUrl()).length > 0);
		assertEquals("0", RemoteApi.reqAppUpgrade("1.1", "368").getType());
	}

	@Test
	public void helpAndAgreementPagesAndPaymentThatStaysUnpaid() throws IOException {
		String a = signUp("13800000001", "小明", "1");
		assertTrue(new String(download("http://m.helpdesk.example/help.aspx"), StandardCharsets.UTF_8).contains("帮助中心"));
		assertTrue(new String(download("http://m.appsite.example/xieyi.aspx"), StandardCharsets.UTF_8).contains("使用协议"));
		String payment = new String(download("http://m.voicechat.example/payment/alipay.aspx?num=" + a), StandardCharsets.UTF_8);
		assertTrue(payment.contains("未支付"));
		assertEquals("30", RemoteApi.reqMeterCenterData().getMoney());
	}

	@Test
	public void uploadWithoutAnAnswerGivesNull() throws IOException {
		signUp("13800000001", "小明", "1");
		File picture = picture();
		backend.stop();
		assertNull(RemoteApi.uploadPhoto(0, "海边", picture.getPath()));
	}
}
