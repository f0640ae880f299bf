/*
 * Opens the usage agreement from the register screen and checks its WebView. The loading overlay
 * shows until the WebViewClient reports the page finished, and the agree button returns to
 * RegisterOneActivity. The second test takes the object registered for page script under
 * callme_java and calls its finish. Afterwards no activity may be left on top.
 */
package com.evriza.www.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.evriza.www.Phone;
import com.evriza.www.activity.start.RegisterOneActivity;
import com.evriza.yy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewUrlActivityTest {

	@Rule
	public Phone phone = new Phone();

	/** The register screen's link to the agreement page. */
	private WebView agreement() {
		// Each call launches the app again and walks from the initial screen through register to
		// the agreement link.
		phone.launch();
		phone.until("the initial screen", () -> phone.top() instanceof InitialActivity);
		phone.click(R.id.welcome_btn_register);
		phone.click(R.id.registerUserGuide);
		return phone.find(R.id.webView);
	}

	@Test
	public void agreementPageLoadsAndItsAgreeButtonGoesBack() {
		WebView web = agreement();
		assertEquals("http://m.appsite.example/xieyi.aspx", shadowOf(web).getLastLoadedUrl());
		assertTrue(phone.shows("示例网使用协议"));
		assertEquals(View.VISIBLE, phone.find(R.id.rl_loading_layout).getVisibility());
		// the page finishes loading
		shadowOf(web).getWebViewClient().onPageFinished(web, "http://m.appsite.example/xieyi.aspx");
		assertEquals(View.GONE, phone.find(R.id.rl_loading_layout).getVisibility());
		phone.click(R.id.btnAgree);
		assertEquals(RegisterOneActivity.class, phone.top().getClass());
	}

	@Test
	public void pageScriptClosesTheScreensThroughTheBridge() throws Exception {
		Object bridge = shadowOf(agreement()).getJavascriptInterface("callme_java");
		// a WebView lets the page's script reach only methods so marked (target SDK 17 on)
		assertTrue(bridge.getClass().getMethod("finish").isAnnotationPresent(JavascriptInterface.class));
		((ViewUrlJsBridge) bridge).finish();
		// settle lets the finishing run before the top activity is read; null means no screen
		// remains.
		phone.settle();
		assertNull(phone.top());
	}
}
