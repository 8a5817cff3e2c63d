/*
 * Lets the user enter an origin and a destination, with dropdown suggestions drawn from a local
 * route_history table, and hands the pair to Google Maps as a directions link. A map fragment
 * shows the user's position. Once the map is ready, onMapReady either centres on coordinates
 * passed in the launching intent or, when both are 0, asks LocationHelper for a fix behind a
 * progress dialog. Each successful launch stores both texts in the history table and rebuilds the
 * shared suggestion adapter. The activity also wires map-type buttons, a banner whose visibility
 * follows consent changes, and result handling for the location-settings screen and speech
 * recognizer results.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import app.resources.LayoutRes;
import app.resources.ResourceIds;
import app.resources.StringRes;

import app.databinding.SearchBinding;

import consent.ConsentHelper;
import consent.ConsentListener;

import ads.BannerAdManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import database.RouteDatabaseHelper;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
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

/**
 * Registered as its own map callback in onCreate. mapController stays null until onMapReady, so
 * code that touches the map either checks it or is wired only from there.
 */
public class FindRouteActivity extends BaseActivity implements OnMapReadyCallback {
    boolean pendingLocation;
    boolean isSearching;
    boolean isVoiceActive;
    boolean isDialogShown;
    AutoCompleteTextView suggestionInput;
    RecyclerView searchRecycler;
    AutoCompleteTextView queryInput;
    ImageView backButton;
    Context context;
    ImageView iconTwo, iconThree, iconFour, iconFive;
    long bannerAdFlag;
    Window routeDialogWindow;
    Window searchDialogWindow;
    Dialog locationDialog, routeDialog, searchDialog;
    RecyclerView routeRecycler;
    TextView cancelButton, marketButton, routeTitle, routeSubtitle, searchTitle;
    int mapType;
    FloatingActionButton searchFab, routeFab;
    /**
     * Holds the default address string loaded in onCreate. It is written into the origin field
     * whenever the camera is recentred on the user.
     */
    private String currentAddress = "";
    /**
     * Current position, seeded from the "mLat"/"mLng" extras and overwritten by each location fix.
     * onMapReady reads the pair (0, 0) as "no position yet".
     */
    double latitude, longitude;
    Location lastLocation;
    boolean isGettingLocation;
    /**
     * Null until onMapReady runs. The recentre button checks for that, and the map-type buttons
     * are wired only after it is set.
     */
    private GoogleMap mapController;
    /**
     * Replaced in onMapReady by a "Getting Location..." dialog. The location callback dismisses
     * whichever instance the field holds when it fires.
     */
    ProgressDialog progressDialog;
    PolylineOptions polylineOptions;
    ArrayList routePoints;
    String travelMode;
    FirebaseAnalytics firebaseAnalytics;
    SupportMapFragment mapFragment;
    List placeFields;
    /**
     * The database is opened and closed around each history read or write rather than kept open.
     */
    private RouteDatabaseHelper databaseHelper;
    private SearchBinding binding;
    /**
     * Returns true when at least one route_history row has exactly this destination text. The
     * cursor is closed before returning, but the database is left open for the caller to close.
     */
    private boolean existsInHistory(SQLiteDatabase db, String destination) {
        Cursor cursor = db.query(
                "route_history",
                null,
                "destination = ?",
                new String[]{destination},
                null,
                null,
                null
        );
        boolean exists = cursor != null && cursor.getCount() > 0;
        if (cursor != null) {
            cursor.close();
        }
        return exists;
    }
    /**
     * Enable opens the system location settings with request code 200, and onActivityResult
     * rechecks the mode on return, so this dialog comes back until high-accuracy mode is on.
     * Cancel goes to MainActivity and finishes this screen.
     */
    private void showLocationDisabledDialog() {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(context);

        builder.setMessage(getString(StringRes.locationDisabledMessage));

        builder.setPositiveButton("Enable", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS
                );
                startActivityForResult(intent, 200);
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                startActivity(new Intent(FindRouteActivity.this,MainActivity.class));
                finish();
            }
        });

        builder.show();
    }
    /**
     * Rebuilt on every onResume unless it is already showing, and not shown here. It is shown only
     * when starting the maps intent fails.
     */
    private void showLocationDialog(Context context) {
        // Returning early keeps a visible dialog and its listeners in place; otherwise a fresh,
        // hidden dialog replaces the field.
        if (locationDialog != null && locationDialog.isShowing()) {
            return;
        }
        locationDialog = new Dialog(context);
        Window window = locationDialog.getWindow();
        locationDialog.setContentView(LayoutRes.locationDialog);
        marketButton = locationDialog.findViewById(ResourceIds.marketButton);
        cancelButton = locationDialog.findViewById(ResourceIds.cancelButton);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        marketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed first so it is not left behind when the store page opens; if nothing
                // can open the market URI, the tap just closes the dialog.
                if (locationDialog != null && locationDialog.isShowing()) {
                    locationDialog.dismiss();
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.google.android.apps.maps"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app can open the store page
                }

            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is showing whenever its button can be tapped, so in practice this
                // dismisses it and closes the activity.
                if (locationDialog != null && locationDialog.isShowing()) {
                    locationDialog.dismiss();
                    finish();
                }
            }
        });
    }

    private void setupSearchButton() {
        // Takes the same path as the keyboard's search, done and Enter actions.
        binding.actionButton.setOnClickListener(view -> searchRoute());
    }


    private void readIntentExtras() {
        try {
            // Missing extras read as 0, which onMapReady treats as no position, so it then
            // requests a live fix.
            latitude = getIntent().getDoubleExtra("mLat", 0);
            longitude = getIntent().getDoubleExtra("mLng", 0);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * The callback stores the fix and moves the camera only when the map is already ready. A null
     * location shows a toast; the progress dialog is dismissed either way.
     */
    private void requestCurrentLocation() {
        // The callback reads the latitude, longitude and progressDialog fields when it runs, not
        // when it is created.
        LocationHelper.LocationCallback callback = new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(Location location) {
                try {
                    if (location != null) {
                        lastLocation = location;
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();

                        // Without a ready map the fix is still stored, so onMapReady, seeing
                        // non-zero coordinates, or the recentre button can use it later.
                        if (mapController != null) {
                            CameraPosition cameraPosition = new CameraPosition.Builder()
                                    .target(new LatLng(latitude, longitude))
                                    .zoom(16.0f)
                                    .build();

                            mapController.moveCamera(
                                    CameraUpdateFactory.newCameraPosition(cameraPosition)
                            );

                            // The origin field gets the currentAddress text, not the fix's
                            // coordinates.
                            binding.suggestionInput.setText(currentAddress);
                        }

                        if (pendingLocation) {
                            pendingLocation = false;
                        }

                    } else {
                        Toast.makeText(
                                FindRouteActivity.this.context,
                                "Location not received..!",
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A separate try means a failure while updating the map still lets the dialog be
                // dismissed.
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        LocationHelper helper = new LocationHelper();
        helper.requestLocation(this, callback);
    }




    /**
     * Both texts are URL-encoded into the query string. History is saved only after
     * startActivity returns. If no app handles the view intent, or saving throws, the catch shows
     * the install-maps dialog instead. That dialog is created in onResume, so it exists before any
     * tap can reach this code.
     */
    private void openGoogleMaps(String source, String destination) {
        try {
            // For example, origin "New York" and destination "A&B" become
            // saddr=New%20York&daddr=A%26B, so spaces and ampersands cannot break the query.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=" + Uri.encode(source) + "&daddr=" + Uri.encode(destination)));
            startActivity(intent);
            // The destination is stored before the source. Each call skips text already in
            // history, so repeating the same search adds no rows.
            saveToHistory(destination);
            saveToHistory(source);
            // Rebuilds the dropdown so the new entries are suggested straight away.
            loadHistoryAdapters();
        } catch (Exception ignored) {
            locationDialog.show();
        }
    }
    private void setupInputs() {
        // These fields must be set before loadHistoryAdapters, which attaches adapters to them.
        queryInput=binding.queryInput;
        suggestionInput=binding.suggestionInput;


        loadHistoryAdapters();

        setEnterKeyListener(suggestionInput);
        setEnterKeyListener(queryInput);
    }
    private boolean onEditorAction(

            TextView v,
            int actionId,
            android.view.KeyEvent event) {

        // The event is null for soft-keyboard actions, so it is checked before the key code is
        // read. Returning true consumes the action so the default handling does not also run.
        if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH
                || actionId == android.view.inputmethod.EditorInfo.IME_ACTION_DONE
                || (event != null && event.getKeyCode() == android.view.KeyEvent.KEYCODE_ENTER)) {


            searchRoute();

            return true;
        }

        return false;
    }
    /**
     * Called only from onMapReady, after mapController is set and a location permission is
     * confirmed, so these clicks never see a null map. Without the permission the buttons stay
     * unwired.
     */
    private void setupMapTypeButtons() {
        // Map types: 1 normal, 2 satellite, 3 terrain, 4 hybrid
        iconTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mapController.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
        });
        iconFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mapController.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            }
        });
        iconThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mapController.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            }
        });
        iconFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mapController.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            }
        });
    }

    /**
     * Returns -1 without writing when the text already exists; otherwise returns the result of
     * insert. The database is closed on every path, and an SQLException is rethrown to the caller
     * after being logged.
     */
    private long saveToHistory(String destination) {
        SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();

        if (existsInHistory(writableDatabase, destination)) {
            writableDatabase.close();
            return -1;
        } else {
            ContentValues values = new ContentValues();
            values.put("destination", destination);
            try {
                return writableDatabase.insert(
                        "route_history",
                        null,
                        values
                );
            } catch (SQLException e) {
                e.printStackTrace();
                throw e;
            } finally {
                writableDatabase.close();
            }
        }
    }
    private void setEnterKeyListener(AutoCompleteTextView editText) {
        editText.setOnEditorActionListener((v, actionId, event) ->
                FindRouteActivity.this.onEditorAction(v, actionId, event)
        );
    }

    /**
     * Loads every stored destination, in query order, into one adapter shared by both inputs, so
     * origin and destination offer the same suggestions.
     */
    private void loadHistoryAdapters() {
        SQLiteDatabase readableDatabase = databaseHelper.getReadableDatabase();
        Cursor cursor = readableDatabase.query(
                "route_history",
                new String[]{"_id", "destination"},
                null,
                null,
                null,
                null,
                null
        );

        List<String> adapterData = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String destination = cursor.getString(cursor.getColumnIndexOrThrow("destination"));
                adapterData.add(destination);
                Log.d("initializeEdittexts", ": " + destination);
            }
            cursor.close();
        }

        readableDatabase.close();

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
                this.context,
                android.R.layout.simple_dropdown_item_1line,
                adapterData
        );

        suggestionInput.setAdapter(arrayAdapter);
        // With a threshold of 1, suggestions appear after the first typed character.
        suggestionInput.setThreshold(1);
        queryInput.setAdapter(arrayAdapter);
        queryInput.setThreshold(1);
    }


    /**
     * Returns the Settings.Secure LOCATION_MODE value, or 0 when the setting cannot be read.
     * onActivityResult compares it only with LOCATION_MODE_HIGH_ACCURACY.
     */
    public int getLocationMode() {

        int mode = 0;

        try {
            mode = Settings.Secure.getInt(
                    getContentResolver(),
                    Settings.Secure.LOCATION_MODE
            );
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        return mode;
    }
    public void setupBannerAndConsent() {

        BannerAdManager.INSTANCE.loadBanner(
                this,
                binding.containerFrame,
                AppPreferences.getRouteFinderScreenBanner(this)
        );

        ConsentHelper.addListener(this, new ConsentListener() {
            @Override
            public void onConsentChanged(boolean obt) {

                // When the listener reports obt as true, the banner container turns INVISIBLE,
                // which keeps its layout space; false makes it visible again.
                if (obt) {
                    binding.containerFrame.setVisibility(View.INVISIBLE);
                } else {
                    binding.containerFrame.setVisibility(View.VISIBLE);
                }

            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11 is handled as speech recognizer results. The first result goes into the
        // destination field, and a non-OK or data-less result shows the voice error toast.
        if (requestCode == 11) {
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<String> spokenText

                        = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                queryInput.setText(spokenText.get(0));
            } else {
                Toast.makeText(context, getString(StringRes.voiceError), 200).show();
            }
        }
        // Code 200 comes back from the location settings screen opened by
        // showLocationDisabledDialog. Any mode other than high accuracy reopens that dialog.
        if (requestCode == 200) {
            if (getLocationMode() == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {
                requestCurrentLocation();
                // Shows the dialog created in onCreate, or the one that replaced it in onMapReady.
                // The location callback dismisses it.
                progressDialog.show();
            } else {
                // Still disabled
                showLocationDisabledDialog();
            }
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The binding must exist before setupInputs, setupBannerAndConsent and the click wiring
        // below, which all read views from it.
        binding = SearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MainActivity.prepareContext(this);
        context = this;
        pendingLocation = false;
        isSearching = false;
        isVoiceActive = false;
        isDialogShown = false;
        mapType = 1;
        // Created before setupInputs, because its first history load needs the helper.
        databaseHelper = new RouteDatabaseHelper(this);
        travelMode = "driving";
        // Guarded so that repeated creation of this activity initializes the Places client only
        // once.
        if (!Places.isInitialized()) {
            Places.initialize(
                    getApplicationContext(),
                    getResources().getString(StringRes.placesApiKey)
            );
        }
        currentAddress = getString(StringRes.defaultAddress);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(ResourceIds.mapFragment);
        // onMapReady runs later through this callback; until then mapController is null.
        mapFragment.getMapAsync(this);
        setupInputs();
        placeFields = Arrays.asList(
                Place.Field.NAME,
                Place.Field.ADDRESS,
                Place.Field.LAT_LNG
        );
        iconTwo =binding.iconTwo;
        iconThree = binding.iconThree;
        iconFour = binding.iconFour;
        iconFive = binding.iconFive;
        backButton =binding.iconStart;
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
        routeDialog = new Dialog(this);
        routeDialog.setContentView(LayoutRes.routeDialog);
        routeRecycler = routeDialog.findViewById(ResourceIds.routeRecycler);
        routeTitle = routeDialog.findViewById(ResourceIds.routeTitle);
        routeSubtitle = routeDialog.findViewById(ResourceIds.routeSubtitle);
        routeFab = routeDialog.findViewById(ResourceIds.routeFab);
        routeDialogWindow = routeDialog.getWindow();
        searchDialog = new Dialog(this);
        searchDialog.setContentView(LayoutRes.searchDialog);
        searchRecycler = searchDialog.findViewById(ResourceIds.searchRecycler);
        searchFab = searchDialog.findViewById(ResourceIds.searchFab);
        searchTitle = searchDialog.findViewById(ResourceIds.searchTitle);
        searchDialogWindow = searchDialog.getWindow();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("My_Activity", "Route_Activity");
        firebaseAnalytics.logEvent("route_activity_event", bundle);
        isGettingLocation = false;
        // Created here so onActivityResult has a dialog to show even if onMapReady never replaced
        // it.
        progressDialog = new ProgressDialog(this);
        SpannableString progressMessage = new SpannableString("Loading...");
        progressMessage.setSpan(new RelativeSizeSpan(1.5f), 0, progressMessage.length(), 0);
        progressDialog.setMessage(progressMessage);
        progressDialog.setCancelable(false);
        polylineOptions = new PolylineOptions();
        routePoints = new ArrayList();
        bannerAdFlag = new AppPreferences(this.context).getBannerAdFlag();
        setupBannerAndConsent();
        setupSearchButton();
        readIntentExtras();
        binding.iconOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Recentres at zoom 17, one step closer than the zoom 16 used after a fix, and
                // refills the origin with currentAddress. Before the map is ready it only shows a
                // toast.
                if (mapController != null) {
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(new LatLng(latitude, longitude))
                            .zoom(17.0f)
                            .build();
                    mapController.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                    binding.suggestionInput.setText(currentAddress);
                } else {
                    Toast.makeText(context, "Map is loading", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        showLocationDialog(this);

    }
    /**
     * The origin is checked before the destination, so with both empty only "Enter Origin"
     * appears. Text is passed untrimmed, so spaces alone count as input.
     */
    void searchRoute(){
        if (suggestionInput.getText().toString().isEmpty()) {
            Toast.makeText(context, "Enter Origin", Toast.LENGTH_SHORT).show();
        } else {
            if (queryInput.getText().toString().isEmpty()) {
                Toast.makeText(context, "Enter Destination", Toast.LENGTH_SHORT).show();
            } else {
                openGoogleMaps(suggestionInput.getText().toString(), queryInput.getText().toString());
            }
        }
    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            this.mapController = googleMap;
            // 0 is PackageManager.PERMISSION_GRANTED, and either the fine or the coarse permission
            // is enough. Without either, the method returns without moving the camera or wiring
            // the map-type buttons.
            if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                // The built-in my-location button is hidden while the blue location layer stays
                // on. Recentring is left to the iconOne button wired in onCreate.
                this.mapController.getUiSettings().setMyLocationButtonEnabled(false);
                this.mapController.setMyLocationEnabled(true);
                // Both values being exactly 0.0 means there were no extras and no earlier fix, so
                // a live fix is requested. For example, a launch without "mLat"/"mLng" reads 0 for
                // both and takes this branch.
                if (this.latitude == 0.0d && this.longitude == 0.0d) {

                    requestCurrentLocation();

                    // The new dialog replaces the field after the request is made. Because the
                    // callback reads the field when it fires, a later fix dismisses this one.
                    progressDialog = new ProgressDialog(this);
                    SpannableString spannableString = new SpannableString("Getting Location...");
                    spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, spannableString.length(), 0);
                    progressDialog.setMessage(spannableString);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } else {
                    CameraPosition build = new CameraPosition.Builder().target(new LatLng(this.latitude, this.longitude)).zoom(16.0f).build();
                    this.mapController.moveCamera(CameraUpdateFactory.newCameraPosition(build));
                }
                setupMapTypeButtons();
                return;
            }
        } catch (Exception e) {
            // Any exception while configuring the map is logged and reported with the location
            // error toast. If it happened before setupMapTypeButtons, those buttons stay unwired.
            e.printStackTrace();
            Toast.makeText(this.context, getString(StringRes.locationError), Toast.LENGTH_SHORT).show();
        }
    }


}
