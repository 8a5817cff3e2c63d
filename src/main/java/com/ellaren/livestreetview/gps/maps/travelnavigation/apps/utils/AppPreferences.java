/*
 * Keeps the app's settings in one private SharedPreferences file named "myPrefs". Most entries are
 * on/off flags keyed by screen and ad slot; the rest are a few strings, an int and some longs,
 * such as a language value, button colours, a product price, currency codes and an interstitial
 * counter. Most accessors are static, take a Context and go through getPrefs, which opens the file
 * once and caches the handle in a static field shared across the process. Static setters each open
 * a fresh editor, put one value and call apply, so the next read sees the value at once while the
 * disk write finishes in the background. A few instance methods instead read the cached field
 * directly or write through an editor made in the constructor, so they need an instance to have
 * been built first.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils;

import android.content.Context;
import android.content.SharedPreferences;
import app.resources.StringRes;

/**
 * The only per-instance state is an editor. The SharedPreferences handle and the file name are
 * static, so building an instance also replaces the process-wide handle that every static method
 * reads through getPrefs.
 */
public class AppPreferences {

    // Define a Shared Preferences object
    private static SharedPreferences prefs;
    // Define the Shared Preferences's editor
    private SharedPreferences.Editor editor;
    // Name of the Shared Preferences object
    private static String prefsName = "myPrefs";

    /**
     * An absent key yields the default passed to getBoolean, here true, so this slot counts as
     * enabled until a setter stores false. The key must have been written with putBoolean;
     * SharedPreferences throws ClassCastException if a typed getter meets a value of another type.
     */
    public static boolean getIsdCodedScreenNativeAd(Context context) {
        return getPrefs(context).getBoolean("ISD_CODED_SCREEN_NATIVE_AD", true);
    }

    /**
     * Same read pattern as above: only the key differs, and it must match the string in
     * setStreetViewScreenBanner character for character, since keys are case-sensitive.
     */
    public static boolean getStreetViewScreenBanner(Context context) {
        return getPrefs(context).getBoolean("STREET_VIEW_SCREEN_BANNER", true);
    }

