/*
 * Reads and writes province rows through the db-layer ProvinceDao helper, reusing CityInfo with
 * only the id and name set and parentId left unset. Each call closes the helper and cursor through
 * closeDB in its finally block.
 */
package com.evriza.www.dao;

import android.content.Context;
import android.database.Cursor;

import com.evriza.www.entity.CityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 数据查询类。
 *
 */
public final class ProvinceDao {
	private Context  context     = null; 	// context上下文对象，调用者就想要获取数据库对象
	private com.evriza.www.db.ProvinceDao dbHelper = null; // 数据库帮助类
	private Cursor   cursor      = null; 	// 返回的结果集


	public ProvinceDao(Context context) {
		this.context = context;
		dbHelper = new com.evriza.www.db.ProvinceDao(this.context);
	}

	// 由于获取到的Cursor并没有关闭，所以关闭数据库
	public void closeDB() {
		if (cursor != null) {
			cursor.close();
		}
		if (dbHelper != null)  {
			dbHelper.close();
		}
	}

	/**
	 * 查询所有省数据
	 */
	public List<CityInfo> getProvinceData(Context context) {
		List<CityInfo> listInfos = null;
		try {
			CityInfo cityInfo = null;
			int id;
			String provinceName;
			listInfos = new ArrayList<CityInfo>();
			// Any exception makes the method return null once closeDB has run, while no rows gives
			// an empty list. Each id is turned into a string, so 7 becomes "7".
			cursor = dbHelper.selectAllProData();
			while (cursor.moveToNext()) {
				cityInfo = new CityInfo();	
				id = cursor.getInt(cursor.getColumnIndex("id"));
				provinceName = cursor.getString(cursor.getColumnIndex("provinceName"));				
				cityInfo.setId(""+id);
				cityInfo.setCity_name(provinceName);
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
	 * 插入省数据
	 */
	public long insertProvinceData(int id, String provinceName) {
		// Returned unchanged as -1 when the insert throws.
		long newRowId = -1;
		
		try {
			// 返回新插入行的rowid
			newRowId  = dbHelper.insertProvinceData(id, provinceName);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		
		return newRowId;
	}

}
