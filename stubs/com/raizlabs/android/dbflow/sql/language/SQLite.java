// Stand-in for DBFlow's SQLite (DBFlow is not served by Maven Central): the select() entry point.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class SQLite {

    public static Select select(IProperty... properties) {
        return new Select(properties);
    }
}
