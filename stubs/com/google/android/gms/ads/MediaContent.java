package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads MediaContent: the media of a native ad (none here).
 */
public interface MediaContent {
}
