/*
 * Robolectric tests for the member's own cargo-source list in the huoyuan fragment of the home
 * screen. They cover newest-first order, filtering by status through the title dialog, paging by
 * pull gestures, reloading on a publish broadcast, and where a row tap leads for each member role.
 * cargoOf replaces one member's rows on the fake server with twelve known ones, and myCargo opens
 * the list and waits for its first page. names reads the adapter's entries, so the waits can poll
 * the data rather than the views.
 */
package com.enterprise.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.enterprise.R;
import com.enterprise.activitys.CargoSource.CargoSourceDetailActivity;
import com.enterprise.activitys.CargoTradeActivity;
import com.enterprise.activitys.PublishHuoyuanActivity;
import com.enterprise.adapter.HuoyuanAdapter;
import com.enterprise.entity.CargoEntity;
import com.syriren.views.PullRefreshEmptyRecycleView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My cargo sources by status (tab 货源). */
public class MyCargoTest extends HomeBase {
    /** The member's cargo sources are twelve (the seeded ones dropped), every fourth taken down; one more is another member's. */
    private void cargoOf(String memID) {
        // Drops every row of this member, whatever its status, so the counts below depend only on
        // the twelve rows added here.
        server.store.rows("/cargoSource").removeIf(c -> memID.equals(c.get("memID")));
        for (int i = 1; i <= 12; i++) {
            // Ids run 9001 to 9012, and i % 4 == 0 takes 9004, 9008 and 9012 down, which leaves
            // nine published. createTimeStr runs 05-11 to 05-22, so 钢材12 is the newest.
            add("/cargoSource", "cargoSourceID", String.valueOf(9000 + i), "memID", memID, "status", i % 4 == 0 ? "Down" : "Pub",
                    "areaFromName", "江苏省,苏州市,", "areaToName", "上海市,上海市,", "cargoName", "钢材" + i, "cargoWeight", "30",
                    "truckType", "TT2", "truckLength", "TL3", "truckNum", 2, "surplusTruckNum", 1, "offerNum", 3, "loadedNum", 1,
                    "createTimeStr", "05-" + (10 + i) + " 09:00");
        }
        // A published row of member 2 that must stay out of member 1's list; the counts of 10, 9
        // and 12 below would be off if it showed up.
        add("/cargoSource", "cargoSourceID", "9100", "memID", "2", "status", "Pub", "cargoName", "别人的货");
    }

    private static PullRefreshEmptyRecycleView list(Activity home) {
        return fragment(home, "huoyuan").getView().findViewById(R.id.pullemptyRecycleView);
    }

