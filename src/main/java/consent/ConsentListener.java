package consent;

/**
 * Told by ConsentHelper whether ads may be requested. Screens override the one name they use;
 * ConsentHelper calls both.
 */
public interface ConsentListener {
    default void onConsentChanged(boolean obtained) {
    }

    default void onConsentResult(boolean canRequestAds) {
    }
}
