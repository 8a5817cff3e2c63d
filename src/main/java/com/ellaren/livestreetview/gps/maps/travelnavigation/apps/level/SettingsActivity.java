/*
 * Hosts the settings fragment inside a container and shows an Up arrow in the action bar.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.level;

import app.resources.LayoutRes;
import app.resources.ResourceIds;

import settings.SettingsFragment;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities.BaseActivity;

public class SettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_settings);
        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // the existing one, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(ResourceIds.settings_container, new SettingsFragment())
                    .commit();
        }

        // Use support action bar
        final ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) { // actionbar can be null
            actionbar.setDisplayHomeAsUpEnabled(true);
        }

    }
}
