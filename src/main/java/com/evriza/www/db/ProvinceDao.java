/*
 * Reads and writes the province table (id, provinceName) of the shared database. Each method is
 * synchronized on this DAO instance and opens the database through the inherited helper.
 */
package com.evriza.www.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** 省份数据访问类，用于访问province表 */
public final class ProvinceDao extends DatabaseHelper {
    
    public ProvinceDao(Context context) {
        super(context);
    }
    
    /**
     * 插入省份数据
     * @param id 省份ID
     * @param provinceName 省份名称
     */
    public synchronized long insertProvinceData(int id,String provinceName) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("provinceName", provinceName);
        // Returns the new row id, or -1 when the insert fails, such as for an id already present.
        return db.insert("province", null, values);
    }
    
    /**
     * 删除所有的省份数据
     */
    public synchronized int deleteAllProData() {
        SQLiteDatabase db = getWritableDatabase();
        return db.delete("province", null, null);
    }
    
    /**
     * 查询所有省份数据
     */
    public synchronized Cursor selectAllProData() {
        SQLiteDatabase db = getReadableDatabase();
        // The caller must close the returned Cursor; no ordering is applied.
        return db.query("province", null, null, null, null, null, null);
    }
    
    /**
     * 根据省份ID查询省份数据
     * @param id 省份ID
     */
    public synchronized Cursor selectProvinceById(int id) {
        SQLiteDatabase db = getReadableDatabase();
        // The int id is concatenated, so 7 yields the clause "id=7".
        return db.query("province", null, "id=" + id, null, null, null, null);
    }
}
