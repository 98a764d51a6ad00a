/*
 * Assigns and clears seventeen ButterKnife-bound fields of ActivityNumbersScreen: the verification
 * warning and its button, the remaining-time, alert and congratulation labels, the game and
 * loading views, and the ten amount cells. The digit cells, title, balance, timer, game id and
 * root view are not handled here; the activity finds those itself with findViewById. unbind
 * reverses every assignment and can run only once per binding.
 */
package com.galvoRa.onebyte.wheeel.Views.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvoRa.onebyte.wheeel.R;

public class ActivityNumbersScreen_ViewBinding implements Unbinder {
  private ActivityNumbersScreen target;

  @UiThread
  public ActivityNumbersScreen_ViewBinding(ActivityNumbersScreen target) {
    // The decor view is the search root, so the layout must be set before binding, as
    // ActivityNumbersScreen.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityNumbersScreen_ViewBinding(ActivityNumbersScreen target, View source) {
    this.target = target;

    // Each lookup searches under source by id. If a view is missing or has the wrong type, it
    // throws IllegalStateException naming the field.
    target.btnVerify = Utils.findRequiredViewAsType(source, R.id.btnVerify, "field 'btnVerify'", Button.class);
    target.vwwarning = Utils.findRequiredViewAsType(source, R.id.vwwarning, "field 'vwwarning'", RelativeLayout.class);
    target.tvTimerRemain = Utils.findRequiredViewAsType(source, R.id.tvTimerRemain, "field 'tvTimerRemain'", TextView.class);
    target.tvCongrats = Utils.findRequiredViewAsType(source, R.id.tvCongrats, "field 'tvCongrats'", TextView.class);
    // Declared as ViewGroup, so the layout may use any ViewGroup subclass for the game and loading
    // views.
    target.vwGame = Utils.findRequiredViewAsType(source, R.id.vwGame, "field 'vwGame'", ViewGroup.class);
    target.vwLoading = Utils.findRequiredViewAsType(source, R.id.vwLoading, "field 'vwLoading'", ViewGroup.class);
    target.tvAlert = Utils.findRequiredViewAsType(source, R.id.tvAlert, "field 'tvAlert'", TextView.class);
    // Amount cells are bound in the order 1 to 9 and then 0; the order only matters for which
    // missing id is reported first.
    target.tv1am = Utils.findRequiredViewAsType(source, R.id.tv1am, "field 'tv1am'", TextView.class);
    target.tv2am = Utils.findRequiredViewAsType(source, R.id.tv2am, "field 'tv2am'", TextView.class);
    target.tv3am = Utils.findRequiredViewAsType(source, R.id.tv3am, "field 'tv3am'", TextView.class);
    target.tv4am = Utils.findRequiredViewAsType(source, R.id.tv4am, "field 'tv4am'", TextView.class);
    target.tv5am = Utils.findRequiredViewAsType(source, R.id.tv5am, "field 'tv5am'", TextView.class);
    target.tv6am = Utils.findRequiredViewAsType(source, R.id.tv6am, "field 'tv6am'", TextView.class);
    target.tv7am = Utils.findRequiredViewAsType(source, R.id.tv7am, "field 'tv7am'", TextView.class);
    target.tv8am = Utils.findRequiredViewAsType(source, R.id.tv8am, "field 'tv8am'", TextView.class);
    target.tv9am = Utils.findRequiredViewAsType(source, R.id.tv9am, "field 'tv9am'", TextView.class);
    target.tv0am = Utils.findRequiredViewAsType(source, R.id.tv0am, "field 'tv0am'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityNumbersScreen target = this.target;
    // The first call clears target, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these seventeen fields are null in the activity until it is bound again; the
    // fields it found itself keep their values.
    target.btnVerify = null;
    target.vwwarning = null;
    target.tvTimerRemain = null;
    target.tvCongrats = null;
    target.vwGame = null;
    target.vwLoading = null;
    target.tvAlert = null;
    target.tv1am = null;
    target.tv2am = null;
    target.tv3am = null;
    target.tv4am = null;
    target.tv5am = null;
    target.tv6am = null;
    target.tv7am = null;
    target.tv8am = null;
    target.tv9am = null;
    target.tv0am = null;
  }
}
