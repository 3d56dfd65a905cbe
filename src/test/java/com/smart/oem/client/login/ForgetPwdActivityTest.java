/*
 * Robolectric tests for the forgotten-password screen, reusing the form helpers and MOBILE from
 * LoginActivityTest and the backend and waitFor from TestBase. The first test walks the confirm
 * button through its checks in a fixed order: phone, password, code, then password format. It then
 * shows that a rejected code leaves the screen open and that a real code finishes it. A fresh
 * login screen then rejects the old password and accepts the new one. The second test shows that
 * eleven title taps plus the phone "888888" open the test screen, whose back button closes it.
 */
package com.smart.oem.client.login;

import static com.smart.oem.client.login.LoginActivityTest.MOBILE;
import static com.smart.oem.client.login.LoginActivityTest.passwordLogin;
import static com.smart.oem.client.login.LoginActivityTest.started;
import static com.smart.oem.client.login.LoginActivityTest.tap;
import static com.smart.oem.client.login.LoginActivityTest.text;
import static com.smart.oem.client.login.LoginActivityTest.toast;
import static com.smart.oem.client.login.LoginActivityTest.type;
import static com.smart.oem.client.login.LoginActivityTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.MainActivity;
import com.smart.oem.client.TestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ForgetPwdActivityTest extends TestBase {

    @Test
    public void resetChecksTheFormThenOnlyTheNewPasswordLogsIn() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // anything is typed or tapped.
        ForgetPwdActivity f = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        assertEquals(f.getString(R.string.forgetPassword), text(f, R.id.tv_title));
        tap(f, R.id.activity_confirm_btn);
        assertEquals(f.getString(R.string.inputPhone), toast());
        type(f, R.id.activity_phone_num_edt, MOBILE);
        tap(f, R.id.activity_confirm_btn);
        assertEquals(f.getString(R.string.passwordPlaceholder), toast());
        // "letters" only fills the password field so the next check is reached; at 39 it is
        // rejected by the settingPasswordTips rule, which runs only once every field is present.
        type(f, R.id.activity_new_pwd_edt, "letters");
        tap(f, R.id.activity_confirm_btn);
        assertEquals(f.getString(R.string.verificationCodePlaceholder), toast());
        type(f, R.id.activity_forget_code_edt, "000000");
        tap(f, R.id.activity_confirm_btn);
        assertEquals(f.getString(R.string.settingPasswordTips), toast());
        type(f, R.id.activity_new_pwd_edt, "newpass1");
        tap(f, R.id.activity_confirm_btn);
        // The wrong code is checked by the backend, so the toast arrives later and has to be
        // waited for; a failed reset must not finish the screen.
        waitForToast("Wrong verification code");
        assertFalse(f.isFinishing());

        tap(f, R.id.activity_get_code_tv);
        // The button label leaves getCode only after the code request succeeds, so waiting on it
        // ensures the backend holds a code before it is read.
        waitFor(() -> !text(f, R.id.activity_get_code_tv).equals(f.getString(R.string.getCode)));
        type(f, R.id.activity_forget_code_edt, backend.account.codeFor(MOBILE, 4));
        tap(f, R.id.activity_confirm_btn);
        waitFor(f::isFinishing);

        LoginActivity a = LoginActivityTest.login(null);
        tap(a, R.id.ll_switch);
        // "abc12345" is the password that logs MOBILE in elsewhere in these tests, so rejecting it
        // shows the reset replaced it.
        passwordLogin(a, "abc12345");
        waitForToast("Wrong phone number or password");
        passwordLogin(a, "newpass1");
        assertEquals(MainActivity.class.getName(), started(a));
    }

    @Test
    public void elevenTitleTapsAndPhone888888OpenTheTestScreen() {
        ForgetPwdActivity f = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        // Exactly eleven taps are made before the phone and confirm trigger the hidden screen.
        for (int i = 0; i < 11; i++) {
            tap(f, R.id.tv_title);
        }
        type(f, R.id.activity_phone_num_edt, "888888");
        tap(f, R.id.activity_confirm_btn);
        assertEquals(TestActivity.class.getName(), started(f));
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertEquals(test.getString(R.string.testTitle), text(test, R.id.tv_title));
        tap(test, R.id.image_back);
        assertTrue(test.isFinishing());
    }
}
