/*
 * Keeps a list of LocationLiveCamera objects as one JSON array string under a single key in a
 * private SharedPreferences file. saveLocation and loadLocations parse that array one element at a
 * time with Gson, while removeLocation parses the whole string at once into a list through
 * LocationListToken. Each call reads fresh from preferences, and every write replaces the whole
 * stored string through apply. Entries count as equal when their location_id matches, so that id
 * decides both duplicates and removal.
 */
package app.location

import com.google.gson.reflect.TypeToken
import android.content.Context
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.liveCam.livecamera.LocationLiveCamera
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Type

object LocationStorage {

    private val gson = Gson()

    fun saveLocation(context: Context, location: LocationLiveCamera) {
        val sharedPreferences = context.getSharedPreferences("location_live_camera_pref", Context.MODE_PRIVATE)

        // A missing key reads as "[]", so the first save starts from an empty list.
        val locationList = sharedPreferences.getString("saved_location_list", "[]")
        val locationJsonArray = JSONArray(locationList)

        val existingLocationList = mutableListOf<LocationLiveCamera>()
        for (i in 0 until locationJsonArray.length()) {
            // saveLocation stores each element as a JSON object. getString gives back its JSON
            // text, which is then parsed.
            val locationJson = gson.fromJson(locationJsonArray.getString(i), LocationLiveCamera::class.java)
            existingLocationList.add(locationJson)
        }

        // Only the id is compared, so saving a location whose id is already stored keeps the old
        // entry and drops any changed fields.
        val locationExists = existingLocationList.any { sameLocation(it, location) }
        if (!locationExists) {
            existingLocationList.add(location)
        }

        val updatedJsonArray = JSONArray()
        for (loc in existingLocationList) {
            // Each location goes in as a nested object, the form removeLocation parses and writes.
            updatedJsonArray.put(JSONObject(gson.toJson(loc)))
        }

        // apply updates the in-memory preferences at once and commits to disk in the background.
        sharedPreferences.edit().putString("saved_location_list", updatedJsonArray.toString()).apply()
    }

    fun loadLocations(context: Context): List<LocationLiveCamera> {
        val sharedPreferences = context.getSharedPreferences("location_live_camera_pref", Context.MODE_PRIVATE)
        val locationList = sharedPreferences.getString("saved_location_list", "[]")
        val jsonArray = JSONArray(locationList)

        val locations = mutableListOf<LocationLiveCamera>()
        for (i in 0 until jsonArray.length()) {
            // Same element-by-element parsing as in saveLocation, so the result keeps the stored
            // order.
            val loc = gson.fromJson(jsonArray.getString(i), LocationLiveCamera::class.java)
            locations.add(loc)
        }
        return locations
    }

    fun removeLocation(context: Context, locationToRemove: LocationLiveCamera) {
        val sharedPreferences = context.getSharedPreferences("location_live_camera_pref", Context.MODE_PRIVATE)
        // When nothing has been saved yet, this returns without writing anything.
        val locationsJson = sharedPreferences.getString("saved_location_list", null) ?: return

        val type: Type = LocationListToken().type

        val locations: MutableList<LocationLiveCamera> = gson.fromJson(locationsJson, type)

        // Every entry with a matching id is removed, not just the first.
        locations.removeAll { sameLocation(it, locationToRemove) }

        val updatedJson = gson.toJson(locations)
        sharedPreferences.edit().putString("saved_location_list", updatedJson).apply()
    }

    fun clear(context: Context) {
        context.getSharedPreferences("location_live_camera_pref", Context.MODE_PRIVATE)
            .edit()
            .remove("saved_location_list")
            .apply()
    }

    /**
     * Only location_id is compared; names, icons and other fields play no part in equality.
     */
    private fun sameLocation(a: LocationLiveCamera, b: LocationLiveCamera): Boolean {
        return a.location_id == b.location_id
    }

    // Subclass that captures the generic list type for deserialization
    private class LocationListToken : TypeToken<MutableList<LocationLiveCamera>>()
}
