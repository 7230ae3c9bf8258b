// Stand-in for LitePal (org.litepal), its shared part: the table mapping that LitePal, FluentQuery
// and LitePalSupport use (a table per model class, columns from its fields, an id primary key).
package org.litepal;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class LitePalAccess {
    static final String DB_NAME = "litepal.db";
    private static SQLiteOpenHelper sHelper;
    private static final Set<String> sTables = new HashSet<>();

    private LitePalAccess() {
    }

    static synchronized void open(SQLiteOpenHelper helper) {
        sHelper = helper;
        sTables.clear();
    }

    // ---- mapping helpers shared with LitePalSupport and FluentQuery ----

    public static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    /** The model's stored fields (id excluded), from the class up to LitePalSupport. */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> out = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != Object.class
                && !c.getName().startsWith("org.litepal."); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || f.getName().equalsIgnoreCase("id") || sqlType(f.getType()) == null) {
                    continue;
                }
                f.setAccessible(true);
                out.add(f);
            }
        }
        return out;
    }

    /**
     * Only String, int, long, boolean, float and double (and their boxed types) get a column;
     * LitePal also stores fields such as Date, short, char and byte[], which this stub skips.
     */
    public static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        return null;
    }

    /** The open database, with the model's table made on first use. */
    public static synchronized SQLiteDatabase database(Class<?> modelClass) {
        if (sHelper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) was not called");
        }
        SQLiteDatabase db = sHelper.getWritableDatabase();
        String table = tableName(modelClass);
        // Tables are made here on a model's first use and are never altered; LitePal builds the
        // tables of the classes listed in litepal.xml and upgrades them when its version rises.
        if (sTables.add(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table)
                    .append("\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(modelClass)) {
                sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }

    /** Reads the cursor's current row into a new model object. */
    public static <T> T read(Cursor c, Class<T> modelClass) throws ReflectiveOperationException {
        java.lang.reflect.Constructor<T> ctor = modelClass.getDeclaredConstructor();
        ctor.setAccessible(true);
        T obj = ctor.newInstance();
        for (Field f : columns(modelClass)) {
            int i = c.getColumnIndex(f.getName());
            if (i < 0 || c.isNull(i)) {
                if (!f.getType().isPrimitive()) f.set(obj, null);
                continue;
            }
            Class<?> t = f.getType();
            if (t == String.class) f.set(obj, c.getString(i));
            else if (t == boolean.class || t == Boolean.class) f.set(obj, c.getInt(i) != 0);
            else if (t == float.class || t == Float.class) f.set(obj, c.getFloat(i));
            else if (t == double.class || t == Double.class) f.set(obj, c.getDouble(i));
            else setNumber(obj, f, c.getLong(i));
        }
        return obj;
    }

    public static void setNumber(Object obj, Field f, long v) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (t == int.class || t == Integer.class) f.set(obj, (int) v);
        else f.set(obj, v);
    }

    /** Runs a query binding each argument (null included) as a parameter. */
    public static Cursor query(SQLiteDatabase db, String sql, String[] args) {
        return db.rawQueryWithFactory((d, driver, editTable, query) -> {
            for (int i = 0; i < args.length; i++) {
                if (args[i] == null) query.bindNull(i + 1);
                else query.bindString(i + 1, args[i]);
            }
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null);
    }
}
