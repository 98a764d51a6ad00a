/*
 * Fills the two ButterKnife-bound fields of NotificationsView with views found in a source view,
 * by default the window's decor view, and clears them again on unbind.
 */
package com.galvoRa.onebyte.wheeel.Views.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvoRa.onebyte.wheeel.R;

public class NotificationsView_ViewBinding implements Unbinder {
  private NotificationsView target;

  @UiThread
  public NotificationsView_ViewBinding(NotificationsView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationsView_ViewBinding(NotificationsView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsView target = this.target;
    // Because target is set to null on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvData = null;
  }
}
