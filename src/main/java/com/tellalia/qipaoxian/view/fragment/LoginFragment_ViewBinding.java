/*
 * Binds the nine views of LoginFragment. The constructor looks each one up by id in the inflated
 * layout and writes it into the matching fragment field. It fails, with the field's name in the
 * message, when a view is missing or has another type. unbind drops its fragment reference first
 * and then nulls every bound field, so the fragment holds no views afterwards. Calling unbind
 * again finds the reference null and throws IllegalStateException.
 */
package com.tellalia.qipaoxian.view.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalia.qipaoxian.R;

public class LoginFragment_ViewBinding implements Unbinder {

    public LoginFragment fragment;

    public LoginFragment_ViewBinding(LoginFragment fragment, View source) {
        this.fragment = fragment;
        fragment.welcomeTipTv = Utils.findRequiredViewAsType(source, R.id.tv_login_tip1, "field 'welcomeTipTv'", TextView.class);
        fragment.inputAccountEt = Utils.findRequiredViewAsType(source, R.id.et_login_inputAccount, "field 'inputAccountEt'", EditText.class);
        fragment.inputPwdEt = Utils.findRequiredViewAsType(source, R.id.et_login_inputPwd, "field 'inputPwdEt'", EditText.class);
        fragment.isAgreeProtocolCb = Utils.findRequiredViewAsType(source, R.id.cb_login_privacyCb, "field 'isAgreeProtocolCb'", CheckBox.class);
        fragment.serviceProtocolBtnTv = Utils.findRequiredViewAsType(source, R.id.tv_login_serviceProtocol, "field 'serviceProtocolBtnTv'", TextView.class);
        fragment.privacyProtocolBtnTv = Utils.findRequiredViewAsType(source, R.id.tv_login_privacyProtocol, "field 'privacyProtocolBtnTv'", TextView.class);
        fragment.loginBtnTv = Utils.findRequiredViewAsType(source, R.id.tv_login_loginBtn, "field 'loginBtnTv'", TextView.class);
        fragment.forgetBtnTv = Utils.findRequiredViewAsType(source, R.id.tv_login_forgetPwdBtn, "field 'forgetBtnTv'", TextView.class);
        fragment.registerBtnTv = Utils.findRequiredViewAsType(source, R.id.tv_login_registerAccountBtn, "field 'registerBtnTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading the field into a local before clearing it lets the nulling below run on the
        // fragment while this binder already counts as cleared.
        LoginFragment fragment = this.fragment;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        fragment.welcomeTipTv = null;
        fragment.inputAccountEt = null;
        fragment.inputPwdEt = null;
        fragment.isAgreeProtocolCb = null;
        fragment.serviceProtocolBtnTv = null;
        fragment.privacyProtocolBtnTv = null;
        fragment.loginBtnTv = null;
        fragment.forgetBtnTv = null;
        fragment.registerBtnTv = null;
    }
}
