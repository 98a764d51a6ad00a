/*
 * Walks a screen's view tree from the given root id and sets the cached semiBold typeface on each
 * text view it reaches.
 */
package com.galvoRa.onebyte.wheeel.Utills;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Gives every TextView under a screen's root view (buttons and fields included) the app's body
 * font.
 */
public class FontHelper {

    public static void setFont(Activity activity, int rootViewId) {
        // The typeface is fetched once here and passed down the recursion.
        setFont(activity.findViewById(rootViewId), CustomFonts.getTypeface(activity, Constants.Fonts.semiBold));
    }

    private static void setFont(View view, Typeface typeface) {
        // The TextView test comes first, so its subclasses are treated as leaves. Other containers
        // are searched child by child, and any other view is left alone.
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setFont(group.getChildAt(i), typeface);
            }
        }
    }
}
