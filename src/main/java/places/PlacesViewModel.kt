/*
 * Holds a fixed list of twelve nearby-place categories for the nearby places screen. It exposes
 * them as LiveData that starts with the whole list. filter replaces that value with a subset,
 * matched against each category's localized title rather than its name. Order always follows the
 * fixed list.
 */
package places

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R
import model.Place2

/**
 * The nearby-place categories of the nearby places screen, narrowed by the search text.
 */
class PlacesViewModel : ViewModel() {

    /**
     * name is the fixed English search text, independent of the device language. titleRes is what
     * the user sees and what filter matches.
     */
    private val allPlaces = listOf(
        Place2("Restaurants", R.drawable.nearby_place, R.string.nearby_restaurants, R.color.nearby_restaurants),
        Place2("Hospitals", R.drawable.nearby_place, R.string.nearby_hospitals, R.color.nearby_hospitals),
        Place2("ATM", R.drawable.nearby_place, R.string.nearby_atms, R.color.nearby_atms),
        Place2("Gas stations", R.drawable.nearby_place, R.string.nearby_gas_stations, R.color.nearby_gas_stations),
        Place2("Hotels", R.drawable.nearby_place, R.string.nearby_hotels, R.color.nearby_hotels),
        Place2("Pharmacies", R.drawable.nearby_place, R.string.nearby_pharmacies, R.color.nearby_pharmacies),
        Place2("Banks", R.drawable.nearby_place, R.string.nearby_banks, R.color.nearby_banks),
        Place2("Mosques", R.drawable.nearby_place, R.string.nearby_mosques, R.color.nearby_mosques),
        Place2("Schools", R.drawable.nearby_place, R.string.nearby_schools, R.color.nearby_schools),
        Place2("Parks", R.drawable.nearby_place, R.string.nearby_parks, R.color.nearby_parks),
        Place2("Police stations", R.drawable.nearby_place, R.string.nearby_police, R.color.nearby_police),
        Place2("Shopping malls", R.drawable.nearby_place, R.string.nearby_shopping, R.color.nearby_shopping)
    )

    /**
     * Starts with every category, so observers get a full list before any search.
     */
    private val places = MutableLiveData(allPlaces)

    fun getPlaces(): LiveData<List<Place2>> = places

    /**
     * Keeps the categories whose shown title contains the query, ignoring case and surrounding
     * spaces; an empty query shows them all.
     */
    fun filter(query: String, resources: Resources) {
        // Sets the value directly, so callers must be on the main thread. An empty or blank query
        // matches every title, because every string contains the empty string.
        places.value = allPlaces.filter { resources.getString(it.titleRes).contains(query.trim(), ignoreCase = true) }
    }
}
