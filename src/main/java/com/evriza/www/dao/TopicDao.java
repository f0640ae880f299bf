/*
 * Keeps topics in the local database through the db-layer TopicDao helper: bulk delete, full
 * listing, lookup of one name by id, a row count and single inserts. Every method closes the
 * helper and its cursor via closeDB in a finally block, and a SQLiteException on a read gives an
 * empty list, empty name or zero rather than null.
 */
package com.evriza.www.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import com.evriza.www.entity.ContentItem;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 数据查询类。
 *
 */
public final class TopicDao {
	
	private com.evriza.www.db.TopicDao dbHelper = null; 	// 数据库帮助类
	private Cursor cursor  = null; 		// 返回的结果集
	private Context context  = null;

	public TopicDao(Context context) {
		this.context = context;
		dbHelper = new com.evriza.www.db.TopicDao(this.context);
	}

	// 由于获取到的Cursor并没有关闭，所以关闭数据库
	public void closeDB() {
		if (cursor != null)  cursor.close();

		if (dbHelper != null)  dbHelper.close();
	}

	/**
	 * 删除所有话题数据
	 */
	public void deleteAllTopicData() {
		try {
			dbHelper.deleteAllTopicData();
		}catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
	}

	/**
	 * 查询所有话题数据
	 */
	public synchronized List<ContentItem> getAllTopicData(Context context) {
		// Created before the try, so a SQLiteException yields an empty list instead of null. The
		// method is synchronized, so two calls of this method never use the cursor field at the
		// same time.
		List<ContentItem> listInfos = new ArrayList<ContentItem>();
		try {
			// 返回结果集游标
			cursor = dbHelper.selectAllTopicData(); 
			while (cursor.moveToNext()) {
				int id             = cursor.getInt(cursor.getColumnIndex("id"));
				String topicName   = cursor.getString(cursor.getColumnIndex("topicName"));		
				ContentItem content = new ContentItem(id, topicName);
				listInfos.add(content);
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}

		return listInfos;
	}
	
	/**
	 * 根据话题id获得话题数据
	 */
	public String getTopicDataByTopicID(int id) {
		try {
			cursor = dbHelper.selectTopicDataById(id);
			String topicName = "";
			// Returns the topicName of the first matching row; the finally block still closes the
			// cursor before that value reaches the caller. With no row or a SQLiteException the
			// method falls through to the empty string below.
			while (cursor.moveToNext()) {
				topicName      = cursor.getString(cursor.getColumnIndex("topicName"));						
				return topicName;
			}
		} catch (SQLiteException e) {
			 e.printStackTrace();
		} finally {
			closeDB();
		}
		return "";
	}
	
	/**
	 * 统计话题数据条数
	 */
	public int getTopicDataCount(Context context) {
		int count = 0;
		try {
			cursor = dbHelper.selectAllTopicData(); 
			
			count = cursor!=null?cursor.getCount():0;
			
        } catch (SQLiteException e) {
        	 e.printStackTrace();
        } finally {
        	closeDB();
        }
        
        return count;		
	}

	/**
	 * 插入话题数据
	 */
	public long insertTopicData(int id, String topicName) {
		long newRowId = -1;
		
		try {
			// 返回新插入行的rowid
			newRowId  = dbHelper.insertTopicData(id, topicName);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		
		return newRowId;
	}

}
