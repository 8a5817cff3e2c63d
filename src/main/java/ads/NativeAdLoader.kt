package ads

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.PurchaseStore
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

/**
 * Loads one native ad into a screen's template. Screens call it as load, loadAd or loadNativeAd;
 * all three take the same path.
 */
object NativeAdLoader {
    private const val TAG = "ADMOB_ADS_TAG"

    /**
     * A purchased or disabled state hides the placeholder without a request. Otherwise the ad is
     * requested, and a failure hides the placeholder too, so no empty space is left.
     */
    fun loadNativeAd(
        activity: Context,
        nativeAdPlaceholder: FrameLayout,
        nativeAdTemplate: TemplateView,
        adUnitId: String,
        isNativeActive: Boolean
    ) {
        if (PurchaseStore.isPurchased(activity) || !isNativeActive) {
            nativeAdPlaceholder.visibility = View.GONE
            return
        }
        val adLoader = AdLoader.Builder(activity, adUnitId)
            .forNativeAd { nativeAd ->
                nativeAdTemplate.setNativeAd(nativeAd)
                nativeAdPlaceholder.visibility = View.VISIBLE
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(TAG, "Native Ad Failed to Load " + adError.message)
                    nativeAdPlaceholder.visibility = View.GONE
                }
            })
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    fun load(
        activity: Context,
        nativeAdPlaceholder: FrameLayout,
        nativeAdTemplate: TemplateView,
        adUnitId: String,
        isNativeActive: Boolean
    ) = loadNativeAd(activity, nativeAdPlaceholder, nativeAdTemplate, adUnitId, isNativeActive)

    fun loadAd(
        activity: Context,
        nativeAdPlaceholder: FrameLayout,
        nativeAdTemplate: TemplateView,
        adUnitId: String,
        isNativeActive: Boolean
    ) = loadNativeAd(activity, nativeAdPlaceholder, nativeAdTemplate, adUnitId, isNativeActive)
}
