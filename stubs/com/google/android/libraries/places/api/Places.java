package com.google.android.libraries.places.api;

import android.content.Context;

/**
 * Replacement for the Places SDK's Places (com.google.android.libraries.places:places; the
 * registry serves only 6.x, whose Compose, material 1.12 and constraintlayout 2 dependencies
 * don't link with this build's resources). The route screens only initialise it once with their
 * API key and make no Places request, so it holds whether it was initialised.
 */
public final class Places {

    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey) {
        Places.apiKey = apiKey;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }
}
