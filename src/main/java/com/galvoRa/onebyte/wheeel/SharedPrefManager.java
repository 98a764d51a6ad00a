package com.galvoRa.onebyte.wheeel;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the push device token. Nothing in the app stores one yet, so it reads as null.
 */
public class SharedPrefManager {
    private static final String NAME = "wheeel_device";
    private static final String KEY_DEVICE_TOKEN = "deviceToken";
    private static SharedPrefManager instance;
    private final SharedPreferences preferences;

    private SharedPrefManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPrefManager getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPrefManager(context);
        }
        return instance;
    }

    public String getDeviceToken() {
        return preferences.getString(KEY_DEVICE_TOKEN, null);
    }
}
