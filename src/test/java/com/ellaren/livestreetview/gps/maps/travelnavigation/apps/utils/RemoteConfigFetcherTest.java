package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The splash screen waits on the remote config fetch; it must hear back even with no Firebase project. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigFetcherTest {

    @Test
    public void withoutAFirebaseProjectTheListenerStillHearsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        List<Task<Boolean>> results = new ArrayList<>();

        RemoteConfigFetcher.fetchRemoteConfig(activity, results::add);

        assertEquals(1, results.size());
        assertFalse(results.get(0).isSuccessful());
    }
}
