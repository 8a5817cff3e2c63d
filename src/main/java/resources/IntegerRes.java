package resources;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;

/** Integer resources by the names the code uses. */
public abstract class IntegerRes {
    public static int sound_interval = R.integer.sound_interval;
}
