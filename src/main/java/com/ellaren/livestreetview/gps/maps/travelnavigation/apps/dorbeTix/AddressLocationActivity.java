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
 * Lists the address kinds for the camera stamp, with a banner ad and a back icon.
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
        // rather than an address kind: the stamp hides the address line.
        items.add(getString(StringRes.none));
        // The address kinds the stamp screens show (updateAddressText).
        items.add(getString(StringRes.area));
        items.add(getString(StringRes.neighborhood));
        items.add(getString(StringRes.sector));
        items.add(getString(StringRes.district));
        items.add(getString(StringRes.city));
        items.add(getString(StringRes.country));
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
