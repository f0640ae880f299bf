package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the backend stand-in: the endpoints of net/GiftApi. Gifts from the gift dictionary
 * (gifts.txt, its pictures beside it), what a person got and gave, a gift's detail, the counts of
 * gifts and of evaluations, and a person's editable data. Sending a gift takes its price in coins
 * from the giver and gives the receiver points, price / 2 * 1000 as the app shows it.
 */
final class GiftEndpoints {

	/** Rows in a page of the gift lists. */
	private static final int PAGE = 10;

	private GiftEndpoints() {
	}

	static void register(Backend backend) {
		for (String[] kind : backend.store.giftKinds) {
			backend.store.files.put(picture(kind), Store.resource(kind[3]));
		}
		backend.on("SendGift.aspx", GiftEndpoints::send);
		backend.on("GiftDict.aspx", GiftEndpoints::dictionary);
		backend.on("GiftDetail.aspx", GiftEndpoints::detail);
		backend.on("GiftCount.aspx", GiftEndpoints::count);
		backend.on("GiftList.aspx", r -> list(r, true));
		backend.on("GiftOut.aspx", r -> list(r, false));
		backend.on("MeterDataAction.aspx", GiftEndpoints::profile);
		backend.on("ChatCountAction.aspx", GiftEndpoints::evaluationCounts);
	}

	static String picture(String[] kind) {
		return "http://img.voicehall.example/" + kind[3];
	}

	/** Points that the receiver of a gift gets: price / 2 * 1000, as SendGiftAdapter shows. */
	static int points(int price) {
		return price / 2 * 1000;
	}

	/** fnum gives tnum the gift tid of the dictionary, with the words desc. */
	static JSONObject send(Request r) {
		Store store = r.store;
		User from = store.user(r.get("fnum"));
		User to = store.user(r.get("tnum"));
		String[] kind = null;
		for (String[] row : store.giftKinds) {
			kind = row[0].equals(r.get("tid")) ? row : kind;
		}
		String failed = from == null ? "请先登录" : to == null ? "该用户不存在" : from == to ? "不能给自己送礼物"
				: to.blacklist.contains(from.num) ? "您在对方的黑名单中" : kind == null ? "礼物不存在"
				: r.get("desc").length() > 50 ? "赠言不能超过50个字" : null;
		if (failed != null) {
			return Json.encoded(Json.fail(failed));
		}
		int price = Integer.parseInt(kind[2]);
		if (from.money < price) {
			return Json.encoded(Json.fail("您的余额不足，请先充值"));
		}
		from.money -= price;
		to.score += points(price);
		store.gifts.add(new Gift(store.nextId(), from.num, to.num, kind[0], kind[1], picture(kind), price, r.get("desc"),
				System.currentTimeMillis()));
		store.letter(to, 2, from.nick + " 送给你一个" + kind[1] + "，你获得了" + points(price) + "积分。");
		return Json.encoded(Json.ok());
	}

	/** The gift dictionary, ten a page. */
	static JSONObject dictionary(Request r) {
		List<JSONObject> rows = new ArrayList<>();
		for (String[] kind : Store.slice(r.store.giftKinds, r.getInt("pi", 1), PAGE)) {
			JSONObject row = new JSONObject(true);
			row.put("id", kind[0]);
			row.put("name", kind[1]);
			row.put("price", kind[2]);
			row.put("img", picture(kind));
			rows.add(row);
		}
		return Json.encoded(Json.list(rows));
	}

	/** The gift tid that num received. */
	static JSONObject detail(Request r) {
		for (Gift gift : r.store.gifts) {
			if (String.valueOf(gift.id).equals(r.get("tid")) && gift.to.equals(r.get("num"))) {
				JSONObject answer = Json.ok();
				answer.put("nickname", r.store.user(gift.from).nick);
				answer.put("img", gift.img);
				answer.put("name", gift.name);
				answer.put("price", String.valueOf(gift.price));
				answer.put("desc", gift.desc);
				answer.put("sendtime", Store.time(gift.time));
				return Json.encoded(answer);
			}
		}
		return Json.encoded(Json.fail("礼物不存在"));
	}

	/** How many gifts num received and gave. */
	static JSONObject count(Request r) {
		User user = r.store.user(r.get("num"));
		if (user == null) {
			return Json.encoded(Json.fail("该用户不存在"));
		}
		int in = 0, out = 0;
		for (Gift gift : r.store.gifts) {
			in += gift.to.equals(user.num) ? 1 : 0;
			out += gift.from.equals(user.num) ? 1 : 0;
		}
		JSONObject answer = Json.ok();
		answer.put("giftInCount", in);
		answer.put("giftOutCount", out);
		return Json.encoded(answer);
	}

	/** The gifts that num received (or gave), the latest first, each with the other person. */
	static JSONObject list(Request r, boolean received) {
		Store store = r.store;
		String num = r.get("num");
		if (store.user(num) == null) {
			return Json.encoded(Json.fail("该用户不存在"));
		}
		List<Gift> gifts = new ArrayList<>();
		for (Gift gift : store.gifts) {
			if ((received ? gift.to : gift.from).equals(num)) {
				gifts.add(0, gift);
			}
		}
		List<JSONObject> rows = new ArrayList<>();
		for (Gift gift : Store.slice(gifts, r.getInt("pi", 1), PAGE)) {
			User other = store.user(received ? gift.from : gift.to);
			JSONObject row = new JSONObject(true);
			row.put("giftId", String.valueOf(gift.id));
			row.put("meterno", other.num);
			row.put("nick", other.nick);
			row.put("img", other.img);
			row.put("role", Store.role(other));
			row.put("giftname", gift.name);
			row.put("giftimg", gift.img);
			row.put("giftdesc", gift.desc);
			row.put("gifttime", Store.time(gift.time));
			rows.add(row);
		}
		return Json.encoded(Json.list(rows));
	}

	/** A person's data as the base info screen edits it; read by fastjson, as it is. */
	static JSONObject profile(Request r) {
		Store store = r.store;
		User user = store.user(r.get("num"));
		if (user == null) {
			return Json.fail("该用户不存在");
		}
		JSONObject answer = Json.ok();
		answer.put("nick", user.nick);
		answer.put("sex", user.sex);
		answer.put("age", Store.age(user));
		answer.put("birthday", user.birth);
		answer.put("addr", store.addr(user));
		answer.put("hobby", user.hobby);
		answer.put("role", Store.role(user));
		// names, comma separated, as the screen splits them
		answer.put("topics", Store.names(store.topics, user.topics).replace(' ', ','));
		answer.put("service", Store.names(store.services, user.services).replace(' ', ','));
		answer.put("aims", Store.names(store.aims, user.aim).replace(' ', ','));
		// nobody's birthday or place is confirmed by an identity check here
		answer.put("isauthbirth", 0);
		answer.put("isauthadd", 0);
		return answer;
	}

	/** How many good (pcount), medium (mcount) and bad (bcount) evaluations num got. */
	static JSONObject evaluationCounts(Request r) {
		int[] counts = new int[4];
		for (Evaluation evaluation : r.store.evaluations) {
			if (evaluation.to.equals(r.get("num"))) {
				counts[evaluation.st]++;
			}
		}
		JSONObject answer = Json.ok();
		answer.put("pcount", counts[1]);
		answer.put("mcount", counts[2]);
		answer.put("bcount", counts[3]);
		return Json.encoded(answer);
	}
}
