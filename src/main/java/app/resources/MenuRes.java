/*
 * Holds R.menu ids in static, non-final fields, read by name without an instance.
 */
package app.resources;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;

/** Menu resources by the names the code uses. */
public abstract class MenuRes {
    public static int history_menu = R.menu.history_menu;
    public static int level_menu = R.menu.level_menu;
    /**
     * mainMenu holds the my_location_menu id; it is a different entry from main_menu.
     */
    public static int mainMenu = R.menu.my_location_menu;
    public static int main_menu = R.menu.main_menu;
    public static int options_menu = R.menu.options_menu;
    public static int selection_menu = R.menu.selection_menu;
}
