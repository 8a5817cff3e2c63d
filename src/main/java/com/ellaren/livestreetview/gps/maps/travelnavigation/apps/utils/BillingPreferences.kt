package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils

import android.content.Context

/**
 * The one stored purchase state. It lives under "purchased" in the "billingPref" preferences,
 * which several screens also read directly. Unpaid until a purchase result sets it.
 */
object BillingPreferences {
    private const val PREFS_NAME = "billingPref"
    private const val KEY_PURCHASED = "purchased"

    fun setAppBillingStatus(purchased: Boolean, context: Context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_PURCHASED, purchased).apply()
    }

    fun getAppBillingStatus(context: Context): Boolean {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getBoolean(KEY_PURCHASED, false)
    }
}
