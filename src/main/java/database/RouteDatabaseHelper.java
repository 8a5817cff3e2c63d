package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The route finder's history: every destination sent to the maps app, one row each in
 * route_history. The screens query and insert through getReadableDatabase/getWritableDatabase.
 */
public class RouteDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "route_history.db";
    private static final int DATABASE_VERSION = 1;

    public RouteDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE route_history (_id INTEGER PRIMARY KEY, destination TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS route_history");
        onCreate(db);
    }
}
