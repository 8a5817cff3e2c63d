package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads fonts from assets/font/ once each, so every view using a font shares one Typeface.
 */
public final class FontLoader {

    private static final Map<String, Typeface> cache = new HashMap<>();

    private FontLoader() {
    }

    public static synchronized Typeface getTypeface(Context context, String name) {
        Typeface typeface = cache.get(name);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "font/" + name);
            cache.put(name, typeface);
        }
        return typeface;
    }
}
