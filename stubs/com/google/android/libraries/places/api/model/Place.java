package com.google.android.libraries.places.api.model;

/**
 * Replacement for the Places SDK's Place (see api/Places): only the place fields the route
 * screens list.
 */
public final class Place {

    private Place() {
    }

    public enum Field {
        NAME,
        ADDRESS,
        LAT_LNG
    }
}
