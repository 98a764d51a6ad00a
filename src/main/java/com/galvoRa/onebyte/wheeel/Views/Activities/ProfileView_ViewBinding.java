/*
 * Assigns ProfileView's eight bound fields from a source view and sets them to null on unbind.
 * They are four text inputs, the update button, the circular profile image and two spinners. The
 * one-argument constructor searches the activity window's decor view.
 */
package com.galvoRa.onebyte.wheeel.Views.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvoRa.onebyte.wheeel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileView_ViewBinding implements Unbinder {
  private ProfileView target;

  @UiThread
  public ProfileView_ViewBinding(ProfileView target) {
    // Delegates to the two-argument form, so the whole window content is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileView_ViewBinding(ProfileView target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws during construction, and the message names the
    // field.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.etFullName = Utils.findRequiredViewAsType(source, R.id.etFullName, "field 'etFullName'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.etBirthday = Utils.findRequiredViewAsType(source, R.id.etBirthday, "field 'etBirthday'", EditText.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    // The field name and id differ here: ivProfilePic is bound to the view with id profile_image.
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'ivProfilePic'", CircleImageView.class);
    target.spLanguage = Utils.findRequiredViewAsType(source, R.id.spLanguage, "field 'spLanguage'", Spinner.class);
    target.spCurrency = Utils.findRequiredViewAsType(source, R.id.spCurrency, "field 'spCurrency'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileView target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etFullName = null;
    target.etPhoneNumber = null;
    target.etBirthday = null;
    target.btnUpdate = null;
    target.ivProfilePic = null;
    target.spLanguage = null;
    target.spCurrency = null;
  }
}
