/*
 * Shows a Street View panorama at coordinates passed in as string extras, behind a loading dialog
 * that cannot be cancelled. Unless the purchase flag is set, the screen also shows banner and
 * interstitial ads. onCreate parses "lat" and "lng", starts the billing processor, and asks the
 * panorama fragment for its panorama asynchronously; onStreetViewPanoramaReady then moves the
 * panorama to the parsed position. The "purchased" flag in the "billingPref" preferences decides
 * whether the interstitial is created and loaded and whether the banner appears. The "live"
 * activity key shows a minimize button, and resumed is true only while the screen is in the
 * foreground.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.StreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;

import modules.transitions.anim.effects.TransitionAnimator;

public class StreetViewActivity extends AppCompatActivity implements OnStreetViewPanoramaReadyCallback, BillingProcessor.IBillingHandler {

    /**
     * Holds the panorama, not a map; it stays null until onStreetViewPanoramaReady runs.
     */
    StreetViewPanorama googleMap;
    /**
     * Each stays 0.0 when its matching extra is absent.
     */
    double latitude, longitude;
    String latitudeText, longitudeText,activityKey;
    private InterstitialAd interstitialAd;
    /**
     * interstitialShown is set true for purchasers, false after the first load request for
     * everyone else, and true again when showInterstitialOrLoad finds no loaded ad.
     */
    boolean interstitialShown=false,resumed=false;
    AdView adView;
    BillingProcessor billingProcessor;
    Context context;
    ProgressDialog loadingDialog;
    ImageView minimizeButton;
    /**
     * Runs after onCreate has parsed latitude and longitude, so the position set below uses the
     * parsed values.
     */
    @Override
    public void onStreetViewPanoramaReady(StreetViewPanorama panorama) {

        this.googleMap = panorama;
        // 3000 is the search radius in meters: the panorama nearest the point within that distance
        // is shown.
        googleMap.setPosition(new LatLng(latitude, longitude), 3000);

        googleMap.a(new PanoramaChangeListener(this));


    }

    /**
     * Shows the interstitial only when one is already loaded; otherwise it starts a new load and
     * sets interstitialShown true. interstitialAd is created only when no purchase is recorded.
     */
    final void showInterstitialOrLoad() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitialAd();
            interstitialShown = true;
        }
    }

    /**
     * Requests a fresh interstitial, then attaches an InterstitialLoadListener that holds this
     * activity.
     */
    private void loadInterstitialAd() {
        final AdRequest.Builder adBuilder = new AdRequest.Builder().setRequestAgent("android_studio:ad_template");
        final AdRequest adRequest = adBuilder.build();

        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new InterstitialLoadListener(this));
    }

    /**
     * Persists the purchase flag so that ads are skipped on later starts of this screen and the
     * others, then hides the banner.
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
    public void onBillingError(int errorCode, Throwable th) {

    }

    @Override
    public void b() {

    }

    /**
     * Only results the billing library does not claim reach the default handling.
     */
    @Override
    protected void onActivityResult(int req_code, int result_code, Intent data) {
        // Purchase results are handled by the billing processor first
        if (billingProcessor.handleActivityResult(req_code, result_code, data)) {

        } else {
            super.onActivityResult(req_code, result_code, data);
        }
    }

    /**
     * TransitionAnimator.animate runs with this activity's context after finish has been
     * requested.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        TransitionAnimator.animate(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_street_view);
        context = this;
        minimizeButton=findViewById(R.id.ivMinimizeScreen);
        // Non-cancelable, so the back key cannot dismiss it.
        loadingDialog = new ProgressDialog(this);
        SpannableString spanStr=new SpannableString("Loading...");
        // The span covers all ten characters of "Loading..." and draws them at 1.5 times the
        // normal text size.
        spanStr.setSpan(new RelativeSizeSpan(1.5f), 0,spanStr.length(), 0);
        loadingDialog.setMessage(spanStr);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        adView = findViewById(R.id.adView);
        final AdRequest.Builder adBuilder = new AdRequest.Builder().setRequestAgent("android_studio:ad_template");
        final AdRequest adRequest = adBuilder.build();
        latitudeText = getIntent().getStringExtra("lat");
        longitudeText = getIntent().getStringExtra("lng");
        activityKey=getIntent().getStringExtra("activityKey");
        // Only the key "live" shows the minimize button, and a null key takes the other branch.
        // INVISIBLE keeps the button's space in the layout.
        if(activityKey!=null && activityKey.equals("live")){
            minimizeButton.setVisibility(View.VISIBLE);
        }else {
            minimizeButton.setVisibility(View.INVISIBLE);
        }
        // A present extra must parse as a double; a missing one leaves the coordinate at 0.0.
        if(latitudeText!=null){
            latitude = Double.parseDouble(latitudeText);
        }
        if(longitudeText!=null){
            longitude = Double.parseDouble(longitudeText);
        }
        billingProcessor = new BillingProcessor(this, getString(R.string.lisence_key), this);
        billingProcessor.initialize();

        // The panorama fragment is a platform fragment, so it is found through getFragmentManager.
        // The panorama callback is delivered to this activity on the main thread.
        StreetViewPanoramaFragment streetViewPanoramaFragment =
                (StreetViewPanoramaFragment) getFragmentManager()
                        .findFragmentById(R.id.streetviewpanorama);
        streetViewPanoramaFragment.getStreetViewPanoramaAsync(this);

        // Purchasers get no interstitial object and a hidden banner; everyone else gets an
        // interstitial loading at once plus the banner request.
        SharedPreferences billingPreferences = getSharedPreferences("billingPref", MODE_PRIVATE);
        boolean billingDone = billingPreferences.getBoolean("purchased", false);
        if (billingDone) {
            interstitialShown = true;
            adView.setVisibility(View.GONE);
        } else {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            loadInterstitialAd();
            interstitialShown = false;
            adView.loadAd(adRequest);
        }
        setupMinimizeButton();
    }
    private void setupMinimizeButton () {
        minimizeButton.setOnClickListener(new MinimizeClickListener(this));
    }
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_remove_ad:
                // The purchase flow starts only with a network connection; otherwise the tap has
                // no visible effect.
                if (AppUtils.isNetworkAvailable(this)) {
                    billingProcessor.purchase(this, getString(R.string.pro_id));
                }
                break;
            case R.id.action_rate:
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
    private void openPrivacyPolicy(){
        Uri uri = Uri.parse("http://developer.example/privacy.html");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Clears resumed as soon as the activity leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        resumed=false;
    }

    /**
     * Sets resumed while the activity is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        resumed=true;
    }
}
