/*
 * onCreate builds two pieces of UI: a popup holding the recipient row, the message input and a
 * send button, and a centered Dialog showing the chosen gift's name and price with confirm and
 * cancel rows. Tapping send fills in and shows the dialog; confirming shows the loading layout and
 * starts a SendGiftTask. SendGiftListTask loads the gift list, and pull gestures post delayed
 * refresh or load-more runnables. These helpers, the grid click listener and SendGiftHandler all
 * receive this activity and share its package-visible fields, such as gifts, page, selectedIndex,
 * loading and popupWindow.
 */
package com.evriza.www.activity.callmefriend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evriza.www.adapter.SendGiftAdapter;
import com.evriza.www.entity.GiftRecord;
import com.evriza.www.view.OnFooterRefreshListener;
import com.evriza.www.view.OnHeaderRefreshListener;
import com.evriza.www.view.PullToRefreshView;
import com.evriza.yy.R;

import java.util.ArrayList;
import java.util.List;
import com.umeng.analytics.MobclickAgent;

/**
 * 赠送礼物界面
 * Lists gifts in a grid, lets the user pick one, write a message, confirm in a dialog and send
 * it to "key_tnum".
 */
public class SendGiftActivity extends  Activity implements View.OnClickListener,OnHeaderRefreshListener,OnFooterRefreshListener{
	
	/**
	 * 返回按钮
	 */
	private Button backButton;
	
	PullToRefreshView refreshView;
	
	String targetNum;
	
	private GridView gridView;
	
	List<GiftRecord> gifts;
	
	Context context;
	
	SendGiftAdapter adapter;
	
	LinearLayout loadingLayout;
	
	/**
	 * 当前选中项
	 */
	int selectedIndex;
	
	/**
	 * 赠送礼物选项
	 */
	private View popupContentView;
	
	private View dialogContentView;
	
	PopupWindow popupWindow;
	
	private PopupWindow dialogPopup;
	
	private LinearLayout  sureLayout;
	
	private LinearLayout cancelLayout;
	
	TextView targetNameView;
	
	/**
	 * 赠言输入框
	 */
	EditText messageInput;
	
	private TextView giftNameView;
	
	private TextView giftPriceView;
	
	
	private RelativeLayout targetRowLayout;
	
	private Dialog dialog;
	
	/**
	 * This flag is shared with the helper classes; this class only initialises it to false.
	 */
	boolean loading=false;
	
	/**
	 * 页码
	 */
	int page=1;
	
	/**
	 * 统计用的页面名称
	 */
	private final String pageName="SendGiftActivity";
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// This case has no break. After starting SendGiftTask, it falls through to the cancel
		// case, so the confirm dialog is dismissed on both paths.
		case R.id.linear_sure:
			//点击了确定发送
			loadingLayout.setVisibility(View.VISIBLE);
			new SendGiftTask(this).execute();
		case R.id.linear_cancel:
			dialog.dismiss();
			break;
		// gifts must hold an entry at selectedIndex when the popup's send button is tapped.
		case R.id.btn_sure:
			//显示确定对话框
			giftNameView.setText(gifts.get(selectedIndex).getGiftname());
			giftPriceView.setText(gifts.get(selectedIndex).getPrice()+"考米币");
			dialog.show();
			break;
		case R.id.btn_return:
			finish();
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;
		this.setContentView(R.layout.send_gift);
		
		//初始化窗体
		LayoutInflater inflater=(LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		popupContentView=inflater.inflate(R.layout.pop_send_gift,null);
		// The popup spans the full width and wraps its height. Its content view also supplies the
		// recipient row, name view and message input below.
		popupWindow=new PopupWindow(popupContentView,LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
		popupWindow.update();
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		// An empty BitmapDrawable background is set because a PopupWindow relies on a background
		// to handle outside touches and the back key.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// The input method is required and the window resizes around it, so the message field
		// stays above the soft keyboard.
		popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		//初始化窗体控件
		targetRowLayout=(RelativeLayout) popupContentView.findViewById(R.id.rl_sendto);
		targetNameView=(TextView) popupContentView.findViewById(R.id.tv_send_to_obj);
		messageInput=(EditText) popupContentView.findViewById(R.id.et_sent_language);
		Button submitButton=(Button) popupContentView.findViewById(R.id.btn_sure);
		submitButton.setOnClickListener(this);
		
		
		// The dialog layout is inflated once and used as the Dialog's content. Its confirm and
		// cancel rows route to onClick.
		dialogContentView=LayoutInflater.from(context).inflate(R.layout.pop_send_gift_dialog, null);
		dialogPopup=new PopupWindow(dialogContentView,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		
		dialog=new Dialog(context,R.style.DialogStyle);
		dialog.setContentView(dialogContentView);
		
		//初始化控件
		giftNameView=(TextView) dialogContentView.findViewById(R.id.tv_gift_name);
		giftPriceView=(TextView) dialogContentView.findViewById(R.id.tv_gift_price);
		sureLayout=(LinearLayout) dialogContentView.findViewById(R.id.linear_sure);
		cancelLayout=(LinearLayout) dialogContentView.findViewById(R.id.linear_cancel);
		sureLayout.setOnClickListener(this);
		cancelLayout.setOnClickListener(this);
		
		//设置样式
		Window window = dialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();

		window.setGravity(Gravity.CENTER);

		// The dialog's width comes from the photo_dialog_width dimension, and its height wraps the
		// content.
		wl.width = (int) this.getResources().getDimension(R.dimen.photo_dialog_width);
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(wl);
		
		gifts=new ArrayList<GiftRecord>();
		
		Intent  intent=this.getIntent();
		// The recipient number comes from "key_tnum"; onCreate does not check it.
		targetNum=intent.getStringExtra("key_tnum");
		
		//初始化头部标题
		backButton=(Button) this.findViewById(R.id.btn_return);
		backButton.setBackgroundResource(R.drawable.start_back_bg);
		 TextView titleView=(TextView) this.findViewById(R.id.title_tx);
		titleView.setText("赠送礼物");
		
		refreshView=(PullToRefreshView) this.findViewById(R.id.main_pull_refresh_view);
		gridView=(GridView) this.findViewById(R.id.gridview);
		loadingLayout=(LinearLayout) this.findViewById(R.id.rl_loading_layout);
		
		adapter=new SendGiftAdapter(context);
		gridView.setAdapter(adapter);
		
		gridView.setOnItemClickListener(new GiftItemClickListener(this));
		
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		
		backButton.setOnClickListener(this);
		
		// The loading layout is shown before the first list request, which starts from page 1.
		loadingLayout.setVisibility(View.VISIBLE);
		new SendGiftListTask(this).execute();
	}
	
	
	protected Handler  handler=new  SendGiftHandler(this);

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// The refresh is posted on the refresh view, so it runs one second later on the main
		// thread.
		refreshView.postDelayed(new SendGiftRefreshRunnable(this), 1000);
	}


	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Loading more is posted with the same one-second delay.
		refreshView.postDelayed(new SendGiftLoadMoreRunnable(this), 1000);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}
	@Override
	public void onResume() {
		super.onResume();	
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}
}
