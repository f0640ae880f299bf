package backend;

import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.function.Predicate;

/**
 * Part of the backend stand-in: its in-memory state, the reference data read from the data files
 * beside it, and what is computed from them (ages, places, call status, list rows, pages).
 */
final class Store {

	/** Rows in a page of every list. */
	static final int PAGE = 10;

	/** Reference data: provinces (Id, name), cities (Id, ParentId, name), topics, aims and angel
	 * services (id, name), impressions (id, sex, name). */
	final List<String[]> provinces = table("provinces.txt"), cities = table("cities.txt"),
			topics = table("topics.txt"), aims = table("aims.txt"), services = table("services.txt"),
			impressions = table("impressions.txt");

	final Properties settings = new Properties();

	/** Registered users by number, in the order of registration. */
	final Map<String, User> users = new LinkedHashMap<>();

	/** SMS codes sent, by purpose and mobile, e.g. "reg:13800000000". */
	final Map<String, String> codes = new HashMap<>();

	/** Mobiles whose registration code was checked, with the ident given. */
	final Map<String, String> verified = new HashMap<>();

	/** Placed calls by order id. */
	final Map<String, Call> calls = new LinkedHashMap<>();

	final List<Evaluation> evaluations = new ArrayList<>();

	final List<Gift> gifts = new ArrayList<>();

	/** Uploaded files by their url, and the pictures and the package of the data files. */
	final Map<String, byte[]> files = new HashMap<>();

	/** The gift dictionary: id, name, price in coins, picture file. */
	final List<String[]> giftKinds = table("gifts.txt");

	/** The shop's goods. */
	final List<Goods> goods = new ArrayList<>();

	/** Orders of goods, in the order placed. */
	final List<Order> orders = new ArrayList<>();

	/** System letters to users, in the order sent. */
	final List<Letter> letters = new ArrayList<>();

	/** Feedback received: number, content, time. */
	final List<String[]> feedback = new ArrayList<>();

	/** When the stand-in started; the shop's panic buyings open and close relative to it. */
	final long started = System.currentTimeMillis();

	/** The last id given to a photo, chat hour, gift, address, order or letter. */
	private int lastId;

	final Random random = new Random();

