/*
 * Covers paying a fee order from the wallet, the success and failure result screens with their
 * buttons, the payment-order list filtered by status with one detail, and deleting an order. Each
 * test adds an order through order, which copies order 1 and inserts it first among the /pay/order
 * rows, then opens the list through payments, which waits until that order's item name is shown.
 * Paying goes through payFromWallet to the password screen; outcomes are checked on screen and in
 * the order, wallet and bill rows.
 */
package com.enterprise.wallet;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.enterprise.R;
import com.enterprise.activitys.HomeActivity;
import com.syriren.Activitys.MyPaymentsActivity;
import com.syriren.Activitys.PayMentOrderActivity;
import com.syriren.Activitys.PayResultActivity;
import com.syriren.Activitys.PaymentDetailActivity;
import com.syriren.config.HttpConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pay a fee order, the result and its follow-ups, my payment orders, delete one. */
public class PaymentTest extends WalletBase {
    /** A payment order of the seed shipper on the stand-in, listed first. */
    private static Map<String, Object> order(String id, String costType, String amount, String status) {
        // The copy keeps every other field of order 1; inserting at index 0 lists it first, so the
        // tests click child 0, and its item name YD plus the ID is what payments waits for.
        Map<String, Object> o = new LinkedHashMap<>(row("/pay/order", "payOrderID", "1"));
        o.put("payOrderID", id);
        o.put("opNo", "OP" + id);
        o.put("costType", costType);
        o.put("amount", amount);
        o.put("status", status);
        o.put("itemName", "YD" + id);
        server.store.rows("/pay/order").add(0, o);
        return o;
    }

    /** 我的 → a payment badge: MyPaymentsActivity once the first order is shown. */
    private Activity payments(String first) throws Exception {
        // The unpaid badge on the 我的 screen opens the payment list.
        Activity home = mine();
        home.findViewById(R.id.tv_unPay).performClick();
        Activity list = next(home);
        assertTrue(list instanceof MyPaymentsActivity);
        waitFor(() -> shows(list, first));
        return list;
    }

    private static RecyclerView rows(Activity a) {
        return (RecyclerView) a.findViewById(R.id.recyclerview);
    }

    /** PayMentOrderActivity: pay from the wallet, up to the password screen. */
    private Activity payFromWallet(Activity pay) throws Exception {
        // Balance pay must be chosen before sure; the password screen starts asynchronously, hence
        // the wait for a started activity.
        pay.findViewById(R.id.activity_payment_order_layout_balance_pay).performClick();
        pay.findViewById(R.id.activity_payment_order_layout_sure_pay).performClick();
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        return next(pay);
    }

    @Test
    public void payAnOrderFromTheWallet() throws Exception {
        // With no pay password set, the first attempt must show the set-password notice and open
        // PassWordActivity with type 1.
        wallet("5000", false);
        order("901", "AgentFee", "80", "Unpaid");
        Activity list = payments("YD901");
        rows(list).getChildAt(0).findViewById(R.id.tv_cancel_tip).performClick();
        Activity pay = next(list);
        assertTrue(pay instanceof PayMentOrderActivity);
        waitFor(() -> shows(pay, "信息费：") && shows(pay, "余额：5000元") && shows(pay, "工商银行储蓄卡"));
        assertTrue(shows(pay, "80元") && shows(pay, "李四") && shows(pay, "尾号(6789)"));
        pay.findViewById(R.id.activity_payment_order_layout_sure_pay).performClick();
        assertEquals("请选择支付方式", toast());
        pay.findViewById(R.id.activity_payment_order_layout_balance_pay).performClick();
        pay.findViewById(R.id.activity_payment_order_layout_sure_pay).performClick();
        confirm("为了方便您的使用,请先设置支付密码");
        assertEquals(1, next(pay).getIntent().getIntExtra("pass_word_type", 0));

        // The wallet is then reset with a password and HttpConfig.isSettingPw set to Y, so the
        // same order screen goes straight to a type-11 password screen.
        wallet("5000", true);
        HttpConfig.isSettingPw = "Y";
        Activity pw = payFromWallet(pay);
        assertEquals(11, pw.getIntent().getIntExtra("pass_word_type", 0));
        payWith(pw, requestCode(pw, R.id.activity_pass_word_layout_auth_code));
        pw.findViewById(R.id.activity_pass_word_layout_sure).performClick();
        waitFor(() -> shadowOf(pw).peekNextStartedActivity() != null);
        Activity result = next(pw);
        assertTrue(result instanceof PayResultActivity);
        assertTrue(shows(result, "钱包余额") && shows(result, "80") && shows(result, "查看订单"));
        // 5000 minus the 80 fee leaves 4920.
        assertEquals("4920", wallet().get("balance"));
        // The paid order is marked Guaranteed, the newest bill is of type Trading, and the last
        // broadcast carries the pay-notification action.
        assertEquals("Guaranteed", row("/pay/order", "payOrderID", "901").get("status"));
        assertEquals("Trading", server.store.rows("/pay/wallet/bill").get(0).get("billType"));
        assertEquals("com.hao.weservice.pay.notification", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()
                .get(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() - 1).getAction());
    }

