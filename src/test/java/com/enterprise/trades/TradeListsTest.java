/*
 * Tests the trade lists: one cargo source's trades by status tab with the totals per tab, the 我的运单
 * list with counts of waybills not yet viewed, and the waybill search. Lists load from the mock
 * server, so checks after a tab change or a search poll with waitFor, and opening a detail then
 * handing it back updates the unviewed counts.
 */
package com.enterprise.trades;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.enterprise.R;
import com.enterprise.activitys.CargoDetailActivity;
import com.enterprise.activitys.CargoTradeActivity;
import com.enterprise.activitys.MyTradeSearchActivity;
import com.enterprise.activitys.MyTradesAcitity;
import com.enterprise.activitys.TradeDetailActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TradeListsTest extends TradesBase {
    // 我的货源 → a cargo source's trades, by status, with the totals per tab
    @Test
    public void cargoSourceTradesByStatus() throws Exception {
        Activity home = home();
        click(home, R.id.layout_yundan);
        // The cargo source list loads asynchronously, so it must have a row before its first one
        // is tapped.
        waitFor(() -> home.findViewById(R.id.recycler_view) != null && ((RecyclerView) home.findViewById(R.id.recycler_view)).getChildCount() > 0);
        click(((RecyclerView) home.findViewById(R.id.recycler_view)).getChildAt(0));
        final Activity trades = open(home);
        assertTrue(trades instanceof CargoTradeActivity);
        assertEquals(Arrays.asList("7001", "7002"), ids(trades));
        // Totals for the five tabs, attention through canceled: 2 3 3 1 1.
        assertEquals("2 3 3 1 1", text(trades, R.id.tv_attention_num) + " " + text(trades, R.id.tv_agreement_num) + " "
                + text(trades, R.id.tv_traning_num) + " " + text(trades, R.id.tv_finished_num) + " " + text(trades, R.id.tv_canceled_num));
        assertTrue(shown(trades).contains("按吨报价"));
        // The traning tab lists the three trades in transport, 7006 to 7008.
        click(trades, R.id.layout_traning);
        assertEquals(Arrays.asList("7006", "7007", "7008"), ids(trades));
        assertTrue(tap(trades, "7008") instanceof TradeDetailActivity);
        click(trades, R.id.activity_cargo_source_detail_layout_cargo_source_layout);
        started(trades, CargoDetailActivity.class);
    }

    // 我的 → 我的运单: the shipper's waybills by status; the tabs count the ones not yet viewed
    @Test
    public void myWaybillsByStatus() throws Exception {
        final Activity trades = mine("我的运单");
        assertTrue(trades instanceof MyTradesAcitity);
        assertEquals(Arrays.asList("7001", "7002"), ids(trades));
        // Here the counts are unviewed waybills, 2 1 3, and the finished tab's badge is hidden
        // rather than showing a number.
        assertEquals("2 1 3", text(trades, R.id.tv_attention_num) + " " + text(trades, R.id.tv_agreement_num) + " "
                + text(trades, R.id.tv_traning_num));
        assertEquals(View.GONE, trades.findViewById(R.id.tv_finished_num).getVisibility());
        click(trades, R.id.tv_canceled);
        waitFor(() -> ids(trades).equals(Arrays.asList("7010")));
        // viewing an unread waybill takes it off its tab's count
        click(trades, R.id.tv_agreement);
        waitFor(() -> ids(trades).equals(Arrays.asList("7003", "7004", "7005")));
        Activity detail = tap(trades, "7005");
        handBack(detail);
        assertEquals(View.GONE, trades.findViewById(R.id.tv_agreement_num).getVisibility());
    }

    // searching my waybills: all on opening, then by keyword; clearing the keyword clears the rows
    @Test
    public void searchMyWaybills() throws Exception {
        final Activity search = searchFrom("我的运单");
        assertTrue(search instanceof MyTradeSearchActivity);
        // With no keyword, all ten waybills of the mock data are listed.
        assertEquals(10, ids(search).size());
        search(search, "刘长青");
        waitFor(() -> ids(search).equals(Arrays.asList("7002")));
        assertTrue(tap(search, "7002") instanceof TradeDetailActivity);
        // Clearing the keyword empties the adapter at once and shows the search tip instead of
        // keeping the old rows.
        type(search, R.id.et_search, "");
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_search_tip).getVisibility());
    }
}
