/*
 * Binds and clears the seven @BindView fields of AboutActivity. The constructor looks up each id
 * in source with findRequiredViewAsType, which checks that the view exists and has the given type.
 * unbind nulls the same seven fields and drops the target, so calling it a second time throws
 * IllegalStateException. This list must be kept in step with the annotated fields in
 * AboutActivity; the fields initView fills by hand are not touched here.
 */
package com.tellalia.qipaoxian.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.tellalia.qipaoxian.R;

import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {
    public AboutActivity target;

    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        // The quoted field name is passed only to describe which binding failed.
        target.backBtnIV = Utils.findRequiredViewAsType(source, R.id.aciv_back_btn, "field 'backBtnIV'", AppCompatImageView.class);
        target.titleACTV = Utils.findRequiredViewAsType(source, R.id.actv_title_content, "field 'titleACTV'", AppCompatTextView.class);
        target.checkUpdateLayout = Utils.findRequiredViewAsType(source, R.id.include_about_checkUpdate, "field 'checkUpdateLayout'", ConstraintLayout.class);
        target.serviceTimeLayout = Utils.findRequiredViewAsType(source, R.id.include_about_serviceTime, "field 'serviceTimeLayout'", ConstraintLayout.class);
        target.emailContentLayout = Utils.findRequiredViewAsType(source, R.id.include_about_email, "field 'emailContentLayout'", ConstraintLayout.class);
        target.serviceProtocolTv = Utils.findRequiredViewAsType(source, R.id.actv_about_serviceProtocol, "field 'serviceProtocolTv'", TextView.class);
        target.privacyProtocolTv = Utils.findRequiredViewAsType(source, R.id.actv_about_privacyProtocol, "field 'privacyProtocolTv'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here and does not
        // silently null the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so the binding no longer
        // holds the activity once unbind starts.
        this.target = null;

        target.backBtnIV = null;
        target.titleACTV = null;
        target.checkUpdateLayout = null;
        target.serviceTimeLayout = null;
        target.emailContentLayout = null;
        target.serviceProtocolTv = null;
        target.privacyProtocolTv = null;
    }
}
