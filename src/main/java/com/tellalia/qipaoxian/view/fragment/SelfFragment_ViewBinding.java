/*
 * Binds the seven views of SelfFragment from its inflated layout and releases them. Each lookup
 * uses Utils.findRequiredViewAsType, which fails when the id is absent from source or the view has
 * another type, and names the field in its message. The cancel button is cast to TextView while
 * the other labels are AppCompatTextView, matching the field types. unbind nulls every field and
 * then the target. A second call throws IllegalStateException, so it must run once, after the
 * views are no longer used.
 */
package com.tellalia.qipaoxian.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalia.qipaoxian.R;

public class SelfFragment_ViewBinding implements Unbinder {
  public SelfFragment target;

  public SelfFragment_ViewBinding(SelfFragment target, View source) {
    this.target = target;

    target.userPhotoIV = Utils
        .findRequiredViewAsType(source, R.id.iv_self_head_photo, "field 'userPhotoIV'", ImageView.class);
    target.loginOrUserNameACTV = Utils
        .findRequiredViewAsType(source, R.id.actv_self_login_or_userName, "field 'loginOrUserNameACTV'",
            AppCompatTextView.class);
    target.collectBtnACTV = Utils
        .findRequiredViewAsType(source, R.id.actv_self_item_collect_content, "field 'collectBtnACTV'",
            AppCompatTextView.class);
    target.suggestionBtnACTV = Utils
        .findRequiredViewAsType(source, R.id.actv_self_item_suggestion_content, "field 'suggestionBtnACTV'",
            AppCompatTextView.class);
    target.aboutBtnACTV = Utils
        .findRequiredViewAsType(source, R.id.actv_self_item_about_content, "field 'aboutBtnACTV'",
            AppCompatTextView.class);
    target.logoutBtnACTV = Utils
        .findRequiredViewAsType(source, R.id.actv_self_logoutBtn, "field 'logoutBtnACTV'", AppCompatTextView.class);
    target.cancelBtnACTV = Utils
        .findRequiredViewAsType(source, R.id.tv_self_cancelBtn, "field 'cancelBtnACTV'", TextView.class);
  }

  @Override
  public void unbind() {
    SelfFragment target = this.target;
    // The null target is the marker of an earlier unbind, because the next line clears it before
    // the fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhotoIV = null;
    target.loginOrUserNameACTV = null;
    target.collectBtnACTV = null;
    target.suggestionBtnACTV = null;
    target.aboutBtnACTV = null;
    target.logoutBtnACTV = null;
    target.cancelBtnACTV = null;
  }
}
