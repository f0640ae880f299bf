/*
 * A plain screen that explains how to earn points. It sets the title, gives the back button its
 * background and hands the button to a HowToGetScoreClickListener built with this activity. Each
 * resume is reported to the analytics agent as a page start.
 */
package com.evriza.www.activity.giftexch;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.evriza.yy.R;

public class HowToGetScoreActivity extends Activity{
   private TextView titleView;
   private Button backButton;
   private String pageName = "HowToGetScoreActivity";

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.get_score);
      titleView = (TextView) findViewById(R.id.title_tx);
      titleView.setText("获得积分");
      backButton = (Button) findViewById(R.id.btn_return);
      backButton.setBackgroundResource(R.drawable.start_back_bg);
      backButton.setOnClickListener(new HowToGetScoreClickListener(this));
   }

   @Override
   protected void onResume() {
      super.onResume();
      MobclickAgent.onPageStart(pageName);
   }
}
