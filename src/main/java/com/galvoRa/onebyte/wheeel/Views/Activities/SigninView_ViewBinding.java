/*
 * Connects SigninView's two @BindView edit texts to their views and disconnects them again. The
 * one-argument constructor searches the activity's window decor view. unbind nulls the fields and
 * throws IllegalStateException on a second call, because target is cleared on the first call.
 */
package com.galvoRa.onebyte.wheeel.Views.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvoRa.onebyte.wheeel.R;

public class SigninView_ViewBinding implements Unbinder {
  private SigninView target;

  @UiThread
  public SigninView_ViewBinding(SigninView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SigninView_ViewBinding(SigninView target, View source) {
    this.target = target;

    // Each lookup also checks that the found view is an EditText.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SigninView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etPassword = null;
  }
}
