/*
 * Tests the wallet's home screen and the pay-password flows: setting a first password from the
 * notice shown when none exists, changing it, resetting it after an ID-card check, and the
 * variants of PassWordActivity chosen by its pass_word_type extra. Most flows start from
 * openWallet or mine and move from screen to screen with next, typing into each digit field with
 * slide called between fields. Outcomes are read from toasts, from visible fields and from the
 * wallet and profile rows held by the server.
 */
package com.enterprise.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.enterprise.R;
import com.syriren.Activitys.IdcardVerificationActivity;
import com.syriren.Activitys.MineWalletActivity;
import com.syriren.Activitys.PassWordActivity;
import com.syriren.Activitys.PassWordManageActivity;

import org.junit.Test;

import android.widget.LinearLayout;
import android.widget.TextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Open the wallet, set, change and reset the pay password. */
public class PayPasswordTest extends WalletBase {
    @Test
    public void walletShowsBalanceCardsPasswordAndRealNameState() throws Exception {
        wallet("5000", true);
        // A realNameStatus of Draft makes the wallet offer 去认证 instead of a verified state.
        wallet().put("realNameStatus", "Draft");
        Activity w = openWallet();
        assertTrue(w instanceof MineWalletActivity);
        String shown = shown(w);
        assertTrue(shown, shown.contains("5000元") && shown.contains("提现中金额:" + wallet().get("lockDrawMoney") + "元")
                && shown.contains("修改密码") && shown.contains("去认证"));
        // Under (?s), .* can span newlines, so the regex requires one line that holds only digits
        // followed by 张: the card count shown on a line of its own.
        assertTrue(shown, shown.matches("(?s).*\\n\\d+张\\n.*"));
    }

    @Test
    public void noPasswordLeadsThroughTheNoticeToSettingOneThenToTheWallet() throws Exception {
        // Passing false leaves no pay password, so tapping the wallet shows the notice before the
        // setting screen.
        wallet("5000", false);
        Activity home = mine();
        tapGrid(home, "我的钱包");
        confirm("为了方便您的使用,请先设置支付密码");
        Activity pw = next(home);
        assertTrue(shows(pw, "设置支付密码"));
        type(pw, R.id.activity_pass_word_layout_password_new, "123456");
        slide();
        type(pw, R.id.activity_pass_word_layout_password_new_again, "654321");
        // A second entry of 654321 that does not match 123456 is toasted and sends the flow back
        // to the first new-password field.
        assertEquals("两次输入密码不一致", toast());
        assertTrue(visible(pw, R.id.activity_pass_word_layout_password_new) && shows(pw, "请输入新密码"));

        type(pw, R.id.activity_pass_word_layout_password_new, "123456");
        slide();
        // A code typed without first requesting one is still refused on sure with the toast
        // checked below.
        type(pw, R.id.activity_pass_word_layout_auth_code_text, "000000");
        type(pw, R.id.activity_pass_word_layout_password_new_again, "123456");
        pw.findViewById(R.id.activity_pass_word_layout_sure).performClick();
        assertEquals("请先获取验证码", toast());

        type(pw, R.id.activity_pass_word_layout_auth_code_text, requestCode(pw, R.id.activity_pass_word_layout_auth_code));
        pw.findViewById(R.id.activity_pass_word_layout_sure).performClick();
        waitForToast("密码设置成功");
        // After success the profile flag is Y, and the stored password is longer than 100
        // characters, so it is not kept as the six digits typed.
        assertEquals("Y", server.profile(MOBILE).get("isSetPayPassword"));
        assertTrue(wallet().get("payPassword").toString().length() > 100);
        // Once the password is set, the wallet opens next.
        Activity w = next(pw);
        assertTrue(w instanceof MineWalletActivity);
        waitFor(() -> shows(w, "修改密码"));
    }

    @Test
    public void changingThePasswordAsksForTheOriginalThenTheNewTwice() throws Exception {
        wallet("5000", true);
        Activity manage = passwordManage();
        assertTrue(manage instanceof PassWordManageActivity);
        manage.findViewById(R.id.activity_password_manage_layout_change).performClick();
        Activity pw = next(manage);
        assertTrue(shows(pw, "修改支付密码") && shows(pw, "请输入原始密码"));
        type(pw, R.id.activity_pass_word_layout_password_original, "123456");
        slide();
        type(pw, R.id.activity_pass_word_layout_password_new, "111111");
        slide();
        type(pw, R.id.activity_pass_word_layout_password_new_again, "222222");
        // A confirmation of 222222 that does not match 111111 sends the flow back to the
        // original-password field.
        assertTrue(visible(pw, R.id.activity_pass_word_layout_password_original) && shows(pw, "请输入原密码"));

        type(pw, R.id.activity_pass_word_layout_password_original, "123456");
        slide();
        type(pw, R.id.activity_pass_word_layout_password_new, "111111");
        slide();
        type(pw, R.id.activity_pass_word_layout_password_new_again, "111111");
        wrongCodeThenRight(pw);
        waitForToast("密码修改成功");
        assertNotEquals("set", wallet().get("payPassword"));
        assertTrue(pw.isFinishing());
    }

