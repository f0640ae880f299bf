/*
 * Splash screen. If the local province and topic tables are both empty, it starts DownDataService
 * and shows a first-launch toast. In every case it schedules WelcomeTimerTask to run on the
 * Timer's thread after one second. WelcomeHandler, which starts LoginCheckTask on message 1, is
 * the main-thread side of this flow.
 */
package com.evriza.www.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.evriza.www.dao.CustomerDao;
import com.evriza.www.dao.ProvinceDao;
import com.evriza.www.dao.TopicDao;
import com.evriza.www.service.DownDataService;
import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;

import java.util.Timer;

/**
 * 描述: 启动&欢迎页面
 */
public class WelcomeActivity extends Activity 
{
	private Timer timer;
	CustomerDao dbHelper;
	private ProvinceDao provinceStore;
	private TopicDao topicStore;
	Context context;
	Intent intent;
	Handler handler  =new WelcomeHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.welcome);
		// 启动定时器 1秒后运行. 
		timer = new Timer();
		intent = new Intent();
		
		Intent it = new Intent(context, DownDataService.class);
		provinceStore = new ProvinceDao(context);
		topicStore = new TopicDao(context);
		
		//如果本地省份表&&话题表无数据,启动数据下载服务
		if(provinceStore.getProvinceData(context).size()<=0&&topicStore.getAllTopicData(context).size()<=0){
			context.startService(it);				//启动数据下载服务
			ToastUtil.showToast(context, "首次启动，正在加载数据，请耐心等待...");
		}
		// The delay is 1000 ms, and the task runs on the Timer's own thread, not the main thread.
		timer.schedule(new WelcomeTimerTask(this), 1000l);

	}
	
}
