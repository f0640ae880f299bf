/*
 * Runs the main hall screen: a left SlidingMenu whose rows swap tagged fragments in the
 * LinearFragment container, above a profile header with nickname, number, portrait and call state.
 * onCreate builds every fragment once, wires listeners and dialogs, and registers a receiver that
 * can trigger a profile reload. Each resume starts MeterCenterLoadTask, and refreshSlidingMenu
 * maps cstate values 1 to 5 onto status text, toggle icons and TextColorService. A toggle tap sets
 * the status text to 等待中 and starts a background task, and further taps are refused until that
 * text is replaced. The static slidingMenu and fragmentManager let static helpers reach the latest
 * instance.
 */
package com.evriza.www.activity.hall;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evriza.www.activity.MoreActivity;
import com.evriza.www.activity.SystemMessageActivity;
import com.evriza.www.activity.callmefriend.FriendMyActivity;
import com.evriza.www.activity.giftexch.GiftStaggeredFrag;
import com.evriza.www.entity.Constants;
import com.evriza.www.entity.UserSummary;
import com.evriza.www.fragment.PersonPayFragment;
import com.evriza.www.person.activity.PersonActivity;
import com.evriza.www.service.TextColorService;
import com.evriza.www.shake.ShakeDetector;
import com.evriza.www.util.ActivityStack;
import com.evriza.www.util.AsyncImageLoader;
import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.squareup.picasso.Picasso;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/*
 * 
 * 大厅Activity
 * 
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {
	/**
	 * Static so that ShowSlidingMenu and the static helpers can reach it without an instance. It
	 * holds the menu of the most recently created MainActivity.
	 */
	static SlidingMenu slidingMenu;//滑动菜单
	private LinearLayout fragmentContainer;
	// 主界面的Fragment
	private static FragmentManager fragmentManager;
	/**
	 * Each fragment is created once in onCreate and reused. It is added under a fixed tag the
	 * first time it is shown, and after that it is only shown or hidden.
	 */
	private CallMe callMeFragment;
	private MoreActivity moreFragment;

	private PersonActivity personFragment;
	private PersonPayFragment personMoneyFragment;

	private FriendMyActivity friendFragment;
	private SystemMessageActivity systemMessageFragment;

	private GiftStaggeredFrag giftExchangeFragment;

	// 滑动菜单的布局
	private RelativeLayout personInfoLayout;
	private LinearLayout hallLayout;
	private ImageView hallImage;
	private TextView hallText;

	private LinearLayout voiceShowLayout;
	private ImageView voiceShowImage;
	private TextView voiceShowText;

	private LinearLayout friendLayout;
	private ImageView friendImage;
	private TextView friendText;

	private LinearLayout giftExchangeLayout;
	private ImageView giftExchangeImage;
	private TextView giftExchangeText;

	private LinearLayout payLayout;
	private ImageView payImage;
	private TextView payText;

	private LinearLayout systemMessageLayout;
	private ImageView systemMessageImage;
	private TextView systemMessageText;

	private LinearLayout moreLayout;
	private ImageView moreImage;
	private TextView moreText;

	private TextView nickText;// 昵称
	private TextView numText;// 用户码
	private ImageView portraitImage;// 个人中心的头像
	/**
	 * Package-private so that DischargeReceiver can recolour it. Its text 等待中 also marks a toggle
	 * request in progress, which onClick checks.
	 */
	TextView stateText;
	ImageView selectImage;// 状态选择列表
	/**
	 * 摇一摇布局
	 */
	private RelativeLayout shakeLayout;

	/**
	 * Needs onCreate to have run first. Before that, slidingMenu is null and this call throws
	 * NullPointerException.
	 */
	public static void ShowSlidingMenu() {
		slidingMenu.showMenu();
	}

	ImageView dischargeImage;// 放电图标
	ImageView disturbImage;// 防打扰图标
	private ImageView systemSelectImage;

	/** 更新防打扰状态 */
	private void updateDisturbState(final int i) {
		// i is handed to DisturbRunnable on a new thread. onClick passes 0 to turn do-not-disturb
		// on and 1 to turn it off.
		new Thread(new DisturbRunnable(MainActivity.this, i)).start();
	}

	/** 更新放电状态 */
	private void updateDischargeState(final int i) {
		// onClick passes 0 to switch discharge on from states 1, 3, 4 or 5, and 1 to switch it off
		// from state 2.
		new Thread(new DischargeTask(MainActivity.this, i)).start();
	}

	void checkUpgrade(String versionName, String channel) {
		new Thread(new UpgradeRunnable(MainActivity.this, versionName, channel)).start();
	}

	// 获取用户个人信息的变量
	/** 自身用户信息 */
	public UserSummary userInfo;
	/** 个人中心接口返回的用户信息 */
	public UserSummary centerUserInfo;
	/**
	 * Numeric form of userInfo.getCstate(). As labelled in refreshSlidingMenu, 1 is hot chat, 2
	 * discharging, 3 do-not-disturb, 4 outside call hours and 5 idle.
	 */
	private int callState;// 通话状态
	/**
	 * Read only once, as the callStates argument when the person fragment is first added.
	 */
	private int callStates;// 点击个人中心的头像传递给个人中心的状态
	/**
	 * Only the newest load is tracked. refreshUserInfo replaces it, and onStop cancels and clears
	 * it.
	 */
	private MeterCenterLoadTask meterCenterLoadTask;

	Context context;
	/**
	 * Default icons for the menu rows. setSlidingMenuItem resets row i to the icon at index i, so
	 * this array must follow the same order as textViews and imageViews.
	 */
	private TypedArray slidingIcons;
	/**
	 * Row order is 0 hall, 1 voice show, 2 friend, 3 pay, 4 system message, 5 more, 6 gift
	 * exchange. The cases in setSlidingMenuItem and onClick depend on this order.
	 */
	private List<TextView> textViews;
	private List<ImageView> imageViews;

	// 新手指导
	Dialog dischargeDialog;// 通话状态的dialog窗口
	private TextView jumpText;
	/**
	 * Read from the intent extra is_userGuide. A missing extra gives 0, which shows the guide
	 * dialog.
	 */
	private int userGuideFlag = 0;// 0是第一次

	Dialog scoreDialog;// 初次登陆获得金币的dialog窗口
	private ImageView getScoreImage;

	/**
	 * Registered in onCreate for com.checkUser.service and unregistered in onDestroy.
	 */
	public UserCheckReceiver downReceiver;// 广播接收器
	SharedPreferences preferences;

	// 退出
	boolean exitPressed = false;
	/**
	 * One timer for the whole activity. Each first back press schedules an ExitTimerTask on it to
	 * run 2000 ms later.
	 */
	private Timer exitTimer = null;
	private TimerTask exitTask = null;
	// 摇一摇
	ShakeDetector shakeDetector;// 摇一摇监听

	// 变色
	boolean dischargeFlag = false;// 是否开启服务开关
	boolean disturbFlag = false;
	String upgradeLevel;

	Intent serviceIntent;// 服务
	IntentFilter dischargeFilter;// 广播过滤器
	DischargeReceiver dischargeReceiver;// 放电变色的接收器，只注册一次，onDestroy时注销

	private final int defaultState = 2;
	private final String TAG = "MainActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);

		context = this;
		// Stored under the key MainActivity. onBackPressed later asks ActivityStack to finish all
		// activities.
		ActivityStack.add("MainActivity", this);
		preferences = getSharedPreferences("MY_DATA", Activity.MODE_PRIVATE);
		downReceiver = new UserCheckReceiver(this);

		// UserCheckReceiver reacts to this action only when the extra downUser is 2 and no profile
		// has been loaded yet.
		IntentFilter downFilter = new IntentFilter("com.checkUser.service");
		registerReceiver(downReceiver, downFilter);
		// Must exist before the first back press, because onBackPressed schedules on it without a
		// null check.
		exitTimer = new Timer();

		// 配置sliding menu
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMode(SlidingMenu.LEFT);
		// TOUCHMODE_MARGIN opens the menu only by a swipe from the screen edge, so swipes inside
		// the content are left to the fragments.
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		slidingMenu.setMenu(R.layout.slidingmenu_list);
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		// Attaching puts the menu layout into this activity's view tree. That is why the
		// findViewById calls below can find menu views such as sliding_user_nick.
		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);

		// 初始化所有的Fragment,便于直接使用hide方法隐藏
		fragmentManager = getSupportFragmentManager();
		callMeFragment = new CallMe();
		moreFragment = new MoreActivity();
		personFragment = new PersonActivity();
		personMoneyFragment = new PersonPayFragment();
		friendFragment = new FriendMyActivity();
		systemMessageFragment = new SystemMessageActivity();
		giftExchangeFragment = new GiftStaggeredFrag();

		nickText = (TextView) findViewById(R.id.sliding_user_nick);
		numText = (TextView) findViewById(R.id.sliding_user_num);
		portraitImage = (ImageView) findViewById(R.id.img_sliding_portrait);
		dischargeImage = (ImageView) findViewById(R.id.iv_discharge);
		disturbImage = (ImageView) findViewById(R.id.iv_disturb);
		systemSelectImage = (ImageView) findViewById(R.id.iv_sys_select);
		selectImage = (ImageView) findViewById(R.id.iv_select);
		// The status selection list starts hidden.
		selectImage.setVisibility(View.GONE);

		shakeLayout = (RelativeLayout) findViewById(R.id.shakeLayout);
		
		// Detection is stopped in onActivityResult for request code 1.
		shakeDetector = new ShakeDetector(context);
		shakeDetector.setOnShakeListener(new ShakeListener(this));

		fragmentContainer = (LinearLayout) findViewById(R.id.LinearFragment);
		personInfoLayout = (RelativeLayout) findViewById(R.id.rl_sliding_person_info);
		// portraitView and personInfoRoot refer to the same views as portraitImage and
		// personInfoLayout.
		portraitView = (ImageView) findViewById(R.id.img_sliding_portrait);
		stateText = (TextView) findViewById(R.id.sliding_user_state);
		personInfoRoot = (RelativeLayout) findViewById(R.id.rl_sliding_person_info);
		hallLayout = (LinearLayout) findViewById(R.id.linear_hall);
		hallImage = (ImageView) findViewById(R.id.img_sliding_hall);
		hallText = (TextView) findViewById(R.id.tx_sliding_hall);
		voiceShowLayout = (LinearLayout) findViewById(R.id.linear_voiceShow);
		voiceShowImage = (ImageView) findViewById(R.id.img_sliding_voiceShow);
		voiceShowText = (TextView) findViewById(R.id.tx_sliding_voiceShow);
		friendLayout = (LinearLayout) findViewById(R.id.linear_friend);
		friendImage = (ImageView) findViewById(R.id.img_sliding_friend);
		friendText = (TextView) findViewById(R.id.tx_sliding_friend);
		giftExchangeLayout = (LinearLayout) findViewById(R.id.linear_giftExchange);
		giftExchangeImage = (ImageView) findViewById(R.id.img_sliding_giftExchange);
		giftExchangeText = (TextView) findViewById(R.id.tx_sliding_giftExchange);
		payLayout = (LinearLayout) findViewById(R.id.linear_pay);
		payImage = (ImageView) findViewById(R.id.img_sliding_pay);
		payText = (TextView) findViewById(R.id.tx_sliding_pay);
		systemMessageLayout = (LinearLayout) findViewById(R.id.linear_systemMessage);
		systemMessageImage = (ImageView) findViewById(R.id.img_sliding_systemMessage);
		systemMessageText = (TextView) findViewById(R.id.tx_sliding_systemMessage);
		moreLayout = (LinearLayout) findViewById(R.id.linear_more);
		moreImage = (ImageView) findViewById(R.id.img_sliding_more);
		moreText = (TextView) findViewById(R.id.tx_sliding_more);

		slidingIcons = context.getResources().obtainTypedArray(R.array.sliding_list_icon);
		textViews = new ArrayList<>();
		textViews.add(hallText);
		textViews.add(voiceShowText);
		textViews.add(friendText);
		textViews.add(payText);
		textViews.add(systemMessageText);
		textViews.add(moreText);
		textViews.add(giftExchangeText);

		imageViews = new ArrayList<>();
		imageViews.add(hallImage);
		imageViews.add(voiceShowImage);
		imageViews.add(friendImage);
		imageViews.add(payImage);
		imageViews.add(systemMessageImage);
		imageViews.add(moreImage);
		imageViews.add(giftExchangeImage);

		dischargeImage.setOnClickListener(this);
		disturbImage.setOnClickListener(this);
		personInfoLayout.setOnClickListener(this);
		hallLayout.setOnClickListener(this);
		voiceShowLayout.setOnClickListener(this);
		friendLayout.setOnClickListener(this);
		giftExchangeLayout.setOnClickListener(this);
		payLayout.setOnClickListener(this);
		systemMessageLayout.setOnClickListener(this);
		moreLayout.setOnClickListener(this);
		/** 开始显示大厅 */
		showHallFragment();

		// 初次登陆获取通话积分
		LayoutInflater scoreInflater = LayoutInflater.from(this);
		// Built now but shown only from onActivityResult, and only when Constants.loginScore
		// parses to a value above 0.
		View scoreView = scoreInflater.inflate(R.layout.first_login_get_score, null);
		scoreDialog = new Dialog(context, R.style.DialogStyle);
		scoreDialog.setContentView(scoreView);

		getScoreImage = (ImageView) scoreView.findViewById(R.id.img_getScore);
		getScoreImage.setOnClickListener(new DismissClickListener(this));

		// 通话状态
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View guideView = layoutInflater.inflate(R.layout.init_discharge, null);
		jumpText = (TextView) guideView.findViewById(R.id.tv_jump);
		dischargeDialog = new Dialog(context, R.style.MyDialogStyle);
		dischargeDialog.setContentView(guideView);

		// Closing the guide is left to GuideClickListener. The dialog is dismissed again in
		// onActivityResult.
		jumpText.setOnClickListener(new GuideClickListener(this));
		userGuideFlag = getIntent().getIntExtra("is_userGuide", 0);
		// Any value other than 0 in is_userGuide skips the guide dialog.
		if (userGuideFlag == 0) {
			dischargeDialog.show();// 指导图显示
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Starts a fresh profile load on every resume, so the header is reloaded each time the
		// screen returns.
		refreshUserInfo();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// cancel(true) may interrupt the running task. Clearing the field means a second onStop
		// does nothing.
		if (meterCenterLoadTask != null) {
			meterCenterLoadTask.cancel(true);
			meterCenterLoadTask = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each unregister matches a registration. The discharge receiver is checked for null
		// because it is registered only once cstate 2 has been seen, and unregistering a receiver
		// that was never registered throws IllegalArgumentException.
		unregisterReceiver(downReceiver);
		if (dischargeReceiver != null)
			unregisterReceiver(dischargeReceiver);
		stopService(new Intent(context, TextColorService.class));
	}

	// 获取个人信息
	final void refreshUserInfo() {
		// The field is overwritten without cancelling an earlier task, so onStop reaches only the
		// newest one.
		meterCenterLoadTask = new MeterCenterLoadTask(this);
		meterCenterLoadTask.execute();
	}

	/**
	 * 放电变色的接收器，只注册一次
	 */
	final void registerDischargeReceiver() {
		// The null check means repeated refreshes in state 2 register only once. dischargeFilter
		// must already be set, which refreshSlidingMenu does before it calls this.
		if (dischargeReceiver == null) {
			dischargeReceiver = new DischargeReceiver(this);
			context.registerReceiver(dischargeReceiver, dischargeFilter);
		}
	}

	/**
	 * 刷新侧滑栏
	 */
	protected final void refreshSlidingMenu() {
		// serviceIntent and dischargeFilter are created lazily, before any state case below needs
		// them.
		if (serviceIntent == null)
			serviceIntent = new Intent(context, TextColorService.class);
		if (dischargeFilter == null)
			dischargeFilter = new IntentFilter();
		dischargeFilter.addAction("android.intent.action.discharge");

		try {
			if (this.userInfo != null) {
				// A null or empty image path leaves the current portrait unchanged.
				if (this.userInfo.getImg() != null && !"".equals(this.userInfo.getImg())) {
					String img = this.userInfo.getImg();
					// A path starting with /storage is loaded as a local file through Picasso. Any
					// other path goes to AsyncImageLoader.
					if (!img.startsWith("/storage")) {
						AsyncImageLoader.getInstance().requestBitmap(img, portraitImage);
					} else {// 本地图片
						Picasso.with(context).load(new File(img)).into(portraitImage);
					}
				}
				// A scount of "0" hides systemSelectImage, and any other value shows it. A null
				// scount throws, and the catch below then ends the refresh with the remaining
				// views untouched.
				if (this.userInfo.getScount().equals("0"))
					systemSelectImage.setVisibility(View.GONE);
				else
					systemSelectImage.setVisibility(View.VISIBLE);
				nickText.setText(this.userInfo.getNick());
				numText.setText(this.userInfo.getNum());

				// A non-numeric cstate makes Integer.valueOf throw NumberFormatException, which
				// the empty catch absorbs. A value outside 1 to 5 matches no case and changes
				// nothing.
				callState = Integer.valueOf(this.userInfo.getCstate());
				switch (callState) {
				case 1:
					/** 热聊 */
					stopService(serviceIntent);
					stateText.setText("热聊中");
					stateText.setTextColor(getResources().getColor(R.color.sliding_textColor));
					disturbImage.setImageResource(R.drawable.no_cancall);
					dischargeImage.setImageResource(R.drawable.no_discharge);
					break;
				case 2:
					/** 放电中 */
					dischargeFlag = true;
					stateText.setText("放电中");
					registerDischargeReceiver();
					startService(serviceIntent);
					dischargeImage.setImageResource(R.drawable.discharging);
					disturbImage.setImageResource(R.drawable.no_cancall);
					break;
				case 3:
					/** 防打扰中 */
					disturbFlag = true;
					stopService(serviceIntent);
					stateText.setTextColor(getResources().getColor(R.color.sliding_textColor));
					stateText.setText("免打扰中");
					disturbImage.setImageResource(R.drawable.cancall);
					dischargeImage.setImageResource(R.drawable.no_discharge);
					break;
				case 4:
					/** 非通话时段 */
					stopService(serviceIntent);
					stateText.setTextColor(getResources().getColor(R.color.sliding_textColor));
					stateText.setText("非通话时段");
					disturbImage.setImageResource(R.drawable.no_cancall);
					dischargeImage.setImageResource(R.drawable.no_discharge);
					break;
				case 5:
					/** 空闲中 */
					stopService(serviceIntent);
					stateText.setTextColor(getResources().getColor(R.color.sliding_textColor));
					stateText.setText("空闲中");
					disturbImage.setImageResource(R.drawable.no_cancall);
					dischargeImage.setImageResource(R.drawable.no_discharge);
					break;
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 下载更新
	 * 
	 * @param url
	 */
	protected final void downloadUpdate(String url) {

		final ProgressDialog progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMessage("正在下载更新");
		// The back key can dismiss the dialog, but a touch outside it cannot.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();

		new ApkDownloadThread(this, url, progressDialog).start();
	}

	/**
	 * These are field initialisers, so each handler exists and holds this activity before onCreate
	 * runs.
	 */
	Handler callStateHandler = new CallStateHandler(this);
	protected Handler userInfoHandler = new UserInfoHandler(this);
	Handler versionHandler = new VersionCheckHandler(this);
	Handler downloadHandler = new DownloadFailHandler(this);

	/** 两次返回退出程序 */
	@Override
	public void onBackPressed() {
		// The first press sets exitPressed, shows a hint and schedules ExitTimerTask to run 2000
		// ms later. Any press while exitPressed is still true calls
		// ActivityStack.finishAllActivity.
		if (exitPressed) {
			ActivityStack.finishAllActivity();
		} else {
			exitPressed = true;
			ToastUtil.showToast(this, "再按一次退出本程序");
			exitTask = new ExitTimerTask(this);
			exitTimer.schedule(exitTask, 2000);
		}
	}

	private ImageView portraitView;
	private RelativeLayout personInfoRoot;

	/**
	 * 设置选中的tab
	 * 
	 * @param position
	 */
	public void setSlidingMenuItem(List<TextView> items, List<ImageView> images, int position) {
		// toggle closes the menu when it is open, so picking a row also hides the menu. If the
		// menu is closed, toggle opens it.
		slidingMenu.toggle();

		// Resets every row to white text and its default icon. images must have at least as many
		// entries as items.
		for (int i = 0; i < items.size(); i++) {
			items.get(i).setTextColor(Color.WHITE);
			images.get(i).setImageResource(slidingIcons.getResourceId(i, 0));
		}
		// Position -1, used for the person center, highlights no row, and the switch below matches
		// nothing either. For example, position 2 gives row 2 the highlight colour and
		// sliding_myfriend_press.
		if (position >= 0) {
			items.get(position).setTextColor(getResources().getColor(R.color.sliding_item_textcolor));
		}
		switch (position) {
		case 0:
			images.get(position).setImageResource(R.drawable.sliding_hall_press);
			break;
		case 1:
			images.get(position).setImageResource(R.drawable.sliding_voiceshow_press);
			break;
		case 2:
			images.get(position).setImageResource(R.drawable.sliding_myfriend_press);
			break;
		case 3:
			images.get(position).setImageResource(R.drawable.sliding_quickpay_press);
			break;
		case 4:
			images.get(position).setImageResource(R.drawable.sliding_system_msg_press);
			break;
		case 5:
			images.get(position).setImageResource(R.drawable.sliding_more_press);
			break;
		case 6:
			images.get(position).setImageResource(R.drawable.sliding_giftexchange_press);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Arguments are set only when the person fragment is first added. Later changes to
		// userInfo or callStates do not reach a fragment that already exists.
		case R.id.rl_sliding_person_info:// 个人中心
			hideAllFragments();

			Bundle arguments = new Bundle();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			if (fragmentManager.findFragmentByTag("personFragment") != null)
				transaction.show(personFragment);
			else {
				arguments.putInt("callStates", callStates);
				arguments.putSerializable("detailUser", userInfo);
				personFragment.setArguments(arguments);
				transaction.add(R.id.LinearFragment, personFragment, "personFragment");
			}
			transaction.commit();

			setSlidingMenuItem(textViews, imageViews, -1);

			break;
		case R.id.iv_discharge:// 放电开关
			stateText.setTextColor(getResources().getColor(R.color.sliding_textColor));

			if (userInfo == null) {
				ToastUtil.showToast(this, "未获取到个人中心的信息，暂不能进行相关操作");
				return;
			}

			// Throws NumberFormatException if cstate is not numeric.
			callState = Integer.valueOf(userInfo.getCstate());
			// 等待中 is set below when a request starts. While it is still showing, further taps only
			// show a toast.
			if (stateText.getText().equals("等待中")) {
				ToastUtil.showToast(this, "(*>﹏<*)我知道啦，不要过快点我啦~~");
				return;
			}

			// Example: in cstate 3 (do-not-disturb), tapping discharge sends 0 to switch discharge
			// on. In cstate 2, it sends 1 to switch it off.
			if (callState == 1 || callState == 3 || callState == 4 || callState == 5) {// 热聊、防打扰、空闲中、非通话时段开放电
				stateText.setText("等待中");
				updateDischargeState(0);
			}
			if (callState == 2)// 放电中关放电
			{
				stateText.setText("等待中");
				updateDischargeState(1);
			}

			break;
		case R.id.iv_disturb:// 防打扰开关
			stateText.setTextColor(getResources().getColor(R.color.sliding_textColor));
			if (userInfo == null) {
				ToastUtil.showToast(this, "未获取到个人中心的信息，暂不能进行相关操作");
				return;
			}

			callState = Integer.valueOf(userInfo.getCstate());
			if (stateText.getText().equals("等待中")) {
				ToastUtil.showToast(this, "(*>﹏<*)我知道啦，不要过快点我啦~~");
				return;
			}

			// Example: in cstate 2, tapping the disturb icon sends 0 to turn do-not-disturb on.
			// Only cstate 3 sends 1.
			if (callState == 1 || callState == 2 || callState == 4 || callState == 5) {// 热聊、放电中、空闲中、非通话时段开防打扰
				stateText.setText("等待中");
				updateDisturbState(0);
			}
			if (callState == 3)// 防打扰中关防打扰
			{
				stateText.setText("等待中");
				updateDisturbState(1);
			}

			break;

		case R.id.linear_hall:// 大厅
			hideAllFragments();
			showHallFragment();
			setSlidingMenuItem(textViews, imageViews, 0);
			break;
		case R.id.linear_voiceShow:// 声秀
			// Hides every fragment and highlights row 1 but adds no fragment, so the container
			// shows nothing.
			hideAllFragments();
			setSlidingMenuItem(textViews, imageViews, 1);
			break;
		case R.id.linear_friend:// 我的好友

			hideAllFragments();

			// Reuses the transaction variable declared in the person center case. Each case starts
			// its own transaction.
			transaction = fragmentManager.beginTransaction();
			if (fragmentManager.findFragmentByTag("friendMyFragment") != null)
				transaction.show(friendFragment);
			else
				transaction.add(R.id.LinearFragment, friendFragment, "friendMyFragment");
			transaction.commit();

			setSlidingMenuItem(textViews, imageViews, 2);
			break;
		case R.id.linear_pay:// 快速充值
			hideAllFragments();
			showPersonMoneyFragment();
			setSlidingMenuItem(textViews, imageViews, 3);
			break;

		case R.id.linear_systemMessage:// 系统消息
			hideAllFragments();
			showSystemMessageFragment();
			setSlidingMenuItem(textViews, imageViews, 4);
			break;

		case R.id.linear_more:// 更多

			hideAllFragments();
			arguments = new Bundle();
			transaction = fragmentManager.beginTransaction();
			// haveNewVersion is copied from newVersionFlag only at the first add. Later changes to
			// the flag do not reach the existing More fragment.
			if (fragmentManager.findFragmentByTag("moreFragment") != null)
				transaction.show(moreFragment);
			else {
				arguments.putBoolean("haveNewVersion", newVersionFlag);
				moreFragment.setArguments(arguments);
				transaction.add(R.id.LinearFragment, moreFragment, "moreFragment");
			}

			transaction.commit();
			setSlidingMenuItem(textViews, imageViews, 5);
			break;
		case R.id.linear_giftExchange:// 积分兑换
			hideAllFragments();
			arguments = new Bundle();
			transaction = fragmentManager.beginTransaction();
			if (fragmentManager.findFragmentByTag("giftExchangeFragment") != null)
				transaction.show(giftExchangeFragment);
			else {
				// personScore is passed only when a profile is loaded. Integer.parseInt throws
				// NumberFormatException on a non-numeric score.
				if (userInfo != null)
					arguments.putInt("personScore", Integer.parseInt(userInfo.getScore()));
				giftExchangeFragment.setArguments(arguments);
				transaction.add(R.id.LinearFragment, giftExchangeFragment, "giftExchangeFragment");
			}
			transaction.commit();
			setSlidingMenuItem(textViews, imageViews, 6);
			break;
		default:
			break;
		}
	}

	/**
	 * 开始显示大厅
	 */
	private void showHallFragment() {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// Checking the tag first keeps the hall fragment from being added a second time. A repeat
		// visit only shows it.
		if (fragmentManager.findFragmentByTag("callMeFragment") != null) {
			transaction.show(callMeFragment);
		} else {
			transaction.add(R.id.LinearFragment, callMeFragment, "callMeFragment");
		}
		transaction.commit();
	}

	/**
	 * 显示消息
	 */
	public void showSystemMessageFragment() {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if (fragmentManager.findFragmentByTag("systemMessageFragment") != null) {
			transaction.show(systemMessageFragment);
		} else {

			transaction.add(R.id.LinearFragment, systemMessageFragment, "systemMessageFragment");
		}
		transaction.commit();
	}

	/**
	 * 显示付款 
	 */
	public void showPersonMoneyFragment() {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if (fragmentManager.findFragmentByTag("personMoneyFragment") != null) {
			transaction.show(personMoneyFragment);
		} else {
			transaction.add(R.id.LinearFragment, personMoneyFragment, "personMoneyFragment");
		}
		transaction.commit();
	}

	/**
	 * Read only when the More fragment is first added.
	 */
	Boolean newVersionFlag = false;

	// 下载apk
	public static File getFileFromServer(String path, ProgressDialog progressDialog) throws IOException {
		// 如果相等的话表示当前的sdcard挂载在手机上并且是可用的
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			URL url = new URL(path);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5 * 1000);
			// 获取到文件的大小
			progressDialog.setMax(conn.getContentLength());
			InputStream is = conn.getInputStream();
			File file = new File(Environment.getExternalStorageDirectory(), "updata.apk");
			FileOutputStream fos = new FileOutputStream(file);
			BufferedInputStream bis = new BufferedInputStream(is);
			byte[] buffer = new byte[1024];
			int len;
			int total = 0;
			// Copies up to 1024 bytes per read and keeps a running byte count. For example, after
			// three full reads the progress is 3072.
			while ((len = bis.read(buffer)) != -1) {
				fos.write(buffer, 0, len);
				total += len;
				// 获取当前下载量
				progressDialog.setProgress(total);
			}
			fos.close();
			bis.close();
			is.close();
			return file;
		} else {
			return null;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 closes the guide dialog, shows the score dialog if Constants.loginScore
		// parses above 0, stops shake detection and opens the menu.
		if (requestCode == 1) {
			dischargeDialog.dismiss();
			if (Integer.parseInt(Constants.loginScore) > 0)
				scoreDialog.show();
			shakeDetector.stop();
			MainActivity.ShowSlidingMenu();
			if (resultCode == 1) {
				/** 摇动手机后更新放电图标 */
				switch (data.getExtras().getInt("setVisible_shakeLayout")) {
				case 2:
					/** 放电中图标 */
					dischargeImage.setImageResource(R.drawable.discharging);
					break;
				case 3:
					/** 停止放电图标 */
					dischargeImage.setImageResource(R.drawable.no_discharge);
					break;
				default:
					break;
				}
			}
		}
	}

	// 隐藏所有的Fragment,避免fragment混乱
	public static void hideAllFragments() {
		// support-v4 r7 has no getFragments(): the fragments are found by the tags they are added with
		List<Fragment> fragments = new ArrayList<Fragment>();
		// Each fixed tag is looked up, and fragments not yet added are skipped. A fragment added
		// under a tag missing from this list would stay visible under the next one.
		for (String tag : new String[] { "callMeFragment", "personFragment", "friendMyFragment", "moreFragment",
				"giftExchangeFragment", "systemMessageFragment", "personMoneyFragment" }) {
			if (fragmentManager.findFragmentByTag(tag) != null) {
				fragments.add(fragmentManager.findFragmentByTag(tag));
			}
		}

		// Each hide runs in its own transaction.
		for (Fragment fragment : fragments) {
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.hide(fragment);
			transaction.commit();
		}
	}

	/**
	 * 提示更新
	 */
	public void showUpgradeDialog(String url, String upgradeContent) {
		// Uses a neutral button to upgrade from url and a negative button to postpone. Dismissing
		// the dialog any other way triggers neither listener.
		new AlertDialog.Builder(context).setTitle(context.getString(R.string.upgrade_Reminder)).setMessage(upgradeContent)
				.setNeutralButton(context.getString(R.string.upgrade_Now), new UpgradeNowClickListener(this, url))
				.setNegativeButton(context.getString(R.string.upgrade_Later), new ExitClickListener(this)).show();
	}

	/**
	 * Holds a strong reference to the activity. It is registered at most once, by
	 * registerDischargeReceiver, and unregistered in onDestroy.
	 */
	public static class DischargeReceiver extends BroadcastReceiver {
	    final MainActivity activity;

	    public DischargeReceiver(MainActivity activity) {
	        this.activity = activity;
	    }

	    @Override
	    public void onReceive(Context context, Intent intent) {

	        // Successive values of the extra i alternate between even and odd. Even makes the
	        // status text transparent and odd restores its colour, so the text blinks. A missing i
	        // key reads as 0 and gives transparent.
	        if(intent.getExtras().getInt("i")%2==0)/**透明*/
	        	activity.stateText.setTextColor(Color.TRANSPARENT);
	        else
	        activity.stateText.setTextColor(activity.getResources().getColor(R.color.sliding_textColor));
	    }
	
	}

	/**
	 * 接收检测是否下载用户信息的广播
	 */
	public static class UserCheckReceiver extends BroadcastReceiver {
	    /**
	     * Holds a strong reference to the activity for as long as the receiver stays registered,
	     * which is from onCreate to onDestroy.
	     */
	    final MainActivity activity;

	    public UserCheckReceiver(MainActivity activity) {
	        this.activity = activity;
	    }

	    @Override
	    public void onReceive(Context context, Intent intent) {
	        Log.i("DownReceiver", "Receiver Down  +++++++++++" + intent.getIntExtra("downUser", 0));
	        // Reloads only when downUser is 2 and no profile has been loaded. Once userInfo is
	        // set, later broadcasts do nothing.
	        if (intent.getIntExtra("downUser", 0) == 2 && activity.userInfo == null) {
	            Log.i("DownReceiver", "Receiver Down");
	            activity.refreshUserInfo();
	        }
	    }
	
	}
}
