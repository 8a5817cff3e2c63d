/*
 * Room's implementation of AddedTimeZoneDatabase: it defines schema version 1 with a single
 * AddedTimeModel table and checks an existing file against that schema on open. It tracks changes
 * to that table for observers and lazily creates one shared AddedTimeDaoImpl. Room calls
 * createOpenDelegate and createInvalidationTracker itself while opening, and the DAO getter can be
 * called from any thread.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.database;

import app.database.AddedTimeDao;
import app.database.AddedTimeDaoImpl;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AddedTimeZoneDatabase_Impl extends AddedTimeZoneDatabase {
  private volatile AddedTimeDao _addedTimeDao;

  @Override
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 1 plus two hashes. createAllTables stores the first hash in room_master_table, and
    // Room compares the stored value on later opens to detect a schema change.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "c09fae498f26e1689c8c6583e6e12571", "4a8f776ee7de71b0a41a63261cc3ac8b") {
      @Override
      public void createAllTables(SQLiteConnection db) {
        // id is an auto-increment primary key, and timeZoneId and countryName are nullable text.
        // IF NOT EXISTS makes a repeat call harmless.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `AddedTimeModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeZoneId` TEXT, `countryName` TEXT)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row that holds the current identity hash.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c09fae498f26e1689c8c6583e6e12571')");
      }

      @Override
      public void dropAllTables(SQLiteConnection db) {
        // Only the entity table is dropped; destructive fallback, which the builder enables, goes
        // through here.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `AddedTimeModel`");
      }

      @Override
      public void onCreate(SQLiteConnection db) {
      }

      @Override
      public void onPostMigrate(SQLiteConnection db) {
      }

      @Override
      public void onOpen(SQLiteConnection db) {
        // Starts change tracking on each opened connection, so observers of AddedTimeModel are
        // notified of writes.
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(SQLiteConnection db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public ValidationResult onValidateSchema(SQLiteConnection db) {
        // Expected shape: id is an INTEGER, not null and the first primary-key column; the other
        // two columns are TEXT, nullable and outside the key. There are no foreign keys or
        // indices.
        final Map<String, TableInfo.Column> _columnsAddedTimeModel = new HashMap<String, TableInfo.Column>(3);
        _columnsAddedTimeModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAddedTimeModel.put("timeZoneId", new TableInfo.Column("timeZoneId", "TEXT", false, 0, null, 1));
        _columnsAddedTimeModel.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysAddedTimeModel = new HashSet(0);
        final HashSet _indicesAddedTimeModel = new HashSet(0);
        final TableInfo _schemaAddedTimeModel = new TableInfo("AddedTimeModel", _columnsAddedTimeModel, _foreignKeysAddedTimeModel, _indicesAddedTimeModel);
        final TableInfo _existingAddedTimeModel = TableInfo.read(db, "AddedTimeModel");
        // Compares against the table read from the file, so an added, missing or retyped column
        // fails validation.
        if (!_schemaAddedTimeModel.equals(_existingAddedTimeModel)) {
          // The failure message carries both the expected and the found table descriptions, so the
          // mismatch can be read directly.
          return new ValidationResult(false, "AddedTimeModel(com.ellaren.livestreetview.gps.maps.travelnavigation.apps.entity.AddedTimeModel).\n"
                  + " Expected:\n" + _schemaAddedTimeModel + "\n"
                  + " Found:\n" + _existingAddedTimeModel);
        }
        return new ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only AddedTimeModel is observed; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AddedTimeModel");
  }

  @Override
  public void clearAllTables() {
    // false means the schema has no foreign keys to handle while clearing the table.
    super.performClear(false, "AddedTimeModel");
  }

  @Override
  protected Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();

    // The DAO is registered with whatever list AddedTimeDaoImpl.getEmptyList returns as its
    // required converters.
    _typeConvertersMap.put(AddedTimeDao.class, AddedTimeDaoImpl.getEmptyList());
    return _typeConvertersMap;
  }

  @Override
  public List getAutoMigrations(Map specs) {
    // No auto-migrations or specs exist, so version changes fall back to the destructive rebuild
    // set in the builder.
    return new ArrayList<>();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  public AddedTimeDao getAddedTimeDao() {
    // Double-checked creation on this instance's lock. The volatile field lets later calls skip
    // the lock, and every caller gets the same DAO.
    if (_addedTimeDao != null) {
      return _addedTimeDao;
    } else {
      synchronized(this) {
        if(_addedTimeDao == null) {
          _addedTimeDao = new AddedTimeDaoImpl(this);
        }
        return _addedTimeDao;
      }
    }
  }
}
