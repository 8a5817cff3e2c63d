/*
 * Offers the date-format choices for the camera stamp: the localized "none" label followed by
 * eight SimpleDateFormat patterns. DateTimeAdapter shows them in list order, with a banner ad
 * below and a back icon that leaves. StampNameActivity treats any value other than "none" as a
 * pattern and applies it to the current time.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.dorbeTix;

import app.resources.StringRes;
import app.databinding.ListBinding;

import ads.BannerAdManager;

import adapters.DateTimeAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities.BaseActivity;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;

import java.util.ArrayList;

public class DateTimeActivity extends BaseActivity {
    ListBinding binding;
    ArrayList items = new ArrayList<>();
    DateTimeAdapter adapter;

    @Override
    public void onCreate(Bundle savInstanceState) {
        super.onCreate(savInstanceState);
        binding = ListBinding.inflate(getLayoutInflater());
        setContentView(
                binding.getRoot());
        // The first entry is the localized "none" label, not a pattern. The stamp screens compare
        // against this label: the stamp tabs hide the date line, StampNameActivity shows it as is.
        items.add(getString(StringRes.none));
        // hh with a gives a 12-hour clock with an AM/PM marker, and MMM gives the short month
        // name.
        items.add("MMM dd, yyyy hh:mm a");
        // HH gives a 24-hour clock, so no marker is needed.
        items.add("MMM dd, yyyy HH:mm:ss");
        // SSS appends milliseconds after a colon.
        items.add("MMM dd, yyyy HH:mm:ss:SSS");
        // EEEE puts the full weekday name first.
        items.add("EEEE, MMM dd, yyyy HH:mm:ss");
        // M and d drop leading zeros. This entry and the next use the 12-hour hh, but the next one
        // has no AM/PM marker.
        items.add("M/d/yyyy hh:mm:ss a");
        items.add("M/d/yyyy hh:mm:ss");
        items.add("MM/dd/yyyy HH:mm:ss:SSS");
        items.add("EEEE, M/d/yyyy  HH:mm:ss");
        adapter = new DateTimeAdapter(this, items);
        binding.itemList.setLayoutManager(
                new LinearLayoutManager(this));
        binding.itemList.setAdapter(adapter);
        binding.iconImage.setOnClickListener(this::goBack);

        loadAd();

    }

    private void loadAd(){
        BannerAdManager.INSTANCE.loadBanner(this,binding.adContainer, AppPreferences.getNearbyPlacesScreenNativeAd(this));
    }

    private void goBack(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
