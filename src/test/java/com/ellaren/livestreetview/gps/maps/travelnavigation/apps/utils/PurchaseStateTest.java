package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The stored purchase state and the start-up billing check that answers it. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseStateTest {

    @Test
    public void theAppIsUnpaidUntilABillingResultSetsIt() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(PurchaseStore.INSTANCE.isPurchased(context));

        BillingPreferences.INSTANCE.setAppBillingStatus(true, context);
        assertTrue(PurchaseStore.INSTANCE.isPurchased(context));

        BillingPreferences.INSTANCE.setAppBillingStatus(false, context);
        assertFalse(PurchaseStore.INSTANCE.isPurchased(context));
    }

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
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("not purchased", "ads not purchased"), answers);
        assertFalse(PurchaseStore.INSTANCE.isPurchased(activity));
    }
}
