/*
 * Gson target for a rates reply: each key of the JSON rates object maps to its number, and the
 * field stays null when rates is absent.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.currency_conversion;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public class CurrencyResponse {
    @SerializedName("rates")
    private Map<String, Double> exchangeRates;

    public Map<String, Double> getExchangeRates() {
        return exchangeRates;
    }

}
