/*
 * Retrofit endpoint that sends a GET to v2.0/rates/latest with apikey and symbols query
 * parameters, parsed into CurrencyResponse.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.currency_conversion;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CurrencyFreaksApiService {
    @GET("v2.0/rates/latest")
    Call<CurrencyResponse> getLatestRates(
            @Query("apikey") String apiKey,
            @Query("symbols") String symbols
    );
}
