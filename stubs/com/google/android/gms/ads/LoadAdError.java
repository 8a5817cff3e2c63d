package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads LoadAdError. There is no ad network here, so every load in
 * these stand-ins ends with one of these ("no ad", code 3), delivered later on the main thread.
 */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
