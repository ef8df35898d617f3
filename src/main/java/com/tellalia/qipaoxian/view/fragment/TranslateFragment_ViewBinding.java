/*
 * Binds ten views of a TranslateFragment's layout to the fragment's fields, and clears them again
 * later. The constructor looks up each view in source by id, casts it to the expected widget class
 * and assigns it. unbind drops the target reference first, then nulls the same ten fields. The
 * binding works once only: a second unbind throws.
 */
package com.tellalia.qipaoxian.view.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalia.qipaoxian.R;

public class TranslateFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  public TranslateFragment target;

  public TranslateFragment_ViewBinding(TranslateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is of another
    // class; the quoted text names the field in that error. A throw here leaves the fields before
    // it already assigned.
    target.titleACTV = Utils.findRequiredViewAsType(source, R.id.actv_main_translate_title, "field 'titleACTV'", AppCompatTextView.class);
    target.fromLanguageTypeACTV = Utils.findRequiredViewAsType(source, R.id.actv_main_translate_fromType_language, "field 'fromLanguageTypeACTV'", AppCompatTextView.class);
    target.toLanguageTypeACTV = Utils.findRequiredViewAsType(source, R.id.actv_main_translate_toType_language, "field 'toLanguageTypeACTV'", AppCompatTextView.class);
    target.switchFromToTypeBtnACIV = Utils.findRequiredViewAsType(source, R.id.aciv_main_translate_switch, "field 'switchFromToTypeBtnACIV'", AppCompatImageView.class);
    target.backBtnACIV = Utils.findRequiredViewAsType(source, R.id.iv_main_translate_backBtn, "field 'backBtnACIV'", AppCompatImageView.class);
    target.inputSearchContentACET = Utils.findRequiredViewAsType(source, R.id.et_main_translate_inputSearchContent, "field 'inputSearchContentACET'", AppCompatEditText.class);
    target.translateBtnACTV = Utils.findRequiredViewAsType(source, R.id.tv_main_translate_translateBtn, "field 'translateBtnACTV'", AppCompatTextView.class);
    target.resultContentLayout = Utils.findRequiredViewAsType(source, R.id.cl_main_translate_resultContent_layout, "field 'resultContentLayout'", ConstraintLayout.class);
    target.originContentACTV = Utils.findRequiredViewAsType(source, R.id.tv_main_translate_origin_content, "field 'originContentACTV'", AppCompatTextView.class);
    target.translateContentACTV = Utils.findRequiredViewAsType(source, R.id.tv_main_translate_resultContent, "field 'translateContentACTV'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    TranslateFragment target = this.target;
    // A second call to unbind reaches this check with target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these views through the fragment's fields gets null.
    target.titleACTV = null;
    target.fromLanguageTypeACTV = null;
    target.toLanguageTypeACTV = null;
    target.switchFromToTypeBtnACIV = null;
    target.backBtnACIV = null;
    target.inputSearchContentACET = null;
    target.translateBtnACTV = null;
    target.resultContentLayout = null;
    target.originContentACTV = null;
    target.translateContentACTV = null;
  }
}
