/*
 * Shows one country's position on a Google map. onCreate inflates the layout, starts loading the
 * map asynchronously, reads the coordinates from the launching intent and loads a banner. When the
 * map is ready, onMapReady stores the map and places one marker at those coordinates. It then
 * moves the camera there at zoom level 5 and only after that wires the four map-type buttons,
 * whose listeners call the stored map. The options menu hides its purchase entry once a stored
 * purchase flag is true.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import app.resources.MenuRes;
import app.resources.ResourceIds;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.view.menu.MenuBuilder;

import app.databinding.AdGridItemBinding;

import ads.BannerAdManager;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class CountryOnMap extends BaseActivity implements OnMapReadyCallback
{

    ImageView normalButton;
    ImageView hybridButton;
    ImageView satelliteButton;
    ImageView terrainButton;
    ImageView backButton;
    /**
     * Assigned only in onMapReady. The map-type listeners need it to be non-null, which holds
     * because they are attached in the same method after the assignment.
     */
    private GoogleMap mapPresenter;
    AdGridItemBinding binding;

    Context activityContext;
    SupportMapFragment mapFragment;
    /**
     * Each button switches the same map to one of four display types. This runs from onMapReady
     * after mapPresenter is set, so a tap before the map is ready does nothing because no listener
     * exists yet.
     */
    private void setupMapTypeButtons() {
        normalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapPresenter.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
        });

        terrainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapPresenter.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            }
        });

        hybridButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapPresenter.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            }
        });

        satelliteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapPresenter.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            }
        });


    }

    /**
     * These default to 0.0 and stay there if the intent extras are missing or not numeric. In that
     * case the marker and camera land at latitude 0, longitude 0.
     */
    double latitude,longitude;

    public void loadBanner()
    {
        BannerAdManager.INSTANCE.loadBanner(this, binding.adContainer, AppPreferences.getCountryOnMapScreenBanner(this));
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AdGridItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        activityContext = this;

        normalButton = findViewById(ResourceIds.normal_map_button);
        hybridButton = findViewById(ResourceIds.hybrid_map_button);
        satelliteButton = findViewById(ResourceIds.satellite_map_button);
        terrainButton = findViewById(ResourceIds.terrain_map_button);

        backButton = findViewById(ResourceIds.back_button);


        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(ResourceIds.map_fragment);
        // onMapReady reads latitude and longitude, which are parsed just below. The Maps SDK
        // delivers this callback on the main thread, so it cannot run before onCreate has
        // returned.
        mapFragment.getMapAsync(this);

        try
        {
            // Both coordinates arrive as strings under cLat and cLng. A missing extra or
            // non-numeric text makes parseDouble throw, and the exception is only printed. If only
            // the second parse fails, latitude keeps its parsed value while longitude stays 0.0.
            latitude = Double.parseDouble(getIntent().getStringExtra("cLat"));
            longitude = Double.parseDouble(getIntent().getStringExtra("cLng"));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        loadBanner();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {

        getMenuInflater().inflate(MenuRes.options_menu, menu);

        if (menu instanceof MenuBuilder)
        {
            MenuBuilder m = (MenuBuilder) menu;
            // Makes icons of overflow items appear beside their titles. It applies only when the
            // menu is the AppCompat MenuBuilder.
            m.setOptionalIconsVisible(true);
        }

        // An absent purchased key reads as false, so the purchase item stays visible until that
        // flag is stored as true.
        SharedPreferences prefs = getSharedPreferences("billingPref", Context.MODE_PRIVATE);
        if (prefs.getBoolean("purchased", false)) {
            menu.findItem(ResourceIds.purchase_item).setVisible(false);
        }
        return true;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    public void onMapReady(GoogleMap controller)
    {
        mapPresenter = controller;
        controller.getUiSettings().setZoomControlsEnabled(true);
        mapPresenter.getUiSettings().setCompassEnabled(false);
        // The marker and the camera share one point. For example, cLat "48.8" and cLng "2.3" put
        // the marker at 48.8, 2.3 and center the view there at zoom 5.
        LatLng locationG = new LatLng(latitude,longitude);
        mapPresenter.addMarker(new MarkerOptions().position(locationG));
        mapPresenter.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 5));
        setupMapTypeButtons();

    }

}
