/*
 * Walks every ISO country code and maps each one to its currency through Locale. It keeps those
 * whose code appears in the comma-separated EXCHANGE_RATE_IDS, then sorts them by localized
 * country name with a Collator. Countries that share a currency each get their own entry with the
 * same code.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils;

import android.content.Context;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities.CurrencyConvertingActivity;

import models.CountryItem;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

/**
 * The currencies the converter offers: one entry per country whose currency the rate request
 * asks for, named in the app's language and sorted by that name, with the currency's ISO code.
 */
public class CurrencyLoader {

    public static List<CountryItem> loadCurrencies(Context context) {
        // The first locale of the current configuration names and sorts the list; getLocales needs
        // API 24.
        Locale displayLocale = context.getResources().getConfiguration().getLocales().get(0);
        // The list is split on bare commas and compared exactly, so a space after a comma would
        // stop that code from matching.
        List<String> converted = Arrays.asList(CurrencyConvertingActivity.EXCHANGE_RATE_IDS.split(","));
        List<CountryItem> currencies = new ArrayList<>();
        for (String country : Locale.getISOCountries()) {
            Currency currency;
            try {
                // getInstance throws for a country it does not support and returns null for one
                // without a currency, such as AQ; both cases are skipped.
                currency = Currency.getInstance(new Locale("", country));
            } catch (IllegalArgumentException e) {
                continue;
            }
            if (currency == null || !converted.contains(currency.getCurrencyCode())) {
                continue;
            }
            CountryItem item = new CountryItem();
            item.setName(new Locale("", country).getDisplayCountry(displayLocale));
            item.setCode(currency.getCurrencyCode());
            currencies.add(item);
        }
        // The Collator orders by the display language's rules, so accented names sort beside their
        // base letters rather than after Z.
        Collator collator = Collator.getInstance(displayLocale);
        currencies.sort((a, b) -> collator.compare(a.getName(), b.getName()));
        return currencies;
    }
}
