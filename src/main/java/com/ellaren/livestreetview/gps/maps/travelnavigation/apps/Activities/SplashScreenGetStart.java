/*
 * Runs the app's launch screen: it applies the saved language, shows a splash image, loads ads
 * once remote config arrives, starts a billing connection and finally reveals a start button. Two
 * timelines run side by side on the main thread. A 1 s poll reveals the button as soon as an
 * interstitial is held, or after about 12 s. A consent gate waits for both a 3 s delay and the
 * consent lookup, then either shows the consent form or starts a 12 s progress animation. Tapping
 * the button shows the interstitial, and closing it opens language selection and finishes this
 * activity.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AnalyticsLogger;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.BillingManager;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.PurchaseStore;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.RemoteConfigFetcher;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import ads.InterstitialAdManager;
import ads.NativeAdLoader;
import billing.PurchaseListener;
import app.databinding.ProgressAdBinding;
import res.AnimRes;
import app.resources.DrawableRes;
import app.resources.StringRes;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements PurchaseListener so the BillingManager built in initHelper can report purchase status
 * back; both callbacks here only log.
 */
public class SplashScreenGetStart extends BaseActivity implements PurchaseListener {

    private ProgressAdBinding binding;
    /**
     * Count of 1 s re-posts made by progressRunnable; startProgressTimer resets it to 0.
     */
    private int retryCount = 0;
    /**
     * Main-looper handler for the ad poll; showMainContent clears every message on it, and that is
     * what stops the poll.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable progressRunnable;
    private final String tag = "SplashScreenTag";
    private Boolean initialized = false;
    Criteria locationCriteria;
    /**
     * Set only by onConsentStatusLoaded and read once both the 3 s delay has passed and the
     * consent info has arrived or failed.
     */
    AtomicBoolean consentFormRequired = new AtomicBoolean(false);
    /**
     * Each flag is set once on the main thread; proceedIfReady acts only when both are true, so
     * whichever event arrives second triggers the next step.
     */
    private boolean consentInfoDone = false;
    private boolean delayElapsed = false;
    /**
     * Kept so showMainContent can detach progressListener; null until startProgressAnimation runs.
     */
    private ObjectAnimator progressAnimator;
    ValueAnimator.AnimatorUpdateListener progressListener;

    private void configureLocationCriteria() {
        locationCriteria = new Criteria();
        locationCriteria.setAccuracy(Criteria.ACCURACY_COARSE);
        locationCriteria.setPowerRequirement(Criteria.POWER_LOW);
        locationCriteria.setAltitudeRequired(false);
        locationCriteria.setBearingRequired(false);
        locationCriteria.setSpeedRequired(false);
        locationCriteria.setCostAllowed(true);
        locationCriteria.setHorizontalAccuracy(Criteria.ACCURACY_HIGH);
        locationCriteria.setVerticalAccuracy(Criteria.ACCURACY_HIGH);
    }

