/*
 * Shows a head image full-size by passing the formatted path from the key_headImage extra,
 * together with the layout's image view, to AsyncImageLoader.
 */
package com.evriza.www.person.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.evriza.www.util.AsyncImageLoader;
import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;

/**
 * 头像大图显示
 */
public class PersonHeadAcitivity extends Activity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_big_photo_item);
		// Appending "" makes the string non-null even when the extra is absent; a missing extra
		// becomes the text "null".
		String headImage=getIntent().getStringExtra("key_headImage")+"";
		String headImagePath = ToastUtil.formatPath(headImage);
		AsyncImageLoader.getInstance().requestBitmap(headImagePath, (ImageView)findViewById(R.id.icon));
	}

}
