/*
 * Robolectric tests for the Mine tab of the home screen: the profile header with its counts and
 * payment badges, changing the bound mobile through an SMS code, and the path from settings
 * through About Us to sign-out. Each test seeds the fake server's store where it needs to, opens
 * the tab through mine(), then clicks views by id and follows the started activities with next,
 * open and started. The assertions read on-screen text, the badge flag of RedTipTextView through
 * reflection, and global session state such as MyApplication.personInfoEntity,
 * HttpConfig.TOAKEN_ID and the stored user_info.
 */
package com.enterprise.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.enterprise.Config.MyApplication;
import com.enterprise.R;
import com.enterprise.activitys.LoginActivity;
import com.enterprise.activitys.MyInfoActivty;
import com.enterprise.activitys.RegisterActivity;
import com.enterprise.activitys.Mine.SettingActivity;
import com.syriren.Activitys.AboutUsActivity;
import com.syriren.Activitys.MyPaymentsActivity;
import com.syriren.config.HttpConfig;
import com.syriren.utils.SpUtil;
import com.syriren.views.RedTipTextView;

import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My profile and account summary, change my bound mobile, settings and sign-out. */
public class MineTest extends HomeBase {
    @Override
    protected Activity mine() throws Exception {
        Activity home = super.mine();
        // frames() runs before the activity is returned, so every test in this class sees the tab
        // only after that step.
        frames();
        return home;
    }

    /**
     * Reads the private mShowTip flag of the RedTipTextView with this id. getDeclaredField throws
     * NoSuchFieldException if that field is renamed, and getBoolean throws
     * IllegalArgumentException if the view with this id is another class.
     */
    private static boolean redTip(Activity home, int id) throws Exception {
        Field tip = RedTipTextView.class.getDeclaredField("mShowTip");
        tip.setAccessible(true);
        return tip.getBoolean(home.findViewById(id));
    }

    @Test
    public void aboutMeShowsMyProfileCountsAndPaymentBadges() throws Exception {
        // Clears the seeded rows of all three paths, so each count and badge below comes only from
        // the rows added next.
        for (String seeded : new String[]{"/cargoSource", "/transOrder", "/pay/order"}) {
            server.store.rows(seeded).clear();
        }
        // Both of member 1's cargo sources count, the taken-down one included, so the
        // published-count text expects 2. The single transport offer gives an order count of 1.
        add("/cargoSource", "cargoSourceID", "9201", "memID", "1", "status", "Pub");
        add("/cargoSource", "cargoSourceID", "9202", "memID", "1", "status", "Down");
        add("/transOrder", "transOfferID", "9301", "memID", "1");
        // One unpaid order should raise the unpaid badge and one paid-then-refunded order the
        // refund badge, while the paying and paid badges stay off.
        add("/pay/order", "payOrderID", "9401", "memID", "1", "status", "Unpaid");
        add("/pay/order", "payOrderID", "9402", "memID", "1", "status", "Paid", "opStatus", "Refunded");
        Activity home = mine();
        TextView pub = home.findViewById(R.id.tv_pub_count);
        // Polls until both the count text and the unpaid badge are set. The asserts after it read
        // values that this condition does not cover.
        waitFor(() -> pub.getText().toString().equals(home.getString(R.string.text_count_pubcargo, "2")) && redTip(home, R.id.tv_unPay));
        assertEquals(home.getString(R.string.text_count_order, "1"), text(home, R.id.tv_order_count));
        assertEquals(home.getString(R.string.text_num_good_rate, "98%"), text(home, R.id.tv_good_rate));
        String shown = texts(fragment(home, "me").getView());
        // The tab's text starts with its heading, then the member's name, then the company, in
        // that order.
        assertTrue(shown, shown.startsWith("我的\n张三\n示例物流有限公司\n"));
        assertTrue(redTip(home, R.id.tv_refund) && !redTip(home, R.id.tv_paying) && !redTip(home, R.id.tv_paid));

        // The paying entry opens the payments screen even though its badge is off.
        home.findViewById(R.id.tv_paying).performClick();
        started(home, MyPaymentsActivity.class);
        home.findViewById(R.id.about_me).performClick();
        Activity info = next(home);
        assertTrue(info instanceof MyInfoActivty);
        // The profile screen lists the mobile with its change link right after the name, then the
        // company.
        assertTrue(shown(info).contains("张三\n手机号\n13800000000\n更换 >\n公司名称\n示例物流有限公司\n"));
    }

