package com.evriza.www.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evriza.www.entity.CallInfo;
import com.evriza.www.entity.CallResult;
import com.evriza.www.entity.CityInfo;
import com.evriza.www.entity.Constants;
import com.evriza.www.entity.DetailUser2;
import com.evriza.www.entity.ImpressionTag;
import com.evriza.www.entity.RecordItem;
import com.evriza.www.entity.UserInfo;
import com.evriza.www.entity.UserProfile;
import com.sun.net.httpserver.HttpServer;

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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/**
 * The first commit's net/ classes against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NetServiceTest {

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

	/** The code (or password) of the last SMS that the stand-in sent. */
	private String lastSms() {
		String sms = backend.log.get(backend.log.size() - 1);
		return sms.substring(sms.length() - 6);
	}

	/** Registers with password 123456, topics 1 and 3 and an avatar; gives the new number. */
	private String register(String mobile, String nick, String sex, String pid, String cid) throws IOException {
		assertEquals(1, AccountService.regSendPhone(mobile, "imei", "mac", "368").getSuccess());
		assertEquals(1, AccountService.regValidateMsg(mobile, "368", lastSms()).getSuccess());
		File avatar = folder.newFile();
		Files.write(avatar.toPath(), new byte[] { 1, 2, 3 });
		return AccountService.register(mobile, "imei", "123456", nick, sex, "1995-6-1", pid, cid, "1,3", "",
				avatar.getPath(), "368").getNum();
	}

	@Test
	public void registrationWithSmsCodeLoginAndLostPassword() throws IOException {
		AccountService.regSendPhone("13800000001", "imei", "mac", "368");
		assertEquals("验证码错误", AccountService.regValidateMsg("13800000001", "368", "wrong").getEvent());
		String num = register("13800000001", "小明", "1", "19", "1902");
		assertEquals(0, AccountService.regSendPhone("13800000001", "imei", "mac", "368").getSuccess());

		UserInfo user = AccountService.login("13800000001", "123456");
		assertEquals(1, user.getSuccess());
		assertEquals(num, user.getAccount());
		assertEquals("情感 电影", user.getChattopics());
		assertEquals("1", user.getIsmobile());
		assertTrue(user.getHeaderpath().startsWith("http://"));
		assertEquals("账号或密码错误", AccountService.login(num, "654321").getEvent());

		assertEquals(1, AccountService.findpwdOne("13800000001").getSuccess());
		assertEquals(1, AccountService.findpwdTwo("13800000001", "imei", lastSms()).getSuccess());
		assertEquals(0, AccountService.login(num, "123456").getSuccess());
		assertEquals(1, AccountService.login(num, lastSms()).getSuccess());
	}

	@Test
	public void referenceDataComesFromTheDataFiles() {
		List<CityInfo> provinces = AccountService.getPro();
		assertEquals(34, provinces.size());
		assertEquals("广东", provinces.get(18).getCity_name());
		CityInfo city = AccountService.getCity().get(37);
		assertEquals("深圳", city.getCity_name());
		assertEquals(provinces.get(18).getId(), city.getParentId());
		assertEquals("英语陪练", ListDataApi.reqAngleServiceData().get(3).getContent());
		assertEquals("交朋友", ListDataApi.reqAimData().get(0).getTitle());
		assertEquals("电影", EvaluateApi.getTopic().get(2).getContent());
		assertEquals(12, EvaluateApi.getImpression().size());
		Map<String, List<ImpressionTag>> tags = FriendService.getTag();
		assertEquals("幽默", tags.get("male").get(0).getImpressName());
		assertEquals("温柔", tags.get("female").get(0).getImpressName());
	}

	@Test
	public void hallListsComeTenToAPage() throws IOException {
		for (int i = 0; i < 12; i++) {
			register("138000010" + (10 + i), "u" + i, i % 2 == 0 ? "1" : "2", "19", "1901");
		}
		List<UserProfile> newest = HallService.regListFriend(0, 1, 0);
		assertEquals(10, newest.size());
		assertEquals("u11", newest.get(0).getNick());
		assertEquals("广东 广州", newest.get(0).getAddr());
		assertEquals("情感 电影", newest.get(0).getTopic());
		assertEquals(2, HallService.regListFriend(0, 2, 0).size());
		assertEquals(6, HallService.regListFriend(1, 1, 0).size());

		AccountService.login("13800001010", "123456");
		assertEquals("u0", HallService.activeFriend(0, 1).get(0).getNick());
		// nobody listens for calls, offers angel services or got a gift yet
		assertTrue(HallService.discChargeFriend(0, 1).isEmpty());
		assertTrue(HallService.angelFriend(0, 1).isEmpty());
		assertTrue(HallService.giftListFriend(0, 1).isEmpty());
	}

	@Test
	public void followBlacklistFriendBoardSearchesAndPersonPage() throws IOException {
		String a = register("13800000001", "小明", "1", "19", "1902");
		String b = register("13800000002", "小红", "2", "11", "1101");
		Constants.appKey = a;
		assertEquals(1, FriendService.addAttentionMessage(b).getSuccess());
		assertEquals(b, FriendService.myFriend(0, 1, -1).get(0).getNum());
		DetailUser2 page = FriendService.getDetailUserData(b);
		assertEquals("", page.getEvent());
		assertEquals("小红", page.getNick());
		assertEquals("浙江 杭州", page.getAddr());
		assertEquals("2", page.getRelation());
		assertEquals(b, FriendService.recentViewFriend(1, -1).get(0).getNum());
		assertEquals(b, FriendService.searchFriendByKeywords(-1, "红", 1).get(0).getNum());
		assertEquals(b, FriendService.searchFriendByCondition(-1, 2, "20-", "11-", 0, 1).get(0).getNum());
		assertTrue(FriendService.searchFriendByCondition(-1, 2, "-20", "11-", 0, 1).isEmpty());

		assertEquals(1, FriendService.addBlackList(b).getSuccess());
		assertTrue(FriendService.myFriend(0, 1, -1).isEmpty());
		assertEquals("1", FriendService.getDetailUserData(b).getBlack());
		Constants.appKey = b;
		assertEquals("2", FriendService.getDetailUserData(a).getBlack());
		Constants.appKey = a;
		assertEquals(1, FriendService.removeBlackList(b).getSuccess());
		assertEquals("0", FriendService.getDetailUserData(b).getBlack());

		Constants.appKey = "0";
		assertEquals("登录已失效，请重新登录", FriendService.getDetailUserData(b).getEvent());
	}

	@Test
	public void placedCallShowsInItsStatusAndIsBilled() throws IOException {
		String a = register("13800000001", "小明", "1", "19", "1902");
		String b = register("13800000002", "小红", "2", "11", "1101");
		Constants.appKey = a;
		CallInfo call = CallApi.call(b);
		assertEquals(1, call.getSuccess());
		assertEquals("4006000000", call.getCallnumber());
		assertTrue(backend.log.get(backend.log.size() - 1).startsWith("CALL " + call.getMcid()));
		assertEquals(1, CallApi.getCallStatus(a, call.getMcid()).getResult());
		assertEquals("3", FriendService.getDetailUserData(b).getCallstatus());

		backend.phoneReport(call.getMcid(), 2);
		assertEquals(2, CallApi.getCallStatus(a, call.getMcid()).getResult());
		backend.phoneReport(call.getMcid(), 3);
		CallResult ended = CallApi.getCallStatus(a, call.getMcid());
		assertEquals(3, ended.getResult());
		assertEquals("1", ended.getCalltime());
		// one minute at the platform's coin a minute, from 30
		assertEquals(29, FriendService.getDetailUserData(b).getShowmoney());

		Constants.appKey = b;
		FriendService.addBlackList(a);
		Constants.appKey = a;
		assertEquals("您在对方的黑名单中", CallApi.call(b).getEvent());
	}

	@Test
	public void evaluationOfACallShowsInTheListsAndThePersonPage() throws IOException {
		String a = register("13800000001", "小明", "1", "19", "1902");
		String b = register("13800000002", "小红", "2", "11", "1101");
		Constants.appKey = a;
		String order = CallApi.call(b).getMcid();
		assertEquals(0, EvaluateApi.sendEvaluateInfoReq(a, "1", "7", "3", order).getSuccess());
		backend.phoneReport(order, 2);
		backend.phoneReport(order, 3);
		assertEquals(1, EvaluateApi.sendEvaluateInfoReq(a, "1", "7", "3", order).getSuccess());
		assertEquals(0, EvaluateApi.sendEvaluateInfoReq(a, "1", "7", "3", order).getSuccess());

		List<RecordItem> good = EvaluateApi.detailEvaluateInfoReq(b, "2", 1);
		assertEquals("小明", good.get(0).getNick());
		assertEquals("电影", good.get(0).getTitle());
		assertEquals("温柔", good.get(0).getImprename());
		assertTrue(EvaluateApi.detailEvaluateInfoReq(b, "0", 1).isEmpty());
		DetailUser2 page = FriendService.getDetailUserData(b);
		assertEquals("100", page.getPraise());
		assertEquals("温柔", page.getImpressions());
		assertEquals(b, FriendService.searchFriendByTag(-1, "7", 1).get(0).getNum());
	}

	@Test
	public void noAnswerOrAnAnswerThatCantBeParsedGivesNull() throws IOException {
		backend.stop();
		assertNull(AccountService.login("13800000001", "123456"));
		assertNull(AccountService.getPro());

		// a proxy that answers with an error page
		HttpServer proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		proxy.createContext("/", exchange -> {
			byte[] body = "<html>502 Bad Gateway</html>".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		proxy.start();
		System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
		try {
			assertNull(AccountService.login("13800000001", "123456"));
			assertNull(AccountService.getPro());
			assertNull(FriendService.getDetailUserData("10001"));
		} finally {
			proxy.stop(0);
		}
	}
}
