package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the backend stand-in: the call settings of net/RemoteApi. The hours in which a user takes
 * calls, per weekday (Calendar's numbers, 1 Sunday .. 7 Saturday; ChatSetAction alone gets them
 * from 0, as PersonAddChatTimeActivity sends them), who may call, and the do-not-disturb and
 * discharge (listening for calls) switches. A day set to take no calls keeps a marker hour
 * 00:00-00:00, which holds no moment and is listed nowhere.
 */
final class CallSettingEndpoints {

	/** Labels of who may call, by talltype. */
	private static final String[] CALLERS = { "所有人都可以呼叫我", "我关注的人可以呼叫我", "异性可以呼叫我", "同性可以呼叫我" };

	private CallSettingEndpoints() {
	}

	static void register(Backend backend) {
		backend.on("ViewChatAction.aspx", CallSettingEndpoints::week);
		backend.on("ViewDayChat.aspx", CallSettingEndpoints::day);
		backend.on("ChatSetAction.aspx", CallSettingEndpoints::set);
		backend.on("DeleteChat.aspx", CallSettingEndpoints::delete);
		backend.on("SetCallPeople.aspx", CallSettingEndpoints::whoMayCall);
		backend.on("MeterDisturbAction.aspx", CallSettingEndpoints::disturb);
		backend.on("MeterDischargeAction.aspx", CallSettingEndpoints::discharge);
	}

	/**
	 * num's bound phone ("0" for none), who may call, today's hours, and every hour of the week;
	 * tt of a day: 0 all day, 2 some hours.
	 */
	static JSONObject week(Request r) {
		User user = r.store.user(r.get("num"));
		if (user == null) {
			return Json.encoded(Json.fail("该用户不存在"));
		}
		JSONObject answer = Json.ok();
		answer.put("tel", user.mobile == null || user.mobile.isEmpty() ? "0" : user.mobile);
		answer.put("calltype", CALLERS[user.talltype]);
		List<String> today = new ArrayList<>();
		for (ChatHour hour : hours(user, Calendar.getInstance().get(Calendar.DAY_OF_WEEK))) {
			today.add(hour.begin + "-" + hour.end);
		}
		// no hours set: any time
		answer.put("crange", user.hours.isEmpty() ? "00:00-24:00" : String.join(" ", today));
		answer.put("data", Json.array(rows(user, hours(user, 0))));
		return Json.encoded(answer);
	}

	/** num's hours on weekday wd (1 Sunday .. 7 Saturday). */
	static JSONObject day(Request r) {
		User user = r.store.user(r.get("num"));
		if (user == null) {
			return Json.encoded(Json.fail("该用户不存在"));
		}
		int wd = r.getInt("wd", 0);
		if (wd < 1 || wd > 7) {
			return Json.encoded(Json.fail("星期参数错误"));
		}
		return Json.encoded(Json.list(rows(user, hours(user, wd))));
	}

	/**
	 * num sets the hours of weekday wd (0 Sunday .. 6 Saturday): 00:00-00:00 takes no calls that
	 * day, 00:00-24:00 the whole day; another range is added, or changes the end of the range that
	 * begins at the same time.
	 */
	static JSONObject set(Request r) {
		Store store = r.store;
		User user = store.user(r.get("num"));
		if (user == null) {
			return Json.fail("请先登录");
		}
		int wd = r.getInt("wd", -1) + 1;
		String begin = r.get("begin"), end = r.get("end");
		if (wd < 1 || wd > 7) {
			return Json.fail("星期参数错误");
		}
		if (!begin.matches("([01][0-9]|2[0-3]):[0-5][0-9]") || !end.matches("([01][0-9]|2[0-3]):[0-5][0-9]|24:00")) {
			return Json.fail("时间格式不正确");
		}
		boolean closed = begin.equals("00:00") && end.equals("00:00");
		if (!closed && begin.compareTo(end) >= 0) {
			return Json.fail("结束时间必须晚于开始时间");
		}
		boolean allDay = begin.equals("00:00") && end.equals("24:00");
		List<ChatHour> others = new ArrayList<>();
		for (ChatHour hour : user.hours) {
			// a range of some hours replaces the day's marker and its whole-day range
			boolean whole = hour.begin.equals("00:00") && (hour.end.equals("00:00") || hour.end.equals("24:00"));
			if (hour.wd == wd && !closed && !allDay && !whole && !hour.begin.equals(begin)) {
				if (begin.compareTo(hour.end) < 0 && hour.begin.compareTo(end) < 0) {
					return Json.fail("与已有时段 " + hour.begin + "-" + hour.end + " 重叠");
				}
				others.add(hour);
			}
		}
		user.hours.removeIf(hour -> hour.wd == wd && !others.contains(hour));
		user.hours.add(new ChatHour(store.nextId(), wd, begin, end));
		return Json.ok();
	}

	/** num deletes the hour id. */
	static JSONObject delete(Request r) {
		User user = r.store.user(r.get("num"));
		if (user == null) {
			return Json.fail("请先登录");
		}
		boolean removed = user.hours.removeIf(hour -> String.valueOf(hour.id).equals(r.get("id")));
		return removed ? Json.ok() : Json.fail("该时段不存在");
	}

	/** callType: 0 anyone, 1 whom num follows, 2 the other sex, 3 the same sex may call num. */
	static JSONObject whoMayCall(Request r) {
		User user = r.store.user(r.get("num"));
		if (user == null) {
			return Json.fail("请先登录");
		}
		int type = r.getInt("callType", -1);
		if (type < 0 || type > 3) {
			return Json.fail("参数错误");
		}
		user.talltype = type;
		return Json.ok();
	}

	/** dt=0 turns do-not-disturb on (and listening for calls off), dt=1 off. */
	static JSONObject disturb(Request r) {
		return toggle(r, true);
	}

	/** dt=0 turns listening for calls (discharge) on (and do-not-disturb off), dt=1 off. */
	static JSONObject discharge(Request r) {
		return toggle(r, false);
	}

	private static JSONObject toggle(Request r, boolean disturb) {
		User user = r.store.user(r.get("num"));
		if (user == null) {
			return Json.fail("请先登录");
		}
		int dt = r.getInt("dt", -1);
		if (dt != 0 && dt != 1) {
			return Json.fail("参数错误");
		}
		if (disturb) {
			user.dnd = dt == 0;
			user.discharge = user.discharge && !user.dnd;
		} else {
			user.discharge = dt == 0;
			user.dnd = user.dnd && !user.discharge;
		}
		user.active = System.currentTimeMillis();
		return Json.ok();
	}

	/** The user's hours of weekday wd (0: all), by weekday and begin, without the no-call markers. */
	static List<ChatHour> hours(User user, int wd) {
		List<ChatHour> hours = new ArrayList<>();
		for (ChatHour hour : user.hours) {
			if ((wd == 0 || hour.wd == wd) && !hour.end.equals("00:00")) {
				hours.add(hour);
			}
		}
		hours.sort(Comparator.comparingInt((ChatHour h) -> h.wd).thenComparing(h -> h.begin));
		return hours;
	}

	private static List<JSONObject> rows(User user, List<ChatHour> hours) {
		List<JSONObject> rows = new ArrayList<>();
		for (ChatHour hour : hours) {
			boolean allDay = hour.begin.equals("00:00") && hour.end.equals("24:00");
			JSONObject row = new JSONObject(true);
			row.put("id", String.valueOf(hour.id));
			row.put("wd", hour.wd);
			row.put("begin", hour.begin);
			row.put("end", hour.end);
			row.put("tt", allDay ? "0" : "2");
			rows.add(row);
		}
		return rows;
	}
}