    @Test
    public void aForgottenPasswordIsResetAfterTheIdCardCheck() throws Exception {
        wallet("5000", true);
        Activity manage = passwordManage();
        manage.findViewById(R.id.activity_password_manage_layout_forget).performClick();
        Activity id = next(manage);
        assertTrue(id instanceof IdcardVerificationActivity);
        id.findViewById(R.id.activity_idcard_verification_layout_next).performClick();
        assertEquals("请填写身份证号码", toast());
        // 110101199001011234 is refused on format, 11010519491231002X passes the format check but
        // fails the real-name match, and 110101199001011237 is accepted.
        keys(id, "110101199001011234");
        id.findViewById(R.id.activity_idcard_verification_layout_next).performClick();
        assertEquals("请填写正确的身份证号码", toast());
        // The field is cleared before each new number, because the keypad only appends.
        type(id, R.id.activity_idcard_verification_layout_edittext, "");
        keys(id, "11010519491231002X");
        id.findViewById(R.id.activity_idcard_verification_layout_next).performClick();
        waitForToast("身份证号码与实名信息不符");
        type(id, R.id.activity_idcard_verification_layout_edittext, "");
        keys(id, "110101199001011237");
        id.findViewById(R.id.activity_idcard_verification_layout_next).performClick();
        waitFor(() -> shadowOf(id).peekNextStartedActivity() != null);
        Activity pw = next(id);
        // The reset screen hides its forgot-password link.
        assertTrue(shows(pw, "忘记支付密码") && !visible(pw, R.id.activity_pass_word_layout_forget_password));
        type(pw, R.id.activity_pass_word_layout_password_new, "333333");
        slide();
        type(pw, R.id.activity_pass_word_layout_password_new_again, "333333");
        type(pw, R.id.activity_pass_word_layout_auth_code_text, requestCode(pw, R.id.activity_pass_word_layout_auth_code));
        pw.findViewById(R.id.activity_pass_word_layout_sure).performClick();
        waitForToast("密码修改成功");
        assertNotEquals("set", wallet().get("payPassword"));
    }

    /** The wallet's 密码管理 screen. */
    private Activity passwordManage() throws Exception {
        Activity w = openWallet();
        w.findViewById(R.id.activity_mine_wallet_layout_password).performClick();
        return next(w);
    }

    /** Types on the screen's own ID-card keypad. */
    private static void keys(Activity a, String keys) {
        // The keypad is a LinearLayout of rows with three keys each: i from 0 to 11 picks row i /
        // 3 and key i % 3, so i = 7 is row index 2, key index 1. Each character clicks every key
        // whose label equals it, so a character with no key types nothing.
        LinearLayout pad = (LinearLayout) a.findViewById(R.id.activity_idcard_verification_layout_keyboardview);
        for (char k : keys.toCharArray()) {
            for (int i = 0; i < 12; i++) {
                View key = ((LinearLayout) pad.getChildAt(i / 3)).getChildAt(i % 3);
                if (((TextView) key).getText().toString().equals(String.valueOf(k))) {
                    key.performClick();
                }
            }
        }
    }

    @Test
    public void passwordScreenTypesShowTheirOwnSteps() throws Exception {
        // Types 1, 2, 5 and 10 are paired by index with the field and title each screen must show;
        // only type 10 hides the code section.
        int[][] fields = {{R.id.activity_pass_word_layout_password_new}, {R.id.activity_pass_word_layout_password_original},
                {R.id.activity_pass_word_layout_password_pay}, {R.id.activity_pass_word_layout_password_pay}};
        String[] titles = {"设置支付密码", "修改支付密码", "密码支付", "密码支付"};
        int[] types = {1, 2, 5, 10};
        // The activity is started directly, so a saved session for MOBILE is set up first.
        savedSession(MOBILE);
        for (int i = 0; i < types.length; i++) {
            Bundle b = new Bundle();
            b.putInt("pass_word_type", types[i]);
            Activity pw = start(intent(PassWordActivity.class).putExtras(b));
            assertTrue(titles[i], shows(pw, titles[i]) && visible(pw, fields[i][0]));
            assertEquals(types[i] != 10, visible(pw, R.id.activity_pass_word_layout_auth_code_layout));
            // The same six digits go into the pay-password field for every type; only type 10
            // becomes confirmable with them, as asserted next.
            type(pw, R.id.activity_pass_word_layout_password_pay, "123456");
            // without a code only the unbinding (type 10) may be confirmed
            assertEquals(types[i] == 10, pw.findViewById(R.id.activity_pass_word_layout_sure).isClickable());
        }
    }
}
