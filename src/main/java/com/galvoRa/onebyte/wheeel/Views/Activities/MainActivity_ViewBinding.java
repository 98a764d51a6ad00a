/*
 * Binds MainActivity's annotated view fields to views in its layout and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view. Each lookup
 * fails if an id is missing or its view has another type, and unbind nulls the same nine fields
 * and may run only once.
 */
package com.galvoRa.onebyte.wheeel.Views.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvoRa.onebyte.wheeel.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searching from the decor view covers the whole window, so the activity must have set its
    // content view beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found or the view is not of the given
    // class, and the description string names the field in that error.
    target.tvWon = Utils.findRequiredViewAsType(source, R.id.tvWon, "field 'tvWon'", TextView.class);
    target.tvLoos = Utils.findRequiredViewAsType(source, R.id.tvLoos, "field 'tvLoos'", TextView.class);
    target.tvwinTitle = Utils.findRequiredViewAsType(source, R.id.tvwinTitle, "field 'tvwinTitle'", TextView.class);
    target.tvTitlwAmount = Utils.findRequiredViewAsType(source, R.id.tvTitlwAmount, "field 'tvTitlwAmount'", TextView.class);
    target.playAmount = Utils.findRequiredViewAsType(source, R.id.playAmount, "field 'playAmount'", TextView.class);
    target.tvCongrats = Utils.findRequiredViewAsType(source, R.id.tvCongrats, "field 'tvCongrats'", TextView.class);
    target.vwGame = Utils.findRequiredViewAsType(source, R.id.vwGame, "field 'vwGame'", ViewGroup.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    target.crown = Utils.findRequiredViewAsType(source, R.id.crown, "field 'crown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to these views so they are no longer held after unbinding.
    target.tvWon = null;
    target.tvLoos = null;
    target.tvwinTitle = null;
    target.tvTitlwAmount = null;
    target.playAmount = null;
    target.tvCongrats = null;
    target.vwGame = null;
    target.tvTimer = null;
    target.crown = null;
  }
}
