package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils;

/**
 * Whether Back from a screen should open a fresh MainActivity instead of returning to the screen
 * beneath. The flags are static, so every instance reads and clears the same pair for the life of
 * the process; both start false.
 */
public class AppStateFlags {

    private static boolean redirectPending;
    private static boolean redirectRequested;

    public boolean isRedirectPending() {
        return redirectPending;
    }

    public void setRedirectPending(boolean redirectPending) {
        AppStateFlags.redirectPending = redirectPending;
    }

    public void setRedirectRequested(boolean redirectRequested) {
        AppStateFlags.redirectRequested = redirectRequested;
    }
}
