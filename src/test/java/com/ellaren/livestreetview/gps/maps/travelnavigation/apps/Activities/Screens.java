package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Walks screens as a user does: Home's tiles, the screen each tap opens, Street View rows. */
final class Screens {

    /** Builds Home, taps the tile and returns the screen it opens. */
    static <T extends Activity> T fromHome(int tileId) throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        return tap(home, home.findViewById(tileId));
    }

    /** Taps the view and returns the screen its activity starts, built with the started intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T tap(Activity from, View view) throws Exception {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return (T) Robolectric.buildActivity(type, next).setup().get();
    }

    /** Lets Maps (and a store) take their intents; Robolectric otherwise has neither. */
    static void installMaps(boolean maps) {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        install(new ComponentName("com.android.vending", "Store"), "market");
        if (maps) {
            install(new ComponentName("com.google.android.apps.maps", "StreetView"), "google.streetview");
        }
    }

    private static void install(ComponentName app, String scheme) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    /** Taps the dialog's button that reads this text. */
    static void tapButton(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) {
                view.performClick();
            }
        }
    }

    /** The tappable rows or cards of the screen's scrolling list, top to bottom. */
    static List<View> rows(Activity activity) {
        List<View> rows = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), false, rows);
        return rows;
    }

    private static void collect(View view, boolean inList, List<View> rows) {
        if (inList && view.hasOnClickListeners() && view.getVisibility() == View.VISIBLE) {
            rows.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), inList || view instanceof ScrollView, rows);
            }
        }
    }

    /** Taps every row and returns the Street View addresses sent to Maps, in row order. */
    static List<String> streetViews(Activity activity) {
        List<String> sent = new ArrayList<>();
        for (View row : rows(activity)) {
            row.performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null && "com.google.android.apps.maps".equals(intent.getPackage())
                    && Intent.ACTION_VIEW.equals(intent.getAction())) {
                sent.add(intent.getDataString());
            }
        }
        return sent;
    }
}
