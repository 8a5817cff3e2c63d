/*
 * Reads and writes parking locations: a suspending insert that takes a Kotlin continuation, a
 * blocking delete, and an observable list of all stored rows.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.saveparking;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ParkingLocationDao {

    Object insert(ParkingLocation car, Continuation<? super Unit> $completion);

    void delete(ParkingLocation car);

    LiveData<List<ParkingLocation>> getParkingLocations();
}
