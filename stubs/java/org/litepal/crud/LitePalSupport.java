// Stand-in for LitePal's model base class (org.litepal.crud.LitePalSupport): save() inserts the
// object as a row of its class's table, or updates its row once it has one.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalAccess;

import java.lang.reflect.Field;

public class LitePalSupport {
    /** The row id, 0 until saved. */
    protected long baseObjId;

    public boolean save() {
        Class<?> cls = getClass();
        SQLiteDatabase db = LitePalAccess.database(cls);
        String table = LitePalAccess.tableName(cls);
        try {
            Field idField = LitePalAccess.idField(cls);
            long id = baseObjId;
            if (id <= 0 && idField != null && idField.get(this) != null) {
                id = ((Number) idField.get(this)).longValue();
            }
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
            if (id > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(id)}) > 0) {
                baseObjId = id;
            } else {
                if (id > 0) values.put("id", id);
                id = db.insert(table, null, values);
                if (id == -1) return false;
                baseObjId = id;
            }
            if (idField != null) LitePalAccess.setNumber(this, idField, baseObjId);
            return true;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
