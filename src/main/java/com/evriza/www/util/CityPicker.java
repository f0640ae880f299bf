/*
 * Compound view with linked province and city scrolling pickers. The constructors load provinces
 * and cities through the DAOs and group the cities by province id. onFinishInflate fills the
 * province picker through CityDataSource and fills the city picker with the cities of the default
 * province. The id getters map the currently selected names back to ids by searching these lists.
 */
package com.evriza.www.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evriza.www.dao.CityDao;
import com.evriza.www.dao.ProvinceDao;
import com.evriza.www.entity.CityInfo;
import com.evriza.www.view.ScrollerNumberPicker;
import com.evriza.yy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class CityPicker extends LinearLayout {

	private Context context;

	/**
	 * 省份控件
	 */
	ScrollerNumberPicker provincePicker;

	/**
	 * 城市控件
	 */
	ScrollerNumberPicker cityPicker;

	int provinceIndex = -1, cityIndex = -1;
	CityDataSource dataSource;
	CityPickerListener selectingListener;
	/**
	 * The ids of this picker's provinces, in the order of provinces; index lookups in loadData
	 * depend on it.
	 */
	private ArrayList<String> provinceIds = new ArrayList<String>();
	private List<CityInfo> provinces = new ArrayList<CityInfo>();
	HashMap<String, List<CityInfo>> citiesByProvince = new HashMap<String, List<CityInfo>>();

	
	private String provinceId = "";
	/**
	 * 城市ID
	 */
	private String cityId = "";

	private List<CityInfo> cities = new ArrayList<CityInfo>();

	@SuppressLint("HandlerLeak")
	Handler handler = new CityPickerHandler(this);

	public CityPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	
		// A JSONException is only printed, and construction goes on with whatever lists loadData
		// had filled by then.
		try {
			loadData(context);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public CityPicker(Context context) {
		super(context);
		this.context = context;
		
		try {
			loadData(context);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void loadData(Context context) throws JSONException {

		provinces = new ProvinceDao(context).getProvinceData(context);
		for (int index = 0; index < this.provinces.size(); index++) {
			provinceIds.add(provinces.get(index).getId());
		}
		CityDao cityDao = new CityDao(context);
		cities = cityDao.getCityData(context);
		// Each province gets an entry, empty if no city's parent id equals its id. Cities whose
		// parent id matches no province land in no list. The scan compares every city with every
		// province.
		for (int indexProvince = 0; indexProvince < this.provinces.size(); indexProvince++) {
			List<CityInfo> cityFromProvince = new ArrayList<CityInfo>();
			for (int indexCity = 0; indexCity < cities.size(); indexCity++) {
				CityInfo city = cities.get(indexCity);
				if (city.getParentId().equals(
						provinceIds.get(indexProvince))) {
					cityFromProvince.add(city);
				}
			}
			citiesByProvince.put(provinceIds.get(indexProvince),
					cityFromProvince);
		}
	}
	
	/**
	 * 获得城市的ID
	 */
	public String getCityId() {
		ArrayList<String> cityList = new ArrayList<String>();
		List<CityInfo> citiesOfProvince = citiesByProvince
				.get(getProvinceId());
		for (int i = 0; i < citiesOfProvince.size(); i++) {
			
			// Matching is by display name and the last match wins. With no match, the cityId from
			// an earlier call is returned, which is initially empty.
			if (citiesOfProvince.get(i).getCity_name().equals(cityPicker.getSelectedText())) {
				cityId = citiesOfProvince.get(i).getId();
			}
			
		}
		return cityId;
	}

	/**
	 * 获得城市的名称
	 */
	public String getCity_String() {
		return cityPicker.getSelectedText();
	}

	/**
	 * 获得省份ID
	 */
	public String getProvinceId() {
		// Same name lookup as getCityId: the last province whose name equals the selected text
		// sets provinceId, otherwise the previous value stays.
		for (int i = 0; i < provinces.size(); i++) {
			if (provinces.get(i).getCity_name()
					.equals(provincePicker.getSelectedText())) {
				provinceId = (provinces.get(i)).getId();
			}
		}
		return provinceId;
	}

	/**
	 * 获得省份名称
	 */

	public String getProvince_string() {
		return provincePicker.getSelectedText();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		LayoutInflater.from(getContext()).inflate(R.layout.city_picker, this);
		// getSingleton supplies the data source that turns the province list and the grouped
		// cities into picker data.
		dataSource = CityDataSource.getSingleton();
		provincePicker = (ScrollerNumberPicker) findViewById(R.id.province);
		cityPicker = (ScrollerNumberPicker) findViewById(R.id.city);
		provincePicker.setData(dataSource
				.getProvince(provinces));
		// Index 1 is the default here, index 0 with one province only; the city list below is
		// built from the province code at the same index so that the two pickers agree.
		int defaultIndex = provinces.size() > 1 ? 1 : 0;
		provincePicker.setDefault(defaultIndex);

		cityPicker
				.setData(dataSource
						.getCity(
								citiesByProvince,
								dataSource.getProvince_list_code().get(
										defaultIndex)));
		// Position 1 is selected in the city list as well, i.e. its second entry.
		cityPicker.setDefault(1);

		provincePicker.setOnSelectListener(new ProvinceSelectListener(this));

		cityPicker.setOnSelectListener(new CitySelectListener(this));

	}

	public void setOnSelectingListener(CityPickerListener selectingListener) {

		this.selectingListener = selectingListener;
	}

}
