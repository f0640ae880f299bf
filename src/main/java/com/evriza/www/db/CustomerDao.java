/*
 * Stores local account records in the customers table. Each insert call adds a row, the selects
 * return cursors ordered by the autoincrement id, and setNewPwd rewrites the password of the
 * account held in Constants.account. No unique constraint is declared on account, so several rows
 * may share one, and every matching row is affected.
 */
package com.evriza.www.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evriza.www.entity.Constants;

/** 客户数据访问类，用于访问customers表 */
public final class CustomerDao extends DatabaseHelper {
    
    public CustomerDao(Context context) {
        super(context);
    }
    
    /** 
     * 插入客户数据
     * @param account 账号
     * @param passWord 密码
     * @param ident 用户ID
     * @param avatar 头像
     * @param nickName 昵称
     * @param loginTime 登录时间
     * @param sex 性别
     */
    public synchronized long insertCustomerData(String account, String passWord,
                    String ident, String avatar, String nickName, long loginTime,String sex) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("account", account);
        values.put("passWord", passWord);
        values.put("ident", ident);
        values.put("avatar", avatar);
        values.put("nickName", nickName);
        // loginTime goes into a text column as its decimal string, so 1500 becomes "1500".
        values.put("loginTime", loginTime+"");
        values.put("sex", sex);
        return db.insert("customers", null, values);
    }
    
    /**
     * 删除所有的客户数据
     */
    public synchronized int deleteAllCustomerData() {
        SQLiteDatabase db = getWritableDatabase();
        return db.delete("customers", null, null);
    }
    
    /**
     * 查询所有客户数据
     */
    public synchronized Cursor selectAllCustomerData() {
        SQLiteDatabase db = getReadableDatabase();
        // Ascending id follows insertion order because id autoincrements; the caller must close
        // the Cursor.
        return db.query("customers", null, null, null, null, null, "id asc");
    }
    
    /**
     * 根据账号查询客户数据
     * @param account 账号
     */
    public synchronized Cursor selectCustomerDataByAccount(String account) {
        SQLiteDatabase db = getReadableDatabase();
        return db.query("customers", null, "account=?", new String[] { account }, null,
                        null, "id asc");
    }
    /**
     * 修改当前账号的密码
     */
    public synchronized int setNewPwd(String newPassWord) {
        SQLiteDatabase db = getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("passWord", newPassWord);
        // The account comes from shared static state, so it must be set before this call.
        String account = Constants.account;
        // Returns the number of rows updated; 0 means no stored row matched.
        int result = db.update("customers", cv, "account=?", new String[] { account });
        Log.i("db_log", "result:" + result);
        return result;
    }
}
