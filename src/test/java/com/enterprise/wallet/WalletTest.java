/*
 * Robolectric tests for the wallet screens reached from 我的 → 我的钱包: the month-by-month bill list
 * and one bill's detail, real-name submission with two ID-card photos, and the three help links
 * that open web pages. Each test first seeds the server's wallet row with wallet(balance,
 * password). It then taps through the screens and uses waitFor, because server answers arrive
 * asynchronously. The bill tests share bills(), pick2014 and step, and step keeps a month's label
 * and total in agreement when several months are asked for in a row.
 */
package com.enterprise.wallet;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.enterprise.R;
import com.syriren.Activitys.BillCheckActivity;
import com.syriren.Activitys.PrivacyPolicyActivity;
import com.syriren.Activitys.RealNameAuthenActivity;
import com.syriren.Activitys.RunningWaterDetailActivity;
import com.syriren.views.WheelVIew.WheelView;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet bill and one bill, real-name verification, the help pages. */
public class WalletTest extends WalletBase {
    private static String date(Activity bills) {
        return text(bills, R.id.activity_bill_check_layout_date);
    }

    /** Picks a month of 2014 in the bill's date popup. */
    private static void pick2014(Activity bills, int monthIndex) {
        // Year index 0 is 2014, and the 2014 month wheel starts at May, as the tests confirm:
        // monthIndex 1 gives 2014年6月 and monthIndex 7 gives 2014年12月.
        bills.findViewById(R.id.activity_bill_check_layout_date).performClick();
        PopupWindow popup = popup();
        ((WheelView) popup.getContentView().findViewById(R.id.popup_date_picker_layout_year)).setCurrentItem(0);
        ((WheelView) popup.getContentView().findViewById(R.id.popup_date_picker_layout_month)).setCurrentItem(monthIndex);
        popup.getContentView().findViewById(R.id.popup_date_picker_layout_sure).performClick();
    }

    /** A tap that changes the month, then that month's answer (it writes the total anew): answers may come in any order. */
    private static void step(Activity bills, Runnable tap) throws Exception {
        TextView total = bills.findViewById(R.id.activity_bill_check_layout_total_money);
        // Clearing the total first means the wait below passes only once the newly chosen month's
        // answer has written it; with the old total left in place the wait would end at once, and
        // the next assertion could read a stale month.
        total.setText("");
        tap.run();
        waitFor(() -> total.length() > 0);
    }

    private Activity bills() throws Exception {
        Activity w = openWallet();
        w.findViewById(R.id.activity_mine_wallet_layout_wallet_layout).performClick();
        Activity bills = next(w);
        assertTrue(bills instanceof BillCheckActivity);
        // this month has no bills: its answer has come before another month is asked for
        waitFor(() -> visible(bills, R.id.activity_bill_check_layout_no_data_layout));
        return bills;
    }

    @Test
    public void billOfAMonthByTypeAndOneBill() throws Exception {
        wallet("5000", true);
        Activity bills = bills();
        // The opening month is today's, with a two-digit month in the label, while months picked
        // later show without padding, such as 2014年6月.
        assertEquals(new java.text.SimpleDateFormat("yyyy年MM月").format(new java.util.Date()), date(bills));
        pick2014(bills, 1);
        assertEquals("2014年6月", date(bills));
        waitFor(() -> shows(bills, "余额提现-工商银行"));
        // June 2014 holds a +2000 entry and a -500 entry, so the total is 2000 - 500 = 1500.
        assertTrue(shows(bills, "+2000元") && shows(bills, "-500元") && shows(bills, "合计：\n1500"));
        // After this tap the +2000 entry leaves the list and the total becomes -500, so the first
        // row tapped below is the withdrawal.
        bills.findViewById(R.id.activity_bill_check_layout_expand).performClick();
        waitFor(() -> !shows(bills, "+2000元"));
        assertTrue(shows(bills, "-500元") && shows(bills, "合计：\n-500"));
        ((RecyclerView) bills.findViewById(R.id.activity_bill_check_layout_recyclerview)).getChildAt(0).performClick();
        Activity bill = next(bills);
        assertTrue(bill instanceof RunningWaterDetailActivity);
        waitFor(() -> shows(bill, "提现金额"));
        assertTrue(shown(bill), shows(bill, "500元") && shows(bill, "2元") && shows(bill, "工商银行(6789)"));
    }

