/*
 * Turns incoming Firebase data messages into device notifications. onMessageReceived skips
 * messages with an empty data map, converts the map's string form to JSON and passes it to
 * sendPushNotification. That method reads title and message from the body object and chooses the
 * screen the notification opens. Any parsing or lookup failure is logged and the message is
 * dropped without a notification.
 */
package com.galvoRa.onebyte.wheeel;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.galvoRa.onebyte.wheeel.Utills.MyNotificationManager;
import com.galvoRa.onebyte.wheeel.Utills.Prefrences;
import com.galvoRa.onebyte.wheeel.Views.Activities.NotificationsView;
import com.galvoRa.onebyte.wheeel.Views.Activities.SplashActivity;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Notification JSON " + remoteMessage.getData());
            try {
                // Builds JSON from the map's toString output; if that text does not parse, the
                // exception is caught below.
                JSONObject json = new JSONObject(remoteMessage.getData().toString());
                sendPushNotification(json);
            } catch (Exception e) {
                Log.e(TAG, "Exception: " + e.getMessage());
            }
        }
    }


    private void sendPushNotification(JSONObject json) {
        Log.e(TAG, "Notification JSON " + json.toString());
        try {
            JSONObject dataObj = json.getJSONObject("body");
            String title = dataObj.getString("title");
            String message = dataObj.getString("message");
            MyNotificationManager mNoti = new MyNotificationManager(getApplicationContext());
            Intent resultIntent;
            // Users without a stored token go through the splash screen first
            if (Prefrences.loadPreferences(getApplicationContext(), "token").equals("0")) {
                resultIntent = new Intent(getApplicationContext(), SplashActivity.class);
            } else {
                resultIntent = new Intent(getApplicationContext(), NotificationsView.class);
            }
            // If the target activity is already in the task, FLAG_ACTIVITY_CLEAR_TOP finishes the
            // activities above it instead of stacking another copy on top.
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mNoti.showBigNotification(title, message, "", resultIntent);

        } catch (Exception e) {
            Log.e(TAG, "Json Exception: " + e.getMessage());
        }
    }
}
