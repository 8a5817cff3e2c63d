/*
 * Runs the home screen: a grid of feature buttons, most of which check location permission and GPS
 * before starting a feature screen, optionally behind an interstitial ad. On creation it inflates
 * the binding, may redirect once to the premium screen, loads two native ads and starts an
 * asynchronous location request whose result lands in latitude and longitude, which buttons
 * forward as extras. Launches go through launchWithAd or launchWithAdAlt, which share one counter
 * to show an interstitial every Nth launch. Location permission uses a custom dialog plus a
 * platform request with code 102, while camera features use Dexter listeners that call back into
 * launchWithAdAlt and showPermissionSettingsDialog. Back press offers an exit interstitial, then a
 * non-cancelable exit dialog whose buttons appear after a countdown.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import app.resources.ColorRes;
import app.resources.LayoutRes;
import app.resources.ResourceIds;
import app.resources.StringRes;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities.world_clock.WorldClock;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.AreaFinder.Map;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.level.Level;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.saveparking.SavedParking;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AnalyticsLogger;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.PurchaseStore;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.ads.AdCallback2;
import ads.InterstitialAdManager;
import ads.NativeAdLoader;

import app.databinding.ItemHeaderBinding;
import app.databinding.CustomDialogLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements LocationListener {

    /**
     * Inflated in onCreate; every view lookup, click listener and native ad slot goes through it,
     * so it must be set before setupClickListeners and loadNativeAds run.
     */
    private ItemHeaderBinding binding;
    private final String screenTag = "MainScreenTag";
    /**
     * Set when share-location is tapped with no fix; the callback in requestLocationThenShare
     * opens the share screen only while it is true, then clears it.
     */
    private boolean waitingForLocation;
    private Context context;
    /**
     * Launches counted since the last interstitial, shared by launchWithAd and launchWithAdAlt and
     * reset to 0 when an ad is shown. It lives in the activity instance, so a recreated activity
     * starts counting from 0 again.
     */
    private Long interstitialCounter = 0L;
    /**
     * Latest known coordinates, 0.0 until set from intent extras or a location fix. Buttons copy
     * whatever these hold at tap time into the launched intent, and requestLocationThenShare reads
     * 0.0/0.0 as having no fix.
     */
    private double latitude;
    private double longitude;
    /**
     * Created in onCreate and shown by requestLocationThenShare while it waits for a fix; it is
     * cancelable by the user.
     */
    ProgressDialog progressDialog;

    public static void prepareContext(Context context) {
    }

    /**
     * Fills the top and bottom native ad slots with the same ad unit id, each slot switched on
     * separately by its own preference flag.
     */
    private void loadNativeAds() {
        NativeAdLoader.INSTANCE.load(this, binding.includedBinding.nativeAdFrame, binding.includedBinding.nativeAdView, getString(StringRes.native_id), AppPreferences.getMainNativeAd(this));
        NativeAdLoader.INSTANCE.load(this, binding.includedBinding.bottomNativeAdFrame, binding.includedBinding.bottomNativeAdView, getString(StringRes.native_id), AppPreferences.getMainNativeBottomAd(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ItemHeaderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(getColor(ColorRes.white));
        // Both conditions must hold: a non-premium user and the stored flag. onCreate keeps
        // setting up this screen underneath while the premium screen is on top.
        if (!PurchaseStore.INSTANCE.isPremiumUser(this) && AppPreferences.getShowInAppScreen(this)) {
            Intent intent = new Intent(MainActivity.this, PremiumActivity.class);
            intent.putExtra("comingFrom", "main");
            startActivity(intent);
            // Show the premium screen only once
            AppPreferences.setShowInAppScreen(this, false);
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        progressDialog = new ProgressDialog(this);
        // The waiting message is enlarged to 1.5 times the normal text size across its whole
        // length.
        SpannableString ss1 = new SpannableString(getString(StringRes.waiting_for_the_location_fix));
        ss1.setSpan(new RelativeSizeSpan(1.50f), 0, ss1.length(), 0);
        progressDialog.setMessage(ss1);
        progressDialog.setCancelable(true);
        waitingForLocation = false;
        setupClickListeners();
        binding.trailingImage.setOnClickListener(v -> {
            startActivity(new Intent(MainActivity.this,SettingsActivity.class));
        });
        loadNativeAds();
        // Intent extras are read first so that a fix delivered later by fetchLocation overwrites
        // them.
        readIntentLocation();
        fetchLocation();
        AnalyticsLogger.getInstance().logEvent(MainActivity.this, "MainActivity", "main_activity_launch");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 102 is the request code used by showPermissionDialog. grantResults[0] belongs to the
        // first entry of locationPermissions, ACCESS_COARSE_LOCATION, so a fresh location fetch
        // starts when that one is granted.
        if (requestCode == 102) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, proceed with fetching location data
                fetchLocation();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Picks the permission set and listener by SDK level. On API 34 and above it asks for camera,
     * fine location and audio and hands the result to DorbeTixPermissionListener. Below that it
     * also asks for both storage permissions, uses DorbeTixPermissionListenerAlt and delivers
     * callbacks on the calling thread.
     */
    private void requestCameraPermissions(View view) {
        if (Build.VERSION.SDK_INT >= 34) {
            List<String> permissionsList = new ArrayList<>();
            permissionsList.add(Manifest.permission.CAMERA);
            permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissionsList.add(Manifest.permission.RECORD_AUDIO);
            if (Build.VERSION.SDK_INT <= 33) {
                permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            Dexter.withContext(this).withPermissions(permissionsList).withListener(new DorbeTixPermissionListener(MainActivity.this)).check();
        } else {
            Dexter.withContext(MainActivity.this).withPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new DorbeTixPermissionListenerAlt(MainActivity.this)).onSameThread().check();
        }
    }

    /**
     * Shows the custom permission dialog only when fine or coarse location is missing; with both
     * granted it does nothing.
     */
    void checkPermissionsAndPrompt() {
        boolean hasPermissions = hasAllPermissions();
        if (!hasPermissions) {
            showPermissionDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * Both default to 0.0 when the extra is absent, which requestLocationThenShare later treats as
     * no fix.
     */
    private void readIntentLocation() {
        try {
            latitude = getIntent().getDoubleExtra("mLat", 0.0);
            longitude = getIntent().getDoubleExtra("mLng", 0.0);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Only fine location is checked here, while checkPermissionsAndPrompt tests fine and coarse; a
     * missing fine permission fails both checks, so the prompt still appears.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks LocationHelper for a location and stores it when the callback arrives; a null location
     * keeps the previous values. Errors while starting the request are printed and otherwise
     * ignored, so onCreate carries on.
     */
    private void fetchLocation() {
        try {
            LocationHelper.LocationCallback locationCallback = new LocationHelper.LocationCallback() {
                @Override
                public void onLocation(Location location) {
                    if (location == null) { return; }
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                }
            };
            LocationHelper locationHelper = new LocationHelper();
            locationHelper.requestLocation(this, locationCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers the system location source settings screen; Cancel just closes the dialog.
     */
    private void showGpsDisabledDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("GPS not enabled..!");
        builder.setPositiveButton("Enable", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent callGPSSettingIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                context.startActivity(callGPSSettingIntent);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.show();
    }

    /**
     * Most location features follow the same gate: fine-location permission first, else the
     * permission prompt; then the GPS provider, else the GPS dialog; then a launch through
     * launchWithAd with that feature's interstitial flag.
     */
    private void setupClickListeners() {
        binding.includedBinding.trafficButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean hasPermission = hasLocationPermission();
                if (hasPermission) {
                    if (isGpsEnabled()) {
                        Intent intent = new Intent(MainActivity.this, TrafficFinderActivity.class).putExtra("mLat", latitude).putExtra("mLng", longitude);
                        launchWithAd(intent, AppPreferences.getTrafficLocatorBtnInterstitial(MainActivity.this));
                    } else {
                        showGpsDisabledDialog();
                    }
                } else {
                    checkPermissionsAndPrompt();
                }
            }
        });
        binding.leadingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, PremiumActivity.class);
                intent.putExtra("comingFrom", "main");
                startActivity(intent);
            }
        });
        binding.includedBinding.isdCodesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, IsdCodesActivity.class);
                launchWithAd(intent, AppPreferences.getIsdCodesBtnInterstitial(MainActivity.this));

            }
        });
        binding.includedBinding.stdCodesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, StdCodesActivity.class);
                launchWithAd(intent, AppPreferences.getStdCodesBtnInterstitial(MainActivity.this));

            }
        });
        binding.includedBinding.panoramasButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, PanoramasSubActivity.class);
                launchWithAd(intent, AppPreferences.getStreetViewBtnInterstitial(MainActivity.this));

            }
        });
        binding.includedBinding.compassButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean hasPermission = hasLocationPermission();
                if (hasPermission) {
                    if (isGpsEnabled()) {
                        Intent intent = new Intent(MainActivity.this, CompassActivity.class).putExtra("mLat", latitude).putExtra("mLng", longitude);
                        launchWithAd(intent, AppPreferences.getCompassBtnInterstitial(MainActivity.this));

                    } else {
                        showGpsDisabledDialog();
                    }
                } else {
                    checkPermissionsAndPrompt();
                }
            }
        });
        binding.includedBinding.speedometerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean hasPermission = hasLocationPermission();
                if (hasPermission) {
                    if (isGpsEnabled()) {
                        Intent intent = new Intent(MainActivity.this, SpeedometerActivity.class).putExtra("mLat", latitude).putExtra("mLng", longitude);
                        launchWithAd(intent, AppPreferences.getSpeedometerBtnInterstitial(MainActivity.this));

                    } else {
                        showGpsDisabledDialog();
                    }
                } else {
                    checkPermissionsAndPrompt();
                }
            }
        });
        binding.includedBinding.countryInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, CountryInfoActivity.class).putExtra("mLat", latitude).putExtra("mLng", longitude);
                launchWithAd(intent, AppPreferences.getCountryInfoBtnInterstitial(MainActivity.this));
            }
        });
        binding.includedBinding.qrCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the camera is requested here, with callbacks on the calling thread. A full
                // grant opens the scanner with the current coordinates, and a permanent denial
                // opens the settings dialog; the two are checked independently.
                Dexter.withContext(MainActivity.this).withPermissions(Manifest.permission.CAMERA).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            Intent intent = new Intent(MainActivity.this, QRScannerActivity.class).putExtra("mLat", latitude).putExtra("mLng", longitude);
                            launchWithAd(intent, AppPreferences.getQrCodeBtnInterstitial(MainActivity.this));
                        }

                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {

                            showPermissionSettingsDialog();
                        }
                    }
                }).onSameThread().check();
            }

        });
        binding.includedBinding.myLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean hasPermission = hasLocationPermission();
                if (hasPermission) {
                    if (isGpsEnabled()) {
                        Intent intent = new Intent(MainActivity.this, MyLocationDetailActivity.class).putExtra("mLat", latitude).putExtra("mLng", longitude);
                        launchWithAd(intent, AppPreferences.getMyLocationBtnInterstitial(MainActivity.this));
                    } else {
                        showGpsDisabledDialog();
                    }
                } else {
                    checkPermissionsAndPrompt();
                }
            }
        });
        binding.includedBinding.shareLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean hasPermission = hasLocationPermission();
                if (hasPermission) {
                    if (isGpsEnabled()) {
                        requestLocationThenShare();
                    } else {
                        showGpsDisabledDialog();
                    }
                } else {
                    checkPermissionsAndPrompt();
                }
            }
        });
        binding.includedBinding.savedParkingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the GPS provider is checked here, with no location-permission check first.
                if (isGpsEnabled()) {
                    Intent intent = new Intent(MainActivity.this, SavedParking.class);
                    launchWithAd(intent, AppPreferences.getRouteFinderBtnInterstitial(MainActivity.this));
                } else {
                    showGpsDisabledDialog();
                }
            }
        });
        binding.includedBinding.routeFinderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean hasPermission = hasLocationPermission();
                if (hasPermission) {
                    if (isGpsEnabled()) {
                        Intent intent = new Intent(MainActivity.this, FindRouteActivity.class);
                        launchWithAd(intent, AppPreferences.getRouteFinderBtnInterstitial(MainActivity.this));
                    } else {
                        showGpsDisabledDialog();
                    }
                } else {
                    checkPermissionsAndPrompt();
                }
            }
        });
        binding.includedBinding.levelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, Level.class);
                launchWithAd(intent, AppPreferences.getEarthMapBtnInterstitial(MainActivity.this));

            }
        });
        binding.includedBinding.earthMapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean hasPermission = hasLocationPermission();
                if (hasPermission) {
                    if (isGpsEnabled()) {
                        Intent intent = new Intent(MainActivity.this, EarthMapActivity.class);
                        // Goes through launchWithAdAlt, which advances the same ad counter as
                        // launchWithAd.
                        launchWithAdAlt(intent, AppPreferences.getEarthMapBtnInterstitial(MainActivity.this));

                    } else {
                        showGpsDisabledDialog();
                    }
                } else {
                    checkPermissionsAndPrompt();
                }
            }
        });
        binding.includedBinding.nearbyPlacesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean hasPermission = hasLocationPermission();
                if (hasPermission) {
                    if (isGpsEnabled()) {
                        Intent intent = new Intent(MainActivity.this, ActivityNearbyPlaces.class).putExtra("mLat", latitude).putExtra("mLng", longitude);
                        launchWithAd(intent, AppPreferences.getNearbyPlacesBtnInterstitial(MainActivity.this));
                    } else {
                        showGpsDisabledDialog();
                    }
                } else {
                    checkPermissionsAndPrompt();
                }
            }
        });
        binding.includedBinding.voiceSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean hasPermission = hasLocationPermission();
                if (hasPermission) {
                    if (isGpsEnabled()) {
                        Intent intent = new Intent(MainActivity.this, VoiceMapSearchActivity.class);
                        launchWithAd(intent, AppPreferences.getVoiceSearchBtnInterstitial(MainActivity.this));

                    } else {
                        showGpsDisabledDialog();
                    }
                } else {
                    checkPermissionsAndPrompt();
                }
            }
        });
        binding.includedBinding.worldClockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, WorldClock.class);
                launchWithAd(intent, AppPreferences.getWorldClockBtnInterstitial(MainActivity.this));
            }
        });
        binding.includedBinding.currencyConverterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, CurrencyConvertingActivity.class);
                launchWithAd(intent, AppPreferences.getCurrencyConvertorBtnInterstitial(MainActivity.this));

            }
        });
        binding.includedBinding.worldTourButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, WorldTourActivity.class);
                launchWithAd(intent, AppPreferences.getWorldTourBtnInterstitial(MainActivity.this));
            }
        });
        binding.includedBinding.areaMeasurementButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean hasPermission = hasLocationPermission();
                if (hasPermission) {
                    if (isGpsEnabled()) {
                        Intent intent = new Intent(MainActivity.this, Map.class).putExtra("mLat", latitude).putExtra("mLng", longitude);
                        launchWithAd(intent, AppPreferences.getAreaMeasurementBtnInterstitial(MainActivity.this));
                    } else {
                        showGpsDisabledDialog();
                    }
                } else {
                    checkPermissionsAndPrompt();
                }
            }
        });
        // Live cam bypasses the launch counter and always goes through onLiveCamClick. DorbeTix
        // first runs the Dexter permission request, whose listener does the launch.
        binding.includedBinding.liveCamButton.setOnClickListener(v -> onLiveCamClick(v));
        binding.includedBinding.dorbeTixButton.setOnClickListener(v -> requestCameraPermissions(v));

    }


    /**
     * True when the system would show a rationale, that is, after an earlier denial where the user
     * did not choose not to be asked again.
     */
    private boolean shouldShowRationale(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
    }

    /**
     * Coordinates of exactly 0.0/0.0 count as no fix yet. In that case it shows the progress
     * dialog, requests a location and shares once one arrives; any other value shares right away.
     * Example: an intent with mLat=0.0 and mLng=0.0 and no fix yet from fetchLocation takes the
     * waiting branch.
     */
    private void requestLocationThenShare() {
        if (latitude == 0.0 && longitude == 0.0) {
            waitingForLocation = true;
            progressDialog.show();
            LocationHelper.LocationCallback locationCallback = new LocationHelper.LocationCallback() {
                @Override
                public void onLocation(Location location) {
                    // Without a fix (null) the wait ends and nothing is shared.
                    if (location == null) { progressDialog.dismiss(); return; }
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    // The dialog is cancelable, so the user may already have closed it.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // If user clicked share while waiting, proceed now
                    if (waitingForLocation) {
                        openShareLocation();
                        // The flag is cleared only here, after a share. Cancelling the progress
                        // dialog leaves it set, so a fix that arrives later still opens the share
                        // screen.
                        waitingForLocation = false;
                    }
                }
            };
            LocationHelper locationHelper = new LocationHelper();
            locationHelper.requestLocation(this, locationCallback);
        } else {
            openShareLocation();
        }
    }

    /**
     * Uses the LatitudeG/LongitudeG extra keys rather than the mLat/mLng keys the other screens
     * get.
     */
    private void openShareLocation() {
        Intent intent = new Intent(context, ShareLocationActivity.class);
        intent.putExtra("LatitudeG", latitude);
        intent.putExtra("LongitudeG", longitude);
        launchWithAd(intent, AppPreferences.getShareLocationBtnInterstitial(MainActivity.this));
    }

    private void onLiveCamClick(View view) {
        // There is no counter here: the interstitial is requested on every tap, gated only by its
        // preference flag, and LiveCamLaunchCallback starts the screen on dismissal.
        InterstitialAdManager.INSTANCE.showInterstitial(MainActivity.this, new LiveCamLaunchCallback(MainActivity.this), AppPreferences.getLiveCamInterstitialInterstitial(MainActivity.this));

    }

    /**
     * Shows an interstitial on every Nth launch, N being getMainInterstitialAdCounter. With N =
     * 3, taps 1 and 2 start the screen directly. Tap 3 resets the count to 0 and starts the screen
     * only after the ad is dismissed. N <= 0 skips the counter and always launches directly.
     */
    void launchWithAd(Intent intent, Boolean isEnabled) {
        // N is read from preferences on each call, so a changed value applies to the next tap.
        long adCounter = AppPreferences.getMainInterstitialAdCounter(MainActivity.this);
        if (adCounter <= 0) {
            Log.d("ADMOB_ADS_TAG", "main interstitial ad counter value is 0 or invalid");
            startActivity(intent);
            return;
        }

        // The count is shared with launchWithAdAlt, so taps through either method move toward the
        // same N. The comparison rereads N from preferences.
        interstitialCounter = interstitialCounter + 1;
        if (interstitialCounter.equals(AppPreferences.getMainInterstitialAdCounter(MainActivity.this))) {

            // The count is reset before the ad is requested, so the next tap starts a new cycle
            // whatever happens to this ad.
            interstitialCounter = 0L;

            InterstitialAdManager.INSTANCE.showInterstitial(MainActivity.this, new AdCallback2() {
                @Override
                public void onAdDismissed() {
                    super.onAdDismissed();
                    // The screen starts from the dismissal callback, so it opens after the ad
                    // closes rather than behind it.
                    startActivity(intent);
                }
            }, isEnabled);
        } else {
            startActivity(intent);
        }
    }

    /**
     * Does the same counting as launchWithAd on the same interstitialCounter. Callers are the
     * earth-map button and both DorbeTix permission listeners.
     */
    void launchWithAdAlt(Intent intent, Boolean isEnabled) {
        long adCounter = AppPreferences.getMainInterstitialAdCounter(MainActivity.this);
        if (adCounter <= 0) {
            Log.d("ADMOB_ADS_TAG", "main interstitial ad counter value is 0 or invalid");
            startActivity(intent);
            return;
        }

        interstitialCounter = interstitialCounter + 1;
        if (interstitialCounter.equals(AppPreferences.getMainInterstitialAdCounter(MainActivity.this))) {

            interstitialCounter = 0L;

            InterstitialAdManager.INSTANCE.showInterstitial(MainActivity.this, new AdCallback2() {
                @Override
                public void onAdDismissed() {
                    super.onAdDismissed();
                    startActivity(intent);
                }
            }, isEnabled);
        } else {
            startActivity(intent);
        }
    }

    /**
     * Called by the Dexter listeners when a permission is permanently denied; the positive button
     * opens this app's details page in system settings.
     */
    final void showPermissionSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("Goto Settings", (dialog, which) -> openAppSettings(dialog, which));
        builder.setNegativeButton("Cancel", (dialog, which) -> cancelDialog(dialog, which));
        builder.show();
    }

    private void openAppSettings(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The details-settings action needs a package: URI naming this app to open the right page.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // Request code 101 gets no handling beyond super.onActivityResult.
        startActivityForResult(intent, 101);
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Custom location prompt. Allow sends the user to app settings when a rationale is due;
     * otherwise it asks for both location permissions with code 102, which is answered in
     * onRequestPermissionsResult. Cancel only dismisses the dialog.
     */
    private void showPermissionDialog() {
        CustomDialogLayoutBinding dialogBinding = CustomDialogLayoutBinding.inflate(LayoutInflater.from(this));
        View view = dialogBinding.getRoot();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();

        dialogBinding.allowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                boolean shouldRationale = shouldShowRationale(Manifest.permission.ACCESS_FINE_LOCATION);
                // A due rationale means an earlier denial, so instead of asking again the user is
                // sent to the settings page with a toast.
                if (shouldRationale) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, 101);
                    Toast.makeText(getBaseContext(), "Go to Permissions to grant permissions", Toast.LENGTH_LONG).show();
                } else {
                    ActivityCompat.requestPermissions(MainActivity.this, locationPermissions, 102);
                }
            }
        });

        dialogBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Coarse comes first, so its result is grantResults[0] in onRequestPermissionsResult.
     */
    String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};


    /**
     * Both fine and coarse location are required; either one missing returns false.
     */
    public boolean hasAllPermissions() {
        boolean fineLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarseLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        return fineLocationPermission && coarseLocationPermission;
    }

    /**
     * Back never calls super. It requests the exit interstitial and opens the exit dialog from the
     * ad's dismissal callback, so leaving the app goes through showExitDialog.
     */
    @Override
    public void onBackPressed() {
        InterstitialAdManager.INSTANCE.showInterstitial(MainActivity.this, new AdCallback2() {
            @Override
            public void onAdDismissed() {
                super.onAdDismissed();
                showExitDialog();
            }
        }, AppPreferences.getInterstitialMainExitActive(this));
    }

    private void showExitDialog() {

        // Not cancelable, so back presses and outside taps cannot close it; the user must pick a
        // button once onFinish reveals them.
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.setContentView(LayoutRes.dialog_layout_exit);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        // The exit native ad goes into the dialog's own slot, with a separate ad unit and
        // preference flag.
        NativeAdLoader.INSTANCE.load(this, dialog.findViewById(ResourceIds.native_ad_frame_exit), dialog.findViewById(ResourceIds.native_ad_view_exit), getString(StringRes.native_exit_id), AppPreferences.getExitNativeAd(this));


        Button noBTn = dialog.findViewById(ResourceIds.btnNo);
        Button yesBtn = dialog.findViewById(ResourceIds.btnYes);
        TextView timerTv = dialog.findViewById(ResourceIds.timer_tv);

        // Four seconds with one-second ticks, and the label shows whole seconds rounded up. About
        // 3990 ms left gives 3 + 1 = 4 S, then 3, 2 and 1. onFinish hides the label and shows both
        // buttons.
        new CountDownTimer(4000, 1000) {

            public void onTick(long millisUntilFinished) {
                String timerText = String.valueOf((millisUntilFinished / 1000) + 1) + " S";
                timerTv.setText(timerText);
            }

            public void onFinish() {
                timerTv.setVisibility(View.GONE);
                noBTn.setVisibility(View.VISIBLE);
                yesBtn.setVisibility(View.VISIBLE);
            }
        }.start();

        // No only closes the dialog and keeps the app running.
        noBTn.setOnClickListener(v -> {
            dialog.dismiss();
        });

        yesBtn.setOnClickListener(v -> {
            dialog.dismiss();
            // finishAffinity ends the activities of this task that share its affinity, not just
            // this screen.
            finishAffinity();
            finish();
        });

        dialog.show();
    }

    /**
     * Only the GPS provider counts; network-based location being on does not pass this check.
     */
    private boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
