package com.galvoRa.onebyte.wheeel.Utills;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's cache: every value is a string, and a missing key reads as "0".
 */
public class Prefrences {
    private static final String NAME = "wheeel";

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void savePreferences(String key, String value, Context context) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static String loadPreferences(Context context, String key) {
        return preferences(context).getString(key, "0");
    }

    /**
     * The currency code shown after amounts; empty while none is stored.
     */
    public static String loadPreferencesCurrency(Context context, String key) {
        return preferences(context).getString(key, "");
    }
}
