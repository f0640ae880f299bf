/*
 * Three-step guide shown as full-screen images. Each tap on the text or the layout advances step,
 * switches the background image, and moves the text to new left and top margins taken from
 * dimension resources. The tap that reaches step 4 writes FIRST into the private MY_DATA
 * preferences and finishes the activity. Page and session events go to the analytics agent.
 */
package com.evriza.www.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evriza.yy.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 引导页
 */
public class UserGuideActivity extends Activity implements View.OnClickListener {
	private Context context;
	private FrameLayout guideLayout;
	private TextView guideText;

	/**
	 * Step 1 is the image set by the layout. step is incremented before the switch, so the first
	 * tap shows step 2 and the third tap ends the guide.
	 */
	private int step = 1;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private final String tag = "UserGuideActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.userguide);
		guideLayout = (FrameLayout) findViewById(R.id.fl_user_guide);
		guideText = (TextView) findViewById(R.id.tv_user_guide);
		
		guideText.setOnClickListener(this);
		guideLayout.setOnClickListener(this);
		//用于保存引导已完成的标记
		preferences = getSharedPreferences("MY_DATA", Activity.MODE_PRIVATE);
		editor = preferences.edit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_user_guide:
		case R.id.fl_user_guide:
			step++;
			// The text's existing FrameLayout params are edited in place, and the right and bottom
			// margins are set to 0.
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) guideText.getLayoutParams();
			switch (step) {
			case 2:
				// 第二步
				guideLayout.setBackgroundResource(R.drawable.user_guide_2);
				// 设置top和left的margin
				layoutParams.setMargins(
						(int) getResources().getDimension(R.dimen.userguide_img2_margin_left),
						(int) getResources().getDimension(R.dimen.userguide_img2_margin_top),0,0);
				// Reapplying the params makes the new margins take effect.
				guideText.setLayoutParams(layoutParams);
				break;
			case 3:
				// 第三步
				guideLayout.setBackgroundResource(R.drawable.user_guide_3);
				// 设置top和left的margin
				layoutParams.setMargins(
						(int) getResources().getDimension(R.dimen.userguide_img3_margin_left),
						(int) getResources().getDimension(R.dimen.userguide_img3_margin_top),0,0);
				guideText.setLayoutParams(layoutParams);
				break;
			case 4:
				// 结束
				editor.putString("FIRST", "first");
				// commit writes the flag synchronously before finish. Any tap after step 4 falls
				// into default and does nothing.
				editor.commit();
				this.finish();
				break;
			default:
				break;
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(tag);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(tag);
		MobclickAgent.onResume(this);
	}
}
