/*
 * Tests the order screens of an information-department shipper: the 我的交易 list with unviewed counts
 * per tab and its search, one cargo source's orders per status, and the order detail's actions
 * (refusing a driver, sending load information, canceling, answering a refund). The @Before step
 * marks the mock server's profile as InfoDept before any screen opens. order() walks home → 我的货源 →
 * the first cargo source → a tab → an order, and keeps the orders screen in the inherited list
 * field, which tests poll again after a detail hands back its result.
 */
package com.enterprise.trades;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.enterprise.R;
import com.enterprise.activitys.CarDriverInfoActivity;
import com.enterprise.activitys.CargoDetailActivity;
import com.enterprise.activitys.MyOrdersActivity;
import com.enterprise.activitys.MySearchOrderActivity;
import com.enterprise.activitys.OrderInfoDetailActivity;
import com.enterprise.activitys.CargoSource.CargoSourceDetailActivity;
import com.syriren.Activitys.CarMapActivity;
import com.syriren.Activitys.PrivacyPolicyActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static com.enterprise.trades.TradeDetailTest.button;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Agent orders are the information department's (a shipper that is not role2). */
public class AgentOrdersTest extends TradesBase {
    @Before
    public void infoDept() {
        // Runs before each test, so the profile looked up by this phone number already reads
        // InfoDept when the app first loads it.
        server.profile("13800000000").put("type", "InfoDept");
    }

    /** 我的货源 → the cargo source's orders; then the given order's detail. */
    Activity order(String id, int tab) throws Exception {
        final Activity home = home();
        click(home, R.id.layout_yundan);
        // The cargo source list loads asynchronously, so the recycler must exist and hold at least
        // one row before its first child is tapped.
        waitFor(() -> home.findViewById(R.id.recycler_view) != null && ((RecyclerView) home.findViewById(R.id.recycler_view)).getChildCount() > 0);
        click(((RecyclerView) home.findViewById(R.id.recycler_view)).getChildAt(0));
        // Kept in the inherited list field so tests can recheck the orders after a detail screen
        // finishes.
        list = open(home);
        assertTrue(list instanceof CargoSourceDetailActivity);
        if (tab > 1) {
            // The array is indexed by tab: tab 2 clicks layout_yzc, 3 layout_yqx, 4 layout_ytk;
            // slots 0 and 1 are never read, since tab 1 is the one shown on opening. For example,
            // order("8005", 4) lands on layout_ytk, which lists 8005 and 8006.
            click(list, new int[]{0, R.id.layout_yzf, R.id.layout_yzc, R.id.layout_yqx, R.id.layout_ytk}[tab]);
        }
        // A null id returns the orders screen itself; otherwise the tapped order's detail.
        return id == null ? list : tap(list, id);
    }

    // 我的 → 我的交易: my orders by status; the tabs count the ones not yet viewed
    @Test
    public void myOrdersByStatus() throws Exception {
        final Activity orders = mine("我的交易");
        assertTrue(orders instanceof MyOrdersActivity);
        assertEquals(Arrays.asList("8001", "8002"), ids(orders));
        // These are unviewed counts (1 1 2), not the totals the cargo source screen shows, and
        // tv_yqx_num is expected hidden instead of showing a number.
        assertEquals("1 1 2", text(orders, R.id.tv_yzf_num) + " " + text(orders, R.id.tv_yzc_num) + " " + text(orders, R.id.tv_tk_num));
        assertEquals(View.GONE, orders.findViewById(R.id.tv_yqx_num).getVisibility());
        click(orders, R.id.ytk);
        // A tab switch here reloads over the network, so the new ids are polled for rather than
        // read at once.
        waitFor(() -> ids(orders).equals(Arrays.asList("8005", "8006")));
        assertTrue(tap(orders, "8006") instanceof OrderInfoDetailActivity);
    }

