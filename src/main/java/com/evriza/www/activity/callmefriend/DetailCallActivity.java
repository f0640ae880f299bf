/*
 * Shows an outgoing call between the user and a friend. It reads the number, friend avatar and
 * nickname from the intent, then starts a thread that places the call. Status is polled by
 * submitting CallStatusRunnable to an executor, every 3 seconds through timerHandler and once on
 * each resume while orderId is non-empty. statusHandler and callResultHandler are built with this
 * activity. intentToEvaluate ends the screen by forwarding orderId, callTime and needEvaluate's
 * choice to the next screen.
 */
package com.evriza.www.activity.callmefriend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.evriza.www.adapter.DetailCallAdapter;
import com.evriza.www.entity.CallResult;
import com.evriza.www.entity.Constants;
import com.evriza.www.util.AsyncImageLoader;
import com.evriza.www.util.RoundImage;
import com.evriza.www.util.TaskExecutor;
import com.evriza.yy.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class DetailCallActivity extends Activity implements View.OnClickListener{
  Context context;
  private Button returnButton;
  private TextView titleText;
  private String phoneNumber;
  DetailCallAdapter callStatusAdapter;
  private ListView statusList;
  private RoundImage myAvatar;
  private RoundImage friendAvatar;
  private TextView myNickName;
  private TextView friendNickName;
  private String avatarUrl;
  private String nickName;
  private TaskExecutor executor;
  TextView fromNumberText;
  String fromNumber;
  /**
   * Cleared in onDestroy.
   */
  List<CallResult> callRecords = new ArrayList<CallResult>();
  /**
   * Decides in intentToEvaluate whether the evaluation screen or FriendPersonActivity opens next.
   */
  boolean needEvaluate = false;
  /**
   * An empty id means no order yet; onResume polls only once this is non-empty.
   */
  String orderId = "";
  String callTime = "";
  private String pageName = "DetailCallActivity";
  /**
   * Only the return button is handled; it closes the screen without stopping the timer here, which
   * onDestroy does.
   */
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_return:
        finish();
        break;
    }
  }

  @Override
  protected void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = this;
    setContentView(R.layout.phone_call);
    phoneNumber = this.getIntent().getStringExtra("key_num");
    avatarUrl = this.getIntent().getStringExtra("key_avatar");
    nickName = this.getIntent().getStringExtra("key_nick");
    myAvatar = (RoundImage) findViewById(R.id.iv_me_avatar);
    myNickName = (TextView) findViewById(R.id.tv_me_nickName);
    friendAvatar = (RoundImage) findViewById(R.id.iv_fri_avatar);
    friendNickName = (TextView) findViewById(R.id.iv_fri_nickName);
    fromNumberText = (TextView)findViewById(R.id.tv_from_number);
    statusList = (ListView) findViewById(R.id.list_call_status);
    callStatusAdapter = new DetailCallAdapter(context);
    statusList.setAdapter(callStatusAdapter);
    this.executor = new TaskExecutor(1, 5, 100L);
    titleText = (TextView)findViewById(R.id.title_tx);
    titleText.setText("拨打电话中");
    returnButton = (Button)findViewById(R.id.btn_return);
    returnButton.setBackgroundResource(R.drawable.start_back_bg);
    returnButton.setOnClickListener(this);
    Message m = statusHandler.obtainMessage();
    // A first -1 (no status yet) goes to statusHandler before the call thread starts.
    m.what = -1;
    m.sendToTarget();
    // Adding "" makes a string, and a null avatar would become "null", so null is skipped instead
    // of requested.
    if(Constants.avatar!=null){
      AsyncImageLoader.getInstance().requestBitmap("" + Constants.avatar, myAvatar);
    }
    // Long ids are cut to 3 characters plus "...", e.g. "12345" shows as "123...". A null nickName
    // throws here.
    if (Constants.nickName.length()>3) {
      myNickName.setText(Constants.nickName.substring(0,
          3) + "...");
    }else{
      myNickName.setText(Constants.nickName);
    }
    if(this.avatarUrl!=null){
      AsyncImageLoader.getInstance().requestBitmap("" + avatarUrl, friendAvatar);
    }
    // Same 3-character cut for the friend's key_nick extra, e.g. "abcd" shows "abc...". A missing
    // extra throws.
    if (nickName.length()>3) {
      friendNickName.setText(nickName.substring(0,
          3) +"...");
    }else{
      friendNickName.setText(nickName);
    }
    // The call is placed on a plain thread, started only after every view and the first status
    // message are set up.
    new Thread(new MakeCallRunnable(this, phoneNumber)).start();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if(callRecords!=null){
      callRecords.clear();
    }
    // Removes any pending timerTask so no poll is queued after the screen is destroyed.
    stopTimer();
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
    // Runs one status poll on every resume once the call has its order id, apart from the timer;
    // an empty id would be answered 0, which stops the timer.
    if (!TextUtils.isEmpty(orderId)) {
      loadStatus();
    }
  }

Handler timerHandler;
/**
 * Polls once and reschedules itself, giving one poll about every 3 seconds until stopTimer removes
 * it.
 */
Runnable timerTask = new Runnable() {
 
  public void run() {
    loadStatus();
    restartTimer();
  }
};
{
  // Handler() binds to the looper of the thread constructing the activity, so timerTask runs on
  // that thread.
  timerHandler = new Handler();
}

final void loadStatus() {
  // Each poll is a new CallStatusRunnable, so timer polls and resume polls can both be queued at
  // once.
  this.executor.submit(new CallStatusRunnable(this));
}

/**
 * Built during construction, before onCreate, which sends it the first message.
 */
Handler statusHandler = new DetailCallStatusHandler(this);

Handler callResultHandler = new DetailCallResultHandler(this);

public void restartTimer() {
  // Removing first keeps at most one timerTask pending; calling postDelayed alone would stack
  // copies and multiply the polling.
  stopTimer();
  startTimer();
}

public void startTimer() {
  timerHandler.postDelayed(timerTask, 3000);
}

public void stopTimer() {
  if(timerHandler!=null)
    timerHandler.removeCallbacks(timerTask);
}
/**
 * Sends nickname, number, callTime and orderId only to the evaluation screen; FriendPersonActivity
 * gets no extras. This screen finishes either way.
 */
public void intentToEvaluate(){
  Intent intent = new Intent();
  if(needEvaluate){
    intent.setClass(context, DetailCallEvaluateActivity.class);
    intent.putExtra("key_nickName", nickName);
    intent.putExtra("key_num", phoneNumber);
    intent.putExtra("key_calltime", callTime);
    intent.putExtra("key_orderId", orderId);
  }else{
    intent.setClass(context, FriendPersonActivity.class);
  }
  startActivity(intent);
  finish();
}
}
