package res;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;

/** Animation resources by the names the code uses. */
public abstract class AnimRes {
    public static int start_button_animation = R.anim.start_button_animation;
}
