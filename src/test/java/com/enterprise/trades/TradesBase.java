package com.enterprise.trades;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.enterprise.AppTest;
import com.enterprise.Config.MyApplication;
import com.enterprise.R;
import com.enterprise.activitys.CargoTradeActivity;
import com.enterprise.adapter.OrderInfoAdapter;
import com.enterprise.adapter.TradeInfoAdapter;
import com.enterprise.entity.OrderInfoDetailEntity;
import com.enterprise.entity.TradeDetailEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the trades tests; the seed shipper's cargo source 501 holds all seeded trades and orders. */
abstract class TradesBase extends AppTest {
    /** The list the last trade() came from. */
    Activity list;

    static RecyclerView rows(Activity list) throws Exception {
        final RecyclerView rv = list.findViewById(R.id.recycler_view);
        waitFor(() -> rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        return rv;
    }

    /** The ids of the rows a list holds. */
    static List<String> ids(Activity list) throws Exception {
        RecyclerView rv = rows(list);
        List<String> ids = new ArrayList<>();
        if (rv.getAdapter() instanceof TradeInfoAdapter) {
            for (TradeDetailEntity t : ((TradeInfoAdapter) rv.getAdapter()).getList()) {
                ids.add(t.getTransOffer().getTransOfferID());
            }
        } else {
            for (Object o : ((OrderInfoAdapter) rv.getAdapter()).getList()) {
                ids.add(((OrderInfoDetailEntity) o).getAgentOffer().getAgentOfferID());
            }
        }
        return ids;
    }

    /** Taps the row of the given trade or order, once the list's answers are in, and returns its detail screen, loaded. */
    Activity tap(Activity list, String id) throws Exception {
        waitForAnswers();
        int pos = ids(list).indexOf(id);
        assertTrue(id + " not listed", pos >= 0);
        RecyclerView rv = rows(list);
        rv.scrollToPosition(pos);
        idle();
        click(rv.findViewHolderForAdapterPosition(pos).itemView);
        final Activity detail = open(list);
        waitForAnswers();
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_message)).getText().length() > 0);
        return detail;
    }

    /** From the start: the seed shipper's cargo source 501 on the given tab (1-5), then one trade's detail. */
    Activity trade(String id, int tab) throws Exception {
        if (MyApplication.personInfoEntity == null) {
            home();
        }
        list = start(intent(CargoTradeActivity.class).putExtra("id", "501").putExtra("index", tab));
        return tap(list, id);
    }

    /** The stand-in's kept row of a trade or order. */
    static Map<String, Object> row(String res, String id) {
        return row(res, res.equals("/transOrder") ? "transOfferID" : "agentOfferID", id);
    }

    static Object status(String orderId) {
        return ((Map<?, ?>) row("/agentOrder", orderId).get("infoTrans")).get("infoTransStatus");
    }

    static String dialogText() {
        return ((TextView) dialog(R.id.tv_msg).findViewById(R.id.tv_msg)).getText().toString();
    }

    /** Confirms the dialog showing the given text and hands the finished detail back to its list: the trade's new tab. */
    int confirmAndHandBack(Activity d, String message) throws Exception {
        assertEquals(message, dialogText());
        confirm();
        int tab = finishedWith(d);
        handBack(d);
        return tab;
    }

    /** The result a screen finished with: as on a device, what it held at finish(), not what a later callback sets. */
    Intent result;

    /** 我的 → the list with this label, then its search screen. */
    Activity searchFrom(String label) throws Exception {
        Activity list = mine(label);
        click(list, R.id.tv_search);
        return open(list);
    }

    /** Types the keyword in a search screen and taps its search button. */
    static void search(Activity search, String keyword) {
        type(search, R.id.et_search, keyword);
        click(search.findViewById(R.id.searchView).findViewById(R.id.tv_search));
    }

    /** The "index" a screen finished with, after RESULT_OK. */
    int finishedWith(Activity a) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!a.isFinishing()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(20);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        result = shadowOf(a).getResultIntent();
        return result == null ? 0 : result.getIntExtra("index", 0);
    }

    /** Hands a finished screen's result back to the one that opened it. */
    void handBack(Activity done) {
        if (!done.isFinishing()) {
            result = shadowOf(done).getResultIntent();
        }
        back(done, Activity.RESULT_OK, result);
    }

    /** A common address of the shipper, as adding one in the address manager keeps it. */
    static String address(String name, String shipperDefault, String consigneeDefault) {
        return (String) add("/mem/commonAddress", "frequentAddressID", server.store.newId(), "realName", name, "mobile", "13800000000",
                "areaID", "110105", "areaName", "北京市朝阳区", "posAddress", "建国路" + name, "detailAddress", "1号", "lat", "39.91",
                "lng", "116.46", "isShipperDefault", shipperDefault, "isConsigneeDefault", consigneeDefault).get("frequentAddressID");
    }
}