    @Test
    public void billMonthsStayBetweenMay2014AndNow() throws Exception {
        wallet("5000", true);
        Activity bills = bills();
        View left = bills.findViewById(R.id.activity_bill_check_layout_left_image);
        View right = bills.findViewById(R.id.activity_bill_check_layout_right_image);
        // The current month is the newest one allowed, so the right arrow starts hidden.
        assertFalse(right.getVisibility() == View.VISIBLE);
        step(bills, () -> pick2014(bills, 7));
        assertEquals("2014年12月", date(bills));
        // Stepping right from December 2014 rolls the year over to 2015年1月; the two steps left
        // that follow land on 2014年11月.
        step(bills, right::performClick);
        assertEquals("2015年1月", date(bills));
        step(bills, left::performClick);
        step(bills, left::performClick);
        assertEquals("2014年11月", date(bills));
        step(bills, () -> pick2014(bills, 1));
        assertTrue(shows(bills, "余额提现-工商银行"));
        step(bills, left::performClick);
        // May 2014 is the earliest month, and reaching it hides the left arrow.
        assertEquals("2014年5月", date(bills));
        assertFalse(left.getVisibility() == View.VISIBLE);
        // performClick still runs the hidden arrow's listener: the label stays at May, and because
        // step waits for a fresh total, the answer for May does arrive and the empty-list view
        // shows.
        step(bills, left::performClick);
        assertEquals("2014年5月", date(bills));
        assertTrue(visible(bills, R.id.activity_bill_check_layout_no_data_layout));
        step(bills, right::performClick);
        assertEquals("2014年6月", date(bills));
        assertTrue(left.getVisibility() == View.VISIBLE);
    }

    @Test
    public void realNameVerificationWithBothIdCardPhotos() throws Exception {
        wallet("5000", true);
        // A Draft status makes the screen offer the 提交认证 button that the wait below looks for.
        wallet().put("realNameStatus", "Draft");
        Activity w = openWallet();
        w.findViewById(R.id.activity_mine_wallet_layout_real_name_authentication_layout).performClick();
        Activity rn = next(w);
        assertTrue(rn instanceof RealNameAuthenActivity);
        waitFor(() -> shows(rn, "提交认证"));
        assertTrue(shows(rn, "张三"));
        rn.findViewById(R.id.tv_bottom).performClick();
        // Submitting before any photo is picked stops at the front-side toast.
        assertEquals("请上传身份证正面照", toast());
        File photo = File.createTempFile("idcard", ".jpg");
        // A real 64×40 JPEG on disk, so that a picked path pointing to it can be compressed and
        // uploaded.
        ImageIO.write(new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ArrayList<String> chosen = new ArrayList<>();
        // a picked file that is gone can't be compressed: the upload's dialog closes again
        chosen.add(new File(photo.getParent(), "gone-" + photo.getName()).getPath());
        rn.findViewById(R.id.iv_idcard_front).performClick();
        dialog().findViewById(R.id.tv_Album).performClick();
        // receiveResult hands the album screen's result back to the activity, as if the listed
        // file had been chosen, under the select_result extra.
        shadowOf(rn).receiveResult(shadowOf(rn).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        assertFalse(dialog().isShowing());
        chosen.set(0, photo.getPath());
        for (int side : new int[]{R.id.iv_idcard_front, R.id.iv_idcard_back}) {
            rn.findViewById(side).performClick();
            dialog().findViewById(R.id.tv_Album).performClick();
            Intent album = shadowOf(rn).getNextStartedActivity();
            shadowOf(rn).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
            // the upload's dialog closes before its answer is handled: wait for the uploaded picture's id
            String id = side == R.id.iv_idcard_front ? "idcard_front_id" : "idcard_back_id";
            // ReflectionHelpers reads the activity's private idcard_front_id or idcard_back_id
            // field by name, so renaming either field breaks this wait.
            waitFor(() -> ReflectionHelpers.getField(rn, id) != null);
            if (side == R.id.iv_idcard_front) {
                rn.findViewById(R.id.tv_bottom).performClick();
                assertEquals("请上传身份证背面照", toast());
            }
        }
        rn.findViewById(R.id.tv_bottom).performClick();
        waitForToast("实名信息提交成功");
        // The row's status is compared with Commited exactly as the code spells it.
        assertEquals("Commited", wallet().get("realNameStatus"));
        assertTrue(wallet().get("iDCardFrontPic").toString().startsWith("/files/"));
    }

    @Test
    public void helpPagesOpenOnTheH5Server() throws Exception {
        wallet("5000", true);
        Activity w = openWallet();
        int[] links = {R.id.activity_mine_wallet_layout_service_charge, R.id.activity_mine_wallet_layout_carry_cash,
                R.id.activity_mine_wallet_layout_common_problem};
        // Each page ends in ? or &, so the token is appended as the last query parameter; for the
        // first link the expected URL is server.url() +
        // /h5/#/FaqDetail?code=ServiceCharge&Authorization=tok-1.
        String[] pages = {"/#/FaqDetail?code=ServiceCharge&", "/#/FaqDetail?code=Withdrawals&", "/#/FaqList?"};
        String[] titles = {"手续费规则", "提现说明", "常见问题"};
        for (int i = 0; i < links.length; i++) {
            w.findViewById(links[i]).performClick();
            Activity page = next(w);
            assertTrue(page instanceof PrivacyPolicyActivity && shows(page, titles[i]));
            String url = server.url() + "/h5" + pages[i] + "Authorization=tok-1";
            assertEquals(url, shadowOf((WebView) page.findViewById(R.id.activity_privacy_policy_layout_webview)).getLastLoadedUrl());
        }
    }
}
