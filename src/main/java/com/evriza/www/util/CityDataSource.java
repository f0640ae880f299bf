package com.evriza.www.util;

import com.evriza.www.entity.CityInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns provinces and cities into the texts of the CityPicker's wheels, and keeps the province
 * ids in wheel order, so that a wheel index gives the province's id.
 */
public final class CityDataSource {
	/**
	 * Made on first call and kept for the life of the process.
	 */
	private static CityDataSource singleton;
	private final ArrayList<String> provinceCodes = new ArrayList<String>();

	private CityDataSource() {
	}

	/**
	 * synchronized so two threads racing the first call still share one instance.
	 */
	public static synchronized CityDataSource getSingleton() {
		if (singleton == null) {
			singleton = new CityDataSource();
		}
		return singleton;
	}

	/**
	 * The provinces' names; their ids replace those of getProvince_list_code.
	 */
	public ArrayList<String> getProvince(List<CityInfo> provinces) {
		ArrayList<String> names = new ArrayList<String>();
		// Cleared first, so the ids always match the names just returned, index for index.
		provinceCodes.clear();
		for (CityInfo province : provinces) {
			names.add(province.getCity_name());
			provinceCodes.add(province.getId());
		}
		return names;
	}

	/**
	 * The names of the cities of the province with id provinceCode.
	 */
	public ArrayList<String> getCity(HashMap<String, List<CityInfo>> citiesByProvince, String provinceCode) {
		ArrayList<String> names = new ArrayList<String>();
		// provinceCode must be a key of citiesByProvince; a missing key leaves nothing to loop
		// over.
		for (CityInfo city : citiesByProvince.get(provinceCode)) {
			names.add(city.getCity_name());
		}
		return names;
	}

	/**
	 * The ids of the provinces, in the order of the last getProvince.
	 */
	public ArrayList<String> getProvince_list_code() {
		// The live list, not a copy: the next getProvince clears and refills it.
		return provinceCodes;
	}
}
