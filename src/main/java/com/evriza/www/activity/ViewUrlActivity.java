/*
 * Shows the page from the key_url extra in a WebView, titled by key_title, with back, forward and
 * refresh image buttons and an agree button that is hidden for two titles. ViewUrlWebClient keeps
 * links inside the view and hides the loading layout when a page finishes. Refresh shows the
 * loading layout again and sends the URL to ViewUrlHandler, which reloads it. JavaScript is
 * enabled and a ViewUrlJsBridge is exposed as callme_java. The bridge's finish posts
 * FinishAllRunnable to handler, which closes every activity in ActivityStack, including this one,
 * because onCreate registers it there.
 */
package com.evriza.www.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriza.www.util.ActivityStack;
import com.evriza.yy.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 通用自定义webview Activity
 */
public class ViewUrlActivity extends Activity implements View.OnClickListener {
	private String url;
	private String title;
	private Context context;
	private Button returnButton;
	private Button agreeButton;
	private TextView titleView;
	LinearLayout loadingLayout;
	WebView webView;
	/**
	 * Plain main-thread Handler. The JavaScript bridge posts to it because bridge methods are
	 * called off the main thread.
	 */
	Handler handler =new Handler();
	private ImageView forwardButton;
	private ImageView backButton;
	private ImageView refreshButton;
	private String tag = "ViewUrlActivity";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_url_view);
		context = this;
		ActivityStack.add(tag, this);
		returnButton = (Button) findViewById(R.id.btn_return);
		returnButton.setBackgroundResource(R.drawable.start_back_bg);
		title = getIntent().getStringExtra("key_title"); // 标题

		loadingLayout = (LinearLayout) findViewById(R.id.rl_loading_layout);
		webView = (WebView) findViewById(R.id.webView);

		agreeButton = (Button) findViewById(R.id.btnAgree);
		titleView = (TextView) findViewById(R.id.title_tx);
		titleView.setText(title);

		// The agree button is hidden for the recharge and help titles and shown for every other
		// title.
		if (title.equals("充值") || title.equals("使用帮助")) {
			agreeButton.setVisibility(View.GONE);
		} else {
			agreeButton.setVisibility(View.VISIBLE);
		}
		
		agreeButton.setOnClickListener(this);
		returnButton.setOnClickListener(this);
		
		forwardButton = (ImageView) findViewById(R.id.img_right);
		backButton = (ImageView) findViewById(R.id.img_left);
		refreshButton = (ImageView) findViewById(R.id.img_refresh);
		forwardButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);
		// The loading layout is shown before the first load; onPageFinished hides it.
		loadingLayout.setVisibility(View.VISIBLE);
		url = getIntent().getStringExtra("key_url");	//url
		// 初始化设置

		WebSettings settings = webView.getSettings();
		settings.setDefaultTextEncodingName("UTF-8");
		settings.setJavaScriptEnabled(true);		// 设置支持javascript脚本
		settings.setSupportZoom(true);
		webView.setWebViewClient(new ViewUrlWebClient(this));			// 防止跳到外部浏览器
		
		//注入JS接口
		webView.addJavascriptInterface(new ViewUrlJsBridge(this), "callme_java");
		// Loaded last, so the client and the bridge are already in place for the first page.
		webView.loadUrl(url);
		
	}

	/**
	 * Built during construction on the main thread, so its reloads also run there.
	 */
	private Handler urlHandler = new ViewUrlHandler(this);
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 中心的同意按钮
		case R.id.btnAgree:
			this.finish();
			break;
		case R.id.btn_return:					//返回
			this.finish();
			break;
		case R.id.img_right:				    //下一页
			if(webView.canGoForward()){
				webView.goForward();
			}
			break;
			
		case R.id.img_left:					   //上一页
			if(webView.canGoBack()){
				webView.goBack();
			}
			break;
		case R.id.img_refresh:				  //重新刷新
			loadingLayout.setVisibility(View.VISIBLE);		//显示加载框
			// Reloads the original key_url, not whichever page is showing after navigation.
			urlHandler.obtainMessage(0, url).sendToTarget();
			break;
			
		default:
			break;
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(tag);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(tag);
		MobclickAgent.onResume(this);
	}
}