	Store() {
		try (InputStream in = Store.class.getResourceAsStream("settings.properties")) {
			settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		for (String[] row : table("goods.txt")) {
			goods.add(new Goods(row));
		}
	}

	int nextId() {
		return ++lastId;
	}

	/** Sends the user a letter: type 1 system, 2 gift, 3 order, 4 account. */
	void letter(User to, int type, String content) {
		letters.add(new Letter(nextId(), to.num, type, content, System.currentTimeMillis()));
	}

	/** Page pi (from 1) of the rows, size rows a page. */
	static <T> List<T> slice(List<T> rows, int pi, int size) {
		int from = Math.min((Math.max(pi, 1) - 1) * size, rows.size());
		return new ArrayList<>(rows.subList(from, Math.min(from + size, rows.size())));
	}

	/** A data file beside this class, e.g. a picture, as it is stored. */
	static byte[] resource(String file) {
		try (InputStream in = Store.class.getResourceAsStream(file)) {
			return in.readAllBytes();
		} catch (IOException | NullPointerException e) {
			throw new IllegalStateException("data file " + file, e);
		}
	}

	int setting(String name) {
		return Integer.parseInt(settings.getProperty(name));
	}

	User user(String num) {
		return num == null ? null : users.get(num);
	}

	User byMobile(String mobile) {
		for (User user : users.values()) {
			if (mobile.equals(user.mobile)) {
				return user;
			}
		}
		return null;
	}

	/** The user of a number or a mobile. */
	User byAccount(String account) {
		User user = users.get(account);
		return user != null ? user : byMobile(account);
	}

	/** Six random digits. */
	String code() {
		return String.format("%06d", random.nextInt(1000000));
	}

	static String time(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
	}

	/** The name of id in a table, "" when unknown. */
	static String name(List<String[]> table, String id) {
		for (String[] row : table) {
			if (row[0].equals(id)) {
				return row[row.length - 1];
			}
		}
		return "";
	}

	/** The names of comma separated ids, separated by spaces. */
	static String names(List<String[]> table, String ids) {
		StringBuilder names = new StringBuilder();
		for (String id : ids.split(",")) {
			String name = name(table, id.trim());
			if (!name.isEmpty()) {
				names.append(names.length() > 0 ? " " : "").append(name);
			}
		}
		return names.toString();
	}

	/** Age in years from a birth date like 1990-5-3, "0" when unknown. */
	static String age(User user) {
		try {
			String[] ymd = user.birth.split("-");
			LocalDate birth = LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
			return String.valueOf(Period.between(birth, LocalDate.now()).getYears());
		} catch (RuntimeException e) {
			return "0";
		}
	}

	/** e.g. "广东 深圳" */
	String addr(User user) {
		return (name(provinces, user.pid) + " " + name(cities, user.cid)).trim();
	}

	/** 2 for an angel, who offers angel services, 1 otherwise. */
	static int role(User user) {
		return user.services.isEmpty() ? 1 : 2;
	}

	/** The callee's fee per minute. */
	int fee(User user) {
		return role(user) == 2 ? setting("fee.angel") : 0;
	}

	/** The user's call in progress (calling or connected), or null. */
	Call activeCall(User user) {
		for (Call call : calls.values()) {
			if (call.result <= 2 && (call.caller.equals(user.num) || call.answer.equals(user.num))) {
				return call;
			}
		}
		return null;
	}

	/**
	 * Whether the user can take a call now: 0 any time (no hours set), 2 within the hours set,
	 * 5 listening for calls; 1 outside the hours, 3 in a call, 4 not to be disturbed.
	 */
	int status(User user) {
		if (user.dnd) {
			return 4;
		}
		if (activeCall(user) != null) {
			return 3;
		}
		if (user.discharge) {
			return 5;
		}
		if (user.hours.isEmpty()) {
			return 0;
		}
		return crange(user).isEmpty() ? 1 : 2;
	}

	static boolean callable(int status) {
		return status == 0 || status == 2 || status == 5;
	}

	/** Today's hour ranges that hold the present moment, e.g. "08:00-12:00". */
	static String crange(User user) {
		Calendar now = Calendar.getInstance();
		String time = String.format("%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
		StringBuilder ranges = new StringBuilder();
		for (ChatHour hour : user.hours) {
			if (hour.wd == now.get(Calendar.DAY_OF_WEEK) && hour.begin.compareTo(time) <= 0 && time.compareTo(hour.end) < 0) {
				ranges.append(ranges.length() > 0 ? " " : "").append(hour.begin).append('-').append(hour.end);
			}
		}
		return ranges.toString();
	}

	/** Value in coins of the gifts the user received. */
	int giftValue(User user) {
		return giftValue(user, null);
	}

	/** Value in coins of the gifts of that kind (all kinds with null) that the user received. */
	int giftValue(User user, String kind) {
		int value = 0;
		for (Gift gift : gifts) {
			if (gift.to.equals(user.num) && (kind == null || gift.kind.equals(kind))) {
				value += gift.price;
			}
		}
		return value;
	}

	/** Minutes the user talked in ended calls, as caller or callee. */
	int callMinutes(User user) {
		int minutes = 0;
		for (Call call : calls.values()) {
			if (call.result == 3 && (call.caller.equals(user.num) || call.answer.equals(user.num))) {
				minutes += call.minutes;
			}
		}
		return minutes;
	}

	/** The users that pass, in the order given. */
	static List<User> filter(Iterable<User> users, Predicate<User> pass) {
		List<User> passed = new ArrayList<>();
		for (User user : users) {
			if (pass.test(user)) {
				passed.add(user);
			}
		}
		return passed;
	}

	/** Page pi (from 1) of the users as list rows; with cancall 1 only those callable now. */
	JSONObject page(List<User> users, int pi, int cancall) {
		if (cancall == 1) {
			users = filter(users, u -> callable(status(u)));
		}
		int from = (Math.max(pi, 1) - 1) * PAGE;
		List<JSONObject> rows = new ArrayList<>();
		for (int i = from; i < Math.min(from + PAGE, users.size()); i++) {
			rows.add(row(users.get(i), i + 1));
		}
		return Json.encoded(Json.list(rows));
	}

	/** A user as the rows of the hall, friend and search lists hold one. */
	JSONObject row(User user, int index) {
		JSONObject row = new JSONObject(true);
		row.put("RowIndex", String.valueOf(index));
		row.put("num", user.num);
		row.put("nick", user.nick);
		row.put("img", user.img);
		row.put("sex", Integer.parseInt(user.sex));
		row.put("age", age(user));
		row.put("addr", addr(user));
		row.put("role", role(user));
		row.put("Role", role(user));
		row.put("state", status(user));
		row.put("isvip", 0);
		String services = names(this.services, user.services);
		row.put("tag", services);
		row.put("voicetag", services);
		String topics = names(this.topics, user.topics);
		row.put("topic", topics);
		row.put("chattopic", topics);
		row.put("amount", String.valueOf(giftValue(user)));
		row.put("pcount", user.photos.size());
		row.put("dout", time(user.registered));
		return row;
	}

	/** The users, latest registered first. */
	List<User> newestFirst() {
		List<User> list = new ArrayList<>(users.values());
		Collections.reverse(list);
		return list;
	}

	/** A data file beside this class: tab separated columns, # starts a comment line. */
	private static List<String[]> table(String file) {
		List<String[]> rows = new ArrayList<>();
		try (InputStream in = Store.class.getResourceAsStream(file)) {
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			String line;
			while ((line = reader.readLine()) != null) {
				if (!line.isEmpty() && !line.startsWith("#")) {
					rows.add(line.split("\t"));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return rows;
	}
}
