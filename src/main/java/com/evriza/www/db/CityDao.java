/*
 * Reads and writes the city table (id, parentId, cityName) of the shared SQLite database. Each
 * method opens the database through the inherited helper and is synchronized on this DAO instance.
 */
package com.evriza.www.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** 城市数据访问类，用于访问city表 */
public final class CityDao extends DatabaseHelper {
    
    public CityDao(Context context) {
        super(context);
    }
    
    /** 
     * 插入城市数据
     * @param id 城市ID
     * @param parentId 省份ID
     * @param cityName 城市名称
     */
    public synchronized long insertCityData(int id,int parentId,String cityName) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("parentId", parentId);
        values.put("cityName", cityName);
        // Returns the new row id, or -1 if the insert fails, for example on a duplicate primary
        // key id.
        return db.insert("city", null, values);
    }
    
    /**
     * 删除所有的城市数据
     */
    public synchronized int deleteAllCityData() {
        SQLiteDatabase db = getWritableDatabase();
        return db.delete("city", null, null);
    }
    
    /**
     * 查询所有城市数据
     */
    public synchronized Cursor selectAllCityData() {
        SQLiteDatabase db = getReadableDatabase();
        // The caller owns the returned Cursor and must close it; no row order is requested.
        return db.query("city", null, null, null, null, null, null);
    }
    
    /**
     * 根据城市ID查询城市数据
     * @param id 城市ID
     */
    public synchronized Cursor selectCityById(int id) {
        SQLiteDatabase db = getReadableDatabase();
        // The int id is joined into the where clause, so 42 becomes "id=42".
        return db.query("city", null, "id=" + id, null, null, null, null);
    }
}
