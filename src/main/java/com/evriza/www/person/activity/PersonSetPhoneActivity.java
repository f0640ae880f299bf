/*
 * Call settings screen that shows the bound phone number, the caller type, and a list of allowed
 * call time slots. onResume cancels any running CallTimesLoadTask, shows the loading view and
 * starts a new task. showPhoneInfo writes a CallPlan into the views and the time-slot adapter.
 * Slots are added or edited in PersonAddChatTimeActivity under request code 100, and the result is
 * applied to phoneInfo's slot list in memory before the adapter is refreshed. A PhoneReceiver for
 * the bind-phone broadcast action is registered in onCreate and unregistered in onDestroy.
 */
package com.evriza.www.person.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evriza.www.adapter.ChatPhoneAdapter;
import com.evriza.www.constants.BroadcastActions;
import com.evriza.www.entity.CallPlan;
import com.evriza.www.entity.TimeSlot;
import com.evriza.yy.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import com.umeng.analytics.MobclickAgent;

/**
 * 通话设置界面 <br/>
 * 1.对所有人的个人设置<br/>
 * 2.对关注的人的个人设置<br/>
 * 3.对同性个人設置<br/>
 * 4.对异性个人設置<br/>
 */

public class PersonSetPhoneActivity extends Activity implements View.OnClickListener {
	private String pageName = "PersonSetPhoneActivity";
	Context context;
	Handler handler = new PhoneSetHandler(this);
	LinearLayout loadingLayout;//加载布局
	private Button returnButton;//返回按钮
	private ListView chatListView;//接打通话时间的listView
	private RelativeLayout reputationLayout;//通话信誉
	TextView telText, callTypeText;
	Dialog callTypeDialog;//拨打类型dialog
	private LinearLayout allCanCallLayout, attentionCanCallLayout, sameSexCanCallLayout, diffSexCanCallLayout;//所有人，关注的人，同性，异性
	private LinearLayout cancelLayout;//取消按钮
	private CallTimesLoadTask loadTask;
	private PhoneReceiver phoneReceiver;

	/**
	 * 显示绑定电话、拨打类型和通话时间
	 */
	void showPhoneInfo(CallPlan info) {
		if (info != null) {
			// A tel value of "0" means no phone is bound, so a placeholder text is shown instead
			// of the number.
			if (info.getTel().equals("0")) {
				telText.setText("未绑定电话");
			} else {
				telText.setText(info.getTel());
			}
		}
		String callType = info.getCallType();
		// A null or empty caller type leaves the previously shown text unchanged.
		if (callType != null && !"".equals(callType)) {
			callTypeText.setText(callType);
		}
		// The adapter is refreshed only when the plan has a slot list, so a plan without slots
		// keeps the old rows.
		if (callTimesAdapter != null && info.getCalltimesList() != null) {
			callTimesAdapter.notifyDataChanged(info.getCalltimesList());
		}
	}

	/**
	 * 进入修改或添加接打通话时间界面，position为-1时添加
	 */
	void openCallTimeEditor(int position) {
		Intent intent = new Intent(context, PersonAddChatTimeActivity.class);
		// With position -1, or before a plan is loaded, the editor opens empty for a new slot;
		// otherwise it is pre-filled from the slot at that index.
		if (phoneInfo != null && phoneInfo.getCalltimesList() != null && position != -1) {
			TimeSlot info = phoneInfo.getCalltimesList().get(position);
			intent.putExtra("key_wd", info.getWd());
			intent.putExtra("key_tt", info.getTt());
			// The time map is split into two parallel lists, values in timeList and keys in
			// timeIdList, so index i in both refers to the same entry, in the map's iteration
			// order.
			Iterator<Map.Entry<String, String>> iterator = info.getTimeMap().entrySet().iterator();
			ArrayList<CharSequence> timeList = new ArrayList<CharSequence>();
			ArrayList<CharSequence> timeIdList = new ArrayList<CharSequence>();
			while (iterator.hasNext()) {
				Map.Entry<String, String> entry = iterator.next();
				String key = entry.getKey();
				timeList.add(entry.getValue());
				timeIdList.add(key);
			}
			intent.putCharSequenceArrayListExtra("timeList", timeList);
			intent.putCharSequenceArrayListExtra("timeIdList", timeIdList);
		}
		// The position is always sent so the editor can return it, and onActivityResult uses -1 to
		// tell an addition from an edit.
		intent.putExtra("key_position", position);
		startActivityForResult(intent, 100);
	}

