/*
 * Feedback form. The OK button checks the typed text and, if the text passes, runs
 * SuggestionSubmitTask on a new thread. SuggestionHandler, created with this activity, takes
 * messages on the main thread. The text is stored in the suggestion field before the thread
 * starts. Page start and end, and pause and resume, are reported to the analytics agent under tag.
 */
package com.evriza.www.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 描述: 意见反馈Activity
 */
public class SuggestionActivity extends Activity implements View.OnClickListener {
	Context context;
	EditText suggestionEdit;
	String suggestion;
	private Button returnButton;
	private Button okButton;
	/**
	 * A single Runnable instance is shared. Each OK press that passes both checks starts a new
	 * Thread running it.
	 */
	private Runnable submitTask = new SuggestionSubmitTask(this);
	private static String tag = "SuggestionActivity";
	/**
	 * Created while the activity is constructed on the main thread, so its messages are handled
	 * there.
	 */
	Handler messageHandler = new SuggestionHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.suggestion_activity);
		
		returnButton = (Button) findViewById(R.id.btn_return);
		returnButton.setBackgroundResource(R.drawable.start_back_bg);
		TextView titleTV = (TextView)findViewById(R.id.title_tx);
		titleTV.setText("意见反馈");
		
		okButton = (Button)findViewById(R.id.btn_suggestion_ok);
		suggestionEdit = (EditText)findViewById(R.id.edt_suggestion);
		
		returnButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_return:
			this.finish(); 
			break;
			
		case R.id.btn_suggestion_ok:
			suggestion = suggestionEdit.getText().toString();
			// More than 100 characters is rejected with a toast; exactly 100 passes. An empty
			// string is then rejected by the next check.
			if(suggestion.length()>100){
				ToastUtil.showToast(this,"请不要超过100字");
				return;
			}
			if(suggestion==null||"".equals(suggestion)){
				ToastUtil.showToast(context,"请填写意见反馈!");
				return;
			}
			
			//提交
			new Thread(submitTask).start();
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
