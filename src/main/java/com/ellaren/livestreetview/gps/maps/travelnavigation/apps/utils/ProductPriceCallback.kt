package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils

/**
 * Receives the product InAppPurchase.fetchProductPrice found.
 */
interface ProductPriceCallback {
    fun onProductPriceFetched(productInfo: ProductInfo)
}
