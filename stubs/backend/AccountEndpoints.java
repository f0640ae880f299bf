package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

/**
 * Part of the backend stand-in: registration with an SMS code, login and the lost password
 * (net/AccountService). These answers are read by fastjson, as they are.
 */
final class AccountEndpoints {

	private AccountEndpoints() {
	}

	static void register(Backend backend) {
		backend.on("RegistPreAction.aspx", AccountEndpoints::sendRegistrationCode);
		backend.on("ValidateCode.aspx", AccountEndpoints::checkRegistrationCode);
		backend.on("RegistSimpleAction.aspx", AccountEndpoints::registerUser);
		backend.on("LoginAction.aspx", AccountEndpoints::login);
		backend.on("SendGetPasswordCode.aspx", AccountEndpoints::sendPasswordCode);
		backend.on("FindPasswordAction.aspx", AccountEndpoints::resetPassword);
	}

	/** mobile: sends a code to a mobile not registered yet. */
	static JSONObject sendRegistrationCode(Request r) {
		String mobile = r.get("mobile");
		if (!mobile.matches("1[0-9]{10}")) {
			return Json.fail("手机号码格式不正确");
		}
		if (r.store.byMobile(mobile) != null) {
			return Json.fail("该手机号已注册");
		}
		sms(r, "reg", mobile, "您的注册验证码是");
		JSONObject answer = Json.ok();
		answer.put("attach", mobile);
		return answer;
	}

	/** mobile, vcode: checks the code sent, which registration then asks for. */
	static JSONObject checkRegistrationCode(Request r) {
		String mobile = r.get("mobile");
		JSONObject failed = checkCode(r, "reg", mobile, r.get("vcode"));
		if (failed != null) {
			return failed;
		}
		String ident = UUID.randomUUID().toString();
		r.store.verified.put(mobile, ident);
		JSONObject answer = Json.ok();
		answer.put("attach", mobile);
		answer.put("ident", ident);
		return answer;
	}

	/**
	 * mobile (checked by code), pass, nick, sex, birth, pid, cid, chattarget (topic ids), phone
	 * (who recommended), imei, from, and the avatar as file img.
	 */
	static JSONObject registerUser(Request r) {
		Store store = r.store;
		String mobile = r.get("mobile");
		if (!store.verified.containsKey(mobile)) {
			return Json.fail("请先验证手机号");
		}
		if (store.byMobile(mobile) != null) {
			return Json.fail("该手机号已注册");
		}
		if (!r.get("pass").matches("[0-9]{6,20}")) {
			return Json.fail("密码为6-20位纯数字");
		}
		if (r.get("nick").isEmpty()) {
			return Json.fail("请输入昵称");
		}
		if (!r.get("sex").matches("[12]")) {
			return Json.fail("请选择性别");
		}
		User user = new User(String.valueOf(10001 + store.users.size()), System.currentTimeMillis());
		user.mobile = mobile;
		user.pass = r.get("pass");
		user.nick = r.get("nick");
		user.sex = r.get("sex");
		user.birth = r.get("birth");
		user.pid = r.get("pid");
		user.cid = r.get("cid");
		user.topics = r.get("chattarget");
		user.recommender = r.get("phone");
		user.imei = r.get("imei");
		user.from = r.get("from");
		user.token = store.verified.remove(mobile);
		user.money = store.setting("money.new");
		byte[] avatar = r.files.get("img");
		if (avatar != null && avatar.length > 0) {
			user.img = "http://img.voicehall.example/avatar/" + user.num + ".jpg";
			store.files.put(user.img, avatar);
		}
		store.users.put(user.num, user);
		store.letter(user, 1, "欢迎来到示例网！完善资料、上传头像和照片，设置可通话时段，让更多米友认识你。");
		JSONObject answer = Json.ok();
		answer.put("num", user.num);
		answer.put("ident", user.token);
		answer.put("attach", "");
		return answer;
	}

	/** act (number or mobile), pass. */
	static JSONObject login(Request r) {
		User user = r.store.byAccount(r.get("act"));
		if (user == null || !user.pass.equals(r.get("pass"))) {
			return Json.fail("账号或密码错误");
		}
		user.active = System.currentTimeMillis();
		JSONObject answer = Json.ok();
		answer.put("account", user.num);
		answer.put("ident", user.token);
		answer.put("nick", user.nick);
		answer.put("img", user.img);
		answer.put("sex", user.sex);
		answer.put("score", String.valueOf(user.score));
		answer.put("chattopics", Store.names(r.store.topics, user.topics));
		// "0" when there is no avatar or no mobile yet
		answer.put("headerpath", user.img.isEmpty() ? "0" : user.img);
		answer.put("ismobile", user.mobile == null || user.mobile.isEmpty() ? "0" : "1");
		return answer;
	}

	/** act (mobile): sends a code to the mobile of an account. */
	static JSONObject sendPasswordCode(Request r) {
		String mobile = r.get("act");
		if (r.store.byMobile(mobile) == null) {
			return Json.fail("该手机号未注册");
		}
		sms(r, "pwd", mobile, "您找回密码的验证码是");
		JSONObject answer = Json.ok();
		answer.put("attach", mobile);
		return answer;
	}

	/** act (mobile), code: sends a new password to the mobile. */
	static JSONObject resetPassword(Request r) {
		String mobile = r.get("act");
		User user = r.store.byMobile(mobile);
		if (user == null) {
			return Json.fail("该手机号未注册");
		}
		JSONObject failed = checkCode(r, "pwd", mobile, r.get("code"));
		if (failed != null) {
			return failed;
		}
		user.pass = r.store.code();
		user.token = UUID.randomUUID().toString();
		r.backend.log("SMS to " + mobile + ": 您的新密码是 " + user.pass);
		JSONObject answer = Json.ok();
		answer.put("num", user.num);
		answer.put("ident", user.token);
		return answer;
	}

	static void sms(Request r, String purpose, String mobile, String text) {
		String code = r.store.code();
		r.store.codes.put(purpose + ":" + mobile, code);
		r.backend.log("SMS to " + mobile + ": " + text + " " + code);
	}

	/** null when the code is the one sent (which is then used up), else the failure. */
	static JSONObject checkCode(Request r, String purpose, String mobile, String code) {
		String sent = r.store.codes.get(purpose + ":" + mobile);
		if (sent == null) {
			return Json.fail("请先获取验证码");
		}
		if (!sent.equals(code)) {
			return Json.fail("验证码错误");
		}
		r.store.codes.remove(purpose + ":" + mobile);
		return null;
	}
}
