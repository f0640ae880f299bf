package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the backend stand-in: evaluating a call and the evaluations of a person
 * (net/EvaluateApi).
 */
final class EvaluateEndpoints {

	private EvaluateEndpoints() {
	}

	static void register(Backend backend) {
		backend.on("ChatEvaluateAction.aspx", EvaluateEndpoints::evaluate);
		backend.on("ChatEvaluateList.aspx", EvaluateEndpoints::list);
	}

	/**
	 * num evaluates the other side of call orderId once: st 1 good, 2 medium, 3 bad; simid an
	 * impression and tpid a topic, each may be empty. Read by fastjson, as it is.
	 */
	static JSONObject evaluate(Request r) {
		Store store = r.store;
		User me = store.user(r.get("num"));
		if (me == null) {
			return Json.fail("请先登录");
		}
		Call call = store.calls.get(r.get("orderId"));
		if (call == null || !(call.caller.equals(me.num) || call.answer.equals(me.num))) {
			return Json.fail("没有这次通话");
		}
		if (call.connected == 0) {
			return Json.fail("通话未接通，不能评价");
		}
		for (Evaluation evaluation : store.evaluations) {
			if (evaluation.orderId.equals(call.id) && evaluation.from.equals(me.num)) {
				return Json.fail("您已评价过这次通话");
			}
		}
		int st = r.getInt("st", 0);
		if (st < 1 || st > 3) {
			return Json.fail("请选择评价");
		}
		String impression = r.get("simid"), topic = r.get("tpid");
		if (!impression.isEmpty() && Store.name(store.impressions, impression).isEmpty()
				|| !topic.isEmpty() && Store.name(store.topics, topic).isEmpty()) {
			return Json.fail("印象或话题不存在");
		}
		String other = call.caller.equals(me.num) ? call.answer : call.caller;
		store.evaluations.add(new Evaluation(me.num, other, call.id, st, impression, topic, System.currentTimeMillis()));
		return Json.ok();
	}

	/** The evaluations num got, the latest first: type 2 good, 1 medium, 0 bad; ten a page. */
	static JSONObject list(Request r) {
		Store store = r.store;
		int st = 3 - r.getInt("type", -1);
		List<JSONObject> rows = new ArrayList<>();
		for (Evaluation evaluation : store.evaluations) {
			if (evaluation.to.equals(r.get("num")) && evaluation.st == st) {
				User from = store.user(evaluation.from);
				JSONObject row = new JSONObject(true);
				row.put("num", from.num);
				row.put("nickname", from.nick);
				row.put("role", Store.role(from));
				row.put("title", Store.name(store.topics, evaluation.topic));
				row.put("imprename", Store.name(store.impressions, evaluation.impression));
				row.put("addtime", Store.time(evaluation.time));
				rows.add(0, row);
			}
		}
		int from = (Math.max(r.getInt("pi", 1), 1) - 1) * Store.PAGE;
		return Json.encoded(Json.list(rows.subList(Math.min(from, rows.size()), Math.min(from + Store.PAGE, rows.size()))));
	}
}
