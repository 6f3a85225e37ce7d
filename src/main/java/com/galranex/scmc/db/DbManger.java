/*
 * Keeps one SQLiteOpenHelper for the app's scmc.db at version 1, with a single table of location
 * points stored as text plus an autoincrement id. The instance is created lazily under the class
 * lock and bound to the application context, so callers may pass any context.
 */
package com.galranex.scmc.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app's database: the track points that could not be uploaded, until the offline upload. */
public class DbManger extends SQLiteOpenHelper {
    public static final String TABLE_LATLON = "latlon";
    private static DbManger instance;

    private DbManger(Context context) {
        // At version 1 the table is created by onCreate the first time the database is opened.
        // onUpgrade does nothing, so raising the version number would leave the schema as it is.
        super(context, "scmc.db", null, 1);
    }

    public static synchronized DbManger getIntance(Context context) {
        if (instance == null) {
            // The application context is stored, so the singleton does not keep an activity alive.
            instance = new DbManger(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every value, coordinates and time included, is TEXT. id rises with each insert, and
        // OpTool's select orders by it.
        db.execSQL("CREATE TABLE " + TABLE_LATLON + " (id INTEGER PRIMARY KEY AUTOINCREMENT, tu TEXT, phone TEXT,"
                + " simnum TEXT, lat TEXT, lng TEXT, addr TEXT, time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