    @Test
    public void myInfoChangesTheBoundMobileWithAnSmsCode() throws Exception {
        Activity home = mine();
        home.findViewById(R.id.about_me).performClick();
        Activity info = next(home);
        info.findViewById(R.id.layout_tel).performClick();
        Activity change = open(info);
        // Changing the mobile reuses RegisterActivity with a different heading and without the
        // agreement text.
        assertTrue(change instanceof RegisterActivity);
        String shown = shown(change);
        assertTrue(shown, shown.startsWith("更换手机\n") && !shown.contains(change.getString(R.string.text_agree_content)));

        EditText tel = change.findViewById(R.id.activity_register_layout_phone_number);
        change.findViewById(R.id.activity_register_layout_gain_auth_code).performClick();
        // Requesting a code with an empty number only toasts.
        assertEquals(change.getString(R.string.pls_input_tel), toast());
        // Ten digits fail the number check. The eleven-digit number below passes it, but
        // submitting without a code is refused.
        tel.setText("1390000111");
        change.findViewById(R.id.activity_register_layout_gain_auth_code).performClick();
        assertEquals(change.getString(R.string.tel_error), toast());
        tel.setText("13900001111");
        change.findViewById(R.id.bt_register).performClick();
        assertEquals("验证码不能为空", toast());

        // With a code requested and typed for the same number, submitting finishes the screen.
        change.findViewById(R.id.activity_register_layout_gain_auth_code).performClick();
        typeSmsCode(change, R.id.activity_register_layout_auht_code, "13900001111");
        change.findViewById(R.id.bt_register).performClick();
        waitFor(change::isFinishing);
        // The new number resolves to the same member 1 on the server, the global profile holds it,
        // and the result is RESULT_OK. After back, the profile screen shows the new number.
        assertEquals("1", server.profile("13900001111").get("memID"));
        assertEquals("13900001111", MyApplication.personInfoEntity.getMobile());
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        back(change);
        assertEquals("13900001111", text(info, R.id.tv_tel));
    }

    @Test
    public void settingsShowAboutUsFromTheConfigAndSignOutToLogin() throws Exception {
        Activity home = mine();
        GridView grid = home.findViewById(R.id.gridview);
        // Settings is the last grid entry, and the click passes that index as both position and
        // id.
        int last = grid.getAdapter().getCount() - 1;
        assertEquals("设置", grid.getAdapter().getItem(last));
        grid.performItemClick(grid.getChildAt(last), last, last);
        Activity settings = next(home);
        assertTrue(settings instanceof SettingActivity);

        settings.findViewById(R.id.tv_about_us).performClick();
        Activity about = next(settings);
        assertTrue(about instanceof AboutUsActivity);
        String shown = shown(about);
        assertTrue(shown, shown.contains("版本V3.3.0") && shown.contains("www.cargo-platform.example") && shown.contains("cargo-platform\n")
                && shown.contains("400-000-0000") && shown.contains("service@cargo-platform.example"));

        // Sign-out finishes the home activity and starts login in a new, cleared task. The flags
        // are masked, so any other flags on the intent do not matter.
        settings.findViewById(R.id.tv_logout).performClick();
        waitFor(home::isFinishing);
        Intent login = started(settings, LoginActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // The session token, the access token and the stored user_info are all emptied.
        assertTrue(settings.isFinishing() && HttpConfig.TOAKEN_ID.isEmpty() && MyApplication.access_token.isEmpty());
        assertEquals("", SpUtil.getSpUtil(home).getSPValue("user_info", ""));
        // the next start asks to sign in again
        assertTrue(launch() instanceof LoginActivity);
    }
}