    /**
     * The parameter is a boxed Boolean but putBoolean takes a primitive. A null argument therefore
     * throws NullPointerException while unboxing, before any value is written. This holds for
     * every setter here declared with Boolean or Long.
     */
    public static void setIsPrivacyPolicyAccepted(Context context, Boolean isPrivacyPolicyAccepted) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("isPrivacyPolicyAccepted", isPrivacyPolicyAccepted);
        editor.apply();
    }

    /**
     * Reads true until setUsaFamousPlacesNativeAd stores false; the two methods share the
     * USA_FAMOUS_PLACES_NATIVE_AD key.
     */
    public static boolean getUsaFamousPlacesNativeAd(Context context) {
        return getPrefs(context).getBoolean("USA_FAMOUS_PLACES_NATIVE_AD", true);
    }

    /**
     * A new editor per call means this put is committed on its own by apply, independent of any
     * other setter running at the same time.
     */
    public static void setStreetViewItemsInterstitial(Context context, boolean streetViewItemsInterstitial) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("STREET_VIEW_ITEMS_INTERSTITIAL", streetViewItemsInterstitial);
        editor.apply();
    }

    /**
     * Declared as Boolean but boxed from getBoolean's primitive result, so it is never null and
     * unboxing it at the call site cannot throw.
     */
    public static Boolean getIndianFamousPlacesNativeAd(Context context) {
        return getPrefs(context).getBoolean("INDIAN_FAMOUS_PLACES_NATIVE_AD", true);
    }

    public static boolean getThaiFamousPlacesNativeAd(Context context) {
        return getPrefs(context).getBoolean("THAI_FAMOUS_PLACES_NATIVE_AD", true);
    }

    public static void setIsdCodesBtnInterstitial(Context context, boolean isdCodesBtnInterstitial) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("ISD_CODES_BTN_INTERSTITIAL", isdCodesBtnInterstitial);
        editor.apply();
    }

    public static void setStreetViewScreenBanner(Context context, boolean streetViewScreenBanner) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("STREET_VIEW_SCREEN_BANNER", streetViewScreenBanner);
        editor.apply();
    }

    public static void setSelectLanguageNativeAd(Context context, Boolean selectLanguageNativeAd) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("SELECT_LANGUAGE_NATIVE_AD", selectLanguageNativeAd);
        editor.apply();
    }

    public static void setThaiFamousPlacesNativeAd(Context context, boolean thaiFamousPlacesNativeAd) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("THAI_FAMOUS_PLACES_NATIVE_AD", thaiFamousPlacesNativeAd);
        editor.apply();
    }

    /**
     * Defaults to true, so the exit interstitial slot reads as active on a fresh install or after
     * app data is cleared.
     */
    public static boolean getInterstitialMainExitActive(Context context) {
        return getPrefs(context).getBoolean("INTERSTITIAL_MAIN_EXIT_ACTIVE", true);
    }

    public static boolean getTrafficLocatorBtnInterstitial(Context context) {
        return getPrefs(context).getBoolean("TRAFFIC_LOCATOR_BTN_INTERSTITIAL", true);
    }

    /**
     * Stores the value exactly as given; getLanguagePreference reads it back from the same
     * LANGUAGE_PREFERENCE key. Passing null to putString removes the key, after which the getter
     * falls back to its default.
     */
    public static void setLanguagePreference(Context context, String languagePref) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString("LANGUAGE_PREFERENCE", languagePref);
        editor.apply();
    }

    /**
     * The INTERSTITIAL_*_ACTIVE keys are separate entries from the per-button *_BTN_INTERSTITIAL
     * keys, and this class does not combine them.
     */
    public static boolean getInterstitialOnboardingActive(Context context) {
        return getPrefs(context).getBoolean("INTERSTITIAL_ONBOARDING_ACTIVE", true);
    }

    public static boolean getTrafficLocatorScreenBanner(Context context) {
        return getPrefs(context).getBoolean("TRAFFIC_LOCATOR_SCREEN_BANNER", true);
    }

    public static void setLevelScreenBanner(Context context, Boolean levelScreenBanner) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("LEVEL_SCREEN_BANNER", levelScreenBanner);
        editor.apply();
    }

    public static void setTrafficLocatorBtnInterstitial(Context context, boolean trafficLocatorBtnInterstitial) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("TRAFFIC_LOCATOR_BTN_INTERSTITIAL", trafficLocatorBtnInterstitial);
        editor.apply();
    }

    public static boolean getInterstitialPermissionActive(Context context) {
        return getPrefs(context).getBoolean("INTERSTITIAL_PERMISSION_ACTIVE", true);
    }

    /**
     * The key is used exactly as spelled here, and getLiveCamInterstitialInterstitial reads that
     * same spelling.
     */
    public static void setLiveCamInterstitialInterstitial(Context context, Boolean liveCamInterstitialInterstitial) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("LIVE_CAM_INTERSTITIAL_INTERSTITIAL", liveCamInterstitialInterstitial);
        editor.apply();
    }

    public static void setUsaFamousPlacesNativeAd(Context context, boolean usaFamousPlacesNativeAd) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("USA_FAMOUS_PLACES_NATIVE_AD", usaFamousPlacesNativeAd);
        editor.apply();
    }

    /**
     * Stores under LIVE_CAM_NATIVE_AD, which getLiveCamNativeAd reads; the parameter name has no
     * effect on the key.
     */
    public static void setLiveCamNativeAd(Context context, Boolean liveCamNativeBannerAd) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("LIVE_CAM_NATIVE_AD", liveCamNativeBannerAd);
        editor.apply();
    }

    public static void setTrafficLocatorScreenBanner(Context context, boolean trafficLocatorScreenBanner) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("TRAFFIC_LOCATOR_SCREEN_BANNER", trafficLocatorScreenBanner);
        editor.apply();
    }

    public static boolean getVoiceSearchBtnInterstitial(Context context) {
        return getPrefs(context).getBoolean("VOICE_SEARCH_BTN_INTERSTITIAL", true);
    }

    /**
     * Reads true until setInterstitialPremiumCancelActive stores false.
     */
    public static boolean getInterstitialPremiumCancelActive(Context context) {
        return getPrefs(context).getBoolean("INTERSTITIAL_PREMIUM_CANCEL_ACTIVE", true);
    }

    public static void setVoiceSearchBtnInterstitial(Context context, boolean voiceSearchBtnInterstitial) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("VOICE_SEARCH_BTN_INTERSTITIAL", voiceSearchBtnInterstitial);
        editor.apply();
    }

    public static boolean getVoiceSearchScreenBanner(Context context) {
        return getPrefs(context).getBoolean("VOICE_SEARCH_SCREEN_BANNER", true);
    }

    /**
     * MAIN_INTERSTITIAL is a boolean key separate from the long MAIN_INTERSTITIAL_AD_COUNTER, so
     * writing one leaves the other untouched.
     */
    public static void setMainInterstitial(Context context, boolean mainInterstitial) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("MAIN_INTERSTITIAL", mainInterstitial);
        editor.apply();
    }

    public static boolean getIsdCodesBtnInterstitial(Context context) {
        return getPrefs(context).getBoolean("ISD_CODES_BTN_INTERSTITIAL", true);
    }

    public static Boolean getSelectLanguageNativeAd(Context context) {
        return getPrefs(context).getBoolean("SELECT_LANGUAGE_NATIVE_AD", true);
    }

    /**
     * Stored as a long, so it must be read with getLong. Example: after
     * setMainInterstitialAdCounter(ctx, 3L), getMainInterstitialAdCounter returns 3. Nothing here
     * increments the count; callers pass the full new value.
     */
    public static void setMainInterstitialAdCounter(Context context, Long mainInterstitialAdCounter) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putLong("MAIN_INTERSTITIAL_AD_COUNTER", mainInterstitialAdCounter);
        editor.apply();
    }

    public static boolean getWorldClockBtnInterstitial(Context context) {
        return getPrefs(context).getBoolean("WORLD_CLOCK_BTN_INTERSTITIAL", true);
    }

    /**
     * MAIN_NATIVE_AD and MAIN_NATIVE_BOTTOM_AD are independent keys, so turning one off leaves the
     * other as it was.
     */
    public static void setMainNativeAd(Context context, boolean mainNativeAd) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("MAIN_NATIVE_AD", mainNativeAd);
        editor.apply();
    }

    public static void setVoiceSearchScreenBanner(Context context, boolean voiceSearchScreenBanner) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("VOICE_SEARCH_SCREEN_BANNER", voiceSearchScreenBanner);
        editor.apply();
    }

    /**
     * Until setLanguagePreference has stored a value, this returns the default given here rather
     * than null.
     */
    public static String getLanguagePreference(Context context) {
        return getPrefs(context).getString("LANGUAGE_PREFERENCE", "");
    }

    public static boolean getWorldClockScreenBanner(Context context) {
        return getPrefs(context).getBoolean("WORLD_CLOCK_SCREEN_BANNER", true);
    }

    /**
     * The colour is stored as an unchecked string and comes back unchanged from
     * getMainNativeAdBtnColor once set.
     */
    public static void setMainNativeAdBtnColor(Context context, String mainNativeAdBtnColor) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString("MAIN_NATIVE_AD_BTN_COLOR", mainNativeAdBtnColor);
        editor.apply();
    }

    public static boolean getWorldTourBtnInterstitial(Context context) {
        return getPrefs(context).getBoolean("WORLD_TOUR_BTN_INTERSTITIAL", true);
    }

    public static boolean getLevelScreenBanner(Context context) {
        return getPrefs(context).getBoolean("LEVEL_SCREEN_BANNER", true);
    }

    public static void setMainNativeBottomAd(Context context, boolean mainNativeBottomAd) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("MAIN_NATIVE_BOTTOM_AD", mainNativeBottomAd);
        editor.apply();
    }

    public static void setWorldClockScreenBanner(Context context, boolean worldClockScreenBanner) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("WORLD_CLOCK_SCREEN_BANNER", worldClockScreenBanner);
        editor.apply();
    }

    public static boolean getWorldTourItemsInterstitial(Context context) {
        return getPrefs(context).getBoolean("WORLD_TOUR_ITEMS_INTERSTITIAL", true);
    }

    /**
     * A boxed Boolean parameter, so a null argument throws on unboxing.
     */
    public static void setMapCompassScreenBanner(Context context, Boolean mapCompassScreenBanner) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("MAP_COMPASS_SCREEN_BANNER", mapCompassScreenBanner);
        editor.apply();
    }

    public static void setMyLocationBtnInterstitial(Context context, boolean myLocationBtnInterstitial) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("MY_LOCATION_BTN_INTERSTITIAL", myLocationBtnInterstitial);
        editor.apply();
    }

    public static void setWorldClockBtnInterstitial(Context context, boolean worldClockBtnInterstitial) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("WORLD_CLOCK_BTN_INTERSTITIAL", worldClockBtnInterstitial);
        editor.apply();
    }

    /**
     * The getter reads the same LIVE_CAM_INTERSTITIAL_INTERSTITIAL key that
     * setLiveCamInterstitialInterstitial writes.
     */
    public static Boolean getLiveCamInterstitialInterstitial(Context context) {
        return getPrefs(context).getBoolean("LIVE_CAM_INTERSTITIAL_INTERSTITIAL", true);
    }

    public static boolean getWorldTourNativeAd(Context context) {
        return getPrefs(context).getBoolean("WORLD_TOUR_NATIVE_AD", true);
    }

    public static void setWorldTourBtnInterstitial(Context context, boolean worldTourBtnInterstitial) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("WORLD_TOUR_BTN_INTERSTITIAL", worldTourBtnInterstitial);
        editor.apply();
    }

    /**
     * Reads true until setFirstTimeAppOpen stores false, so a fresh install or cleared data
     * reports a first open. The key is mixed case and keys are case-sensitive, so renaming it
     * would leave previously stored values unreachable.
     */
    public static boolean getFirstTimeAppOpen(Context context) {
        return getPrefs(context).getBoolean("FirstTimeAppOpen", true);
    }

    public static Boolean getLiveCamNativeAd(Context context) {
        return getPrefs(context).getBoolean("LIVE_CAM_NATIVE_AD", true);
    }

    /**
     * The isIntro key is read as true until setIsIntro stores false. It is separate from
     * FirstTimeAppOpen and from the onboarding keys.
     */
    public static Boolean getIsIntro(Context context) {
        return getPrefs(context).getBoolean("isIntro", true);
    }

    public static void setWorldTourItemsInterstitial(Context context, boolean worldTourItemsInterstitial) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("WORLD_TOUR_ITEMS_INTERSTITIAL", worldTourItemsInterstitial);
        editor.apply();
    }

    public static boolean getMainInterstitial(Context context) {
        return getPrefs(context).getBoolean("MAIN_INTERSTITIAL", true);
    }

    /**
     * The argument is boxed, so null throws NullPointerException on unboxing instead of clearing
     * the flag.
     */
    public static void setFirstTimeAppOpen(Context context, Boolean isFirstTime) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("FirstTimeAppOpen", isFirstTime);
        editor.apply();
    }

    /**
     * Boxed from getLong's primitive, so it is never null. It returns 0 until a counter has been
     * stored.
     */
    public static Long getMainInterstitialAdCounter(Context context) {
        return getPrefs(context).getLong("MAIN_INTERSTITIAL_AD_COUNTER", 0);
    }

    public static void setWorldTourNativeAd(Context context, boolean worldTourNativeAd) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("WORLD_TOUR_NATIVE_AD", worldTourNativeAd);
        editor.apply();
    }

    /**
     * Defaults to true like the other slot flags; it is unaffected by ALL_NATIVE_ADS_STATUS, which
     * is stored under its own key.
     */
    public static boolean getMainNativeAd(Context context) {
        return getPrefs(context).getBoolean("MAIN_NATIVE_AD", true);
    }

    public static void setIsIntro(Context context, Boolean isIntro) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("isIntro", isIntro);
        editor.apply();
    }

    /**
     * The default comes from a string resource. Java evaluates that argument before getString
     * runs, so the resource is looked up on every call even when a stored colour exists. A stored
     * colour is returned as written, with no format check.
     */
    public static String getMainNativeAdBtnColor(Context context) {
        return getPrefs(context).getString("MAIN_NATIVE_AD_BTN_COLOR", context.getString(StringRes.defaultNativeAdBtnColor));
    }

    /**
     * The global switch is stored apart from every per-slot flag, and this class never combines
     * them. Storing false here leaves each slot getter returning whatever it held before.
     */
    public static Boolean getAllAdsStatus(Context context) {
        return getPrefs(context).getBoolean("ALL_ADS_STATUS", true);
    }

    public static void setMyLocationScreenBanner(Context context, boolean myLocationScreenBanner) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("MY_LOCATION_SCREEN_BANNER", myLocationScreenBanner);
        editor.apply();
    }

    /**
     * Writes only ALL_ADS_STATUS; the banner, interstitial and native group switches keep their
     * own values.
     */
    public static void setAllAdsStatus(Context context, Boolean allAdsStatus) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("ALL_ADS_STATUS", allAdsStatus);
        editor.apply();
    }

    public static boolean getMainNativeBottomAd(Context context) {
        return getPrefs(context).getBoolean("MAIN_NATIVE_BOTTOM_AD", true);
    }

    /**
     * The banner group switch has its own key and does not change any *_SCREEN_BANNER flag.
     */
    public static void setAllBannerAdsStatus(Context context, Boolean allBannerAdsStatus) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("ALL_BANNER_ADS_STATUS", allBannerAdsStatus);
        editor.apply();
    }

    /**
     * Reads true until setAllInterstitialAdsStatus stores false, independent of the per-button
     * interstitial flags.
     */
    public static Boolean getAllInterstitialAdsStatus(Context context) {
        return getPrefs(context).getBoolean("ALL_INTERSTITIAL_ADS_STATUS", true);
    }

    public static void setAllInterstitialAdsStatus(Context context, Boolean allInterstitialAdsStatus) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("ALL_INTERSTITIAL_ADS_STATUS", allInterstitialAdsStatus);
        editor.apply();
    }

    public static Boolean getMapCompassScreenBanner(Context context) {
        return getPrefs(context).getBoolean("MAP_COMPASS_SCREEN_BANNER", true);
    }

    /**
     * Native group switch, read independently of each *_NATIVE_AD flag.
     */
    public static Boolean getAllNativeAdsStatus(Context context) {
        return getPrefs(context).getBoolean("ALL_NATIVE_ADS_STATUS", true);
    }

    public static boolean getMyLocationBtnInterstitial(Context context) {
        return getPrefs(context).getBoolean("MY_LOCATION_BTN_INTERSTITIAL", true);
    }

    public static void setAllNativeAdsStatus(Context context, Boolean allNativeAdsStatus) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("ALL_NATIVE_ADS_STATUS", allNativeAdsStatus);
        editor.apply();
    }

    /**
     * Reads the APP_OPEN_AD key written by setAppOpenAd.
     */
    public static Boolean getAppOpenAd(Context context) {
        return getPrefs(context).getBoolean("APP_OPEN_AD", true);
    }

    public static boolean getMyLocationScreenBanner(Context context) {
        return getPrefs(context).getBoolean("MY_LOCATION_SCREEN_BANNER", true);
    }

    /**
     * Whatever value is passed is stored under APP_OPEN_AD, the key that getAppOpenAd reads; the
     * parameter's name does not change the key.
     */
    public static void setAppOpenAd(Context context, Boolean isDotsEnabled) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("APP_OPEN_AD", isDotsEnabled);
        editor.apply();
    }

    public static boolean getNearbyPlacesBtnInterstitial(Context context) {
        return getPrefs(context).getBoolean("NEARBY_PLACES_BTN_INTERSTITIAL", true);
    }

    public static boolean getNearbyPlacesScreenNativeAd(Context context) {
        return getPrefs(context).getBoolean("NEARBY_PLACES_SCREEN_NATIVE_AD", true);
    }

    /**
     * Unlike most flags here, this one defaults to false, so the single-screen onboarding stays
     * off until setIsOnboardingWithSingleScreenActive stores true.
     */
    public static Boolean getIsOnboardingWithSingleScreenActive(Context context) {
        return getPrefs(context).getBoolean("IS_ONBOARDING_WITH_SINGLE_SCREEN_ACTIVE", false);
    }

    public static void setIsOnboardingWithSingleScreenActive(Context context, Boolean isOnboardingWithSingleScreenActive) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("IS_ONBOARDING_WITH_SINGLE_SCREEN_ACTIVE", isOnboardingWithSingleScreenActive);
        editor.apply();
    }

    /**
     * The button interstitial and the screen banner for area measurement are separate keys with
     * separate setters.
     */
    public static boolean getAreaMeasurementBtnInterstitial(Context context) {
        return getPrefs(context).getBoolean("AREA_MEASUREMENT_BTN_INTERSTITIAL", true);
    }

    public static boolean getAreaMeasurementScreenBanner(Context context) {
        return getPrefs(context).getBoolean("AREA_MEASUREMENT_SCREEN_BANNER", true);
    }

    public static boolean getIranFamousPlacesNativeAd(Context context) {
        return getPrefs(context).getBoolean("IRAN_FAMOUS_PLACES_NATIVE_AD", true);
    }

    /**
     * The four ONBOARDING_*_NATIVE keys are independent and each defaults to true, so any one of
     * them can be turned off without affecting the rest.
     */
    public static boolean getOnboardingFirstNative(Context context) {
        return getPrefs(context).getBoolean("ONBOARDING_FIRST_NATIVE", true);
    }

    public static boolean getCompassBtnInterstitial(Context context) {
        return getPrefs(context).getBoolean("COMPASS_BTN_INTERSTITIAL", true);
    }

    public static boolean getOnboardingFourthNative(Context context) {
        return getPrefs(context).getBoolean("ONBOARDING_FOURTH_NATIVE", true);
    }

    public static boolean getCompassScreenBanner(Context context) {
        return getPrefs(context).getBoolean("COMPASS_SCREEN_BANNER", true);
    }

    public static boolean getOnboardingSecondNative(Context context) {
        return getPrefs(context).getBoolean("ONBOARDING_SECOND_NATIVE", true);
    }

    public static boolean getCountryInfoBtnInterstitial(Context context) {
        return getPrefs(context).getBoolean("COUNTRY_INFO_BTN_INTERSTITIAL", true);
    }

    public static boolean getOnboardingThirdNative(Context context) {
        return getPrefs(context).getBoolean("ONBOARDING_THIRD_NATIVE", true);
    }

    public static boolean getCountryInfoItemsInterstitial(Context context) {
        return getPrefs(context).getBoolean("COUNTRY_INFO_ITEMS_INTERSTITIAL", true);
    }

    /**
     * Static reader paired with the instance method setProductPrice. Both reach the same file
     * through getPrefs, so a price written through any instance is visible here.
     */
    public static String getProductPrice(Context context) {
        return getPrefs(context).getString("productPrice", "");
    }

    public static Boolean getPakistanFamousPlacesNativeAd(Context context) {
        return getPrefs(context).getBoolean("PAKISTAN_FAMOUS_PLACES_NATIVE_AD", true);
    }

    /**
     * Reads COUNTRY_INFO_SCREEN_NATIVE, the key written by setCountryInfoScreenNative.
     */
    public static boolean getCountryInfoScreenNative(Context context) {
        return getPrefs(context).getBoolean("COUNTRY_INFO_SCREEN_NATIVE", true);
    }

    /**
     * An instance method that reads the static prefs field directly instead of calling getPrefs.
     * The constructor fills that field before any instance exists, so it is set here. Returns 1
     * when unset, and the value must have been stored as a long.
     */
    public long getNativeAdFlag() {
        return prefs.getLong("nativeAdFlag", 1);
    }

    public static boolean getCountryOnMapScreenBanner(Context context) {
        return getPrefs(context).getBoolean("COUNTRY_ON_MAP_SCREEN_BANNER", true);
    }

    public static boolean getQrCodeBtnInterstitial(Context context) {
        return getPrefs(context).getBoolean("QR_CODE_BTN_INTERSTITIAL", true);
    }

    /**
     * The key is lower case with an underscore, unlike the upper-case slot keys; setNativeSettings
     * writes the same spelling.
     */
    public static Boolean getNativeSettings(Context context) {
        return getPrefs(context).getBoolean("native_settings", true);
    }

    public static boolean getQrCodeScreenBanner(Context context) {
        return getPrefs(context).getBoolean("QR_CODE_SCREEN_BANNER", true);
    }

    public static Boolean getSevenWondersBannerAd(Context context) {
        return getPrefs(context).getBoolean("SEVEN_WONDERS_BANNER_AD", true);
    }

    public static boolean getBangladeshFamousPlacesNativeAd(Context context) {
        return getPrefs(context).getBoolean("BANGLADESH_FAMOUS_PLACES_NATIVE_AD", true);
    }

    /**
     * The getter and setter both use the key exactly as spelled here. It is a different key from
     * FAMOUS_SATELLITE_VIEWS_NATIVE_AD, so the banner and native flags for that screen are
     * separate.
     */
    public static Boolean getFamousSatelliteViewBanner(Context context) {
        return getPrefs(context).getBoolean("FAMOUS_SATELLITIE_VIEW_BANNER", true);
    }

    public static boolean getEarthMapBtnInterstitial(Context context) {
        return getPrefs(context).getBoolean("EARTH_MAP_BTN_INTERSTITIAL", true);
    }

    public static boolean getFamousAirportsScreenBanner(Context context) {
        return getPrefs(context).getBoolean("FAMOUS_AIRPORTS_SCREEN_BANNER", true);
    }

    public static boolean getEarthMapScreenBanner(Context context) {
        return getPrefs(context).getBoolean("EARTH_MAP_SCREEN_BANNER", true);
    }

    /**
     * Reads EXIT_NATIVE_AD, separate from the INTERSTITIAL_MAIN_EXIT_ACTIVE interstitial flag.
     */
    public static boolean getExitNativeAd(Context context) {
        return getPrefs(context).getBoolean("EXIT_NATIVE_AD", true);
    }

    public static boolean getFamousDesertsScreenBanner(Context context) {
        return getPrefs(context).getBoolean("FAMOUS_DESERTS_SCREEN_BANNER", true);
    }

    public static boolean getFamousSatelliteViewsNativeAd(Context context) {
        return getPrefs(context).getBoolean("FAMOUS_SATELLITE_VIEWS_NATIVE_AD", true);
    }

    public static boolean getFamousRiversScreenBanner(Context context) {
        return getPrefs(context).getBoolean("FAMOUS_RIVERS_SCREEN_BANNER", true);
    }

    public static boolean getFamousStadiumsScreenBanner(Context context) {
        return getPrefs(context).getBoolean("FAMOUS_STADIUMS_SCREEN_BANNER", true);
    }

    /**
     * Reads the same FAMOUS_STADIUMS_SCREEN_BANNER key as getFamousStadiumsScreenBanner, so the
     * two always return the same value.
     */
    public static boolean getFamousStadiumsScreenBannerAlt(Context context) {
        return getPrefs(context).getBoolean("FAMOUS_STADIUMS_SCREEN_BANNER", true);
    }

    public static boolean getCurrencyConverterScreenBanner(Context context) {
        return getPrefs(context).getBoolean("CURRENCY_CONVERTER_SCREEN_BANNER", true);
    }

    /**
     * This key uses the CONVERTOR spelling and the screen banner key uses CONVERTER; each getter
     * matches only its own setter's spelling.
     */
    public static boolean getCurrencyConvertorBtnInterstitial(Context context) {
        return getPrefs(context).getBoolean("CURRENCY_CONVERTOR_BTN_INTERSTITIAL", true);
    }

    public static boolean getCurrencySearchScreenBanner(Context context) {
        return getPrefs(context).getBoolean("CURRENCY_SEARCH_SCREEN_BANNER", true);
    }

    /**
     * Route finder button and banner flags are independent keys, each defaulting to true.
     */
    public static boolean getRouteFinderBtnInterstitial(Context context) {
        return getPrefs(context).getBoolean("ROUTE_FINDER_BTN_INTERSTITIAL", true);
    }

    public static boolean getRouteFinderScreenBanner(Context context) {
        return getPrefs(context).getBoolean("ROUTE_FINDER_SCREEN_BANNER", true);
    }

    public static boolean getShareAppBtnInterstitial(Context context) {
        return getPrefs(context).getBoolean("SHARE_APP_BTN_INTERSTITIAL", true);
    }

    public static boolean getShareAppScreenBanner(Context context) {
        return getPrefs(context).getBoolean("SHARE_APP_SCREEN_BANNER", true);
    }

    public static boolean getShareLocationBtnInterstitial(Context context) {
        return getPrefs(context).getBoolean("SHARE_LOCATION_BTN_INTERSTITIAL", true);
    }

    public static boolean getShareLocationScreenBanner(Context context) {
        return getPrefs(context).getBoolean("SHARE_LOCATION_SCREEN_BANNER", true);
    }

    /**
     * Boxed from the primitive read, so it is never null.
     */
    public static Boolean getSplashInterstitial(Context context) {
        return getPrefs(context).getBoolean("SPLASH_INTERSTITIAL", true);
    }

    /**
     * SPLASH_SCREEN_NATIVE_AD defaults to true, while the separate
     * SPLASH_SCREEN_SMALL_NATIVE_ACTIVE key defaults to false, so the two can differ on a fresh
     * install.
     */
    public static Boolean getSplashScreenNativeAd(Context context) {
        return getPrefs(context).getBoolean("SPLASH_SCREEN_NATIVE_AD", true);
    }

    /**
     * Defaults to false, one of the few flags that start off.
     */
    public static boolean getSplashScreenSmallNativeActive(Context context) {
        return getPrefs(context).getBoolean("SPLASH_SCREEN_SMALL_NATIVE_ACTIVE", false);
    }

    public static boolean getStdCodesScreenBanner(Context context) {
        return getPrefs(context).getBoolean("STD_CODES_SCREEN_BANNER", true);
    }

    public static boolean getSpeedometerBtnInterstitial(Context context) {
        return getPrefs(context).getBoolean("SPEEDOMETER_BTN_INTERSTITIAL", true);
    }
    public static boolean getStdCodesBtnInterstitial(Context context) {
        return getPrefs(context).getBoolean("STD_CODES_BTN_INTERSTITIAL", true);
    }
    public static boolean getSpeedometerScreenBanner(Context context) {
        return getPrefs(context).getBoolean("SPEEDOMETER_SCREEN_BANNER", true);
    }
    /**
     * Takes a primitive boolean, so no null case arises. The speedometer button and banner setters
     * write separate keys.
     */
    public static void setSpeedometerBtnInterstitial(Context context, boolean isEnabled) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("SPEEDOMETER_BTN_INTERSTITIAL", isEnabled);
        editor.apply();
    }
    public static void setSpeedometerScreenBanner(Context context, boolean isEnabled) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("SPEEDOMETER_SCREEN_BANNER", isEnabled);
        editor.apply();
    }

    /**
     * STREET_VIEW_BTN_INTERSTITIAL and STREET_VIEW_ITEMS_INTERSTITIAL are distinct keys with their
     * own setters.
     */
    public static boolean getStreetViewBtnInterstitial(Context context) {
        return getPrefs(context).getBoolean("STREET_VIEW_BTN_INTERSTITIAL", true);
    }

    public static boolean getStreetViewItemsInterstitial(Context context) {
        return getPrefs(context).getBoolean("STREET_VIEW_ITEMS_INTERSTITIAL", true);
    }

    /**
     * Assigns the static prefs every time, even if getPrefs has already cached a handle.
     * Context.getSharedPreferences returns the same object for the same file name within a
     * process, so the static methods and instances end up sharing that object.
     */
    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // This editor lives as long as the instance and is used only by setToCurrency and
        // setFromCurrency; the other setters open their own editors.
        editor = prefs.edit();


    }
     /**
      * Lazily opens the file with double-checked locking. The first check skips the lock once a
      * handle is cached, and the second check inside the lock stops two threads that both saw null
      * from each opening the file. The Context is used only on that first call; later calls ignore
      * it.
      */
     public static SharedPreferences getPrefs(Context context) {
    if (prefs == null) {
        synchronized (AppPreferences.class) {
            if (prefs == null) {
                // MODE_PRIVATE limits the file to this app's own user id.
                prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            }
        }
    }
    return prefs;
}
    /**
     * Like getNativeAdFlag, this reads the static field that the constructor set, and returns 1
     * when the key is absent.
     */
    public long getIntAdFlag() {
        return prefs.getLong("intAdFlag", 1);
    }

    /**
     * The key starts with a capital B, unlike nativeAdFlag and intAdFlag; keys are case-sensitive,
     * so a reader and its writer must match exactly.
     */
    public long getBannerAdFlag() {
        return prefs.getLong("BannerAdFlag", 1);
    }

    /**
     * Returns "USD" until setFromCurrency stores a value. The value is read through the static
     * handle that the constructor filled in.
     */
    public String getFromCurrency() {
        return prefs.getString("fromCurrency", "USD");
    }

    /**
     * An instance method that still opens its own editor through getPrefs rather than using the
     * constructor's editor. The value is stored as an int, so a later read of canShowPremium must
     * use getInt.
     */
    public void setCanShowPremium(Context context, int canShowPremium) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putInt("canShowPremium", canShowPremium);
        editor.apply();
    }
    /**
     * Writes productPrice through a fresh editor, and the static getProductPrice reads it back.
     * Passing null removes the key, so the getter returns its default again.
     */
    public void setProductPrice(Context context, String productPrice) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString("productPrice", productPrice);
        editor.apply();
    }

    /**
     * Returns DZD until a to-currency has been stored. Stored values come back exactly as they
     * were written.
     */
    public String getToCurrency() {
        return prefs.getString("toCurrency", "DZD");
    }

    /**
     * Writes through the editor kept from the constructor. apply updates the in-memory map before
     * the background disk write, so getToCurrency sees the new code immediately. Passing null
     * removes the key; for example, setToCurrency(null) followed by getToCurrency returns "DZD"
     * again.
     */
    public void setToCurrency(String toCurrency) {
        editor.putString("toCurrency", toCurrency);
        editor.apply();
    }

    /**
     * Shares the constructor's editor with setToCurrency. Each call applies at once, so no pending
     * change from one setter waits on the other. Passing null removes the key, and getFromCurrency
     * then returns "USD".
     */
    public void setFromCurrency(String fromCurrency) {
        editor.putString("fromCurrency", fromCurrency);
        editor.apply();
    }

    /**
     * The value is stored under ShowInAppScreen, not under
     * IS_ONBOARDING_WITH_SINGLE_SCREEN_ACTIVE; the parameter's name has no effect on the key.
     */
    public static void setShowInAppScreen(Context context, Boolean isOnboardingWithSingleScreenActive) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("ShowInAppScreen", isOnboardingWithSingleScreenActive);
        editor.apply();
    }

    /**
     * Reads true until setShowInAppScreen stores false.
     */
    public static boolean getShowInAppScreen(Context context) {
        return getPrefs(context).getBoolean("ShowInAppScreen", true);
    }

    /**
     * Writes the key read by getIndianFamousPlacesNativeAd. A null Boolean throws on unboxing.
     */
    public static void setIndianFamousPlacesNativeAd(Context context, Boolean value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("INDIAN_FAMOUS_PLACES_NATIVE_AD", value);
        editor.apply();
    }

    public static void setIsdCodedScreenNativeAd(Context context, boolean isdCodedScreenNativeAd) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("ISD_CODED_SCREEN_NATIVE_AD", isdCodedScreenNativeAd);
        editor.apply();
    }

    public static void setStreetViewBtnInterstitial(Context context, boolean streetViewBtnInterstitial) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("STREET_VIEW_BTN_INTERSTITIAL", streetViewBtnInterstitial);
        editor.apply();
    }

    /**
     * Pairs with getInterstitialMainExitActive, which reads true until this method stores false.
     */
    public static void setInterstitialMainExitActive(Context context, boolean interstitialMainExitActive) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("INTERSTITIAL_MAIN_EXIT_ACTIVE", interstitialMainExitActive);
        editor.apply();
    }

    public static void setInterstitialOnboardingActive(Context context, boolean interstitialOnboardingActive) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("INTERSTITIAL_ONBOARDING_ACTIVE", interstitialOnboardingActive);
        editor.apply();
    }

    public static void setInterstitialPermissionActive(Context context, boolean interstitialPermissionActive) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("INTERSTITIAL_PERMISSION_ACTIVE", interstitialPermissionActive);
        editor.apply();
    }

    public static void setInterstitialPremiumCancelActive(Context context, boolean interstitialPremiumCancelActive) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("INTERSTITIAL_PREMIUM_CANCEL_ACTIVE", interstitialPremiumCancelActive);
        editor.apply();
    }

    /**
     * A boxed parameter, so null throws. Storing true is the only way for
     * getSplashScreenSmallNativeActive to read true.
     */
    public static void setSplashScreenSmallNativeActive(Context context, Boolean splashScreenSmallNativeActive) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("SPLASH_SCREEN_SMALL_NATIVE_ACTIVE", splashScreenSmallNativeActive);
        editor.apply();
    }

    /**
     * The button interstitial flag for area measurement, with its own key apart from the banner
     * flag set below.
     */
    public static void setAreaMeasurementBtnInterstitial(Context context, boolean areaMeasurementBtnInterstitial) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("AREA_MEASUREMENT_BTN_INTERSTITIAL", areaMeasurementBtnInterstitial);
        editor.apply();
    }

    public static void setAreaMeasurementScreenBanner(Context context, boolean areaMeasurementScreenBanner) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("AREA_MEASUREMENT_SCREEN_BANNER", areaMeasurementScreenBanner);
        editor.apply();
    }

    public static void setIranFamousPlacesNativeAd(Context context, boolean iranFamousPlacesNativeAd) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("IRAN_FAMOUS_PLACES_NATIVE_AD", iranFamousPlacesNativeAd);
        editor.apply();
    }

    /**
     * Stores only the first onboarding native flag; the second, third and fourth are set by their
     * own methods.
     */
    public static void setOnboardingFirstNative(Context context, boolean onboardingFirstNative) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("ONBOARDING_FIRST_NATIVE", onboardingFirstNative);
        editor.apply();
    }

    public static void setCompassBtnInterstitial(Context context, boolean compassBtnInterstitial) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("COMPASS_BTN_INTERSTITIAL", compassBtnInterstitial);
        editor.apply();
    }

    public static void setCompassScreenBanner(Context context, boolean compassScreenBanner) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("COMPASS_SCREEN_BANNER", compassScreenBanner);
        editor.apply();
    }

    public static void setOnboardingFourthNative(Context context, boolean onboardingFourthNative) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("ONBOARDING_FOURTH_NATIVE", onboardingFourthNative);
        editor.apply();
    }

    public static void setOnboardingSecondNative(Context context, boolean onboardingSecondNative) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("ONBOARDING_SECOND_NATIVE", onboardingSecondNative);
        editor.apply();
    }

    public static void setCountryInfoBtnInterstitial(Context context, boolean countryInfoBtnInterstitial) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("COUNTRY_INFO_BTN_INTERSTITIAL", countryInfoBtnInterstitial);
        editor.apply();
    }

    public static void setOnboardingThirdNative(Context context, boolean onboardingThirdNative) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("ONBOARDING_THIRD_NATIVE", onboardingThirdNative);
        editor.apply();
    }

    public static void setCountryInfoItemsInterstitial(Context context, boolean countryInfoItemsInterstitial) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("COUNTRY_INFO_ITEMS_INTERSTITIAL", countryInfoItemsInterstitial);
        editor.apply();
    }

    /**
     * A boxed parameter that is unboxed by putBoolean, so a null argument throws before anything
     * is written.
     */
    public static void setPakistanFamousPlacesNativeAd(Context context, Boolean pakistanFamousPlacesNativeAd) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("PAKISTAN_FAMOUS_PLACES_NATIVE_AD", pakistanFamousPlacesNativeAd);
        editor.apply();
    }

    public static void setNearbyPlacesBtnInterstitial(Context context, boolean nearbyPlacesBtnInterstitial) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("NEARBY_PLACES_BTN_INTERSTITIAL", nearbyPlacesBtnInterstitial);
        editor.apply();
    }

    public static void setNearbyPlacesScreenNativeAd(Context context, boolean nearbyPlacesScreenNativeAd) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("NEARBY_PLACES_SCREEN_NATIVE_AD", nearbyPlacesScreenNativeAd);
        editor.apply();
    }

    /**
     * ON_BOARDING_NATIVE_AD, with an underscore between ON and BOARDING, is a different key from
     * the ONBOARDING_*_NATIVE keys, so writing it changes none of those flags.
     */
    public static void setOnboardingNativeAd(Context context, Boolean onBoardingNativeAd) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("ON_BOARDING_NATIVE_AD", onBoardingNativeAd);
        editor.apply();
    }

    /**
     * Stores the string argument as the onboarding button colour under
     * ONBOARDING_NATIVE_AD_BTN_COLOR; the parameter's name does not affect what is stored.
     */
    public static void setOnboardingNativeAdBtnColor(Context context, String countryOnMapScreenBanner) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString("ONBOARDING_NATIVE_AD_BTN_COLOR", countryOnMapScreenBanner);
        editor.apply();
    }

    /**
     * The colour string is stored unchecked; null removes the key.
     */
    public static void setPrivacyNativeAdBtnColor(Context context, String privacyNativeAdBtnColor) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString("PRIVACY_NATIVE_AD_BTN_COLOR", privacyNativeAdBtnColor);
        editor.apply();
    }

    public static void setPrivacyPolicyNativeAd(Context context, Boolean privacyPolicyNativeAd) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("PRIVACY_POLICY_NATIVE_AD", privacyPolicyNativeAd);
        editor.apply();
    }

    public static void setBangladeshFamousPlacesNativeAd(Context context, boolean bangladeshFamousPlacesNativeAd) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("BANGLADESH_FAMOUS_PLACES_NATIVE_AD", bangladeshFamousPlacesNativeAd);
        editor.apply();
    }

    /**
     * The argument is stored under COUNTRY_INFO_SCREEN_NATIVE, not under
     * COUNTRY_INFO_BTN_INTERSTITIAL, whatever the parameter's name suggests.
     */
    public static void setCountryInfoScreenNative(Context context, boolean countryInfoBtnInterstitial) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("COUNTRY_INFO_SCREEN_NATIVE", countryInfoBtnInterstitial);
        editor.apply();
    }

    /**
     * A boxed parameter; null throws on unboxing instead of clearing SPLASH_SCREEN_NATIVE_AD.
     */
    public static void setSplashScreenNativeAd(Context context, Boolean splashScreenNativeAd) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("SPLASH_SCREEN_NATIVE_AD", splashScreenNativeAd);
        editor.apply();
    }

    public static void setQrCodeBtnInterstitial(Context context, boolean qrCodeBtnInterstitial) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("QR_CODE_BTN_INTERSTITIAL", qrCodeBtnInterstitial);
        editor.apply();
    }

    public static void setCountryOnMapScreenBanner(Context context, boolean countryOnMapScreenBanner) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("COUNTRY_ON_MAP_SCREEN_BANNER", countryOnMapScreenBanner);
        editor.apply();
    }

    public static void setQrCodeScreenBanner(Context context, boolean qrCodeScreenBanner) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("QR_CODE_SCREEN_BANNER", qrCodeScreenBanner);
        editor.apply();
    }

    /**
     * Writes the lower-case native_settings key that getNativeSettings reads.
     */
    public static void setNativeSettings(Context context, Boolean nativeSettings) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("native_settings", nativeSettings);
        editor.apply();
    }

    /**
     * SEVEN_WONDERS_BANNER_AD is read back by getSevenWondersBannerAd, which defaults to true.
     */
    public static void setSevenWondersBannerAd(Context context, Boolean sevenWondersBannerAd) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("SEVEN_WONDERS_BANNER_AD", sevenWondersBannerAd);
        editor.apply();
    }

    public static void setCurrencyConverterScreenBanner(Context context, boolean currencyConverterScreenBanner) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("CURRENCY_CONVERTER_SCREEN_BANNER", currencyConverterScreenBanner);
        editor.apply();
    }

    public static void setCurrencyConvertorBtnInterstitial(Context context, boolean currencyConvertorBtnInterstitial) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("CURRENCY_CONVERTOR_BTN_INTERSTITIAL", currencyConvertorBtnInterstitial);
        editor.apply();
    }

    public static void setRouteFinderBtnInterstitial(Context context, boolean routeFinderBtnInterstitial) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("ROUTE_FINDER_BTN_INTERSTITIAL", routeFinderBtnInterstitial);
        editor.apply();
    }

    public static void setRouteFinderScreenBanner(Context context, boolean routeFinderScreenBanner) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("ROUTE_FINDER_SCREEN_BANNER", routeFinderScreenBanner);
        editor.apply();
    }

    public static void setCurrencySearchScreenBanner(Context context, boolean currencySearchScreenBanner) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("CURRENCY_SEARCH_SCREEN_BANNER", currencySearchScreenBanner);
        editor.apply();
    }

    /**
     * Controls only EXIT_NATIVE_AD; the exit interstitial flag is set by
     * setInterstitialMainExitActive.
     */
    public static void setExitNativeAd(Context context, boolean exitNativeAd) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("EXIT_NATIVE_AD", exitNativeAd);
        editor.apply();
    }

    /**
     * Stores RATE_US_BTN_INTERSTITIAL as a boolean; any reader must use getBoolean with this exact
     * key.
     */
    public static void setRateUsBtnInterstitial(Context context, boolean rateUsBtnInterstitial) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("RATE_US_BTN_INTERSTITIAL", rateUsBtnInterstitial);
        editor.apply();
    }

    /**
     * Stores the argument under FAMOUS_AIRPORTS_SCREEN_BANNER; the parameter's name does not
     * change the key.
     */
    public static void setFamousAirportsScreenBanner(Context context, boolean familiarityScreenBanner) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("FAMOUS_AIRPORTS_SCREEN_BANNER", familiarityScreenBanner);
        editor.apply();
    }

    /**
     * Writes the same key spelling that getFamousSatelliteViewBanner reads; a null Boolean throws
     * on unboxing.
     */
    public static void setFamousSatelliteViewBanner(Context context, Boolean famousSatelliteViewBanner) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("FAMOUS_SATELLITIE_VIEW_BANNER", famousSatelliteViewBanner);
        editor.apply();
    }

    public static void setEarthMapBtnInterstitial(Context context, boolean earthMapBtnInterstitial) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("EARTH_MAP_BTN_INTERSTITIAL", earthMapBtnInterstitial);
        editor.apply();
    }

    public static void setEarthMapScreenBanner(Context context, boolean earthMapScreenBanner) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("EARTH_MAP_SCREEN_BANNER", earthMapScreenBanner);
        editor.apply();
    }

    public static void setFamousDesertsScreenBanner(Context context, boolean famousDesertsScreenBanner) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("FAMOUS_DESERTS_SCREEN_BANNER", famousDesertsScreenBanner);
        editor.apply();
    }

    public static void setFamousSatelliteViewsNativeAd(Context context, boolean famousSatelliteViewsNativeAd) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("FAMOUS_SATELLITE_VIEWS_NATIVE_AD", famousSatelliteViewsNativeAd);
        editor.apply();
    }

    public static void setFamousRiversScreenBanner(Context context, boolean famousRiversScreenBanner) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("FAMOUS_RIVERS_SCREEN_BANNER", famousRiversScreenBanner);
        editor.apply();
    }

    public static void setFamousStadiumsScreenBanner(Context context, boolean famousStadiumsScreenBanner) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("FAMOUS_STADIUMS_SCREEN_BANNER", famousStadiumsScreenBanner);
        editor.apply();
    }

    /**
     * Writes the same key as setFamousStadiumsScreenBanner, so a call to either one changes what
     * both stadium banner getters return.
     */
    public static void setFamousStadiumsScreenBannerAlt(Context context, boolean famousStadiumsScreenBanner) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("FAMOUS_STADIUMS_SCREEN_BANNER", famousStadiumsScreenBanner);
        editor.apply();
    }

    public static void setStdCodesScreenBanner(Context context, boolean stdCodesScreenBanner) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("STD_CODES_SCREEN_BANNER", stdCodesScreenBanner);
        editor.apply();
    }

    public static void setStdCodesBtnInterstitial(Context context, boolean stdCodesBtnInterstitial) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("STD_CODES_BTN_INTERSTITIAL", stdCodesBtnInterstitial);
        editor.apply();
    }

    public static void setShareAppBtnInterstitial(Context context, boolean shareAppBtnInterstitial) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("SHARE_APP_BTN_INTERSTITIAL", shareAppBtnInterstitial);
        editor.apply();
    }

    public static void setShareLocationScreenBanner(Context context, boolean shareLocationScreenBanner) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("SHARE_LOCATION_SCREEN_BANNER", shareLocationScreenBanner);
        editor.apply();
    }

    public static void setShareAppScreenBanner(Context context, boolean shareAppScreenBanner) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("SHARE_APP_SCREEN_BANNER", shareAppScreenBanner);
        editor.apply();
    }

    public static void setShareLocationBtnInterstitial(Context context, boolean shareLocationBtnInterstitial) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("SHARE_LOCATION_BTN_INTERSTITIAL", shareLocationBtnInterstitial);
        editor.apply();
    }

    /**
     * A boxed parameter; null throws NullPointerException while unboxing.
     */
    public static void setSplashInterstitial(Context context, Boolean splashInterstitial) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("SPLASH_INTERSTITIAL", splashInterstitial);
        editor.apply();
    }

    /**
     * The splash button colour is stored as given under its own key, separate from the main,
     * onboarding and privacy colour keys.
     */
    public static void setSplashNativeAdBtnColor(Context context, String splashNativeAdBtnColor) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString("SPLASH_NATIVE_AD_BTN_COLOR", splashNativeAdBtnColor);
        editor.apply();
    }

    /**
     * Stores SHOULD_SHOW_ONBOARDING_SCREEN as a boolean. It is separate from isIntro,
     * FirstTimeAppOpen and the single-screen onboarding flag, so setting it changes none of those.
     */
    public static void setShouldShowOnboardingScreen(Context context, Boolean shouldShowOnboardingScreen) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("SHOULD_SHOW_ONBOARDING_SCREEN", shouldShowOnboardingScreen);
        editor.apply();
    }

    /**
     * A boxed parameter that putBoolean unboxes, so null throws before SHOULD_SHOW_LANGUAGE_SCREEN
     * is written.
     */
    public static void setShouldShowLanguageScreen(Context context, Boolean shouldShowLanguageScreen) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("SHOULD_SHOW_LANGUAGE_SCREEN", shouldShowLanguageScreen);
        editor.apply();
    }
}
