/*
 * Converts an entered amount between two currencies that are chosen on CurrenciesDataActivity and
 * stored in AppPreferences. onResume loads the pair into the header and footer labels, the swap
 * icon exchanges them, and the action button or keyboard action parses the amount and calls
 * convertAmount. convertAmount uses rates cached in the ExchangeRates shared preferences while
 * they are under 12 hours old. Otherwise it fetches fresh rates with Retrofit, shows the result
 * and rewrites the cache with those rates and the request time. The result, or an unavailability
 * message, appears in titleText.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import app.resources.StringRes;
import app.resources.LayoutRes;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.currency_conversion.CurrencyFreaksApiService;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.currency_conversion.CurrencyResponse;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AnalyticsLogger;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.CurrencyLoader;

import app.databinding.ContentBinding;

import ads.NativeAdLoader;

import conversion.CurrencyConverter;

import app.timezone.ui.PairArrayAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CurrencyConvertingActivity extends BaseActivity {
    /** The currencies the rate request asks for: the ones the app converts. */
    public static final String EXCHANGE_RATE_IDS = "AFN,ALL,DZD,AOA,ARS,AMD,AWG,AUD,AZN,BSD,BHD,BDT,BBD,BYR,BZD,BMD,BTN,BTC,BOB,BAM,BWP," +
                "BRL,GBP,BND,BGN,BIF,XPF,KHR,CAD,CVE,KYD,XAF,CLP,CLF,CNY,COP,KMF,CDF,CRC,HRK,CUC,CUP,CZK,DKK,DJF,DOP,XCD,EGP,ERN,ETB,EUR,FKP,FJD,GM" +
                "D,GEL,GHS,GIP,GTQ,GGP,GNF,GYD,HTG,HNL,HKD,HUF,ISK,INR,IDR,IRR,IQD,ILS,JMD,JPY,JEP,JOD,KZT,KES,KWD,KGS,LAK,LVL,LBP,LSL,LRD,LYD,MO" +
                "P,MKD,MGA,MWK,MYR,MVR,IMP,MRO,MUR,MXN,MDL,MNT,MAD,MZN,MMK,NAD,NPR,ANG,BYN,TWD,NZD,NIO,NGN,KPW,NOK,ZMK,OMR,TOP,PKR,PAB,PGK,PYG,PE" +
                "N,PHP,PLN,QAR,RON,RUB,RWF,SHP,SVC,WST,STD,SAR,RSD,SCR,SLL,XAG,SGD,SBD,SOS,ZAR,KRW,XDR,LKR,SDG,SRD,SZL,SEK,CHF,SYP,TJS,TZS,THB,T" +
                "TD,TND,TRY,TMT,AED,UGX,UAH,USD,UYU,UZS,VUV,VEF,VND,XOF,YER,ZMW,ZWL";

    ContentBinding binding;

    Context context;

    PairArrayAdapter adapter;

    List currencyList;

    Intent selectionIntent;

    String fromCurrency;

    String toCurrency;

    /**
     * Raw text of the amount field. The double passed to convertAmount is parsed separately from
     * the same field.
     */
    String amount;

    AppPreferences prefs;

    ProgressDialog progressDialog;

    private CurrencyFreaksApiService apiService;
    private CurrencyConverter converter;
    private String logTag = "CureencyTag";
    
    /**
     * Shows the converted amount in titleText. Because the double is concatenated as is, 10 from
     * USD to EUR appears as "10.0USD = <result>EUR". The amount parameter shadows the String field
     * of the same name.
     */
    public void convertAmount(String fromCurrency, String toCurrency, double amount) {
    // Check if cached data exists and is not expired
    SharedPreferences prefs = getSharedPreferences("ExchangeRates", MODE_PRIVATE);
    long currentTime = System.currentTimeMillis();

    // The cache counts as fresh while under 43,200,000 ms (12 hours) have passed since the stored
    // timestamp. Rates saved 11 hours ago are reused, while rates saved 13 hours ago are fetched
    // again.
    if (prefs.contains("timestamp") && 
        (currentTime - prefs.getLong("timestamp", 0)) < 43200000L) { // 12hrs cache expiry time in millisec
        // Use cached data
        Map<String, Double> cachedRates = new HashMap<>();
        // Every stored key other than timestamp is a currency code. Its value is the rate, stored
        // as a string by the fetch branch.
        for (String key : prefs.getAll().keySet()) {
            if (!key.equals("timestamp")) {
                String stringRate = prefs.getString(key, "0");
                // Commas become dots, so a rate stored with a comma decimal separator still
                // parses; for example, "0,92" reads as 0.92.
                double rate = Double.parseDouble(stringRate.replace(",", "."));
                cachedRates.put(key, rate);
            }
        }
        converter = new CurrencyConverter(cachedRates);
        double result = converter.convert(fromCurrency, toCurrency, amount);
        Log.d(logTag, "Cached Conversion: " + result);
        // A 0.0 result is treated as a pair the cached rates cannot convert.
        if (result == 0.0) {
            binding.titleText.setText("Currently unavailable this converstion!");
        } else {
            binding.titleText.setText(amount + fromCurrency + " = " + result + toCurrency);
        }
    } else {
        // Fetch new data from API
            // Initialize Retrofit
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getString(StringRes.currency_api_base_url))   // API Base URL
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(ContextCompat.getMainExecutor(this))
                    .build();

            // A new Retrofit client is built on each cache miss. Its callbacks run on
            // ContextCompat's main executor, so onResponse and onFailure can update the views
            // directly.
            apiService = retrofit.create(CurrencyFreaksApiService.class);

        String apiKey = getString(StringRes.currency_api_key); // recieving key from strings



        // Asks for the rates of every code in EXCHANGE_RATE_IDS in one request. enqueue returns at
        // once, and the outcome arrives in the callback.
        apiService.getLatestRates(apiKey, EXCHANGE_RATE_IDS).enqueue(new Callback<CurrencyResponse>() {
            @Override
            public void onResponse(Call<CurrencyResponse> call, Response<CurrencyResponse> response)
            {
                // Any unsuccessful response or empty body is reported as a quota problem and
                // closes the activity, leaving the cache untouched.
                if (response.isSuccessful() && response.body() != null)
                {
                    CurrencyResponse currencyResponse = response.body();
                    Map<String, Double> exchangeRates = currencyResponse.getExchangeRates();
                    converter = new CurrencyConverter(exchangeRates);
                    double result = converter.convert(fromCurrency, toCurrency, amount);
                    Log.d(logTag, "Fresh Conversion: " + result);
                    if (result == 0.0)
                    {
                        binding.titleText.setText("Currently unavailable this converstion!");
                    }
                    else
                    {
                        binding.titleText.setText(amount + fromCurrency + " = " + result + toCurrency);
                    }
                    // The cache is written only after a successful fetch. Its timestamp is
                    // currentTime, taken before the request, so the 12 hours count from when the
                    // request was sent. Each rate is stored as String.valueOf of its double, which
                    // the cached branch parses back.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putLong("timestamp", currentTime);
                    for (Map.Entry<String, Double> entry : exchangeRates.entrySet()) {
                        editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                    editor.apply();
                } else {

                    Toast.makeText(CurrencyConvertingActivity.this, "Quota Exceeded!", Toast.LENGTH_SHORT).show();
                    finish();

                }
            }

            @Override
            public void onFailure(Call<CurrencyResponse> call, Throwable t) {
                // A network failure is logged and reported to the user; titleText keeps whatever it showed before.
                Log.d(logTag, "onFailure: resultant" + t.getMessage());
                Toast.makeText(CurrencyConvertingActivity.this, "Unable to fetch exchange rates", Toast.LENGTH_SHORT).show();
            }
        });

    }
}

    public void loadBanner()
    {
        NativeAdLoader adLoader = NativeAdLoader.INSTANCE;
        adLoader.loadNativeAd(this, binding.adContainer, binding.adView,getString(StringRes.native_ad_text), AppPreferences.getCurrencyConverterScreenBanner(this));
    }

    /**
     * Reads both currencies from AppPreferences into the fields convertAmount uses and into the
     * two labels. Runs from onResume and after each swap.
     */
    void restoreCurrencies()
    {
        fromCurrency = prefs.getFromCurrency();

        toCurrency = prefs.getToCurrency();

        binding.descriptionText.setText(fromCurrency);

        binding.sponsoredText.setText(toCurrency);
    }

    void setupSwapButton()
    {
        binding.rightIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Both writes use the field values from before the swap, and restoreCurrencies
                // then reads them back. For example, from USD and to EUR become from EUR and to
                // USD.
                prefs.setFromCurrency(toCurrency);

                prefs.setToCurrency(fromCurrency);

                restoreCurrencies();
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_currency_converting);

        MainActivity.prepareContext(this);

        currencyList = CurrencyLoader.loadCurrencies(this);

        adapter = new PairArrayAdapter(this, LayoutRes.currency_list_item, currencyList);

        context  = this;

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(StringRes.loading_message));

        prefs = new AppPreferences(this);

        loadBanner();

        setupSwapButton();

        // The header row picks the source currency and the footer row the target. Clearing
        // titleText removes a result that would no longer match the pair chosen on return.
        binding.headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Intent to the activity of currency selection
                selectionIntent = new Intent(CurrencyConvertingActivity.this,CurrenciesDataActivity.class);
                selectionIntent.putExtra("currencyType","from");
                startActivity(selectionIntent);
                binding.titleText.setText("");

            }
        });

        binding.backIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        binding.footerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Intent to the activity of currency selection
                selectionIntent = new Intent(CurrencyConvertingActivity.this,CurrenciesDataActivity.class);
                selectionIntent.putExtra("currencyType","to");
                startActivity(selectionIntent);
                binding.titleText.setText("");

            }
        });



        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                amount = binding.searchInput.getText().toString(); // Getting amoun from Edittext

                // An empty field, or text that does not parse as a double, is rejected here.
                if (amount.length() == 0) {
                    Toast.makeText(CurrencyConvertingActivity.this, "Enter Amount", Toast.LENGTH_SHORT).show();
                } else {

                    double enteredAmount;
                    try {
                        enteredAmount = Double.parseDouble(binding.searchInput.getText().toString());// converting input into Double
                    } catch (NumberFormatException e) {
                        Toast.makeText(CurrencyConvertingActivity.this, "Enter Amount", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // fromCurrency and toCurrency hold the pair last loaded by restoreCurrencies.
                    convertAmount(fromCurrency, toCurrency, enteredAmount);
                }
            }
        });

        // Applies the same checks as the action button, but its messages come from string
        // resources. Returning false leaves the keyboard action unconsumed, so the default
        // handling still runs.
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                amount = binding.searchInput.getText().toString(); // Getting amoun from Edittext

                if (amount.length() == 0)
                {
                    Toast.makeText(CurrencyConvertingActivity.this,getString(StringRes.enter_amount_message), Toast.LENGTH_SHORT).show();
                }
                else
                {
                    double enteredAmount;
                    try {
                        enteredAmount = Double.parseDouble(binding.searchInput.getText().toString());// converting input into Double
                    } catch (NumberFormatException e) {
                        Toast.makeText(CurrencyConvertingActivity.this,getString(StringRes.enter_amount_message), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    convertAmount(fromCurrency, toCurrency, enteredAmount);
                }

                return false;
            }
        });

        AnalyticsLogger.getInstance().logEvent(this,"CurrencyConverterActivity","CurrencyConverterEvent");


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on each return from CurrenciesDataActivity. That activity saves
        // the picked currency before finishing, so the labels and fields show the latest pair.
        restoreCurrencies();
    }

}
