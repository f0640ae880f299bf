package backend;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Part of the backend stand-in: placing a call through the service and its status (net/CallApi).
 * The service rings the caller, then the callee; the stand-in writes the placed call to its log
 * and learns how it goes from the phone network's reports (Backend.phoneReport). These answers
 * are read by fastjson, as they are.
 */
final class CallEndpoints {

	private static final String[] MESSAGES = { "订单不存在", "正在呼叫，请接听来电", "通话中", "通话结束", "对方未接听", "对方拒绝接听" };

	private CallEndpoints() {
	}

	static void register(Backend backend) {
		backend.on("CallPanelAction.aspx", CallEndpoints::call);
		backend.on("CallRefresh.aspx", CallEndpoints::status);
	}

	/** caller calls answer, if answer takes calls from caller now and caller can pay 5 minutes. */
	static JSONObject call(Request r) {
		Store store = r.store;
		User caller = store.user(r.get("caller"));
		User callee = store.user(r.get("answer"));
		if (caller == null) {
			return Json.fail("请先登录");
		}
		if (callee == null) {
			return Json.fail("该用户不存在");
		}
		if (caller == callee) {
			return Json.fail("您不能呼叫自己");
		}
		if (callee.blacklist.contains(caller.num)) {
			return Json.fail("您在对方的黑名单中");
		}
		int status = store.status(callee);
		if (status == 4) {
			return Json.fail("对方开启了免打扰");
		}
		if (status == 3) {
			return Json.fail("对方正在通话中");
		}
		if (status == 1) {
			return Json.fail("对方现在不在可通话时段");
		}
		if (store.activeCall(caller) != null) {
			return Json.fail("您正在通话中");
		}
		if (callee.talltype == 1 && !callee.follows.contains(caller.num)) {
			return Json.fail("对方只和TA关注的米友通话");
		}
		if (callee.talltype == 2 && callee.sex.equals(caller.sex)) {
			return Json.fail("对方只和异性朋友聊天");
		}
		if (callee.talltype == 3 && !callee.sex.equals(caller.sex)) {
			return Json.fail("对方只和同性朋友聊天");
		}
		int fee = store.fee(callee), platform = store.setting("fee.platform");
		if (caller.money < 5 * (fee + platform)) {
			return Json.fail("您的余额不足以通话5分钟");
		}
		long now = System.currentTimeMillis();
		Call call = new Call("M" + (store.calls.size() + 1), caller.num, callee.num, fee, platform, now);
		store.calls.put(call.id, call);
		caller.active = now;
		r.backend.log("CALL " + call.id + ": ring " + caller.mobile + " (" + caller.num + "), then " + callee.mobile + " (" + callee.num + ")");
		JSONObject answer = Json.ok();
		answer.put("mcid", call.id);
		answer.put("callnumber", store.settings.getProperty("service.number"));
		return answer;
	}

	/** num, orderId: result 1 calling, 2 connected, 3 ended (calltime: minutes), 4 not answered, 5 refused, 0 no such call. */
	static JSONObject status(Request r) {
		Call call = r.store.calls.get(r.get("orderId"));
		JSONObject answer = Json.ok();
		if (call == null || !(call.caller.equals(r.get("num")) || call.answer.equals(r.get("num")))) {
			answer.put("result", 0);
			answer.put("msg", MESSAGES[0]);
			return answer;
		}
		answer.put("result", call.result);
		answer.put("msg", MESSAGES[call.result]);
		answer.put("time", new SimpleDateFormat("HH:mm:ss").format(new Date(call.changed)));
		if (call.result == 3) {
			answer.put("calltime", String.valueOf(call.minutes));
		}
		return answer;
	}

	/**
	 * The phone network's report on a call: 2 connected, 3 hung up after talking, 4 not answered,
	 * 5 refused. An ended call is billed by the started minute: the caller pays the callee's fee
	 * and the platform's, the callee earns the fee.
	 */
	static void report(Backend backend, String orderId, int result) {
		Store store = backend.store;
		Call call = store.calls.get(orderId);
		boolean fits = call != null && (result == 3 ? call.result == 2 : call.result == 1 && result >= 2 && result <= 5 && result != 3);
		if (!fits) {
			backend.log("CALL " + orderId + ": report " + result + " does not fit, ignored");
			return;
		}
		long now = System.currentTimeMillis();
		call.result = result;
		call.changed = now;
		if (result == 2) {
			call.connected = now;
		} else if (result == 3) {
			call.minutes = (int) Math.max(1, (now - call.connected + 59999) / 60000);
			call.cost = call.minutes * (call.fee + call.platform);
			store.user(call.caller).money -= call.cost;
			store.user(call.answer).money += call.minutes * call.fee;
		}
		backend.log("CALL " + orderId + ": " + MESSAGES[result] + (result == 3 ? ", " + call.minutes + " min, " + call.cost + " coins" : ""));
	}
}
