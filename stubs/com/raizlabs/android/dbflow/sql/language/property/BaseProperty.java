// Stand-in for DBFlow's BaseProperty (DBFlow is not served by Maven Central): a named column, backtick-quoted in SQL.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public abstract class BaseProperty implements IProperty {
    private final String name;

    protected BaseProperty(String name) {
        this.name = name;
    }

    @Override
    public String getCursorKey() {
        return name;
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(name);
    }
}
