/*
 * Runs the live cam screens as a user does: the cameras grid from Home, a category's cameras and
 * the history tab with its select, delete and clear menu. Intents are read from the application
 * and built into screens by open. The video players are driven by videoLoaded, which fakes a
 * network coming up and the page's ready callbacks. It returns the URL the WebView was last told
 * to load. Watched cameras go into LocationStorage, and savedNames reads them back.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.liveCam.livecamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities.MainActivity;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.location.LocationStorage;

/** Live cam as a user runs it: the cameras grid, a camera's video, categories and the history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class LiveCamTest {

    @Test
    public void homeTileShowsEveryCameraAndATapPlaysItsVideoAndSavesIt() throws Exception {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.liveCamButton).performClick();
        idle();
        Activity liveCam = open(LiveCamMainScreenActivity.class);

        RecyclerView grid = liveCam.findViewById(R.id.list);
        // Ten cameras are shown. The fixed screen size keeps enough rows laid out for taps and
        // name reads.
        assertEquals(10, grid.getAdapter().getItemCount());
        // Row 2 is the camera in the history assert below.
        tap(grid, 2);
        Activity video = open(LocationLiveViewVideoActivity.class);

        // loadVideo gets the camera's video id and a start time of 0.0.
        assertEquals("javascript:loadVideo('liveCam0103',0.0)", videoLoaded(video));
        // Playing a camera saves it to the history.
        assertEquals(Arrays.asList("Colosseum, Rome"), savedNames());
    }

    @Test
    public void aCategoryShowsOnlyItsCamerasAndAnEmptyOneShowsNone() throws Exception {
        Activity liveCam = Robolectric.buildActivity(LiveCamMainScreenActivity.class).setup().get();
        idle();
        // searchLayout opens the Categories tab, and row 2 of that list opens the category with
        // the three cameras below.
        liveCam.findViewById(R.id.searchLayout).performClick(); // the Categories tab
        idle();
        tap(liveCam.findViewById(R.id.list), 2);
        Activity nature = open(LocationCatergoryDetailActivity.class);

        RecyclerView cameras = nature.findViewById(R.id.itemList);
        // Every row must be laid out for names to read its view holder.
        assertEquals(Arrays.asList("Mount Fuji", "Old Faithful, Yellowstone", "Machu Picchu"), names(cameras));
        // The category screen plays its first camera as soon as the player is ready.
        assertEquals("javascript:loadVideo('liveCam0301',0.0)", videoLoaded(nature));
        tap(cameras, 1);
        // Tapping row 1 loads that camera's video into the same WebView.
        assertEquals("javascript:loadVideo('liveCam0302',0.0)", lastUrl(nature));
        // Both the camera played on open and the one tapped are saved, in play order.
        assertEquals(Arrays.asList("Mount Fuji", "Old Faithful, Yellowstone"), savedNames());

        // Category id 99 has no cameras.
        Activity empty = Robolectric.buildActivity(LocationCatergoryDetailActivity.class,
                new Intent().putExtra("location_category_id", 99)).setup().get();
        // With no cameras nothing is loaded, so lastUrl gives null.
        assertEquals(null, videoLoaded(empty));
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.itemList)).getAdapter().getItemCount());
        // The empty category raises no visible dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void historyDeletesJustTheSelectedCamerasAndClearsAllOnlyWhenConfirmed() throws Exception {
        // Three cameras, ids 1 to 3, are saved straight to storage so the history has known rows.
        for (int id = 1; id <= 3; id++) {
            LocationStorage.INSTANCE.saveLocation(RuntimeEnvironment.getApplication(),
                    new LocationLiveCamera(id, 1, "", 0, 0, "Camera " + id, "", "", "", "", "v" + id));
        }
        Activity liveCam = Robolectric.buildActivity(LiveCamMainScreenActivity.class).setup().get();
        idle();
        // tabLayout is clicked to reach the History tab.
        liveCam.findViewById(R.id.tabLayout).performClick(); // the History tab
        idle();
        RecyclerView history = liveCam.findViewById(R.id.itemList);
        assertEquals(3, history.getAdapter().getItemCount());

        // Select mode comes from the menu; rows 0 and 2 are then marked by tapping.
        shadowOf(liveCam).clickMenuItem(R.id.select_item);
        idle();
        tap(history, 0);
        tap(history, 2);
        shadowOf(liveCam).clickMenuItem(R.id.delete_selected_item);
        // Deleting the selection takes effect only after its confirm button, leaving Camera 2.
        confirm();
        assertEquals(Arrays.asList("Camera 2"), savedNames());
        assertEquals(1, history.getAdapter().getItemCount());

        shadowOf(liveCam).clickMenuItem(R.id.clear_all_item);
        // Clear all first shows a dialog, and storage is unchanged until it is confirmed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("Camera 2"), savedNames());
        confirm();
        assertEquals(new ArrayList<String>(), savedNames());
        assertEquals(0, history.getAdapter().getItemCount());
    }

    /**
     * Asserts the next started intent targets this screen, then builds the screen from it so its
     * extras carry over.
     */
    private static Activity open(Class<? extends Activity> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private static void tap(RecyclerView list, int position) {
        // Throws if the row at this position has no laid-out view holder.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Every confirm dialog in these screens is expected to have a confirm_button view.
        dialog.findViewById(R.id.confirm_button).performClick();
        idle();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Reads the shown name of each row. A row not laid out gives a null holder and fails
            // the read.
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.locationName)).getText().toString());
        }
        return names;
    }

    private static List<String> savedNames() {
        List<String> names = new ArrayList<>();
        // Names come from storage rather than the screen, so they show what was actually saved.
        for (LocationLiveCamera camera : LocationStorage.INSTANCE.loadLocations(RuntimeEnvironment.getApplication())) {
            names.add(camera.getLocation_name());
        }
        return names;
    }

    /**
     * The network comes up and the player page reports itself ready, as its script does on a
     * device; returns what the player was then told to load.
     */
    private static String videoLoaded(Activity activity) {
        // Every registered network callback hears that network 1 is available, so a screen waiting
        // for connectivity goes on.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        idle();
        YouTubePlayerBridge page = (YouTubePlayerBridge) shadowOf(webView(activity.getWindow().getDecorView()))
                .getJavascriptInterface("YouTubePlayerBridge");
        // The two calls mimic the page script reporting the IFrame API ready and the player ready,
        // after which the screen loads its video.
        page.sendYouTubeIFrameAPIReady();
        page.sendReady();
        idle();
        // The last URL loaded into the WebView is what the player was told.
        return lastUrl(activity);
    }

    private static String lastUrl(Activity activity) {
        return shadowOf(webView(activity.getWindow().getDecorView())).getLastLoadedUrl();
    }

    private static WebView webView(View view) {
        // Depth-first search that returns the first WebView met, or null when the tree holds none.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Two seconds of main looper time let posted work and short delays run after each step.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
