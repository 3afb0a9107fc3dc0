package com.enterprise.cargo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.enterprise.AppTest;
import com.enterprise.R;
import com.enterprise.activitys.CargoDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for the cargo-source screens: taps as a user makes them, the publish form's dialogs, results between screens. */
public abstract class CargoTest extends AppTest {
    private final Map<Activity, Intent> requests = new HashMap<>();
    private final Map<String, Object> seedProfile = new HashMap<>();
    /** The seed shipper's Home, once a test has opened it through detail(). */
    protected Activity home;

    private static Map<String, Object> me() {
        return server.profile("13800000000");
    }

    /** The seed shipper as another member type for this test (restored afterwards). */
    protected void as(String type) {
        seedProfile.putAll(me());
        me().put("type", type);
    }

    /** No location fix from an earlier test: the form's start city is prefilled from one. */
    @Before
    public void noFix() {
        com.enterprise.Config.MyApplication.mBdLocation = null;
    }

    @After
    public void restoreProfile() {
        me().putAll(seedProfile);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    static void click(View root, int id) {
        click(root.findViewById(id));
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static void find(View v, String text, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && (text == null || text.equals(((TextView) v).getText().toString()))) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), text, out);
            }
        }
    }

    /** Taps the first view showing the text that takes a tap: its own or an ancestor's click, or its list's item click. */
    static void tap(View root, String text) {
        List<View> found = new ArrayList<>();
        find(root, text, found);
        for (View v : found) {
            for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
                if (c.hasOnClickListeners() || c.isClickable()) {
                    click(c);
                    return;
                }
                if (c.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) c.getParent();
                    int pos = list.getPositionForView(c);
                    list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
                    idle();
                    return;
                }
            }
        }
        throw new AssertionError("nothing takes a tap on " + text + " in\n" + texts(root));
    }

    /** The ancestor with the given id (0: the list item) of the first view whose text holds the part. */
    static View row(View root, String part, int rowId) {
        List<View> all = new ArrayList<>();
        find(root, null, all);
        for (View v : all) {
            if (((TextView) v).getText().toString().contains(part)) {
                for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
                    if (rowId == 0 ? c.getParent() instanceof RecyclerView : c.getId() == rowId) {
                        return c;
                    }
                }
            }
        }
        throw new AssertionError("no row shows " + part + " in\n" + texts(root));
    }

    /** A finger lifted on the view, as list rows that toggle on touch take it. */
    static void touch(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    /** The window of the latest dialog still showing that holds the view id. */
    static View dialog(int id) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) {
            View v = all.get(i).getWindow().getDecorView();
            if (all.get(i).isShowing() && v.findViewById(id) != null) {
                return v;
            }
        }
        throw new AssertionError("no dialog shows " + id);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The publish form of the 发布货源 tab. */
    static View form(Activity home) {
        click(home, R.id.layout_huoyuan);
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("publish")
                .getChildFragmentManager().findFragmentByTag("publish").getView();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Taps 发布货源 and returns the toast it shows (the first failing check). */
    static String submit(View form) {
        ShadowToast.reset();
        click(form, R.id.bt_ensure);
        return toast();
    }

    /** Taps 发布货源 on a complete form and waits for the backend's answer. */
    static void publish(View form) throws Exception {
        click(form, R.id.bt_ensure);
        waitForToast("发布成功");
    }

    /** Picks a city through the form's CityPiker, level by level. */
    static void city(View form, int row, String... names) {
        click(form, row);
        for (String name : names) {
            tap(dialog(R.id.city_piker).findViewById(R.id.gv), name);
        }
    }

    static void cargoName(View form, String name) {
        click(form, R.id.layout_cargo_infos);
        tap(dialog(R.id.gv_cargo_name).findViewById(R.id.gv_cargo_name), name);
    }

    static void spec(View form, String weight, String volume, String nums) {
        click(form, R.id.layout_cargo_specs);
        View d = dialog(R.id.et_weight);
        type(d, R.id.et_weight, weight);
        type(d, R.id.et_volume, volume);
        type(d, R.id.et_nums, nums);
        click(d, R.id.bt_ensure);
    }

    /** 司机报价 or 定价, the unit's label and, for 定价, the unit price. */
    static void offer(View form, String kind, String unit, String price) {
        click(form, R.id.layout_price_type);
        View d = dialog(R.id.rg_price_type);
        tap(d, kind);
        tap(d, unit);
        if (price != null) {
            type(d, R.id.et_unitPrice, price);
        }
        click(d, R.id.bt_ensure);
    }

    static void car(View form, String type, String... lengths) {
        click(form, R.id.layout_car_request);
        View d = dialog(R.id.gv_car_type);
        tap(d, type);
        for (String length : lengths) {
            tap(d, length);
        }
        click(d, R.id.bt_ensure);
    }

    /** Fills every required row of an empty form: 南京市 → 广州市天河区, the cargo name, 30吨, 定价 150元/吨, 平板 9.6米. */
    static void fill(View form, String cargoName) {
        city(form, R.id.layout_address_start, "江苏省", "南京市", "南京市");
        city(form, R.id.layout_address_destination, "广东省", "广州市", "天河区");
        cargoName(form, cargoName);
        spec(form, "30", "", "");
        offer(form, "定价", "元/吨", "150");
        car(form, "平板", "9.6米");
    }

    /** A cargo source the seed shipper published earlier, as the backend keeps it (the add path's own effects included). */
    static Map<String, Object> published(String... keyValues) throws Exception {
        return published(null, keyValues);
    }

    /** As published(keyValues), without the given keys of the usual values. */
    static Map<String, Object> published(String[] without, String... keyValues) throws Exception {
        StubServer.Req r = new StubServer.Req();
        r.token = "tok-1";
        String[] base = {"loadDayOffset", "0", "areaFrom", "320100", "areaTo", "440106", "cargoName", "钢材", "cargoWeight", "30",
                "truckType", "TT1", "truckLength", "TL3", "truckNum", "1", "cargoFreightType", "Fix", "cargoFreightPrice", "150",
                "cargoFreightUnit", "FU1", "isFrequent", "N", "memID", "1", "type", "3PL"};
        for (String[] kv : new String[][]{base, keyValues}) {
            for (int i = 0; i < kv.length; i += 2) {
                r.p.put(kv[i], kv[i + 1]);
            }
        }
        for (String key : without == null ? new String[0] : without) {
            r.p.remove(key);
        }
        return (Map<String, Object>) server.handlers.get("/cargoSource/add").handle(r);
    }

    /** A common remark the seed shipper saved earlier; its id. */
    static String remark(String text) {
        StubServer.Req r = new StubServer.Req();
        r.p.put("type", "CargoSource");
        r.p.put("remark", text);
        return (String) server.store.add("/mem/frequentRemark", r).get("frequentRemarkID");
    }

    /** The cargo source's detail screen, opened as 我的货源's trade screen opens it. */
    protected Activity detail(Map<String, Object> cargo, String state) throws Exception {
        if (home == null) {
            home = home();
        }
        Activity detail = start(new Intent(home, CargoDetailActivity.class).putExtra("id", (String) cargo.get("cargoSourceID"))
                .putExtra("state", state));
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("公里"));
        idle();
        return detail;
    }

    /** The rows the backend keeps for a resource whose key holds the value. */
    static List<Map<String, Object>> rows(String resource, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : server.store.rows(resource)) {
            if (String.valueOf(value).equals(String.valueOf(row.get(key)))) {
                out.add(row);
            }
        }
        return out;
    }

    /** The screen the given one started, remembering the request so that its result can be handed back. */
    protected Activity open(Activity from) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(from).peekNextStartedActivityForResult();
        Activity to = next(from);
        if (request != null) {
            requests.put(to, request.intent);
        }
        return to;
    }

    /** Hands a finished screen's result back to the screen that started it. */
    protected void back(Activity from, Activity to) {
        shadowOf(to).receiveResult(requests.get(from), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }
}
