package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.currency_conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.resources.StringRes;
import okhttp3.HttpUrl;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import server.ExchangeRateServer;

/** The converter's rate request, built as CurrencyConvertingActivity builds it, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeRateApiTest {
    private final ExchangeRateServer server;

    private Context context;

    private CurrencyFreaksApiService apiService;

    public ExchangeRateApiTest() throws Exception {
        server = new ExchangeRateServer();
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The app's base URL setting, on the free port the server took.
        HttpUrl baseUrl = HttpUrl.get(context.getString(StringRes.currency_api_base_url))
                .newBuilder().port(server.start(0)).build();
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(CurrencyFreaksApiService.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theRatesAskedForComeBackWithTheAppsKey() throws Exception {
        Response<CurrencyResponse> response =
                apiService.getLatestRates(context.getString(StringRes.currency_api_key), "EUR,JPY").execute();

        assertTrue(response.isSuccessful());
        Map<String, Double> rates = response.body().getExchangeRates();
        assertEquals(2, rates.size());
        assertEquals(0.95, rates.get("EUR"), 0.0);
        assertEquals(152.0, rates.get("JPY"), 0.0);
    }

    @Test
    public void aWrongKeyIsRefused() throws Exception {
        Response<CurrencyResponse> response = apiService.getLatestRates("wrong-key", "EUR,JPY").execute();

        assertFalse(response.isSuccessful());
        assertEquals(401, response.code());
        assertNull(response.body());
    }
}
