/*
 * Lets the user choose from one to three chat topics in a grid. onCreate reads all topics from
 * TopicDao. onResume starts TopicLoadTask when the DAO returns no topics; otherwise it builds an
 * ImpressTagAdapter over the topics, the selected map and savedTopic. On confirm, the register
 * flow joins the selected names and ids with commas and returns them with result code 8. Outside
 * registration, confirm starts TopicSubmitTask with this activity instead. The back button returns
 * result code 89.
 */
package com.evriza.www.person.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.evriza.www.adapter.ImpressTagAdapter;
import com.evriza.www.dao.TopicDao;
import com.evriza.www.entity.ContentItem;
import com.evriza.www.entity.UserSummary;
import com.evriza.www.util.ActivityStack;
import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import com.umeng.analytics.MobclickAgent;

public class PersonInfoTopicActivity extends Activity implements
		View.OnClickListener {
	private Button returnButton;

	ImpressTagAdapter adapter;
	Context context;

	GridView gridView;
	Dialog dialog;
	List<ContentItem> topics;
	TopicDao topicStore;
	private Button sureButton;

	private UserSummary user;
	boolean isImg,isChatTopic;

	/**
	 * The map is keyed by Integer and shared with the adapter. HashMap iteration order is not
	 * defined, so the joined string does not follow the order in which topics were chosen.
	 */
	Map<Integer, ContentItem> selected = new HashMap<Integer, ContentItem>();

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_return:
			setResult(89);
			finish();
			break;
		case R.id.personInfoPurposeSure:
			// Only selections of one to three topics get past these checks.
			if (selected.size() > 3) {
				ToastUtil.showToast(context, "最多可选3项,请重新选择");
			} else if (selected.size() == 0){
				ToastUtil.showToast(context, "你至少选择一项");
			}else{
				if(isRegister){
					if (selected != null) {
						// 遍历Map中的key-value对应关系
						Iterator i = selected.keySet().iterator();
						while (i.hasNext()) {
							Object key = i.next();
							// Each entry adds its value plus a comma. For example, topics "A" and
							// "B" with ids 3 and 7 give "A,B," and "3,7,". The substring calls
							// below then drop the trailing comma, giving "A,B" and "3,7". Because
							// at least one topic is selected, each string has at least two
							// characters before it is cut.
							topicNames = topicNames
									+ selected.get(key).getContent() + ",";
							topicIds = topicIds + selected.get(key).getId() + ",";
							System.out.println(topicNames + "--");
						}
					}
					topicNames = topicNames.substring(0,
							topicNames.length() - 1);
					topicIds = topicIds.substring(0, topicIds.length() - 1);
					Intent intent = new Intent();
					intent.putExtra("key_topic",
							topicNames);
					intent.putExtra("key_topicId",
							topicIds);
					setResult(8, intent);
					finish();
				}else{
					new TopicSubmitTask(this).execute();
				}
				
			}
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_info_purpose);

		context = this;
		ActivityStack.add(pageName, this);
		topicStore = new TopicDao(context);
		topics = topicStore.getAllTopicData(context);
		isImg = getIntent().getBooleanExtra("is_img", true);
		isChatTopic = getIntent().getBooleanExtra("is_chattopic", true);
		
		isRegister = getIntent().getBooleanExtra("register", false);
		returnButton = (Button) findViewById(R.id.btn_return);
		returnButton.setBackgroundResource(R.drawable.start_back_bg);
		TextView title = (TextView) findViewById(R.id.title_tx);
		// When setting topics, either during registration or when is_chattopic is false, user and
		// savedTopic stay null. Only the edit branch reads them from the intent. savedTopic is
		// passed to the adapter in onResume.
		if (!isChatTopic||isRegister) {
			title.setText("设置聊天目的");
		}

		else {
			user = (UserSummary) getIntent().getSerializableExtra("key_user");
			savedTopic = getIntent().getStringExtra("key_topic");
			title.setText("修改聊天目的");
		}

		returnButton.setOnClickListener(this);
		sureButton = (Button) findViewById(R.id.personInfoPurposeSure);
		sureButton.setOnClickListener(this);

		gridView = (GridView) findViewById(R.id.grid_topic);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridView.setOnItemClickListener(new TopicItemClickListener(this));
	}

	String savedTopic;
	private String pageName="PersonInfoTopicActivity";
	private boolean isRegister = false;
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
		// The DAO is queried again here instead of checking the topics field. When it is empty,
		// the topics field keeps the list read in onCreate and no adapter is set here.
		if(topicStore.getAllTopicData(context).size()<=0){
			new TopicLoadTask(this).execute();
		} else {
			adapter = new ImpressTagAdapter(context, topics, selected,
					savedTopic);
			gridView.setAdapter(adapter);
		}
	}

	/**
	 * Two handlers are built with this activity: dataHandler and handler.
	 */
	Handler dataHandler = new TopicInitHandler(this);
	protected Handler handler = new TopicSaveHandler(this);
	String topicNames = "";
	String topicIds = "";
}
