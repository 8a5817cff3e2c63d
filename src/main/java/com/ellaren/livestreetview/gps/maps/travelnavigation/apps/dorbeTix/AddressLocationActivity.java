package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.dorbeTix;

import app.resources.StringRes;
import app.databinding.RecyclerLayoutBinding;

import ads.BannerAdManager;

import adapters.AddressAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities.BaseActivity;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;

import java.util.ArrayList;

/**
 * Lists the address layout options for the camera stamp, with a banner ad and a back icon.
 */
public class AddressLocationActivity extends BaseActivity {
    RecyclerLayoutBinding binding;
    ArrayList items = new ArrayList<>();
    AddressAdapter adapter;

    @Override
    public void onCreate(Bundle savInstanceState) {
        super.onCreate(savInstanceState);
        binding = RecyclerLayoutBinding.inflate(getLayoutInflater());
        setContentView(
                binding.getRoot());
        // List order here is the on-screen order. The first entry is the localized "none" label
        // rather than an address layout: the stamp hides the address line.
        items.add(getString(StringRes.none));
        items.add(getString(StringRes.address_only_in_1_line));
        items.add(getString(StringRes.address_only_in_2_line));
        items.add(getString(StringRes.address_only_in_1_line_with_latlng_in_back));
        items.add(getString(StringRes.address_only_in_2_line_with_latlng_in_back));
        items.add(getString(StringRes.address_with_detailed_latlng_in_1_line));
        items.add(getString(StringRes.address_with_detailed_latlng_in_2_line));
        items.add(getString(StringRes.full_address));

        adapter = new AddressAdapter(this, items);
        binding.recyclerView.setLayoutManager(
                new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.imageView.setOnClickListener(this::goBack);

        loadAd();

    }

    private void loadAd(){
        // The banner uses the ad id read from the nearby-places native ad preference, shared with
        // the other camera setting screens.
        BannerAdManager.INSTANCE.loadBanner(this,binding.container, AppPreferences.getNearbyPlacesScreenNativeAd(this));
    }

    private void goBack(View v) {
        onBackPressed();
    }
}
