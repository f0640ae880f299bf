package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the answer shapes the app reads.
 */
final class Json {

	private Json() {
	}

	/** {"success":1,"event":""} */
	static JSONObject ok() {
		JSONObject answer = new JSONObject(true);
		answer.put("success", 1);
		answer.put("event", "");
		return answer;
	}

	/** {"success":0,"event":why} */
	static JSONObject fail(String why) {
		JSONObject answer = new JSONObject(true);
		answer.put("success", 0);
		answer.put("event", why);
		return answer;
	}

	/** {"success":1,"event":"","data":[rows]} */
	static JSONObject list(List<JSONObject> rows) {
		JSONObject answer = ok();
		answer.put("data", array(rows));
		return answer;
	}

	/** The rows as a JSON array, which encoded reaches. */
	static JSONArray array(List<JSONObject> rows) {
		JSONArray data = new JSONArray();
		data.addAll(rows);
		return data;
	}

	/**
	 * URL-encodes every text value, as the real server does for the answers that
	 * json/ResponseParser reads (it decodes them).
	 */
	static JSONObject encoded(JSONObject answer) {
		for (Map.Entry<String, Object> entry : answer.entrySet()) {
			entry.setValue(encodeValue(entry.getValue()));
		}
		return answer;
	}

	private static Object encodeValue(Object value) {
		if (value instanceof String) {
			return URLEncoder.encode((String) value, StandardCharsets.UTF_8);
		}
		if (value instanceof JSONObject) {
			return encoded((JSONObject) value);
		}
		if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			for (int i = 0; i < array.size(); i++) {
				array.set(i, encodeValue(array.get(i)));
			}
		}
		return value;
	}
}
