/*
 * Runs CurrencyConvertingActivity and CurrenciesDataActivity against an ExchangeRateServer on port
 * 8089, which is stopped after each test. One test converts the default pair, swaps it and picks a
 * currency. One checks that the server gives a rate for each currency the picker offers. One seeds
 * stale cached rates so a fetch is forced and refused. Results are read from the binding views
 * after polling the main looper, since the network reply comes back on another thread.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import models.CountryItem;
import server.ExchangeRateServer;

/** The currency converter against the local exchange-rate server, on the port its base URL names. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyConvertingActivityTest {

    private ExchangeRateServer server;

    /**
     * Each test starts a server on the same port, so it is stopped here to free that port for the
     * next test.
     */
    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void fromHomeTheDefaultPairConvertsThenTheCacheServesSwapAndAPickedCurrency() throws Exception {
        server = new ExchangeRateServer();
        server.start(8089);
        Robolectric.buildActivity(MainActivity.class).setup().get()
                .findViewById(R.id.currencyConverterButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<CurrencyConvertingActivity> controller =
                Robolectric.buildActivity(CurrencyConvertingActivity.class, nextStarted()).setup();
        CurrencyConvertingActivity screen = controller.get();

        // "." alone is refused with an "Enter Amount" toast and no conversion.
        screen.binding.searchInput.setText(".");
        screen.binding.actionButton.performClick();
        assertEquals("Enter Amount", ShadowToast.getTextOfLatestToast());
        screen.binding.searchInput.setText("269");
        screen.binding.actionButton.performClick();
        // Up to 100 rounds of 50 ms, about 5 s, for the first fetch to fill the title.
        for (int i = 0; i < 100 && screen.binding.titleText.length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Worked: 269 × 134.5 = 36180.5, so the DZD rate per USD is 134.5.
        assertEquals("269.0USD = 36180.5DZD", screen.binding.titleText.getText().toString());

        // Within 12 hours the cached rates answer: the server is no longer needed.
        server.stop();
        // rightIcon swaps the pair: 269 / 134.5 = 2.0 USD, computed from the cached rates.
        screen.binding.rightIcon.performClick();
        screen.binding.actionButton.performClick();
        assertEquals("269.0DZD = 2.0USD", screen.binding.titleText.getText().toString());

        screen.binding.headerLayout.performClick();
        CurrenciesDataActivity picker =
                Robolectric.buildActivity(CurrenciesDataActivity.class, nextStarted()).setup().get();
        picker.binding.inputText.setText("japan");
        assertEquals(1, picker.binding.recyclerView.getAdapter().getItemCount());
        // A leading space and lower case still match JPY; idling lets the filtered list lay out so
        // position 0 has a view holder.
        picker.binding.inputText.setText(" jpy");
        shadowOf(Looper.getMainLooper()).idle();
        picker.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(picker.isFinishing());
        // The pick shows on the converter only after the screen passes through pause and resume.
        controller.pause().resume();
        assertEquals("JPY", screen.binding.descriptionText.getText().toString());
        screen.binding.searchInput.setText("304");
        screen.binding.actionButton.performClick();
        // 304 JPY gives 2.0 USD, so the cached JPY rate is 152 per USD.
        assertEquals("304.0JPY = 2.0USD", screen.binding.titleText.getText().toString());
    }

    @Test
    public void everyCurrencyThePickerOffersGetsARateFromTheServer() throws Exception {
        server = new ExchangeRateServer();
        server.start(8089);
        CurrencyConvertingActivity screen = Robolectric.buildActivity(CurrencyConvertingActivity.class).setup().get();
        screen.binding.searchInput.setText("1");
        screen.binding.actionButton.performClick();
        for (int i = 0; i < 100 && screen.binding.titleText.length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        screen.binding.headerLayout.performClick();
        CurrenciesDataActivity picker =
                Robolectric.buildActivity(CurrenciesDataActivity.class, nextStarted()).setup().get();
        // The cache keeps one entry per currency code in the "ExchangeRates" preferences.
        SharedPreferences rates = screen.getSharedPreferences("ExchangeRates", Context.MODE_PRIVATE);
        for (Object currency : picker.currencies) {
            // The code is the failure message, so a miss names the currency.
            assertTrue(((CountryItem) currency).getCode(), rates.contains(((CountryItem) currency).getCode()));
        }
    }

    @Test
    public void ratesOlderThan12HoursAreFetchedAgainAndARefusedKeyClosesTheScreen() throws Exception {
        // A timestamp 13 hours old (13 × 3 600 000 ms) is past the 12-hour limit, so the seeded
        // rates are not used and a fetch is made.
        RuntimeEnvironment.getApplication().getSharedPreferences("ExchangeRates", Context.MODE_PRIVATE).edit()
                .putLong("timestamp", System.currentTimeMillis() - 13 * 3600_000L)
                .putString("USD", "1.0").putString("DZD", "134.5").commit();
        // The server is built with a key other than the default, and the test expects it to refuse
        // the app's request.
        server = new ExchangeRateServer("another-key");
        server.start(8089);
        CurrencyConvertingActivity screen = Robolectric.buildActivity(CurrencyConvertingActivity.class).setup().get();

        screen.binding.searchInput.setText("1");
        screen.binding.actionButton.performClick();
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The refused request closes the screen and shows a "Quota Exceeded!" toast.
        assertTrue(screen.isFinishing());
        assertEquals("Quota Exceeded!", ShadowToast.getTextOfLatestToast());
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
