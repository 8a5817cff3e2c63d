package conversion;

import java.util.Map;

/**
 * Converts between two currencies through rates that share one base currency, each rate being
 * the units of that currency per base unit.
 */
public class CurrencyConverter {

    private final Map<String, Double> rates;

    public CurrencyConverter(Map<String, Double> rates) {
        this.rates = rates;
    }

    /**
     * The amount in the base currency, then in the target: amount / rate(from) * rate(to).
     * Returns 0.0 when either currency has no usable rate, which callers read as "can't convert".
     */
    public double convert(String from, String to, double amount) {
        if (rates == null) {
            return 0.0;
        }
        Double fromRate = rates.get(from);
        Double toRate = rates.get(to);
        if (fromRate == null || toRate == null || fromRate == 0.0) {
            return 0.0;
        }
        return amount / fromRate * toRate;
    }
}
