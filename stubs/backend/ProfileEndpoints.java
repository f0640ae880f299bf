package backend;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the person centre of net/RemoteApi. My centre data, edits of my
 * data (avatar, nickname, hobby, angel services, area, topics, aims, birthday), the photo album
 * (upload with a name, list, delete) and binding a phone with an SMS code. Uploaded pictures are
 * kept and served back as stored, at the urls given.
 */
final class ProfileEndpoints {

	/** Photos a user may keep, all in the one page that the app asks for. */
	private static final int ALBUM = 50;

	private ProfileEndpoints() {
	}

	static void register(Backend backend) {
		backend.on("MeterCenterAction.aspx", ProfileEndpoints::centre);
		backend.on("DataEditAction.aspx", ProfileEndpoints::edit);
		backend.on("app2.talkline.example/UpdateAction.aspx", ProfileEndpoints::uploadPhoto);
		backend.on("MeterPhotosAction.aspx", ProfileEndpoints::photos);
		backend.on("deletephoto.aspx", ProfileEndpoints::deletePhotos);
		backend.on("BindTelAction.aspx", ProfileEndpoints::sendBindCode);
		backend.on("VerifyBindAction.aspx", ProfileEndpoints::bind);
	}

	/** num's own page: data, counters, balance, points, and the state shown in the menu. */
	static JSONObject centre(Request r) {
		Store store = r.store;
		User user = store.user(r.get("num"));
		if (user == null) {
			return Json.encoded(Json.fail("请先登录"));
		}
		JSONObject answer = Json.ok();
		answer.put("num", user.num);
		answer.put("nick", user.nick);
		answer.put("img", user.img);
		answer.put("sex", user.sex);
		answer.put("age", Store.age(user));
		answer.put("addr", store.addr(user));
		boolean mobile = user.mobile != null && !user.mobile.isEmpty();
		answer.put("mobile", mobile ? user.mobile : "");
		answer.put("ismobile", mobile ? "1" : "0");
		answer.put("role", String.valueOf(Store.role(user)));
		answer.put("service", Store.names(store.services, user.services));
		answer.put("chattopics", Store.names(store.topics, user.topics));
		answer.put("isvip", "False");
		answer.put("talltype", String.valueOf(user.talltype));
		answer.put("servicetime", serviceTime(user));
		// 1 in a call, 2 listening for calls, 3 not to be disturbed, 4 outside the hours, 5 free
		int state = store.activeCall(user) != null ? 1 : user.dnd ? 3 : user.discharge ? 2 : store.status(user) == 1 ? 4 : 5;
		answer.put("cstate ", String.valueOf(state));
		answer.put("calltotal", String.valueOf(store.callMinutes(user)));
		answer.put("money", String.valueOf(user.money));
		answer.put("score", String.valueOf(user.score));
		answer.put("photocount", String.valueOf(user.photos.size()));
		JSONObject photos = new JSONObject(true);
		for (int i = 0; i < Math.min(4, user.photos.size()); i++) {
			photos.put("img" + (i + 1), user.photos.get(user.photos.size() - 1 - i).img);
		}
		answer.put("stphotos", photos);
		JSONObject gifts = new JSONObject(true);
		int count = 0;
		for (int i = store.gifts.size() - 1; i >= 0; i--) {
			if (store.gifts.get(i).to.equals(user.num) && ++count <= 4) {
				gifts.put("gift" + count, store.gifts.get(i).img);
			}
		}
		answer.put("giftlist", gifts);
		answer.put("giftcount", String.valueOf(count));
		evaluations(store, user, answer);
		// nobody records voice shows here
		answer.put("voiceshow", new JSONObject());
		answer.put("voicecount", "0");
		int unread = 0;
		for (Letter letter : store.letters) {
			unread += letter.to.equals(user.num) && !letter.read ? 1 : 0;
		}
		answer.put("scount", String.valueOf(unread));
		answer.put("fcount", String.valueOf(user.follows.size()));
		answer.put("bcount", String.valueOf(user.blacklist.size()));
		return Json.encoded(answer);
	}

