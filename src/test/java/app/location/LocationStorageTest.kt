/*
 * Saves two LocationLiveCamera entries through LocationStorage and checks they load back equal and
 * in save order. It also checks that removing one and saving it again moves it to the end.
 */
package app.location

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.liveCam.livecamera.LocationLiveCamera
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The live cameras' history: what is saved reads back the same, and can be removed again. */
@RunWith(RobolectricTestRunner::class)
class LocationStorageTest {

    @Test
    fun savedLocationsLoadAndRemoveInTheFormTheyWereSaved() {
        val context = RuntimeEnvironment.getApplication()
        // The URL carries ? and & and the other name carries quotes, so the round trip is checked
        // with characters a stored text form must keep.
        val bridge = LocationLiveCamera(location_id = 1, location_lat = 51.5055, location_lng = -0.0754,
            location_name = "Tower Bridge", location_video_url = "https://example.org/v?id=1&t=2")
        val shibuya = LocationLiveCamera(location_id = 2, location_lat = 35.6595, location_lng = 139.7005,
            location_name = "Shibuya \"Crossing\"")

        LocationStorage.saveLocation(context, bridge)
        LocationStorage.saveLocation(context, shibuya)
        // A copy that differs only in name adds nothing and does not replace the stored entry,
        // which still reads "Tower Bridge".
        LocationStorage.saveLocation(context, bridge.copy(location_name = "again"))
        assertEquals(listOf(bridge, shibuya), LocationStorage.loadLocations(context))

        LocationStorage.removeLocation(context, bridge)
        LocationStorage.saveLocation(context, bridge)
        // The re-saved bridge now comes after shibuya, so a save appends at the end.
        assertEquals(listOf(shibuya, bridge), LocationStorage.loadLocations(context))
    }
}
