/*
 * Checks that a fresh install opens on the login screen, and that the login and verification-code
 * buttons refuse an empty and a malformed phone number with their own toasts.
 */
package com.enterprise.account;

import android.app.Activity;

import com.enterprise.AppTest;
import com.enterprise.R;
import com.enterprise.activitys.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {
    @Test
    public void freshInstallStartsAtTheLoginScreen() throws Exception {
        Activity screen = launch();
        assertTrue(screen instanceof LoginActivity);
        String shown = shown(screen);
        // The whole shown text is the assertion message, so a failure prints what the screen held.
        assertTrue(shown, shown.contains("获取验证码") && shown.contains("登录") && shown.contains("[请输入手机号]"));
    }

    @Test
    public void phoneCheckRejectsEmptyAndMalformedNumbers() throws Exception {
        Activity login = launch();
        login.findViewById(R.id.activity_login_layout_login).performClick();
        assertEquals(login.getString(R.string.pls_input_tel), toast());

        // This number has eleven digits and is still refused with tel_error.
        type(login, R.id.activity_login_layout_phone_number, "12800000000");
        login.findViewById(R.id.activity_login_layout_gain_auth_code).performClick();
        assertEquals(login.getString(R.string.tel_error), toast());
    }
}
