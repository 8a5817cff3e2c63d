/*
 * Wraps the parking DAO for activities. It runs inserts and deletes on the IO dispatcher in
 * viewModelScope and exposes the observable list of saved locations.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.saveparking

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ParkingViewModel(application: Application) : AndroidViewModel(application) {
    private var dao = AppDatabase.getDatabase(application).parkingDao()

    /**
     * Obtained once at construction, so observers get updates after each insert or delete.
     */
    val allLocations = dao.getParkingLocations()

    fun insert(location: ParkingLocation) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.insert(location)
        }
    }

    fun delete(location: ParkingLocation) {
        viewModelScope.launch(Dispatchers.IO) { dao.delete(location) }
    }

}
