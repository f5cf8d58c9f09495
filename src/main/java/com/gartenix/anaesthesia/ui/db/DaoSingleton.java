package com.gartenix.anaesthesia.ui.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class  DaoSingleton {
    private static final String DATABASE_NAME = "drug.db";
    private static DaoSingleton mInstance = null;
    private static DaoMaster.DevOpenHelper openHelper;
    private static DaoMaster mDaoMaster;
    private static DaoSession mDaoSession;
    private Context context;

    private DrugDao drugDao;

    public DaoSingleton(Context context) {
        this.context = context;
        openHelper = new DaoMaster.DevOpenHelper(context, DATABASE_NAME, null);
        getDaoMaster(context);
        getDaoSession(context);
    }

    public static DaoSingleton getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DaoSingleton.class){
                if (mInstance == null) {
                    mInstance = new DaoSingleton(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * 取得可读数据库
     * @param context
     * @return
     */
    public static SQLiteDatabase getReadableDatabase(Context context) {
        if (openHelper == null) {
            getInstance(context);
        }
        return openHelper.getReadableDatabase();
    }

    /**
     * 取得可写数据库
     * @param context
     * @return
     */
    public static SQLiteDatabase getWritableDatabase(Context context) {
        if (openHelper == null) {
            getInstance(context);
        }
        return openHelper.getWritableDatabase();
    }

    /**
     * 取得Dao数据库管理类
     * @param context
     * @return
     */
    public static DaoMaster getDaoMaster(Context context) {
        if (mDaoMaster == null) {
            synchronized (DaoSingleton.class) {
                if (mDaoMaster == null) {
                    mDaoMaster = new DaoMaster(getWritableDatabase(context));
                }
            }
        }
        return mDaoMaster;
    }

    /**
     * 取得DaoSession
     * @param context
     * @return
     */
    public static DaoSession getDaoSession(Context context) {
        if (mDaoSession == null) {
            synchronized (DaoSingleton.class){
                mDaoSession = getDaoMaster(context).newSession();
            }
        }
        return mDaoSession;
    }


}
