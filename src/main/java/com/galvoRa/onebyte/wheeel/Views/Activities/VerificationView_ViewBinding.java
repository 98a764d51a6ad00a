/*
 * Fills VerificationView's five annotated view fields by looking each id up in a root view, and
 * nulls them again on unbind. ButterKnife.bind(activity) reaches the one-argument constructor.
 */
package com.galvoRa.onebyte.wheeel.Views.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvoRa.onebyte.wheeel.R;

public class VerificationView_ViewBinding implements Unbinder {
  private VerificationView target;

  @UiThread
  public VerificationView_ViewBinding(VerificationView target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationView_ViewBinding(VerificationView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the root or the view is not of the
    // given class; the quoted field name appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btnNextStep, "field 'btnNextStep'", Button.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationView target = this.target;
    // A second unbind fails here, so each binding can be released at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the binding no longer holds the activity even
    // though its fields are cleared afterwards.
    this.target = null;

    target.tvTitle = null;
    target.tvInfo = null;
    target.etCode = null;
    target.btnNextStep = null;
    target.rootView = null;
  }
}
