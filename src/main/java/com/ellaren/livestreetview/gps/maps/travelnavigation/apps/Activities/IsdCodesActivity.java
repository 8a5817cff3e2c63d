/*
 * Loads the country list from a bundled JSON asset once in onCreate, keeps it whole in allCodes
 * and gives the adapter a separate copy to show. Each keystroke in the search box calls filter,
 * which rebuilds the adapter's rows from allCodes, so the list both narrows and widens from the
 * full set. The adapter draws each row and loads its flag image from assets every time a row is
 * bound. A native ad is requested after the list and search box are set up.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.google.android.ads.nativetemplates.TemplateView;

import ads.NativeAdLoader;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists countries with their international dialling codes from the bundled
 * countrydata/country_by_calling_code.json, each row with the country's flag from
 * country_flags/. The search box keeps the rows whose country name holds the typed text.
 */
public class IsdCodesActivity extends BaseActivity {

    /** One country from the asset: its name and its calling code without the "+". */
    static class IsdCode {
        final String country;
        final String callingCode;

        IsdCode(String country, String callingCode) {
            this.country = country;
            this.callingCode = callingCode;
        }
    }

    /**
     * The full parsed list; filter reads it but never changes it, so it must stay separate from
     * the list the adapter holds.
     */
    List<IsdCode> allCodes = new ArrayList<>();
    IsdCodeAdapter adapter;
    EditText searchInput;
    ListView codeList;

    /**
     * Reads the whole asset in one read into a buffer sized by available() and decodes it as
     * UTF-8; returns null when the asset can't be opened.
     */
    private String readAsset(String path) {
        try (InputStream is = getAssets().open(path)) {
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void loadCodes() {
        try {
            // Each element must be an object with string fields "country" and "calling_code"; a
            // missing field throws JSONException, which ends the loop and keeps the rows added
            // before it.
            JSONArray codes = new JSONArray(readAsset("countrydata/country_by_calling_code.json"));
            for (int i = 0; i < codes.length(); i++) {
                allCodes.add(new IsdCode(codes.getJSONObject(i).getString("country"),
                        codes.getJSONObject(i).getString("calling_code")));
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /** Case-insensitive; an empty query shows every country. */
    void filter(String query) {
        // The query is trimmed and lowercased with Locale.ROOT, as each name is, so " FR " becomes
        // "fr" and matches "France" and any other name holding "fr"; a blank query becomes "",
        // which every name contains.
        String needle = query.trim().toLowerCase(Locale.ROOT);
        List<IsdCode> matches = new ArrayList<>();
        for (IsdCode code : allCodes) {
            if (code.country.toLowerCase(Locale.ROOT).contains(needle)) {
                matches.add(code);
            }
        }
        // ArrayAdapter.clear empties the list the adapter was built with, which is why onCreate
        // hands it a copy rather than allCodes itself.
        adapter.clear();
        adapter.addAll(matches);
    }

    public void loadNativeAd() {
        FrameLayout adContainer = findViewById(R.id.isd_ad_container);
        TemplateView adTemplate = findViewById(R.id.isd_ad_template);
        NativeAdLoader.INSTANCE.loadNativeAd(this, adContainer, adTemplate, getString(R.string.native_ad_unit), AppPreferences.getIsdCodedScreenNativeAd(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isd_codes);
        ((TextView) findViewById(R.id.top_bar_title)).setText(R.string.isd_codes_title);
        findViewById(R.id.top_bar_back).setOnClickListener(v -> finish());

        searchInput = findViewById(R.id.isd_search_input);
        codeList = findViewById(R.id.isd_code_list);

        loadCodes();
        // Built after loadCodes, so the first display shows every country.
        adapter = new IsdCodeAdapter(this, new ArrayList<>(allCodes));
        codeList.setAdapter(adapter);

        // Registered only after the adapter exists, because filter writes to it.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change to the text, so each keystroke rescans all countries.
                filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        loadNativeAd();
    }

    /** Rows of flag, country name and "+code". */
    static class IsdCodeAdapter extends ArrayAdapter<IsdCode> {

        IsdCodeAdapter(Context context, List<IsdCode> codes) {
            // Layout resource 0 is never used, since getView inflates item_isd_code itself.
            super(context, 0, codes);
        }

        /** A country's flag is country_flags/<name with spaces as underscores>.png; none if missing. */
        private Drawable loadFlag(String country) {
            // Spaces become underscores, so "United Kingdom" looks up
            // country_flags/United_Kingdom.png; the file is read again on every bind.
            try (InputStream is = getContext().getAssets().open("country_flags/" + country.replace(" ", "_") + ".png")) {
                return Drawable.createFromStream(is, null);
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            if (row == null) {
                // A new row is inflated only when no recycled row is given; a recycled row has all
                // three views overwritten below, so no data from an earlier country stays.
                row = LayoutInflater.from(getContext()).inflate(R.layout.item_isd_code, parent, false);
            }
            IsdCode code = getItem(position);
            ((ImageView) row.findViewById(R.id.isd_flag_image)).setImageDrawable(loadFlag(code.country));
            ((TextView) row.findViewById(R.id.isd_country_name)).setText(code.country);
            ((TextView) row.findViewById(R.id.isd_calling_code)).setText("+" + code.callingCode);
            return row;
        }
    }
}
