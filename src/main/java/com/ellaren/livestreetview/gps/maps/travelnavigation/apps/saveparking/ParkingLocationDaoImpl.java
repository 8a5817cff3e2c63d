package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.saveparking;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.e_2;
import androidx.room.f_2;
import androidx.room.util.i_2;

import h6.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.coroutine.c_2;

import y0.b_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ParkingLocationDaoImpl implements ParkingLocationDao {
  private final RoomDatabase __db;

  private final f_2<ParkingLocation> __insertionAdapterOfParkingLocation;

  private final e_2<ParkingLocation> __deletionAdapterOfParkingLocation;

  public ParkingLocationDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParkingLocation = new f_2<ParkingLocation>() {
      @Override
      @NonNull
      protected String b() {
        // nullif turns an id of 0 into NULL so SQLite assigns the next autoincrement id; any other
        // id is inserted as given, and OR ABORT fails the insert if that id exists. New entities
        // should carry id 0.
        return "INSERT OR ABORT INTO `ParkingLocation` (`id`,`latitude`,`longitude`,`address`,`title`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void a(@NonNull final y0.e_2 statement,
          final ParkingLocation entity) {
        statement.i(1, entity.getId());
        statement.g(2, entity.getLatitude());
        statement.g(3, entity.getLongitude());
        // The table declares address and title NOT NULL, so binding null here makes the insert
        // fail.
        if (entity.getAddress() == null) {
          statement.n(4);
        } else {
          statement.f0(4, entity.getAddress());
        }
        if (entity.getTitle() == null) {
          statement.n(5);
        } else {
          statement.f0(5, entity.getTitle());
        }
      }
    };
    this.__deletionAdapterOfParkingLocation = new e_2<ParkingLocation>() {
      @Override
      @NonNull
      protected String b() {
        // Rows are matched by id alone; other fields are ignored, and an id with no row deletes
        // nothing.
        return "DELETE FROM `ParkingLocation` WHERE `id` = ?";
      }

      @Override
      protected void a(@NonNull final y0.e_2 statement,
          final ParkingLocation entity) {
        statement.i(1, entity.getId());
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final ParkingLocation car, final c_2 $completion) {
    return androidx.room.util.b_2.e(__db, false, true, (db) -> {
      __insertionAdapterOfParkingLocation.c((b_2) db, car);
      return k_2.a;
    }, $completion);
  }

  @Override
  public void delete(final ParkingLocation car) {
    androidx.room.util.b_2.d(__db, false, true, (db) -> {
      __deletionAdapterOfParkingLocation.c((b_2) db, car);
      return null;
    });
  }

  @Override
  public LiveData<List<ParkingLocation>> getParkingLocations() {
    // Unfiltered and unordered; an empty table yields an empty list, never null.
    final String _sql = "SELECT * FROM ParkingLocation";
    return __db.v().l(new String[]{"ParkingLocation"}, false, (db) -> {
      final y0.e_2 _stmt = ((b_2) db).v1(_sql);
      try {
        // Column positions are looked up by name once, before the row loop.
        final int _cursorIndexOfId = i_2.c(_stmt, "id");
        final int _cursorIndexOfLatitude = i_2.c(_stmt, "latitude");
        final int _cursorIndexOfLongitude = i_2.c(_stmt, "longitude");
        final int _cursorIndexOfAddress = i_2.c(_stmt, "address");
        final int _cursorIndexOfTitle = i_2.c(_stmt, "title");
        final List<ParkingLocation> _result = new ArrayList<ParkingLocation>();
        while (_stmt.l1()) {
          final ParkingLocation _item;
          final int _tmpId;
          // The id is read as long and cast to int, so ids must stay within int range.
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          final double _tmpLatitude;
          _tmpLatitude = _stmt.getDouble(_cursorIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _stmt.getDouble(_cursorIndexOfLongitude);
          final String _tmpAddress;
          if (_stmt.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.A0(_cursorIndexOfAddress);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.A0(_cursorIndexOfTitle);
          }
          _item = new ParkingLocation(_tmpId,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpTitle);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closed in finally so the statement is released even when reading a row throws.
        _stmt.close();
      }
    });
  }
}
