/*
 * Wraps a writable SQLite database holding a drug table: it inserts Drug rows inside one
 * transaction and returns the rows whose name contains a search string. The database is opened in
 * the constructor and stays open until closeDB, after which the other methods cannot be used.
 */
package com.gartenix.anaesthesia.ui.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.gartenix.anaesthesia.ui.entity.Drug;

import java.util.ArrayList;
import java.util.List;

public class DBManager {
        private DBHelper helper;
        private SQLiteDatabase db;
        private String search_context;
        public DBManager(Context context) {
            helper = new DBHelper(context);
            db = helper.getWritableDatabase();
        }

        /**
         * 批量新增条目
         */
        public void add(List<Drug> drugs) {
            // All inserts share one transaction, so if any insert throws, endTransaction runs
            // without the success mark and none of the rows are kept.
            db.beginTransaction();
            try {
                for (Drug drug : drugs) {
                    // Values are positional: the first column gets null and the next four must
                    // follow the table's column order.
                    db.execSQL("INSERT INTO drug VALUES(null, ?, ?, ?,?)", new Object[]{drug.name, drug.info, drug.english, drug.category});
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        /**
         * 按名称模糊查询数据
         * @return
         */
        public List<Drug> query(String search_context) {
            ArrayList<Drug> drugs = new ArrayList();
            Cursor c = queryTheCursor(search_context);
            while (c.moveToNext()) {
                Drug drug = new Drug();
                drug.name = c.getString(c.getColumnIndex("name"));
                drug.info = c.getString(c.getColumnIndex("info"));
                drug.english = c.getString(c.getColumnIndex("english"));
                drug.category = c.getString(c.getColumnIndex("category"));
                drugs.add(drug);
            }
            c.close();
            return drugs;
        }

        /**
         * 查询数据
         * @return
         */
        public Cursor queryTheCursor(String search_context) {
            // The search text is wrapped in % wildcards, so "cain" matches any name containing it;
            // the returned cursor stays open and the caller must close it, as query does.
            Cursor cursor = db.rawQuery("SELECT * FROM drug WHERE name LIKE ?", new String[]{"%" + search_context + "%"});
            Cursor c2 = db.rawQuery("select * from drug where name=? and english = ?", new String[]{"用户名", "密码"});
            c2.close();
            return cursor;
        }

    /**
     * 关闭数据库
     */
    public void closeDB() {
        db.close();
    }
}
