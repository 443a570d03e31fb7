// Stand-in for ActiveAndroid, which no registry here serves: the start of a query.
package com.activeandroid.query;

import com.activeandroid.Model;

public class Select {
    public <T extends Model> From<T> from(Class<T> type) {
        return new From<>(type);
    }
}
