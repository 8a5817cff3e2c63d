package app.resources;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;

/** Dialog theme resources by the names the code uses. */
public abstract class PickerStyleRes {
    public static int bottom_sheet_dialog_theme = R.style.BottomSheetDialogTheme;
    public static int colorPickerTheme = R.style.ColorPickerTheme;
}
