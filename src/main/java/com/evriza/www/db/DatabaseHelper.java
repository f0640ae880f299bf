/*
 * Defines the single SQLite database, named callme6_db at version 1, that every DAO subclass
 * opens. SQLiteOpenHelper calls onCreate once, when the file is first created, to build eight
 * tables. It calls onUpgrade when DATABASE_VERSION is raised above the stored version. Each DAO
 * instance is its own helper over the same file.
 */
package com.evriza.www.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** 数据库辅助类，继承SQLiteOpenHelper */
public class DatabaseHelper extends SQLiteOpenHelper {
    
    private static final String DATABASE_NAME = "callme6_db";//数据库名
    /**
     * Raising this makes the next open of the database call onUpgrade.
     */
    private static final int DATABASE_VERSION = 1;//版本号

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only customers gets an autoincrement key; the other seven tables use ids supplied by
        // their inserts, as CityDao, ProvinceDao and TopicDao do.
        String sql = "create table customers(id integer primary key autoincrement,"
                    + "account text," +
                     "passWord text," +
                     "ident text," +
                     "avatar text," +
                     "nickName text," +
                     "loginTime text," +
                     "sex text" +
                     ")";//创建customers表
        db.execSQL(sql);
        sql = "create table province(id integer primary key," +
                        "provinceName text" +
                        ")";//创建省份表
        db.execSQL(sql);
        // parentId is a plain integer column; no foreign key links it to province.
        sql = "create table city(id integer primary key,"+
                "parentId integer,"+
                "cityName text)";//创建城市表
        db.execSQL(sql);
        sql = "create table impression_data(id integer primary key,"+
                "impressionName text)";
        db.execSQL(sql);//印象标签表
        sql = "create table topic_data(id integer primary key,"+
                "topicName text)";
        db.execSQL(sql);//主题表
        sql = "create table aim_data(id integer primary key,"+
                "aimName text)";
        db.execSQL(sql);//目标表
        sql = "create table angleservice_data(id integer primary key,"+
                "serviceName text)";
        db.execSQL(sql);//月老服务表
        sql = "create table volunteerservice_data(id integer primary key,"+
                "serviceName text)";//志愿者表
        db.execSQL(sql);
        
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every table is dropped with "if exists", so a table missing from the stored schema does
        // not make the upgrade fail.
        String sql = "drop table if exists customers";
        db.execSQL(sql);//删除customers表
        sql = "drop table if exists province";
        db.execSQL(sql);//删除省份表
        sql = "drop table if exists city";
        db.execSQL(sql);//删除城市表
        sql = "drop table if exists impression_data";
        db.execSQL(sql);//删除印象数据表
        sql = "drop table if exists topic_data";
        db.execSQL(sql);//主题数据表
        sql = "drop table if exists aim_data";
        db.execSQL(sql);//目标
        sql = "drop table if exists angleservice_data";
        db.execSQL(sql);//月老服务
        sql = "drop table if exists volunteerservice_data";
        db.execSQL(sql);//志愿者服务
        
    }
}