    // a refresh of one tab answered after another tab was picked leaves the picked tab's orders alone
    @Test
    public void aLateRefreshKeepsToItsOwnTab() throws Exception {
        final Activity orders = mine("我的交易");
        assertEquals(Arrays.asList("8001", "8002"), ids(orders));
        // The first load is let finish, so the only pending request is the refresh started by the
        // drag.
        waitForAnswers();
        // Scrolling to the top and idling the main looper puts the list where a downward drag on
        // the pull-refresh view starts a refresh.
        rows(orders).scrollToPosition(0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The server's answer to the status-list request is held until the latch is counted down,
        // so the refresh is still unanswered when the tab changes.
        CountDownLatch held = hold("/agentOrder/owner/getListByStatus");
        drag(orders.findViewById(R.id.pullrefresh_view), 50, 400);
        // The ytk tab is picked while the old tab's refresh is held; once released, that late
        // answer must not replace the ytk rows 8005 and 8006.
        click(orders, R.id.ytk);
        held.countDown();
        waitForAnswers();
        assertEquals(Arrays.asList("8005", "8006"), ids(orders));
    }

    // searching my orders: all on opening, then by keyword
    @Test
    public void searchMyOrders() throws Exception {
        final Activity search = searchFrom("我的交易");
        assertTrue(search instanceof MySearchOrderActivity);
        // On opening, with no keyword, the search lists every order of the mock data, six of them.
        assertEquals(6, ids(search).size());
        search(search, "刘长青");
        waitFor(() -> ids(search).equals(Arrays.asList("8003", "8005")));
        assertTrue(tap(search, "8003") instanceof OrderInfoDetailActivity);
    }

    // 我的货源 → one cargo source's orders: four tabs with their totals, switched through the raw-id click handler
    @Test
    public void cargoSourceOrdersByStatus() throws Exception {
        final Activity orders = order(null, 1);
        assertEquals(Arrays.asList("8001", "8002"), ids(orders));
        // Unlike 我的交易, this screen shows a total on every tab, tv_yqx_num included: 2 1 1 2.
        assertEquals("2 1 1 2", text(orders, R.id.tv_yzf_num) + " " + text(orders, R.id.tv_yzc_num) + " "
                + text(orders, R.id.tv_yqx_num) + " " + text(orders, R.id.tv_tk_num));
        click(orders, R.id.layout_ytk);
        // Here the ids are read straight after the tab click, without waitFor.
        assertEquals(Arrays.asList("8005", "8006"), ids(orders));
        click(orders, R.id.layout_yzc);
        assertEquals(Arrays.asList("8003"), ids(orders));
        Activity loaded = tap(orders, "8003");
        // An order on the yzc tab shows neither action button, only the traded flag.
        assertEquals("-|-", button(loaded, R.id.bt_left) + "|" + button(loaded, R.id.bt_right));
        assertEquals(View.VISIBLE, loaded.findViewById(R.id.iv_traded_flag).getVisibility());
        click(orders, R.id.activity_cargo_source_detail_layout_cargo_source_layout);
        // The cargo source header passes the cargo's id, 501, to the cargo detail.
        assertEquals("501", started(orders, CargoDetailActivity.class).getStringExtra("id"));
    }

    // the order detail: refusing a driver who paid the information fee
    @Test
    public void refuseDriver() throws Exception {
        Activity d = order("8001", 1);
        // button() gives the visible text of each action button, or "-" when one is hidden.
        assertEquals("拒绝司机|发送装车信息", button(d, R.id.bt_left) + "|" + button(d, R.id.bt_right));
        click(d, R.id.bt_left);
        // The dialog text is checked and confirmed, and the value confirmAndHandBack returns for
        // this action must be 3.
        assertEquals(3, confirmAndHandBack(d, "请您确认，是否拒绝此司机"));
        waitFor(() -> ids(list).contains("8001") && ids(list).contains("8004"));
    }

    // the order detail: sending the load information (the default shipping address), then its agreement, route, driver and cargo
    @Test
    public void sendLoadInfo() throws Exception {
        Activity d = order("8001", 1);
        click(d, R.id.bt_right);
        // Without a default shipping address the send stops at a toast, before any dialog.
        assertEquals("请先在地址管理中设置默认发货地址", toast());
        // After the address is added, the detail is opened again from the list, so it loads with
        // the address on it.
        address("甲仓库", "Y", "N");
        d = tap(list, "8001");
        assertEquals("建国路甲仓库,1号", text(d, R.id.tv_load_address));
        click(d, R.id.bt_right);
        assertEquals(1, confirmAndHandBack(d, "请您确认，是否向司机发送装车信息"));
        waitFor(() -> ids(list).contains("8001"));
        Activity sent = tap(list, "8001");
        assertEquals("取消订单|-", button(sent, R.id.bt_left) + "|" + button(sent, R.id.bt_right));
        click(sent, R.id.layout_protocol);
        // The agreement row opens the web page for the information-fee agreement, keyed by
        // agentAgreementID.
        assertTrue(started(sent, PrivacyPolicyActivity.class).getStringExtra("url").contains("/#/infoFee?agentAgreementID="));
        click(sent, R.id.layout_driver);
        assertEquals("101", started(sent, CarDriverInfoActivity.class).getStringExtra("id"));
        click(sent, R.id.activity_cargo_source_detail_layout_cargo_source_layout);
        assertEquals("501", started(sent, CargoDetailActivity.class).getStringExtra("id"));
        click(sent, R.id.iv_ckxl);
        // The route screen is started only after asynchronous work, so the test waits until some
        // activity has been started before reading it.
        waitFor(() -> shadowOf(sent).peekNextStartedActivity() != null);
        assertEquals(1, started(sent, CarMapActivity.class).getIntExtra("type", 0));
    }

    // the order detail: canceling an order whose load information was sent
    @Test
    public void cancelOrder() throws Exception {
        Activity d = order("8002", 1);
        click(d, R.id.bt_left);
        assertEquals(3, confirmAndHandBack(d, "请您确认，是否取消此订单"));
        waitFor(() -> ids(list).contains("8002"));
    }

    // the order detail: a driver's refund request, agreed to or refused
    @Test
    public void agreeOrRefuseRefund() throws Exception {
        // Tab 4 is layout_ytk, where orders 8005 and 8006 wait on refund requests.
        Activity d = order("8005", 4);
        click(d, R.id.bt_right);
        assertEquals(4, confirmAndHandBack(d, "请您确认，是否同意司机的退款申请"));
        d = tap(list, "8006");
        click(d, R.id.bt_left);
        // The refusal is walked step by step, the dialog text, the confirmation and then the
        // finish code, which comes out as 4 like the agreement.
        assertEquals("请您确认，是否拒绝司机的退款申请", dialogText());
        confirm();
        assertEquals(4, finishedWith(d));
        // Both outcomes are read back from the mock server's stored statuses, showing each request
        // reached it.
        assertEquals("Refund_Agreed Refund_Refused", TradesBase.status("8005") + " " + TradesBase.status("8006"));
    }
}
