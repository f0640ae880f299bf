/*
 * Lets the user name a photo, whose path arrives in the photoPath extra, and then uploads it.
 * Publishing checks the trimmed title, shows a loading dialog, and starts a PhotoUploadTask on a
 * new thread with this activity and the title. The outcome is meant for the handler field, a
 * PhotoPublishHandler. The page is added to the activity stack and reports its start and end to
 * the analytics agent in onResume and onPause.
 */
package com.evriza.www.person.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.evriza.www.util.ActivityStack;
import com.evriza.www.util.LoadingDialogUtil;
import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;

public class PersonSetPhotoNameActivity extends Activity implements View.OnClickListener {

	Context context;

	private Button returnButton;

	private Button publishButton;

	private TextView actionText;

	private EditText titleEdit;

	Dialog loadingDialog;

	/**
	 * Set from the launching intent in onCreate, and null when the extra is absent.
	 */
	String photoPath;

	boolean uploadFinished = false;

	int uploadState;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_return: {
			finish();
			break;
		}

		case R.id.btn_publish: {
			// Trimmed, so a title made only of spaces counts as empty.
			String title = titleEdit.getText().toString().trim();
			if (TextUtils.isEmpty(title)) {
				ToastUtil.showToast(context, "图片名称不能为空");
				break;
			} else if (title.length() <= 0 || title.length() > 15) {
				ToastUtil.showToast(context, "图片名称长度为1到15之间");
				break;
			}
			loadingDialog = LoadingDialogUtil.createDialog(context);
			// Inflated with no parent and set as the dialog's content. The action text inside it
			// is then hidden.
			View view = LayoutInflater.from(context).inflate(
					R.layout.page_loading_layout, null);
			loadingDialog.setContentView(view);
			actionText = (TextView) view.findViewById(R.id.current_action);
			actionText.setVisibility(View.GONE);
			loadingDialog.show();
			Toast.makeText(context, "正在上传...", Toast.LENGTH_SHORT).show();

			// The upload runs off the main thread, so the loading dialog stays responsive while it
			// is shown.
			new Thread(new PhotoUploadTask(this, title)).start();
			break;
		}

		default:
			break;
		}
	}

	private String pageName = "PersonSetPhotoNameActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_photo_name_publish);
		context = this;
		ActivityStack.add(pageName, this);
		initView();
		// Read after the views are set up, and only used once publishing starts.
		photoPath = getIntent().getStringExtra("photoPath");
		init();
	}

	private void initView() {
		returnButton = (Button) findViewById(R.id.btn_return);
		returnButton.setBackgroundResource(R.drawable.start_back_bg);
		TextView titleText = (TextView) findViewById(R.id.title_tx);
		titleText.setText("相片名称");
		titleEdit = (EditText) findViewById(R.id.edit_record_title);
		publishButton = (Button) findViewById(R.id.btn_publish);
	}

	private void init() {
		returnButton.setOnClickListener(this);
		publishButton.setOnClickListener(this);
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

	/**
	 * A field initializer, so the handler exists before onCreate runs and before any upload thread
	 * can start.
	 */
	Handler handler = new PhotoPublishHandler(this);

}
