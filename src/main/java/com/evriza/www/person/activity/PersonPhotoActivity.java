/*
 * Shows a user's photo album in a grid and, when the viewer owns the album, lets them add photos
 * through a source-choice dialog and remove them through a delete dialog. Adding a photo goes from
 * the camera or picker result to ImageCropActivity, then to PersonSetPhotoNameActivity for naming
 * and upload. Both of those are started with request code 5, and a result of 4 with isUpload true
 * puts the new photo at the front of the list. A new PhotoLoadTask is started on every resume and
 * cancelled on stop. A long press turns on edit mode, and the back key leaves it before it can
 * close the screen.
 */
package com.evriza.www.person.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evriza.www.activity.ImageCropActivity;
import com.evriza.www.adapter.PhotoGridAdapter;
import com.evriza.www.entity.Constants;
import com.evriza.www.entity.Photo;
import com.evriza.www.util.CacheDirUtil;
import com.evriza.www.util.CameraUtil;
import com.evriza.yy.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import com.umeng.analytics.MobclickAgent;

/**
 * 个人相册————>>>在自己别人的主页点击相册都跳转
 */

public class PersonPhotoActivity extends Activity implements View.OnClickListener {
	private String pageName;
	Dialog photoDialog;//照片弹框
	Dialog deleteDialog;//删除弹框
	private LinearLayout cancelLayout, selectPhotoLayout, takePhotoLayout;//取消布局，选择相片布局，拍照布局
	private LinearLayout deleteCancelLayout, deleteConfirmLayout;//取消布局，确认删除布局
	Context context;//上下文
	GridView gridView;//相册网格
	private Button returnButton, selectButton;//返回按钮，选择按钮
	LinearLayout loadingLayout;//加载布局
	RelativeLayout noDataLayout;//没有数据布局
	RelativeLayout deleteLayout;//删除布局
	PhotoGridAdapter photoAdapter;//相册适配器
	private PhotoLoadTask loadTask;//照片任务
	String userNum;//用户号码
	List<Photo> photos = new ArrayList<Photo>();
	List<Photo> selectedPhotos = new ArrayList<Photo>();
	boolean uploaded = false;
	private boolean uploadSuccess = false;
	boolean editMode = false;//编辑模式
	int page = 1;
	/**
	 * Set to the cache file path when cropping starts, then replaced by the directory returned
	 * from the crop screen plus the same file name; after a successful upload it becomes the new
	 * photo's image.
	 */
	String photoPath = null;//照片路径
	private String[] items = new String[]{"拍照", "选择本地图片"};//照片列表
	/**
	 * Sent to the crop screen as "isCamera"; onActivityResult sets it to 1 or 0 just before
	 * calling cropImage, so it always matches the current source.
	 */
	private int sourceType = 1;//1是来自相机拍照，0是来自相册选取
	private int imgType = 3;
	protected Handler handler = new PhotoListHandler(this);//创建处理程序
	private Handler imageHandler = new PhotoUploadHandler(this);//照片上传的处理程序
	/**
	 * Shared with resolveImageUri, which turns on inJustDecodeBounds, so decoding through these
	 * options fills in only the image size.
	 */
	private BitmapFactory.Options options = new BitmapFactory.Options();
	private InputStream inputStream = null;

