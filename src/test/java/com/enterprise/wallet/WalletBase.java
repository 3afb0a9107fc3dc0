package com.enterprise.wallet;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.enterprise.AppTest;
import com.enterprise.R;
import com.syriren.utils.SpUtil;

import java.time.Duration;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Steps the wallet tests share: the seed shipper's wallet on the stand-in, the 我的 tab and the pay-password screen. */
abstract class WalletBase extends AppTest {
    static final String MOBILE = "13800000000";

    static Map<String, Object> wallet() {
        return row("/pay/wallet", "walletID", "1");
    }

    /** Sets the seed shipper's balance and whether a pay password is set, as the test needs them. */
    static void wallet(String balance, boolean password) {
        wallet().put("balance", balance);
        if (password) {
            wallet().put("payPassword", "set");
        } else {
            wallet().remove("payPassword");
        }
        server.profile(MOBILE).put("isSetPayPassword", password ? "Y" : "N");
    }

    /** Home with the 我的 tab shown, once it has kept the profile (real name, ID number) the wallet screens read. */
    @Override
    protected Activity mine() throws Exception {
        Activity home = super.mine();
        waitFor(() -> !SpUtil.getSpUtil(home).getSPValue("IdCard", "").isEmpty());
        return home;
    }

    /** 我的 → 我的钱包 (password set): MineWalletActivity once its wallet has loaded. */
    Activity openWallet() throws Exception {
        Activity home = mine();
        tapGrid(home, "我的钱包");
        Activity w = next(home);
        waitFor(() -> shows(w, "元"));
        return w;
    }

    static boolean shows(Activity a, String text) {
        return shown(a).contains(text);
    }

    /** Taps 获取验证码 and waits for the stand-in's code; returns it. */
    static String requestCode(Activity a, int button) throws Exception {
        server.smsCodes.remove(MOBILE);
        a.findViewById(button).performClick();
        waitFor(() -> !a.findViewById(button).isClickable());
        return server.smsCodes.get(MOBILE);
    }

    /** PassWordActivity of a payment type: the code, then the six-digit pay password. */
    static void payWith(Activity pw, String code) {
        type(pw, R.id.activity_pass_word_layout_auth_code_text, code);
        type(pw, R.id.activity_pass_word_layout_password_pay, "123456");
    }

    /** Confirms the password screen with a wrong code (the app's own toast), then with the one the stand-in sent. */
    static void wrongCodeThenRight(Activity pw) throws Exception {
        String code = requestCode(pw, R.id.activity_pass_word_layout_auth_code);
        type(pw, R.id.activity_pass_word_layout_auth_code_text, code + "1");
        pw.findViewById(R.id.activity_pass_word_layout_sure).performClick();
        org.junit.Assert.assertEquals("您的验证码有误", toast());
        type(pw, R.id.activity_pass_word_layout_auth_code_text, code);
        pw.findViewById(R.id.activity_pass_word_layout_sure).performClick();
    }

    /** Lets the password screen's slide-out animation end, which shows the next field. */
    static void slide() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    static void confirm(String message) {
        org.junit.Assert.assertTrue(shown(dialog()), shown(dialog()).contains(message));
        confirm();
    }

    static boolean visible(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
