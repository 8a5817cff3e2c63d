package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.liveCam.livecamera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The live cam screens' queries: all categories, and the cameras of one category. */
@RunWith(RobolectricTestRunner.class)
public class LiveCamDataTest {

    @Test
    public void categoriesAreListedAndACategoryShowsOnlyItsCameras() {
        List<String> categories = new ArrayList<>();
        FirebaseFirestore.getInstance().collection("location_categories").get()
                .addOnSuccessListener(snapshot -> {
                    for (QueryDocumentSnapshot doc : snapshot) {
                        categories.add(doc.getLong("location_category_id") + " " + doc.getString("location_category_name"));
                    }
                });
        List<String> cameras = new ArrayList<>();
        int categoryId = 3;
        FirebaseFirestore.getInstance().collection("location_live_cameras")
                .whereEqualTo("location_category_id", categoryId).get()
                .addOnSuccessListener(snapshot -> {
                    for (QueryDocumentSnapshot doc : snapshot) {
                        cameras.add(doc.getLong("location_category_id") + " " + doc.getString("location_name"));
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("1 Landmarks", "2 Cities", "3 Nature", "4 Harbours & Waterways"), categories);
        assertEquals(Arrays.asList("3 Mount Fuji", "3 Old Faithful, Yellowstone", "3 Machu Picchu"), cameras);
    }
}
