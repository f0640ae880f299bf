package com.evriza.www.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.evriza.www.activity.CallMeApp;
import com.evriza.www.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Posts form fields to the backend and returns the answer, as text or parsed by fastjson. It goes
 * through HttpURLConnection, so the JVM's proxy settings apply. A failure gives null and a toast,
 * except through postNotoast.
 */
public final class HttpClient {

	private static final String TAG = "HttpClient";

	private static final int CONNECT_TIMEOUT = 10000;

	private static final int READ_TIMEOUT = 20000;

	/**
	 * Posts the name, value pairs, e.g. post(url, "num", "10001", "pi", "1"), and returns the
	 * body, or null when no answer comes.
	 */
	public static String post(String url, String... params) {
		return request(true, url, params);
	}

	/**
	 * As post, without a toast on failure.
	 */
	public static String postNotoast(String url, String... params) {
		return request(false, url, params);
	}

	/**
	 * Posts and parses the answer into type; null when no answer comes or it can't be parsed.
	 */
	public static <T> T post(String url, Class<T> type, String... params) {
		return post(true, url, type, params);
	}

	public static <T> T post(boolean toast, String url, Class<T> type, String... params) {
		String body = request(toast, url, params);
		if (body == null) {
			return null;
		}
		try {
			return JSON.parseObject(body, type);
		} catch (Exception e) {
			Log.w(TAG, url + ": " + e);
			if (toast) {
				showToast("服务器返回数据异常");
			}
			return null;
		}
	}

	/**
	 * The response as JSON text, for logging.
	 */
	public static String toString(Object response) {
		return JSON.toJSONString(response);
	}

	private static String request(boolean toast, String url, String[] params) {
		HttpURLConnection connection = null;
		try {
			StringBuilder form = new StringBuilder();
			for (int i = 0; i + 1 < params.length; i += 2) {
				if (form.length() > 0) {
					form.append('&');
				}
				// a null value is sent empty
				form.append(URLEncoder.encode(params[i], "UTF-8")).append('=')
						.append(URLEncoder.encode(params[i + 1] == null ? "" : params[i + 1], "UTF-8"));
			}
			byte[] data = form.toString().getBytes("UTF-8");
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(CONNECT_TIMEOUT);
			connection.setReadTimeout(READ_TIMEOUT);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			connection.setFixedLengthStreamingMode(data.length);
			OutputStream out = connection.getOutputStream();
			out.write(data);
			out.close();
			int code = connection.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + code);
			}
			return read(connection.getInputStream());
		} catch (Exception e) {
			Log.w(TAG, url + ": " + e);
			if (toast) {
				showToast("网络连接失败，请检查网络");
			}
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		return bytes.toString("UTF-8");
	}

	/**
	 * Requests run on worker threads, so the toast is posted to the main thread.
	 */
	private static void showToast(final String text) {
		final Context context = CallMeApp.getAppContext();
		if (context == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				ToastUtil.showToast(context, text);
			}
		});
	}
}
