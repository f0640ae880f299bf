/*
 * Third registration step: collects nickname, password, sex, birth date, location, chat topic and
 * an optional recommender number, checks them in a fixed order, and passes them with the mobile
 * number from the earlier step to RegisterFourActivity. Birth date comes from a BirthPicker dialog
 * built in onCreate. Location comes from a CityPicker dialog that onResume builds only once
 * province data exists; otherwise onResume shows the loading layout and runs InitDataTask. The
 * chat topic comes back from PersonInfoTopicActivity through onActivityResult, which also accepts
 * city and date bundles.
 */
package com.evriza.www.activity.start;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.evriza.www.constants.AppConfig;
import com.evriza.www.dao.CityDao;
import com.evriza.www.dao.ProvinceDao;
import com.evriza.www.entity.CityInfo;
import com.evriza.www.entity.Constants;
import com.evriza.www.person.activity.PersonInfoTopicActivity;
import com.evriza.www.util.ActivityStack;
import com.evriza.www.util.BirthPicker;
import com.evriza.www.util.CityPicker;
import com.evriza.www.util.DateHelper;
import com.evriza.www.util.LoadingDialog;
import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;

import java.util.Calendar;
import java.util.List;
import com.umeng.analytics.MobclickAgent;

public class RegisterThreeActivity extends Activity implements OnClickListener {
	private EditText passwordEdit, nickEdit, recommendEdit;
	LinearLayout loadingLayout;
	private CityPicker cityPicker;
	private BirthPicker birthPicker;
	private RadioGroup sexGroup;
	private RadioButton maleButton,femaleButton;
	private Button nextButton, backButton;
	private TextView birthTextView, locationView, topicView;
	private LoadingDialog progressDialog;
	/**
	 * mobile and vcode come from the starting Intent. birthDate stays null until a nonzero date is
	 * chosen, and the Next check relies on that.
	 */
	private String mobile, vcode, password, nickname, birthDate,
			provinceId, cityId, provinceName, cityName, topic, topicId,
			recommendPhone, sessionTag, location, topicName;
	/**
	 * Seeded with today's date from DateHelper in onCreate, then replaced by each chosen date.
	 */
	private int year, month, day;
	private Dialog cityDialog, dateDialog;
	private Dialog tempDialog, tempDialog2;
	private LinearLayout citySureButton;
	private LinearLayout dateSureButton;
	Context context;
	private final String tag = "RegisterThreeActivity";

	ProvinceDao provinceDataSource;
	CityDao cityDataSource;
	List<CityInfo> provinceList;
	private Calendar calendar;
	List<CityInfo> cityList;

	@SuppressLint("InflateParams")
	final void initCityDialog() {
		LayoutInflater cityFactory = LayoutInflater.from(context);
		View city_layout = cityFactory.inflate(R.layout.city_dialog, null);
		cityDialog = new Dialog(context, R.style.DialogStyle);
		cityDialog.setContentView(city_layout);
		citySureButton = ((LinearLayout) city_layout
				.findViewById(R.id.city_linear_sure));
		cityPicker = ((CityPicker) city_layout.findViewById(R.id.citypicker));
		citySureButton.setOnClickListener(this);
		Window city_window = cityDialog.getWindow();
		WindowManager.LayoutParams cityPara = city_window.getAttributes();
		city_window.setGravity(Gravity.CENTER);
		int width = (int) getResources().getDimension(
				R.dimen.photo_dialog_width);
		int height = (int) getResources().getDimension(R.dimen.dialog_height);
		cityPara.width = width;
		cityPara.height = height;
		city_window.setAttributes(cityPara);
	}

	Handler handler = new RegisterThreeHandler(this);

