package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the backend stand-in: one request, with the fields of its query string and of its
 * urlencoded or multipart body, and the files of a multipart body.
 */
final class Request {

	private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

	private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

	final Backend backend;

	final Store store;

	/** The host the app asked for, e.g. app2.voicehall.example. */
	final String host;

	/** e.g. /LoginAction.aspx */
	final String path;

	private final Map<String, String> fields = new HashMap<>();

	final Map<String, byte[]> files = new HashMap<>();

	Request(Backend backend, HttpExchange exchange) throws IOException {
		this.backend = backend;
		this.store = backend.store;
		URI uri = exchange.getRequestURI();
		String host = uri.getHost();
		if (host == null) {
			host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":.*", "");
		}
		this.host = host;
		this.path = uri.getPath();
		parseForm(uri.getRawQuery());
		byte[] body = readAll(exchange.getRequestBody());
		String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		if (type.startsWith("multipart/form-data")) {
			parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
		} else {
			parseForm(new String(body, StandardCharsets.ISO_8859_1));
		}
	}

	/** The field's value, "" when absent. */
	String get(String name) {
		String value = fields.get(name);
		return value == null ? "" : value.trim();
	}

	/** Whether the request holds the field, even empty. */
	boolean has(String name) {
		return fields.containsKey(name);
	}

	/** The field as a number, or otherwise when absent or not a number. */
	int getInt(String name, int otherwise) {
		try {
			return Integer.parseInt(get(name));
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	private void parseForm(String form) {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
			}
		}
	}

	private static String decode(String text) {
		try {
			return URLDecoder.decode(text, "UTF-8");
		} catch (Exception e) {
			return text;
		}
	}

	private void parseMultipart(byte[] body, String boundary) {
		byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
		int at = indexOf(body, delimiter, 0);
		while (at >= 0) {
			int start = at + delimiter.length + 2;
			int headEnd = indexOf(body, blank, start);
			int next = indexOf(body, delimiter, start);
			if (headEnd < 0 || next < 0 || headEnd > next) {
				break;
			}
			String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
			// the part's content ends before the CRLF that precedes the next delimiter
			byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
			Matcher name = NAME.matcher(head);
			if (name.find()) {
				if (FILENAME.matcher(head).find()) {
					files.put(name.group(1), content);
				} else {
					fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
				}
			}
			at = next;
		}
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer: for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
