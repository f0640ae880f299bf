/*
 * Full-screen, untitled activity that plays the shake GIF from raw resources. It then starts
 * DelayedDischargeTask on a new thread with this activity. context and preferences ("MY_DATA") are
 * set before the task starts, and handler is a ShakeResultHandler bound to this activity. Pressing
 * back kills the app's whole process.
 */
package com.evriza.www.activity.hall;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.evriza.www.view.GifView;
import com.evriza.yy.R;

/**
 * 
 * Name: ShakeAniActivity
 * Description 摇一摇动画
 */

public class ShakeAniActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Window features must be requested before setContentView, which is why this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shake);
		
		gifView = (GifView) findViewById(R.id.img_shake);
		gifView.setMovieResource(R.raw.shake_gif);
		preferences = getSharedPreferences("MY_DATA", MODE_PRIVATE);
		startDischarge();
	}
	private GifView gifView;
	/**
	 * Created with the activity, on the main thread's looper.
	 */
	Handler handler = new ShakeResultHandler(this);
	Context context;
	SharedPreferences preferences;
	// 监听返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back ends the entire app process rather than just finishing this activity.
			android.os.Process.killProcess(android.os.Process.myPid());
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void startDischarge() {
		new Thread(new DelayedDischargeTask(this)).start();
	}
	}