	/**
	 * 处理路径uri
	 */
	private Uri resolveImageUri(File file, Intent data, int requestCode) {
		// A camera result maps to the given cache file, and a picker result maps to the Uri in the
		// returned intent; any other request code, or a picker result with no intent, gives null.
		Uri uri = null;
		ContentResolver cr = this.getContentResolver();
		if (requestCode == CameraUtil.TAKE_PHOTO) {
			try {
				uri = Uri.fromFile(file);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestCode == CameraUtil.PICK_PHOTO && data != null) {
			uri = data.getData();
		}
		// The stream is opened only to read the image bounds into options; when opening or reading
		// fails, the error is printed and the Uri is still returned.
		if (uri != null) {
			try {
				inputStream = cr.openInputStream(uri);
				// With bounds-only decoding no bitmap is allocated; only the width and height
				// fields of options are filled.
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeStream(inputStream, null, options);
				inputStream.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return uri;
	}

	/**
	 * 裁剪照片文件数据
	 */
	private void cropImage(Intent data, int requestCode) {
		if (options == null) {
			options = new BitmapFactory.Options();
			options.inPurgeable = true;
			options.inInputShareable = true;
		}
		File cacheDir = CacheDirUtil.getCacheDirectory(context);
		// The file name is fixed, so each capture or crop reuses and overwrites the same cache
		// file.
		File myCaptureFile = new File(cacheDir.getAbsolutePath() + "/albumphoto.jpg");
		photoPath = myCaptureFile.getAbsolutePath();
		Uri uri = this.resolveImageUri(myCaptureFile, data, requestCode);//解析图片uri
		if (uri != null) {
			Intent intent = new Intent(context, ImageCropActivity.class);
			Bundle bundle = new Bundle();
			bundle.putParcelable("uri", uri);
			bundle.putString("path", photoPath);
			bundle.putInt("isCamera", sourceType);//拍照来源，确定是否需要旋转
			bundle.putInt("imgType", imgType);
			intent.putExtra("bundle", bundle);
			intent.putExtra("crop", "crop");
			// Request code 5 is shared with the naming screen, so a successful crop returns
			// through the branch of onActivityResult that reads cropImagePath.
			startActivityForResult(intent, 5);
		}
	}

	/**
	 * 创建照片缓存目录（相机和相册选图之前）
	 */
	void createDirectory() {
		CacheDirUtil.getCacheDirectory(context);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Created on every result but filled and added only when an upload succeeds.
		Photo photo = new Photo();
		if (resultCode == RESULT_OK) {
			if (requestCode == CameraUtil.TAKE_PHOTO) {//相机
				sourceType = 1;
				this.cropImage(data, requestCode);
			} else if (requestCode == CameraUtil.PICK_PHOTO) {//从相册选择
				sourceType = 0;
				this.cropImage(data, requestCode);
			} else if (data != null) {//剪裁选中的图片
				String path = data.getStringExtra("cropImagePath");
				photoPath = path + "/albumphoto.jpg";
				Log.i("dev", "photoPath:" + photoPath);
				Intent intent = new Intent(this, PersonSetPhotoNameActivity.class);//联网上传-->给照片设置照片名称
				intent.putExtra("photoPath", photoPath);
				this.startActivityForResult(intent, 5);
			}
		}
		// Result 4 is a different value from RESULT_OK, so an upload result skips the block above
		// and is handled only here.
		if (requestCode == 5 && resultCode == 4) {//网络上传成功
			uploadSuccess = data.getBooleanExtra("isUpload", false);
			if (uploadSuccess) {
				photo.setImg(photoPath);
				if (photos == null) {
					photos = new ArrayList<Photo>();
				}
				// Inserted at index 0 so the new photo appears first, and handler message 2 then
				// refreshes the grid from the list.
				photos.add(0, photo);
				handler.sendEmptyMessage(2);
			}
		}
	}

	/**
	 * 触摸事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_return://当点击返回按钮
				finish();
				break;
			case R.id.btn_select://当点击更多时，弹出选择照片对话框（编辑或添加图片操作）
				photoDialog.show();
				break;
			case R.id.rl_delete://删除布局
				deleteDialog.show();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personphoto);
		context = this;
		returnButton = (Button) findViewById(R.id.btn_return);//返回按钮
		selectButton = (Button) findViewById(R.id.btn_select);//选择照片按钮
		returnButton.setBackgroundResource(R.drawable.start_back_bg);
		selectButton.setBackgroundResource(R.drawable.attention_selector);//添加照片还是编辑照片按钮
		TextView tvTitle = (TextView) findViewById(R.id.title_tx);
		tvTitle.setText("个人相册");//标题
		Intent intent = getIntent();
		userNum = intent.getStringExtra("key_num");
		gridView = (GridView) findViewById(R.id.grid);//相册对象网格
		noDataLayout = (RelativeLayout) findViewById(R.id.rl_nodata_layout);//没有数据布局
		noDataLayout.setVisibility(View.GONE);//先隐藏
		loadingLayout = (LinearLayout) findViewById(R.id.rl_loading_layout);//加载布局
		deleteLayout = (RelativeLayout) findViewById(R.id.rl_delete);//在删除模式的删除布局
		returnButton.setOnClickListener(this);
		selectButton.setOnClickListener(this);
		deleteLayout.setOnClickListener(this);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		photoAdapter = new PhotoGridAdapter(context);//适配器
		gridView.setAdapter(photoAdapter);
		gridView.setOnItemClickListener(new PhotoItemClickListener(this));//网格对象点击事件
		gridView.setOnItemLongClickListener(new PhotoItemLongClickListener(this));//长按进入删除模式
		// The select button is made visible only when the album's key_num extra equals the current
		// account as text, so other viewers get no add or delete entry point.
		if (String.valueOf(Constants.account).equals(userNum)) {//当前用户是相册的主人
			selectButton.setVisibility(View.VISIBLE);//显示添加和删除按钮
		}
		//选择图片的来源
		View photoView = LayoutInflater.from(context).inflate(R.layout.photo_dialog, null);
		photoDialog = new Dialog(context, R.style.DialogStyle);
		photoDialog.setContentView(photoView);

		cancelLayout = (LinearLayout) photoView.findViewById(R.id.linear_cancel);
		selectPhotoLayout = (LinearLayout) photoView.findViewById(R.id.linear_selectPhoto);
		takePhotoLayout = (LinearLayout) photoView.findViewById(R.id.linear_takePhoto);
		cancelLayout.setOnClickListener(dialogClickListener);
		selectPhotoLayout.setOnClickListener(dialogClickListener);
		takePhotoLayout.setOnClickListener(dialogClickListener);

		Window dialogWindow = photoDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		// Dimension resources are read in pixels as floats and truncated to int for the window
		// size.
		lp.width = (int) getResources().getDimension(R.dimen.photo_dialog_width);
		lp.height = (int) getResources().getDimension(R.dimen.photo_dialog_height);
		dialogWindow.setAttributes(lp);

		//删除照片对话框
		View deleteView = LayoutInflater.from(context).inflate(R.layout.delete_photo_dialog, null);
		deleteDialog = new Dialog(context, R.style.DialogStyle);
		deleteDialog.setContentView(deleteView);

		deleteCancelLayout = (LinearLayout) deleteView.findViewById(R.id.linear_delete_cancel);
		deleteConfirmLayout = (LinearLayout) deleteView.findViewById(R.id.linear_delete);
		deleteCancelLayout.setOnClickListener(dialogClickListener);
		deleteConfirmLayout.setOnClickListener(dialogClickListener);

		Window deleteWindow = deleteDialog.getWindow();
		WindowManager.LayoutParams deleteLP = deleteWindow.getAttributes();
		deleteWindow.setGravity(Gravity.CENTER);
		deleteLP.width = (int) getResources().getDimension(R.dimen.photo_dialog_width);
		// The delete dialog keeps the photo dialog's width but wraps its height to its content.
		deleteLP.height = WindowManager.LayoutParams.WRAP_CONTENT;
		deleteWindow.setAttributes(deleteLP);

	}

	/**
	 * A field initializer runs at construction, before onCreate, so this listener already exists
	 * when onCreate attaches it to the dialog rows.
	 */
	View.OnClickListener dialogClickListener = new PhotoOptionClickListener(this);//照片选项对话框点击事件

	/**
	 * 按下返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// In edit mode the first back press only resets the grid padding, hides the delete bar and
		// clears the adapter; the key is not passed to the default handling, so the screen stays
		// open.
		if (editMode && keyCode == KeyEvent.KEYCODE_BACK) {
			editMode = false;
			gridView.setPadding(0, 0, 0, 0);
			deleteLayout.setVisibility(View.GONE);
			photoAdapter.clear();
			result = false;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	/** 开始加载照片 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
		// A fresh task on each resume reloads the album after coming back from cropping or
		// uploading; onStop cancels it with interruption and clears the reference.
		loadTask = new PhotoLoadTask(this);
		loadTask.execute();
	}

	/** 页面停止加载 */
	@Override
	protected void onStop() {
		super.onStop();
		if (loadTask != null) {
			loadTask.cancel(true);
			loadTask = null;
		}
	}
}
