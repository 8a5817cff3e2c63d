/*
 * Looks up a telephone STD code by country and city from a bundled JSON asset. Picking a country
 * in the spinner re-reads and parses the whole asset into stdCodesData and fills the city
 * autocomplete with that country's cities. The search button then scans stdCodesData for the typed
 * city and shows the code with a leading 0, or a not-found message. onCreate must call initViews
 * before setupCountrySpinner and bindListeners, since both use the views and lists it creates.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import app.resources.ResourceIds;
import app.resources.StringRes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import ads.NativeAdLoader;
import app.databinding.FormBinding;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AnalyticsLogger;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class StdCodesActivity extends BaseActivity {
    private FormBinding binding;
    AutoCompleteTextView cityInput;
    Button searchButton;
    Spinner countrySpinner;
    Context context;
    /**
     * Raw lists: countries holds the five fixed names, and cities holds the current country's city
     * names, reused by each selection.
     */
    List countries;
    List cities;
    /**
     * Parsed asset rows with Country, City and Stdcode keys; null until the first spinner
     * selection.
     */
    JSONArray stdCodesData;
    TextView stdCodeText;
    TextView cityText;
    LinearLayout resultLayout;
    String selectedCity;
    String stdCode;
    ImageView closeButton;

    /**
     * Reads assets/countrydata/<name>.json into a UTF-8 string; returns null on IOException.
     */
    public String readCountryJson(String countryName) {
        try {
            InputStream is = getAssets().open("countrydata/" + countryName + ".json");
            // The buffer is sized with available() and filled by a single read call.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    void setupCountrySpinner() {
        // Android also calls onItemSelected for the spinner's initial selection, so the first
        // country's cities load without a tap.
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Clears the list the previous adapter was built on before it is refilled.
                cities.clear();
                try {
                    stdCodesData = new JSONArray(readCountryJson("country_std_codes"));
                    for (int i = 0; i < stdCodesData.length(); i++) {
                        // Exact, case-sensitive match of each row's Country against the spinner's
                        // text.
                        if (stdCodesData.getJSONObject(i).getString("Country").equals(countrySpinner.getSelectedItem().toString())) {
                            cities.add(stdCodesData.getJSONObject(i).getString("City"));
                        }
                    }
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(StdCodesActivity.this, android.R.layout.select_dialog_item, cities);
                    // Suggestions appear after one typed character.
                    cityInput.setThreshold(1);
                    cityInput.setAdapter(arrayAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * The city must match the stored name exactly and case-sensitively, within the chosen country.
     * If nothing matches, the screen says so.
     */
    private void onSearchClicked(View v) {
        selectedCity = cityInput.getText().toString();
        if (!selectedCity.equals("")) {
            // Reset so that a code from an earlier search cannot show when this search finds
            // nothing.
            stdCode = null;
            try {
                // If stdCodesData is still null, the catch below swallows the error and the result
                // shows the not-found text.
                for (int i = 0; i < stdCodesData.length(); i++) {
                    if (stdCodesData.getJSONObject(i).getString("City").equals(selectedCity)
                            && stdCodesData.getJSONObject(i).getString("Country").equals(countrySpinner.getSelectedItem().toString())) {
                        stdCode = stdCodesData.getJSONObject(i).getString("Stdcode");
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            cityText.setText("City:  " + selectedCity);
            // Example: a stored Stdcode of 21 is shown as STD Code:  021.
            stdCodeText.setText(stdCode == null ? getString(R.string.places_std_code_not_found) : "STD Code:  0" + stdCode);
            resultLayout.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this, "Enter city name", Toast.LENGTH_SHORT).show();
        }
    }

    private void onCitySelected(AdapterView<?> parent, View view, int position, long id) {
        // Hides the keyboard after a suggestion is picked, using the focused view's window token.
        View currentFocus = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    void bindListeners() {
        searchButton.setOnClickListener(this::onSearchClicked);
        cityInput.setOnItemClickListener((parent, view, position, id) -> onCitySelected(parent, view, position, id));
    }

    public void loadBannerAd() {
        NativeAdLoader.INSTANCE.loadNativeAd(StdCodesActivity.this, binding.adContainer, binding.adView, getString(StringRes.native_ad_unit), AppPreferences.getStdCodesScreenBanner(this));
    }

    void initViews() {
        setTitle("STD Codes");
        countrySpinner = findViewById(ResourceIds.country_spinner);
        cityInput = findViewById(ResourceIds.city_input);
        searchButton = findViewById(ResourceIds.search_button);
        cityText = findViewById(ResourceIds.city_text);
        stdCodeText = findViewById(ResourceIds.std_code_text);
        resultLayout = findViewById(ResourceIds.result_layout);
        countries = new ArrayList();
        cities = new ArrayList();
        context = this;
        // Spinner order; position 0 is the first selection.
        countries.add("Pakistan");
        countries.add("India");
        countries.add("Iran");
        countries.add("United States");
        countries.add("Bangladesh");
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(StdCodesActivity.this, android.R.layout.simple_spinner_dropdown_item, countries);
        countrySpinner.setAdapter(arrayAdapter);
        loadBannerAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MainActivity.prepareContext(this);

        closeButton = findViewById(ResourceIds.back_button);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // initViews must come first, since setupCountrySpinner and bindListeners use the views and
        // lists it creates.
        initViews();
        setupCountrySpinner();
        bindListeners();

        AnalyticsLogger.getInstance().logEvent(this, "StdCodesActivity", "StdCodesEvent");
    }
}
