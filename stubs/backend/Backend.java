package backend;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * The backend stand-in: the app's real backend can't be had, so this plain HTTP server on loopback
 * answers its requests from in-memory state. The app keeps its URLs (hosts under talkline.example,
 * voicehall.example); start() points the JVM's proxy settings (http.proxyHost, http.proxyPort) at
 * this server, which dispatches on the request path, and on host and path where two hosts share a
 * path, serves html pages (help, agreement, the billing stand-in) and serves files back at their
 * urls: uploads as stored, and the pictures and the upgrade package of its data files. What a real backend sends outside (SMS
 * codes, placed calls) goes to its log, kept in log and printed to stdout. The phone network's
 * reports on placed calls come in through phoneReport.
 */
public final class Backend {

	private static Backend current;

	final Store store = new Store();

	/** The stand-in's log, in order; tests read it. */
	public final List<String> log = Collections.synchronizedList(new ArrayList<String>());

	private final Map<String, Function<Request, JSONObject>> endpoints = new HashMap<>();

	private final Map<String, Function<Request, String>> pages = new HashMap<>();

	private final HttpServer server;

	private Backend(int port) throws IOException {
		AccountEndpoints.register(this);
		ReferenceEndpoints.register(this);
		HallEndpoints.register(this);
		FriendEndpoints.register(this);
		CallEndpoints.register(this);
		EvaluateEndpoints.register(this);
		GiftEndpoints.register(this);
		CallSettingEndpoints.register(this);
		ProfileEndpoints.register(this);
		RecordEndpoints.register(this);
		ShopEndpoints.register(this);
		PageEndpoints.register(this);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.setExecutor(Executors.newCachedThreadPool(runnable -> {
			Thread thread = new Thread(runnable, "backend");
			thread.setDaemon(true);
			return thread;
		}));
		server.start();
	}

	/**
	 * Starts the stand-in with an empty state on a free loopback port (stopping one started
	 * before) and points the JVM's http proxy at it.
	 */
	public static Backend start() throws IOException {
		return start(0);
	}

	static synchronized Backend start(int port) throws IOException {
		if (current != null) {
			current.stop();
		}
		current = new Backend(port);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(current.port()));
		return current;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * Runs the stand-in alone: java backend.Backend [port]. Point a client's http proxy at the
	 * port printed. Lines "ORDER RESULT" on stdin report a placed call, e.g. "M1 2" connected,
	 * "M1 3" hung up, "M1 4" not answered, "M1 5" refused.
	 */
	public static void main(String[] args) throws IOException, InterruptedException {
		Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("Backend stand-in: proxy 127.0.0.1:" + backend.port());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null) {
			String[] words = line.trim().split("\\s+");
			if (words.length == 2 && words[1].matches("[2-5]")) {
				backend.phoneReport(words[0], Integer.parseInt(words[1]));
			}
		}
		// stdin closed: keep serving
		Thread.currentThread().join();
	}

	/**
	 * The phone network reports on a placed call: 2 connected, 3 hung up, 4 not answered,
	 * 5 refused.
	 */
	public void phoneReport(String orderId, int result) {
		synchronized (store) {
			CallEndpoints.report(this, orderId, result);
		}
	}

	/**
	 * Answers requests to path, e.g. "LoginAction.aspx"; "host/path" answers that host only.
	 */
	void on(String path, Function<Request, JSONObject> endpoint) {
		endpoints.put(path.toLowerCase(), endpoint);
	}

	/**
	 * Serves the html that page makes for requests to "host/path", e.g.
	 * "m.helpdesk.example/help.aspx".
	 */
	void page(String hostPath, Function<Request, String> page) {
		pages.put(hostPath.toLowerCase(), page);
	}

	void log(String line) {
		log.add(line);
		System.out.println("[backend] " + line);
	}

	private void handle(HttpExchange exchange) throws IOException {
		int code = 200;
		String type = "application/json; charset=utf-8";
		byte[] body;
		try {
			Request request = new Request(this, exchange);
			Function<Request, JSONObject> endpoint = endpoints.get((request.host + request.path).toLowerCase());
			if (endpoint == null) {
				endpoint = endpoints.get(request.path.substring(1).toLowerCase());
			}
			Function<Request, String> page = pages.get((request.host + request.path).toLowerCase());
			synchronized (store) {
				if (page != null) {
					body = page.apply(request).getBytes(StandardCharsets.UTF_8);
					type = "text/html; charset=utf-8";
				} else if (endpoint != null) {
					body = endpoint.apply(request).toJSONString().getBytes(StandardCharsets.UTF_8);
				} else {
					// uploaded files are served back as stored
					body = store.files.get("http://" + request.host + request.path);
					type = URLConnection.guessContentTypeFromName(request.path);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			code = 500;
			body = null;
		}
		if (body == null) {
			code = code == 200 ? 404 : code;
			body = (code == 404 ? "no such page" : "server error").getBytes(StandardCharsets.UTF_8);
			type = "text/plain; charset=utf-8";
		}
		exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
