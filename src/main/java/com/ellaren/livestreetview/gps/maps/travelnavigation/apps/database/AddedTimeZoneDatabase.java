/*
 * Process-wide Room database named worldTimeDb that exposes AddedTimeDao. getInstance builds it
 * once, using double-checked locking on a volatile field, so concurrent first callers share one
 * instance. Room supplies the concrete AddedTimeZoneDatabase_Impl.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.database;

import android.content.Context;
import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.database.AddedTimeDao;

public abstract class AddedTimeZoneDatabase extends RoomDatabase {
    private static volatile AddedTimeZoneDatabase instance;
    private static final Object lock=new Object();
    public static AddedTimeZoneDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance != null) return instance;
                // Builds from the application context, so the database holds no caller's activity.
                // It allows queries on the main thread, and a version change with no migration
                // drops and recreates the tables, losing stored rows.
                try {

                    // Build the Room database instance
                    instance = (AddedTimeZoneDatabase) Room.databaseBuilder(
                            context.getApplicationContext(),
                            AddedTimeZoneDatabase.class,
                            "worldTimeDb"
                    ).allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();

                }catch (Exception e){
                    // If the build throws, the error is only logged, the field stays null and null
                    // is returned, so the next call tries again.
                    Log.d("TAGgettingAddedTimes", ": "+e.getLocalizedMessage());
                }

            }
        }

        return instance;
    }

    public abstract AddedTimeDao getAddedTimeDao();
}
