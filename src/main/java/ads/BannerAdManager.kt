package ads

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import app.resources.StringRes
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AnalyticsLogger
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.PurchaseStore
import com.google.ads.mediation.admob.AdMobAdapter
import app.ads.c_2
import app.ads.f_2
import app.ads.g_2
import app.ads.h_2

object BannerAdManager {
    private fun getAdSize(activity: Activity): g_2 {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = outMetrics.widthPixels.toFloat()
        // Pixels are converted to dp. For example, 1080 px at density 2.75 gives 392.7, truncated
        // to 392.
        val adWidth = (adWidthPixels / density).toInt()
        return g_2.a(activity, adWidth)
    }

    fun loadBanner(context: Activity, adPlaceHolder: FrameLayout, enabled: Boolean) {
        // A purchased or disabled state hides the placeholder, so no empty space is left for a
        // banner.
        if (PurchaseStore.isPurchased(context)) {
            adPlaceHolder.visibility = View.GONE
            return
        }
        if (!enabled) {
            adPlaceHolder.visibility = View.GONE
            return
        }
        val extras = Bundle()
        // These extras, sent through the AdMob adapter, ask for the collapsible banner format
        // anchored at the bottom.
        extras.putString("collapsible", "bottom")
        val adRequest = f_2.a_2()
            .c(AdMobAdapter::class.java, extras)
            .k()
        val adView = h_2(context)
        adView.setAdUnitId(context.getString(StringRes.banner_ad_id))
        val adSize = getAdSize(context)
        adView.setAdSize(adSize)
        adView.b(adRequest)
        adPlaceHolder.addView(adView)

        adView.setAdListener(BannerListener(context))
    }

    class BannerListener(private val activity: Activity) : c_2() {
        /**
         * Z reports the event to analytics as "CollapsibleBanner", tagged with the hosting
         * activity's class name.
         */
        override fun Z() {
            super.Z()
            AnalyticsLogger.getInstance().logAdClick(
                activity, activity.javaClass.simpleName,
                "CollapsibleBanner"
            )
        }
    }
}