	/** Today's first and last hour, 00:00-24:00 when no hours are set, 00:00-00:00 when none today. */
	private static JSONObject serviceTime(User user) {
		List<ChatHour> today = CallSettingEndpoints.hours(user, Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
		JSONObject time = new JSONObject(true);
		time.put("starttime", user.hours.isEmpty() ? "00:00" : today.isEmpty() ? "" : today.get(0).begin);
		time.put("endtime", user.hours.isEmpty() ? "24:00" : today.isEmpty() ? "" : today.get(today.size() - 1).end);
		return time;
	}

	/** praise: the share of good evaluations in percent; voicetag: the impressions got, with counts. */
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
		answer.put("praise", String.valueOf(all == 0 ? 0 : good * 100 / all));
		List<String> ids = new ArrayList<>(counts.keySet());
		ids.sort((a, b) -> counts.get(b) - counts.get(a));
		JSONObject tags = new JSONObject(true);
		for (int i = 0; i < Math.min(8, ids.size()); i++) {
			JSONObject tag = new JSONObject(true);
			tag.put("name", Store.name(store.impressions, ids.get(i)));
			tag.put("count", String.valueOf(counts.get(ids.get(i))));
			tags.put("voicetag" + (i + 1), tag);
		}
		answer.put("voicetag", tags);
	}

	/**
	 * num changes one thing: the avatar (file img, with ident), nick, hobby, tag (angel service
	 * ids), area ("province id,city id"), topic (topic ids), aim (aim ids) or birth (e.g. 1995-6-1).
	 */
	static JSONObject edit(Request r) {
		Store store = r.store;
		User user = store.user(r.get("num"));
		if (user == null) {
			return Json.fail("请先登录");
		}
		if (r.files.containsKey("img")) {
			byte[] avatar = r.files.get("img");
			if (!r.get("ident").equals(user.token)) {
				return Json.fail("登录已失效，请重新登录");
			}
			if (avatar.length == 0) {
				return Json.fail("请选择图片");
			}
			store.files.remove(user.img);
			user.img = "http://img.voicehall.example/avatar/" + user.num + "-" + store.nextId() + ".jpg";
			store.files.put(user.img, avatar);
			return Json.ok();
		}
		if (r.has("nick")) {
			String nick = r.get("nick");
			String failed = nick.isEmpty() ? "昵称不能为空" : nick.length() > 10 ? "昵称不能超过10个字" : null;
			if (failed == null) {
				user.nick = nick;
			}
			return failed == null ? Json.ok() : Json.fail(failed);
		}
		if (r.has("hobby")) {
			String hobby = r.get("hobby");
			String failed = hobby.isEmpty() ? "兴趣爱好不能为空" : hobby.length() > 11 ? "兴趣爱好最多11个字" : null;
			if (failed == null) {
				user.hobby = hobby;
			}
			return failed == null ? Json.ok() : Json.fail(failed);
		}
		if (r.has("tag")) {
			String ids = ids(store.services, r.get("tag"));
			if (ids == null) {
				return Json.fail("天使服务不存在");
			}
			user.services = ids;
			return Json.ok();
		}
		if (r.has("topic")) {
			String ids = ids(store.topics, r.get("topic"));
			if (ids == null || ids.isEmpty()) {
				return Json.fail(ids == null ? "话题不存在" : "请选择话题");
			}
			user.topics = ids;
			return Json.ok();
		}
		if (r.has("aim")) {
			String ids = ids(store.aims, r.get("aim"));
			if (ids == null) {
				return Json.fail("目的不存在");
			}
			user.aim = ids;
			return Json.ok();
		}
		if (r.has("area")) {
			return area(store, user, r.get("area"));
		}
		if (r.has("birth")) {
			return birth(user, r.get("birth"));
		}
		return Json.fail("参数错误");
	}

	/** The ids, comma separated, if each is in the table; null otherwise. */
	private static String ids(List<String[]> table, String ids) {
		List<String> known = new ArrayList<>();
		for (String id : ids.split(",")) {
			id = id.trim();
			if (id.isEmpty() || known.contains(id)) {
				continue;
			}
			if (Store.name(table, id).isEmpty()) {
				return null;
			}
			known.add(id);
		}
		return String.join(",", known);
	}

	private static JSONObject area(Store store, User user, String area) {
		String[] ids = area.split(",", -1);
		boolean known = ids.length == 2 && !Store.name(store.provinces, ids[0].trim()).isEmpty();
		boolean inProvince = false;
		for (String[] city : store.cities) {
			inProvince |= known && city[0].equals(ids[1].trim()) && city[1].equals(ids[0].trim());
		}
		if (!inProvince) {
			return Json.fail("地区不存在");
		}
		if (Store.role(user) == 2) {
			return Json.fail("天使是不能修改地区的哦！");
		}
		user.pid = ids[0].trim();
		user.cid = ids[1].trim();
		return Json.ok();
	}

