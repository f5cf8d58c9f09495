// Stand-in for DBFlow's LongProperty (DBFlow is not served by Maven Central): a long column with eq().
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class LongProperty extends BaseProperty {

    public LongProperty(Class<?> table, String name) {
        super(name);
    }

    public Operator eq(long value) {
        return new Operator(getQuery(), value);
    }
}
