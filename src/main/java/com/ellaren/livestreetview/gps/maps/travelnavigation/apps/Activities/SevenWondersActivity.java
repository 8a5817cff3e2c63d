/*
 * Shows one landmark at a time from a list picked by the activityTag intent extra: "Wonders" loads
 * WonderList and anything else loads LandmarkList. Previous and next step currentIndex through
 * that list. showLandmark copies the current item's fields into activity fields, and the map
 * button passes the stored latitude and longitude to Street View in the Maps app. When Maps cannot
 * take the intent, a dialog built in onResume offers the Maps store page or closes the screen. A
 * native ad and an analytics event are set up in onCreate.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import ads.NativeAdLoader;

import app.databinding.NativeAdCardBinding;
import app.landmarks.LandmarkList;
import app.landmarks.WonderList;
import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.ResourceIds;
import app.resources.StringRes;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppStateFlags;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import app.model.Landmark;
import tracking.ActivityTracker;

public class SevenWondersActivity extends BaseActivity {
    TextView titleText,locationText,descriptionText,activityTagText,mapButton;
    ImageView backButton,previousButton,nextButton,imageView;
    /**
     * Position in places of the item on screen; showLandmark needs it to stay within 0 to size
     * minus 1.
     */
    int currentIndex = 0;


    Dialog dialog;
    Context context;
    /**
     * Copied from the intent in onCreate; it both chooses the list and is shown as the screen
     * label.
     */
    String activityTag = "";
    NativeAdCardBinding binding;
    TextView closeButton,rateButton;
    FirebaseAnalytics analytics;
    CardView cardView;
    /**
     * Builds the fallback dialog that openStreetView shows when Google Maps cannot take the
     * intent. It is built on the first onResume, so it exists before any button can be tapped.
     */
    private void setupDialog(Context context) {
        dialog = new Dialog(context);
        Window window = dialog.getWindow();
        dialog.setContentView(LayoutRes.maps_dialog);
        rateButton = dialog.findViewById(ResourceIds.rate_button);
        closeButton = dialog.findViewById(ResourceIds.close_button);

        // Set after setContentView so the dialog spans the full width and is only as tall as its
        // content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the dialog is already closed when the store page opens on
                // top.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.google.android.apps.maps"));
                // A missing store app throws ActivityNotFoundException, which is swallowed, so in
                // that case the tap only closes the dialog.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes both the dialog and the screen, but only while the dialog is showing.
                if(dialog!=null && dialog.isShowing()){
                    dialog.dismiss();
                    finish();
                }
            }
        });
    }
    /**
     * Hides the previous button at index 0 and the next button at the last index, then fills the
     * card from that item. For example, with 7 items, index 6 hides next and index 0 hides
     * previous. A one-item list hides both.
     */
    void showLandmark(int index){
        if(index==0){
            previousButton.setVisibility(View.GONE);
        }
        else {
            previousButton.setVisibility(View.VISIBLE);
        }
        if (index==places.size()-1){
            nextButton.setVisibility(View.GONE);
        }
        else{
            nextButton.setVisibility(View.VISIBLE);
        }

        // Each item is cast to Landmark because places is a raw List. latitude and longitude stay
        // in fields so the map button can pass them to openStreetView.
        name=((Landmark)places.get(index)).getName();
        location=((Landmark)places.get(index)).getLocation();
        description=((Landmark)places.get(index)).getDescription();
        imageRes=((Landmark)places.get(index)).getImageRes();
        latitude=((Landmark)places.get(index)).getLatitude();
        longitude=((Landmark)places.get(index)).getLongitude();

        titleText.setText(name);
        locationText.setText(location);
        descriptionText.setText(description);
        imageView.setImageDrawable(getResources().getDrawable(imageRes));
    titleText.setText(name);
    titleText.setText(name);
    }
    String name,location,description;
    double latitude,longitude;
    int imageRes;
    List places;
    private void openStreetView(double latitude,double longitude) {
        try {
            // Doubles are concatenated as decimal text: 27.17 and 78.04 give
            // "google.streetview:cbll=27.17,78.04".
            Uri uri = Uri.parse("google.streetview:cbll=" + latitude + "," + longitude);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Restricting the intent to the Maps package means no other app can take it. If Maps
            // cannot, startActivity throws, and the catch shows the fallback dialog.
            intent.setPackage("com.google.android.apps.maps");
            startActivity(intent);
        } catch (Exception e) {
            dialog.show();
        }
    }

    public void loadNativeAd() {
        NativeAdLoader.INSTANCE.loadNativeAd(this,binding.frameLayout,binding.templateView, getString(StringRes.native_seven_wonders_id), AppPreferences.getSevenWondersBannerAd(SevenWondersActivity.this));
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, a pending redirect clears both flags and restarts
        // MainActivity in a fresh task; otherwise the screen just finishes. ActivityTracker.track
        // runs in both cases.
        super.onBackPressed();
        AppStateFlags appStateFlags=new AppStateFlags();
        if(appStateFlags.isRedirectPending()){
            appStateFlags.setRedirectPending(false);
            appStateFlags.setRedirectRequested(false);
            Intent intent=new Intent(SevenWondersActivity.this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK removes every activity in the current task, so MainActivity
            // becomes its only one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        else{
            finish();
        }
        ActivityTracker.track(context);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=NativeAdCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context=SevenWondersActivity.this;
        cardView=findViewById(ResourceIds.card_view);
        cardView.setBackgroundResource(DrawableRes.card_background);

        titleText=findViewById(ResourceIds.title_text);
        locationText=findViewById(ResourceIds.location_text);
        descriptionText=findViewById(ResourceIds.description_text);
        activityTagText=findViewById(ResourceIds.activity_tag_text);
        imageView=findViewById(ResourceIds.place_image);
        previousButton=findViewById(ResourceIds.previous_button);
        nextButton=findViewById(ResourceIds.next_button);
        mapButton=findViewById(ResourceIds.map_button);
        backButton=findViewById(ResourceIds.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        places=new ArrayList();
        // The launching intent must carry activityTag, because getStringExtra returns null when
        // the extra is absent and equals would then throw.
        activityTag=getIntent().getStringExtra("activityTag");
        if(activityTag.equals("Wonders")){
            places=new WonderList().getWonders();
        }
        else{
            places=new LandmarkList().getLandmarks();
        }
        activityTagText.setText(activityTag);
        // Logs one sevenwonders_activity_event with My_Activity set to SevenWonders_Activity each
        // time the screen is created.
        analytics= FirebaseAnalytics.getInstance(SevenWondersActivity.this);
        Bundle bundle=new Bundle();
        bundle.putString("My_Activity","SevenWonders_Activity");
        analytics.logEvent("sevenwonders_activity_event",bundle);


        loadNativeAd();
        // Must run after places is set, since it reads the list. It also fills latitude and
        // longitude, so the map button works for the first item before any stepping.
        showLandmark(currentIndex);


        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next button is hidden at the last index, which keeps the pre-increment from
                // going past the end in normal use.
                if(currentIndex<places.size()){
                    showLandmark(++currentIndex);
                }
            }
        });
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards index 0, so decrementing never goes below the first item.
                if(currentIndex>0){
                    showLandmark(--currentIndex);
                }
            }
        });
        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStreetView(latitude,longitude);
            }
        });
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Builds the dialog only on the first resume; later resumes keep the same instance and its
        // listeners.
        if (dialog == null) {
            setupDialog(SevenWondersActivity.this);
        }
    }
}
