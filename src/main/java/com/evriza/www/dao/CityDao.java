/*
 * Reads and writes city rows through the db-layer CityDao helper, turning each row into a CityInfo
 * whose id and parent id are held as strings. Each public call runs one query or insert and then
 * calls closeDB in a finally block, which closes the helper and the last cursor after every call.
 */
package com.evriza.www.dao;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.evriza.www.entity.CityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 数据查询类。
 *
 */
public final class CityDao {
	private Context context           = null;		// context上下文对象，调用者就想要获取数据库对象
	private com.evriza.www.db.CityDao dbHelper = null; 		// 数据库帮助类
	private Cursor cursor  = null; 						// 返回的结果集


	public CityDao(Context context) {
		this.context = context;
		dbHelper = new com.evriza.www.db.CityDao(this.context);
	}

	// 由于获取到的Cursor并没有关闭，所以关闭数据库
	public void closeDB() {
		if (cursor != null) cursor.close();

		if (dbHelper != null)  dbHelper.close();
	}

	/**
	 * 查询所有城市数据
	 */
	public List<CityInfo> getCityData(Context context) {
		List<CityInfo> listInfos = null;
		try {
			CityInfo cityInfo = null;
			int id;
			int parentId;
			String cityName;
			listInfos = new ArrayList<CityInfo>();
			// The cursor is kept in the field so closeDB can close it. Any exception here makes
			// the method return null, while a table with no rows gives an empty list.
			cursor = dbHelper.selectAllCityData();
			Log.i("zzj","cursor:"+cursor.getCount());
			while (cursor.moveToNext()) {
				id = cursor.getInt(cursor.getColumnIndex("id"));
				parentId = cursor.getInt(cursor.getColumnIndex("parentId"));
				cityName = cursor.getString(cursor.getColumnIndex("cityName"));
				cityInfo = new CityInfo();				
				cityInfo.setId(""+id);
				cityInfo.setCity_name(cityName);
				cityInfo.setParentId(""+parentId);
				listInfos.add(cityInfo);
			}
		} catch (Exception e) {
			return null;
		} finally {
			closeDB();
		}

		return listInfos;
	}

	/**
	 * 插入城市数据
	 */
	public long insertCityData(int id, int parentId, String cityName) {
		long newRowId = -1;
		
		try {
			// 返回新插入行的rowid
			newRowId  = dbHelper.insertCityData(id, parentId, cityName);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		
		return newRowId;
	}

}
