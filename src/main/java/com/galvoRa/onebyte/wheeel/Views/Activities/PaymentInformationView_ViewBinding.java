/*
 * Assigns the six ButterKnife-bound fields of PaymentInformationView from a source view, by
 * default the window's decor view. unbind sets them back to null, so the activity no longer holds
 * those views.
 */
package com.galvoRa.onebyte.wheeel.Views.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvoRa.onebyte.wheeel.R;

public class PaymentInformationView_ViewBinding implements Unbinder {
  private PaymentInformationView target;

  @UiThread
  public PaymentInformationView_ViewBinding(PaymentInformationView target) {
    // The one-argument constructor passes the decor view, so the lookups cover the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentInformationView_ViewBinding(PaymentInformationView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", Button.class);
    target.btnSkip = Utils.findRequiredViewAsType(source, R.id.btnSkip, "field 'btnSkip'", Button.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.etCard, "field 'etCard'", EditText.class);
    target.etMonth = Utils.findRequiredViewAsType(source, R.id.etMonth, "field 'etMonth'", EditText.class);
    target.etYear = Utils.findRequiredViewAsType(source, R.id.etYear, "field 'etYear'", EditText.class);
    target.etCVV = Utils.findRequiredViewAsType(source, R.id.etCVV, "field 'etCVV'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentInformationView target = this.target;
    // unbind works only once; clearing target makes a second call throw instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDone = null;
    target.btnSkip = null;
    target.etCard = null;
    target.etMonth = null;
    target.etYear = null;
    target.etCVV = null;
  }
}
