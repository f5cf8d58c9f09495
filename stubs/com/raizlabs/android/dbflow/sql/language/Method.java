// Stand-in for DBFlow's Method (DBFlow is not served by Maven Central): COUNT(*) as a selectable property.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;

public class Method extends BaseProperty {

    private Method(String query) {
        super(query);
    }

    public static Method count() {
        return new Method("COUNT(*)");
    }

    @Override
    public String getQuery() {
        return getCursorKey();
    }
}
