/*
 * Lets the user pick a currency for the converter activity. onCreate loads the currency list into
 * a RecyclerView, attaches a search box that filters it, loads a native ad and asks for consent;
 * the consent result decides whether list items are selectable. A selection writes the chosen
 * value into AppPreferences as either the source or the target currency, depending on the
 * currencyType extra. The activity then finishes so the caller can read the value back.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import app.resources.StringRes;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AnalyticsLogger;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.CurrencyLoader;

import app.databinding.AbstractAdLayoutBinding;

import app.resources.LayoutRes;

import ads.NativeAdLoader;

import consent.ConsentHelper;

import app.timezone.ui.ItemListAdapter;

import models.CountryItem;

import listeners.ItemSelectListener;

import java.util.ArrayList;
import java.util.List;

public class CurrenciesDataActivity extends BaseActivity implements ItemSelectListener {

    AbstractAdLayoutBinding binding;

    Context context;

    ItemListAdapter currencyAdapter;

    /**
     * The full, unfiltered list from CurrencyLoader. Filtering always starts from it, so clearing
     * the search text brings every item back.
     */
    List currencies;

    CountryItem currency;

    String currencyType;

    AppPreferences prefs;

    /**
     * This amounts to currencyAdapter.setSelectable(loading). requestPermission passes the consent
     * result here, so it needs the adapter already built by setupList.
     */
    private void setLoading(boolean loading)
    {
        if (!loading)
        {
            currencyAdapter.setSelectable(false);
        }
        else
        {
            currencyAdapter.setSelectable(true);
        }
    }

    private void setupList()
    {
        currencies = CurrencyLoader.loadCurrencies(this);

        currencyAdapter = new ItemListAdapter(currencies,this,this,false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        binding.recyclerView.setAdapter(currencyAdapter);
    }

    /**
     * Keeps the items whose name or code contains the query, ignoring case and spaces at either
     * end of both. For example, the query " us " becomes "us" and matches an item with code USD.
     * An empty query keeps every item, because any string contains the empty string.
     */
    private void filterCurrencies(String query)
    {
        List filteredCurrencies = new ArrayList();

        for (Object obj : currencies)
        {
            CountryItem currency = (CountryItem) obj;

            if (currency.getName().toLowerCase().trim().contains(query.toLowerCase().trim()) || currency.getCode().toLowerCase().trim().contains(query.toLowerCase().trim())) {
                filteredCurrencies.add(currency);
            }
        }

        currencyAdapter.replaceItems(filteredCurrencies);
    }

    private void setupSearch()
    {
        // Runs after every edit, so the list is filtered again for each character typed or
        // deleted.
        binding.inputText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s)
            {
                // Filter based on user input
                filterCurrencies(s.toString());
            }
        });
    }

    void requestPermission() {

        ConsentHelper.requestConsent(this, consentOk -> {
            setLoading(consentOk);
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_currencies_data);

        context = this;

        currency = new CountryItem();

        prefs = new AppPreferences(this);

        // CurrencyConvertingActivity sends "from" from its header row and "to" from its footer
        // row.
        currencyType = getIntent().getStringExtra("currencyType");

        binding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // setupList must come before setupSearch and requestPermission, because both use the
        // loaded list or currencyAdapter.
        setupList();
        setupSearch();

        loadBanner();

        AnalyticsLogger.getInstance().logEvent(this,"CurrenciesDataActivity","CurrenciesDataEvent");

        requestPermission();


    }

    public void loadBanner()
    {
        NativeAdLoader.INSTANCE.loadNativeAd(this, binding.adContainer, binding.adTemplate ,getString(StringRes.native_ad_text), AppPreferences.getCurrencySearchScreenBanner(this));
    }

    @Override
    public void onItemSelected(String name, String shortName, int position) {
        // The launching intent must carry currencyType. Any value other than "from" updates the
        // target currency. ItemListAdapter passes the currency code as the first text.
        if (currencyType.equals("from"))
        {
            prefs.setFromCurrency(name);
        }
        else {
            prefs.setToCurrency(name);
        }
        // Finishing returns to the converter, whose onResume reads both currencies from
        // AppPreferences again.
        finish();
    }
}
