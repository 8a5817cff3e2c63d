/*
 * Implements the parking DAO on a Room database. Insert and delete bind an entity into a prepared
 * statement adapter and run inside a write transaction. The query returns `LiveData` that re-reads
 * the whole table whenever `ParkingLocation` changes, turning each row into a `ParkingLocation`.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.saveparking;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ParkingLocationDaoImpl implements ParkingLocationDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<ParkingLocation> __insertionAdapterOfParkingLocation;

  private final EntityDeleteOrUpdateAdapter<ParkingLocation> __deletionAdapterOfParkingLocation;

  public ParkingLocationDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParkingLocation = new EntityInsertAdapter<ParkingLocation>() {
      @Override
      @NonNull
      protected String createQuery() {
        // `nullif(?, 0)` turns id 0 into NULL, so SQLite assigns the next id. For example, an
        // entity with id 0 gets a new id, while id 7 is stored as 7. ABORT makes an insert with an
        // existing id fail.
        return "INSERT OR ABORT INTO `ParkingLocation` (`id`,`latitude`,`longitude`,`address`,`title`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final ParkingLocation entity) {
        statement.bindLong(1, entity.getId());
        statement.bindDouble(2, entity.getLatitude());
        statement.bindDouble(3, entity.getLongitude());
        // The table declares `address` and `title` NOT NULL, so a null value here makes the insert
        // fail with a constraint error.
        if (entity.getAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAddress());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getTitle());
        }
      }
    };
    this.__deletionAdapterOfParkingLocation = new EntityDeleteOrUpdateAdapter<ParkingLocation>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches by `id` alone, and other fields are ignored. If no row has that id, nothing
        // changes.
        return "DELETE FROM `ParkingLocation` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final ParkingLocation entity) {
        // Only the id is bound, from the entity passed to `delete`.
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final ParkingLocation car, final Continuation<? super Unit> $completion) {
    // Runs as a write inside a transaction, suspending the caller instead of blocking it, and
    // completes with `Unit`.
    return DBUtil.performSuspending(__db, false, true, (db) -> {
      __insertionAdapterOfParkingLocation.insert((SQLiteConnection) db, car);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public void delete(final ParkingLocation car) {
    // Runs synchronously on the calling thread, inside a write transaction.
    DBUtil.performBlocking(__db, false, true, (db) -> {
      __deletionAdapterOfParkingLocation.handle((SQLiteConnection) db, car);
      return null;
    });
  }

  @Override
  public LiveData<List<ParkingLocation>> getParkingLocations() {
    final String _sql = "SELECT * FROM ParkingLocation";
    // The lambda runs again each time the tracker reports `ParkingLocation` as changed. `false`
    // means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ParkingLocation"}, false, (db) -> {
      final SQLiteStatement _stmt = ((SQLiteConnection) db).prepare(_sql);
      try {
        // Column positions are looked up once per query run, and a missing column throws.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _cursorIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _cursorIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final List<ParkingLocation> _result = new ArrayList<ParkingLocation>();
        while (_stmt.step()) {
          final ParkingLocation _item;
          final int _tmpId;
          // The id column is read as a long and narrowed to an int for the entity.
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          final double _tmpLatitude;
          _tmpLatitude = _stmt.getDouble(_cursorIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _stmt.getDouble(_cursorIndexOfLongitude);
          final String _tmpAddress;
          // Null is checked before reading text, which keeps NULL distinct from an empty string.
          if (_stmt.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_cursorIndexOfAddress);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          }
          _item = new ParkingLocation(_tmpId,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpTitle);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closes the statement even if reading or mapping a row throws.
        _stmt.close();
      }
    });
  }
}
