/*
 * Final registration step and avatar-binding screen. The user taps the portrait and picks camera
 * or gallery in a centred dialog. The chosen image goes to ImageCropActivity, and the cropped file
 * is shown in the portrait and kept as avatarFile. editProfileAvatar shows the loading layout and
 * runs RegisterFourUploadTask on a new thread, reporting through RegisterFourHandler.
 * RegisterFourLoginTask and RegisterFourResultHandler are also built at construction. The is_img
 * extra chooses between full registration, which reads the user's details from the intent, and
 * binding mode.
 */
package com.evriza.www.activity.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriza.www.activity.ImageCropActivity;
import com.evriza.www.util.ActivityStack;
import com.evriza.www.util.CacheDirUtil;
import com.evriza.www.util.CameraUtil;
import com.evriza.yy.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import com.umeng.analytics.MobclickAgent;

public class RegisterFourActivity extends Activity {
	private TextView titleText;
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	private LinearLayout titleLayout;
	private Button finishButton;
	private Button backButton;
	ImageView portraitView;
	LinearLayout loadingLayout;
	private TextView actionText;
	private TextView selectPhotoTitle;
	Dialog photoDialog;
	private LinearLayout cancelLayout;
	private LinearLayout selectPhotoLayout;
	private LinearLayout takePhotoLayout;
	Dialog uploadDialog;

	String mobile;
	String imei;
	String password;
	String nick;
	String sex;
	String birth;
	String pid;
	String cid;
	String topicId;
	String phone;
	String avatarFile;
	String userNum;
	String from;

	private String[] photoOptions = new String[] { "拍照", "选择本地图片" };

	Dialog resultDialog;
	String imagePath = null;
	Context context;

	private final String tag = "RegisterFourActivity";
	/**
	 * True for registration; false when the screen is started with is_img false, as LoginActivity
	 * does when the avatar step is incomplete.
	 */
	boolean isRegister = true;
	/**
	 * imgType and isCamera are passed to the crop screen; isCamera becomes 1 for a camera shot and
	 * 0 for a gallery pick.
	 */
	private int imgType = 1;
	private int isCamera = 1;
	/**
	 * This object is shared across calls; resolveImageUri leaves inJustDecodeBounds set on it
	 * after reading only the image's dimensions.
	 */
	private BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
	private InputStream inputStream = null;

	private Runnable uploadTask = new RegisterFourUploadTask(this);

	Handler handler = new RegisterFourHandler(this);

	Runnable loginTask = new RegisterFourLoginTask(this);

	Handler resultHandler = new RegisterFourResultHandler(this);

