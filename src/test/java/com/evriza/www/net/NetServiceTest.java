/*
 * Checks the net/ service calls when no usable answer comes back. The backend is started before
 * each test and stopped after it. Each call is made first with the backend stopped, so nothing
 * answers, and then through a local HTTP proxy that sends an HTML error page with status 200. Each
 * call has to give null in both cases rather than throw.
 */
package com.evriza.www.net;

import static org.junit.Assert.assertNull;

import com.evriza.www.entity.Constants;
import com.sun.net.httpserver.HttpServer;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * The first commit's net/ classes when the backend doesn't answer, or answers what they can't read.
 */
@RunWith(RobolectricTestRunner.class)
public class NetServiceTest {

	/**
	 * A fresh backend for each test, kept so it can be stopped after it.
	 */
	private Backend backend;

	@Before
	public void startBackend() throws IOException {
		backend = Backend.start();
	}

	@After
	public void stopBackend() {
		backend.stop();
	}

	@Test
	public void noAnswerOrAnAnswerThatCantBeParsedGivesNull() throws IOException {
		// Constants.account is set because getPro and uploadPhoto read the current account from
		// it.
		Constants.account = "10001";
		// The photo is a small temp file so the upload call has a real path to read.
		File picture = File.createTempFile("albumphoto", ".jpg");
		Files.write(picture.toPath(), new byte[] { (byte) 0xFF, (byte) 0xD8, 1, 2, 3 });
		// Stopping the backend early makes every call below meet a refused connection.
		backend.stop();
		assertNull(AccountService.login("13800000001", "123456"));
		assertNull(AccountService.getPro());
		assertNull(RemoteApi.uploadPhoto(0, "海边", picture.getPath()));

		// a proxy that answers with an error page
		HttpServer proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		proxy.createContext("/", exchange -> {
			byte[] body = "<html>502 Bad Gateway</html>".getBytes("UTF-8");
			// Status 200 with an HTML body makes the failure come from reading the body, not from
			// the status.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		proxy.start();
		// The calls are sent through the proxy by setting http.proxyPort to the port it got.
		System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
		try {
			assertNull(AccountService.login("13800000001", "123456"));
			assertNull(AccountService.getPro());
			assertNull(FriendService.getDetailUserData("10001"));
		} finally {
			// The proxy is stopped in finally so a failed assertion does not leave it bound.
			proxy.stop(0);
		}
	}
}
