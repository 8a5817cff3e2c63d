/*
 * Robolectric tests for the remove-ads offer screen. The screen is either built directly with a
 * comingFrom extra or reached from Home's star. The inherited next() is read as the next started
 * intent, or null when there is none. Where closing goes depends on comingFrom: "splash" leads to
 * onboarding, while "main" just finishes.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.onboarding.OnBoardingScreenActivity;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.ProductInfo;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.PurchaseStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The remove-ads offer: the store's price, buying with no store, and where closing goes. */
@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest extends ShellScreens {

    /**
     * Builds the offer screen with only the comingFrom extra, so no store price is fetched during
     * the test.
     */
    private static PremiumActivity open(String comingFrom) {
        return Robolectric.buildActivity(PremiumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PremiumActivity.class).putExtra("comingFrom", comingFrom)).setup().get();
    }

    @Test
    public void withNoStoreTheScreenSaysSoBuyingLeavesTheAppUnpaidAndClosingFromTheSplashGoesToOnboarding() {
        PremiumActivity premium = open("splash");
        String unavailable = premium.getString(R.string.premium_unavailable);
        // With no price delivered, the price field shows the unavailable string.
        assertEquals(unavailable, ((TextView) premium.findViewById(R.id.premium_price_text)).getText().toString());

        premium.findViewById(R.id.premium_buy_button).performClick();
        // Buying with no store shows that same string as a toast, records no purchase and starts
        // no screen.
        assertEquals(unavailable, ShadowToast.getTextOfLatestToast());
        assertFalse(PurchaseStore.INSTANCE.isPurchased(premium));
        assertNull(next());

        premium.findViewById(R.id.premium_close_button).performClick();
        // Closing after arriving from the splash hands over to onboarding and finishes the offer.
        assertEquals(OnBoardingScreenActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(premium.isFinishing());
    }

    @Test
    public void thePriceTheStoreGivesIsShownAndClosingFromHomeGoesBack() {
        // Home's star opens the offer with comingFrom "main", as Settings' row does.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Discards one intent started while Home is set up, so the next read is the one the star's
        // tap starts.
        next();
        home.findViewById(R.id.leadingImage).performClick();
        Intent offer = next();
        assertEquals("main", offer.getStringExtra("comingFrom"));
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, offer).setup().get();

        // The price callback is called directly with a product, standing in for a store reply; the
        // price text is shown exactly as given.
        premium.onProductPriceFetched(new ProductInfo("Remove ads", "US$ 2.99"));
        assertEquals("US$ 2.99", ((TextView) premium.findViewById(R.id.premium_price_text)).getText().toString());

        premium.findViewById(R.id.premium_close_button).performClick();
        assertTrue(premium.isFinishing());
        // Closing when comingFrom is "main" finishes the screen and starts nothing, leaving the
        // screen beneath it.
        assertNull(next());
    }
}
