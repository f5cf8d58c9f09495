/*
 * Declares the DBFlow database named AppDatabase at schema version 1 through the annotation
 * constants.
 */
package com.gartenix.anaesthesia.db;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(
    name = AppDataBase.NAME,
    version = AppDataBase.VERSION
)
public class AppDataBase {

  public static final String NAME = "AppDatabase";

  public static final int VERSION = 1;
}