	/**
	 * Returns the file URI of the fixed camera target for TAKE_PHOTO, the URI in the result data
	 * for PICK_PHOTO, and null for any other code or missing data. When a URI is found, it opens
	 * it and decodes only the bounds into decodeOptions. A failed open or read is logged, and the
	 * URI is still returned.
	 */
	private Uri resolveImageUri(File uriPath, Intent data, int requestCode) {
		ContentResolver resolver = this.getContentResolver();
		Uri imageUri = null;
		if (requestCode == CameraUtil.TAKE_PHOTO) {
			try {
				imageUri = Uri.fromFile(uriPath);
			} catch (Exception e) {
				imageUri = null;
				e.printStackTrace();
			}
		} else if (requestCode == CameraUtil.PICK_PHOTO) {
			if (data != null) {
				imageUri = data.getData();
			}
		}
		if (imageUri != null) {
			// only the image bounds are decoded here
			try {
				inputStream = resolver.openInputStream(imageUri);
				decodeOptions.inJustDecodeBounds = true;
				BitmapFactory.decodeStream(inputStream, null, decodeOptions);
				inputStream.close();
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return imageUri;
	}

	private void cropImage(Intent data, int requestCode) {
		if (decodeOptions == null) {
			decodeOptions = new BitmapFactory.Options();
			decodeOptions.inPurgeable = true;
			decodeOptions.inInputShareable = true;
		}
		// Every capture and crop shares one faceImage.jpg in the cache directory, so a new photo
		// replaces the previous one.
		File file = CacheDirUtil.getCacheDirectory(context);
		File uriPath = new File(file.getAbsolutePath() + "/faceImage.jpg");
		// imagePath is set before the URI is resolved, so it is non-empty once any crop attempt
		// has started; onActivityResult relies on that to accept the crop result.
		imagePath = uriPath.getAbsolutePath();
		Uri imageUri = resolveImageUri(uriPath, data, requestCode);
		if (imageUri != null) {
			Intent intent = new Intent(context, ImageCropActivity.class);
			Bundle bundle = new Bundle();
			bundle.putParcelable("uri", imageUri);
			bundle.putString("path", imagePath);
			bundle.putInt("isCamera", isCamera);
			bundle.putInt("imgType", imgType);
			intent.putExtra("bundle", bundle);
			intent.putExtra("crop", "crop");
			// The crop screen is started for a result with request code 1; it does not open when
			// the URI is null.
			startActivityForResult(intent, 1);
		}
	}

	public void editProfileAvatar() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(uploadTask).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored, leaving the previous portrait in place.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == CameraUtil.TAKE_PHOTO) {
				isCamera = 1;
				cropImage(data, requestCode);
			} else if (requestCode == CameraUtil.PICK_PHOTO) {
				isCamera = 0;
				cropImage(data, requestCode);
			} else {
				// Any other request code is treated as the crop result: the returned directory
				// plus /faceImage.jpg becomes imagePath and avatarFile. For example, a
				// cropImagePath of /cache gives /cache/faceImage.jpg. The portrait changes only if
				// that file decodes.
				if (!TextUtils.isEmpty(imagePath) && data != null) {
					imagePath = data.getStringExtra("cropImagePath") + "/faceImage.jpg";
					avatarFile = imagePath;
					Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
					if (bitmap != null) {
						portraitView.setImageBitmap(bitmap);
					}
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		Intent intent = this.getIntent();
		this.setContentView(R.layout.register_step_four);
		ActivityStack.add("RegisterFourActivity", this);
		titleLayout = (LinearLayout) this.findViewById(R.id.regist_title);
		titleText = (TextView) findViewById(R.id.titleTxt);
		loadingLayout = (LinearLayout) this.findViewById(R.id.rl_loading_layout);
		actionText = (TextView) this.findViewById(R.id.current_action);
		actionText.setText("上传中…");
		// is_img defaults to true, so an intent without it is treated as full registration.
		isRegister = intent.getBooleanExtra("is_img", true);

		// In binding mode, the registration fields read below stay null.
		if (!isRegister) {
			titleText.setText("绑定头像");
		} else {
			mobile = intent.getStringExtra("mobile");
			imei = intent.getStringExtra("imei");
			password = intent.getStringExtra("pass");
			nick = intent.getStringExtra("nick");
			sex = intent.getStringExtra("sex");
			birth = intent.getStringExtra("birth");
			pid = intent.getStringExtra("pid");
			cid = intent.getStringExtra("cid");
			topicId = intent.getStringExtra("topicId");
			phone = intent.getStringExtra("phone");
			from = intent.getStringExtra("from");
		}
		prefs = this.getSharedPreferences("MY_DATA", MODE_PRIVATE);
		prefsEditor = prefs.edit();

		finishButton = (Button) this.findViewById(R.id.registerFinish);
		backButton = (Button) this.findViewById(R.id.registerBack);

		backButton.setOnClickListener(new FinishClickListener(this));
		// 提交按钮
		finishButton.setOnClickListener(new AvatarClickListener(this));

		View photoDialogView = LayoutInflater.from(this).inflate(
				R.layout.photo_dialog, null);
		photoDialog = new Dialog(this, R.style.DialogStyle);
		photoDialog.setContentView(photoDialogView);
		cancelLayout = (LinearLayout) photoDialogView
				.findViewById(R.id.linear_cancel);
		selectPhotoLayout = (LinearLayout) photoDialogView
				.findViewById(R.id.linear_selectPhoto);
		takePhotoLayout = (LinearLayout) photoDialogView
				.findViewById(R.id.linear_takePhoto);
		selectPhotoTitle = (TextView) photoDialogView
				.findViewById(R.id.selectPhoto_title);
		selectPhotoTitle.setText(getString(R.string.select_headImg));
		cancelLayout.setOnClickListener(photoOptionListener);
		selectPhotoLayout.setOnClickListener(photoOptionListener);
		takePhotoLayout.setOnClickListener(photoOptionListener);
		Window dialogWindow = photoDialog.getWindow();
		WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		// The dialog window's size comes from dimension resources, and the window is centred on
		// screen.
		layoutParams.width = (int) this.getResources().getDimension(
				R.dimen.photo_dialog_width);
		layoutParams.height = (int) this.getResources().getDimension(
				R.dimen.photo_dialog_height);
		dialogWindow.setAttributes(layoutParams);
		portraitView = (ImageView) this.findViewById(R.id.registerPortrait);
		portraitView.setOnClickListener(new ShowDialogClickListener(this));
	}

	View.OnClickListener photoOptionListener = new AvatarDialogClickListener(this);

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("RegisterFourActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("RegisterFourActivity");
		MobclickAgent.onResume(this);
	}
}
