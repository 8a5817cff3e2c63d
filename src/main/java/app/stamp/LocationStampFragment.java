/*
 * Drives the location-stamp editor: it picks one of four stamp templates, fills it with the
 * current date, coordinates, geocoded address and stamp name, and colors it from stored
 * preferences. On resume it either runs a location-settings check or reads the last known fix. A
 * fix, or a manual location stored in preferences, goes to updateLocation, whose background
 * geocoder lookup fills the coordinate and address views back on the UI thread. setupViews must
 * run first, from onCreateView, because it assigns the template views that every later update
 * writes to. Visibility choices for coordinates and map are shared with other screens through
 * static flags on CameraUtils.
 */
package app.stamp;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.dorbeTix.AddressLocationActivity;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.dorbeTix.DateTimeActivity;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.dorbeTix.StampNameActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.tasks.Task;
import com.google.android.material.imageview.ShapeableImageView;

import app.databinding.StampLayoutBinding;

import app.tabs.StampTabAdapter;

import app.dorbetix.storage.PreferenceStore;
import app.dorbetix.storage.CameraUtils;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import app.resources.ColorRes;
import app.resources.DrawableRes;
import app.resources.StringRes;

import com.google.android.gms.tasks.OnCompleteListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationStampFragment extends Fragment {
    /**
     * Captured in onCreate and used as the Context for intents, the permission checks, the
     * geocoder and the UI-thread handoff.
     */
    Activity activity;

    PreferenceStore prefs;
    /**
     * These five view fields point into whichever template setupViews made visible, so they stay
     * null until it runs.
     */
    TextView coordinateView;
    TextView dateView;
    /**
     * Only templates two and three (layoutMode 1 and 2) have a map image, so this stays null for
     * the others.
     */
    ShapeableImageView mapView;
    TextView locationView;
    TextView stampNameView;
    /**
     * Set only from a device fix; a manual location leaves these at their previous values.
     */
    public double latitude;
    public double longitude;
    private FusedLocationProviderClient locationProvider;
    private GoogleApiClient settingsClient;
    public StampTabAdapter adapter;
    /**
     * Holds the four template preview drawables in template order; cleared before each refill so
     * repeated setupTabs calls don't duplicate entries.
     */
    public ArrayList tabs = new ArrayList();
    StampLayoutBinding binding;

    /**
     * A SimpleDateFormat pattern or the localized "none" string, set by updateDateVisibility.
     */
    String selectedDateType;
    String selectedAddressType;

    ConstraintLayout backgroundLayout;
    /**
     * 0 to 3 picks the template; read from preferences in setupViews.
     */
    int layoutMode = 0;

    private void openDateTime(View view) {
        startActivity(new Intent(activity, DateTimeActivity.class));
    }

    private void openAddressLocation(View view) {
        startActivity(new Intent(activity, AddressLocationActivity.class));
    }

    /**
     * Writes the choice to the shared static flag before updating the view, so
     * updateLatLongVisibility shows the same state when the fragment resumes.
     */
    private void onLatLongToggled(CompoundButton buttonView, boolean isChecked) {
        CameraUtils.pendingFlag = isChecked;
        if (isChecked) {
            coordinateView.setVisibility(View.VISIBLE);
            binding.latLongSwitch.setChecked(true);
            return;
        }
        coordinateView.setVisibility(View.GONE);
        binding.latLongSwitch.setChecked(false);
    }

    private void onMapToggled(CompoundButton buttonView, boolean isChecked) {
        CameraUtils.savedFlag = isChecked;
        // Templates without a map image leave mapView null, so only the flag is recorded for them.
        if (layoutMode != 1 && layoutMode != 2)
            return;
        if (isChecked) {
            mapView.setVisibility(View.VISIBLE);
        } else {
            mapView.setVisibility(View.GONE);
        }
    }

    private void openStampName(View view) {
        // Passes the current texts as extras; "date" is the format pattern, not the formatted
        // date.
        Intent intent = new Intent(activity, StampNameActivity.class);
        intent.putExtra("coordinate", coordinateView.getText().toString());
        intent.putExtra("date", selectedDateType);
        intent.putExtra("location", locationView.getText().toString());
        intent.putExtra("stampName", stampNameView.getText().toString());
        startActivity(intent);
    }

    private void handleSettingsResult(LocationSettingsResult locationSettingsResult) {
        Status status = locationSettingsResult.getStatus();
        // 0: settings already satisfied, 6: the user can enable them through a resolution dialog
        switch (status.getStatusCode()) {
            case 0:
                requestLocation();
                break;
            case 6:
                try {
                    status.startResolutionForResult(activity, 1);
                } catch (IntentSender.SendIntentException e) {
                    Log.e("Applicationsett", e.toString());
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Builds a settings request for a 500 ms interval and checks it through the connected
     * settingsClient; handleSettingsResult either proceeds to read a location or shows the
     * resolution dialog, and other status codes are dropped.
     */
    private void requestLocationSettings() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(102);
        locationRequest.setInterval(500L);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        LocationServices.SettingsApi.checkLocationSettings(settingsClient, builder.build()).setResultCallback(task -> {
            handleSettingsResult((LocationSettingsResult) task);
        });
    }

    /**
     * With the default pattern the output has an abbreviated month, two-digit day, four-digit year
     * and 24-hour time, shown both on the stamp and in the editor row. The "none" value is written
     * as text, and updateDateVisibility has already hidden the stamp's date view.
     */
    private void updateDateText(String currentFormat) {
        if (currentFormat.equals(getString(StringRes.none))) {
            dateView.setText(getString(StringRes.none));
            binding.dateFormatText.setText(getString(StringRes.none));
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(currentFormat, Locale.getDefault());
            String format = simpleDateFormat.format(new Date());
            dateView.setText(format);
            binding.dateFormatText.setText(format);
        }
    }

    private GoogleApiClient buildApiClient() {
        return new GoogleApiClient.Builder(activity).addApi(LocationServices.API).build();
    }

    /**
     * Does nothing when neither fine nor coarse location permission is granted; this method does
     * not request them.
     */
    private void requestLocation() {
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationProvider.getLastLocation().addOnCompleteListener(new OnCompleteListener() {
                @Override
                public void onComplete(Task task) {
                    Location location;
                    // A failed task or a missing last-known location leaves every view unchanged.
                    if (task.isSuccessful() && task.getResult() != null && (location = (Location) task.getResult()) != null) {
                        // A manually chosen location takes precedence over the device fix
                        if (prefs.getBoolean("SHOW_LOCATION")) {
                            // The manual override is only reached when a device fix exists, and
                            // the stored coordinates are parsed from strings.
                            updateLocation(Double.parseDouble(prefs.getString("MANUAL_LAT")), Double.parseDouble(prefs.getString("MANUAL_LONG")));
                        } else {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            updateLocation(latitude, longitude);
                        }
                    }
                }
            });
        }
    }

    public void setupViews() {
        // A stored value of -1 is treated as the first template; a value above 3 matches no branch
        // and leaves the view fields unassigned.
        layoutMode = prefs.getInt(CameraUtils.selectedTemplateKey);
        if (layoutMode == -1) {
            layoutMode = 0;
        }
        if (layoutMode == 0) {
            // Each branch shows one template root and binds the shared view fields to its
            // children, so the update methods work the same for all templates.
            binding.stampTemplateOne.getRoot().setVisibility(View.VISIBLE);
            locationView = binding.stampTemplateOne.locationText;
            coordinateView = binding.stampTemplateOne.coordinateText;
            dateView = binding.stampTemplateOne.dateText;
            stampNameView = binding.stampTemplateOne.stampNameText;
            backgroundLayout = binding.stampTemplateOne.container;
        } else if (layoutMode == 1) {
            binding.stampTemplateTwo.getRoot().setVisibility(View.VISIBLE);
            locationView = binding.stampTemplateTwo.locationText;
            coordinateView = binding.stampTemplateTwo.coordinateText;
            dateView = binding.stampTemplateTwo.dateText;
            stampNameView = binding.stampTemplateTwo.stampNameText;
            mapView = binding.stampTemplateTwo.mapImage;
            backgroundLayout = binding.stampTemplateTwo.container;
        } else if (layoutMode == 2) {
            binding.stampTemplateThree.getRoot().setVisibility(View.VISIBLE);
            locationView = binding.stampTemplateThree.locationText;
            coordinateView = binding.stampTemplateThree.coordinateText;
            dateView = binding.stampTemplateThree.dateText;
            stampNameView = binding.stampTemplateThree.stampNameText;
            mapView = binding.stampTemplateThree.mapImage;
            backgroundLayout = binding.stampTemplateThree.container;
        } else if (layoutMode == 3) {
            binding.stampTemplateFour.getRoot().setVisibility(View.VISIBLE);
            locationView = binding.stampTemplateFour.locationText;
            coordinateView = binding.stampTemplateFour.coordinateText;
            dateView = binding.stampTemplateFour.dateText;
            stampNameView = binding.stampTemplateFour.stampNameText;
            backgroundLayout = binding.stampTemplateFour.container;
        }
        // The listeners are attached after the view fields are bound, since the toggle handlers
        // write straight to coordinateView and mapView.
        binding.dateTimeButton.setOnClickListener(view -> {
            openDateTime(view);
        });
        binding.addressButton.setOnClickListener(view -> {
            openAddressLocation(view);
        });
        binding.latLongSwitch.setOnCheckedChangeListener((compoundButton, z) -> {
            onLatLongToggled(compoundButton, z);
        });
        binding.mapSwitch.setOnCheckedChangeListener((compoundButton, z) -> {
            onMapToggled(compoundButton, z);
        });
        binding.stampNameButton.setOnClickListener(view -> {
            openStampName(view);
        });
    }

    public void applyColors() {
        // No stored color means none was picked, so resource defaults apply. Template four then recolors
        // everything except the location line with the alternate color. A picked color applies to
        // all four texts in every template.
        if (!prefs.contains(CameraUtils.selectedTextColorKey)) {
            // Stored colors are read with getInt, so they are packed ARGB ints rather than
            // resource ids.
            dateView.setTextColor(getResources().getColor(ColorRes.stamp_text));
            locationView.setTextColor(getResources().getColor(ColorRes.stamp_text));
            stampNameView.setTextColor(getResources().getColor(ColorRes.stamp_text));
            coordinateView.setTextColor(getResources().getColor(ColorRes.stamp_text));
            if (layoutMode == 3) {
                stampNameView.setTextColor(getResources().getColor(ColorRes.stamp_text_alt));
                dateView.setTextColor(getResources().getColor(ColorRes.stamp_text_alt));
                coordinateView.setTextColor(getResources().getColor(ColorRes.stamp_text_alt));
            }
        } else {
            dateView.setTextColor(prefs.getInt(CameraUtils.selectedTextColorKey));
            locationView.setTextColor(prefs.getInt(CameraUtils.selectedTextColorKey));
            stampNameView.setTextColor(prefs.getInt(CameraUtils.selectedTextColorKey));
            coordinateView.setTextColor(prefs.getInt(CameraUtils.selectedTextColorKey));
        }
        // The same holds for the background color. The tint replaces the container
        // background color rather than the drawable.
        if (!prefs.contains(CameraUtils.selectedBgColorKey)) {
            // Tinting keeps the container's background drawable shape while changing its color.
            backgroundLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(ColorRes.stamp_background)));
        } else {
            backgroundLayout.setBackgroundTintList(ColorStateList.valueOf(prefs.getInt(CameraUtils.selectedBgColorKey)));
        }
    }

    /**
     * Must run before updateDateText in onResume, because it sets selectedDateType and that method
     * calls equals on it. An empty stored value falls back to the default pattern; "none" hides
     * the date view.
     */
    public void updateDateVisibility() {
        if (prefs.getString("SELECTED_DATE_TYPE").isEmpty()) {
            selectedDateType = "MMM dd, yyyy HH:mm:ss";
        } else {
            selectedDateType = prefs.getString("SELECTED_DATE_TYPE");
        }
        if (selectedDateType.equals(getString(StringRes.none))) {
            dateView.setVisibility(View.GONE);
        } else {
            dateView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callers pass the geocoder result, which updateLocation has already checked is non-empty, so
     * index 0 is safe to read here.
     */
    public void updateAddressText(List list) {
        Address address = (Address) list.get(0);
        // An empty stored type falls back to the full address, and the chosen type label is echoed
        // in the editor row.
        if (prefs.getString("SELECTEDADDRESSTYPE").isEmpty()) {
            selectedAddressType = getString(StringRes.full_address);
        } else {
            selectedAddressType = prefs.getString("SELECTEDADDRESSTYPE");
        }
        binding.addressTypeText.setText(selectedAddressType);
        if (selectedAddressType.equals(getString(StringRes.none))) {
            locationView.setVisibility(View.GONE);
            return;
        }
        // Area, neighborhood, sector and district all show the sub-locality, so they produce the
        // same text.
        if (selectedAddressType.equals(getString(StringRes.area))) {
            locationView.setVisibility(View.VISIBLE);
            locationView.setText(address.getSubLocality());
            return;
        }
        if (selectedAddressType.equals(getString(StringRes.neighborhood))) {
            locationView.setVisibility(View.VISIBLE);
            locationView.setText(address.getSubLocality());
            return;
        }
        if (selectedAddressType.equals(getString(StringRes.sector))) {
            locationView.setVisibility(View.VISIBLE);
            locationView.setText(address.getSubLocality());
            return;
        }
        if (selectedAddressType.equals(getString(StringRes.district))) {
            locationView.setVisibility(View.VISIBLE);
            locationView.setText(address.getSubLocality());
            return;
        }
        if (selectedAddressType.equals(getString(StringRes.city))) {
            locationView.setVisibility(View.VISIBLE);
            locationView.setText(address.getLocality());
            return;
        }
        if (selectedAddressType.equals(getString(StringRes.country))) {
            locationView.setVisibility(View.VISIBLE);
            locationView.setText(address.getCountryName());
        } else {
            if (selectedAddressType.equals(getString(StringRes.full_address))) {
                locationView.setVisibility(View.VISIBLE);
                locationView.setText(((Address) list.get(0)).getAddressLine(0));
            }
        }
    }

    /** Shows the pending choice (CameraUtils), which Save stores. */
    public void updateLatLongVisibility() {
        // Setting the switch may fire onLatLongToggled, which writes the same value back to the
        // flag, so the state settles after one pass.
        if (CameraUtils.pendingFlag) {
            coordinateView.setVisibility(View.VISIBLE);
            binding.latLongSwitch.setChecked(true);
            return;
        }
        coordinateView.setVisibility(View.GONE);
        binding.latLongSwitch.setChecked(false);
    }

    public void updateMapVisibility() {
        // The switch reflects the flag in every template, while the map view is changed only in
        // templates that have one.
        binding.mapSwitch.setChecked(CameraUtils.savedFlag);
        if (layoutMode != 1 && layoutMode != 2)
            return;
        if (CameraUtils.savedFlag) {
            mapView.setVisibility(View.VISIBLE);
        } else {
            mapView.setVisibility(View.GONE);
        }
    }

    /**
     * An empty stored name hides the stamp line and shows the hint in the editor row; otherwise
     * both show the name.
     */
    public void updateStampName() {
        if (prefs.getString("STAMP_NAME").isEmpty()) {
            stampNameView.setText("");
            binding.stampNameText.setText(getString(StringRes.stamp_name_hint));
            stampNameView.setVisibility(View.GONE);
        } else {
            stampNameView.setText(prefs.getString("STAMP_NAME"));
            binding.stampNameText.setText(prefs.getString("STAMP_NAME"));
            stampNameView.setVisibility(View.VISIBLE);
        }
    }

    public void setupTabs() {
        tabs.clear();
        tabs.add(ContextCompat.getDrawable(getContext(), (DrawableRes.template_one)));
        tabs.add(ContextCompat.getDrawable(getContext(), (DrawableRes.template_two)));
        tabs.add(ContextCompat.getDrawable(getContext(), (DrawableRes.template_three)));
        tabs.add(ContextCompat.getDrawable(getContext(), (DrawableRes.template_four)));
        // The adapter is given the hosting activity rather than this fragment.
        adapter = new StampTabAdapter(tabs, getActivity());
        binding.templateList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.templateList.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences and the settings client are created here, before any view exists, since
        // onResume and requestLocationSettings rely on both.
        activity = getActivity();
        prefs = new PreferenceStore((FragmentActivity) activity);
        // Connected here and disconnected in onDestroy, so the client lives for the whole fragment
        // lifetime across view recreations.
        settingsClient = buildApiClient();
        settingsClient.connect();
    }

    @Override
    public void onDestroy() {
        settingsClient.disconnect();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater and without the container, so the parent's
        // layout params are not applied at inflation.
        binding = StampLayoutBinding.inflate(getLayoutInflater());
        // The location client must exist before onResume calls requestLocation, which
        // onCreateView's place in the lifecycle ensures.
        locationProvider = LocationServices.getFusedLocationProviderClient(activity);
        // setupViews comes before setupTabs and before onResume's updates, since those updates
        // write to the template views it binds.
        setupViews();
        setupTabs();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When location services are off, the location read happens only after the settings check
        // reports success; otherwise it starts right away. The geocoding it triggers finishes
        // later, after the updates below.
        if (!CameraUtils.isLocationEnabled(activity)) {
            requestLocationSettings();
        } else {
            requestLocation();
        }
        // These steps refresh the stamp from preferences and shared flags each time the screen
        // returns, picking up changes made in the date, address and name screens.
        updateDateVisibility();
        updateDateText(selectedDateType);
        updateLatLongVisibility();
        updateMapVisibility();
        updateStampName();
        applyColors();
    }

    /**
     * The lookup can wait on the network, so it runs off the main thread and the views are set back
     * on it while the fragment is still added.
     */
    public void updateLocation(double lat, double lon) {
        // The geocoder is created on the calling thread; only the lookup itself runs on the new
        // thread.
        Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
        new Thread(() -> {
            try {
                if (Geocoder.isPresent()) {
                    // At most one address is requested, which is the only entry updateAddressText
                    // reads.
                    List<Address> addresses = geocoder.getFromLocation(lat, lon, 1);
                    // With no geocoder or no match, nothing is updated, including the coordinate
                    // texts.
                    if (addresses != null && !addresses.isEmpty()) {
                        activity.runOnUiThread(() -> {
                            // The fragment may have been removed while the lookup ran; without
                            // this check the binding and getString calls would work on a detached
                            // fragment.
                            if (!isAdded()) return;
                            // The stamp shows the coordinates through
                            // CameraUtils.formatCoordinate, with true for latitude and false for
                            // longitude, while the editor row shows the raw doubles, for example
                            // "12.5 , 77.25".
                            String coordinates = CameraUtils.formatCoordinate(lat, true)
                                    + " , "
                                    + CameraUtils.formatCoordinate(lon, false);
                            coordinateView.setText(coordinates);
                            binding.coordinatesText.setText(lat + " , " + lon);
                            updateAddressText(addresses);
                        });
                    }
                }
            } catch (Exception e) {
                // Lookup and network errors are only printed, so the views keep their previous
                // values.
                e.printStackTrace();
            }
        }).start();
    }
}
