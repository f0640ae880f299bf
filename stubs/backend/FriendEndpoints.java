package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: follows and blacklists, the friend board, recently viewed, the
 * searches and a person's page (net/FriendService). Lists have ten rows a page (pi from 1);
 * cancall=1 keeps only those who can take a call now.
 */
final class FriendEndpoints {

	private FriendEndpoints() {
	}

	static void register(Backend backend) {
		backend.on("RelationShipAction.aspx", FriendEndpoints::relate);
		backend.on("RemoveRelationShipAction.aspx", FriendEndpoints::unrelate);
		backend.on("FriendBoardAction.aspx", FriendEndpoints::board);
		backend.on("RecentlyViewedAction.aspx", FriendEndpoints::recentlyViewed);
		backend.on("FunnelSimpleAction.aspx", FriendEndpoints::searchByWords);
		backend.on("FunnelTagAction.aspx", FriendEndpoints::searchByImpression);
		backend.on("FunnelConditionAction.aspx", FriendEndpoints::searchByConditions);
		backend.on("MeterDetailAction.aspx", FriendEndpoints::detail);
	}

	/** num follows (st=0) or blacklists (st=1) snum; blacklisting ends the follow. */
	static JSONObject relate(Request r) {
		User me = r.store.user(r.get("num"));
		User other = r.store.user(r.get("snum"));
		JSONObject failed = check(me, other);
		if (failed != null) {
			return failed;
		}
		if (r.get("st").equals("1")) {
			me.blacklist.add(other.num);
			me.follows.remove(other.num);
		} else {
			if (me.blacklist.contains(other.num)) {
				return Json.fail("请先将对方移出黑名单");
			}
			me.follows.add(other.num);
		}
		return Json.ok();
	}

	/** num stops following (st=0) or takes snum off the blacklist (st=1). */
	static JSONObject unrelate(Request r) {
		User me = r.store.user(r.get("num"));
		User other = r.store.user(r.get("snum"));
		JSONObject failed = check(me, other);
		if (failed != null) {
			return failed;
		}
		(r.get("st").equals("1") ? me.blacklist : me.follows).remove(other.num);
		return Json.ok();
	}

	private static JSONObject check(User me, User other) {
		if (me == null) {
			return Json.fail("请先登录");
		}
		if (other == null) {
			return Json.fail("该用户不存在");
		}
		return me == other ? Json.fail("不能对自己操作") : null;
	}

	/** ft=0: whom num follows, ft=1: whom num blacklisted; the latest added first. */
	static JSONObject board(Request r) {
		User me = r.store.user(r.get("num"));
		if (me == null) {
			return Json.fail("请先登录");
		}
		List<User> users = users(r.store, r.get("ft").equals("1") ? me.blacklist : me.follows);
		Collections.reverse(users);
		return r.store.page(users, r.getInt("pi", 1), r.getInt("cancall", -1));
	}

	/** Whose pages num viewed, the latest first. */
	static JSONObject recentlyViewed(Request r) {
		User me = r.store.user(r.get("num"));
		if (me == null) {
			return Json.fail("请先登录");
		}
		return r.store.page(users(r.store, me.viewed), r.getInt("pi", 1), r.getInt("cancall", -1));
	}

	/** sfc: a number, or a part of nicknames. */
	static JSONObject searchByWords(Request r) {
		String words = r.get("sfc");
		List<User> found = Store.filter(r.store.newestFirst(), u -> !words.isEmpty() && (u.num.equals(words) || u.nick.contains(words)));
		return r.store.page(found, r.getInt("pi", 1), r.getInt("cancall", -1));
	}

	/** stid: an impression; those who got it most often in evaluations first. */
	static JSONObject searchByImpression(Request r) {
		String impression = r.get("stid");
		Map<String, Integer> counts = new HashMap<>();
		for (Evaluation evaluation : r.store.evaluations) {
			if (evaluation.impression.equals(impression)) {
				counts.merge(evaluation.to, 1, Integer::sum);
			}
		}
		List<User> found = Store.filter(r.store.newestFirst(), u -> counts.containsKey(u.num));
		found.sort((a, b) -> counts.get(b.num) - counts.get(a.num));
		return r.store.page(found, r.getInt("pi", 1), r.getInt("cancall", -1));
	}

