/*
 * Binds the seven view fields of PersonalInfoSignup (one country code picker and six text inputs)
 * from a source view, and clears them on unbind. The one-argument constructor searches the
 * activity window's decor view. unbind may be called only once.
 */
package com.galvoRa.onebyte.wheeel.Views.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.galvoRa.onebyte.wheeel.R;

public class PersonalInfoSignup_ViewBinding implements Unbinder {
  private PersonalInfoSignup target;

  @UiThread
  public PersonalInfoSignup_ViewBinding(PersonalInfoSignup target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoSignup_ViewBinding(PersonalInfoSignup target, View source) {
    this.target = target;

    // Because of the type check, the layout's ccp view must be a CountryCodePicker or a subclass
    // of it.
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    // Each required lookup throws if the inflated layout lacks the id, with the quoted field name
    // in the message, so all seven ids must be present.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etFullName = Utils.findRequiredViewAsType(source, R.id.etFullName, "field 'etFullName'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoSignup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the null check above.
    this.target = null;

    target.ccp = null;
    target.etUserName = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.etEmail = null;
    target.etFullName = null;
    target.etPhoneNumber = null;
  }
}
