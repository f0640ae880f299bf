/*
 * Welcome screen with swipeable intro pages and buttons that open login or registration. onCreate
 * configures the analytics agent, registers this activity in ActivityStack under pageName, starts
 * ChannelCodeTask on its own thread, then builds the views. Swipes reported to OnViewChange move a
 * single disabled indicator point to the visible page. onPause and onResume bracket manual
 * page-time tracking.
 */
package com.evriza.www.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evriza.www.shake.ViewChangeListener;
import com.evriza.www.util.ActivityStack;
import com.evriza.www.util.MyScrollLayout;
import com.evriza.yy.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 欢迎界面（登陆或注册)
 */
public class InitialActivity extends Activity implements View.OnClickListener,
		ViewChangeListener {
	private MyScrollLayout scrollLayout;
	private ImageView[] pointImages;
	private int pageCount;
	/**
	 * Index of the visible page; its indicator point is the only disabled one.
	 */
	private int currentPage;
	Context context;
	private Button loginButton, registerButton;

	/**
	 * Key used both for the ActivityStack entry and for analytics page tracking.
	 */
	private String pageName = "InitialActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.initial);
		context = this;

		MobclickAgent.setDebugMode(false);
		// Automatic activity tracking is off, so page time comes from the onPageStart and
		// onPageEnd calls in onResume and onPause.
		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.updateOnlineConfig(context);
		MobclickAgent.setCatchUncaughtExceptions(false);

		// 添加当前Activity
		ActivityStack.add(pageName, this);

		// Started before the views are built, on its own thread, so onCreate does not wait for it.
		new Thread(new ChannelCodeTask(this)).start();

		initViews();
	}

	/**
	 * 获取渠道号id
	 * 
	 * @return
	 */
	public static String getChannelCode(Context context) {
		String channelCode = getMetaData(context, "UMENG_CHANNEL");
		// Falls back to a fixed default code when the manifest meta-data has no UMENG_CHANNEL
		// entry or cannot be read.
		return channelCode == null ? "57" : channelCode;
	}

	/**
	 * 获取渠道源
	 * 
	 * @param context
	 * @param metaKey
	 * @return
	 */
	private static String getMetaData(Context context, String metaKey) {
		// Any failure, including an application with no meta-data bundle (metaData null), is
		// caught and returns null; non-string values come back through toString.
		try {
			Object value = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA).metaData
					.get(metaKey);
			if (value != null) {
				return value.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		scrollLayout = (MyScrollLayout) findViewById(R.id.scrollLayout);
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.scroll_point_layout);

		pageCount = scrollLayout.getChildCount();
		// Requires the point layout to hold an ImageView child for each scroll page, in the same
		// order.
		pointImages = new ImageView[pageCount];

		for (int i = 0; i < pageCount; i++) {
			pointImages[i] = (ImageView) linearLayout.getChildAt(i);
			pointImages[i].setEnabled(true);
			pointImages[i].setOnClickListener(this);
			pointImages[i].setTag(i);
		}

		currentPage = 0;
		// Disabled marks the current page; every other point starts enabled.
		pointImages[currentPage].setEnabled(false);
		scrollLayout.SetOnViewChangeListener(this);

		loginButton = (Button) findViewById(R.id.welcome_btn_login);
		registerButton = (Button) findViewById(R.id.welcome_btn_register);
		loginButton.setOnClickListener(InitialActivity.this);
		registerButton.setOnClickListener(InitialActivity.this);

	}

	/**
	 * 改变页码
	 */
	@Override
	public void OnViewChange(int viewIndex) {
		// Out-of-range indexes are ignored, so pointImages is never indexed past pageCount - 1.
		if (viewIndex < 0 || viewIndex > pageCount - 1) {
			return;
		}

		// Example: moving from page 0 to 2 re-enables point 0, disables point 2 and sets
		// currentPage to 2; reporting the same page again changes nothing.
		if (currentPage != viewIndex) {
			pointImages[currentPage].setEnabled(true);
			pointImages[viewIndex].setEnabled(false);
			currentPage = viewIndex;
		}
	}

	/**
	 * 绑定点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.welcome_btn_register:
			startActivity(new Intent(
					context,
					com.evriza.www.activity.start.RegisterOneActivity.class)); // 跳转注册页面
			break;

		case R.id.welcome_btn_login:
			startActivity(new Intent(
					context,
					com.evriza.www.activity.start.LoginActivity.class)); // 跳转登录页面
			break;
		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Ends the named page timing started by onPageStart in onResume.
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}

}
