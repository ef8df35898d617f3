/*
 * Drives RegisterOrForgetActivity in the two modes chosen by the defaultParam1 extra: 1 registers
 * an account and 2 resets a password. Each test fills the four fields, clicks confirm and reads
 * the latest toast. It then looks at the stub's accounts to see whether the service changed
 * anything.
 */
package com.tellalia.qipaoxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.tellalia.qipaoxian.view.activity.RegisterOrForgetActivity;
import com.tellalia.qipaoxian.view.fragment.RegisterOrForgetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterOrForgetTest extends AppTestBase {

    private RegisterOrForgetActivity activity;

    /**
     * Puts the mode in the intent the activity is built with, then takes the fragment from the
     * same container id the login page uses.
     */
    private RegisterOrForgetFragment open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterOrForgetActivity.class).putExtra("defaultParam1", type);
        activity = Robolectric.buildActivity(RegisterOrForgetActivity.class, intent).setup().get();
        return (RegisterOrForgetFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_empty_container_content);
    }

    /**
     * All four fields are overwritten on each call, so nothing from an earlier submit carries
     * over.
     */
    private static void submit(RegisterOrForgetFragment page, String account, String email, String password, String again) {
        page.inputAccountEt.setText(account);
        page.inputEmailEt.setText(email);
        page.inputPwdEt.setText(password);
        page.inputPwdAgainEt.setText(again);
        page.confirmBtnTv.performClick();
    }

    @Test
    public void registerChecksInOrderThenCreatesTheAccount() {
        RegisterOrForgetFragment page = open(1);
        assertEquals("注册帐号", activity.titleACTV.getText().toString());
        assertEquals("设置至少6位数密码", page.inputPwdEt.getHint().toString());
        assertEquals("注册", page.confirmBtnTv.getText().toString());
        // Each row spoils one field of an otherwise valid entry. In row order the checks are:
        // account, email present, email format, password present, length of at least 6 (abc12 has
        // 5), repeat present, then an exact, case-sensitive match.
        String[][] refused = {
                {"", "tom@example.com", "secret1", "secret1", "请输入您的帐号"},
                {"tom", "", "secret1", "secret1", "请输入您的邮箱"},
                {"tom", "tom.example.com", "secret1", "secret1", "您输入的邮箱格式有误，请重新输入."},
                {"tom", "tom@example.com", "", "secret1", "请设置您的密码"},
                {"tom", "tom@example.com", "abc12", "abc12", "请设置不少于6位数的密码"},
                {"tom", "tom@example.com", "secret1", "", "请再次设置您的密码"},
                {"tom", "tom@example.com", "secret1", "Secret1", "您两次输入的密码不同，请修正！"},
        };
        for (String[] c : refused) {
            submit(page, c[0], c[1], c[2], c[3]);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // None of the refusals reached the service, so no tom account exists yet.
        assertFalse(stub.accounts.containsKey("tom"));

        // demo already exists, so the service refuses it. tom then succeeds, the activity
        // finishes, and the stored password is the one typed.
        submit(page, "demo", "x@example.com", "secret1", "secret1");
        waitFor(() -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));
        submit(page, "tom", "tom@example.com", "secret1", "secret1");
        waitFor(activity::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("secret1", stub.accounts.get("tom").password);
    }

    @Test
    public void resetSetsTheNewPasswordWhenNameAndEmailMatch() {
        RegisterOrForgetFragment page = open(2);
        assertEquals("重新设置密码", activity.titleACTV.getText().toString());
        assertEquals("请输入原始账号", page.inputAccountEt.getHint().toString());
        assertEquals("确认修改", page.confirmBtnTv.getText().toString());
        // A reset goes through only when account and email both match; a wrong email gets the
        // service's refusal.
        submit(page, "lily", "other@example.com", "newpass1", "newpass1");
        waitFor(() -> "用户名或邮箱不正确".equals(ShadowToast.getTextOfLatestToast()));
        submit(page, "lily", "lily@example.com", "newpass1", "newpass1");
        waitFor(activity::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass1", stub.accounts.get("lily").password);
    }
}
