/*
 * Manages one process-wide interstitial ad. loadInterstitial sends a request only after checking
 * purchase state, three on/off flags, and whether an ad is already cached or being loaded;
 * InterstitialLoadCallback stores the result in mInterstitialAd. showInterstitial wraps the
 * caller's FullScreenContentCallback in InterstitialShowCallback, which forwards only the
 * dismissal event to it, toggles interstitialShowing and clears the used ad. After a dismissal, or
 * when showInterstitial finds nothing cached, a load for the main interstitial unit starts.
 * AppOpenAdManager reads interstitialShowing so that it does not open over an interstitial.
 */
package ads

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import app.resources.StringRes
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.PurchaseStore
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

@SuppressLint("StaticFieldLeak")
object InterstitialAdManager {
    private const val TAG = "ADMOB_ADS_TAG"

    private var loadingInterstitial = false

    /**
     * A public field rather than a property, so other code can read or replace the cached ad
     * directly.
     */
    @JvmField
    var mInterstitialAd: InterstitialAd? = null

    /**
     * Volatile so that a read from another thread sees the latest value set by the show callbacks.
     */
    @Volatile
    private var interstitialShowing: Boolean = false
    fun isInterstitialShowing(): Boolean {
        return interstitialShowing
    }

    fun setShowing(b: Boolean) {
        interstitialShowing = b
    }

    fun setLoading(loading: Boolean) {
        loadingInterstitial = loading
    }

    /**
     * id is the ad unit to request; enabled is the caller's own switch, checked after the global
     * and interstitial-wide preference flags.
     */
    fun loadInterstitial(activity: Activity, id: String, enabled: Boolean) {
        if (PurchaseStore.isPurchased(activity)) {
            Log.d(TAG, "billing purchased")
            return
        }
        if (!AppPreferences.getAllAdsStatus(activity)) {
            Log.d(TAG, "all ads disabled")
            return
        }
        if (!AppPreferences.getAllInterstitialAdsStatus(activity)) {
            Log.d(TAG, "all interstitial disabled")
            return
        }
        if (enabled == false) {
            Log.d(TAG, " Interstitial Ad off from firebase!")
            return
        }
        if (mInterstitialAd != null) {
            Log.d(TAG, " Interstitial already loaded!")
            return
        }
        if (loadingInterstitial) {
            Log.d(TAG, " Interstitial is loading!")
            return
        }
        // Raised before the request so repeat calls hit the guard above until a load callback
        // lowers it.
        loadingInterstitial = true
        Log.d(TAG, "Request Sent for Main Interstitial Ad")
        val adContainer = AdRequest.Builder()
            .build()
        InterstitialAd.load(
            activity,
            id, adContainer,
            InterstitialLoadCallback()
        )
    }

    /**
     * callback.onAdDismissedFullScreenContent runs on every path, whether the ad is disabled,
     * missing, dismissed or failed, so the caller always continues.
     */
    fun showInterstitial(context: Activity, callback: FullScreenContentCallback,enabled: Boolean) {
        if (enabled == false) {
            Log.d(TAG, "Interstitial Ad is turned off for this module!")
            callback.onAdDismissedFullScreenContent()
            return
        }
        // With no cached ad the caller is released at once, and a load is started so a later call
        // has an ad to show.
        if (mInterstitialAd == null) {
            callback.onAdDismissedFullScreenContent()
            val unitID = context.getString(StringRes.interstitial_ad_id)
            loadInterstitial(context, unitID, AppPreferences.getMainInterstitial(context))
            return
        }

        // The callback is attached before show(context), so its events reach
        // InterstitialShowCallback.
        mInterstitialAd?.setFullScreenContentCallback(InterstitialShowCallback(callback, context))
        mInterstitialAd?.show(context)

    }

    class InterstitialLoadCallback : InterstitialAdLoadCallback() {
        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            super.onAdLoaded(interstitialAd)
            setLoading(false)
            mInterstitialAd = interstitialAd
            Log.d(TAG, " Interstitial Ad Loaded : " + interstitialAd.adUnitId)
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            Log.d(TAG, " Interstitial Ad Failed to Load " + loadAdError.message)
            setLoading(false)
            mInterstitialAd = null
        }
    }

    class InterstitialShowCallback(val callback: FullScreenContentCallback, val activity: Activity) :
        FullScreenContentCallback() {
        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            setShowing(true)
            Log.d(TAG, "Interstitial Showing")
        }

        /**
         * The cached ad is cleared before loadInterstitial, since that method returns early while
         * mInterstitialAd is still set; the caller is told before the reload starts.
         */
        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            mInterstitialAd = null
            callback.onAdDismissedFullScreenContent()
            val unitID = activity.getString(StringRes.interstitial_ad_id)
            loadInterstitial(activity, unitID, AppPreferences.getMainInterstitial(activity))
            setShowing(false)
        }

        /**
         * A failed show still releases the caller but requests no replacement; the next
         * showInterstitial finds nothing cached and starts one.
         */
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            callback.onAdDismissedFullScreenContent()
            Log.d(TAG, "Interstitial Failed to Show")
            mInterstitialAd = null
            setShowing(false)
        }
    }
}
