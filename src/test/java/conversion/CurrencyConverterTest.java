/*
 * Checks CurrencyConverter against a fixed map of rates per one US dollar. A pair without the base
 * goes through it, an unknown code gives zero, and the default pair from a fresh AppPreferences
 * converts.
 */
package conversion;

import static org.junit.Assert.assertEquals;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The currency converter's result from rates quoted against one base currency. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyConverterTest {

    /**
     * Each value is units per one USD, so USD itself is 1.0.
     */
    private static Map<String, Double> usdRates() {
        Map<String, Double> rates = new HashMap<>();
        rates.put("USD", 1.0);
        rates.put("EUR", 0.9);
        rates.put("PKR", 280.0);
        rates.put("DZD", 134.5);
        return rates;
    }

    @Test
    public void twoNonBaseCurrenciesConvertThroughTheBase() {
        // 9 EUR divided by 0.9 gives 10 USD, and 10 times 280 gives 2800 PKR.
        assertEquals(2800.0, new CurrencyConverter(usdRates()).convert("EUR", "PKR", 9), 1e-9);
    }

    @Test
    public void aCurrencyWithoutARateGivesZero() {
        // A code missing from the map yields 0 rather than an exception.
        assertEquals(0.0, new CurrencyConverter(usdRates()).convert("USD", "XYZ", 5), 0.0);
    }

    @Test
    public void theDefaultPairOfAFreshInstallConverts() {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        // 269.0 is 2 times 134.5, which is the USD to DZD result; no other pair from this map
        // gives that number.
        assertEquals(269.0, new CurrencyConverter(usdRates()).convert(prefs.getFromCurrency(), prefs.getToCurrency(), 2), 1e-9);
    }
}
