// Stand-in for ActiveAndroid, which no registry here serves: a query on one model's table, whose
// where() arguments are bound as parameters.
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

public class From<T extends Model> {
    private final Class<T> type;
    private String where;
    private String[] args;

    From(Class<T> type) {
        this.type = type;
    }

    public From<T> where(String clause, Object... args) {
        this.where = clause;
        this.args = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            this.args[i] = String.valueOf(args[i]);
        }
        return this;
    }

    public List<T> execute() {
        String sql = "SELECT * FROM " + Model.tableName(type) + (where == null ? "" : " WHERE " + where);
        List<T> models = new ArrayList<>();
        try (Cursor cursor = ActiveAndroid.INSTANCE.getDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                models.add(Model.load(type, cursor));
            }
        }
        return models;
    }

    /** The first row, or null when there is none. */
    public T executeSingle() {
        List<T> models = execute();
        return models.isEmpty() ? null : models.get(0);
    }
}
