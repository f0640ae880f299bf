/*
 * Lets the user rate a finished call as good (1), neutral (2) or bad (3), and optionally pick one
 * chat topic and one impression from two grids. Tag data reloads on every resume through
 * EvaluateDataTask, with the loading layout shown. The three tabs and two grids get listeners
 * built with this activity. The choice is held in evaluateType, selectedTopic and
 * selectedImpression. Sending opens DetailCallEvaluateDialog with the chosen values as request 1,
 * and its result code 2 decides between closing with a success toast and showing an error.
 */
package com.evriza.www.activity.callmefriend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriza.www.adapter.ImpressTagAdapter;
import com.evriza.www.adapter.ImpressionAdapter;
import com.evriza.www.entity.ContentItem;
import com.evriza.www.entity.ImpressionTag;
import com.evriza.www.util.ToastUtil;
import com.evriza.www.view.SearchGridView;
import com.evriza.yy.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 电话通话评价页面
 */
public class DetailCallEvaluateActivity extends Activity implements View.OnClickListener{
  Context context;
  private Button sendButton;
  private String nickName;
  private TextView lastTimeText;
  private Button returnButton;
  private TextView titleText;
  Dialog dialog;
  SearchGridView topicGrid;
  SearchGridView impressionGrid;
  List<ContentItem> topics;
  ImpressTagAdapter topicAdapter;
  List<ImpressionTag> impressions;
  ImpressionAdapter impressionAdapter;
  TextView goodText;
  TextView neutralText;
  TextView badText;
  LinearLayout loadingLayout;
  private String callTime;
  private String orderId;
  Map<Integer, ContentItem> topicMap = new HashMap<Integer, ContentItem>();
  /**
   * Values 1, 2 and 3 become the labels 好评, 中评 and 差评 on send. Any other value sends an empty
   * label but still passes the number as key_st.
   */
  int evaluateType = 1; //默认好评
  /**
   * -1 means nothing chosen; otherwise these are indexes into topics and impressions.
   */
  int selectedTopic = -1;
  int selectedImpression = -1;
  private String pageName = "DetailCallEvaluateActivity";
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Both selections return to none whenever the dialog comes back, whatever its result.
    if (requestCode == 1) {
        selectedTopic = -1;
        selectedImpression = -1;
        // Any other result, such as RESULT_CANCELED from pressing back, shows nothing. Data is
        // read only under code 2, which sendResult always fills.
        if(resultCode==2){
          Bundle b = data.getExtras();
          int success = b.getInt("success");
          // Success 1 closes this screen. Any other value shows the dialog's message, or a fixed
          // failure text when that message is empty.
          switch (success) {
            case 1:
              ToastUtil.showToast(context, "评价成功");
              finish();
              break;
            default:
              if(!TextUtils.isEmpty(b.getString("message"))){
                ToastUtil.showToast(context, b.getString("message"));
              }else{
                ToastUtil.showToast(context, "评价失败");
              }
              break;
          }
        }
    }
}

@Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_send_evaluate:
        String chatTopicId = "";
        String chatTopic = "";
        // With no topic chosen, both the topic id and text are sent as empty strings; the
        // impression is handled the same way below.
        if(selectedTopic!=-1){
          chatTopicId = topics.get(selectedTopic).getId()+"";
          chatTopic = topics.get(selectedTopic).getContent();
        }
        String simId = "";
        String impression = "";
        if(selectedImpression!=-1){
          simId = impressions.get(selectedImpression).getId()+"";
          impression = impressions.get(selectedImpression).getImpressName();
        }
        String evaluateTxt = "";
        switch (evaluateType) {
          case 1:
            evaluateTxt = "好评";   
            break;
          case 2:
            evaluateTxt = "中评";   
            break;
          case 3:
            evaluateTxt = "差评";   
            break;
        }
        Log.i("evaluate", simId+":simid");
        Log.i("evaluate", impression+":impression");
        Log.i("evaluate", chatTopicId+":tpid");
        Log.i("evaluate", chatTopic+":chattopic");
        // The nickname is read from the intent again on each send and passed on to the dialog.
        nickName = getIntent().getStringExtra("key_nickName");
        Intent intent = new Intent(context,DetailCallEvaluateDialog.class);
        intent.putExtra("key_nickName", nickName);
        intent.putExtra("key_goodEvaluate", evaluateTxt);
        intent.putExtra("key_chattopic", chatTopic);
        intent.putExtra("key_impression", impression);
        intent.putExtra("key_st", evaluateType+"");
        intent.putExtra("key_simid", simId);
        intent.putExtra("key_tpid", chatTopicId);
        intent.putExtra("key_orderId", orderId);
        // Request code 1 routes the dialog's reply to onActivityResult.
        startActivityForResult(intent,1);
        break;
      case R.id.btn_return:
        finish();
        break;
    }
  }

  @Override
  protected void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = this;
    setContentView(R.layout.detail_call_evaluate);
    orderId = getIntent().getStringExtra("key_orderId");
    callTime = getIntent().getStringExtra("key_calltime");
    // A missing or empty call time is replaced by 几, so the format string always gets a value.
    if(TextUtils.isEmpty(callTime)){
      callTime = "几";
    }
    lastTimeText = (TextView)findViewById(R.id.tv_call_last_time);
    // callTime now holds the whole formatted sentence, not the raw value from the intent.
    callTime = String.format(context.getString(R.string.detailCallEvaluate),callTime);
    lastTimeText.setText(callTime);
    titleText = (TextView)findViewById(R.id.title_tx);
    titleText.setText("评价通话");
    goodText = (TextView)findViewById(R.id.detailCallGood);
    neutralText = (TextView)findViewById(R.id.detailCallNeutral);
    badText = (TextView)findViewById(R.id.detailCallBad);
    sendButton = (Button)findViewById(R.id.btn_send_evaluate);
    sendButton.setOnClickListener(this);
    returnButton = (Button)findViewById(R.id.btn_return);
    returnButton.setBackgroundResource(R.drawable.start_back_bg);
    returnButton.setOnClickListener(this);
    loadingLayout = (LinearLayout)findViewById(R.id.rl_loading_layout);
    topicGrid = (SearchGridView)findViewById(R.id.grid_topic);
    impressionGrid = (SearchGridView)findViewById(R.id.grid_impression);
    // A transparent selector hides the grids' default pressed and selected highlight.
    topicGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
    impressionGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
    topicGrid.setOnItemClickListener(new EvaluateTopicItemClickListener(this));
    impressionGrid.setOnItemClickListener(new EvaluateImpressionItemClickListener(this));
    goodText.setOnClickListener(new EvaluateFirstTabListener(this));
    neutralText.setOnClickListener(new EvaluateSecondTabListener(this));
    badText.setOnClickListener(new EvaluateThirdTabListener(this));
    
  }
  
  private Handler submitHandler = new EvaluateResultHandler(this);
  
  Handler dataHandler = new EvaluateDataHandler(this);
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
    // The loading view shows and tags reload on every resume, including the return from the
    // confirm dialog.
    loadingLayout.setVisibility(View.VISIBLE);
    new EvaluateDataTask(this).execute();
  }
  
}
