/*
 * Lists the places stored in HistoryDatabase and opens PlacesActivity for a tapped place. The
 * screen also shows a banner ad and offers a one-time purchase that removes it. onResume reloads
 * the list each time the screen comes forward, so places saved elsewhere appear on return. The
 * purchase state is the boolean "purchased" in the private "billingPref" preferences:
 * onProductPurchased writes it, and onCreate and onCreateOptionsMenu read it to skip the banner
 * and hide the remove-ad menu item. The BillingProcessor is created in onCreate, gets activity
 * results first, and is released in onDestroy.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import modules.streetview.app.core.shared.common.base.adapters.PlacesAdapter;
import modules.streetview.app.core.shared.common.base.listeners.PlaceClickListener;
import modules.streetview.app.core.shared.common.base.models.PlaceRecord;

public class SavedPlacesActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler, PlaceClickListener {
    /**
     * Replaced by a new instance on every loadPlaces call, so each reload reads through a fresh
     * handle.
     */
    HistoryDatabase placesDatabase;
    List<PlaceRecord> savedPlaces;
    PlacesAdapter placesAdapter;
    TextView noRecordsText;
    AdView adView;
    Context context;
    BillingProcessor billingProcessor;
    FloatingActionButton addFavButton;

    /**
     * Wires the floating add button; runs once from onCreate, after addFavButton has been looked
     * up.
     */
    private void setupAddButton () {
        addFavButton.setOnClickListener(new AddFavClickListener(this));
    }

    /**
     * Rebuilds the whole list: it reads all saved places, toggles the empty message, and installs
     * a new adapter rather than updating the old one. An empty result shows noRecordsText; any
     * non-empty result, even a single record, hides it.
     */
    private void loadPlaces () {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        placesDatabase = new HistoryDatabase(this);
        savedPlaces = placesDatabase.getSavedPlaces();
        if(savedPlaces.size()>0){
            noRecordsText.setVisibility(View.GONE );
        }else {
            noRecordsText.setVisibility(View.VISIBLE);
        }
        RecyclerView rv = findViewById(R.id.rvPlaces);
        // Fixed size tells the RecyclerView that adapter changes never alter its own dimensions,
        // so it can skip re-measuring itself.
        rv.setHasFixedSize(true);
        rv.setLayoutManager(layoutManager);
        // The activity is passed as the PlaceClickListener, so row taps arrive in onPlaceSelected.
        placesAdapter = new PlacesAdapter(savedPlaces,this);
        rv.setAdapter(placesAdapter);
    }

    private void openPrivacyPolicy () {
        Uri uri = Uri.parse("http://developer.example/privacy.html");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    FirebaseAnalytics analytics;

    @Override
    public void onBillingError(int errorCode, Throwable th) {

    }

    /**
     * The billing library calls this after a successful purchase. apply updates the in-memory
     * preferences at once and writes to disk in the background, so screens in this process read
     * the new flag immediately.
     */
    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        SharedPreferences preferences = getSharedPreferences("billingPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("purchased", true);
        editor.apply();
        adView.setVisibility(View.GONE);

        Toast.makeText(context, "Done", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a() {

    }

    @Override
    public void b() {

    }

    /**
     * A true return means the billing library consumed the result; only other requests reach the
     * default handling.
     */
    @Override
    protected void onActivityResult(int req_code, int result_code, Intent data) {
        // Purchase results are handled by the billing processor first
        if (!billingProcessor.handleActivityResult(req_code, result_code, data)) {
            super.onActivityResult(req_code, result_code, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_places);
        setTitle("Saved Places");
        context = this;
        // Created before the menu exists, because the remove-ad item and onActivityResult both use
        // it.
        billingProcessor = new BillingProcessor(this, getString(R.string.lisence_key), this);
        billingProcessor.initialize();

        adView = findViewById(R.id.adView);

        final AdRequest.Builder adBuilder = new AdRequest.Builder().setRequestAgent("android_studio:ad_template");
        final AdRequest adRequest = adBuilder.build();

        noRecordsText=findViewById(R.id.tvnorecord) ;
        addFavButton = findViewById(R.id.addFav);
        // With a recorded purchase the banner is hidden and no ad is ever requested; otherwise the
        // request built above is loaded.
        SharedPreferences billingPreferences = getSharedPreferences("billingPref", MODE_PRIVATE);
        boolean billingDone = billingPreferences.getBoolean("purchased", false);
        if (billingDone) {
            adView.setVisibility(View.GONE);
        } else {
            adView.loadAd(adRequest);
        }

        analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("My_Activity", "gettingSavedPlaces_Activity");
        analytics.logEvent("gettingSavedplaces_activity_event", bundle);
        setupAddButton();
    }


    /**
     * RestrictedApi is suppressed for the MenuBuilder cast. Once the purchase flag is set, the
     * remove-ad entry is hidden from the inflated menu.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Show icons in the overflow menu
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }

        SharedPreferences billingPref = getSharedPreferences("billingPref", MODE_PRIVATE);
        boolean billingDone = billingPref.getBoolean("purchased", false);
        if (billingDone) {
            MenuItem item = menu.findItem(R.id.action_remove_ad);
            item.setVisible(false);
        }


        return true;
    }

    /**
     * Frees the billing processor's service connection when the screen goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (billingProcessor != null) {
            billingProcessor.release();
        }

    }

    /**
     * Handled items fall through to the superclass call, so the return value is whatever AppCompat
     * reports for the item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_remove_ad:
                // Without a network the purchase flow is not started and the tap has no visible
                // effect.
                if (AppUtils.isNetworkAvailable(this)) {
                    billingProcessor.purchase(this, getString(R.string.pro_id));
                }
                break;
            case R.id.action_rate:
                // Opens the store page for this app's own package name.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                break;
            case R.id.action_share:
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_SUBJECT, "Live Satellite View GPS Map");
                share.putExtra(Intent.EXTRA_TEXT, "Hi, " + "\n" +
                        "I am using this application for Maps," + "\n" + "You can download this application from the link given below:" + "\n" + " https://play.google.com/store/apps/details?id=" + getPackageName());
                share.setType("text/plain");
                startActivity(share);
                break;
            case R.id.action_privacy:
                openPrivacyPolicy();
                break;
            case R.id.action_references:
                startActivity(new Intent(this, ReferencesActivity.class));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loading here rather than in onCreate refreshes the list every time the activity returns to
     * the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadPlaces();
    }

    /**
     * Forwards the tapped record's fields unchanged as string extras; rvIntent is always true when
     * PlacesActivity is opened from this list.
     */
    @Override
    public void onPlaceSelected(String name, String lat, String lng, String address, String date, String type) {
        Intent intent = new Intent(SavedPlacesActivity.this, PlacesActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("address", address);
        intent.putExtra("date", date);
        intent.putExtra("markerType", type);
        intent.putExtra("rvIntent", true);
        startActivity(intent);

    }
}
