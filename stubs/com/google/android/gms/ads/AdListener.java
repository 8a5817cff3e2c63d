package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads AdListener: the events of a banner or native ad load.
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