	private void setBirthDate(int year, int month, int day) {
		// No zero padding: year 1990, month 3 and day 7 give "1990-3-7".
		birthDate = year + "-" + month + "-" + day;
		if (birthDate == null) {
			birthTextView.setText("");
		}
		birthTextView.setText(birthDate);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 is handled, and the topic picker is started with it. Result codes 5,
		// 7 and 8 select the city, date and topic branches.
		if (requestCode == 1) {
			switch (resultCode) {
			case 5:
				Bundle cityBundle = data.getBundleExtra("city_select");
				provinceId = cityBundle.getString("province_id");
				cityId = cityBundle.getString("city_id");
				provinceName = cityBundle.getString("province_name");
				cityName = cityBundle.getString("city_name");
				// The label changes only when at least one name is non-empty; otherwise the
				// previous text stays.
				if (!TextUtils.isEmpty(provinceName)
						|| !TextUtils.isEmpty(cityName))
					locationView.setText(provinceName + cityName);
				break;
			case 7:
				Bundle dateBundle = data.getBundleExtra("date_select");
				// The bundle holds strings, and Integer.valueOf throws NumberFormatException on a
				// non-numeric value.
				year = Integer.valueOf(dateBundle.getString("year"));
				month = Integer.valueOf(dateBundle.getString("month"));
				day = Integer.valueOf(dateBundle.getString("day"));
				// A zero part leaves birthDate and the label unchanged, but year, month and day
				// keep the values just read.
				if (year == 0 || month == 0 || day == 0)
					return;
				setBirthDate(year, month, day);
				break;
			case 8:
				topicId = data.getStringExtra("key_topicId");
				topic = data.getStringExtra("key_topic");
				// Same either-present rule as the city branch; topicId is the value sent on from
				// Next.
				if (!TextUtils.isEmpty(topicId) || !TextUtils.isEmpty(topic))
					topicView.setText(topic);
				break;
			}
		}
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		String sex;
		switch (view.getId()) {
		case R.id.registerBack:
			finish();
			break;
		// 出生日期控件的Dialog
		case R.id.registerBornTime :
			dateDialog.show();
			break;
		// 所在地控件的Dialog
		case R.id.location :
			// The dialog opens only when both tables return more than one entry. With 0 provinces,
			// the state in which onResume skips initCityDialog, the check fails and the null
			// cityDialog is never shown.
			if (provinceDataSource.getProvinceData(context).size() > 1
					&& cityDataSource.getCityData(context).size() > 1)
			cityDialog.show();
			break;
		case R.id.chat_topic:
			intent.setClass(context, PersonInfoTopicActivity.class);
			intent.putExtra("register", true);
			startActivityForResult(intent, 1);
			break;
		case R.id.city_linear_sure:
			// The picker's selection is read only on confirm, so scrolling it without confirming
			// changes nothing.
			provinceId = cityPicker.getProvinceId();
			cityId = cityPicker.getCityId();
			provinceName = cityPicker.getProvince_string();
			cityName = cityPicker.getCity_String();
			if (!TextUtils.isEmpty(provinceName)
					|| !TextUtils.isEmpty(cityName))
				locationView.setText(provinceName + cityName);
			cityDialog.dismiss();
			break;
		case R.id.date_linear_sure:
			// Same zero rule as result code 7: a zero part keeps the previous birth date, and the
			// dialog closes either way.
			year = Integer.valueOf(birthPicker.getYearPicker());
			month = Integer.valueOf(birthPicker.getMonthPicker());
			day = Integer.valueOf(birthPicker.getdayPicker());
			if (year != 0 && month != 0 && day != 0)
				setBirthDate(year, month, day);
			dateDialog.dismiss();
			break;
		case R.id.registerNext3:
			//获取性别输入值,不为男即为女
			sex = "1";
			// Sex is "2" only when the female button is checked, and "1" in every other case,
			// including when neither button is checked.
			if(femaleButton.isChecked())sex="2";
			String imei = AppConfig.deviceId;
			String channelId = AppConfig.channelId;
			password = passwordEdit.getText().toString();
			nickname = nickEdit.getText().toString();
			recommendPhone = recommendEdit.getText().toString();
			location = locationView.getText().toString();
			topicName = topicView.getText().toString();

			if (TextUtils.isEmpty(nickname)) {
				showToast("请输入您的昵称！");
				return;
			}
			// Length counts Java chars: "A" fails, "AB" passes, and an 11-character nickname
			// fails.
			if (nickname.length() < 2 || nickname.length() > 10) {
				showToast("昵称长度为2-10个字符！");
				return;
			}

			if (TextUtils.isEmpty(password)) {
				ToastUtil.showToast(context, "请输入您的密码");
				return;
			}
			// This check and the length check show the same message, so "12a" (not numeric) and
			// "12345" (too short) look alike to the user.
			if (!ToastUtil.isNumeric(password)) {
				ToastUtil.showToast(context, "密码为6-20位纯数字");
				return;
			}
			if (password.length() < 6 || password.length() > 20) {
				ToastUtil.showToast(context, "密码为6-20位纯数字");
				return;
			}
			// birthDate is null until setBirthDate runs, and TextUtils.isEmpty treats null as
			// empty, so skipping the date picker stops here.
			if (TextUtils.isEmpty(birthDate)) {
				showToast("请输入您的出生日期！");
				return;
			}

			if (TextUtils.isEmpty(location)) {
				showToast("请输入您的所在地！");
				return;
			}

			if (TextUtils.isEmpty(topicName)) {
				showToast("请选择想聊话题！");
				return;
			}

			if (TextUtils.isEmpty(recommendPhone)) {
				// An empty or null recommender number is sent as "", never null.
				recommendPhone = "";
			}

			// A fresh Intent replaces the one made at the top of onClick. Its extra keys must
			// match the names the next screen looks up.
			intent = new Intent();
			intent.putExtra("mobile", mobile);
			intent.putExtra("imei", imei);
			intent.putExtra("pass", password);
			intent.putExtra("nick", nickname);
			intent.putExtra("sex", sex);
			intent.putExtra("birth", birthDate);
			intent.putExtra("pid", provinceId);
			intent.putExtra("cid", cityId);
			intent.putExtra("topicId", topicId);
			intent.putExtra("phone", recommendPhone);
			intent.putExtra("from", channelId);
			Constants.account =sessionTag;
			intent.setClass(context, RegisterFourActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_step_three);
		context = this;
		ActivityStack.add(tag, this);
		Intent intent = getIntent();
		mobile = intent.getStringExtra("phone");
		vcode = intent.getStringExtra("vcode");
		new ProvinceDao(context);
		LayoutInflater factory = LayoutInflater.from(context);
		// The date dialog is built once here and, unlike the city dialog, does not depend on the
		// province tables.
		View date_layout = factory.inflate(R.layout.date_dialog, null);
		dateDialog = new Dialog(context, R.style.DialogStyle);
		dateDialog.setContentView(date_layout);
		dateSureButton = ((LinearLayout) date_layout
				.findViewById(R.id.date_linear_sure));
		birthPicker = ((BirthPicker) date_layout
				.findViewById(R.id.birthpicker));
		dateSureButton.setOnClickListener(this);
		Window date_window = dateDialog.getWindow();
		WindowManager.LayoutParams datePara = date_window.getAttributes();
		date_window.setGravity(Gravity.CENTER);
		int dateWidth = (int) getResources().getDimension(
				R.dimen.photo_dialog_width);
		int dateHeight = (int) getResources().getDimension(
				R.dimen.dialog_height);
		datePara.width = dateWidth;
		datePara.height = dateHeight;
		date_window.setAttributes(datePara);

		DateHelper helper = new DateHelper();
		calendar = helper.getCalendar();
		day = helper.getDay();
		month = helper.getMonth();
		year = helper.getYear();
		// 控件初始化
		loadingLayout = ((LinearLayout) findViewById(R.id.rl_loading_layout));
		passwordEdit = (EditText) findViewById(R.id.pwdEdt);
		nickEdit = (EditText) findViewById(R.id.nickHint);
		recommendEdit = (EditText) findViewById(R.id.recommand_phone);
		sexGroup = (RadioGroup) findViewById(R.id.registerThreeSex);
		maleButton = (RadioButton) findViewById(R.id.registerSexMale);
		femaleButton = (RadioButton) findViewById(R.id.registerSexFemale);
		backButton = (Button) findViewById(R.id.registerBack);
		nextButton = (Button) findViewById(R.id.registerNext3);
		birthTextView= (TextView) findViewById(R.id.registerBornTime);
		locationView = (TextView) findViewById(R.id.location);
		topicView = (TextView) findViewById(R.id.chat_topic);

		backButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		birthTextView.setOnClickListener(this);
		locationView.setOnClickListener(this);
		topicView.setOnClickListener(this);
	}

	public void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with onPageStart and onResume in onResume, so MobclickAgent measures the time
		// spent on this page.
		MobclickAgent.onPageEnd("RegisterThreeActivity");
		MobclickAgent.onPause(this);
		// Each dialog is cancelled only if it exists and is showing, so none stays attached to a
		// window that is going away.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
		if (tempDialog != null && tempDialog.isShowing()) {
			tempDialog.cancel();
		}
		if (tempDialog2 != null && tempDialog2.isShowing()) {
			tempDialog2.cancel();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("RegisterThreeActivity");
		MobclickAgent.onResume(this);

		// The data sources are recreated on every resume, and the province count then decides
		// between loading data and building the city dialog.
		provinceDataSource = new ProvinceDao(context);
		cityDataSource = new CityDao(context);

		int proNum = provinceDataSource.getProvinceData(context).size();
		if (proNum <= 0) {
			loadingLayout.setVisibility(View.VISIBLE);
			new InitDataTask(this).execute();
		} else {
			initCityDialog();
		}
	}
}