    private static List<String> names(Activity home) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's backing list, which holds every loaded page and not only the rows on
        // screen.
        for (CargoEntity c : ((HuoyuanAdapter) list(home).getEmptyRecyclerView().getAdapter()).getList()) {
            names.add(c.getCargoName());
        }
        return names;
    }

    private Activity myCargo() throws Exception {
        cargoOf("1");
        Activity home = home();
        home.findViewById(R.id.layout_yundan).performClick();
        // Ten is the first page of the twelve sources; the remaining two come only with a pull-up.
        waitFor(() -> names(home).size() == 10);
        frames();
        return home;
    }

    /**
     * Opens the status dialog from the title, picks an option and checks the title that option
     * sets.
     */
    private static void filter(Activity home, int option, String title) throws Exception {
        home.findViewById(R.id.title_title).performClick();
        dialog().findViewById(option).performClick();
        assertEquals(title, ((TextView) fragment(home, "huoyuan").getView().findViewById(R.id.title_title)).getText().toString());
    }

    @Test
    public void myCargoSourcesNewestFirstByStatus() throws Exception {
        Activity home = myCargo();
        assertEquals("钢材12", names(home).get(0));
        String shown = texts(list(home));
        // Rows show the route, the length, type and truck counts, the cargo and weight, and the
        // offer count.
        assertTrue(shown, shown.contains("江苏省苏州市\n→\n上海市上海市\n9.6米/高栏/需2车/剩1车\n钢材12/30吨\n意向3\n")
                && shown.contains("钢材11/30吨\n发布时间：\n05-21 09:00\n"));

        filter(home, R.id.tv_down_cargo, "已下架货源");
        // The taken-down filter keeps newest-first order, ids 9012, 9008 and 9004.
        waitFor(() -> names(home).toString().equals("[钢材12, 钢材8, 钢材4]"));
        frames();
        RecyclerView rows = list(home).getEmptyRecyclerView();
        assertTrue(rows.getChildAt(0).findViewById(R.id.down_flag).isShown());
        // a taken-down source is published again from its row
        rows.getChildAt(1).findViewById(R.id.publish).performClick();
        // Row 1 is 钢材8, so the publish screen gets id 9008, with type 2.
        Intent intent = started(home, PublishHuoyuanActivity.class);
        assertEquals("9008", intent.getStringExtra("id"));
        assertEquals(2, intent.getIntExtra("type", 0));

        filter(home, R.id.tv_pub_cargo, "发布中货源");
        // Nine published sources remain and 钢材12 is taken down, so row 0 is 钢材11, id 9011.
        waitFor(() -> names(home).size() == 9 && !names(home).contains("钢材8"));
        frames();
        assertTrue(!list(home).getEmptyRecyclerView().getChildAt(0).findViewById(R.id.down_flag).isShown());
        // a 3PL shipper's source opens its trades
        list(home).getEmptyRecyclerView().getChildAt(0).performClick();
        intent = started(home, CargoTradeActivity.class);
        assertEquals("9011", intent.getStringExtra("id"));
    }

    @Test
    public void pullUpAppendsTheNextPageUntilNoneIsLeftAndAPublishReloadsAll() throws Exception {
        Activity home = myCargo();
        RecyclerView rows = list(home).getEmptyRecyclerView();
        // Scrolls to the last of the ten rows, so the drag from y 300 to 20 acts as a pull-up at
        // the end of the list.
        rows.scrollToPosition(9);
        frames();
        drag(list(home).getPullRefreshView(), 300, 20);
        waitFor(() -> names(home).size() == 12);
        frames();
        rows.scrollToPosition(11);
        frames();
        // With all twelve loaded, another pull-up only toasts and adds nothing.
        drag(list(home).getPullRefreshView(), 300, 20);
        waitForToast(home.getString(R.string.no_more_text));
        assertEquals(12, names(home).size());

        rows.scrollToPosition(0);
        frames();
        // A downward drag from the top reloads just the first page.
        drag(list(home).getPullRefreshView(), 20, 300);
        waitFor(() -> names(home).size() == 10);

        filter(home, R.id.tv_down_cargo, "已下架货源");
        waitFor(() -> names(home).size() == 3);
        // A publish broadcast reloads the unfiltered list of ten rows and resets the title to all
        // sources, even from the taken-down filter.
        home.sendBroadcast(new Intent("ACTION_PUBLISH_NEW_CARGO"));
        waitFor(() -> names(home).size() == 10);
        assertEquals("全部货源", ((TextView) fragment(home, "huoyuan").getView().findViewById(R.id.title_title)).getText().toString());
    }

    @Test
    public void aNonRole2MembersSourceOpensItsDetailWithOfferCounts() throws Exception {
        // Under a different member and role, row 0 shows the offer count and opens the source
        // detail instead of its trades; id 9012 is 钢材12.
        cargoOf("77");
        Activity home = homeAs("InfoDept", "Y");
        home.findViewById(R.id.layout_yundan).performClick();
        waitFor(() -> names(home).size() == 10);
        frames();
        String shown = texts(list(home).getEmptyRecyclerView().getChildAt(0));
        assertTrue(shown, shown.contains(home.getString(R.string.text_num_cargo_paded, 3)));
        list(home).getEmptyRecyclerView().getChildAt(0).performClick();
        Intent intent = started(home, CargoSourceDetailActivity.class);
        assertEquals("9012", intent.getStringExtra("id"));
    }
}
