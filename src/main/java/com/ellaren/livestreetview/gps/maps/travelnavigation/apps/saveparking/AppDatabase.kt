/*
 * Room database with the ParkingLocation table at schema version 2. getDatabase builds one
 * instance per process and caches it, with the 1→2 migration attached so older files gain the
 * title column.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.saveparking

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [ParkingLocation::class], version = 2)
abstract class AppDatabase : RoomDatabase() {
    abstract fun parkingDao(): ParkingLocationDao

    companion object {
        /**
         * Volatile, so a thread that reads INSTANCE outside the lock sees a fully built database.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(application: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                val instance = Room.databaseBuilder(
                    application.applicationContext,
                    AppDatabase::class.java,
                    "parking_db"
                ).addMigrations(MIGRATION_1_2).build()
                INSTANCE = instance
                instance
            }
        }

        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Rows from version 1 get an empty title. Any further schema change needs a version
                // bump and its own Migration.
                database.execSQL("ALTER TABLE ParkingLocation ADD COLUMN title TEXT NOT NULL DEFAULT ''")
            }
        }
    }

}
