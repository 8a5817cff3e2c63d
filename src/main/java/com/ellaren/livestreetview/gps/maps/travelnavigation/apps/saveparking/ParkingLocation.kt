package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.saveparking

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One saved parking spot, a row of the ParkingLocation table. New spots keep id 0 so the
 * database assigns the next id.
 */
@Entity
data class ParkingLocation(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val latitude: Double,
    val longitude: Double,
    val address: String,
    val title: String
)
