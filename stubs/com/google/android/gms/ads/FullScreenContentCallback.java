package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads FullScreenContentCallback: the events of a full-screen ad.
 * No full-screen ad is ever loaded here, so the stand-ins never call these.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
