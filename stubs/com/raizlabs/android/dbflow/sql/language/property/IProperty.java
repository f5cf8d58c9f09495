// Stand-in for DBFlow's IProperty (DBFlow is not served by Maven Central): a column as the SQL and cursors name it.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
    String getCursorKey();

    String getQuery();
}
