// Stand-in for DBFlow's Property (DBFlow is not served by Maven Central): a typed column with eq().
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> extends BaseProperty {

    public Property(Class<?> table, String name) {
        super(name);
    }

    public Operator eq(T value) {
        return new Operator(getQuery(), value);
    }
}
