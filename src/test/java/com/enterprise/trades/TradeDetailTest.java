/*
 * Tests the trade detail screen: what a waybill opens (trade log, fee agreement page, receipt
 * photo, cargo, driver, route map and the navigation chooser), route planning for a trade on
 * offer, and the left and right buttons for each trade status and prepay state. button() reads a
 * TextImageView's text, or "-" when it is hidden, and other trade tests import it. States are
 * changed by editing the mock server's stored trade rows before the detail is opened again.
 */
package com.enterprise.trades;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.baidu.mapapi.model.LatLng;
import com.enterprise.R;
import com.enterprise.activitys.CarDriverInfoActivity;
import com.enterprise.activitys.CargoDetailActivity;
import com.syriren.Activitys.CarMapActivity;
import com.syriren.Activitys.PhotoActivity;
import com.syriren.Activitys.PrivacyPolicyActivity;
import com.syriren.Activitys.TradeLogActivity;
import com.syriren.views.TextImageView;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TradeDetailTest extends TradesBase {
    /**
     * Hidden buttons read "-" so a pair of buttons compares as one string such as "-|发送运输协议".
     */
    static String button(Activity a, int id) {
        TextImageView b = a.findViewById(id);
        return b.getVisibility() == View.VISIBLE ? texts(b).trim() : "-";
    }

    // a waybill's detail and what it opens: log, agreement, photos, route and track, cargo, driver, navigation
    @Test
    public void waybillDetailAndWhatItOpens() throws Exception {
        Activity d = trade("7008", 3);
        assertEquals("3000元 待支付", text(d, R.id.tv_topay_sum));
        click(d, R.id.arrow_right);
        final Activity log = open(d);
        assertTrue(log instanceof TradeLogActivity);
        // 运输中 is also the layout's own text: the driver's position tells that the log has loaded
        waitFor(() -> text(log, R.id.tv_desc7_2).contains("北京市朝阳区建国路"));
        assertEquals("运输中", text(log, R.id.tv_desc6_1));

        click(d, R.id.tv_protocol_num);
        // The fee agreement URL carries the waybill id 9008 and the session token, not the trade
        // id 7008.
        assertTrue(started(d, PrivacyPolicyActivity.class).getStringExtra("url").endsWith("/h5/#/transFee?transWaybillID=9008&Authorization=tok-1"));
        click(d, R.id.iv_invoice_1);
        assertEquals("/files/receipt-7008.jpg", started(d, PhotoActivity.class).getStringExtra("path"));
        click(d, R.id.activity_cargo_source_detail_layout_cargo_source_layout);
        assertEquals("501", started(d, CargoDetailActivity.class).getStringExtra("id"));
        click(d, R.id.layout_driver);
        assertEquals("101", started(d, CarDriverInfoActivity.class).getStringExtra("id"));

        click(d, R.id.iv_ckxl);
        final Activity map = open(d);
        assertTrue(map instanceof CarMapActivity);
        // The map loads its route asynchronously; 2100 in tv_driving_km marks it loaded.
        waitFor(() -> text(map, R.id.tv_driving_km).equals("2100"));
        assertEquals("广东省广州市天河区", text(map, R.id.tv_infos));

        // without a map app installed, each choice says so and the chooser stays
        click(d, R.id.iv_load_loc);
        PopupWindow navi = popup();
        assertTrue(navi.isShowing());
        click(navi.getContentView().findViewById(R.id.popup_share_layout_to_gaode));
        assertEquals("请先安装高德地图", toast());
        click(navi.getContentView().findViewById(R.id.popup_share_layout_to_baidu));
        assertEquals("请先安装百度地图", toast());
        click(navi.getContentView().findViewById(R.id.popup_share_layout_cancle));
        assertTrue(!navi.isShowing());
    }

    // a trade still on offer plans the route between the cargo's two areas; a waybill without coordinates can't be navigated to
    @Test
    public void offerRouteAndMissingCoordinates() throws Exception {
        Activity offer = trade("7001", 1);
        click(offer, R.id.iv_ckxl);
        final Activity route = open(offer);
        // The route's end point is the cargo's arrival area, at latitude 23.12.
        assertEquals(23.12, ((LatLng) route.getIntent().getParcelableExtra("end")).latitude, 1e-6);
        waitFor(() -> shown(route).contains("查看线路"));
        // For an offer only the route is planned, so the paths info panel stays hidden.
        assertEquals(View.GONE, route.findViewById(R.id.layout_paths_info).getVisibility());
        Activity canceled = trade("7010", 5);
        click(canceled, R.id.iv_arrival_loc);
        // Trade 7010 has no coordinates, so its arrival location gives a toast instead of
        // navigation.
        assertEquals("经纬度错误", toast());
    }

    // the buttons each trade status shows: left | right
    @Test
    public void buttonsPerStatus() throws Exception {
        String[][] cases = {{"7001", "1", "-|发送运输协议"}, {"7003", "2", "取消协议|撤回协议"}, {"7004", "2", "取消协议|重发协议"},
                {"7005", "2", "取消运单|-"}, {"7006", "3", "-|核实装车"}, {"7008", "3", "-|支付到付款"}, {"7009", "4", "-|-"},
                {"7010", "5", "-|-"}};
        for (String[] c : cases) {
            Activity d = trade(c[0], Integer.parseInt(c[1]));
            // The trade id is the assertion message, so a failure names the trade whose buttons
            // differ.
            assertEquals(c[0], c[2], button(d, R.id.bt_left) + "|" + button(d, R.id.bt_right));
        }
        // A canceled trade still shows the traded flag.
        assertEquals(View.VISIBLE, trade("7010", 5).findViewById(R.id.iv_traded_flag).getVisibility());
        // a checked load shows its pay state: no pay order yet, unpaid, being paid (not tappable), failed
        Map<String, Object> fee = (Map<String, Object>) row("/transOrder", "7006").get("transFee");
        // These fee values make 7006 count as load checked, so its right button follows the pay
        // order's state.
        fee.put("isCheckLoad", "Y");
        fee.put("codFee", "4400");
        fee.put("feeSum", "6000");
        String[][] pays = {{null, "确认装车"}, {"Unpaid", "支付预付款"}, {"Paying", "预付款支付中，请耐心等待"}, {"Failed", "支付失败 重新支付"}};
        for (String[] p : pays) {
            // The first case adds no pay order; each later case replaces the one stored before it.
            if (p[0] != null) {
                Map<String, Object> op = new HashMap<>();
                op.put("opNo", "66");
                // Only the Unpaid case has an empty payOrderID; the others carry P66.
                op.put("payOrderID", p[0].equals("Unpaid") ? "" : "P66");
                op.put("payOrderStatus", p[0]);
                row("/transOrder", "7006").put("opOrder", op);
            }
            Activity d = trade("7006", 3);
            assertEquals(p[1], button(d, R.id.bt_right));
            // The button stays tappable in every state but Paying.
            assertEquals(!"Paying".equals(p[0]), d.findViewById(R.id.bt_right).isClickable());
        }
    }
}
