/*
 * Tests sending a transport agreement on an offer: the detail's right button opens the agreement
 * screen, whose addresses, fees, receipt choice and bond are filled and then sent. agreement()
 * returns only once the estimate has loaded; fill() types the four fee fields; sendShows() presses
 * send, answers the estimate-mismatch dialog when it comes up instead of a toast, and compares the
 * toast. Addresses are added to the mock server before the agreement screen opens, so the screen
 * is finished and reopened to pick up new ones.
 */
package com.enterprise.trades;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.enterprise.R;
import com.enterprise.activitys.AddressManagerActivity;
import com.enterprise.activitys.SeeDriverCertificateActivity;
import com.enterprise.activitys.TransAgreementActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AgreementTest extends TradesBase {
    /** 发送运输协议 on an offer's detail: the agreement screen, loaded. */
    Activity agreement(Activity detail) throws Exception {
        click(detail, R.id.bt_right);
        final Activity a = open(detail);
        assertTrue(a instanceof TransAgreementActivity);
        // The estimate text ends with 元 only once loaded, e.g. 6000元.
        waitFor(() -> text(a, R.id.tv_estimate_fee).endsWith("元"));
        return a;
    }

    static void fill(Activity a, String oilCard, String prepay, String cod, String receipt) {
        type(a, R.id.et_oilcard_sum, oilCard);
        type(a, R.id.et_prepay_sum, prepay);
        type(a, R.id.et_cod_sum, cod);
        type(a, R.id.et_receipt_fee, receipt);
    }

    /** Sending shows the given toast, after confirming the estimate mismatch when it is asked. */
    static void sendShows(Activity a, String toast) {
        // The toast is cleared first, so a null toast after the click means the mismatch dialog
        // came up rather than an input check failing.
        ShadowToast.reset();
        click(a, R.id.bt_ensure);
        if (toast() == null) {
            assertEquals("预估运费与总运费不符，是否发送协议？", dialogText());
            // After the dialog's ensure button, the send goes on to the input checks, whose toast
            // is compared below.
            click(dialog().findViewById(R.id.bt_ensure));
        }
        assertEquals(toast, toast());
    }

    // accepting an offer by sending the agreement: default load address, arrival address picked, fees matching the estimate
    @Test
    public void sendAgreement() throws Exception {
        // 甲仓库 becomes the load address and 乙客户 is picked below as the arrival address.
        address("甲仓库", "Y", "N");
        address("乙客户", "N", "N");
        Activity d = trade("7001", 1);
        final Activity a = agreement(d);
        assertEquals("6000元", text(a, R.id.tv_estimate_fee));
        assertEquals("建国路甲仓库,1号", text(a, R.id.tv_load_address));
        click(a, R.id.iv_driver_right_arrow);
        final Activity licences = open(a);
        assertTrue(licences instanceof SeeDriverCertificateActivity);
        waitFor(() -> text(licences, R.id.tv_driver_name).equals("王建国"));

        click(a, R.id.layout_arrival_address);
        Activity addresses = open(a);
        assertTrue(addresses instanceof AddressManagerActivity);
        RecyclerView rv = rows(addresses);
        // The second row is 乙客户; the address screen finishes with it and handBack delivers that
        // result to the agreement screen.
        click(rv.getChildAt(1));
        finishedWith(addresses);
        handBack(addresses);
        assertEquals("建国路乙客户,1号", text(a, R.id.tv_arrival_address));

        // 500 + 1000 + 4400 + 100 = 6000, equal to the estimate, so sending at 304 goes straight
        // through with no mismatch dialog.
        fill(a, "500", "1000", "4400", "100");
        assertEquals("6000元", text(a, R.id.tv_total_sum));
        click(a, R.id.tv_invoice);
        click(a, R.id.bt_ensure);
        finishedWith(a);
        handBack(a);
        // The detail finishes with 2, and the list is then polled until 7001 is back on it.
        assertEquals(2, finishedWith(d));
        handBack(d);
        waitFor(() -> ids(list).contains("7001"));
        Activity sent = tap(list, "7001");
        assertTrue(texts(sent.findViewById(R.id.bt_right)).contains("撤回协议"));
        assertEquals("乙客户", text(sent, R.id.tv_arrival_contact_name));
        assertEquals("6000元", text(sent, R.id.tv_total_fee));
    }

    // each input check of the agreement, on an uncertified driver's offer of 5000元/吨 (a six-digit estimate)
    @Test
    public void agreementInputChecks() throws Exception {
        Activity d = trade("7002", 1);
        Activity a = agreement(d);
        // With no addresses yet, the first check hit is the load address; each later step adds an
        // address, finishes the screen and opens a new one.
        sendShows(a, "请选择装车地址");
        a.finish();
        address("甲仓库", "Y", "N");
        a = agreement(d);
        sendShows(a, "请选择收货地址");
        a.finish();
        address("乙客户", "N", "Y");
        a = agreement(d);
        // 5000元/吨 over this cargo gives a six-digit estimate, above the 99999 cap checked at 341.
        assertEquals("150000元", text(a, R.id.tv_estimate_fee));
        fill(a, "", "", "", "100");
        sendShows(a, "请选择回单要求");
        click(a, R.id.tv_consignment);
        sendShows(a, "请填写预付运费");
        fill(a, "", "1000", "", "100");
        sendShows(a, "请填写到付运费");
        // Choosing rb_cod_infact leaves the total unconfirmed and hides the COD fields.
        click(a, R.id.rb_cod_infact);
        assertEquals("未确认", text(a, R.id.tv_total_sum));
        assertEquals(View.GONE, a.findViewById(R.id.layout_cod).getVisibility());
        // Paying offline copies the 150000 estimate into et_total_fee, which then fails the 99999
        // maximum.
        click(a, R.id.rb_pay_offline);
        assertEquals("150000", text(a, R.id.et_total_fee));
        sendShows(a, "确认运费最大金额99999元");
        type(a, R.id.et_total_fee, "");
        sendShows(a, "请填写确认运费");
        // The bond switch is refused for an uncertified driver, and after all these failed sends
        // the trade is still Offer_Offered on the server.
        click(a, R.id.sv_bond);
        assertEquals("司机未认证，不能选择保证金", toast());
        assertEquals("Offer_Offered", row("/transOrder", "7002").get("transStatus"));
    }

    // the bond's required amount and its limits (sys config minimum, 1000 at most); a total off the estimate is sent once confirmed
    @Test
    public void bondLimitsAndTotalOffTheEstimate() throws Exception {
        // Only one address is added here, and no address toast is expected in this test.
        address("甲仓库", "Y", "Y");
        Activity d = trade("7001", 1);
        Activity a = agreement(d);
        // 500 + 1000 + 3000 + an empty receipt fee = 4500, short of the 6000 estimate, so sending
        // will ask about the mismatch.
        fill(a, "500", "1000", "3000", "");
        assertEquals("4500元", text(a, R.id.tv_total_sum));
        click(a, R.id.sv_bond);
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_bond).getVisibility());
        EditText bond = a.findViewById(R.id.et_bond_sum);
        // Each bond value is tried in turn: empty, 99 under the 100 minimum, 1001 over the 1000
        // maximum; sendShows gets past the mismatch dialog to each toast.
        String[][] checks = {{"", "请填写保证金金额"}, {"99", "保证金最低要求100元"}, {"1001", "保证金最多输入1000元整数"}};
        for (String[] c : checks) {
            bond.setText(c[0]);
            sendShows(a, c[1]);
        }
        bond.setText("500");
        // With a valid 500 bond, the only thing left is the mismatch question, which is confirmed.
        click(a, R.id.bt_ensure);
        assertEquals("预估运费与总运费不符，是否发送协议？", dialogText());
        confirm();
        finishedWith(a);
        Map<?, ?> kept = (Map<?, ?>) row("/transOrder", "7001").get("bond");
        // The server keeps the bond as 500 with bondCarrierFlag Y and the fee sum as the 4500
        // total, not the estimate.
        assertEquals("500 Y", kept.get("bondFee") + " " + kept.get("bondCarrierFlag"));
        assertEquals("4500", ((Map<?, ?>) row("/transOrder", "7001").get("transFee")).get("feeSum"));
    }
}
