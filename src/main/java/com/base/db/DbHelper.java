/*
 * Runs SQL through SqliteHelper and maps query rows onto objects by reflection: each column whose
 * name matches a declared field of the row class is converted to that field's type and written
 * into it. Writes take a column-to-value map that is turned into ContentValues. Every public
 * method catches its own exceptions, prints them and returns -1, 0, nothing, or the rows read so
 * far, so callers see a failure only through those values.
 */
package com.base.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belvavia.buyer.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 本地数据库操作（基于 SqliteHelper）
 * <br> 查询结果按列名填入 T 的同名字段
 *
 * @param <T> 行对象类型
 */
public class DbHelper<T> {
	private SqliteHelper helper;

	public DbHelper(Context context) {
		// SqliteHelper opens its file under Config.DBPath, and SQLite does not create the folder.
		File dir = new File(Config.DBPath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		helper = new SqliteHelper(context);
	}

	/**
	 * 插入一行
	 * @param table 表名
	 * @param values 列名与值
	 * @return 新行 id，失败返回 -1
	 */
	public long insert(String table, Map<String, String> values) {
		try {
			SQLiteDatabase db = helper.getWritableDatabase();
			return db.insert(table, null, toContentValues(values));
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * 更新
	 * @param table 表名
	 * @param values 列名与值
	 * @param where 条件
	 * @return 更新的行数
	 */
	public int update(String table, Map<String, String> values, String where) {
		try {
			SQLiteDatabase db = helper.getWritableDatabase();
			// A null where clause makes SQLite update every row in the table.
			return db.update(table, toContentValues(values), where, null);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * 执行一条 sql（删除等）
	 * @param sql 语句
	 */
	public void execute(String sql) {
		try {
			SQLiteDatabase db = helper.getWritableDatabase();
			db.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 查询列表
	 * @param sql 查询语句
	 * @param cls 行对象类型
	 * @return 结果，出错时为空列表
	 */
	public List<T> queryForList(String sql, Class<T> cls) {
		List<T> list = new ArrayList<T>();
		Cursor cursor = null;
		try {
			SQLiteDatabase db = helper.getReadableDatabase();
			cursor = db.rawQuery(sql, null);
			String[] columns = cursor.getColumnNames();
			while (cursor.moveToNext()) {
				// cls needs an accessible no-argument constructor. If instantiation or any row
				// fails, the catch leaves the list holding the rows added before the failure.
				T item = cls.newInstance();
				for (int i = 0; i < columns.length; i++) {
					// Every column is read with getString, so numeric columns arrive as text and
					// setField parses them back.
					setField(item, cls, columns[i], cursor.getString(i));
				}
				list.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}

	private ContentValues toContentValues(Map<String, String> values) {
		ContentValues cv = new ContentValues();
		if (values != null) {
			for (Map.Entry<String, String> entry : values.entrySet()) {
				cv.put(entry.getKey(), entry.getValue());
			}
		}
		return cv;
	}

	/**
	 * 把一列的值写入同名字段，按字段类型转换
	 */
	private void setField(Object item, Class<?> cls, String column, String value) {
		Field field;
		try {
			// Only fields declared on cls itself are found, not inherited ones. A column with no
			// matching field, such as a computed alias, is skipped.
			field = cls.getDeclaredField(column);
		} catch (NoSuchFieldException e) {
			return;
		}
		if (Modifier.isStatic(field.getModifiers())) {
			return;
		}
		field.setAccessible(true);
		Class<?> type = field.getType();
		try {
			if (type == String.class) {
				field.set(item, value);
			} else if (value == null) {
				return;
			} else if (type == int.class || type == Integer.class) {
				// Integer.valueOf rejects text such as "1.5"; the exception is printed and the
				// field keeps its value. Types not listed here, such as float, are never set.
				field.set(item, Integer.valueOf(value));
			} else if (type == long.class || type == Long.class) {
				field.set(item, Long.valueOf(value));
			} else if (type == double.class || type == Double.class) {
				field.set(item, Double.valueOf(value));
			} else if (type == boolean.class || type == Boolean.class) {
				// For example, "1" or "TRUE" gives true, while "0", "yes" or "" give false.
				field.set(item, "1".equals(value) || "true".equalsIgnoreCase(value));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
