/*
 * Holds the map of slot index to loaded ad, or null for a failed slot, as read-only LiveData. Set
 * directly, so publish on the main thread.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.ads.nativead.NativeAd

class OnBoardingViewModel : ViewModel() {
    private val _ads = MutableLiveData<Map<Int, NativeAd?>>()
    val ads: LiveData<Map<Int, NativeAd?>> get() = _ads

    fun publishAds(adsMap: Map<Int, NativeAd?>) {
        _ads.value = adsMap
    }
}