	private static JSONObject birth(User user, String birth) {
		try {
			String[] ymd = birth.split("-");
			LocalDate date = LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
			if (date.isAfter(LocalDate.now()) || date.isBefore(LocalDate.now().minusYears(100))) {
				return Json.fail("生日不正确");
			}
		} catch (RuntimeException e) {
			return Json.fail("生日格式不正确");
		}
		user.birth = birth;
		return Json.ok();
	}

	/** num (with ident) uploads the photo vfile into the album, with the name given. */
	static JSONObject uploadPhoto(Request r) {
		Store store = r.store;
		User user = store.user(r.get("num"));
		byte[] picture = r.files.get("vfile");
		String failed = user == null || !r.get("ident").equals(user.token) ? "登录已失效，请重新登录"
				: picture == null || picture.length == 0 ? "请选择图片" : r.get("name").length() > 20 ? "照片名称不能超过20个字"
				: user.photos.size() >= ALBUM ? "相册最多" + ALBUM + "张照片" : null;
		if (failed != null) {
			return Json.fail(failed);
		}
		int id = store.nextId();
		String img = "http://img.voicehall.example/photo/" + user.num + "-" + id + ".jpg";
		store.files.put(img, picture);
		// the stand-in makes no smaller copy: simg is the picture itself
		user.photos.add(new Photo(id, r.get("name"), img, img));
		return Json.ok();
	}

	/** num's album, the latest first. */
	static JSONObject photos(Request r) {
		User user = r.store.user(r.get("num"));
		if (user == null) {
			return Json.encoded(Json.fail("该用户不存在"));
		}
		List<Photo> photos = new ArrayList<>(user.photos);
		Collections.reverse(photos);
		List<JSONObject> rows = new ArrayList<>();
		for (Photo photo : Store.slice(photos, r.getInt("pi", 1), ALBUM)) {
			JSONObject row = new JSONObject(true);
			row.put("id", photo.id);
			row.put("album", 0);
			row.put("name", photo.name);
			row.put("img", photo.img);
			row.put("simg", photo.simg);
			rows.add(row);
		}
		return Json.encoded(Json.list(rows));
	}

	/** num deletes the photos id, comma separated ids, and their files. */
	static JSONObject deletePhotos(Request r) {
		Store store = r.store;
		User user = store.user(r.get("num"));
		if (user == null) {
			return Json.fail("请先登录");
		}
		List<Photo> chosen = new ArrayList<>();
		for (String id : r.get("id").split(",")) {
			Photo found = null;
			for (Photo photo : user.photos) {
				found = String.valueOf(photo.id).equals(id.trim()) ? photo : found;
			}
			if (found == null) {
				return Json.fail("照片不存在");
			}
			chosen.add(found);
		}
		for (Photo photo : chosen) {
			user.photos.remove(photo);
			store.files.remove(photo.img);
		}
		return Json.ok();
	}

	/** Sends num a code to bind the mobile tel. */
	static JSONObject sendBindCode(Request r) {
		User user = r.store.user(r.get("num"));
		String tel = r.get("tel");
		JSONObject failed = checkTel(r.store, user, tel);
		if (failed != null) {
			return failed;
		}
		AccountEndpoints.sms(r, "bind", tel, "您绑定手机的验证码是");
		return Json.ok();
	}

	/** Binds tel to num with the code sent. */
	static JSONObject bind(Request r) {
		User user = r.store.user(r.get("num"));
		String tel = r.get("tel");
		JSONObject failed = checkTel(r.store, user, tel);
		if (failed == null) {
			failed = AccountEndpoints.checkCode(r, "bind", tel, r.get("vcode"));
		}
		if (failed != null) {
			return failed;
		}
		user.mobile = tel;
		r.store.letter(user, 4, "您的账号已绑定手机 " + tel + "，可用它登录和找回密码。");
		return Json.ok();
	}

	private static JSONObject checkTel(Store store, User user, String tel) {
		if (user == null) {
			return Json.fail("请先登录");
		}
		if (!tel.matches("1[0-9]{10}")) {
			return Json.fail("手机号码格式不正确");
		}
		if (tel.equals(user.mobile)) {
			return Json.fail("您已绑定该手机号");
		}
		return store.byMobile(tel) != null ? Json.fail("该手机号已被其他账号绑定") : null;
	}
}
