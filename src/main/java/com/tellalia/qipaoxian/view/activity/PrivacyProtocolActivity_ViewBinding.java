/*
 * Looks up the protocol page's ProgressWebView by ID in the given root view and stores it on the
 * activity; unbind nulls that field and throws if called a second time.
 */
package com.tellalia.qipaoxian.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalia.qipaoxian.R;
import com.tellalia.qipaoxian.view.custom.ProgressWebView;

public class PrivacyProtocolActivity_ViewBinding implements Unbinder {
  public PrivacyProtocolActivity target;

  public PrivacyProtocolActivity_ViewBinding(PrivacyProtocolActivity target, View source) {
    this.target = target;

    target.protocolContentWV = Utils.findRequiredViewAsType(source, R.id.wv_protocol_content, "field 'protocolContentWV'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    PrivacyProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.protocolContentWV = null;
  }
}
