/*
 * Manages the stored login record through the db-layer CustomerDao helper: loading it into the
 * static Constants fields, inserting it, clearing it and changing its password. Every method ends
 * with closeDB in a finally block, closing the helper and any open cursor.
 */
package com.evriza.www.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import com.evriza.www.entity.Constants;

/**
 *
 * 数据查询类。
 *
 */
public final class CustomerDao {    
	private Context  context     = null; // context上下文对象，调用者就想要获取数据库对象
	private com.evriza.www.db.CustomerDao dbHelper = null; // 数据库帮助类
	private Cursor   cursor      = null; // 返回的结果集


	public CustomerDao(Context context) {
		this.context = context;
		dbHelper = new com.evriza.www.db.CustomerDao(this.context);
	}

	// 由于获取到的Cursor并没有关闭，所以关闭数据库
	public void closeDB() {
		if (cursor != null)
			cursor.close();

		if (dbHelper != null)
			dbHelper.close();
	}

	/**
	 * 删除所有用户数据
	 */
	public void deleteAllCustomerData() {
		try {
			dbHelper.deleteAllCustomerData();
		}catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
	}

	/**
	 * 查询用户数据，没有数据时返回false
	 */
	public boolean getCustomerData(Context context) {
		try {
			// 返回结果集游标
			cursor = dbHelper.selectAllCustomerData(); 
			// Only the first row is read; false means the table has no rows, and Constants is left
			// untouched.
			if (!cursor.moveToNext()) {
				return false;
			}
			// 获取查询到的结果集中的用户数据
		    String account       = cursor.getString(cursor.getColumnIndex("account"));
			String nickName      = cursor.getString(cursor.getColumnIndex("nickName"));
			String token         = cursor.getString(cursor.getColumnIndex("ident"));
			String avatar        = cursor.getString(cursor.getColumnIndex("avatar"));
			long   timestamp     = cursor.getLong(cursor.getColumnIndex("loginTime"));
			String sex           = cursor.getString(cursor.getColumnIndex("sex"));
			String customerPwd   = cursor.getString(cursor.getColumnIndex("passWord"));
			
			Constants.nickName   = nickName;
			Constants.account    = account;
			Constants.password   = customerPwd;
			Constants.token      = token;
			Constants.timestamp  = timestamp;
			Constants.avatar     = avatar;
			Constants.sex        = sex;
		} catch (SQLiteException e) {
			e.printStackTrace();
			return false;
		} finally {
			closeDB();
		}

		return true;
	}

	/**
	 * 插入用户数据
	 */
	public long insertCustomerData(String account, String password, String ident ,
			String avatar,String nickName,long loginTime,String sex) {
		// Stays -1 if the helper throws, because the exception is only printed.
		long newRowId = -1;
		
		try {
			// 返回新插入行的rowid
			newRowId = dbHelper.insertCustomerData(account, password, ident, avatar, nickName, loginTime,sex);
		} catch (Exception e) {
			e.printStackTrace();
		 } finally {
			 closeDB();
		}
		
		return newRowId;
	}
	
	/**
	 * 修改本地密码
	 */
	public void setCustomerPwd(String pwd){
		try{
			// Only the stored row changes; Constants.password keeps its old value until
			// getCustomerData loads it again.
			dbHelper.setNewPwd(pwd);
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			closeDB();
		}
	}

}
