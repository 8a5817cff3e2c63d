package consent;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Updates the consent information, shows the consent form when one is required, then tells the
 * screen whether ads may be requested. Screens call it as gatherConsent, addListener or
 * requestConsent; all take the same path.
 */
public final class ConsentHelper {

    /** The callback of requestConsent, which screens pass as a lambda. */
    public interface ConsentCallback {
        void onConsent(boolean canRequestAds);
    }

    private ConsentHelper() {
    }

    /**
     * A failed update or form still answers, with whatever the stored consent allows, so the
     * screen goes on.
     */
    public static void gatherConsent(Activity activity, ConsentListener listener) {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(
                activity,
                new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                        formError -> notifyListener(listener, consentInformation.canRequestAds())),
                error -> notifyListener(listener, consentInformation.canRequestAds()));
    }

    public static void addListener(Activity activity, ConsentListener listener) {
        gatherConsent(activity, listener);
    }

    public static void requestConsent(Activity activity, ConsentCallback callback) {
        gatherConsent(activity, new ConsentListener() {
            @Override
            public void onConsentResult(boolean canRequestAds) {
                callback.onConsent(canRequestAds);
            }
        });
    }

    private static void notifyListener(ConsentListener listener, boolean canRequestAds) {
        listener.onConsentChanged(canRequestAds);
        listener.onConsentResult(canRequestAds);
    }
}
