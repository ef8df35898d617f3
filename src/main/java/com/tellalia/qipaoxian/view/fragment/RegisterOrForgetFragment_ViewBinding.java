/*
 * Binds the five views of RegisterOrForgetFragment from its inflated layout and clears them again.
 * The constructor looks up each id in source and casts it; Utils.findRequiredViewAsType fails when
 * the view is absent or of another type, and names the field in its message. unbind nulls the
 * fields and the stored target, so a second call throws IllegalStateException.
 */
package com.tellalia.qipaoxian.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalia.qipaoxian.R;

public class RegisterOrForgetFragment_ViewBinding implements Unbinder {
  public RegisterOrForgetFragment target;

  public RegisterOrForgetFragment_ViewBinding(RegisterOrForgetFragment target, View source) {
    this.target = target;

    target.inputAccountEt = Utils
        .findRequiredViewAsType(source, R.id.et_registerOrForget_inputAccount, "field 'inputAccountEt'", EditText.class);
    target.inputEmailEt = Utils
        .findRequiredViewAsType(source, R.id.et_registerOrForget_inputEmail, "field 'inputEmailEt'", EditText.class);
    target.inputPwdEt = Utils
        .findRequiredViewAsType(source, R.id.et_registerOrForget_inputPwd, "field 'inputPwdEt'", EditText.class);
    target.inputPwdAgainEt = Utils
        .findRequiredViewAsType(source, R.id.et_registerOrForget_inputPwdAgain, "field 'inputPwdAgainEt'",
            EditText.class);
    target.confirmBtnTv = Utils
        .findRequiredViewAsType(source, R.id.tv_registerOrForget_confirmBtn, "field 'confirmBtnTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterOrForgetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target is what makes any later unbind call fail at the check above.
    this.target = null;

    target.inputAccountEt = null;
    target.inputEmailEt = null;
    target.inputPwdEt = null;
    target.inputPwdAgainEt = null;
    target.confirmBtnTv = null;
  }
}
