/*
 * Start-up screen that decides where the user lands. If storage permission is already held, or the
 * API level predates runtime permissions, it waits SPLASH_TIME_OUT milliseconds and then routes.
 * Otherwise it asks for the permission and routes from onRequestPermissionsResult, so only one of
 * the two paths starts the next screen. A stored token of "0" leads to SelectLanguage and any
 * other value to UserProfileViews.
 */
package com.galvoRa.onebyte.wheeel.Views.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.galvoRa.onebyte.wheeel.R;
import com.galvoRa.onebyte.wheeel.SharedPrefManager;
import com.galvoRa.onebyte.wheeel.Utills.Constants;
import com.galvoRa.onebyte.wheeel.Utills.Prefrences;
import com.galvoRa.onebyte.wheeel.Utills.StatusBarColor;

public class SplashActivity extends AppCompatActivity {
    /**
     * Delay in milliseconds before routing when permission is already granted: 2000 is two
     * seconds.
     */
    private static int SPLASH_TIME_OUT = 2000;
    /**
     * Kept so the delayed Runnable and the permission callback can read preferences.
     */
    Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        StatusBarColor.SetColor(this);


        context = this;


        if (isStoragePermissionGranted()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Logout in UserProfileViews writes "0" here, so a logged-out user lands on
                    // language selection.
                    if (Prefrences.loadPreferences(context, "token").equals("0")) {
                        Intent i = new Intent(SplashActivity.this, SelectLanguage.class);
                        startActivity(i);
                        // finish removes the splash from the back stack, so Back does not return
                        // to it.
                        finish();
                    } else {
                        Intent i = new Intent(SplashActivity.this, UserProfileViews.class);
                        startActivity(i);
                        finish();
                    }
                }
            }, SPLASH_TIME_OUT);
        }

        Constants.FCMToken = FirebaseInstanceId.getInstance().getToken();

        Log.e("App", "Token :" + SharedPrefManager.getInstance(this).getDeviceToken());
        Log.e("App", "Token :" + Constants.FCMToken);
    }


    public boolean isStoragePermissionGranted() {
        // Below API 23 (M), permissions are granted at install time, so true is returned without a
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                // onRequestPermissionsResult matches on request code 1. Returning false here stops
                // onCreate from scheduling the delayed route.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            return true;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted, denied or cancelled (empty grantResults), the app routes on: storage is needed
        // only to read a picked picture. Only code 1 is ever requested.
        if (requestCode == 1) {


            if (Prefrences.loadPreferences(context, "token").equals("0")) {
                Intent mIntent = new Intent(this, SelectLanguage.class);
                startActivity(mIntent);
                finish();
            } else {
                Intent mIntent = new Intent(this, UserProfileViews.class);
                startActivity(mIntent);
                finish();
            }

        }
    }

}
