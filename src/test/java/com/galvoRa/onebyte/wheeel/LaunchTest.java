/*
 * Checks where the splash screen sends the user. With permission already granted and after a
 * two-second delay, it goes to language selection without a token and to the dashboard with one.
 * When storage permission has not yet been granted, routing waits for the permission answer and
 * goes to the same place whether it is granted or denied. Time is advanced on Robolectric's main
 * looper instead of being waited out.
 */
package com.galvoRa.onebyte.wheeel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.galvoRa.onebyte.wheeel.Utills.Prefrences;
import com.galvoRa.onebyte.wheeel.Views.Activities.SelectLanguage;
import com.galvoRa.onebyte.wheeel.Views.Activities.SplashActivity;
import com.galvoRa.onebyte.wheeel.Views.Activities.UserProfileViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The launcher routes by the stored token once storage permission is answered.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Asserts nothing is started before the delay, then advances the paused main looper two
     * seconds so the splash's delayed routing runs, and returns the class it started.
     */
    private static String routeAfterDelay() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void freshInstallGoesToLanguageSelection() {
        // Granting up front means the splash does not ask, so only its timer decides the route.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(SelectLanguage.class.getName(), routeAfterDelay());
    }

    @Test
    public void storedTokenGoesToDashboard() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Prefrences.savePreferences("token", "Bearer abc", RuntimeEnvironment.getApplication());
        assertEquals(UserProfileViews.class.getName(), routeAfterDelay());
    }

    @Test
    public void permissionAnsweredWhenAskedRoutesTheSameWay() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        // Consumed so the checks that follow see only what the splash starts next.
        shadowOf(splash).getNextStartedActivity(); // the permission dialog
        // Three seconds, longer than the two-second delay, shows that routing waits for the answer
        // rather than the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull("waits for the permission", shadowOf(splash).getNextStartedActivity());
        splash.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(SelectLanguage.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // A new splash repeats the flow with the permission denied; with no token saved it still
        // must route to language selection.
        SplashActivity denied = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(denied).getNextStartedActivity();
        denied.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(SelectLanguage.class.getName(), shadowOf(denied).getNextStartedActivity().getComponent().getClassName());
    }
}
