/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birthday, area, hobby,
 * topics and, for role 2, speciality. onResume starts a UserInfoLoader that fills the page, and
 * onStop cancels it. Each editor screen is opened with request code 6 and reports back through a
 * distinct result code, which onActivityResult uses to update the views, the summary or profile
 * and, for birthday and area, to start a server update task. Avatar changes run camera or gallery,
 * then ImageCropActivity, then an upload on a background thread. The summary passed in as key_user
 * is returned to the caller when leaving.
 */
package com.evriza.www.person.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evriza.www.activity.AngleSeviceActivity;
import com.evriza.www.activity.ImageCropActivity;
import com.evriza.www.dao.CityDao;
import com.evriza.www.dao.ProvinceDao;
import com.evriza.www.entity.CityInfo;
import com.evriza.www.entity.Constants;
import com.evriza.www.entity.BaseInfo;
import com.evriza.www.entity.UserSummary;
import com.evriza.www.util.BirthPicker;
import com.evriza.www.util.CacheDirUtil;
import com.evriza.www.util.CameraUtil;
import com.evriza.www.util.CityPicker;
import com.evriza.www.util.AsyncImageLoader;
import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class PersonBaseInfoActivity extends Activity implements View.OnClickListener{
	/**
	 * Shows the remote avatar URL when one is known, otherwise a default head chosen by sex; after
	 * a crop it is loaded from the local file.
	 */
	private ImageView avatarView;
	
	private TextView nicknameView,hobbyView,topicView,sexView,specialityView;
	TextView birthdayView,addrView;
	private Button backButton;
	LinearLayout loadingLayout;
	
	RelativeLayout nameLayout,topicLayout,hobbyLayout,areasLayout,picLayout,birthdayLayout,specialityLayout;
	/**
	 * Created anew on every onResume and cancelled in onStop, so at most one profile load is
	 * tracked at a time.
	 */
	private UserInfoLoader profileTask;
	
	Context context;
	
	//上传头像更换
	private TextView photoDialogTitle;
	Dialog photoDialog;
	private LinearLayout cancelLayout;//取消
	private LinearLayout selectPhotoLayout;//选择照片
	private LinearLayout takePhotoLayout;//拍照
	private String[] photoOptions = new String[] {"拍照", "选择本地图片"};
	
	/**
	 * Province id and city id joined by a comma for the address update task, e.g. "11" and "1101"
	 * give "11,1101".
	 */
	String cityIds;
	private String provinceName;
	private String cityName;
	private String provinceId;
	private String cityId;
	String addressText;
	String birthdayText;
	private String avatarUrl, userNum,nickname;
	private String topicsText,serviceText;

	UserSummary userSummary;
	BaseInfo profile;
	
	private final int pickerMode = 4;
	private final int cropMode = 5;
	String avatarFilePath = null;
	/**
	 * isCamera is 1 after a camera shot and 0 after a gallery pick; it and imgType are passed to
	 * the crop screen unchanged.
	 */
	private int isCamera = 1,imgType = 2;
	
	private String pageName = "PersonBaseInfoActivity";
	
	/**
	 * Takes the URI of the avatar file for a camera result, or the intent's data for a gallery
	 * result; a null intent or any other request code gives null.
	 */
	private Uri resolveImageUri(File avatarFile, Intent intent, int requestCode) {
		Uri imageUri = null;
		ContentResolver contentResolver = getContentResolver();
		
		if (requestCode == CameraUtil.TAKE_PHOTO) {				// from camera
			try {
				imageUri = Uri.fromFile(avatarFile);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestCode == CameraUtil.PICK_PHOTO) {	// from local
			if (intent != null) {
				imageUri = intent.getData();
			}
		}
		
		// Only reads the image bounds into decodeOptions, so no full bitmap is loaded; decode or
		// stream failures are printed and the URI is still returned.
		if (imageUri != null) {
			try {
				inputStream = contentResolver.openInputStream(imageUri);
				decodeOptions.inJustDecodeBounds = true;	// 先要获取图片边长，不需要整个图片信息
				BitmapFactory.decodeStream(inputStream, null, decodeOptions);
				inputStream.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return imageUri;
	}
	
	List<CityInfo> provinceList, cityList;
	private Dialog cityDialog;
	private LinearLayout citySureButton;
	private CityPicker cityPicker;
	
	ProvinceDao provinceDao;
	CityDao cityDao;
	/**
	 * Builds the province/city picker dialog; onCreate calls it when both the province and city
	 * tables hold more than one row, BaseInfoHandler after it has stored the downloaded lists.
	 */
	final void showCityDialog() {
		// Both the dialog and the picker are replaced on each call, so the confirm handler always
		// reads the newest picker.
		View view = LayoutInflater.from(context).inflate(R.layout.city_dialog, null);
		
		cityDialog = new Dialog(context, R.style.DialogStyle);
		cityDialog.setContentView(view);
		
		citySureButton = (LinearLayout) view.findViewById(R.id.city_linear_sure);
		cityPicker = (CityPicker) view.findViewById(R.id.citypicker);
		
		citySureButton.setOnClickListener(this);
		// 设置窗体属性并居中
		Window window = cityDialog.getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();	//获得dialog窗口的属性
        window.setGravity(Gravity.CENTER);
		// Shares the width of the photo dialog but uses the shorter generic dialog height,
		// matching the date dialog built in onCreate.
		layoutParams.width = (int) getResources().getDimension(R.dimen.photo_dialog_width);
		layoutParams.height = (int) getResources().getDimension(R.dimen.dialog_height);
		window.setAttributes(layoutParams);	//设置生效
	}
	
	private Dialog dateDialog;
	private LinearLayout dateSureLayout;
	private BirthPicker birthPicker;
	private int year,month,day;
	/**
	 * Builds the string without zero padding, e.g. 1990, 5, 3 gives "1990-5-3", then starts the
	 * birthday update task, which reads birthdayText from this activity.
	 */
	private void saveBirthday(int year,int month,int day){		
		birthdayText = year + "-" + month + "-" + day;
		new PersonBirthdayUpdateTask(this).execute();
	}
	
	private BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
	private InputStream inputStream = null;
	/**
	 * The crop target is always the same avatar.jpg in the cache directory, so each new avatar
	 * overwrites the previous one.
	 */
	private void startImageCrop(Intent data, int requestCode) {
		if (decodeOptions == null) {
			decodeOptions = new BitmapFactory.Options();
			decodeOptions.inPurgeable = true;
			decodeOptions.inInputShareable = true;
		}
		
		File userCacheDir = CacheDirUtil.getCacheDirectory(context);
		File avatarImage = new File(userCacheDir.getAbsolutePath() + "/avatar.jpg");
		avatarFilePath = avatarImage.getAbsolutePath();
		
		// When no URI can be resolved (for example a gallery result without data) the crop screen
		// is not started and nothing else happens.
		Uri imageUri = resolveImageUri(avatarImage, data, requestCode);
		if (imageUri != null) {
			Intent intent = new Intent(context, ImageCropActivity.class);
			Bundle bundle = new Bundle();
			bundle.putParcelable("uri", imageUri);
			bundle.putString("path", avatarFilePath);
			bundle.putInt("isCamera", isCamera);
			bundle.putInt("imgType", imgType);
			intent.putExtra("bundle", bundle);
			intent.putExtra("crop", "crop");
			// Uses request code 6 like the profile editors; onActivityResult tells the crop result
			// apart by its RESULT_OK result code.
			startActivityForResult(intent, 6);
		}
	}
	
	private Dialog pendingDialog = null;
	/**
	 * Fills every view from the loaded profile; any exception is swallowed, so the views filled
	 * before the failure stay as they are.
	 */
	protected final void showProfile(BaseInfo profile) {
		if (profile != null) {
			try {
				// 头像
				if (avatarUrl != null && !"".equals(avatarUrl)) {
					if (!avatarUrl.startsWith("file://")) {
						avatarUrl = "" + avatarUrl;
					}
					AsyncImageLoader.getInstance().requestBitmap(avatarUrl, avatarView);
				} else {
					// 性别
					if ("1".equals(profile.getSex())) {
						avatarView.setBackgroundResource(R.drawable.defult_head_man);
					} else {
						avatarView.setBackgroundResource(R.drawable.defult_head_woman);
					}
				}
				// Here the test is on "2", so every value except "2" shows the boy label.
				if ("2".equals(profile.getSex()))
					sexView.setText(context.getString(R.string.girl));
				else
					sexView.setText(context.getString(R.string.boy));
				nicknameView.setText(profile.getNick());
				addressText = profile.getAddr();
				birthdayView.setText(profile.getBirthday());
				addrView.setText(addressText+"");
				hobbyView.setText(profile.getHobby());
				String topics = profile.getTopics();
				// Comma lists are shown space separated with a trailing space, e.g. "music,film"
				// becomes "music film ", and that text is kept in topicsText for the topic editor.
				StringBuffer sBuffer = new StringBuffer();
				if (topics != null && !"".equals(topics)) {
					String[] spTopic = topics.split(",");
					for (String tpc : spTopic) {
						if(tpc != null) {
							sBuffer.append(tpc + " ");
						}
					}
				}
				topicsText = sBuffer.toString();
				topicView.setText(sBuffer.toString());
				
				// Only role 2 shows the speciality row, built in the same way as the topics into
				// serviceText; other roles hide it.
				if (profile.getRole() == 2) { // 天使
					specialityLayout.setVisibility(View.VISIBLE);
					String service = profile.getService();
					StringBuffer sbService = new StringBuffer();
					if (service != null && !"".equals(service)) {
						String[] spService = service.split(",");
						for (String tpc : spService) {
							if(tpc != null) {
								sbService.append(tpc + " ");
							}
						}
					}
					serviceText = sbService.toString();
					specialityView.setText(sbService.toString());
				} else {
					specialityLayout.setVisibility(View.GONE);		// 普通用户没有天使特长
				}
			} catch (Exception e) {}
		}
	}
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Request 6 covers every editor screen; the result code names the field that changed, and
    	// unknown result codes fall through the switch unchanged.
    	if(requestCode ==6){
    		switch (resultCode) {
    		case 1://昵称
    			// Without a summary (opened without key_user) the plain toast shows.
    			if(userSummary != null && userSummary.getRole().equals("2")){
    				ToastUtil.showToast(context, "修改成功！您是天使，昵称需要审核！");
        		}else{
        			ToastUtil.showToast(context, "修改成功!");
        		}
        		// Stored in the summary as well, so the summary returned on leaving carries the
        		// new nickname.
        		nickname = data.getStringExtra("key_nickname");
        		Log.i("dev", nickname+"/////////");
        		if(userSummary!=null){
        			userSummary.setNick(nickname);
        		}
        		nicknameView.setText(nickname);
    			break;
    		case 2://兴趣爱好
    			String hobby = data.getStringExtra("key_hobby");
    			if(userSummary != null && userSummary.getRole().equals("2")){
    				ToastUtil.showToast(context, "修改成功！您是天使，兴趣爱好需要审核！");
        		}else{
        			ToastUtil.showToast(context, "修改成功!");
        		}
        		// An empty or missing hobby leaves both the profile and the label unchanged; only
        		// the toast is shown.
        		if(hobby!=null && !"".equals(hobby)){
        			if(profile!=null){
        				profile.setHobby(hobby);
        			}
        			hobbyView.setText(hobby);
        		}
    			break;
    		case 3://个性标签
    			String topic = data.getStringExtra("key_topic");
        		if(topic!=null && !"".equals(topic)){
        			if(profile!=null && !TextUtils.isEmpty(topic)){
        				profile.setTopics(topic);
        			}
        			topicView.setText(topic);
        		}
        		break;
    		case 6://天使特长
    			String service = data.getStringExtra("key_angleservice");
        		if(service!=null && !"".equals(service)){
        			if(profile!=null && !TextUtils.isEmpty(service)){
        				profile.setTopics(service);
        			}
        			specialityView.setText(service);
        		}
        		break;
        	case 7://生日
        		Bundle btBundle = data.getBundleExtra("date_select");
     		    // The bundle must hold numeric strings under year, month and day; Integer.valueOf
     		    // throws on anything else, and a zero in any part skips the save.
     		    year = Integer.valueOf(btBundle.getString("year"));
     		    month = Integer.valueOf(btBundle.getString("month"));
     		    day = Integer.valueOf(btBundle.getString("day"));
     		    if(year!=0 && month!=0 && day!=0){
	        		saveBirthday(year,month,day);
     		    }
        		break;
        	case 5://所在地
        		Bundle bundle = data.getBundleExtra("city_select");
        		provinceId = bundle.getString("province_id");
        		cityId = bundle.getString("city_id");
        		provinceName = bundle.getString("province_name");
        		cityName = bundle.getString("city_name");
        		// The names are joined without a separator, e.g. a province name and a city name
        		// become one string shown as the address.
        		addressText = provinceName + cityName;
        		cityIds = provinceId+","+cityId;

    			// The update is sent if at least one of the two names is non-empty.
    			if(!TextUtils.isEmpty(provinceName) || !TextUtils.isEmpty(cityName)){
    				new PersonAddressUpdateTask(this).execute();
    			}
        		
        		break;
    		}
    	}
    	// Runs after the switch above, so the request 6 result codes and the photo results are
    	// handled independently.
    	if (resultCode == Activity.RESULT_OK) {
			if (requestCode == CameraUtil.TAKE_PHOTO) {      // 拍照结果
				isCamera = 1;
				
				startImageCrop(data, requestCode);
			} else if (requestCode == CameraUtil.PICK_PHOTO) {	// 本地抓取的头像文件
				isCamera = 0;
				startImageCrop(data, requestCode);
			} else {		// 裁剪完毕之后上传到服务端
				if (data != null) {
					// The crop screen returns a directory; the file name avatar.jpg is appended,
					// e.g. "/cache" becomes "/cache/avatar.jpg". With no data, the path set in
					// startImageCrop is kept.
					avatarFilePath = data.getStringExtra("cropImagePath") + "/avatar.jpg";
					Log.i("dev", "ava:  "+avatarFilePath );
				}
				// Keeping the local path in the summary makes the caller see the new avatar before
				// the upload finishes.
				if (userSummary != null) {
					userSummary.setImg(avatarFilePath);
				}
				// Constants.avatar receives the avatar file path.
				Constants.avatar=avatarFilePath;
				// Shows the cropped file at once, then starts the upload.
				Picasso.with(context).load(new File(avatarFilePath)).into(avatarView);
	    		editProfileAvatar();
			}
		}
    }
    //修改头像上传
    public void editProfileAvatar() {
		// The upload runs on a plain thread, not an AsyncTask, so nothing here cancels it when the
		// activity stops.
		new Thread(new AvatarUploader(this)).start();
	}
	/**
	 * These handlers are built as field initializers, before onCreate runs, and each one holds
	 * this activity.
	 */
	protected Handler resultHandler = new BaseInfoHandler(this);
    Handler avatarUploadHandler = new AvatarUploadHandler(this);
    Handler initHandler = new BaseInfoInitHandler(this);
    
    /**
	 * 自定义事件处理
	 */
	View.OnClickListener clickListener = new PhotoDialogClickListener(this);
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if (keyCode == KeyEvent.KEYCODE_BACK ) {
	    	// Unlike the back button, the back key always sets a result, with a null key_user
	    	// extra when no summary was passed in.
	    	setResult(RESULT_OK,new Intent().putExtra("key_user",userSummary));
			finish();
		}
		return super.onKeyDown(keyCode,event);
    }

    @Override
    public void onClick(View v) {
    	Intent intent = new Intent();
        switch (v.getId()) {
        case R.id.city_linear_sure:
        	// The picker is read only here, on confirm, and the address is sent in the same way as
        	// the area result in onActivityResult.
        	provinceId = cityPicker.getProvinceId();
    		cityId = cityPicker.getCityId();
    		provinceName = cityPicker.getProvince_string();
    		cityName = cityPicker.getCity_String();
    		addressText = provinceName+cityName;
    		cityIds = provinceId+","+cityId;
    		
			if(!TextUtils.isEmpty(provinceName) || !TextUtils.isEmpty(cityName)){
				new PersonAddressUpdateTask(this).execute();
			}
        	cityDialog.dismiss();
        	break;
        case R.id.date_linear_sure:
        	// The picker values are parsed as integers; a zero in any part skips the save but
        	// still closes the dialog.
        	year = Integer.valueOf(birthPicker.getYearPicker());
        	month = Integer.valueOf(birthPicker.getMonthPicker());
        	day = Integer.valueOf(birthPicker.getdayPicker());
        	if(year!=0 && month!=0 && day!=0){
        		saveBirthday(year,month,day);
        	}
        	dateDialog.dismiss();
        	break;
        case R.id.btn_return:
        	// The result is set only when a summary exists, so opening without key_user finishes
        	// without a result.
        	if(userSummary!=null){
				setResult(RESULT_OK,new Intent().putExtra("key_user",userSummary));
			}
        	finish();
            break;
        case R.id.personInfoPic://上传头像
        		photoDialog.show();
             break;
        case R.id.personBaseInfoName:
        			// Every editor waits for the profile loaded in onResume; taps before it
        			// arrives do nothing.
        			if(profile!=null){
        				intent.setClass(context, PersonAlterInfoActivity.class);
    					intent.putExtra("key_nickname", nickname);
        				startActivityForResult(intent, 6);
        			}
        	break;
        case R.id.personInfoBirthday:
        	if(profile!=null){
        		// A nonzero isauthbirth blocks editing the birthday; only 0 opens the date dialog.
        		if(profile.getIsauthbirth() == 0){
        			dateDialog.show();
        		}else{
        			ToastUtil.showToast(context, "通过身份认证不可修改生日");
        		}
        	}
        	break;
        case R.id.personInfoAreas:
        	if(userSummary!=null && profile!=null){
        		// Area editing needs isauthadd 0 and a role other than "2".
        		if(profile.getIsauthadd() == 0){
        			if(userSummary.getRole().equals("2")){
        				Toast.makeText(context, "天使是不能修改地区的哦！", 3000).show();
        			}else{
						// Repeats the row check onCreate applies before building cityDialog, so
						// the dialog is shown only when the picker has data.
						if(provinceDao.getProvinceData(context).size()>1 && cityDao.getCityData(context).size()>1){
							cityDialog.show();
						}
        			}
        		}else{
        			ToastUtil.showToast(context, "通过身份认证不可修改所在地");
        		}
        	}
        	break;
        case R.id.personInfoHobby:
        	if(profile!=null){
        		Intent hobbyIntent = new Intent();
               	// The role is passed so the hobby editor can tell the two kinds of user apart.
               	hobbyIntent.putExtra("key_role", profile.getRole());
               	hobbyIntent.setClass(context, PersonInfoHobbyActivity.class);
        		if(profile!=null){
    				hobbyIntent.putExtra("key_hobby", profile.getHobby());
    			}
        		startActivityForResult(hobbyIntent, 6);
        	}
        	break;
        case R.id.personInfoTopic:
        	// The topic and speciality editors are given the space-separated text built in
        	// showProfile.
        	if(userSummary!=null && profile!=null){
    			Intent topicIntent = new Intent();
           		topicIntent.setClass(context, PersonInfoTopicActivity.class);
           		topicIntent.putExtra("key_topic", topicsText);
           		startActivityForResult(topicIntent, 6);
        	}
			break;
        case R.id.personInfoSpeciality:
        	if(userSummary!=null && profile!=null){
    			Intent serviceIntent = new Intent();
           		serviceIntent.setClass(context, AngleSeviceActivity.class);
           		serviceIntent.putExtra("key_topic", serviceText);
           		startActivityForResult(serviceIntent, 6);
        	}
            break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_base_info);
            // context must be set first, because the DAOs, dialogs and string lookups below all
            // use it.
            context = this;
         // 从数据库获取省市地区
            provinceDao = new ProvinceDao(context);
            cityDao = new CityDao(context);
            // The city dialog is built here only if both tables hold more than one row; otherwise
            // it is left null until it is built later.
            if(provinceDao.getProvinceData(context).size()>1 && cityDao.getCityData(context).size()>1){
            	showCityDialog();
            }
        //日期selectdialog
          View view = LayoutInflater.from(context).inflate(R.layout.date_dialog, null);
          dateDialog = new Dialog(context, R.style.DialogStyle);
          dateDialog.setContentView(view);
          dateSureLayout = (LinearLayout) view.findViewById(R.id.date_linear_sure);
          birthPicker = (BirthPicker) view.findViewById(R.id.birthpicker);
          dateSureLayout.setOnClickListener(this);
          // 设置窗体属性并居中
          Window window = dateDialog.getWindow();
          WindowManager.LayoutParams layoutParams = window.getAttributes();  //获得dialog窗口的属性
          window.setGravity(Gravity.CENTER);
          layoutParams.width = (int) getResources().getDimension(R.dimen.photo_dialog_width);
          layoutParams.height = (int) getResources().getDimension(R.dimen.dialog_height);
          window.setAttributes(layoutParams);  //设置生效
        
        // The passed summary provides the avatar URL, number, nickname and address used before the
        // profile has loaded.
        userSummary = (UserSummary)getIntent().getSerializableExtra("key_user");
		if(userSummary!=null){
			avatarUrl =userSummary.getImg();
			userNum = userSummary.getNum();
			nickname = userSummary.getNick();
			addressText = userSummary.getAddr();
		}
        backButton = (Button) findViewById(R.id.btn_return);
        backButton.setBackgroundResource(R.drawable.start_back_bg);
        TextView titleView = (TextView) findViewById(R.id.title_tx);
		titleView.setText("修改资料");
        
		avatarView = (ImageView) findViewById(R.id.personInfoFace);
		nicknameView = (TextView) findViewById(R.id.tv_nickname);
		birthdayView = (TextView) findViewById(R.id.tvBirthday);
		hobbyView = (TextView) findViewById(R.id.tv_fav);
		topicView = (TextView) findViewById(R.id.tv_topic);
		addrView = (TextView) findViewById(R.id.tv_addr);
		sexView = (TextView) findViewById(R.id.tv_sex);
		specialityView = (TextView) findViewById(R.id.tv_speciality);
		
		loadingLayout = (LinearLayout) findViewById(R.id.rl_loading_layout);
		
        nameLayout = (RelativeLayout) findViewById(R.id.personBaseInfoName);
        topicLayout = (RelativeLayout) findViewById(R.id.personInfoTopic);
        hobbyLayout = (RelativeLayout) findViewById(R.id.personInfoHobby);
        areasLayout = (RelativeLayout) findViewById(R.id.personInfoAreas);
        picLayout = (RelativeLayout) findViewById(R.id.personInfoPic);
        birthdayLayout = (RelativeLayout) findViewById(R.id.personInfoBirthday);
        specialityLayout = (RelativeLayout) findViewById(R.id.personInfoSpeciality);
        
        //照相 上传图片photoDialog
        View photoView = LayoutInflater.from(context).inflate(R.layout.photo_dialog, null);
        photoDialog = new Dialog(context, R.style.DialogStyle);
        photoDialog.setContentView(photoView);
        cancelLayout = (LinearLayout) photoView.findViewById(R.id.linear_cancel);
        selectPhotoLayout = (LinearLayout) photoView.findViewById(R.id.linear_selectPhoto);
        takePhotoLayout = (LinearLayout) photoView.findViewById(R.id.linear_takePhoto);

        photoDialogTitle = (TextView) photoView.findViewById(R.id.selectPhoto_title);
        photoDialogTitle.setText(context.getString(R.string.revise_headImg));

        
        // The photo dialog's three options go to a separate PhotoDialogClickListener, while the
        // page rows and the dialog confirm buttons use this activity's onClick.
        cancelLayout.setOnClickListener(clickListener);
        selectPhotoLayout.setOnClickListener(clickListener);
        takePhotoLayout.setOnClickListener(clickListener);
        // 设置窗体属性并居中
        Window photoWindow = photoDialog.getWindow();
        WindowManager.LayoutParams photoLayoutParams = photoWindow.getAttributes();
        photoWindow.setGravity(Gravity.CENTER);
        photoLayoutParams.width = (int) getResources().getDimension(R.dimen.photo_dialog_width);
        photoLayoutParams.height = (int) getResources().getDimension(R.dimen.photo_dialog_height);
        photoWindow.setAttributes(photoLayoutParams);
        
        backButton.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        topicLayout.setOnClickListener(this);
        hobbyLayout.setOnClickListener(this);
        areasLayout.setOnClickListener(this);
        picLayout.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
        specialityLayout.setOnClickListener(this);
        
    }
    /**
     *  页面放入后台
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    /**
     * 页面切换到前面
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
        // The profile is loaded again on every resume, so edits made in child screens show once
        // control returns here.
        profileTask = new UserInfoLoader(this);
        profileTask.execute();
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling with interruption and clearing the field lets the next onResume start a fresh
        // loader.
        if(profileTask!=null){
        	profileTask.cancel(true);
        	profileTask = null;
        }
    }

	
}
