package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the backend stand-in: the five hall lists (net/HallService), ten rows a page. In each but
 * the gift ranking, ft=1 lists men, ft=2 women, anything else everybody; pi is the page, from 1.
 */
final class HallEndpoints {

	private HallEndpoints() {
	}

	static void register(Backend backend) {
		backend.on("HallActiveAction.aspx", HallEndpoints::active);
		backend.on("HallRegListAction.aspx", HallEndpoints::registered);
		backend.on("HallDischargeAction.aspx", HallEndpoints::listening);
		backend.on("HallDischargeAngelAction.aspx", HallEndpoints::angels);
		backend.on("HallGiftTopListAction.aspx", HallEndpoints::giftRanking);
	}

	/** The most recently active first. */
	static JSONObject active(Request r) {
		List<User> users = ofSex(r);
		users.sort(Comparator.comparingLong((User u) -> u.active).reversed());
		return r.store.page(users, r.getInt("pi", 1), 0);
	}

	/** The latest registered first; ct=1 puts men first, then women. */
	static JSONObject registered(Request r) {
		List<User> users = ofSex(r);
		if (r.getInt("ct", 0) == 1) {
			users.sort(Comparator.comparing((User u) -> u.sex));
		}
		return r.store.page(users, r.getInt("pi", 1), 0);
	}

	/** Those listening for calls (discharge on), the most recently active first. */
	static JSONObject listening(Request r) {
		List<User> users = Store.filter(ofSex(r), u -> u.discharge);
		users.sort(Comparator.comparingLong((User u) -> u.active).reversed());
		return r.store.page(users, r.getInt("pi", 1), 0);
	}

	/** The angels, those listening for calls first, then the most recently active. */
	static JSONObject angels(Request r) {
		List<User> users = Store.filter(ofSex(r), u -> Store.role(u) == 2);
		users.sort(Comparator.comparing((User u) -> !u.discharge).thenComparing(Comparator.comparingLong((User u) -> u.active).reversed()));
		return r.store.page(users, r.getInt("pi", 1), 0);
	}

	/**
	 * Those who received gifts by the value of their gifts: ft=1 (排行榜) all of them, else (鲜花榜)
	 * those who received roses, by the roses first.
	 */
	static JSONObject giftRanking(Request r) {
		Store store = r.store;
		String kind = r.getInt("ft", 0) != 1 ? "1" : null;
		List<User> users = Store.filter(store.newestFirst(), u -> store.giftValue(u, kind) > 0);
		users.sort(Comparator.comparingInt((User u) -> store.giftValue(u, kind)).thenComparingInt(store::giftValue).reversed());
		return store.page(users, r.getInt("pi", 1), 0);
	}

	/** The users of sex ft, latest registered first. */
	private static List<User> ofSex(Request r) {
		String sex = r.get("ft");
		List<User> users = new ArrayList<>();
		for (User user : r.store.newestFirst()) {
			if (!sex.matches("[12]") || sex.equals(user.sex)) {
				users.add(user);
			}
		}
		return users;
	}
}
