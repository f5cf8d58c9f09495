// Stand-in for DBFlow's From/Where (DBFlow is not served by Maven Central): a select on one model's table with AND-ed conditions.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

public class From<T> {
    private final Select select;
    private final Class<T> table;
    private final ConditionGroup conditions = ConditionGroup.clause();

    From(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    /**
     * In DBFlow, where returns a separate Where object. This stub adds the conditions to this From
     * and returns it, so repeated calls keep AND-ing onto one clause.
     */
    public From<T> where(SQLOperator... operators) {
        for (SQLOperator operator : operators) {
            conditions.and(operator);
        }
        return this;
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<String> args = new ArrayList<>();
        String query = query(select.getQuery(), args);
        Cursor cursor = FlowManager.getWritableDatabaseForTable(table)
                .rawQuery(query, args.toArray(new String[args.size()]));
        List<T> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public long count() {
        List<String> args = new ArrayList<>();
        String query = query("SELECT COUNT(*)", args);
        return DatabaseUtils.longForQuery(FlowManager.getWritableDatabaseForTable(table),
                query, args.toArray(new String[args.size()]));
    }

    private String query(String select, List<String> args) {
        StringBuilder query = new StringBuilder(select).append(" FROM ")
                .append(FlowManager.getModelAdapter(table).getTableName());
        if (!conditions.isEmpty()) {
            query.append(" WHERE ");
            conditions.appendConditionToQuery(query, args);
        }
        return query.toString();
    }
}
