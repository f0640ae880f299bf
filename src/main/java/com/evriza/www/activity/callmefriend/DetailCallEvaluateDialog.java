/*
 * Confirms a call evaluation before it is sent. It shows the rating label and, when given, the
 * chat topic and impression, hiding each row whose value is empty. Confirming reads the numeric
 * rating, ids and order id from the starting intent and sends them on a new thread. The outcome
 * arrives through handler, and sendResult returns it to the evaluation screen under result code 2
 * before closing.
 */
package com.evriza.www.activity.callmefriend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriza.yy.R;

public class DetailCallEvaluateDialog extends Activity implements View.OnClickListener {
  private Context context;
  private TextView nickNameText;
  private TextView goodEvaluateText;
  private TextView topicText;
  private TextView impressionNickNameText;
  private TextView impressionText;
  private LinearLayout sureLayout;
  private String peerName;
  private String goodEvaluate;
  private String chatTopic;
  private String impression;
  private LinearLayout topicLayout;
  private LinearLayout impressionLayout;

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.linear_sure:
        // key_st must hold an integer string; a missing or non-numeric value throws
        // NumberFormatException before any thread starts.
        int st = Integer.parseInt(getIntent().getStringExtra("key_st"));
        String simId = getIntent().getStringExtra("key_simid");
        String tpid = getIntent().getStringExtra("key_tpid");
        String orderId = getIntent().getStringExtra("key_orderId");
        // Sending runs off the UI thread; the result comes back through handler and
        // sendResult.
        new Thread(new SendEvaluateRunnable(this, st,simId,tpid,orderId)).start();
        break;
    }

  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = this;
    setContentView(R.layout.detail_evaluate_dialog);
    nickNameText = (TextView)findViewById(R.id.tv_goodEvaluate_nickName);
    goodEvaluateText = (TextView)findViewById(R.id.tv_evaluate_goodEvaluate);
    topicText = (TextView)findViewById(R.id.tv_evaluate_topic);
    impressionNickNameText = (TextView)findViewById(R.id.tv_impression_nickName);
    impressionText = (TextView)findViewById(R.id.tv_evaluate_impression);
    sureLayout = (LinearLayout)findViewById(R.id.linear_sure);
    sureLayout.setOnClickListener(this);
    topicLayout = (LinearLayout)findViewById(R.id.line_evaluateDialog_chttopic);
    impressionLayout = (LinearLayout)findViewById(R.id.line_evaluateDialog_impression);
    // Both headings use the fixed 对方 rather than a name.
    peerName = "对方";
    goodEvaluate = getIntent().getStringExtra("key_goodEvaluate");
    chatTopic = getIntent().getStringExtra("key_chattopic");
    impression = getIntent().getStringExtra("key_impression");
    nickNameText.setText("您对"+peerName+"的评价为:");
    goodEvaluateText.setText(goodEvaluate);
    // A null or empty topic hides the whole topic row; the impression row below follows the same
    // rule.
    if(chatTopic!=null&&!chatTopic.equals("")){
      topicText.setText(chatTopic);
    }else{
      topicLayout.setVisibility(View.GONE);
    }
    if(impression!=null&&!impression.equals("")){
      impressionNickNameText.setText("对"+peerName+"的印象为:");
      impressionText.setText(impression);
    }else{
      impressionLayout.setVisibility(View.GONE);
    }
  }
  
/**
 * Built with the activity, so it exists before any send thread can post to it.
 */
Handler handler = new EvaluateDialogHandler(this);
  
/**
 * Code 1 means success and carries no message. Any other code adds msg, which the evaluation
 * screen shows when non-empty, or else it shows its own failure text.
 */
public void sendResult(int code, String msg){
  Bundle b = new Bundle();
  Intent i = new Intent();
  if(code !=1){
    b.putString("message", msg);
  }
  b.putInt("success", code);
  i.putExtras(b);
  setResult(2, i);
  finish();
}

}
