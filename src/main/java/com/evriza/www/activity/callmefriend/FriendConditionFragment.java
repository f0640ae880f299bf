/*
 * A condition search form. The user picks sex, an age range, a province and city, and a user type,
 * and the form then opens SearchFriendResultActivity with those values. onCreateView inflates the
 * layout and calls initView before it builds the three picker dialogs. Clicks on the form and on
 * each dialog's confirm row all go to the one shared clickListener. The chosen values live in
 * instance fields that startSearch packs into the Intent. The age, area and user-type text views
 * and the search button are static, so FriendFindFragActivity can reset them through cleanAllText
 * without holding an instance.
 */
package com.evriza.www.activity.callmefriend;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriza.www.dao.CityDao;
import com.evriza.www.dao.ProvinceDao;
import com.evriza.www.entity.Constants;
import com.evriza.www.util.AgePicker;
import com.evriza.www.util.CityPicker;
import com.evriza.www.util.UserTypePicker;
import com.evriza.yy.R;

public class FriendConditionFragment extends Fragment {
	private View rootView;
	ProvinceDao areaProvinceDao;
	CityDao areaCityDao;
	Context context;
	TextView allText;
	TextView maleText;
	TextView femaleText;

	/**
	 * Static, so every instance shares these views; each initView call replaces them with the
	 * views from the newest layout.
	 */
	static TextView ageText ;
	static TextView provinceCityText ;
	static TextView userTypeText ;
	/**
	 * Sent as key_type; nothing in this file changes it from 2.
	 */
	int searchType = 2;
	static Button searchButton ;
	/**
	 * Stays 0 when Constants.sex is null; initView sets it to 1 or 2 otherwise.
	 */
	int searchSex = 0;
    /**
     * Both empty means no age was picked, and startSearch then sends the "19-25" default.
     */
    String ageMax = "";
    String ageMin = "";
    /**
     * Empty until an area is picked; with neither set, key_area goes out as "-".
     */
    String provinceId = "";
    String cityId = "";
    String provinceName;
    String cityName;
    int searchRole = 0;
    private String userTypeName = "";
    /**
     * Static, shared with cleanAllText, which sets it back to false.
     */
    static boolean conditionsChosen = false;
	
	/**
	 * 打开年龄dialog
	 */
	Dialog ageDialog;

	/**
	 * The picker lives inside ageDialog's layout and is found there, not in rootView.
	 */
	AgePicker agePicker;

	private LinearLayout ageDialogSure;

	/**
	 * 打开城市dialog
	 */
	Dialog cityDialog;

	/**
	 * Stays null, like cityDialog and cityDialogSure, when onCreateView skips the city dialog.
	 */
	CityPicker cityPicker;

	private LinearLayout cityDialogSure;
	/**
	 * 打开用户类型dialog
	 */
	Dialog userTypeDialog;

	UserTypePicker userTypePicker;

	private LinearLayout userTypeDialogSure;

	/**
	 * 监听器
	 */
	View.OnClickListener clickListener = new FriendConditionClickListener(this); 
	
	/**
	 * 按所选条件打开搜索结果页，未选年龄时默认 19-25
	 */
	void startSearch() {
		// Each value is joined with "-". For example, ageMin "20" and ageMax "30" give key_age
		// "20-30"; ageMin "20" with an empty ageMax gives "20-"; provinceId "3" and cityId "12"
		// give key_area "3-12".
		Intent intent = new Intent(context, SearchFriendResultActivity.class);
		intent.putExtra("key_type", searchType);
		intent.putExtra("key_sex", searchSex);
		if (TextUtils.isEmpty(ageMin) && TextUtils.isEmpty(ageMax)) {
			intent.putExtra("key_age", "19-25");
		} else {
			intent.putExtra("key_age", ageMin + "-" + ageMax);
		}
		intent.putExtra("key_area", provinceId + "-" + cityId);
		intent.putExtra("key_role", searchRole);
		startActivity(intent);
	}
	
	/**
	 * Static and called from the tab switch in FriendFindFragActivity once this fragment has been
	 * added; the static views are null until initView has run once.
	 */
	public static void cleanAllText() {
		ageText.setText("");
		provinceCityText.setText("");
		userTypeText.setText("");
		// Puts back the selector background, which differs from the initial_register_btn_normal
		// background set by initView.
		searchButton.setBackgroundResource(R.drawable.initial_reg_btn_selector);
		conditionsChosen = false;
	}
	
	/**
	 * 点击事件监听 清空其他所有的状态
	 * 
	 * @param selected
	 * @param other
	 */
	public void selectOther(TextView selected, TextView other, TextView another) {
		// Exactly one of the three views ends up with the pressed shape, whichever order they were
		// pressed in.
		selected.setBackgroundResource(R.drawable.text_shape_press);
		other.setBackgroundResource(R.drawable.text_shape);
		another.setBackgroundResource(R.drawable.text_shape);
	}
	
	/**
	 * The selected view gets the pressed background and white text; the other two get the plain
	 * background and gray_def text.
	 */
	public void selectSex(TextView selected, TextView other, TextView another) {
		selected.setBackgroundResource(R.drawable.sex_select_press);
		selected.setTextColor(getResources().getColorStateList(R.color.white));
		other.setBackgroundResource(R.drawable.sex_select);
		other.setTextColor(getResources().getColorStateList(R.color.gray_def));
		another.setBackgroundResource(R.drawable.sex_select);
		another.setTextColor(getResources().getColorStateList(R.color.gray_def));
	}
	
