/*
 * Keeps navigation inside the activity's WebView and hides the loading layout once a page
 * finishes.
 */
package com.evriza.www.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ViewUrlWebClient extends WebViewClient {
    final ViewUrlActivity activity;

    ViewUrlWebClient(ViewUrlActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Runs after each page load, including reloads started by the refresh button, which shows
        // the layout again.
        this.activity.loadingLayout.setVisibility(View.GONE); // 取消加载框
        super.onPageFinished(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every URL, whatever its scheme, is passed to loadUrl. Returning true stops the WebView
        // from handling the same navigation a second time.
        view.loadUrl(url);
        return true;
    }
}
