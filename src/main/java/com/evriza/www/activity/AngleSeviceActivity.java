/*
 * Lets the user pick one to three topics from a grid and submit them. onCreate inflates the layout
 * and starts AngleServiceLoadThread; initTopicViews then builds the grid. The adapter and the item
 * click listener both get the selectedTopics map that this activity checks. The confirm button
 * counts that map and starts AngleServiceSubmitTask only when it holds one to three entries. Both
 * handlers are built at field initialization with this activity, so they exist before onCreate
 * starts any background work.
 */
package com.evriza.www.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.evriza.www.adapter.ImpressTagAdapter;
import com.evriza.www.entity.ContentItem;
import com.evriza.www.entity.UserSummary;
import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.umeng.analytics.MobclickAgent;

public class AngleSeviceActivity extends Activity implements View.OnClickListener {

	Context context;

	List<ContentItem> topics;

	GridView topicGrid;

	ImpressTagAdapter topicAdapter;

	Button sureButton;

	UserSummary user;

	Dialog dialog;

	/**
	 * Keyed by Integer and passed to both the adapter and the click listener, so grid selections
	 * are what onClick counts.
	 */
	Map<Integer, ContentItem> selectedTopics = new HashMap<Integer, ContentItem>();

	String pendingText = "";

	String pendingValue = "";

	String topicName;
	private Button returnButton;
	private String pageName;

	public AngleSeviceActivity() {
		this.pageName = "AngleSeviceActivity";
	}

	Handler loadHandler = new AngleServiceLoadHandler(this);

	protected Handler submitHandler = new AngleServiceSubmitHandler(this);

	// Sets up the topic grid once the topic list has been loaded
	void initTopicViews() {
		// The user and the current topic name come from the launching intent, and topicName is
		// passed on to the adapter.
		user = (UserSummary) getIntent().getSerializableExtra("key_user");
		topicName = getIntent().getStringExtra("key_topic");
		sureButton = (Button) findViewById(R.id.personInfoPurposeSure);
		sureButton.setOnClickListener(this);
		topicGrid = (GridView) findViewById(R.id.grid_topic);
		topicGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// The adapter gets the topics field as it stands when this runs, so the list must already
		// be assigned by then.
		topicAdapter = new ImpressTagAdapter(context, topics, selectedTopics, topicName);
		topicGrid.setAdapter(topicAdapter);
		topicGrid.setOnItemClickListener(new AngleServiceItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_return:
			// Closes the screen with result code 99.
			this.setResult(99);
			finish();
			break;
		case R.id.personInfoPurposeSure:
			// Example: four selected entries show the first toast, zero entries show the second,
			// and one to three start the submit task.
			if (selectedTopics.size() > 3) {
				ToastUtil.showToast(context, "最多可选3项,请重新选择");
			} else if (selectedTopics.size() == 0) {
				ToastUtil.showToast(context, "你至少选择一项");
			} else {
				new AngleServiceSubmitTask(
						this).execute();
			}
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_info_purpose);
		context = this;
		returnButton = (Button) findViewById(R.id.btn_return);
		returnButton.setBackgroundResource(R.drawable.start_back_bg);
		TextView title = (TextView) findViewById(R.id.title_tx);
		title.setText("修改天使专长");
		returnButton.setOnClickListener(this);
		new AngleServiceLoadThread(this).start();

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.pageName);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.pageName);
		MobclickAgent.onResume(this);
	}

}
