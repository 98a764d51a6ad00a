/*
 * Fills and clears AccountView's three bound TextView fields. The constructors look each field up
 * by id under a root view; the one-argument form uses the activity window's decor view. unbind
 * nulls those fields and drops the stored target, so a binding can be cleared only once.
 */
package com.galvoRa.onebyte.wheeel.Views.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvoRa.onebyte.wheeel.R;

public class AccountView_ViewBinding implements Unbinder {
  private AccountView target;

  @UiThread
  public AccountView_ViewBinding(AccountView target) {
    // The decor view is only complete after setContentView, so binding has to come after the
    // layout is set, as AccountView.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountView_ViewBinding(AccountView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, if the
    // id is missing or the view has another type.
    target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tvProfile, "field 'tvProfile'", TextView.class);
    target.tvChangePassword = Utils.findRequiredViewAsType(source, R.id.tvChangePassword, "field 'tvChangePassword'", TextView.class);
    target.tvContactUs = Utils.findRequiredViewAsType(source, R.id.tvContactUs, "field 'tvContactUs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountView target = this.target;
    // The first unbind sets target to null, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProfile = null;
    target.tvChangePassword = null;
    target.tvContactUs = null;
  }
}