    @Test
    public void aFailedPaymentOffersRetryPaymentListAndHome() throws Exception {
        wallet("5000", true);
        order("902", "PrepayFee", "300", "Unpaid");
        Activity list = payments("YD902");
        // Tapping the row itself rather than its button opens the payment detail, which offers a
        // retry.
        rows(list).getChildAt(0).performClick();
        Activity detail = next(list);
        assertTrue(detail instanceof PaymentDetailActivity);
        waitFor(() -> shows(detail, "重新支付"));
        detail.findViewById(R.id.tv_cancel).performClick();
        Activity pay = next(detail);
        waitFor(() -> shows(pay, "预付款：") && shows(pay, "余额：5000元"));
        Activity pw = payFromWallet(pay);
        payWith(pw, requestCode(pw, R.id.activity_pass_word_layout_auth_code));
        // The balance is lowered to 100 after the password screen is ready, below the 300 order,
        // so the payment fails at submit.
        wallet().put("balance", "100");
        pw.findViewById(R.id.activity_pass_word_layout_sure).performClick();
        waitFor(() -> shadowOf(pw).peekNextStartedActivity() != null);
        // The failure intent is kept and started again for each of the result screen's three
        // buttons.
        Intent failed = shadowOf(pw).getNextStartedActivity();
        Activity result = start(failed);
        assertTrue(shows(result, "重新支付") && shows(result, "查看支付订单") && shows(result, "返回首页"));
        assertEquals("Failed", row("/pay/order", "payOrderID", "902").get("status"));

        result.findViewById(R.id.tv_bottom_1).performClick();
        Activity again = next(result);
        assertTrue(again instanceof PayMentOrderActivity);
        waitFor(() -> shows(again, "预付款：") && shows(again, "余额：100元"));
        again.findViewById(R.id.activity_payment_order_layout_balance_pay).performClick();
        again.findViewById(R.id.activity_payment_order_layout_sure_pay).performClick();
        // With 100 left, retrying the 300 order is refused with the insufficient-balance toast.
        assertEquals("余额不足", toast());

        result = start(failed);
        result.findViewById(R.id.tv_botton_backhome).performClick();
        assertTrue(next(result) instanceof HomeActivity);
        result = start(failed);
        result.findViewById(R.id.tv_bottom_payment).performClick();
        started(result, MyPaymentsActivity.class);
    }

    @Test
    public void paymentOrdersByStatusAndOneDetail() throws Exception {
        order("903", "CodFee", "500", "Paid").put("payType", "Wallet");
        Activity list = payments("YD903");
        // Counts the stored orders whose memID is 1; the unfiltered list must show exactly that
        // many.
        int mine = 0;
        for (Map<String, Object> o : server.store.rows("/pay/order")) {
            mine += "1".equals(o.get("memID")) ? 1 : 0;
        }
        assertEquals(mine, rows(list).getAdapter().getItemCount());
        // Each tab must show its own status and not the second one listed; for example, the unpaid
        // tab shows 未支付 but no 已支付.
        String[][] tabs = {{"未支付", "已支付"}, {"已退回", "未支付"}, {"已支付", "已退回"}};
        int[] ids = {R.id.layout_unpay, R.id.layout_refund, R.id.layout_paied};
        for (int i = 0; i < ids.length; i++) {
            list.findViewById(ids[i]).performClick();
            String[] t = tabs[i];
            waitFor(() -> texts(rows(list)).contains(t[0]) && !texts(rows(list)).contains(t[1]));
        }
        // After the loop the paid tab is selected, and the paid order YD903 inserted first is the
        // first row.
        assertTrue(texts(rows(list)).startsWith("YD903"));

        rows(list).getChildAt(0).performClick();
        Activity detail = next(list);
        waitFor(() -> shows(detail, "支付完成"));
        assertTrue(shows(detail, "903") && shows(detail, "余额支付") && shows(detail, "¥500元"));
        // Opening the detail marks the order as viewed with isView set to Y.
        assertEquals("Y", row("/pay/order", "payOrderID", "903").get("isView"));
    }

    @Test
    public void deleteAPaymentOrder() throws Exception {
        order("904", "CodFee", "500", "Paid");
        Activity list = payments("YD904");
        // The count is taken before deleting, so after the confirm dialog the list must be exactly
        // one shorter and the row gone from the store.
        int before = rows(list).getAdapter().getItemCount();
        rows(list).getChildAt(0).findViewById(R.id.tv_delete).performClick();
        confirm("是否删除该订单");
        waitFor(() -> !shows(list, "YD904"));
        assertEquals(before - 1, rows(list).getAdapter().getItemCount());
        assertNull(row("/pay/order", "payOrderID", "904"));
    }
}
