/*
 * Assigns MakeBet's btnVerify and vwwarning from the layout and sets them back to null on unbind;
 * ButterKnife.bind in MakeBet.onCreate creates this binding.
 */
package com.galvoRa.onebyte.wheeel.Views.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvoRa.onebyte.wheeel.R;

public class MakeBet_ViewBinding implements Unbinder {
  private MakeBet target;

  @UiThread
  public MakeBet_ViewBinding(MakeBet target) {
    // Without an explicit source view, the window's decor view is searched, covering the whole
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeBet_ViewBinding(MakeBet target, View source) {
    this.target = target;

    target.btnVerify = Utils.findRequiredViewAsType(source, R.id.btnVerify, "field 'btnVerify'", Button.class);
    target.vwwarning = Utils.findRequiredViewAsType(source, R.id.vwwarning, "field 'vwwarning'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeBet target = this.target;
    // unbind may run once; the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnVerify = null;
    target.vwwarning = null;
  }
}
