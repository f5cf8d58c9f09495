// Stand-in for DBFlow's FlowManager (DBFlow is not served by Maven Central): finds each model's generated adapter and opens the database its @Table names.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class FlowManager {
    private static Context context;
    private static final Map<Class<?>, ModelAdapter<?>> adapters = new HashMap<>();
    private static final Map<String, SQLiteOpenHelper> helpers = new HashMap<>();
    private static final Set<Class<?>> createdTables = new HashSet<>();

    private FlowManager() {
    }

    public static void init(Context context) {
        for (SQLiteOpenHelper helper : helpers.values()) {
            helper.close();
        }
        helpers.clear();
        createdTables.clear();
        FlowManager.context = context.getApplicationContext();
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<?> adapter = adapters.get(modelClass);
        if (adapter == null) {
            try {
                adapter = (ModelAdapter<?>) Class.forName(modelClass.getName() + "_Adapter")
                        .getConstructor(DatabaseHolder.class).newInstance(new DatabaseHolder());
            } catch (Exception e) {
                throw new IllegalArgumentException("No adapter for " + modelClass.getName(), e);
            }
            adapters.put(modelClass, adapter);
        }
        return (ModelAdapter<T>) adapter;
    }

    public static SQLiteDatabase getWritableDatabaseForTable(Class<?> modelClass) {
        Database database = modelClass.getAnnotation(Table.class).database().getAnnotation(Database.class);
        String name = database.name() + ".db";
        SQLiteOpenHelper helper = helpers.get(name);
        if (helper == null) {
            helper = new SQLiteOpenHelper(context, name, null, database.version()) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                // Version changes run no migrations in this stub, unlike DBFlow, whose helper runs
                // the database's migrations on upgrade.
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            helpers.put(name, helper);
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // Tables are made here the first time each model class is used after init, by its creation
        // query, not in onCreate as DBFlow does.
        if (createdTables.add(modelClass)) {
            db.execSQL(getModelAdapter(modelClass).getCreationQuery());
        }
        return db;
    }
}