	public void initView() {
		// Needs rootView, so it only works after onCreateView has inflated the layout.
		ageText = (TextView) rootView.findViewById(R.id.edit_age);
		provinceCityText = (TextView) rootView.findViewById(R.id.edit_pro_city);
		userTypeText = (TextView) rootView.findViewById(R.id.edit_userType);
		searchButton = (Button) rootView.findViewById(R.id.condition_btn_search);
		searchButton.setBackgroundResource(R.drawable.initial_register_btn_normal);
		allText = (TextView) rootView.findViewById(R.id.tv_all);
		maleText = (TextView) rootView.findViewById(R.id.tv_male);
		femaleText = (TextView) rootView.findViewById(R.id.tv_female);
		
		// Unlike the views inside the null check below, the three sex choices always respond to
		// clicks.
		allText.setOnClickListener(clickListener);
		maleText.setOnClickListener(clickListener);
		femaleText.setOnClickListener(clickListener);
		// The default sex and the click listeners for age, area, user type and search are only set
		// when Constants.sex is non-null; with a null sex those views never respond to
		// clicks.
		if(Constants.sex != null) {
			// Sex "1" preselects female (searchSex 2); any other non-null sex preselects
			// male (searchSex 1).
			if(Constants.sex.equals("1")) {
				selectSex(femaleText, allText, maleText);
				searchSex = 2;
			}else{
				selectSex(maleText, femaleText, allText);
				searchSex = 1;
			}
			ageText.setOnClickListener(clickListener);
			provinceCityText.setOnClickListener(clickListener);
			userTypeText.setOnClickListener(clickListener);
			searchButton.setOnClickListener(clickListener);
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so the root's layout params come from the fragment's container
		// when it is attached.
		rootView = LayoutInflater.from(getActivity()).inflate(R.layout.condition_search, null);
		context = getActivity();
		areaProvinceDao = new ProvinceDao(context);
		areaCityDao = new CityDao(context);
		// Must follow the inflation above; the dialog setup below does not depend on it.
		initView();
		
		//打开年龄对话框设置
		View ageDialogView = LayoutInflater.from(context).inflate(R.layout.age_dialog, null);
		// Each dialog is centered and sized from the photo_dialog_width and dialog_height
		// dimensions.
		ageDialog = new Dialog(context, R.style.DialogStyle);
		ageDialog.setContentView(ageDialogView);
		ageDialogSure = (LinearLayout) ageDialogView.findViewById(R.id.age_linear_sure);
		agePicker = (AgePicker) ageDialogView.findViewById(R.id.agepicker);
		ageDialogSure.setOnClickListener(clickListener);
		Window ageDialogWindow = ageDialog.getWindow();
		WindowManager.LayoutParams dialogParams = ageDialogWindow.getAttributes();
		ageDialogWindow.setGravity(Gravity.CENTER);
		dialogParams.width = (int) getResources().getDimension(R.dimen.photo_dialog_width);
		dialogParams.height = (int) getResources().getDimension(R.dimen.dialog_height);
		ageDialogWindow.setAttributes(dialogParams);

		//打开城市对话框设置
		if(areaProvinceDao.getProvinceData(context).size() > 1 && areaCityDao.getCityData(context).size() > 1) {
			View cityDialogView = LayoutInflater.from(context).inflate(R.layout.city_dialog, null);
			cityDialog = new Dialog(context, R.style.DialogStyle);
			cityDialog.setContentView(cityDialogView);
			cityDialogSure = (LinearLayout) cityDialogView.findViewById(R.id.city_linear_sure);
			cityPicker = (CityPicker) cityDialogView.findViewById(R.id.citypicker);
			cityDialogSure.setOnClickListener(clickListener);
			Window cityDialogWindow = cityDialog.getWindow();
			WindowManager.LayoutParams cityDialogParams = cityDialogWindow.getAttributes();
			cityDialogWindow.setGravity(Gravity.CENTER);
			cityDialogParams.width = (int) getResources().getDimension(R.dimen.photo_dialog_width);
			cityDialogParams.height = (int) getResources().getDimension(R.dimen.dialog_height);
			cityDialogWindow.setAttributes(cityDialogParams);
		}
		
		//打开用户类型对话框设置
		View userTypeDialogView = LayoutInflater.from(context).inflate(R.layout.usertype_dialog, null);
		userTypeDialog = new Dialog(context, R.style.DialogStyle);
		userTypeDialog.setContentView(userTypeDialogView);
		userTypeDialogSure = (LinearLayout) userTypeDialogView.findViewById(R.id.user_linear_sure);
		userTypePicker = (UserTypePicker) userTypeDialogView.findViewById(R.id.userTypepicker);
		userTypeDialogSure.setOnClickListener(clickListener);
		Window userTypeDialogWindow = userTypeDialog.getWindow();
		WindowManager.LayoutParams userTypeDialogParams = userTypeDialogWindow.getAttributes();
		userTypeDialogWindow.setGravity(Gravity.CENTER);
		userTypeDialogParams.width = (int) getResources().getDimension(R.dimen.photo_dialog_width);
		userTypeDialogParams.height = (int) getResources().getDimension(R.dimen.dialog_height);
		userTypeDialogWindow.setAttributes(userTypeDialogParams);
		return rootView;
	}
}
