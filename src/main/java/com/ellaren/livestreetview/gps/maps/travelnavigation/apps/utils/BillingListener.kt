package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils

/**
 * Told by InAppPurchase whether its billing connection is up.
 */
interface BillingListener {
    fun onBillingConnectionResult(connected: Boolean)
}
