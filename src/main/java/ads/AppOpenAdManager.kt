/*
 * Keeps at most one loaded app-open ad in process-wide state and shows it over an activity. loadAd
 * checks purchase state, two remote flags and whether a request is already running or an ad is
 * cached before it asks for a new one. AppOpenLoadCallback stores the result and clears the
 * loading flag. showAdIfAvailable either starts a load when nothing is cached, or attaches
 * AppOpenShowCallback and shows the ad; that callback updates showingAd, drops the used ad and
 * reloads after a dismissal. It also steps aside while InterstitialAdManager reports an
 * interstitial on screen, so the two full-screen formats never overlap.
 */
package ads

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import app.resources.StringRes
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.PurchaseStore
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

@SuppressLint("StaticFieldLeak")
object AppOpenAdManager {
    private const val TAG = "ADMOB_ADS_TAG"

    /**
     * The single cached ad; isAdAvailable is just a null check on it, and both show callbacks
     * clear it so a used ad is never shown again.
     */
    private var appOpenAd: AppOpenAd? = null
    private var showingAd = false
    /**
     * True from the moment a request is sent until either load callback runs; it blocks duplicate
     * requests.
     */
    private var loadingAd = false
    fun isAdAvailable(): Boolean {
        return appOpenAd != null
    }

    fun isShowingAd(): Boolean {
        return showingAd
    }

    fun setAppOpenAd(ad: AppOpenAd?) {
        appOpenAd = ad
    }

    fun setShowingAd(showing: Boolean) {
        showingAd = showing
    }

    fun loadAd(context: Context) {

        if (PurchaseStore.isPurchased(context)) {
            Log.d(TAG, "app open not load: ads purchase ")
            return
        }
        if (!AppPreferences.getAppOpenAd(context)) {
            Log.d(TAG, "AppOpenAd: off from firebase remote config")
            return
        }
        if (!AppPreferences.getAllAdsStatus(context)) {
            Log.d(TAG, "app open: all ads off remote config ")
            return
        }
        // Checked after the purchase and flag gates, so a disabled configuration returns before
        // this state is even consulted.
        if (loadingAd || isAdAvailable()) {
            Log.d(TAG, "AppOpenAd: loading or already available")
            return
        }
        Log.d(TAG, "AppOpenAd: sending request")
        // Set before AppOpenAd.load so a second call made before the callback arrives returns at
        // the guard above.
        loadingAd = true
        val adContainer = AdRequest.Builder()
            .build()
        AppOpenAd.load(
            context,
            context.getString(StringRes.app_open_ad_id),
            adContainer, AppOpenLoadCallback()
        )
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    fun showAdIfAvailable(activity: Activity) {
        if (activity.isFinishing || activity.isDestroyed) {
            Log.d(TAG, "Activity not in valid state to show loading dialog")
            return
        }
        // With nothing cached this call only starts a load and shows nothing; the ad appears on a
        // later call once onAdLoaded has stored it.
        if (!isAdAvailable()) { /* Load ad, and Return */
            loadAd(activity)
            return
        }

        if (InterstitialAdManager.isInterstitialShowing()) {
            Log.d(TAG, "OpnAd: not showing because interstial ad is showing!")
            return
        }

        if (showingAd) { /* Return */
            Log.d(TAG, "OpnAd: already showing open ad!")
            return
        }

        Log.d(TAG, "OpnAd: sending request!")
        // The callback is set first so that events raised by show(activity) reach
        // AppOpenShowCallback.
        appOpenAd?.setFullScreenContentCallback(AppOpenShowCallback(activity))

        appOpenAd?.show(activity)
    }

    private class AppOpenLoadCallback : AppOpenAd.AppOpenAdLoadCallback() {
        override fun onAdLoaded(ad: AppOpenAd) {
            Log.d(TAG, "AppOpenAd Loaded")
            setAppOpenAd(ad)
            loadingAd = false
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            Log.d(TAG, "AppOpenAd fail to Load:" + loadAdError.message)
            loadingAd = false
            setAppOpenAd(null)
        }
    }

    private class AppOpenShowCallback(val activity: Activity) : FullScreenContentCallback() {
        /**
         * The used ad is dropped before loadAd runs, otherwise the isAdAvailable guard in loadAd
         * would stop the new request.
         */
        override fun onAdDismissedFullScreenContent() {
            setAppOpenAd(null)
            setShowingAd(false)
            loadAd(activity)
        }

        /**
         * No reload here; the next showAdIfAvailable finds no ad and starts one.
         */
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            Log.d(TAG, "AppOpenAd failed to show:" + adError.message)
            setAppOpenAd(null)
            setShowingAd(false)
        }

        override fun onAdShowedFullScreenContent() {
            Log.d(TAG, "AppOpenAd Showing:")
            setShowingAd(true)
        }
    }
}
