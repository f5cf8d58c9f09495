package com.gartenix.anaesthesia.ui.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.gartenix.anaesthesia.ui.entity.DaoMaster;
import com.gartenix.anaesthesia.ui.entity.DaoSession;
import com.gartenix.anaesthesia.ui.entity.Drug;
import com.gartenix.anaesthesia.ui.entity.DrugDao;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class  DaoSingleton {
    private static final String DATABASE_NAME = "drug.db";
    private static DaoSingleton mInstance = null;
    private static DaoMaster.DevOpenHelper openHelper;
    private static DaoMaster mDaoMaster;
    private static DaoSession mDaoSession;
    private Context context;

    private DrugDao drugDao;

    /**
     * Seeds the drug table from assets only when it holds no rows. An empty table is refilled from
     * the file on the next construction.
     */
    public DaoSingleton(Context context) {
        this.context = context;
        // This must be assigned before getDaoMaster runs. Otherwise getWritableDatabase sees a
        // null helper and calls getInstance again while mInstance is still null.
        openHelper = new DaoMaster.DevOpenHelper(context, DATABASE_NAME, null);
        getDaoMaster(context);
        getDaoSession(context);
        drugDao = mDaoSession.getDrugDao();
        if (drugDao.count() == 0) {
            drugDao.insertInTx(readDrugs(context));
        }
    }

    /**
     * 药品数据 assets/drugs.txt: 每行 分类|名称|英文名|说明 (说明中的 \n 为换行)
     */
    private static List<Drug> readDrugs(Context context) {
        List<Drug> drugs = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("drugs.txt"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A limit of 4 keeps any '|' inside the description. For example, "a|b|c|x|y"
                // gives fields[3] = "x|y". Lines with fewer than four fields are skipped.
                String[] fields = line.split("\\|", 4);
                if (fields.length == 4) {
                    // The file order is category|name|english|description, but the Drug
                    // constructor takes (id, name, info, english, category). A literal backslash-n
                    // in the text becomes a real newline.
                    drugs.add(new Drug(null, fields[1], fields[3].replace("\\n", "\n"), fields[2], fields[0]));
                }
            }
        } catch (IOException e) {
            // An unreadable asset aborts construction, and any lines already read are discarded.
            throw new IllegalStateException("assets/drugs.txt", e);
        }
        return drugs;
    }

    /**
     * The instance is created once, with the context from the first call. Later callers' contexts
     * are ignored.
     */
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
        // Calling this before getInstance runs the full initialization, including seeding the
        // table.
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
