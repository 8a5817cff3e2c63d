/*
 * Lets the user type a stamp name while previewing it on the chosen stamp template. onCreate binds
 * the layout. setupLayout then picks a preview section from the stored template index, fills it
 * from the intent extras date, coordinate, location and stampName, and wires the name field and
 * both icons. The right icon saves the typed name under STAMP_NAME and closes; the left icon goes
 * back without saving. A native ad loads below.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.dorbeTix;

import app.resources.StringRes;

import app.dorbetix.storage.CameraUtils;
import app.dorbetix.storage.PreferenceStore;

import ads.NativeAdLoader;

import app.databinding.HeaderBinding;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities.BaseActivity;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StampNameActivity extends BaseActivity {
    /**
     * Only the values 0 to 3 select a preview section.
     */
    int layoutStyle = 0;
    HeaderBinding binding;
    TextView locationText, coordinateText, dateText, stampNameText;
    PreferenceStore prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HeaderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        prefs = new PreferenceStore(this);
        setupLayout();
        loadAd();

    }

    /**
     * Stores the field text, even when it is empty, then finishes; nothing is returned to the
     * caller.
     */
    private void saveStampName(View v) {
        prefs.putString("STAMP_NAME", binding.searchField.getText().toString());
        finish();
    }

    private void goBack(View v) {
        onBackPressed();

    }

    /**
     * The localized "none" label is shown as is. Any other value is used as a SimpleDateFormat
     * pattern applied to the current time, so "M/d/yyyy" gives month/day/year without leading
     * zeros.
     */
    private void setDateText(String dateFormat) {
        if (dateFormat.equals(getString(StringRes.none))) {
            dateText.setText(getString(StringRes.none));
        } else {
            // The default locale sets month and weekday names, and a malformed pattern makes the
            // constructor throw IllegalArgumentException.
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
            dateText.setText(sdf.format(new Date()));
        }
    }
    void loadAd(){
        NativeAdLoader.INSTANCE.load(this, binding.adContainer , binding.adView, getString(StringRes.text_detil)  , AppPreferences.getMainNativeAd(this));
    }

    public void setupLayout() {
        // A stored -1 falls back to template 0, the header section.
        layoutStyle = prefs.getInt(CameraUtils.selectedTemplateKey);
        if (layoutStyle == -1) {
            layoutStyle = 0;
        }
        // Show the preview section for the selected template and bind its text views
        if (layoutStyle == 0) {
            binding.headerSection.getRoot().setVisibility(View.VISIBLE);
            locationText = binding.headerSection.locationText;
            coordinateText = binding.headerSection.coordinateText;
            dateText = binding.headerSection.dateText;
            stampNameText = binding.headerSection.stampNameText;
        } else if (layoutStyle == 1) {
            binding.bodySection.getRoot().setVisibility(View.VISIBLE);
            locationText = binding.bodySection.locationText;
            coordinateText = binding.bodySection.coordinateText;
            dateText = binding.bodySection.dateText;
            stampNameText = binding.bodySection.stampNameText;
        } else if (layoutStyle == 2) {
            binding.footerSection.getRoot().setVisibility(View.VISIBLE);
            locationText = binding.footerSection.locationText;
            coordinateText = binding.footerSection.coordinateText;
            dateText = binding.footerSection.dateText;
            stampNameText = binding.footerSection.stampNameText;
        }else if (layoutStyle == 3) {
            binding.adSection.getRoot().setVisibility(View.VISIBLE);
            locationText = binding.adSection.locationText;
            coordinateText = binding.adSection.coordinateText;
            dateText = binding.adSection.dateText;
            stampNameText = binding.adSection.stampNameText;
        }

        // These calls use the text views bound by the branch above, so they must run after it.
        updateCoordinateVisibility();
        setDateText(getIntent().getStringExtra("date"));
        updateStampNameField();
        // stampNameText gets the extra even when updateStampNameField has just hidden it; typing
        // makes it visible again.
        coordinateText.setText(getIntent().getStringExtra("coordinate"));
        locationText.setText(getIntent().getStringExtra("location"));
        stampNameText.setText(getIntent().getStringExtra("stampName"));




        // Added after updateStampNameField fills the field, so that first fill does not trigger
        // it. Each later edit shows the preview line and mirrors the typed text, so clearing the
        // field leaves an empty line that is still visible.
        binding.searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                stampNameText.setVisibility(View.VISIBLE);
                stampNameText.setText(editable.toString());
            }
        });

        binding.rightIcon.setOnClickListener(this::saveStampName);
        binding.leftIcon.setOnClickListener(this::goBack);


    }

    public void updateCoordinateVisibility() {
        // Reads the SHOW_LAT_LONG flag that the style screen saves.
        if (prefs.getBoolean("SHOW_LAT_LONG")) {
            coordinateText.setVisibility(View.VISIBLE);
        } else {
            coordinateText.setVisibility(View.GONE);

        }
    }

    public void updateStampNameField() {
        // Visibility follows the saved name, but the field is filled from the stampName extra, not
        // from the saved value.
        if (prefs.getString("STAMP_NAME").isEmpty()) {
            binding.searchField.setHint(getString(StringRes.stamp_name_hint));
            stampNameText.setVisibility(View.GONE);
        } else {
            binding.searchField.setText(getIntent().getStringExtra("stampName"));
            stampNameText.setVisibility(View.VISIBLE);

        }
    }


}
