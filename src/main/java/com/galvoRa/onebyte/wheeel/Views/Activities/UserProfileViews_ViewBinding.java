/*
 * Connects three @BindView fields of UserProfileViews to their views and clears them on unbind:
 * the verify button, the warning layout and the notification icon. The one-argument constructor
 * searches the activity's window decor view. A second unbind throws IllegalStateException because
 * target is already null.
 */
package com.galvoRa.onebyte.wheeel.Views.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvoRa.onebyte.wheeel.R;

public class UserProfileViews_ViewBinding implements Unbinder {
  private UserProfileViews target;

  @UiThread
  public UserProfileViews_ViewBinding(UserProfileViews target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProfileViews_ViewBinding(UserProfileViews target, View source) {
    this.target = target;

    // Each lookup also checks the view's class, and the quoted field name labels the error raised
    // if a view is missing.
    target.btnVerify = Utils.findRequiredViewAsType(source, R.id.btnVerify, "field 'btnVerify'", Button.class);
    target.vwwarning = Utils.findRequiredViewAsType(source, R.id.vwwarning, "field 'vwwarning'", RelativeLayout.class);
    target.ivNotifications = Utils.findRequiredViewAsType(source, R.id.ivNotifications, "field 'ivNotifications'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfileViews target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnVerify = null;
    target.vwwarning = null;
    target.ivNotifications = null;
  }
}
