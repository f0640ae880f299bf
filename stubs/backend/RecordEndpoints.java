package backend;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Part of the backend stand-in: the records of net/RemoteApi. The calls that a user placed and
 * answered, the money list (computed from the registration bonus, the calls billed and the gifts
 * given), system letters (list, read, delete) and feedback, which goes to the stand-in's log as a
 * real backend would pass it to its staff. Ten rows a page, pi from 1.
 */
final class RecordEndpoints {

	/** evaluatescore of an evaluation by st: 1 good, 2 medium, 3 bad; 0 none. */
	private static final String[] SCORES = { "0", "5", "3", "1" };

	private RecordEndpoints() {
	}

	static void register(Backend backend) {
		backend.on("CallList.aspx", r -> calls(r, true));
		backend.on("CallAnswerList.aspx", r -> calls(r, false));
		backend.on("UserMoneyList.aspx", RecordEndpoints::money);
		backend.on("SystemLetterAction.aspx", RecordEndpoints::letters);
		backend.on("MessageInfo.aspx", RecordEndpoints::letter);
		backend.on("DeleteMessage.aspx", RecordEndpoints::deleteLetter);
		backend.on("FeedBack.aspx", RecordEndpoints::feedback);
	}

	/**
	 * The calls that num placed (or answered and talked in), the latest first: the other side,
	 * minutes, start, coins paid (or earned), and num's evaluation of it (evaluatescore 5 good,
	 * 3 medium, 1 bad, 0 none).
	 */
	static JSONObject calls(Request r, boolean placed) {
		Store store = r.store;
		User user = store.user(r.get("num"));
		if (user == null) {
			return Json.encoded(Json.fail("请先登录"));
		}
		List<Call> calls = new ArrayList<>();
		for (Call call : store.calls.values()) {
			if (placed ? call.caller.equals(user.num) : call.answer.equals(user.num) && call.connected != 0) {
				calls.add(0, call);
			}
		}
		List<JSONObject> rows = new ArrayList<>();
		for (Call call : Store.slice(calls, r.getInt("pi", 1), Store.PAGE)) {
			int st = 0;
			for (Evaluation evaluation : store.evaluations) {
				st = evaluation.orderId.equals(call.id) && evaluation.from.equals(user.num) ? evaluation.st : st;
			}
			JSONObject row = new JSONObject(true);
			row.put("orderid", call.id);
			row.put("meterno", placed ? call.answer : call.caller);
			row.put("callminutes", String.valueOf(call.minutes));
			row.put("starttime", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(call.placed)));
			row.put("score", String.format(Locale.ROOT, "%.2f", (double) (placed ? call.cost : call.minutes * call.fee)));
			row.put("isevaluate", st == 0 ? "0" : "1");
			row.put("evaluatescore", SCORES[st]);
			rows.add(row);
		}
		return Json.encoded(Json.list(rows));
	}

	/** Money in and out of num's balance, the latest first, each with the balance after it. */
	static JSONObject money(Request r) {
		Store store = r.store;
		User user = store.user(r.get("num"));
		if (user == null) {
			return Json.encoded(Json.fail("请先登录"));
		}
		List<Object[]> entries = new ArrayList<>();
		entries.add(new Object[] { user.registered, "注册赠送", store.setting("money.new") });
		for (Call call : store.calls.values()) {
			if (call.result == 3 && call.caller.equals(user.num)) {
				entries.add(new Object[] { call.changed, "通话支出（" + call.answer + "，" + call.minutes + "分钟）", -call.cost });
			}
			if (call.result == 3 && call.answer.equals(user.num) && call.fee > 0) {
				entries.add(new Object[] { call.changed, "通话收入（" + call.caller + "，" + call.minutes + "分钟）", call.minutes * call.fee });
			}
		}
		for (Gift gift : store.gifts) {
			if (gift.from.equals(user.num)) {
				entries.add(new Object[] { gift.time, "赠送礼物（" + gift.name + "）", -gift.price });
			}
		}
		entries.sort(Comparator.comparingLong(entry -> (Long) entry[0]));
		List<JSONObject> rows = new ArrayList<>();
		int balance = 0;
		for (Object[] entry : entries) {
			int amount = (Integer) entry[2];
			balance += amount;
			JSONObject row = new JSONObject(true);
			row.put("time", Store.time((Long) entry[0]));
			row.put("type", entry[1]);
			row.put("detail", String.valueOf(amount));
			row.put("last", String.valueOf(balance));
			rows.add(0, row);
		}
		return Json.encoded(Json.list(Store.slice(rows, r.getInt("pi", 1), Store.PAGE)));
	}

	/** The letters to num, the latest first. */
	static JSONObject letters(Request r) {
		Store store = r.store;
		User user = store.user(r.get("num"));
		if (user == null) {
			return Json.encoded(Json.fail("请先登录"));
		}
		List<Letter> letters = new ArrayList<>();
		for (Letter letter : store.letters) {
			if (letter.to.equals(user.num)) {
				letters.add(0, letter);
			}
		}
		List<JSONObject> rows = new ArrayList<>();
		for (Letter letter : Store.slice(letters, r.getInt("pi", 1), Store.PAGE)) {
			JSONObject row = new JSONObject(true);
			row.put("Id", letter.id);
			row.put("type", letter.type);
			row.put("Content", letter.content);
			row.put("addTime", Store.time(letter.time));
			row.put("isRead", letter.read ? 1 : 0);
			rows.add(row);
		}
		return Json.encoded(Json.list(rows));
	}

	/** num reads the letter tid of type type; it is then read. */
	static JSONObject letter(Request r) {
		Letter letter = find(r);
		if (letter == null || letter.type != r.getInt("type", -1)) {
			return Json.encoded(Json.fail("消息不存在"));
		}
		letter.read = true;
		JSONObject answer = Json.ok();
		answer.put("name", Letter.NAMES[letter.type]);
		answer.put("type", letter.type);
		answer.put("time", Store.time(letter.time));
		answer.put("content", letter.content);
		return Json.encoded(answer);
	}

	/** num deletes the letter tid. */
	static JSONObject deleteLetter(Request r) {
		Letter letter = find(r);
		if (letter == null) {
			return Json.fail("消息不存在");
		}
		r.store.letters.remove(letter);
		return Json.ok();
	}

	private static Letter find(Request r) {
		for (Letter letter : r.store.letters) {
			if (String.valueOf(letter.id).equals(r.get("tid")) && letter.to.equals(r.get("num"))) {
				return letter;
			}
		}
		return null;
	}

	/** num's suggestion, at most 100 characters. */
	static JSONObject feedback(Request r) {
		User user = r.store.user(r.get("num"));
		String content = r.get("content");
		String failed = user == null ? "请先登录" : content.isEmpty() ? "请填写意见反馈" : content.length() > 100 ? "意见反馈不能超过100字" : null;
		if (failed != null) {
			return Json.fail(failed);
		}
		long now = System.currentTimeMillis();
		r.store.feedback.add(new String[] { user.num, content, Store.time(now) });
		r.backend.log("FEEDBACK from " + user.num + ": " + content);
		return Json.ok();
	}
}
