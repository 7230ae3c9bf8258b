// Stand-in for LitePal (org.litepal.LitePal): a small ORM over one SQLite database, one table per
// model class, with the calls the app makes: initialize, where(...).find, deleteAll.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;


public class LitePal {
    public static void initialize(Context context) {
        LitePalAccess.open(new SQLiteOpenHelper(context.getApplicationContext(), LitePalAccess.DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        });
    }

    /** conditions[0] is the where clause with ?, the rest its arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = null;
        String[] args = null;
        if (conditions != null && conditions.length > 0) {
            where = conditions[0];
            args = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, args, 0, args.length);
        }
        return LitePalAccess.database(modelClass).delete(LitePalAccess.tableName(modelClass), where, args);
    }
}
