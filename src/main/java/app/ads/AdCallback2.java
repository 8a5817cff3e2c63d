package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The callback screens pass to InterstitialAdManager.showInterstitial. Screens override either
 * onAdDismissed or onAdClosed; the end of the ad (or its absence) fires both, once each.
 */
public abstract class AdCallback2 extends FullScreenContentCallback {

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        onAdDismissed();
        onAdClosed();
    }

    public void onAdDismissed() {
    }

    public void onAdClosed() {
    }
}
