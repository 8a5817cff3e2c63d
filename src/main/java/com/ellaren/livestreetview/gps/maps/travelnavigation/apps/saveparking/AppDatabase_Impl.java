/*
 * Backs the Room database that holds one `ParkingLocation` table at schema version 2. It creates
 * the DAO lazily and creates or drops the table. On opening, it checks the table on disk against
 * the expected column layout. It also registers the table with the invalidation tracker, so
 * observable queries re-run after writes.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.saveparking;

import androidx.annotation.NonNull;
import androidx.room.RoomOpenDelegate;
import androidx.room.InvalidationTracker;
import androidx.room.util.TableInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Marked volatile so that, together with the locked check in `parkingDao`, every thread sees one
  // fully built DAO instance.
  private volatile ParkingLocationDao _parkingLocationDao;

  @Override
  @NonNull
  protected Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // The DAO needs no type converters, so its list is empty.
    _typeConvertersMap.put(ParkingLocationDao.class, ParkingLocationDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ParkingLocationDao parkingDao() {
    // The fast path avoids the lock. The second null check inside the lock stops two racing
    // threads from both creating a DAO.
    if (_parkingLocationDao != null) {
      return _parkingLocationDao;
    } else {
      synchronized(this) {
        if(_parkingLocationDao == null) {
          _parkingLocationDao = new ParkingLocationDaoImpl(this);
        }
        return _parkingLocationDao;
      }
    }
  }

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // 2 is the schema version, and the identity strings let Room detect a schema change.
    final RoomOpenDelegate _openCallback = new RoomOpenDelegate(2, "3e46a5ee813e6c13bc290649c1b9d868", "3d380f8264d5f7b5bd3e4de6c979a8aa") {
      @Override
      public void createAllTables(@NonNull final androidx.sqlite.SQLiteConnection db) {
        // Every column is NOT NULL, and `id` is assigned by AUTOINCREMENT when the insert supplies
        // NULL.
        androidx.sqlite.SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `ParkingLocation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `address` TEXT NOT NULL, `title` TEXT NOT NULL)");
        // Room keeps its schema identity in row 42 of this table.
        androidx.sqlite.SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is the same string as the first hash passed to RoomOpenDelegate above; the two
        // must change together.
        androidx.sqlite.SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e46a5ee813e6c13bc290649c1b9d868')");
      }

      @Override
      public void dropAllTables(@NonNull final androidx.sqlite.SQLiteConnection db) {
        // Drops only the data table, not `room_master_table`.
        androidx.sqlite.SQLite.execSQL(db, "DROP TABLE IF EXISTS `ParkingLocation`");
      }

      @Override
      public void onCreate(@NonNull final androidx.sqlite.SQLiteConnection db) {
      }

      @Override
      public void onOpen(@NonNull final androidx.sqlite.SQLiteConnection db) {
        // Runs on every open so table-change notifications work for observable queries.
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPostMigrate(@NonNull final androidx.sqlite.SQLiteConnection db) {
      }

      @Override
      public void onPreMigrate(@NonNull final androidx.sqlite.SQLiteConnection db) {
        // Called before any migration runs.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final androidx.sqlite.SQLiteConnection db) {
        // Expected layout: each column is NOT NULL with no default, and only `id` has primary-key
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsParkingLocation = new HashMap<String, TableInfo.Column>(5);
        _columnsParkingLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsParkingLocation.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsParkingLocation.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsParkingLocation.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        _columnsParkingLocation.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysParkingLocation = new HashSet<>(0);
        final HashSet _indicesParkingLocation = new HashSet<>(0);
        final TableInfo _infoParkingLocation = new TableInfo("ParkingLocation", _columnsParkingLocation, _foreignKeysParkingLocation, _indicesParkingLocation);
        final TableInfo _existingParkingLocation = TableInfo.read(db, "ParkingLocation");
        // On a mismatch the result is invalid and carries the expected and found layouts, so
        // opening the database fails with this message.
        if (! _infoParkingLocation.equals(_existingParkingLocation)) {
          return new RoomOpenDelegate.ValidationResult(false, "ParkingLocation(com.ellaren.livestreetview.gps.maps.travelnavigation.apps.saveparking.ParkingLocation).\n"
                  + " Expected:\n" + _infoParkingLocation + "\n"
                  + " Found:\n" + _existingParkingLocation);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openCallback;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // `ParkingLocation` is the only table watched for changes, and there are no shadow tables or
    // views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ParkingLocation");
  }

  @Override
  public void clearAllTables() {
    // Deletes all rows from the one table. `false` says there are no foreign keys to handle.
    super.performClear(false, "ParkingLocation");
  }

  @Override
  @NonNull
  public List getAutoMigrations(
      @NonNull final Map autoMigrationSpecs) {
    // No automatic migrations, so a version change needs a migration supplied elsewhere.
    return new ArrayList<>();
  }

  @Override
  @NonNull
  public Set getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required.
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }
}
