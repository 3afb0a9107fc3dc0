package com.enterprise.trades;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.enterprise.R;
import com.syriren.Activitys.PayMentOrderActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TradeActionsTest extends TradesBase {
    static Intent payment(Activity d) throws Exception {
        waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        return started(d, PayMentOrderActivity.class);
    }

    // refusing an offer (the code keeps bt_left's handler but hides the button on offers)
    @Test
    public void refuseOffer() throws Exception {
        Activity d = trade("7001", 1);
        click(d, R.id.bt_left);
        assertEquals(5, confirmAndHandBack(d, "请您确认，是否拒绝此司机的运费报价"));
        waitFor(() -> ids(list).contains("7001"));
        assertEquals("货主拒绝报价", text(tap(list, "7001"), R.id.tv_message));
    }

    // revoking a sent agreement keeps it on the agreement tab, to be resent
    @Test
    public void revokeAgreement() throws Exception {
        Activity d = trade("7003", 2);
        click(d, R.id.bt_right);
        assertEquals(2, confirmAndHandBack(d, "请您确认，是否撤回此协议"));
        waitFor(() -> ids(list).contains("7003"));
        assertTrue(texts(tap(list, "7003").findViewById(R.id.bt_right)).contains("重发协议"));
    }

    // canceling the agreement moves it to the canceled tab
    @Test
    public void cancelAgreement() throws Exception {
        Activity d = trade("7004", 2);
        click(d, R.id.bt_left);
        assertEquals(5, confirmAndHandBack(d, "请您确认，是取消运输协议"));
        waitFor(() -> ids(list).contains("7004") && ids(list).contains("7010"));
    }

    // canceling an accepted waybill warns that the shipper's bond goes to the driver
    @Test
    public void cancelAcceptedWaybill() throws Exception {
        Activity d = trade("7005", 2);
        click(d, R.id.bt_left);
        assertEquals(5, confirmAndHandBack(d, "您确定要取消运单吗，保证金500元将赔偿给司机"));
        waitFor(() -> ids(list).contains("7005"));
    }

    // with a prepay due: the load check and its input checks; its object reply reloads the detail, which then pays the prepay
    @Test
    public void checkLoadThenPayPrepay() throws Exception {
        Activity d = trade("7006", 3);
        click(d, R.id.bt_right);
        EditText num = dialog().findViewById(R.id.et_num), cod = dialog().findViewById(R.id.et_cod_fee);
        assertEquals("30 4400 6000元", num.getText() + " " + cod.getText() + " " + texts(dialog().findViewById(R.id.tv_total_fee)).trim());
        String[][] checks = {{"", "", "请输入实际装车数"}, {"30", "", "请输入剩余到付运费"}, {"30", "0", "剩余到付运费有误"}};
        for (String[] c : checks) {
            num.setText(c[0]);
            cod.setText(c[1]);
            click(dialog().findViewById(R.id.bt_ensure));
            assertEquals(c[2], toast());
        }
        cod.setText("4000");
        click(dialog().findViewById(R.id.bt_ensure));
        waitFor(() -> texts(d.findViewById(R.id.bt_right)).contains("支付预付款"));
        assertEquals("4000元", text(d, R.id.tv_topay_sum));
        click(d, R.id.bt_right);
        assertEquals("您确认司机已完成装车，并支付预付运费1000元", dialogText());
        confirm();
        Intent pay = payment(d);
        assertEquals(((Map<?, ?>) row("/transOrder", "7006").get("opOrder")).get("opNo"), pay.getStringExtra("opNo"));
        assertEquals("Trans_Fee", pay.getStringExtra("opType"));
    }

    // with nothing to pay: the load check's plain reply asks to confirm, and the load is confirmed at once
    @Test
    public void checkLoadThenConfirm() throws Exception {
        Activity d = trade("7007", 3);
        click(d, R.id.bt_right);
        click(dialog().findViewById(R.id.bt_ensure));
        waitFor(() -> dialog().findViewById(R.id.tv_msg) != null);
        assertTrue(texts(dialog().findViewById(R.id.bt_ensure)).contains("确认"));
        assertEquals(3, confirmAndHandBack(d, "您确认司机已完成装车"));
        waitFor(() -> ids(list).contains("7007"));
        assertEquals("-", TradeDetailTest.button(tap(list, "7007"), R.id.bt_right));
    }

    // confirming arrival pays the COD online, or just confirms it when paid offline
    @Test
    public void confirmArrival() throws Exception {
        Activity d = trade("7008", 3);
        click(d, R.id.bt_right);
        assertEquals("您确认货物已运达,并支付到付运费3000元", dialogText());
        confirm();
        assertEquals("Trans_Fee", payment(d).getStringExtra("opType"));

        Map<String, Object> row = row("/transOrder", "7009");
        row.put("transStatus", "Waybill_Signed");
        ((Map<String, Object>) row.get("transFee")).put("isPayOnline", "N");
        d = trade("7009", 3);
        click(d, R.id.bt_right);
        assertEquals(4, confirmAndHandBack(d, "您确认货物已运达"));
        waitFor(() -> ids(list).contains("7009"));
    }

    // a move the trade no longer allows (the driver refused the agreement meanwhile): the platform's message, and the screen stays
    @Test
    public void moveTheTradeNoLongerAllows() throws Exception {
        Activity d = trade("7003", 2);
        row("/transOrder", "7003").put("transStatus", "Agree_Refused");
        click(d, R.id.bt_right);
        confirm();
        waitForToast("当前状态不能进行此操作");
        assertFalse(d.isFinishing());
    }
}
