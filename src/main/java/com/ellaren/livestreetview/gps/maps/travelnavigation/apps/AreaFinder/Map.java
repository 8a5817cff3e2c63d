package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.AreaFinder;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities.BaseActivity;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;

import ads.NativeAdLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Area finder: a map centred on the "mLat"/"mLng" extras where each tap marks a corner of a
 * polygon. From three corners on, the polygon is drawn and its area on the Earth's surface is
 * shown in m² and km². Undo drops the last corner, Clear all of them.
 */
public class Map extends BaseActivity implements OnMapReadyCallback, GoogleMap.OnMapClickListener {

    /** Mean radius of the Earth in metres. */
    static final double EARTH_RADIUS = 6371009;

    GoogleMap googleMap;
    double latitude, longitude;
    final List<LatLng> points = new ArrayList<>();
    TextView areaText;

    /**
     * Area in m² of the polygon through the points (closed back to the first), its sides taken
     * as great-circle arcs on a sphere of the Earth's radius; 0 for fewer than 3 points. Each side
     * adds the signed spherical excess of the region between it and the equator; the sum is the
     * polygon's excess, whichever way it winds.
     */
    static double computeArea(List<LatLng> path) {
        if (path.size() < 3) {
            return 0;
        }
        double excess = 0;
        LatLng prev = path.get(path.size() - 1);
        for (LatLng point : path) {
            double lat1 = Math.toRadians(prev.latitude);
            double lat2 = Math.toRadians(point.latitude);
            double dLng = Math.toRadians(point.longitude - prev.longitude);
            // Across the antimeridian the short way round is meant.
            dLng = Math.IEEEremainder(dLng, 2 * Math.PI);
            excess += 2 * Math.atan(Math.sin((lat1 + lat2) / 2) / Math.cos((lat2 - lat1) / 2) * Math.tan(dLng / 2));
            prev = point;
        }
        return Math.abs(excess) * EARTH_RADIUS * EARTH_RADIUS;
    }

    /** Taps on the map come here: each adds a corner. */
    @Override
    public void onMapClick(LatLng latLng) {
        points.add(latLng);
        update();
    }

    private void undoPoint(View v) {
        if (!points.isEmpty()) {
            points.remove(points.size() - 1);
            update();
        }
    }

    private void clearPoints(View v) {
        points.clear();
        update();
    }

    /** Redraws the corners and polygon (once the map is there) and shows the area. */
    private void update() {
        if (googleMap != null) {
            googleMap.clear();
            for (LatLng point : points) {
                googleMap.addMarker(new MarkerOptions().position(point));
            }
            if (points.size() >= 3) {
                googleMap.addPolygon(new PolygonOptions().addAll(points)
                        .strokeColor(Color.RED).strokeWidth(4).fillColor(0x44FF0000));
            }
        }
        if (points.size() < 3) {
            areaText.setText(R.string.area_tap_points);
        } else {
            double area = computeArea(points);
            areaText.setText(String.format(Locale.US, "%,.2f m²  (%.4f km²)", area, area / 1e6));
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 17));
        googleMap.setOnMapClickListener(this);
        update();
    }

    public void loadNativeAd() {
        FrameLayout adContainer = findViewById(R.id.area_ad_container);
        TemplateView adTemplate = findViewById(R.id.area_ad_template);
        NativeAdLoader.INSTANCE.loadNativeAd(this, adContainer, adTemplate, getString(R.string.native_ad_unit), AppPreferences.getAreaMeasurementScreenBanner(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_finder);
        ((TextView) findViewById(R.id.top_bar_title)).setText(R.string.area_finder_title);
        findViewById(R.id.top_bar_back).setOnClickListener(v -> finish());

        latitude = getIntent().getDoubleExtra("mLat", 0.0);
        longitude = getIntent().getDoubleExtra("mLng", 0.0);

        areaText = findViewById(R.id.area_result_text);
        findViewById(R.id.area_undo_button).setOnClickListener(this::undoPoint);
        findViewById(R.id.area_clear_button).setOnClickListener(this::clearPoints);

        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.area_map_container, mapFragment).commitNow();
        mapFragment.getMapAsync(this);

        loadNativeAd();
    }
}
