/*
 * Requests Google Mobile Ads native ads and renders loaded ones into a container. loadAd starts
 * one request per call and reports the result through callbacks tagged with the caller's index, so
 * several parallel requests can be matched back to their slots. Failures reach the caller through
 * AdFailureListener. populate needs no instance: it takes an already loaded NativeAd, inflates a
 * layout chosen by the same index, binds the ad's assets and reports success or failure.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.onboarding

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import app.resources.LayoutRes
import app.resources.ResourceIds
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdsHelper(private val context: Context) {
    /**
     * Nothing is kept between calls, because each call builds its own AdLoader. The index is
     * passed unchanged to whichever callback fires, so a request started with index 2 reports back
     * with index 2.
     */
    fun loadAd(
        adUnitId: String,
        index: Int,
        onAdLoaded: (Int, NativeAd) -> Unit,
        onAdFailed: (Int) -> Unit
    ) {
        val adLoader = AdLoader.Builder(context, adUnitId)
            .forNativeAd { nativeAd ->
                Log.d(TAG, "Ad loaded successfully for index $index")
                onAdLoaded(index, nativeAd)
            }
            .withAdListener(AdFailureListener(index, onAdFailed))
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Carries the index into the failure path, because onAdFailedToLoad receives only the error.
     */
    private class AdFailureListener(
        private val index: Int,
        private val onAdFailed: (Int) -> Unit
    ) : AdListener() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            Log.e(TAG, "Ad failed to load for index $index: ${adError.message}")
            onAdFailed(index)
        }
    }

    companion object {
        private const val TAG = "NativeAdsHelper"
        /**
         * Any exception during inflation, casting or binding is caught and turned into onAdFailed.
         * A layout that lacks one of these views, or holds one of the wrong type, makes a cast
         * throw and ends there instead of crashing.
         */
        fun populate(
            nativeAd: NativeAd,
            index: Int,
            adContainer: FrameLayout,
            onAdLoaded: () -> Unit,
            onAdFailed: () -> Unit
        ) {
            try {
                val inflater = LayoutInflater.from(adContainer.context)
                // Index 1 gets its own layout; every other index, including 0, 2 and 3, shares the
                // default one.
                val layoutId = if (index == 1) {
                    LayoutRes.onboarding_native_ad_second
                } else {
                    LayoutRes.onboarding_native_ad
                }
                // Inflated without a parent because it is attached to adContainer only after
                // binding succeeds; the cast throws if the layout's root is not a NativeAdView.
                val adView = inflater.inflate(layoutId, null) as NativeAdView

                adView.mediaView = adView.findViewById(ResourceIds.ad_media)
                adView.headlineView = adView.findViewById(ResourceIds.ad_headline)
                adView.callToActionView = adView.findViewById(ResourceIds.ad_call_to_action)
                adView.iconView = adView.findViewById(ResourceIds.ad_icon)
                adView.advertiserView = adView.findViewById(ResourceIds.ad_advertiser)

                (adView.headlineView as TextView).text = nativeAd.headline

                adView.mediaView?.setMediaContent(nativeAd.mediaContent)

                val callToAction = nativeAd.callToAction
                // A missing call to action uses INVISIBLE and keeps its space, as the advertiser
                // does below, while a missing icon uses GONE and collapses.
                if (callToAction != null) {
                    (adView.callToActionView as Button).text = callToAction
                    adView.callToActionView?.visibility = View.VISIBLE
                } else {
                    adView.callToActionView?.visibility = View.INVISIBLE
                }

                val icon = nativeAd.icon
                if (icon != null) {
                    (adView.iconView as ImageView).setImageDrawable(icon.drawable)
                    adView.iconView?.visibility = View.VISIBLE
                } else {
                    adView.iconView?.visibility = View.GONE
                }

                val advertiser = nativeAd.advertiser
                if (advertiser != null) {
                    (adView.advertiserView as TextView).text = advertiser
                    adView.advertiserView?.visibility = View.VISIBLE
                } else {
                    adView.advertiserView?.visibility = View.INVISIBLE
                }

                // setNativeAd runs after the asset views are assigned. The container is cleared
                // only at this point, so a failure above leaves any previous ad in place.
                adView.setNativeAd(nativeAd)
                adContainer.removeAllViews()
                adContainer.addView(adView)
                onAdLoaded()
            } catch (e: Exception) {
                Log.e(TAG, "Error setting up native ad view: ${e.message}")
                onAdFailed()
            }
        }
    }
}
