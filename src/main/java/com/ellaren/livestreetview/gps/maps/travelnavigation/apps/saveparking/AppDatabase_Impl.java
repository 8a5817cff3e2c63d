package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.saveparking;

import androidx.annotation.NonNull;
import androidx.room.A_2;
import androidx.room.InvalidationTracker;
import androidx.room.util.n_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile so the double-checked lazy creation in parkingDao hands other threads a fully built
  // DAO.
  private volatile ParkingLocationDao _parkingLocationDao;

  @Override
  @NonNull
  protected Map C() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // ParkingLocationDao needs no type converters, so its entry is an empty list.
    _typeConvertersMap.put(ParkingLocationDao.class, ParkingLocationDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ParkingLocationDao parkingDao() {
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
  protected A_2 o() {
    final A_2 _openCallback = new A_2(2, "3e46a5ee813e6c13bc290649c1b9d868", "3d73320c7faef5e170050f7c2e3ad78d") {
      @Override
      public void a(@NonNull final y0.b_2 db) {
        // Every column except the autoincrement id is NOT NULL; the expected column map in the
        // validation below must mirror this definition.
        y0.a_2.a(db, "CREATE TABLE IF NOT EXISTS `ParkingLocation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `address` TEXT NOT NULL, `title` TEXT NOT NULL)");
        y0.a_2.a(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is the same string as the first hash passed to A_2 above; the two must change
        // together.
        y0.a_2.a(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e46a5ee813e6c13bc290649c1b9d868')");
      }

      @Override
      public void b(@NonNull final y0.b_2 db) {
        y0.a_2.a(db, "DROP TABLE IF EXISTS `ParkingLocation`");
      }

      @Override
      public void f(@NonNull final y0.b_2 db) {
      }

      @Override
      public void g(@NonNull final y0.b_2 db) {
        K(db);
      }

      @Override
      public void h(@NonNull final y0.b_2 db) {
      }

      @Override
      public void i(@NonNull final y0.b_2 db) {
        androidx.room.util.b_2.a(db);
      }

      @Override
      @NonNull
      public A_2.a_2 j(
          @NonNull final y0.b_2 db) {
        final HashMap<String, n_2.a_2> _columnsParkingLocation = new HashMap<String, n_2.a_2>(5);
        _columnsParkingLocation.put("id", new n_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsParkingLocation.put("latitude", new n_2.a_2("latitude", "REAL", true, 0, null, 1));
        _columnsParkingLocation.put("longitude", new n_2.a_2("longitude", "REAL", true, 0, null, 1));
        _columnsParkingLocation.put("address", new n_2.a_2("address", "TEXT", true, 0, null, 1));
        _columnsParkingLocation.put("title", new n_2.a_2("title", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysParkingLocation = new HashSet<>(0);
        final HashSet _indicesParkingLocation = new HashSet<>(0);
        final n_2 _infoParkingLocation = new n_2("ParkingLocation", _columnsParkingLocation, _foreignKeysParkingLocation, _indicesParkingLocation);
        final n_2 _existingParkingLocation = n_2.a(db, "ParkingLocation");
        // Validation fails when the table found in the database differs from the expected
        // description, and the message lists both.
        if (! _infoParkingLocation.equals(_existingParkingLocation)) {
          return new A_2.a_2(false, "ParkingLocation(com.ellaren.livestreetview.gps.maps.travelnavigation.apps.saveparking.ParkingLocation).\n"
                  + " Expected:\n" + _infoParkingLocation + "\n"
                  + " Found:\n" + _existingParkingLocation);
        }
        return new A_2.a_2(true, null);
      }
    };
    return _openCallback;
  }

  @Override
  @NonNull
  protected InvalidationTracker n() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Change tracking covers ParkingLocation only; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ParkingLocation");
  }

  @Override
  @NonNull
  public List s(
      @NonNull final Map autoMigrationSpecs) {
    // No auto-migrations are declared, so this list and the set below are empty.
    return new ArrayList<>();
  }

  @Override
  @NonNull
  public Set z() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }
}
