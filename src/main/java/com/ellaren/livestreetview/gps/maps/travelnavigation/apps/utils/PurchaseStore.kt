package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils

import android.content.Context

/**
 * Whether the app was bought, read from BillingPreferences. Screens ask under three names; all
 * give the same answer.
 */
object PurchaseStore {
    fun isPurchased(context: Context): Boolean {
        return BillingPreferences.getAppBillingStatus(context)
    }

    fun isPremiumUser(context: Context): Boolean = isPurchased(context)

    fun isPremium(context: Context): Boolean = isPurchased(context)
}
