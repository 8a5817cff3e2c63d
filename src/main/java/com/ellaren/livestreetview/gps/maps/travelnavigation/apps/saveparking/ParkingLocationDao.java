package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.saveparking;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.coroutine.c_2;

public interface ParkingLocationDao {

    Object insert(ParkingLocation car, c_2 $completion);

    void delete(ParkingLocation car);

    /**
     * Delivers the whole table as LiveData, not a one-off snapshot.
     */
    LiveData<List<ParkingLocation>> getParkingLocations();
}
