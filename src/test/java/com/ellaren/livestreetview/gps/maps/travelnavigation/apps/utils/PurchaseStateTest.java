/*
 * Checks BillingManager's start-up path when the billing connection cannot be made under
 * Robolectric. One listener of each kind, app.listeners.PurchaseListener and
 * billing.PurchaseListener, is set through the overloaded setPurchaseListener. Both must still be
 * told after startConnection: first the app-level not purchased, then ads not purchased.
 * PurchaseStore must then report not purchased for the activity.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The start-up billing check and the purchase state it answers. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseStateTest {

    @Test
    public void aBillingConnectionThatCannotConnectAnswersNotPurchased() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> answers = new ArrayList<>();
        BillingManager billingManager = new BillingManager(activity);
        billingManager.setPurchaseListener(new app.listeners.PurchaseListener() {
            @Override
            public void onPurchased() {
                answers.add("purchased");
            }

            @Override
            public void onNotPurchased() {
                answers.add("not purchased");
            }
        });
        // Setting this second kind must not replace the first; the assertion expects answers from
        // both.
        billingManager.setPurchaseListener(new billing.PurchaseListener() {
            @Override
            public void onAdsPurchased() {
                answers.add("ads purchased");
            }

            @Override
            public void onAdsNotPurchased() {
                answers.add("ads not purchased");
            }
        });

        billingManager.startConnection();
        // Delivers answers posted to the main looper before the order is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("not purchased", "ads not purchased"), answers);
        assertFalse(PurchaseStore.INSTANCE.isPurchased(activity));
    }
}
