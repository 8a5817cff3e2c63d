package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.dorbeTix;

import app.databinding.TabsLayoutBinding;

import app.dorbetix.storage.CameraUtils;
import app.dorbetix.storage.PreferenceStore;

import ads.BannerAdManager;

import adapters.StylePagerAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities.BaseActivity;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;

public class DrawStyleActivity extends BaseActivity {
    TabsLayoutBinding binding;
    PreferenceStore prefs;
    StylePagerAdapter pagerAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TabsLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        prefs = new PreferenceStore(this);
        // The save copies these fields: a first open starts them from the stored choices, with no
        // colour picked yet, so a save keeps what was not changed (a recreate keeps the picks).
        if (savedInstanceState == null) {
            CameraUtils.pendingFlag = prefs.getBoolean("SHOW_LAT_LONG");
            CameraUtils.savedFlag = prefs.getBoolean("SHOW_MAP");
            CameraUtils.textLeftKey = prefs.getString("TEXT_POSITION");
            CameraUtils.layoutBottomLeftKeyAlt = prefs.getString("LAYOUT_POSITION");
            CameraUtils.unsetIntValue = null;
            CameraUtils.unsetIntValueAlt = null;
        }
        setupViewPager();
        loadAd();

    }

    private void loadAd(){
        BannerAdManager.INSTANCE.loadBanner(this,binding.container, AppPreferences.getNearbyPlacesScreenNativeAd(this));
    }

    private void goBack(View v) {
        onBackPressed();

    }

    /**
     * Copies the current choices held in CameraUtils static fields into preferences (a colour only
     * when one was picked), then leaves.
     * Only the title tap saves; the back icon leaves without saving.
     */
    private void saveAndGoBack(View v) {
        prefs.putBoolean("SHOW_LAT_LONG", CameraUtils.pendingFlag);
        prefs.putBoolean("SHOW_MAP", CameraUtils.savedFlag);
        prefs.putString("TEXT_POSITION", CameraUtils.textLeftKey);
        prefs.putString("LAYOUT_POSITION", CameraUtils.layoutBottomLeftKeyAlt);
        if (CameraUtils.unsetIntValue != null) {
            prefs.putInt(CameraUtils.selectedBgColorKey, CameraUtils.unsetIntValue);
        }
        if (CameraUtils.unsetIntValueAlt != null) {
            prefs.putInt(CameraUtils.selectedTextColorKey, CameraUtils.unsetIntValueAlt);
        }

        Log.e("TAG", "viewBinding: " + CameraUtils.unsetIntValue );
        Log.e("TAG", "viewBinding: " + CameraUtils.unsetIntValueAlt );
        onBackPressed();


    }


    public void setupViewPager() {
        pagerAdapter = new StylePagerAdapter(getSupportFragmentManager());
        binding.pager.setAdapter(pagerAdapter);
        binding.tabs.setupWithViewPager(binding.pager);
        binding.icon.setOnClickListener(this::goBack);
        // Tapping the title is the save action, not a heading.
        binding.title.setOnClickListener(this::saveAndGoBack);


    }

    /**
     * Back always opens DorbeTixActivity and finishes this screen instead of returning to
     * whatever screen was below it. Both the icon and save paths end here.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, DorbeTixActivity.class);
        startActivity(intent);
        finish();

    }
}
