/*
 * Paints the status bar colorPrimaryDark; setStatusBarColor exists only from Lollipop, so older
 * devices keep their default color.
 */
package com.galvoRa.onebyte.wheeel.Utills;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.galvoRa.onebyte.wheeel.R;

public class StatusBarColor {

    public static void SetColor(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
        }
    }
}
