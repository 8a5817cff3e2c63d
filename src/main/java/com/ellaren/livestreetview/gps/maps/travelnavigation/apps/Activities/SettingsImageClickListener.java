/*
 * Bundles a settings activity and five image views so that one click listener can forward any
 * click, with the clicked view, to a static handler on that activity. All references are fixed at
 * construction, and the listener keeps no other state.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import android.view.View;
import android.widget.ImageView;

public final class SettingsImageClickListener implements View.OnClickListener {
    public final ImageView imageFive;
    public final ImageView imageFour;
    public final ImageView imageOne;
    public final ImageView imageThree;
    public final ImageView imageTwo;
    public final SettingsActivity settingsActivity;

    public SettingsImageClickListener(SettingsActivity settingsActivity, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5) {
        this.settingsActivity = settingsActivity;
        this.imageOne = imageView;
        this.imageTwo = imageView2;
        this.imageThree = imageView3;
        this.imageFour = imageView4;
        this.imageFive = imageView5;
    }

    @Override
    public final void onClick(View view) {
        // Passes all five images plus the clicked view, so the handler gets the whole group and
        // not only the one tapped.
        SettingsActivity.handleImageClick(this.settingsActivity, this.imageOne, this.imageTwo, this.imageThree, this.imageFour, this.imageFive, view);
    }
}
