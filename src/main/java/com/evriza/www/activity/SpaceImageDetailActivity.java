/*
 * Full-screen viewer for one image. It animates in from the thumbnail's on-screen bounds, which
 * arrive as intent extras, and animates back out before closing. onCreate reads the path, x, y,
 * width and height, passes the bounds to SmoothImageView, starts the transform-in, then downloads
 * the image into the view. A back press runs transformOut with a listener that finishes the
 * activity. onPause turns off the system transition while finishing, so only the view's own
 * animation shows.
 */
package com.evriza.www.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evriza.www.util.ImageLoader;
import com.evriza.www.view.SmoothImageView;

public class SpaceImageDetailActivity extends Activity {
	private String portraitPath;
	private int locationX;
	private int locationY;
	private int width;
	private int height;
	/**
	 * Null until onCreate. onBackPressed depends on it having been set.
	 */
	SmoothImageView imageView = null;
	@Override
	public void onBackPressed() {
		imageView.setOnTransformListener(new FinishOnTransformListener(SpaceImageDetailActivity.this));
		imageView.transformOut();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		portraitPath = getIntent().getStringExtra("portraitPath");
		// Any missing int extra defaults to 0.
		locationX = getIntent().getIntExtra("locationX", 0);
		locationY = getIntent().getIntExtra("locationY", 0);
		width = getIntent().getIntExtra("width", 0);
		height = getIntent().getIntExtra("height", 0);
		imageView = new SmoothImageView(this);
		imageView.setOriginalInfo(width, height, locationX, locationY);
		imageView.transformIn();
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		setContentView(imageView);
		ImageLoader.getInstance();
		ImageLoader.downLoadImage(portraitPath,imageView);
		// Taps on the image go to SpaceImageClickListener, which holds this activity.
		imageView.setOnClickListener(new SpaceImageClickListener(this));
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	    if (isFinishing()) {
	        overridePendingTransition(0, 0);
	    }
	}
}
