/*
 * Reads and writes the topic_data table (id, topicName) of the shared database. Both queries sort
 * by id ascending, and each method is synchronized on this DAO instance.
 */
package com.evriza.www.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** 主题数据访问类，用于访问topic_data表 */
public final class TopicDao extends DatabaseHelper {
    
    public TopicDao(Context context) {
        super(context);
    }
    
    /**
     * 插入topic数据
     * @param id topic_ID
     * @param topicName topic_name
     */
    public synchronized long insertTopicData(int id,String topicName) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("topicName", topicName);
        // Returns the row id, or -1 if the insert fails, for example for a repeated id.
        return db.insert("topic_data", null, values);
    }
    
    /**
     * 删除所有的topic数据
     */
    public synchronized int deleteAllTopicData() {
        SQLiteDatabase db = getWritableDatabase();
        return db.delete("topic_data", null, null);
    }
    
    /**
     * 查询所有topic数据
     */
    public synchronized Cursor selectAllTopicData() {
        SQLiteDatabase db = getReadableDatabase();
        // Cursor rows come in ascending id order; the caller must close the Cursor.
        return db.query("topic_data", null, null, null, null, null, "id asc");
    }
    
    /**
     * 根据topic的ID查询topic数据
     */
    public synchronized Cursor selectTopicDataById(int id) {
        SQLiteDatabase db = getReadableDatabase();
        // Since id is the primary key, this matches at most one row, so the sort has no effect.
        return db.query("topic_data", null,"id=" + id, null, null, null, "id asc");
    }
}