	/**
	 * 触摸事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_return:
				finish();
				break;
			case R.id.personSetNumberLayout:
				Intent bindIntent = new Intent(context, PersonBindNumberActivity.class);
				// The bind screen gets the current number only once a plan has been loaded.
				if (phoneInfo != null) {
					bindIntent.putExtra("key_tel", phoneInfo.getTel());
				}
				startActivity(bindIntent);
				break;
			case R.id.personInfoReputation://通话信誉
				callTypeDialog.show();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_set_phone);
		context = this;
		// Paired with unRegisterReceiver in onDestroy, so the receiver stays active for the whole
		// life of the activity, including while it is stopped.
		this.registerReceiver();
		returnButton = (Button) findViewById(R.id.btn_return);
		returnButton.setBackgroundResource(R.drawable.start_back_bg);
		TextView title = (TextView) findViewById(R.id.title_tx);
		title.setText("通话设置");
		RelativeLayout bindLayout = (RelativeLayout) findViewById(R.id.personSetNumberLayout);//绑定号码
		chatListView = (ListView) findViewById(R.id.chatListView);
		reputationLayout = (RelativeLayout) findViewById(R.id.personInfoReputation);//信誉
		loadingLayout = (LinearLayout) findViewById(R.id.rl_loading_layout);
		telText = (TextView) findViewById(R.id.personDataSex);
		callTypeText = (TextView) findViewById(R.id.tv_evaluate);
		callTimesAdapter = new ChatPhoneAdapter(context, 0);//接打通话时间adapter
		chatListView.setAdapter(callTimesAdapter);
		chatListView.setOnItemClickListener(new PhoneSetItemClickListener(this));
		//拨打类型dialog
		View typeView = LayoutInflater.from(context).inflate(R.layout.set_phone_dialog, null);
		callTypeDialog = new Dialog(context, R.style.DialogStyle);
		callTypeDialog.setContentView(typeView);

		allCanCallLayout = (LinearLayout) typeView.findViewById(R.id.linear_all_CanCall);
		attentionCanCallLayout = (LinearLayout) typeView.findViewById(R.id.linear_attention_canCall);
		sameSexCanCallLayout = (LinearLayout) typeView.findViewById(R.id.linear_theSameSex_canCall);
		diffSexCanCallLayout = (LinearLayout) typeView.findViewById(R.id.linear_theDiffSex_canCall);
		cancelLayout = (LinearLayout) typeView.findViewById(R.id.linear_cancel);
		allCanCallLayout.setOnClickListener(dialogClickListener);
		attentionCanCallLayout.setOnClickListener(dialogClickListener);
		sameSexCanCallLayout.setOnClickListener(dialogClickListener);
		diffSexCanCallLayout.setOnClickListener(dialogClickListener);
		cancelLayout.setOnClickListener(dialogClickListener);

		Window dialogWindow = callTypeDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		lp.width = (int) getResources().getDimension(R.dimen.photo_dialog_width);
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialogWindow.setAttributes(lp);

		reputationLayout.setOnClickListener(this);//通话信誉
		bindLayout.setOnClickListener(this);//绑定手机号切换
		returnButton.setOnClickListener(this);//返回
	}

	/**
	 * Created at construction, before onCreate attaches it to the five dialog rows.
	 */
	View.OnClickListener dialogClickListener = new PhoneSetOptionClickListener(this);

	/**
	 * Stays null until something outside this class assigns it; while it is null, editor results
	 * are dropped and the bind screen gets no number.
	 */
	CallPlan phoneInfo;
	ChatPhoneAdapter callTimesAdapter;

	/**
	 * 返回的结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any RESULT_OK is handled as an editor result, because request code 100 is the only one
		// this screen starts for a result.
		if (resultCode == RESULT_OK) {//此界面指修改或者增加接打通话时间
			int position = data.getIntExtra("key_position", -1);//下标
			int week = data.getIntExtra("key_week", 0);//星期几
			String startDt = data.getStringExtra("key_startDt");//【开始时间】
			String endDt = data.getStringExtra("key_endDt");//【结束时间】
			if (phoneInfo != null) {
				if (position != -1) {//修改时间
					TimeSlot info = phoneInfo.getCalltimesList().get(position);
					// The editor's week value is stored plus one: key_week 2 becomes wd 3, and a
					// missing value (default 0) becomes 1.
					info.setWd(week + 1);
					// The slot's tt value always comes from the loaded plan, not from the editor.
					info.setTt(phoneInfo.getTt());
					info.setBegin(startDt);
					info.setEnd(endDt);
				} else {//添加时间
					TimeSlot info = new TimeSlot(week + 1, phoneInfo.getTt(), startDt, endDt);
					phoneInfo.getCalltimesList().add(info);
				}
				if (callTimesAdapter != null) {
					callTimesAdapter.notifyDataChanged(phoneInfo.getCalltimesList());
				}
			}
		}
	}

	int callerType;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.unRegisterReceiver();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
		// Cancelling first ensures that only one load task runs, even when the screen resumes
		// several times.
		cancelLoad();
		loadingLayout.setVisibility(View.VISIBLE);
		loadTask = new CallTimesLoadTask(this);//加载数据
		loadTask.execute();
	}

	@Override
	protected void onStop() {
		super.onStop();
		cancelLoad();
	}

	private void cancelLoad() {
		if (loadTask != null) {
			// Cancelling with interruption and dropping the reference lets the next resume start a
			// fresh task.
			loadTask.cancel(true);
			loadTask = null;
		}
	}

	public void registerReceiver() {
		phoneReceiver = new PhoneReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(BroadcastActions.bindPhoneReceiver);
		this.registerReceiver(phoneReceiver, filter);
	}

	public void unRegisterReceiver() {
		// The null check and the reset make a second call do nothing instead of unregistering
		// twice.
		if (phoneReceiver != null) {
			this.unregisterReceiver(phoneReceiver);
			phoneReceiver = null;
		}
	}
}
