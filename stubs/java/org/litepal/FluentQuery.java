// Stand-in for LitePal's query builder (org.litepal.FluentQuery): LitePal.where(...).find(Class).
package org.litepal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class FluentQuery {
    private final String[] mConditions;

    FluentQuery(String[] conditions) {
        mConditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        SQLiteDatabase db = LitePalAccess.database(modelClass);
        String sql = "SELECT * FROM \"" + LitePalAccess.tableName(modelClass) + "\"";
        String[] args = new String[0];
        if (mConditions != null && mConditions.length > 0) {
            sql += " WHERE " + mConditions[0];
            args = new String[mConditions.length - 1];
            System.arraycopy(mConditions, 1, args, 0, args.length);
        }
        List<T> list = new ArrayList<>();
        // Rows always come back ordered by id here; LitePal's find adds no ORDER BY unless order()
        // was called.
        try (Cursor c = LitePalAccess.query(db, sql + " ORDER BY id", args)) {
            while (c.moveToNext()) {
                list.add(LitePalAccess.read(c, modelClass));
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }
}
