package com.dalbelia.passport.reader.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database. Every database opened through it gets both tables: doctypetable, the
 * document types chosen in the settings (ids stored as text), and wt_lsc, the copy of the
 * licence file's content.
 */
public class SqliteHelperUtils extends SQLiteOpenHelper {

	public SqliteHelperUtils(Context context, String name, int version) {
		super(context, name, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table doctypetable(nMainID varchar(20))");
		db.execSQL("create table wt_lsc(_id integer primary key, wt_content text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * The caller closes the returned cursor.
	 */
	public Cursor queryData(String sql, String[] selectionArgs) {
		return getReadableDatabase().rawQuery(sql, selectionArgs);
	}

	/**
	 * bindArgs fill the statement's ? in order; null runs a statement that has none.
	 */
	public void executeData(String sql, Object[] bindArgs) {
		if (bindArgs == null) {
			getWritableDatabase().execSQL(sql);
		} else {
			getWritableDatabase().execSQL(sql, bindArgs);
		}
	}
}
