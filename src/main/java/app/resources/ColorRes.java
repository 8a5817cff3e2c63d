/*
 * Holds R.color ids in static fields of an abstract class, read by name without creating an
 * instance.
 */
package app.resources;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;

/** Colour resources by the names the code uses. */
public abstract class ColorRes {
    /**
     * The fields are not final, so any assignment changes the id for every reader.
     */
    public static int iconSelected = R.color.iconSelected;
    public static int iconUnselected = R.color.iconUnselected;
    public static int stamp_background = R.color.stamp_background;
    public static int stamp_text = R.color.stamp_text;
    public static int stamp_text_alt = R.color.stamp_text_alt;
    public static int stampBackgroundDefault = R.color.stampBackgroundDefault;
    public static int stampTextDefault = R.color.stampTextDefault;
    public static int white = R.color.white;
}
