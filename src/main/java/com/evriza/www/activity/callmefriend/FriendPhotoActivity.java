/*
 * Shows a friend's photo album in a grid. onCreate reads the friend number from the "key_num"
 * extra, attaches a PhotoGridAdapter and a PhotoItemClickListener to the grid, and starts a
 * LoadPhotosTask. The task, the listener and the PhotoHandler each receive this activity, so they
 * can reach its package-visible fields such as photos, photoAdapter and the loading and no-data
 * layouts. onStop cancels the task, and onPause and onResume report the page to the Umeng
 * analytics agent.
 */
package com.evriza.www.activity.callmefriend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.evriza.www.adapter.PhotoGridAdapter;
import com.evriza.www.entity.Photo;
import com.evriza.yy.R;

import java.util.ArrayList;
import java.util.List;
import com.umeng.analytics.MobclickAgent;

public class FriendPhotoActivity extends Activity implements View.OnClickListener{
	
	private GridView gridView;
	
	/**
	 * 返回按钮
	 */
	private Button backButton;
	
	String friendNum;
	
	PhotoGridAdapter photoAdapter;
	
	private LoadPhotosTask loadTask;
	
	List<Photo> photos=new ArrayList<Photo>();
	
	/**
	 * Starts at 1 and is package-visible, like the other fields without a modifier, so the helper
	 * classes given this activity can reach it.
	 */
	int pageNum=1;
	
	private String lastKey=null;
	
	LinearLayout loadingLayout;
	
	RelativeLayout noDataLayout;
	
	Context context;
	
	/**
	 * 统计用的页面名称
	 */
	private String pageName="FriendPhotoActivity";
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_return:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.friend_photo);
		context=this;
		backButton= (Button) this.findViewById(R.id.btn_return);
		backButton.setBackgroundResource(R.drawable.start_back_bg);
		
		TextView titleTx=(TextView) this.findViewById(R.id.title_tx);
		titleTx.setText("米友相册");
		
		Intent intent=this.getIntent();
		friendNum=intent.getStringExtra("key_num");
		gridView= (GridView) this.findViewById(R.id.grid);
		noDataLayout=(RelativeLayout) this.findViewById(R.id.rl_nodata_layout);
		loadingLayout=(LinearLayout) this.findViewById(R.id.rl_loading_layout);
		
		photoAdapter=new PhotoGridAdapter(context);
		gridView.setAdapter(photoAdapter);
		// Image loads pause while the grid is dragged, not while it flings.
		gridView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, false));
		gridView.setOnItemClickListener(new PhotoItemClickListener(this));

		//获取更多图片
		loadTask=new LoadPhotosTask(this);
		// The load starts only here, once per onCreate; nothing in this class starts it again
		// after onStop has cancelled it.
		loadTask.execute();
		backButton.setOnClickListener(this);
	}
	/**
	 * This handler is built as a field initializer, so it exists before onCreate runs and is bound
	 * to the thread that creates the activity.
	 */
	protected Handler handler =new PhotoHandler(this);
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();	
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		if(loadTask!=null){
			// cancel(true) may interrupt the running background work. The field is cleared so that
			// a later onStop does not cancel the same task again.
			loadTask.cancel(true);
			loadTask=null;
		}
	}


}
