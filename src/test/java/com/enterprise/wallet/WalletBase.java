package com.enterprise.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.enterprise.AppTest;
import com.enterprise.R;
import com.syriren.utils.SpUtil;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Steps the wallet tests share: the seed shipper's wallet on the stand-in, the 我的 tab and the pay-password screen. */
abstract class WalletBase extends AppTest {
    static final String MOBILE = "13800000000";

    static Map<String, Object> row(String resource, String key, String id) {
        for (Map<String, Object> r : server.store.rows(resource)) {
            if (id.equals(r.get(key))) {
                return r;
            }
        }
        return null;
    }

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
    Activity mine() throws Exception {
        Activity home = home();
        home.findViewById(R.id.layout_wode).performClick();
        waitFor(() -> !SpUtil.getSpUtil(home).getSPValue("IdCard", "").isEmpty());
        return home;
    }

    /** 我的 → 我的钱包 (password set): MineWalletActivity once its wallet has loaded. */
    Activity openWallet() throws Exception {
        Activity home = mine();
        ((GridView) home.findViewById(R.id.gridview)).performItemClick(null, 1, 1);
        Activity w = next(home);
        waitFor(() -> shows(w, "元"));
        return w;
    }

    static boolean shows(Activity a, String text) {
        return texts(a.getWindow().getDecorView()).contains(text);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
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

    /** Lets the password screen's slide-out animation end, which shows the next field. */
    static void slide() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    static void confirm(String message) {
        Dialog d = ShadowDialog.getLatestDialog();
        org.junit.Assert.assertTrue(texts(d.getWindow().getDecorView()), texts(d.getWindow().getDecorView()).contains(message));
        d.findViewById(R.id.bt_ensure).performClick();
    }

    static boolean visible(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