    private void startProgressTimer() {
        retryCount = 0;
        // Polls once a second, for at most 12 retries, until the interstitial ad is loaded
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                // Any non-null interstitial counts as ready; the first check runs at once because
                // the runnable is posted without delay.
                if (InterstitialAdManager.mInterstitialAd != null) {
                    showMainContent();
                } else if (retryCount < 12) {
                    retryCount++;
                    handler.postDelayed(this, 1000);
                } else {
                    showMainContent();
                }
            }
        };
        handler.post(progressRunnable);
    }

    /**
     * Reached from proceedIfReady, checkConsentAndProceed and onConsentFormFailed; the listener
     * changes the message text at 30, 60 and 90.
     */
    final void startProgressAnimation() {
        // One-element array so the lambda can record the last value acted on; several frames can
        // round to the same integer, and this keeps one message from being set again for each of
        // them.
        final int[] lastChecked = {-1};
        progressListener = animation -> onProgressUpdate(lastChecked, animation);

        // With a single target value, ObjectAnimator reads the bar's current progress through its
        // getter and uses it as the start value.
        progressAnimator = ObjectAnimator.ofInt(binding.progressBar, "progress", 100);
        progressAnimator.setDuration(12000);
        progressAnimator.addUpdateListener(progressListener);
        progressAnimator.start();
    }

    /**
     * Asynchronous lookup; whichever callback fires marks consentInfoDone and calls
     * proceedIfReady.
     */
    private void requestConsentInfo() {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(this, params, () -> onConsentStatusLoaded(consentInformation), error -> onConsentFailed(error));
    }

    /**
     * Reached only when the lookup reported consent as REQUIRED. Purchasers skip the form;
     * everyone else gets a fresh consent-info update, then loadAndShowConsentFormIfRequired with
     * ConsentDismissListener as its listener. An update error starts the progress animation
     * instead.
     */
    private void checkConsentAndProceed() {
        if (PurchaseStore.INSTANCE.isPurchased(this)) {
            startProgressAnimation();
        } else {
            ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
            ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
            consentInformation.requestConsentInfoUpdate(this, params, () -> {
                onConsentFormShown(consentInformation);
            }, error -> {
                onConsentFormFailed(error);
            });
        }
    }

    /**
     * Ends the wait by swapping the progress bar and its message for textView5, the start button
     * bound in bindStartButton, and textView3, then fading the button in.
     */
    private void showMainContent() {
        binding.progressBar.setVisibility(View.GONE);
        binding.textView4.setVisibility(View.GONE);
        binding.textView5.setVisibility(View.VISIBLE);
        binding.textView3.setVisibility(View.VISIBLE);
        Animation fadeInAnimation = AnimationUtils.loadAnimation(this, AnimRes.start_button_animation);
        binding.textView5.startAnimation(fadeInAnimation);
        // Clears the ad poll on this handler only; the 3 s step in scheduleNextStep is posted on
        // its own Handler and still fires.
        handler.removeCallbacksAndMessages(null);
        // Detaches the message updater; the animator itself keeps running on the now hidden bar.
        if (progressAnimator != null) progressAnimator.removeUpdateListener(progressListener);
    }

    private void onConsentStatusLoaded(ConsentInformation consentInformation) {
        // Only REQUIRED sets the flag; any other status leaves it false, so proceedIfReady goes
        // straight to the progress animation.
        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            consentFormRequired.set(true);
        }
        consentInfoDone = true;
        proceedIfReady();
    }

    /**
     * Failure only logs. consentFormRequired stays false, so proceedIfReady goes straight to the
     * progress animation.
     */
    private void onConsentFailed(FormError error) {
        Log.d(tag, "getConsentFormStatus: failure listener");
        consentInfoDone = true;
        proceedIfReady();
    }

    private void bindStartButton() {
        binding.textView5.setOnClickListener(this::onStartClicked);
    }

    private void hideSystemUi() {
        View decorView = getWindow().getDecorView();
        // Sticky immersive mode: swiping shows the hidden bars for a moment, and they hide again
        // without app code.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }

    private void onStartClicked(View v) {
        // The last argument is the splash interstitial value from AppPreferences; AdClosedCallback
        // sends onAdClosed back to openLanguageSelection.
        InterstitialAdManager.INSTANCE.showInterstitial(this, new AdClosedCallback(this), AppPreferences.getSplashInterstitial(this));
    }

    private void onConsentFormShown(ConsentInformation consentInformation) {
        Log.d(tag, "ConscentFormStatus: " + consentInformation.getConsentStatus());
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, new ConsentDismissListener(this));
    }

    private void onConsentFormFailed(FormError error) {
        Log.d(tag, String.format("%s: %s", error.getErrorCode(), error.getMessage()));
        startProgressAnimation();
    }

    /**
     * Example: the first frame at 30 sets the first message and records 30; a later frame also at
     * 30 is skipped, and values 31 to 59 change nothing until 60 arrives.
     */
    private void onProgressUpdate(int[] lastChecked, ValueAnimator animation) {
        int progressValue = (int) animation.getAnimatedValue();
        if (progressValue == 30 && progressValue != lastChecked[0]) {
            lastChecked[0] = progressValue;
            binding.textView4.setText(getString(StringRes.progress_message_first));
        }
        if (progressValue == 60 && progressValue != lastChecked[0]) {
            lastChecked[0] = progressValue;
            binding.textView4.setText(getString(StringRes.progress_message_second));
        }
        if (progressValue == 90 && progressValue != lastChecked[0]) {
            lastChecked[0] = progressValue;
            binding.textView4.setText(getString(StringRes.progress_message_third));
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onAdsPurchased() {
        Log.d(tag, "purchased: ads");
    }

    @Override
    public void onAdsNotPurchased() {
        Log.d(tag, "purchased not: ads");
    }

    void openLanguageSelection() {
        Intent intent = new Intent(this, SelectLanguageActivity.class);
        intent.putExtra("comingFrom", "splash");
        startActivity(intent);
        // Finishing removes the splash from the back stack, so going back from language selection
        // does not return here.
        finish();
        AnalyticsLogger.getInstance().logEvent(this, "SplashGetStartActivity", "splash_to_next");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void scheduleNextStep() {
        // After 3 seconds and once consent info is known, show the consent form if it is required,
        // otherwise start the progress bar
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                delayElapsed = true;
                proceedIfReady();
            }
        }, 3000L);
    }

    /**
     * Called by the delay runnable and by both consent callbacks; the guard returns until both
     * flags are set, so the next step runs when the later of the two events arrives.
     */
    private void proceedIfReady() {
        if (!delayElapsed || !consentInfoDone) return;
        if (consentFormRequired.get()) {
            checkConsentAndProceed();
        } else {
            startProgressAnimation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before any inflation, so strings and layouts loaded
        // afterwards use the saved language.
        applySavedLocale();
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ProgressAdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Glide.with(this).asDrawable().load(DrawableRes.splash_image).into(binding.imageView1);
        // Starts the ad poll at once, apart from the consent gate that is set up below.
        startProgressTimer();
        bindStartButton();
        hideSystemUi();
        AnalyticsLogger.getInstance().logEvent(this, "SplashGetStartActivity", "splash_launch");
        // INVISIBLE keeps the container's space in the layout while it is hidden.
        binding.adContainer1.setVisibility(View.INVISIBLE);

        RemoteConfigFetcher.fetchRemoteConfig(this, new OnCompleteListener() {
            @Override
            public void onComplete(Task task) {
                // On a failed fetch no ad is requested here, and the poll falls back after about
                // 12 s unless an interstitial is already held.
                if (task.isSuccessful()) {
                    // Both native slots use the same ad unit string; each gets its own
                    // AppPreferences value as its last argument.
                    NativeAdLoader.INSTANCE.loadNativeAd(SplashScreenGetStart.this, binding.adContainer1, binding.adTemplate1, getString(StringRes.splash_native_ad_unit), AppPreferences.getSplashScreenNativeAd(SplashScreenGetStart.this));
                    NativeAdLoader.INSTANCE.loadNativeAd(SplashScreenGetStart.this, binding.adContainer2, binding.adTemplate2, getString(StringRes.splash_native_ad_unit), AppPreferences.getSplashScreenSmallNativeActive(SplashScreenGetStart.this));
                    InterstitialAdManager.INSTANCE.loadInterstitial(SplashScreenGetStart.this, getString(StringRes.splash_interstitial_ad_unit), AppPreferences.getSplashInterstitial(SplashScreenGetStart.this));
                }
            }
        });

        initHelper();
        // Starts the async consent lookup. scheduleNextStep waits at least 3 s and for its result.
        requestConsentInfo();
        configureLocationCriteria();
        scheduleNextStep();

        // Non-purchasers see textView3 right away; showMainContent later makes it visible for
        // everyone.
        if (!com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.PurchaseStore.INSTANCE.isPurchased(this)) {
            binding.textView3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initHelper() {
        // The manager lives only in this local; purchase status comes back through the
        // PurchaseListener callbacks of this activity.
        com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.BillingManager billingManager = new BillingManager(this);
        billingManager.setPurchaseListener(this);
        billingManager.startConnection();
    }

    public void applySavedLocale() {
        String languageCode = AppPreferences.getLanguagePreference(this);
        // The Locale is built from the stored language code alone; Locale.setDefault changes the
        // process-wide default, not just this activity.
        Locale targetLocale = new Locale(languageCode);
        Locale.setDefault(targetLocale);

        Resources resources = getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(targetLocale);
        // Updates this activity's Resources so later getString calls resolve in the chosen
        // language.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
