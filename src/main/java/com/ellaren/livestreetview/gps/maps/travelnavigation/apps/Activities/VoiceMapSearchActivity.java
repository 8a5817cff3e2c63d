/*
 * Lets the user enter an origin and a destination, by typing or by speech, and opens them as a
 * directions link in an external maps app. The map fragment reports readiness through onMapReady,
 * which either centres on coordinates passed in the launching intent or asks LocationHelper for a
 * fresh fix. The last known location is reverse-geocoded into the origin field. Each successful
 * hand-off stores both places in the route_history table, and loadRouteHistory feeds that table
 * back as autocomplete suggestions for both fields. Speech results return through onActivityResult
 * under request code 11, and the location settings screen under request code 200.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import ads.BannerAdManager;
import consent.ConsentHelper;
import consent.ConsentListener;
import app.databinding.ProfileLayoutBinding;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.OnMapReadyCallback;
import app.resources.LayoutRes;
import app.resources.ResourceIds;
import app.resources.StringRes;
import database.RouteDatabaseHelper;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.ConnectionUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class VoiceMapSearchActivity extends BaseActivity implements OnMapReadyCallback {
    ImageView backButton, normalMapButton, terrainMapButton, satelliteMapButton, hybridMapButton, voiceInputButton;
    List placeFields;
    SupportMapFragment mapFragment;
    String travelMode;
    Location currentLocation;
    Context context;
    boolean locationRequested, isSearching, destinationSet, isNavigating, waitingForLocation;
    Dialog noMapsDialog, mapTypeDialog, locationDialog;
    private ProfileLayoutBinding binding;
    private GoogleMap googleMap;
    Window routeDialogWindow, speechDialogWindow;
    FloatingActionButton mapTypeFab;
    private final String currentLocationLabel = "Your Location";
    private ImageView myLocationButton;
    private RouteDatabaseHelper routeDatabase;
    RecyclerView locationList, mapTypeList;
    AutoCompleteTextView destinationInput;
    TextView closeButton, openMapsButton, locationTitle, locationSubtitle, mapTypeTitle;
    FloatingActionButton locationFab;
    /**
     * Built in onCreate with a "Loading..." message. onMapReady replaces it with a "Getting
     * Location..." dialog when no coordinates were passed, and the location callback dismisses
     * whichever of the two is current.
     */
    ProgressDialog loadingDialog;
    PolylineOptions routeOptions;
    ArrayList routePoints;
    FirebaseAnalytics analytics;
    long bannerAdFlag;
    int searchMode;
    /**
     * Start coordinates read from the intent extras "mLat" and "mLng". Both stay 0 when the extras
     * are missing, and onMapReady reads that pair as "no coordinates given". Each fix delivered by
     * the location callback overwrites them.
     */
    double latitude, longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProfileLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MainActivity.prepareContext(this);
        context = this;
        waitingForLocation = false;
        destinationSet = false;
        isSearching = false;
        isNavigating = false;
        searchMode = 1;
        routeDatabase = new RouteDatabaseHelper(this);
        travelMode = "driving";
        setTitle("Route Finder");

        // The check avoids initializing the Places client a second time when it is already set up
        // in this process.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getResources().getString(StringRes.google_place_api_key));
        }

        // The map arrives later through onMapReady. The map type buttons and the camera centring
        // are wired there, not here.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(ResourceIds.voiceSearchMap);
        mapFragment.getMapAsync(this);
        // Needs the binding assigned above, because it reads both text fields and fills their
        // suggestion lists from the database.
        initInputs();
        placeFields = Arrays.asList(Place.Field.NAME,Place.Field.ADDRESS,Place.Field.LAT_LNG);


        if (googleMap != null){
            fetchCurrentLocation();
        }

        normalMapButton = binding.normalMapButton;
        hybridMapButton = binding.hybridMapButton;
        satelliteMapButton = binding.satelliteMapButton;
        terrainMapButton = binding.terrainMapButton;
        voiceInputButton = binding.voiceInputButton;


        backButton = binding.backButton;
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        locationDialog = new Dialog(this);
        locationDialog.setContentView(LayoutRes.route_search_bars_layout);
        locationList = locationDialog.findViewById(ResourceIds.locations_recycle_view);
        locationTitle = locationDialog.findViewById(ResourceIds.location_title);
        locationSubtitle = locationDialog.findViewById(ResourceIds.location_subtitle);
        locationFab = locationDialog.findViewById(ResourceIds.location_fab);
        routeDialogWindow = locationDialog.getWindow();

        mapTypeDialog = new Dialog(this);
        mapTypeDialog.setContentView(LayoutRes.layout_search_location_item);
        mapTypeList = mapTypeDialog.findViewById(ResourceIds.map_view_type_list);
        mapTypeFab = mapTypeDialog.findViewById(ResourceIds.map_view_fab);
        mapTypeTitle = mapTypeDialog.findViewById(ResourceIds.map_view_title);
        speechDialogWindow = mapTypeDialog.getWindow();

        // Logs one analytics event each time this screen is created, with the screen name in the
        // event bundle.
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle1 = new Bundle();
        bundle1.putString("My_Activity", "Route_Activity");
        analytics.logEvent("route_activity_event", bundle1);

        locationRequested = false;

        voiceInputButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    // Requests free-form speech in the device's default language. The recognised
                    // text comes back to onActivityResult under request code 11 and replaces the
                    // destination text.
                    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());

                    // resolveActivity returns null when no installed app handles speech
                    // recognition, so a message is shown instead of launching. The catch covers
                    // any other failure to start it.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(intent, 11);
                    } else {
                        ConnectionUtils.showMessage(VoiceMapSearchActivity.this,"Your Device Don't Support Speech Input");
                    }

                } catch (Exception e) {
                    Toast.makeText(context,"Your Device Don't Support Speech Input", Toast.LENGTH_SHORT).show();
                }
            }
        });

        loadingDialog = new ProgressDialog(this);
        SpannableString ss1=  new SpannableString("Loading...");
        // A RelativeSizeSpan of 1.5f over the whole string draws the message at one and a half
        // times the normal text size.
        ss1.setSpan(new RelativeSizeSpan(1.5f), 0,ss1.length(), 0);
        loadingDialog.setMessage(ss1);
        // Not cancelable, so the dialog stays up until code dismisses it.
        loadingDialog.setCancelable(false);

        routeOptions = new PolylineOptions();
        routePoints = new ArrayList();
        bannerAdFlag = new AppPreferences(context).getBannerAdFlag();
        loadBannerAd();

        setupLocationButton();

        //getting data variables from last intent
        readIntentExtras();

        // Tapping it re-reads the last known location and writes its address into the origin
        // field. It does not move the camera.
        myLocationButton = findViewById(ResourceIds.myLocationButton);
        myLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchCurrentLocation();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog is rebuilt on every resume unless it is on screen, so openDirections always
        // has one to show when no app can open the directions.
        if (noMapsDialog == null || !noMapsDialog.isShowing()) {
            setupNoMapsDialog(this);
        }
    }

    /**
     * Builds the dialog offering to install Google Maps when directions cannot be opened
     */
    private void setupNoMapsDialog(Context context) {
        // Each call creates a fresh dialog and fresh button references. The listeners read the
        // noMapsDialog field, so they act on whichever dialog is current.
        noMapsDialog = new Dialog(context);
        Window window = noMapsDialog.getWindow();
        noMapsDialog.setContentView(LayoutRes.dialog_no_maps);
        openMapsButton = noMapsDialog.findViewById(ResourceIds.install_maps_button);
        closeButton = noMapsDialog.findViewById(ResourceIds.close_button);
        // The window layout is set after setContentView, so the dialog spans the screen width and
        // wraps its content height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        openMapsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noMapsDialog != null && noMapsDialog.isShowing()) {
                    noMapsDialog.dismiss();
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The market scheme is handled by the device's app store. If no app can open it,
                // ActivityNotFoundException is swallowed and the dialog simply stays closed.
                intent.setData(Uri.parse("market://details?id=com.google.android.apps.maps"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app can open the store page
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing also finishes the activity, which returns the user to the previous
                // screen. Nothing happens if the dialog is not showing.
                if (noMapsDialog != null && noMapsDialog.isShowing()) {
                    noMapsDialog.dismiss();
                    finish();
                }
            }
        });
    }

    private void setupLocationButton() {
        // The search button and the keyboard search, done and Enter actions all end in
        // startRouteSearch.
        binding.searchButton.setOnClickListener(v -> startRouteSearch());
    }

    /**
     * Read extra data from last intent
     */
    private void readIntentExtras() {
        try {
            // getDoubleExtra returns the default 0 for an absent key, which leaves the pair at
            // 0,0.
            latitude = getIntent().getDoubleExtra("mLat", 0);
            longitude = getIntent().getDoubleExtra("mLng", 0);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Both fields must be non-empty before searching. Directions start from the origin text.
     */
    void startRouteSearch() {
        // requireNonNull throws if the field has no Editable, while an empty string only triggers
        // the toast. Origin is checked before destination, so with both fields empty only "Enter
        // Origin" is shown.
        String origin = Objects.requireNonNull(binding.originInput.getText()).toString();
        if (origin.isEmpty()) {
            Toast.makeText(context, "Enter Origin", Toast.LENGTH_SHORT).show();
            return;
        }

        String destination = Objects.requireNonNull(destinationInput.getText()).toString();
        if (destination.isEmpty()) {
            Toast.makeText(context, "Enter Destination", Toast.LENGTH_SHORT).show();
            return;
        }

        String cityDestination = destinationInput.getText().toString();
        binding.originInput.getText().toString();
        // Passes the raw texts; openDirections does the URL encoding.
        openDirections(origin, cityDestination);
    }

    /**
     * To open the GPS dialog to make the GPS as High Accuracy
     */
    private void showGpsDialog() {
        // Enable opens the system location settings under request code 200, and onActivityResult
        // checks the mode again on return. Cancel goes to MainActivity and closes this screen. The
        // dialog therefore repeats until the mode is high accuracy or the user leaves.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("GPS is not on high accuracy mode!").setPositiveButton("Enable"
                , (dialog, which) -> {
                    Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 200);
                }).setNegativeButton("Cancel", (dialog, which) -> {
            startActivity(new Intent(VoiceMapSearchActivity.this, MainActivity.class));
            finish();
        }).show();
    }

    /**
     * Returns -1 without writing when the text is already stored, so each text is kept once.
     * Otherwise it returns the row id from insert, which is -1 if the insert fails without
     * throwing. The database is closed on every path, and an SQLException is logged and rethrown.
     */
    private long saveRouteHistory(String destination) {
        SQLiteDatabase db = routeDatabase.getWritableDatabase();

        if (isDestinationSaved(db, destination)) {
            db.close();
            return -1L;
        }

        ContentValues values = new ContentValues();
        values.put("destination", destination);

        long newRowId = -1;
        try {
            newRowId = db.insert("route_history", null, values);
        } catch (SQLException e) {
            e.printStackTrace();
            throw e;
        } finally {
            db.close();
        }

        return newRowId;
    }

    /**
     * Counts rows whose destination equals the given text, passed as a bound selection argument.
     * The database is left open, because the caller closes it.
     */
    private boolean isDestinationSaved(SQLiteDatabase db, String destination) {
        String selection = "destination = ?";
        String[] selectionArgs = {destination};

        Cursor cursor = db.query(
                "route_history",
                null,
                selection,
                selectionArgs,
                null,
                null,
                null
        );

        boolean isSaved = cursor != null && cursor.getCount() > 0;

        if (cursor != null) {
            cursor.close();
        }

        return isSaved;
    }

    /**
     * Reads every stored place and builds one adapter shared by both inputs, so a saved origin is
     * also suggested as a destination and the other way round. Runs from initInputs and again
     * after each opened route, replacing the previous adapter.
     */
    private void loadRouteHistory() {
        SQLiteDatabase db = routeDatabase.getReadableDatabase();
        Cursor cursor = db.query(
                "route_history",
                new String[]{"_id", "destination"},
                null,
                null,
                null,
                null,
                null
        );

        List<String> destinationList = new ArrayList<>();

        if (cursor != null) {
            // moveToNext starts before the first row, so the loop visits each row once. On an
            // empty table it returns false at once, leaving an empty suggestion list.
            while (cursor.moveToNext()) {
                String destination = cursor.getString(cursor.getColumnIndexOrThrow("destination"));
                destinationList.add(destination);
                Log.d("initializeEdittexts",": "+destination);
            }
            cursor.close();
        }

        db.close();

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, destinationList);
        destinationInput.setAdapter(arrayAdapter);
        binding.originInput.setAdapter(arrayAdapter);
    }

    private void initInputs() {
        destinationInput = binding.destinationInput;

        loadRouteHistory();
        setupSearchInput(destinationInput);
        setupSearchInput(binding.originInput);
    }

    private void setupSearchInput(AutoCompleteTextView textView) {
        textView.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(v, actionId, event));
    }

    /**
     * IME actions can arrive with a null event, hence the null check before reading the key code.
     * Returning true consumes the action.
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            startRouteSearch();
            return true;
        }
        return false;
    }


    public void loadBannerAd() {
        // The banner is requested before consent is known. The consent result then only shows or
        // hides the container, and INVISIBLE keeps the container's space in the layout.
        BannerAdManager.INSTANCE.loadBanner(this, binding.adContainer, AppPreferences.getVoiceSearchScreenBanner(this));

        ConsentHelper.gatherConsent(this, new ConsentListener() {
            @Override
            public void onConsentResult(boolean canRequestAds) {
                if (canRequestAds) {
                    binding.adContainer.setVisibility(View.VISIBLE);
                } else {
                    binding.adContainer.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap map) {
        try {
            googleMap = map;
            // The my-location layer needs a location permission; the rest is set up either way.
            if (ContextCompat.checkSelfPermission(VoiceMapSearchActivity.this,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(VoiceMapSearchActivity.this,
                            Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                googleMap.setMyLocationEnabled(true);
            }

            if (latitude == 0 && longitude == 0){
                requestLocationUpdates();
                // Replaces the dialog built in onCreate, so the callback and onActivityResult now
                // dismiss or show this one.
                loadingDialog = new ProgressDialog(this);
                SpannableString ss1=  new SpannableString("Getting Location...");
                ss1.setSpan(new RelativeSizeSpan(1.5f), 0,ss1.length(), 0);
                loadingDialog.setMessage(ss1);
                loadingDialog.setCancelable(false);

                loadingDialog.show();
            }else {
                CameraPosition googlePlex = new CameraPosition.Builder()
                        .target(new LatLng(latitude, longitude))
                        .zoom(16f)
                        .build();
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(googlePlex));
                fetchCurrentLocation();
            }

            // Wired only here, after googleMap is set, because every handler calls googleMap
            // directly.
            setupMapTypeButtons();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Allow Location Permission From Settings", Toast.LENGTH_SHORT).show();
        }
    }

    private void setupMapTypeButtons() {
        normalMapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
        });

        terrainMapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            }
        });

        hybridMapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            }
        });

        satelliteMapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            }
        });
    }

    //Request location on current lat and long
    private void requestLocationUpdates(){
        // Each delivered fix is kept in currentLocation and in latitude and longitude, and it
        // recentres the map at zoom 16 once the map exists. A null fix only shows a toast. The
        // loading dialog is dismissed in a separate try block, so it still closes when the first
        // block fails.
        LocationHelper.LocationCallback locationCallback = new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(Location location) {
                try {
                    if (location == null){
                        Toast.makeText(context, "Location not received..!", Toast.LENGTH_SHORT).show();
                    }else {
                        currentLocation = location;
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();

                        if (googleMap != null){
                            CameraPosition googlePlex = new CameraPosition.Builder()
                                    .target(new LatLng(latitude, longitude))
                                    .zoom(16f)
                                    .build();
                            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(googlePlex));
                        }

                        if (waitingForLocation){
                            waitingForLocation = false;
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }

                try {
                    //close the loading dialog
                    if (loadingDialog != null && loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        };

        // Create a new LocationHelper instance
        LocationHelper locationRequestHelper = new LocationHelper();

        // Start the location request
        locationRequestHelper.requestLocation(this, locationCallback);
    }

    /**
     * Reads the system location_mode setting and returns 0 when the setting is absent.
     * onActivityResult compares the result with 3, the platform's LOCATION_MODE_HIGH_ACCURACY
     * value.
     */
    public int getLocationMode() {
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(getContentResolver(), "location_mode");
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return locationMode;
    }

    /**
     * History is saved only after startActivity returns. Any exception, such as no app handling
     * the VIEW intent, shows the install-maps dialog instead. The origin is stored like any
     * destination.
     */
    private void openDirections(String source, String destination) {
        try {
            // Uri.encode escapes spaces and reserved characters, so "Main St & 5th" becomes
            // "Main%20St%20%26%205th" and cannot split the saddr and daddr parameters.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?saddr=" + Uri.encode(source) + "&daddr=" + Uri.encode(destination)));
            startActivity(intent);
            saveRouteHistory(destination);
            saveRouteHistory(source);
            // Reloads the suggestions so the two places just saved appear right away.
            // saveRouteHistory closed the database it used, so this call opens it again.
            loadRouteHistory();
        } catch (Exception e) {
            noMapsDialog.show();
        }
    }

    /**
     * Handle the results from speech input and the location settings screen
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //for Voice to Text Results
        if (requestCode == 11) {
            if (resultCode == RESULT_OK && data != null) {
                // EXTRA_RESULTS holds the candidate transcriptions, most likely first. Only the
                // first is used, and it replaces whatever destination was typed.
                ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                destinationInput.setText(result.get(0));
            }else {
                Toast.makeText(context,"No Data Received",200).show();
            }
        }

        //for gps services
        if (requestCode == 200){
            // Back from the settings screen: with high accuracy on, it requests a fix and shows
            // the dialog that the callback dismisses. Otherwise it asks again.
            if (getLocationMode() == 3){
                requestLocationUpdates();
                loadingDialog.show();
            } else {
                //show gps alert again
                showGpsDialog();
            }
        }
    }

    /**
     * Fills the origin field with the address of the last known location. When neither fine nor
     * coarse location permission is granted, it only shows a toast and returns. The result arrives
     * asynchronously in updateAddressFromLocation, and a null last location changes nothing.
     */
    public void fetchCurrentLocation() {
        /**
         * Retrieves the last known location and updates the address accordingly.
         */

        FusedLocationProviderClient fusedLocationClient =
                LocationServices.getFusedLocationProviderClient(VoiceMapSearchActivity.this);

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            Toast.makeText(context, "Location permission not granted", Toast.LENGTH_SHORT).show();
            return;
        }
        fusedLocationClient.getLastLocation().addOnSuccessListener(this::updateAddressFromLocation);
    }

    /**
     * Reverse-geocodes with at most one result and writes that result's first address line into
     * the origin, overwriting anything the user typed. Geocoder failures are logged and leave the
     * field unchanged.
     */
    private void updateAddressFromLocation(Location location) {
        /**
         * Once the location is retrieved, we can use the Geocoder to obtain the address
         */

        if (location != null) {
            // These locals shadow the fields, so this lookup does not change the coordinates that
            // onMapReady and the location callback use.
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();

            // Use Geocoder to get the address
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            try {
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    // Get the full address or format it as needed
                    String currentAddress = address.getAddressLine(0);

                    Log.d("CurrentAddress", "Address: " + currentAddress);
                    binding.originInput.setText(currentAddress);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
