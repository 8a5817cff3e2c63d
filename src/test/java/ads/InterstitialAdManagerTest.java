/*
 * Checks two things about InterstitialAdManager under Robolectric. First, a main interstitial
 * request goes out only when the billing status is false and all ads are on. Second,
 * showInterstitial with no ad loaded calls onAdClosed at once. Requests are counted from log
 * lines, not from the ad SDK, and setUp clears the manager's loading flag and static ad before
 * each test.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.BillingPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads.AdCallback2;

/** When an interstitial is requested, and that the screen goes on when there is none. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The loading flag lives in the singleton and the ad in a static field, so both are reset
        // here to keep one test's state out of the next.
        InterstitialAdManager.INSTANCE.setLoading(false);
        InterstitialAdManager.mInterstitialAd = null;
    }

    /**
     * Counts the log items under "ADMOB_ADS_TAG" whose message is exactly the request line; the
     * count covers the whole test, not just the last call.
     */
    private int requestsSent() {
        int requests = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ADMOB_ADS_TAG")) {
            if (item.msg.equals("Request Sent for Main Interstitial Ad")) {
                requests++;
            }
        }
        return requests;
    }

    @Test
    public void anInterstitialIsRequestedOnlyForUnpaidUsersWithAdsOn() {
        BillingPreferences.INSTANCE.setAppBillingStatus(true, activity);
        InterstitialAdManager.INSTANCE.loadInterstitial(activity, "unit", true);
        assertEquals(0, requestsSent());

        BillingPreferences.INSTANCE.setAppBillingStatus(false, activity);
        AppPreferences.setAllAdsStatus(activity, false);
        InterstitialAdManager.INSTANCE.loadInterstitial(activity, "unit", true);
        assertEquals(0, requestsSent());

        AppPreferences.setAllAdsStatus(activity, true);
        InterstitialAdManager.INSTANCE.loadInterstitial(activity, "unit", true);
        // Only the third call, unpaid with ads on, adds a request, so the running count goes from
        // 0 to 1.
        assertEquals(1, requestsSent());
    }

    @Test
    public void withNoAdLoadedTheScreenGoesOnAtOnce() {
        List<String> events = new ArrayList<>();
        InterstitialAdManager.INSTANCE.showInterstitial(activity, new AdCallback2() {
            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        }, true);

        // The callback has run by the time showInterstitial returns, since the list is checked
        // right after the call with no looper idling.
        assertEquals(Collections.singletonList("closed"), events);
        assertFalse(InterstitialAdManager.INSTANCE.isInterstitialShowing());
    }
}
