/*
 * Holds one live camera location as an immutable record; every field defaults to zero or an empty
 * string, so a record can be built from partial input.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.liveCam.livecamera

data class LocationLiveCamera(
    val location_id : Int = 0,
    val location_category_id : Int = 0,
    val location_icon : String = "",
    val location_lat : Double = 0.0,
    val location_lng : Double = 0.0,
    val location_name : String = "",
    val location_country_name : String = "",
    val location_country_icon : String = "",
    val location_category : String = "",
    val location_category_icon : String = "",
    val location_video_url : String = ""
)
