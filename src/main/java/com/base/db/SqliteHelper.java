/*
 * Opens the local SQLite file at Config.DBPath plus DB_NAME and creates three tables, each with an
 * autoincrement id and a userId column. Any version change drops all three and recreates them,
 * which discards the stored rows.
 */
package com.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belvavia.buyer.Config;

/**
 * 创建本地数据库
 * 
 * 
 */
public class SqliteHelper extends SQLiteOpenHelper {
	/** 数据库版本 */
	private static final int version = 4;
	/** 数据库名 */
	private static final String DB_NAME = "lbbuyer.db";

	/**
	 * 实例化数据库
	 * @param context 取配置信息
	 */
	public SqliteHelper(Context context) {
		// Raising version above 4 makes SQLiteOpenHelper call onUpgrade on the next open.
		super(context, Config.DBPath + DB_NAME, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table if not exists "
				+  Config.TABLE_EMISSION
				+ "(id integer primary key autoincrement,userId text ,carName text)");

		db.execSQL("create table if not exists "
				+  Config.TABLE_ASSESSMENT
				+ "(id integer primary key autoincrement,userId text ,carName text,mileage text,cityName text , cityId text, carTrimId text, buyCarDate text , key text)");
		db.execSQL("create table if not exists "
				+ Config.TABLE_VIOLATION
				+ "(id integer primary key autoincrement,userId text ,carLicenseNumber text,carCityCode text,carCityName text,carEngine text, carVin text, roundId text, auctionId text, count text , score text, money text, date text, key text)");

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			// Tables are dropped before onCreate runs because its "if not exists" would otherwise
			// keep the old column layout.
			db.execSQL("drop table if exists "
					+  Config.TABLE_EMISSION);
			db.execSQL("drop table if exists "
					+  Config.TABLE_ASSESSMENT);
			db.execSQL("drop table if exists "
					+  Config.TABLE_VIOLATION);
			onCreate(db);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}

}
