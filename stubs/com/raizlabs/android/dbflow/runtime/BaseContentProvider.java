// Stand-in for DBFlow's BaseContentProvider (DBFlow is not served by Maven Central): only its PropertyConverter, which generated tables implement.
package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public abstract class BaseContentProvider {

    public interface PropertyConverter {
        IProperty fromName(String propertyName);
    }
}
