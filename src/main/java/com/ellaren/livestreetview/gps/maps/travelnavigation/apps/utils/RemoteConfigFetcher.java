/*
 * A single fetchAndActivate call drives everything. When its task succeeds, store copies each
 * listed parameter into AppPreferences, and only then is the caller's listener run, so the
 * listener already sees the new values. store hands each key to bool, number or text according to
 * the setter's value type, and each of these first asks fromServer where the active value came
 * from. The Boolean in a successful task is true when this call activated newly fetched values and
 * false when they were already active. Callers should check task.isSuccessful() before
 * getResult(), since the failed paths carry an exception instead.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.function.BiConsumer;

/**
 * Fetches the ad and onboarding switches from Firebase Remote Config and stores them in
 * AppPreferences under the same key names. Only values the server sends are stored; a key it
 * lacks keeps its stored value or its getter's default. The listener is always called: with the
 * fetch's task, or with a failed one when no FirebaseApp is set up (no google-services
 * configuration), in which case every setting keeps its default.
 */
public class RemoteConfigFetcher {

    /**
     * Log tag for the missing-FirebaseApp case, the only path here that logs.
     */
    private static final String TAG = "RemoteConfigFetcher";

    /**
     * The listener runs once per call: either right away when Firebase is not set up, or later
     * from the fetch's completion callback, which Tasks delivers on the main thread by default.
     */
    public static void fetchRemoteConfig(Activity activity, OnCompleteListener<Boolean> listener) {
        FirebaseRemoteConfig config;
        try {
            // getInstance reads the default FirebaseApp and throws IllegalStateException when none
            // was initialised; catching it lets start-up go on without Firebase.
            config = FirebaseRemoteConfig.getInstance();
        } catch (IllegalStateException e) {
            Log.d(TAG, "remote config unavailable: " + e.getMessage());
            // Tasks.forException gives an already-failed task, so callers take the same failure
            // branch as for a failed fetch.
            listener.onComplete(Tasks.forException(e));
            return;
        }
        // fetchAndActivate fetches and, on success, activates in one step, so the getters used by
        // store already return the new values when the callback runs.
        config.fetchAndActivate().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // A failed fetch skips store entirely, and AppPreferences keeps every value from
                // earlier runs, even those the server has changed since.
                store(config, activity);
            }
            // Runs after store so the listener reads the updated preferences; it also runs on
            // failure, with the failed task.
            listener.onComplete(task);
        });
    }

    /**
     * Each line pairs a Remote Config key, matched exactly and case-sensitively, with an
     * AppPreferences setter. The helper used must match the setter's value type, which the
     * BiConsumer parameter enforces at compile time. The lines are independent, so their order
     * does not matter and a key missing on the server skips only its own line.
     */
    private static void store(FirebaseRemoteConfig config, Context activity) {
        // If the server sends ALL_ADS_STATUS = false, setAllAdsStatus(activity, false) is called;
        // if the parameter is absent from the server's template, setAllAdsStatus is not called at
        // all.
        bool(config, activity, "ALL_ADS_STATUS", AppPreferences::setAllAdsStatus);
        bool(config, activity, "ALL_BANNER_ADS_STATUS", AppPreferences::setAllBannerAdsStatus);
        bool(config, activity, "ALL_INTERSTITIAL_ADS_STATUS", AppPreferences::setAllInterstitialAdsStatus);
        bool(config, activity, "ALL_NATIVE_ADS_STATUS", AppPreferences::setAllNativeAdsStatus);
        bool(config, activity, "APP_OPEN_AD", AppPreferences::setAppOpenAd);
        bool(config, activity, "AREA_MEASUREMENT_BTN_INTERSTITIAL", AppPreferences::setAreaMeasurementBtnInterstitial);
        bool(config, activity, "AREA_MEASUREMENT_SCREEN_BANNER", AppPreferences::setAreaMeasurementScreenBanner);
        bool(config, activity, "BANGLADESH_FAMOUS_PLACES_NATIVE_AD", AppPreferences::setBangladeshFamousPlacesNativeAd);
        bool(config, activity, "COMPASS_BTN_INTERSTITIAL", AppPreferences::setCompassBtnInterstitial);
        bool(config, activity, "COMPASS_SCREEN_BANNER", AppPreferences::setCompassScreenBanner);
        bool(config, activity, "COUNTRY_INFO_BTN_INTERSTITIAL", AppPreferences::setCountryInfoBtnInterstitial);
        bool(config, activity, "COUNTRY_INFO_ITEMS_INTERSTITIAL", AppPreferences::setCountryInfoItemsInterstitial);
        bool(config, activity, "COUNTRY_INFO_SCREEN_NATIVE", AppPreferences::setCountryInfoScreenNative);
        bool(config, activity, "COUNTRY_ON_MAP_SCREEN_BANNER", AppPreferences::setCountryOnMapScreenBanner);
        bool(config, activity, "CURRENCY_CONVERTER_SCREEN_BANNER", AppPreferences::setCurrencyConverterScreenBanner);
        // This key is spelled CONVERTOR while the one above is CONVERTER; each must match its
        // server parameter exactly.
        bool(config, activity, "CURRENCY_CONVERTOR_BTN_INTERSTITIAL", AppPreferences::setCurrencyConvertorBtnInterstitial);
        bool(config, activity, "CURRENCY_SEARCH_SCREEN_BANNER", AppPreferences::setCurrencySearchScreenBanner);
        bool(config, activity, "EARTH_MAP_BTN_INTERSTITIAL", AppPreferences::setEarthMapBtnInterstitial);
        bool(config, activity, "EARTH_MAP_SCREEN_BANNER", AppPreferences::setEarthMapScreenBanner);
        bool(config, activity, "EXIT_NATIVE_AD", AppPreferences::setExitNativeAd);
        bool(config, activity, "FAMOUS_AIRPORTS_SCREEN_BANNER", AppPreferences::setFamousAirportsScreenBanner);
        bool(config, activity, "FAMOUS_DESERTS_SCREEN_BANNER", AppPreferences::setFamousDesertsScreenBanner);
        bool(config, activity, "FAMOUS_RIVERS_SCREEN_BANNER", AppPreferences::setFamousRiversScreenBanner);
        bool(config, activity, "FAMOUS_SATELLITE_VIEWS_NATIVE_AD", AppPreferences::setFamousSatelliteViewsNativeAd);
        // The server key is spelled FAMOUS_SATELLITIE_VIEW_BANNER while the setter is
        // setFamousSatelliteViewBanner; changing the key string breaks the link to the server
        // parameter.
        bool(config, activity, "FAMOUS_SATELLITIE_VIEW_BANNER", AppPreferences::setFamousSatelliteViewBanner);
        bool(config, activity, "FAMOUS_STADIUMS_SCREEN_BANNER", AppPreferences::setFamousStadiumsScreenBanner);
        bool(config, activity, "INDIAN_FAMOUS_PLACES_NATIVE_AD", AppPreferences::setIndianFamousPlacesNativeAd);
        bool(config, activity, "INTERSTITIAL_MAIN_EXIT_ACTIVE", AppPreferences::setInterstitialMainExitActive);
        bool(config, activity, "INTERSTITIAL_ONBOARDING_ACTIVE", AppPreferences::setInterstitialOnboardingActive);
        bool(config, activity, "INTERSTITIAL_PERMISSION_ACTIVE", AppPreferences::setInterstitialPermissionActive);
        bool(config, activity, "INTERSTITIAL_PREMIUM_CANCEL_ACTIVE", AppPreferences::setInterstitialPremiumCancelActive);
        bool(config, activity, "IRAN_FAMOUS_PLACES_NATIVE_AD", AppPreferences::setIranFamousPlacesNativeAd);
        bool(config, activity, "ISD_CODED_SCREEN_NATIVE_AD", AppPreferences::setIsdCodedScreenNativeAd);
        bool(config, activity, "ISD_CODES_BTN_INTERSTITIAL", AppPreferences::setIsdCodesBtnInterstitial);
        bool(config, activity, "IS_ONBOARDING_WITH_SINGLE_SCREEN_ACTIVE", AppPreferences::setIsOnboardingWithSingleScreenActive);
        bool(config, activity, "LEVEL_SCREEN_BANNER", AppPreferences::setLevelScreenBanner);
        // The doubled INTERSTITIAL is part of this key's name and is matched as written.
        bool(config, activity, "LIVE_CAM_INTERSTITIAL_INTERSTITIAL", AppPreferences::setLiveCamInterstitialInterstitial);
        bool(config, activity, "LIVE_CAM_NATIVE_AD", AppPreferences::setLiveCamNativeAd);
        bool(config, activity, "MAIN_INTERSTITIAL", AppPreferences::setMainInterstitial);
        // This is the only number parameter. getLong parses the server string as a whole number,
        // so "3" stores 3, while "3.5" does not parse. That yields the in-app default or 0, and
        // the result is still stored because the source is remote.
        number(config, activity, "MAIN_INTERSTITIAL_AD_COUNTER", AppPreferences::setMainInterstitialAdCounter);
        bool(config, activity, "MAIN_NATIVE_AD", AppPreferences::setMainNativeAd);
        // getString returns the server text as it is, and nothing here checks that it is a valid
        // colour; text serves only the four BTN_COLOR keys.
        text(config, activity, "MAIN_NATIVE_AD_BTN_COLOR", AppPreferences::setMainNativeAdBtnColor);
        bool(config, activity, "MAIN_NATIVE_BOTTOM_AD", AppPreferences::setMainNativeBottomAd);
        bool(config, activity, "MAP_COMPASS_SCREEN_BANNER", AppPreferences::setMapCompassScreenBanner);
        bool(config, activity, "MY_LOCATION_BTN_INTERSTITIAL", AppPreferences::setMyLocationBtnInterstitial);
        bool(config, activity, "MY_LOCATION_SCREEN_BANNER", AppPreferences::setMyLocationScreenBanner);
        bool(config, activity, "NEARBY_PLACES_BTN_INTERSTITIAL", AppPreferences::setNearbyPlacesBtnInterstitial);
        bool(config, activity, "NEARBY_PLACES_SCREEN_NATIVE_AD", AppPreferences::setNearbyPlacesScreenNativeAd);
        bool(config, activity, "ONBOARDING_FIRST_NATIVE", AppPreferences::setOnboardingFirstNative);
        bool(config, activity, "ONBOARDING_FOURTH_NATIVE", AppPreferences::setOnboardingFourthNative);
        text(config, activity, "ONBOARDING_NATIVE_AD_BTN_COLOR", AppPreferences::setOnboardingNativeAdBtnColor);
        bool(config, activity, "ONBOARDING_SECOND_NATIVE", AppPreferences::setOnboardingSecondNative);
        bool(config, activity, "ONBOARDING_THIRD_NATIVE", AppPreferences::setOnboardingThirdNative);
        // The key ON_BOARDING_NATIVE_AD, with its extra underscore, feeds setOnboardingNativeAd;
        // keep the key string as the server names it.
        bool(config, activity, "ON_BOARDING_NATIVE_AD", AppPreferences::setOnboardingNativeAd);
        bool(config, activity, "PAKISTAN_FAMOUS_PLACES_NATIVE_AD", AppPreferences::setPakistanFamousPlacesNativeAd);
        text(config, activity, "PRIVACY_NATIVE_AD_BTN_COLOR", AppPreferences::setPrivacyNativeAdBtnColor);
        bool(config, activity, "PRIVACY_POLICY_NATIVE_AD", AppPreferences::setPrivacyPolicyNativeAd);
        bool(config, activity, "QR_CODE_BTN_INTERSTITIAL", AppPreferences::setQrCodeBtnInterstitial);
        bool(config, activity, "QR_CODE_SCREEN_BANNER", AppPreferences::setQrCodeScreenBanner);
        bool(config, activity, "RATE_US_BTN_INTERSTITIAL", AppPreferences::setRateUsBtnInterstitial);
        bool(config, activity, "ROUTE_FINDER_BTN_INTERSTITIAL", AppPreferences::setRouteFinderBtnInterstitial);
        bool(config, activity, "ROUTE_FINDER_SCREEN_BANNER", AppPreferences::setRouteFinderScreenBanner);
        bool(config, activity, "SELECT_LANGUAGE_NATIVE_AD", AppPreferences::setSelectLanguageNativeAd);
        bool(config, activity, "SEVEN_WONDERS_BANNER_AD", AppPreferences::setSevenWondersBannerAd);
        bool(config, activity, "SHARE_APP_BTN_INTERSTITIAL", AppPreferences::setShareAppBtnInterstitial);
        bool(config, activity, "SHARE_APP_SCREEN_BANNER", AppPreferences::setShareAppScreenBanner);
        bool(config, activity, "SHARE_LOCATION_BTN_INTERSTITIAL", AppPreferences::setShareLocationBtnInterstitial);
        bool(config, activity, "SHARE_LOCATION_SCREEN_BANNER", AppPreferences::setShareLocationScreenBanner);
        // The onboarding and language switches go through the same boolean path as the ad
        // switches, so a key missing on the server leaves the stored choice in place.
        bool(config, activity, "SHOULD_SHOW_LANGUAGE_SCREEN", AppPreferences::setShouldShowLanguageScreen);
        bool(config, activity, "SHOULD_SHOW_ONBOARDING_SCREEN", AppPreferences::setShouldShowOnboardingScreen);
        bool(config, activity, "SPEEDOMETER_BTN_INTERSTITIAL", AppPreferences::setSpeedometerBtnInterstitial);
        bool(config, activity, "SPEEDOMETER_SCREEN_BANNER", AppPreferences::setSpeedometerScreenBanner);
        bool(config, activity, "SPLASH_INTERSTITIAL", AppPreferences::setSplashInterstitial);
        text(config, activity, "SPLASH_NATIVE_AD_BTN_COLOR", AppPreferences::setSplashNativeAdBtnColor);
        bool(config, activity, "SPLASH_SCREEN_NATIVE_AD", AppPreferences::setSplashScreenNativeAd);
        bool(config, activity, "SPLASH_SCREEN_SMALL_NATIVE_ACTIVE", AppPreferences::setSplashScreenSmallNativeActive);
        bool(config, activity, "STD_CODES_BTN_INTERSTITIAL", AppPreferences::setStdCodesBtnInterstitial);
        bool(config, activity, "STD_CODES_SCREEN_BANNER", AppPreferences::setStdCodesScreenBanner);
        bool(config, activity, "STREET_VIEW_BTN_INTERSTITIAL", AppPreferences::setStreetViewBtnInterstitial);
        bool(config, activity, "STREET_VIEW_ITEMS_INTERSTITIAL", AppPreferences::setStreetViewItemsInterstitial);
        bool(config, activity, "STREET_VIEW_SCREEN_BANNER", AppPreferences::setStreetViewScreenBanner);
        bool(config, activity, "THAI_FAMOUS_PLACES_NATIVE_AD", AppPreferences::setThaiFamousPlacesNativeAd);
        bool(config, activity, "TRAFFIC_LOCATOR_BTN_INTERSTITIAL", AppPreferences::setTrafficLocatorBtnInterstitial);
        bool(config, activity, "TRAFFIC_LOCATOR_SCREEN_BANNER", AppPreferences::setTrafficLocatorScreenBanner);
        bool(config, activity, "USA_FAMOUS_PLACES_NATIVE_AD", AppPreferences::setUsaFamousPlacesNativeAd);
        bool(config, activity, "VOICE_SEARCH_BTN_INTERSTITIAL", AppPreferences::setVoiceSearchBtnInterstitial);
        bool(config, activity, "VOICE_SEARCH_SCREEN_BANNER", AppPreferences::setVoiceSearchScreenBanner);
        bool(config, activity, "WORLD_CLOCK_BTN_INTERSTITIAL", AppPreferences::setWorldClockBtnInterstitial);
        bool(config, activity, "WORLD_CLOCK_SCREEN_BANNER", AppPreferences::setWorldClockScreenBanner);
        bool(config, activity, "WORLD_TOUR_BTN_INTERSTITIAL", AppPreferences::setWorldTourBtnInterstitial);
        bool(config, activity, "WORLD_TOUR_ITEMS_INTERSTITIAL", AppPreferences::setWorldTourItemsInterstitial);
        bool(config, activity, "WORLD_TOUR_NATIVE_AD", AppPreferences::setWorldTourNativeAd);
        // The lowercase key native_settings is matched case-sensitively like the others, so
        // NATIVE_SETTINGS on the server would not be picked up.
        bool(config, activity, "native_settings", AppPreferences::setNativeSettings);
    }

    /**
     * VALUE_SOURCE_REMOTE means the activated configuration holds this key. In-app defaults
     * (VALUE_SOURCE_DEFAULT) and the static fallback (VALUE_SOURCE_STATIC) give false, so
     * setDefaults values never overwrite stored preferences. A key activated by an earlier fetch
     * still counts as remote.
     */
    private static boolean fromServer(FirebaseRemoteConfig config, String key) {
        return config.getValue(key).getSource() == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE;
    }

    /**
     * getBoolean reads strings such as true/false and 1/0. A server string it cannot read as a
     * boolean comes back as the in-app default or false, and it is stored anyway.
     */
    private static void bool(FirebaseRemoteConfig config, Context context, String key, BiConsumer<Context, Boolean> setter) {
        if (fromServer(config, key)) {
            setter.accept(context, config.getBoolean(key));
        }
    }

    /**
     * The same remote-only gate as bool, with the value read through getLong.
     */
    private static void number(FirebaseRemoteConfig config, Context context, String key, BiConsumer<Context, Long> setter) {
        if (fromServer(config, key)) {
            setter.accept(context, config.getLong(key));
        }
    }

    /**
     * getString never fails to parse, so any server text is stored unchanged.
     */
    private static void text(FirebaseRemoteConfig config, Context context, String key, BiConsumer<Context, String> setter) {
        if (fromServer(config, key)) {
            setter.accept(context, config.getString(key));
        }
    }
}
