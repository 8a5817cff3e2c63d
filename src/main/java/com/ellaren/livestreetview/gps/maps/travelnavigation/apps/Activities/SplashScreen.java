/*
 * Runs the launch screen: it starts a billing connection, requests consent information, applies
 * the stored language, and after a fixed 3-second delay moves on to SplashScreenGetStart. The
 * consent request and the delay run independently: the consent callback sets consentObtained only
 * when the status reports REQUIRED, and the delayed runnable reads that flag. If the flag is set
 * and no purchase is recorded, consent info is requested again and the form is shown through
 * ConsentDismissListener, which opens the next screen on dismissal; otherwise, or on a consent
 * error, openActivity is called directly.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Criteria;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.databinding.FrameRootBinding;
import app.listeners.PurchaseListener;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.BillingManager;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.PurchaseStore;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class SplashScreen extends BaseActivity implements PurchaseListener {

    private final String tag = "SplashScreenTag";
    Criteria criteria;
    private FrameRootBinding binding;

    /**
     * AtomicBoolean because the consent callback writes it and the delayed runnable reads it; if
     * the update has not returned within the 3 seconds, the flag is still false and the consent
     * form is skipped.
     */
    AtomicBoolean consentObtained=new AtomicBoolean(false);




    Context context;


    /**
     * 3000 ms is the fixed splash length; the consent decision is made when the runnable fires,
     * not when it is posted.
     */
    private void launchAfterDelay(final Intent intent) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (consentObtained.get()) {
                    checkConsentThenOpen(intent);
                } else {
                    openActivity(intent);
                }
            }
        }, 3000);
    }

    private void requestConsentInfo() {
        ConsentRequestParameters request = new ConsentRequestParameters.Builder().build();
        final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(SplashScreen.this);
        consentInformation.requestConsentInfoUpdate(
                this,
                request,
                () -> markConsentObtained(consentInformation),
                error -> onConsentFailure(error));
    }

    private void initAdsSdk() {
        BillingManager billingManager = new BillingManager(SplashScreen.this);
        billingManager.setPurchaseListener(this);
        billingManager.startConnection();
    }

    @Override
    public void onPurchased() {
        Log.d(tag,"purchased: ads");
    }

    @Override
    public void onNotPurchased() {
        Log.d(tag,"purchased not: ads");
    }

    final void openActivity(Intent intent) {
        startActivity(intent);
        // Back from the next screens must not land here, where Back is ignored.
        finish();
    }

    private void hideSystemUi() {
        View decorView = getWindow().getDecorView();
        // FULLSCREEN hides the status bar, HIDE_NAVIGATION the navigation bar, and
        // IMMERSIVE_STICKY lets a swipe reveal them only briefly.
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * REQUIRED is the only status that later leads to the form; OBTAINED or NOT_REQUIRED leave the
     * flag false.
     */
    private void markConsentObtained(ConsentInformation consentInformation) {
        if(consentInformation.getConsentStatus()== ConsentInformation.ConsentStatus.REQUIRED){
            consentObtained.set(true);
        }
    }

    /**
     * A failed first request only logs, leaving consentObtained false, so the delayed runnable
     * opens the next screen directly.
     */
    private void onConsentFailure(FormError error) {
        Log.d(tag,"getConsentFormStatus: failure listener");
    }

    private void showConsentForm(ConsentInformation consentInformation, Intent intent) {
        Log.d(tag,"ConscentFormStatus: "+consentInformation.getConsentStatus());
        // ConsentDismissListener opens intent once the form callback fires, so this path does not
        // call openActivity itself.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(SplashScreen.this,new ConsentDismissListener(this,intent));
    }

    /**
     * Reached when the second consent update fails; the error is logged and navigation continues
     * anyway.
     */
    private void onConsentFormResult(Intent intent, FormError error) {
        Log.d(tag, String.format("%s: %s", error.getErrorCode(), error.getMessage()));
        openActivity(intent);
    }

    private void checkConsentThenOpen(Intent intent) {
        // A recorded purchase skips the consent flow entirely.
        if(PurchaseStore.INSTANCE.isPurchased(this)){
            openActivity(intent);
            return;
        }
        ConsentRequestParameters request = new ConsentRequestParameters.Builder().build();
        final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(SplashScreen.this);
        consentInformation.requestConsentInfoUpdate(
                this,
                request,
                () -> showConsentForm(consentInformation, intent),
                error -> onConsentFormResult(intent, error));
    }

    private void configureLocationCriteria() {
        criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setSpeedRequired(false);
        criteria.setCostAllowed(true);
        criteria.setHorizontalAccuracy(Criteria.ACCURACY_HIGH);
        criteria.setVerticalAccuracy(Criteria.ACCURACY_HIGH);
    }

    private void proceedToStart() {
        applyLocale();
        Intent intent = new Intent(SplashScreen.this, SplashScreenGetStart.class);
        launchAfterDelay(intent);
    }

    public void applyLocale() {
        String lang;
        lang = AppPreferences.getLanguagePreference(context);
        // The stored value is taken as a language code; setting the default and updating this
        // context's resource configuration makes later resource lookups here use it.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = FrameRootBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        context = this;
        // context is assigned above because applyLocale, reached through proceedToStart, reads it.
        initAdsSdk();
        requestConsentInfo();
        configureLocationCriteria();
        proceedToStart();
        hideSystemUi();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
