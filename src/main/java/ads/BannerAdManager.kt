/*
 * Places an adaptive, collapsible AdMob banner into a caller-supplied container, or hides the
 * container when ads are purchased away or switched off. The banner is sized to the full screen
 * width in dp, and clicks are reported to analytics.
 */
package ads

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import app.resources.StringRes
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AnalyticsLogger
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.PurchaseStore
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

object BannerAdManager {
    /**
     * Turns the screen width from pixels into dp, the unit the adaptive size API expects; for
     * example 1080 px at density 2.75 gives 392.7, truncated to 392 dp.
     */
    private fun getAdSize(activity: Activity): AdSize {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = outMetrics.widthPixels.toFloat()
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    /**
     * Both early returns set the placeholder to GONE, so no empty space is left where the banner
     * would be.
     */
    fun loadBanner(context: Activity, adPlaceHolder: ViewGroup, enabled: Boolean) {
        if (PurchaseStore.isPurchased(context)) {
            adPlaceHolder.visibility = View.GONE
            return
        }
        if (!enabled) {
            adPlaceHolder.visibility = View.GONE
            return
        }
        val extras = Bundle()
        // This AdMob network extra asks for a collapsible banner that is anchored to the bottom.
        extras.putString("collapsible", "bottom")
        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()
        val adView = AdView(context)
        adView.setAdUnitId(context.getString(StringRes.banner_ad_id))
        val adSize = getAdSize(context)
        adView.setAdSize(adSize)
        adView.loadAd(adRequest)
        adPlaceHolder.addView(adView)

        adView.setAdListener(BannerListener(context))
    }

    /**
     * The activity is kept only to pass to the analytics call and to name the screen in it.
     */
    class BannerListener(private val activity: Activity) : AdListener() {
        /**
         * onAdClicked reports the event to analytics as "CollapsibleBanner", tagged with the
         * hosting activity's class name.
         */
        override fun onAdClicked() {
            super.onAdClicked()
            AnalyticsLogger.getInstance().logAdClick(
                activity, activity.javaClass.simpleName,
                "CollapsibleBanner"
            )
        }
    }
}
