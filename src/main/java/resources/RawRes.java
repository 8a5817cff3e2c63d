package resources;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;

/** Raw resources by the names the code uses. */
public abstract class RawRes {
    public static int level_sound = R.raw.level_sound;
}
