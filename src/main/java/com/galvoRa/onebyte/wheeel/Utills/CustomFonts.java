/*
 * Keeps one Typeface per asset path in a static map, so screens share it instead of reading the
 * asset on every call.
 */
package com.galvoRa.onebyte.wheeel.Utills;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces from the assets, each read once.
 */
public class CustomFonts {
    private static final Map<String, Typeface> cache = new HashMap<>();

    public static synchronized Typeface getTypeface(Context context, String assetPath) {
        Typeface typeface = cache.get(assetPath);
        // On a miss the asset is read and stored. The method is synchronized, so two threads
        // cannot load the same path at once.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            cache.put(assetPath, typeface);
        }
        return typeface;
    }
}
