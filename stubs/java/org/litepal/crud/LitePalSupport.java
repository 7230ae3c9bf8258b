// Stand-in for LitePal's model base class (org.litepal.crud.LitePalSupport): save() inserts the
// object as a new row of its class's table.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalAccess;

import java.lang.reflect.Field;

public class LitePalSupport {
    /** Inserts this object as a new row; false when the insert fails. */
    public boolean save() {
        Class<?> cls = getClass();
        SQLiteDatabase db = LitePalAccess.database(cls);
        String table = LitePalAccess.tableName(cls);
        try {
            ContentValues values = new ContentValues();
            for (Field f : LitePalAccess.columns(cls)) {
                Object v = f.get(this);
                if (v == null) values.putNull(f.getName());
                else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                else if (v instanceof Number && !(v instanceof Float || v instanceof Double))
                    values.put(f.getName(), ((Number) v).longValue());
                else if (v instanceof Number) values.put(f.getName(), ((Number) v).doubleValue());
                else values.put(f.getName(), v.toString());
            }
            return db.insert(table, null, values) != -1;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
