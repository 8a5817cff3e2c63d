package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.dorbeTix;

import app.databinding.CameraScreenBinding;

import app.dorbetix.storage.CameraUtils;
import app.dorbetix.storage.PreferenceStore;

import app.resources.ColorRes;
import app.resources.StringRes;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities.BaseActivity;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The GPS stamp camera: the live camera with the stamp chosen on DrawStyleActivity (template, date,
 * address, coordinates, name, colours and position, all read from PreferenceStore) over it. A
 * capture draws the stamp onto the photo and saves it to the gallery.
 */
public class DorbeTixActivity extends BaseActivity {
    CameraScreenBinding binding;
    PreferenceStore prefs;
    private FusedLocationProviderClient locationClient;
    Geocoder geocoder;
    TextView locationView, coordinateView, dateView, stampNameView;
    View mapView;
    ConstraintLayout container;
    public double latitude;
    public double longitude;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CameraScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        prefs = new PreferenceStore(this);
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        geocoder = new Geocoder(this, Locale.getDefault());

        binding.cameraView.setLifecycleOwner(this);
        binding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                result.toBitmap(bitmap -> {
                    if (bitmap != null) {
                        savePhoto(bitmap);
                    }
                });
            }
        });
        binding.captureIcon.setOnClickListener(v -> binding.cameraView.takePicture());
        binding.settingsIcon.setOnClickListener(this::openStyle);
        binding.closeIcon.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestLocation();
    }

    /**
     * DrawStyleActivity's Back opens a new camera screen, so this one closes rather than staying
     * below it.
     */
    private void openStyle(View v) {
        startActivity(new Intent(this, DrawStyleActivity.class));
        finish();
    }

    /**
     * Either fine or coarse permission is enough. The stamp is filled once a fix comes; a manually
     * chosen location takes its place, as on the stamp tabs.
     */
    private void requestLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null).addOnSuccessListener(this, location -> {
                if (location == null) {
                    return;
                }
                if (prefs.getBoolean("SHOW_LOCATION")) {
                    fillStamp(Double.parseDouble(prefs.getString("MANUAL_LAT")), Double.parseDouble(prefs.getString("MANUAL_LONG")));
                } else {
                    fillStamp(location.getLatitude(), location.getLongitude());
                }
            });
        }
    }

    /**
     * Shows the stamp for this location as the stored choices describe it: the template, the date
     * in the chosen format, the address of the chosen kind, the coordinates, the stamp name, the
     * colours and the position.
     */
    public void fillStamp(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        int template = prefs.getInt(CameraUtils.selectedTemplateKey);
        binding.chipsPanel.getRoot().setVisibility(template <= 0 ? View.VISIBLE : View.GONE);
        binding.progressPanel.getRoot().setVisibility(template == 1 ? View.VISIBLE : View.GONE);
        binding.toolbarPanel.getRoot().setVisibility(template == 2 ? View.VISIBLE : View.GONE);
        binding.barPanel.getRoot().setVisibility(template >= 3 ? View.VISIBLE : View.GONE);
        mapView = null;
        // -1 means no template has been chosen yet, which shows the first one.
        if (template <= 0) {
            locationView = binding.chipsPanel.locationText;
            coordinateView = binding.chipsPanel.coordinateText;
            dateView = binding.chipsPanel.dateText;
            stampNameView = binding.chipsPanel.stampNameText;
            container = binding.chipsPanel.container;
        } else if (template == 1) {
            locationView = binding.progressPanel.locationText;
            coordinateView = binding.progressPanel.coordinateText;
            dateView = binding.progressPanel.dateText;
            stampNameView = binding.progressPanel.stampNameText;
            mapView = binding.progressPanel.mapImage;
            container = binding.progressPanel.container;
        } else if (template == 2) {
            locationView = binding.toolbarPanel.locationText;
            coordinateView = binding.toolbarPanel.coordinateText;
            dateView = binding.toolbarPanel.dateText;
            stampNameView = binding.toolbarPanel.stampNameText;
            mapView = binding.toolbarPanel.mapImage;
            container = binding.toolbarPanel.container;
        } else {
            locationView = binding.barPanel.locationText;
            coordinateView = binding.barPanel.coordinateText;
            dateView = binding.barPanel.dateText;
            stampNameView = binding.barPanel.stampNameText;
            container = binding.barPanel.container;
        }

        String dateType = prefs.getString("SELECTED_DATE_TYPE");
        if (dateType.isEmpty()) {
            dateType = "MMM dd, yyyy HH:mm:ss";
        }
        if (dateType.equals(getString(StringRes.none))) {
            dateView.setVisibility(View.GONE);
        } else {
            dateView.setVisibility(View.VISIBLE);
            dateView.setText(new SimpleDateFormat(dateType, Locale.getDefault()).format(new Date()));
        }

        coordinateView.setText(CameraUtils.formatCoordinate(latitude, true) + " , " + CameraUtils.formatCoordinate(longitude, false));
        coordinateView.setVisibility(prefs.getBoolean("SHOW_LAT_LONG") ? View.VISIBLE : View.GONE);
        if (mapView != null) {
            mapView.setVisibility(prefs.getBoolean("SHOW_MAP") ? View.VISIBLE : View.GONE);
        }
        stampNameView.setText(prefs.getString("STAMP_NAME"));
        stampNameView.setVisibility(prefs.getString("STAMP_NAME").isEmpty() ? View.GONE : View.VISIBLE);
        updateAddressText(latitude, longitude);
        applyColors(template);
        applyPosition();
    }

    /**
     * With no geocoder, no result or the "none" kind, the address line is hidden.
     */
    private void updateAddressText(double latitude, double longitude) {
        String addressType = prefs.getString("SELECTEDADDRESSTYPE");
        Address address = null;
        try {
            if (Geocoder.isPresent()) {
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    address = addresses.get(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (address == null || addressType.equals(getString(StringRes.none))) {
            locationView.setVisibility(View.GONE);
            return;
        }
        locationView.setVisibility(View.VISIBLE);
        // The kinds the stamp tab knows; any other choice, or none yet, shows the full address.
        if (addressType.equals(getString(StringRes.area)) || addressType.equals(getString(StringRes.neighborhood))
                || addressType.equals(getString(StringRes.sector)) || addressType.equals(getString(StringRes.district))) {
            locationView.setText(address.getSubLocality());
        } else if (addressType.equals(getString(StringRes.city))) {
            locationView.setText(address.getLocality());
        } else if (addressType.equals(getString(StringRes.country))) {
            locationView.setText(address.getCountryName());
        } else {
            locationView.setText(address.getAddressLine(0));
        }
    }

    /**
     * No stored colour means none was picked, so the resource defaults apply, as on the stamp tab.
     */
    private void applyColors(int template) {
        int textColor = prefs.getInt(CameraUtils.selectedTextColorKey);
        if (!prefs.contains(CameraUtils.selectedTextColorKey)) {
            textColor = ContextCompat.getColor(this, ColorRes.stamp_text);
            locationView.setTextColor(textColor);
            if (template == 3) {
                textColor = ContextCompat.getColor(this, ColorRes.stamp_text_alt);
            }
        } else {
            locationView.setTextColor(textColor);
        }
        dateView.setTextColor(textColor);
        stampNameView.setTextColor(textColor);
        coordinateView.setTextColor(textColor);
        int bgColor = prefs.getInt(CameraUtils.selectedBgColorKey);
        container.setBackgroundTintList(ColorStateList.valueOf(!prefs.contains(CameraUtils.selectedBgColorKey) ? ContextCompat.getColor(this, ColorRes.stamp_background) : bgColor));
    }

    /**
     * The stamp takes 80% of the screen width at the stored corner (bottom-left when none), with
     * its text aligned as stored (start when none).
     */
    private void applyPosition() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.infoCard.getLayoutParams();
        params.width = (int) (CameraUtils.getScreenWidth(this) * 0.8);
        String layoutPosition = prefs.getString("LAYOUT_POSITION");
        params.horizontalBias = layoutPosition.equals(CameraUtils.layoutCenterKey) ? 0.5f
                : layoutPosition.equals(CameraUtils.layoutTopRightKey) || layoutPosition.equals(CameraUtils.layoutBottomRightKey) ? 1f : 0f;
        params.verticalBias = layoutPosition.equals(CameraUtils.layoutCenterKey) ? 0.5f
                : layoutPosition.equals(CameraUtils.layoutTopLeftKey) || layoutPosition.equals(CameraUtils.layoutTopRightKey) ? 0f : 1f;
        binding.infoCard.setLayoutParams(params);
        String textPosition = prefs.getString("TEXT_POSITION");
        int gravity = textPosition.equals(CameraUtils.textRightKey) ? Gravity.END
                : textPosition.equals(CameraUtils.textCenterKey) ? Gravity.CENTER : Gravity.START;
        locationView.setGravity(gravity);
        coordinateView.setGravity(gravity);
        dateView.setGravity(gravity);
        stampNameView.setGravity(gravity);
    }

    /**
     * The camera's picture comes here: cut to the preview's shape, the stamp overlay (the size of
     * the preview) drawn onto it, and the result saved to the gallery. Returns the stamped photo.
     */
    public Bitmap savePhoto(Bitmap photo) {
        View overlay = binding.overlayPanel;
        Bitmap stamped = CameraUtils.captureViewToBitmap(ThumbnailUtils.extractThumbnail(photo, overlay.getWidth(), overlay.getHeight()), overlay);
        String name = "GPS_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        CameraUtils.saveImageToGallery(this, stamped, name, latitude, longitude, prefs.getInt(CameraUtils.shootingQualityKey));
        Toast.makeText(this, getString(R.string.stamp_photo_saved), Toast.LENGTH_SHORT).show();
        return stamped;
    }
}