	/**
	 * ssex: 1 men, 2 women, 0 both; sage: ages "19-25", either end may be left out; sarea:
	 * "province id-city id", either may be left out; srole: 0 any, 1 users, 2 angels.
	 */
	static JSONObject searchByConditions(Request r) {
		String sex = r.get("ssex");
		String[] ages = r.get("sage").split("-", 2);
		int youngest = number(ages[0], 0);
		int oldest = ages.length > 1 ? number(ages[1], Integer.MAX_VALUE) : Integer.MAX_VALUE;
		String[] area = (r.get("sarea") + "-").split("-", -1);
		int role = r.getInt("srole", 0);
		List<User> found = Store.filter(r.store.newestFirst(), u -> {
			int age = Integer.parseInt(Store.age(u));
			return (!sex.matches("[12]") || sex.equals(u.sex)) && age >= youngest && age <= oldest
					&& (area[0].isEmpty() || area[0].equals(u.pid)) && (area[1].isEmpty() || area[1].equals(u.cid))
					&& (role == 0 || role == Store.role(u));
		});
		return r.store.page(found, r.getInt("pi", 1), r.getInt("cancall", -1));
	}

	private static int number(String text, int otherwise) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	/** A person's page: num is the person, lnum who views it (the view is kept). */
	static JSONObject detail(Request r) {
		Store store = r.store;
		User viewer = store.user(r.get("lnum"));
		if (viewer == null) {
			return Json.encoded(Json.fail("登录已失效，请重新登录"));
		}
		User user = store.user(r.get("num"));
		if (user == null) {
			return Json.encoded(Json.fail("该用户不存在"));
		}
		if (viewer != user) {
			viewer.viewed.remove(user.num);
			viewer.viewed.addFirst(user.num);
		}
		JSONObject answer = Json.ok();
		answer.put("num", user.num);
		answer.put("nick", user.nick);
		answer.put("img", user.img);
		answer.put("sex", user.sex);
		answer.put("age", Store.age(user));
		answer.put("addr", store.addr(user));
		answer.put("role", String.valueOf(Store.role(user)));
		answer.put("tag", Store.names(store.services, user.services));
		answer.put("chattopics", Store.names(store.topics, user.topics));
		answer.put("hobby", user.hobby);
		answer.put("talltype", user.talltype);
		answer.put("isvip", "False");
		answer.put("islock", "0");
		answer.put("callstatus", String.valueOf(store.status(user)));
		answer.put("crange", Store.crange(user));
		answer.put("callhour", String.valueOf(store.callMinutes(user)));
		// 1 both follow each other, 2 only the viewer follows, 3 only the person does
		boolean follows = viewer.follows.contains(user.num), followed = user.follows.contains(viewer.num);
		answer.put("relation", follows ? (followed ? "1" : "2") : (followed ? "3" : "0"));
		// 1 the viewer blacklisted the person, 2 the person blacklisted the viewer
		answer.put("black", viewer.blacklist.contains(user.num) ? "1" : user.blacklist.contains(viewer.num) ? "2" : "0");
		// what calling costs the viewer: coins a minute, and the viewer's balance
		answer.put("fee", String.valueOf(store.fee(user)));
		answer.put("platform", store.settings.getProperty("fee.platform"));
		answer.put("webmoney", store.settings.getProperty("fee.platform"));
		answer.put("showmoney", viewer.money);
		answer.put("curminutes", 0);
		evaluations(store, user, answer);
		JSONObject photos = new JSONObject(true);
		for (int i = 0; i < Math.min(4, user.photos.size()); i++) {
			photos.put("img" + (i + 1), user.photos.get(user.photos.size() - 1 - i).img);
		}
		answer.put("stphotos", photos);
		answer.put("pcount", user.photos.size());
		List<Gift> gifts = new ArrayList<>();
		for (Gift gift : store.gifts) {
			if (gift.to.equals(user.num)) {
				gifts.add(0, gift);
			}
		}
		JSONObject latest = new JSONObject(true);
		for (int i = 0; i < Math.min(4, gifts.size()); i++) {
			latest.put("gift" + (i + 1), gifts.get(i).img);
		}
		answer.put("stgifts", latest);
		answer.put("pgift", String.valueOf(gifts.size()));
		return Json.encoded(answer);
	}

	/** praise: the share of good evaluations in percent; impressions: the names got, most often first. */
	private static void evaluations(Store store, User user, JSONObject answer) {
		int all = 0, good = 0;
		Map<String, Integer> counts = new HashMap<>();
		for (Evaluation evaluation : store.evaluations) {
			if (evaluation.to.equals(user.num)) {
				all++;
				good += evaluation.st == 1 ? 1 : 0;
				if (!evaluation.impression.isEmpty()) {
					counts.merge(evaluation.impression, 1, Integer::sum);
				}
			}
		}
		List<String> ids = new ArrayList<>(counts.keySet());
		ids.sort((a, b) -> counts.get(b) - counts.get(a));
		answer.put("praise", String.valueOf(all == 0 ? 0 : good * 100 / all));
		answer.put("impressions", Store.names(store.impressions, String.join(",", ids)));
	}

	private static List<User> users(Store store, Iterable<String> nums) {
		List<User> users = new ArrayList<>();
		for (String num : nums) {
			User user = store.user(num);
			if (user != null) {
				users.add(user);
			}
		}
		return users;
	}
}
