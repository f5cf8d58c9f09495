// Stand-in for DBFlow's SQLOperator (DBFlow is not served by Maven Central): a condition that writes its SQL and bound arguments.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {
    void appendConditionToQuery(StringBuilder query, List<String> args);
}
