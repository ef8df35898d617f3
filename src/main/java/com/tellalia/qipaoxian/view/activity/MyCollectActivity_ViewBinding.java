/*
 * Binds MyCollectActivity's back button, title, empty view and word list from the given root view
 * into the activity's public fields, each looked up by ID and checked against the expected view
 * type. unbind clears the same four fields and releases the activity; calling it a second time
 * throws IllegalStateException because target is already null.
 */
package com.tellalia.qipaoxian.view.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalia.qipaoxian.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
  public MyCollectActivity target;

  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the ID is missing from the layout or has
    // another type.
    target.backBtnIV = Utils.findRequiredViewAsType(source, R.id.aciv_back_btn, "field 'backBtnIV'", AppCompatImageView.class);
    target.titleACTV = Utils.findRequiredViewAsType(source, R.id.actv_title_content, "field 'titleACTV'", AppCompatTextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.include_my_collect_emptyView, "field 'emptyLayout'", ConstraintLayout.class);
    target.collectContentRV = Utils.findRequiredViewAsType(source, R.id.rv_my_collect_content, "field 'collectContentRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtnIV = null;
    target.titleACTV = null;
    target.emptyLayout = null;
    target.collectContentRV = null;
  }
}
