/*
 * Opens or creates the drug.db SQLite file at version 1 and defines its single drug table.
 */
package com.gartenix.anaesthesia.ui.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "drug.db";
    private static final int DATABASE_VERSION = 1;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is an autoincrement key; name, info, english and category are free text matching the
        // Drug fields.
        db.execSQL("CREATE TABLE IF NOT EXISTS drug (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, info TEXT, english TEXT, category TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
