/*
 * Finds the back button and title by ID in the given root view and assigns them to
 * RegisterOrForgetActivity's public fields; unbind sets both back to null. The back button is
 * looked up as a plain ImageView, matching the field type.
 */
package com.tellalia.qipaoxian.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalia.qipaoxian.R;

public class RegisterOrForgetActivity_ViewBinding implements Unbinder {
  public RegisterOrForgetActivity target;

  public RegisterOrForgetActivity_ViewBinding(RegisterOrForgetActivity target, View source) {
    this.target = target;

    target.backBtnIV = Utils.findRequiredViewAsType(source, R.id.aciv_back_btn, "field 'backBtnIV'", ImageView.class);
    target.titleACTV = Utils.findRequiredViewAsType(source, R.id.actv_title_content, "field 'titleACTV'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RegisterOrForgetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.backBtnIV = null;
    target.titleACTV = null;
  }
}
