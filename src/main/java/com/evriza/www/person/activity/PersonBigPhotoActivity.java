/*
 * Shows a list of photos passed in the intent as a swipeable full-size gallery, starting at the
 * position given in key_position and labelling the current photo with its name. A ViewFlow
 * displays the list through a BigPhotoAdapter, and a PersonBigPhotoSwitchListener that holds this
 * activity is notified when the shown view changes. The back button closes the screen, and
 * analytics page events are sent on pause and resume.
 */
package com.evriza.www.person.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evriza.www.adapter.BigPhotoAdapter;
import com.evriza.www.entity.Photo;
import com.evriza.www.view.ViewFlow;
import com.evriza.yy.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class PersonBigPhotoActivity extends Activity implements View.OnClickListener {

	/**
	 * The list received under key_photos; the adapter is given this same list.
	 */
	ArrayList<Photo> photos;
	/**
	 * Starts equal to the opening position.
	 */
	int currentPosition;
	private Button backButton;
	private BigPhotoAdapter photoAdapter;
	private ViewFlow photoFlow;
	private Context context;
	private String userNum;
	private int position = 0;
	String currentImg = "";
	TextView photoNameView;
	Photo currentPhoto;
	
	private String pageName = "PersonBigPhotoActivity";
	
	@Override
	public void onClick(View v) {
		switch ( v.getId()) {
			case R.id.btn_return:
				finish();
				break;
	    }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.person_photo_big);
		
		context = this;
		
		userNum = getIntent().getStringExtra("key_num");
		
		backButton = (Button) findViewById(R.id.btn_return);
		backButton.setBackgroundResource(R.drawable.start_back_bg);
		backButton.setOnClickListener(this);
		
		TextView titleView = (TextView) findViewById(R.id.title_tx);
		titleView.setText("个人相片");
		
		position = getIntent().getIntExtra("key_position",0);
		currentPosition = position;
		// key_photos must hold a non-empty list and key_position must be within it, because
		// get(position) runs before the size check below.
		photos = (ArrayList<Photo>) getIntent().getExtras().getSerializable("key_photos");
		currentPhoto = photos.get(position);
		
		photoNameView = (TextView) findViewById(R.id.tv_pic_name);
		photoNameView.setText(photos.get(position).getName());
		
		photoFlow = (ViewFlow) findViewById(R.id.photo_viewflow);
		photoAdapter = new BigPhotoAdapter(context, photos);
		photoFlow.setAdapter(photoAdapter);
		// Selecting the start position moves the flow to the tapped photo instead of the first
		// one.
		if (photos != null && photos.size() > 0) {
			photoFlow.setSelection(position);
		}
		// The listener is given the activity, so it can reach photos, currentPhoto and
		// photoNameView when the user swipes.
		photoFlow.setOnViewSwitchListener(new PersonBigPhotoSwitchListener(this));
	}

	/**
	 *  页面放入后台
	 */
	@Override
	public void onPause() {
		// Paired with onResume so each visit to this screen is recorded as one page session.
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}
	/**
	 * 页面切换到前面
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}
	
}
