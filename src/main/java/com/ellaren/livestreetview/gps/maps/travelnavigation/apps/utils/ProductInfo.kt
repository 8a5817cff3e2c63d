package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils

/**
 * A product's title and its formatted price, as the store gives them.
 */
data class ProductInfo(val name: String, val price: String)
