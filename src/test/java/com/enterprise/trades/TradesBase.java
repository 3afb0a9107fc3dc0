package com.enterprise.trades;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.enterprise.AppTest;
import com.enterprise.Config.MyApplication;
import com.enterprise.R;
import com.enterprise.activitys.CargoTradeActivity;
import com.enterprise.adapter.OrderInfoAdapter;
import com.enterprise.adapter.TradeInfoAdapter;
import com.enterprise.entity.OrderInfoDetailEntity;
import com.enterprise.entity.TradeDetailEntity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the trades tests; the seed shipper's cargo source 501 holds all seeded trades and orders. */
abstract class TradesBase extends AppTest {
    /** The intent each screen opened through open() was started with, to hand its result back. */
    final Map<Activity, Intent> opened = new HashMap<>();
    /** The list the last trade() came from. */
    Activity list;

    /** The screen the given one started, remembering its intent. */
    Activity open(Activity from) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        Activity a = start(i);
        opened.put(a, i);
        return a;
    }

    static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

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

    /** Taps the row of the given trade or order and returns its detail screen, loaded. */
    Activity tap(Activity list, String id) throws Exception {
        int pos = ids(list).indexOf(id);
        assertTrue(id + " not listed", pos >= 0);
        RecyclerView rv = rows(list);
        rv.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        click(rv.findViewHolderForAdapterPosition(pos).itemView);
        final Activity detail = open(list);
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_message)).getText().length() > 0);
        return detail;
    }

    /** 我的 → the grid entry with the given label. */
    Activity aboutMe(String label) throws Exception {
        final Activity home = home();
        click(home, R.id.layout_wode);
        waitFor(() -> home.findViewById(R.id.gridview) != null && ((GridView) home.findViewById(R.id.gridview)).getChildCount() > 0);
        GridView grid = home.findViewById(R.id.gridview);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid.getChildAt(i)).contains(label)) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                return open(home);
            }
        }
        throw new AssertionError(label + " not in the grid");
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
        for (Map<String, Object> r : server.store.rows(res)) {
            if (id.equals(r.get(res.equals("/transOrder") ? "transOfferID" : "agentOfferID"))) {
                return r;
            }
        }
        throw new AssertionError(id);
    }

    static Object status(String orderId) {
        return ((Map<?, ?>) row("/agentOrder", orderId).get("infoTrans")).get("infoTransStatus");
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String dialogText() {
        return ((TextView) dialog().findViewById(R.id.tv_msg)).getText().toString();
    }

    /** The dialog's confirm tap, leaving the main looper to the caller (finishedWith runs it task by task). */
    static void confirm() {
        dialog().findViewById(R.id.bt_ensure).performClick();
    }

    /** The result a screen finished with: as on a device, what it held at finish(), not what a later callback sets. */
    Intent result;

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
    void handBack(Activity caller, Activity done) throws Exception {
        if (!done.isFinishing()) {
            result = shadowOf(done).getResultIntent();
        }
        shadowOf(caller).receiveResult(opened.get(done), Activity.RESULT_OK, result);
    }

    /** A common address of the shipper, as adding one in the address manager keeps it. */
    static String address(String name, String shipperDefault, String consigneeDefault) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("frequentAddressID", server.store.newId());
        a.put("realName", name);
        a.put("mobile", "13800000000");
        a.put("areaID", "110105");
        a.put("areaName", "北京市朝阳区");
        a.put("posAddress", "建国路" + name);
        a.put("detailAddress", "1号");
        a.put("lat", "39.91");
        a.put("lng", "116.46");
        a.put("isShipperDefault", shipperDefault);
        a.put("isConsigneeDefault", consigneeDefault);
        server.store.rows("/mem/commonAddress").add(a);
        return (String) a.get("frequentAddressID");
    }

    /** A tap, and the frame after it (ButterKnife ignores a second tap within the same frame). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
