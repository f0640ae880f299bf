package backend;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Part of the backend stand-in: the pages that the app shows in its web view and the version
 * check (net/RemoteApi.reqAppUpgrade) with the upgrade package that it names. The help and
 * agreement pages are plain pages from the data files help.html and agreement.html. The payment
 * pages are billing: their stand-in says unpaid and changes no balance.
 */
final class PageEndpoints {

	/** The payment pages that the app opens (PersonPayActivity, PersonPayFragment, the SMS payment). */
	private static final String[] PAYMENTS = { "m.pay-portal.example/payment/alipay.aspx",
			"m.pay-portal.example/payment/WcuPay.aspx", "m.pay-portal.example/payment/easyownlist.aspx",
			"m.voicechat.example/payment/alipay.aspx", "m.voicechat.example/payment/WcuPay.aspx",
			"m.voicechat.example/payment/easyownlist.aspx", "m.smspay.example/payment/notesdkpay.aspx" };

	private PageEndpoints() {
	}

	static void register(Backend backend) {
		String help = text("help.html"), agreement = text("agreement.html");
		backend.page("m.helpdesk.example/help.aspx", r -> help);
		backend.page("m.appsite.example/xieyi.aspx", r -> agreement);
		for (String payment : PAYMENTS) {
			backend.page(payment, PageEndpoints::payment);
		}
		Store store = backend.store;
		store.files.put(packageUrl(store), Store.resource(store.settings.getProperty("version.package")));
		backend.on("UpdatePublic.aspx", PageEndpoints::version);
	}

	/** Billing: says that nothing was paid, with the balance of num, which stays as it is. */
	static String payment(Request r) {
		User user = r.store.user(r.get("num"));
		String account = user == null ? "" : "<p>账号：" + escape(user.num) + "，余额：" + user.money + " 考米币（不变）</p>";
		return "<!DOCTYPE html>\n<!-- Part of the backend stand-in: the billing stand-in, nothing is paid here. -->\n"
				+ "<html><head><meta charset=\"utf-8\"><title>充值</title></head><body>\n<h1>未支付</h1>\n" + account
				+ "\n<p>这是后端替身的支付页面：不收款，不改动任何余额。</p>\n</body></html>\n";
	}

	/**
	 * ver (the app's version), from (its channel): the latest version, what it brings, its size in
	 * MB and the url of its package; type 1 when ver is not the latest, level 1 when it must be
	 * installed.
	 */
	static JSONObject version(Request r) {
		Store store = r.store;
		String latest = store.settings.getProperty("version.latest");
		int size = store.files.get(packageUrl(store)).length;
		JSONObject answer = Json.ok();
		answer.put("ver", latest);
		answer.put("url", packageUrl(store));
		answer.put("text", store.settings.getProperty("version.text"));
		answer.put("size", String.format(Locale.ROOT, "%.2f", Math.max(0.01, size / 1048576.0)));
		answer.put("level", store.settings.getProperty("version.level"));
		answer.put("type", latest.equals(r.get("ver")) ? "0" : "1");
		return answer;
	}

	private static String packageUrl(Store store) {
		return "http://dl.talkline.example/" + store.settings.getProperty("version.package");
	}

	private static String text(String file) {
		return new String(Store.resource(file), StandardCharsets.UTF_8);
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
