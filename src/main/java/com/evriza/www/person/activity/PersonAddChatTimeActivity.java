/*
 * Lets the user set one weekday's calling availability to all day, none, or a list of time ranges.
 * onCreate reads the current mode, weekday and time lists from the launching Intent, checks the
 * matching box and starts loading the day's entries with DayChatLoadTask. Choosing all day or none
 * submits a fixed range. A range picked in TimePickerDialog comes back through onActivityResult
 * and is submitted. Each submit or delete shows a loading dialog and runs its task on a new
 * thread, while the load task is cancelled on stop or before a new load starts.
 */
package com.evriza.www.person.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evriza.www.activity.callmefriend.TimePickerDialog;
import com.evriza.www.entity.CallPlan;
import com.evriza.www.util.LoadingDialogUtil;
import com.evriza.yy.R;

import java.util.ArrayList;
import java.util.List;
import com.umeng.analytics.MobclickAgent;

/**
 * 设置通话时间
 * */

public class PersonAddChatTimeActivity extends Activity implements
		View.OnClickListener {
	private Button returnButton;
	private TextView addTimeView;
	private RelativeLayout allDayLayout;
	private RelativeLayout allDayNoLayout;
	private RelativeLayout someTimeLayout;
	private ListView timeListView;
	private ArrayList<String> timeList;
	private ArrayList<String> timeIdList;
	ChatTimeAdapter timeAdapter;
	List<CallPlan> timeEntries;
	private String timeStart;
	private String timeEnd;
	int position;
	int weekDay;
	String keyTt;
	CheckBox allDayCheck;
	CheckBox noDayCheck;
	CheckBox someTimeCheck;
	LinearLayout loadingLayout;
	LinearLayout listLayout;
	Context context;
	int deletePosition;
	boolean someTimeSelected = false;

	private DayChatLoadTask loadTask;
	private String pageName = "PersonAddChatTimeActivity";

	/**
	 * Replaced by each submitTime and deleteChatTime call, so it holds only the dialog shown most
	 * recently.
	 */
	Dialog loadingDialog = null;

	Handler handler = new ChatTimeHandler(this);

	protected Handler loadHandler = new ChatTimeViewHandler(this);

	/**
	 * Cancels any earlier load first so loadTask refers only to the newest task, then shows the
	 * loading layout before the new task starts.
	 */
	final void loadTimeList() {
		cancelLoad();
		loadingLayout.setVisibility(View.VISIBLE);
		loadTask = new DayChatLoadTask(this);
		loadTask.execute();
	}

	/**
	 * Shows a loading dialog, then runs AddUpdateChatTimeTask for the given weekday and range on a
	 * new thread so the UI thread is not blocked.
	 */
	private void submitTime(int weekDay, String timeStart, String timeEnd) {
		loadingDialog = LoadingDialogUtil.createDialog(context);
		loadingDialog.show();

		new Thread(new AddUpdateChatTimeTask(this, weekDay, timeStart, timeEnd))
				.start();
	}

	private void cancelLoad() {
		if (loadTask != null) {
			loadTask.cancel(true);
			loadTask = null;
		}
	}

	/**
	 * Same pattern as submitTime: a loading dialog, then DeleteChatTask for the given entry id on
	 * a new thread.
	 */
	final void deleteChatTime(String timeId) {
		loadingDialog = LoadingDialogUtil.createDialog(context);
		loadingDialog.show();

		new Thread(new DeleteChatTask(this, timeId)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_add_chattime);
		context = this;
		timeList = new ArrayList<String>();
		timeEntries = new ArrayList<CallPlan>();

		returnButton = (Button) this.findViewById(R.id.btn_return);
		returnButton.setBackgroundResource(R.drawable.start_back_bg);
		TextView title = (TextView) this.findViewById(R.id.title_tx);
		title.setText("通话设置");
		keyTt = getIntent().getStringExtra("key_tt");
		// key_wd is shifted down by one before use, so a missing extra gives -1 here and -2 after
		// the next line.
		weekDay = getIntent().getIntExtra("key_wd", -1);
		weekDay = weekDay - 1;
		position = getIntent().getIntExtra("key_position", -1);

		// Replaces the empty list built above with the caller's extra, which is null when the
		// Intent carries none.
		timeList = getIntent().getStringArrayListExtra("timeList");
		timeIdList = getIntent().getStringArrayListExtra("timeIdList");

		loadingLayout = (LinearLayout) findViewById(R.id.rl_loading_layout);
		addTimeView = (TextView) this.findViewById(R.id.tv_add_time);
		addTimeView.setOnClickListener(this);

		allDayLayout = (RelativeLayout) findViewById(R.id.rl_all_day);
		allDayNoLayout = (RelativeLayout) findViewById(R.id.rl_all_day_no);
		someTimeLayout = (RelativeLayout) findViewById(R.id.rl_some_time);

		allDayLayout.setOnClickListener(this);
		allDayNoLayout.setOnClickListener(this);
		someTimeLayout.setOnClickListener(this);

		allDayCheck = (CheckBox) findViewById(R.id.cb_all_day);
		noDayCheck = (CheckBox) findViewById(R.id.cb_no_day);
		someTimeCheck = (CheckBox) findViewById(R.id.cb_some_time);
		listLayout = (LinearLayout) findViewById(R.id.linear_listView);

		allDayCheck.setOnClickListener(new AllDayCheckClickListener(this));
		noDayCheck.setOnClickListener(new NoDayCheckClickListener(this));
		someTimeCheck.setOnClickListener(new SomeTimeCheckClickListener(this));
		returnButton.setOnClickListener(this);

		// key_tt picks the mode: "0" checks all day, "1" checks none, and any other non-empty
		// value checks some time; a null or empty value leaves all three unchecked.
		if (!TextUtils.isEmpty(keyTt)) {
			if (keyTt.equals("0")) {
				allDayCheck.setChecked(true);
			} else if (keyTt.equals("1")) {
				noDayCheck.setChecked(true);
			} else {
				someTimeCheck.setChecked(true);
			}
		}
		timeListView = (ListView) findViewById(R.id.lv_time_fragment);
		timeAdapter = new ChatTimeAdapter(this, this);
		timeListView.setAdapter(timeAdapter);

		loadTimeList();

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

	@Override
	protected void onStop() {
		super.onStop();
		// Only the load task is cancelled when the screen stops; add and delete threads keep
		// running.
		cancelLoad();
	}

	/**
	 * Only changes the check boxes; nothing is submitted until a range is picked through the add
	 * button.
	 */
	final void selectSomeTime() {
		someTimeCheck.setChecked(true);
		noDayCheck.setChecked(false);
		allDayCheck.setChecked(false);
	}

	/**
	 * Clears the shown entries, then submits 00:00 to 00:00, an empty range, as the "none"
	 * setting.
	 */
	final void selectNoDay() {
		if (timeEntries != null) {
			timeEntries.clear();
			timeAdapter.notifyDataSetChanged();
			noDayCheck.setChecked(true);
			allDayCheck.setChecked(false);
			someTimeCheck.setChecked(false);
			submitTime(weekDay, "00:00", "00:00");
		}

	}

	/**
	 * Submits 00:00 to 24:00, the whole day; entries already in timeEntries are not cleared here.
	 */
	final void selectAllDay() {
		allDayCheck.setChecked(true);
		noDayCheck.setChecked(false);
		someTimeCheck.setChecked(false);
		submitTime(weekDay, "00:00", "24:00");
	}

	public Integer trimChar(String str) {
		int index = str.indexOf(":");
		// Drops the colon and reads the rest as one number, so "09:30" becomes 930 and "24:00"
		// becomes 2400; the value orders correctly only with two-digit minutes. A string without a
		// colon makes indexOf return -1, and substring then throws.
		return Integer.parseInt(str.substring(0, index)
				+ str.substring(index + 1, str.length()));
	}

	/**
	 * 插入判断
	 */
	public boolean insertValidate(String time1, String time2,
			List<String> timeStart, List<String> timeEnd) {
		// Returns false when time1..time2 overlaps any stored range, using strict bounds. With
		// 09:00–12:00 stored, 11:00–13:00 gives 1100 < 1200 and 1300 > 900, so false; 12:00–13:00
		// fails 1200 < 1200 and passes. timeEnd must be at least as long as timeStart. Empty lists
		// return true.
		boolean flag = true;
		Integer time1Int = trimChar(time1);
		Integer time2Int = trimChar(time2);
		List<Integer> timeStartInt = new ArrayList<Integer>();
		List<Integer> timeEndInt = new ArrayList<Integer>();

		for (int i = 0; i < timeStart.size(); i++) {
			Integer start = trimChar(timeStart.get(i));
			Integer end = trimChar(timeEnd.get(i));
			timeStartInt.add(start);
			timeEndInt.add(end);
		}

		for (int j = 0; j < timeEndInt.size(); j++) {
			if (!(time1Int < timeEndInt.get(j) && time2Int > timeStartInt
					.get(j))) {
				flag = true;
			} else {
				flag = false;
				break;
			}
		}

		return flag;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 1 matches the TimePickerDialog launch in onClick, and only result code 10
		// is handled.
		if (requestCode == 1 && resultCode == 10) {
			Bundle b = data.getBundleExtra("time_select");
			timeStart = b.getString("timeStart");
			if (!TextUtils.isEmpty(timeStart)) {
				// A picked start clears someTimeSelected and makes the list visible.
				someTimeSelected = false;
				listLayout.setVisibility(View.VISIBLE);
			}
			timeEnd = b.getString("timeEnd");
			// Submits if either value is set, so a result with only one value still reaches
			// submitTime with the other null or empty.
			if (!TextUtils.isEmpty(timeStart) || !TextUtils.isEmpty(timeEnd)) {
				submitTime(weekDay, timeStart, timeEnd);

			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_return:
			PersonAddChatTimeActivity.this.finish();
			break;
		case R.id.tv_add_time:

			Intent intent = new Intent();
			intent.setClass(context, TimePickerDialog.class);
			startActivityForResult(intent, 1);
			break;
		case R.id.rl_all_day:
			selectAllDay();
			break;
		case R.id.rl_all_day_no:
			selectNoDay();
			break;
		case R.id.rl_some_time:
			selectSomeTime();
			break;
		}
	}

}
