/*
 * Shows a satellite map centered on coordinates passed in the "lat" and "lng" intent extras, with
 * a banner ad under it. onCreate reads the coordinates into fields before requesting the map
 * asynchronously, and onMapReady later uses those fields to set the camera. The device location
 * layer is turned on only when both location permissions are granted.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import ads.BannerAdManager;

import app.databinding.SmallListItemBinding;
import app.resources.ResourceIds;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

public class ShowingSatelliteViewsActivity extends BaseActivity implements OnMapReadyCallback {
    SmallListItemBinding binding;
    private GoogleMap mapController;
    SupportMapFragment mapFragment;
    double latitude,longitude;
    Context context;
    ImageView backButton;
    private void readCoordinates(){
        try {
            // Missing extras fall back to 0, so a bare intent centers the map on latitude 0,
            // longitude 0.
            latitude=getIntent().getDoubleExtra("lat",0);
            longitude=getIntent().getDoubleExtra("lng",0);
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }
    public void loadBanner() {
        BannerAdManager.INSTANCE.loadBanner(this,binding.adContainer, AppPreferences.getFamousSatelliteViewBanner(ShowingSatelliteViewsActivity.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=SmallListItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context=ShowingSatelliteViewsActivity.this;
        readCoordinates();

             mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(ResourceIds.map);
        // onMapReady is called later with the map; readCoordinates has already run by then, so the
        // camera uses the passed coordinates.
        mapFragment.getMapAsync(this);

        backButton=findViewById(ResourceIds.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadBanner();
    }
    @Override
    public void onMapReady(GoogleMap controller) {
        mapController = controller;
        // Zoom buttons are shown and the compass is hidden before the satellite layer and camera
        // are set.
        mapController.getUiSettings().setZoomControlsEnabled(true);
        mapController.getUiSettings().setCompassEnabled(false);
        mapController.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15);
        mapController.moveCamera(cameraUpdate);
        // Both fine and coarse location must be granted. setMyLocationEnabled throws a
        // SecurityException without location permission, so otherwise the layer stays off and the
        // map shows only the target spot.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mapController.setMyLocationEnabled(true);
        }
    }
}
