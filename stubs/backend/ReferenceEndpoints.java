package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the backend stand-in: the reference data of the data files beside it, provinces, cities,
 * topics, aims, angel services and impressions (net/AccountService, net/ListDataApi,
 * net/EvaluateApi, net/FriendService).
 */
final class ReferenceEndpoints {

	private ReferenceEndpoints() {
	}

	static void register(Backend backend) {
		backend.on("Province.aspx", ReferenceEndpoints::places);
		backend.on("TopicDataAction.aspx", r -> contents(r.store.topics));
		backend.on("AngleSerice.aspx", r -> contents(r.store.services));
		backend.on("AimDataAction.aspx", ReferenceEndpoints::aims);
		backend.on("ImpressionDataAction.aspx", ReferenceEndpoints::impressions);
		backend.on("ImpressionInfoAction.aspx", ReferenceEndpoints::impressionTags);
	}

	/** t=province: all provinces; t=city: the cities of province Id, all for Id=-1. */
	static JSONObject places(Request r) {
		List<JSONObject> rows = new ArrayList<>();
		if (r.get("t").equals("province")) {
			for (String[] province : r.store.provinces) {
				JSONObject row = new JSONObject(true);
				row.put("Id", Integer.parseInt(province[0]));
				row.put("ProvinceName", province[1]);
				rows.add(row);
			}
		} else if (r.get("t").equals("city")) {
			String parent = r.get("Id");
			for (String[] city : r.store.cities) {
				if (parent.equals("-1") || parent.equals(city[1])) {
					JSONObject row = new JSONObject(true);
					row.put("Id", Integer.parseInt(city[0]));
					row.put("ParentId", city[1]);
					row.put("DisplayName", city[2]);
					rows.add(row);
				}
			}
		} else {
			return Json.fail("参数错误");
		}
		return Json.encoded(Json.list(rows));
	}

	/** Topics and angel services: id (as text) and Content. */
	private static JSONObject contents(List<String[]> table) {
		List<JSONObject> rows = new ArrayList<>();
		for (String[] item : table) {
			JSONObject row = new JSONObject(true);
			row.put("id", item[0]);
			row.put("Content", item[1]);
			rows.add(row);
		}
		return Json.encoded(Json.list(rows));
	}

	static JSONObject aims(Request r) {
		List<JSONObject> rows = new ArrayList<>();
		for (String[] aim : r.store.aims) {
			JSONObject row = new JSONObject(true);
			row.put("ID", Integer.parseInt(aim[0]));
			row.put("Title", aim[1]);
			row.put("OrderNo", rows.size() + 1);
			row.put("IsDel", "False");
			rows.add(row);
		}
		return Json.encoded(Json.list(rows));
	}

	/** Every impression, for evaluating a call. */
	static JSONObject impressions(Request r) {
		List<JSONObject> rows = new ArrayList<>();
		for (String[] impression : r.store.impressions) {
			JSONObject row = new JSONObject(true);
			row.put("id", Integer.parseInt(impression[0]));
			row.put("Content", impression[2]);
			rows.add(row);
		}
		return Json.encoded(Json.list(rows));
	}

	/** ft=1: the impressions of men, ft=2: of women, to search people by. */
	static JSONObject impressionTags(Request r) {
		List<JSONObject> rows = new ArrayList<>();
		for (String[] impression : r.store.impressions) {
			if (impression[1].equals(r.get("ft"))) {
				JSONObject row = new JSONObject(true);
				row.put("id", Integer.parseInt(impression[0]));
				row.put("impname", impression[2]);
				rows.add(row);
			}
		}
		return Json.encoded(Json.list(rows));
	}
}
