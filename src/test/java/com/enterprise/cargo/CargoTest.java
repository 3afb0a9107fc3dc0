package com.enterprise.cargo;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.enterprise.AppTest;
import com.enterprise.R;
import com.enterprise.activitys.CargoDetailActivity;

import java.util.Map;

import stubserver.StubServer;

/** Helpers for the cargo-source screens: taps as a user makes them, the publish form's dialogs, results between screens. */
public abstract class CargoTest extends AppTest {
    /** The seed shipper's Home, once a test has opened it through detail(). */
    protected Activity home;

    /** The seed shipper as another member type for this test. */
    protected void as(String type) {
        server.profile("13800000000").put("type", type);
    }

    /** The ancestor with the given id (0: the list item) of the first view whose text holds the part. */
    static View row(View root, String part, int rowId) {
        for (View v : views(root, x -> x instanceof TextView && ((TextView) x).getText().toString().contains(part))) {
            for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
                if (rowId == 0 ? c.getParent() instanceof RecyclerView : c.getId() == rowId) {
                    return c;
                }
            }
        }
        throw new AssertionError("no row shows " + part + " in\n" + texts(root));
    }

    /** A finger lifted on the view, as list rows that toggle on touch take it. */
    static void touch(View v) {
        touch(v, MotionEvent.ACTION_UP, 0, 0);
        idle();
    }

    /** The publish form of the 发布货源 tab. */
    static View form(Activity home) {
        click(home, R.id.layout_huoyuan);
        return fragment(home, "publish").getChildFragmentManager().findFragmentByTag("publish").getView();
    }

    /** Taps 发布货源 and returns the toast it shows (the first failing check). */
    static String submit(View form) {
        return toastOf(form, R.id.bt_ensure);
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
        waitFor(() -> shown(detail).contains("公里"));
        idle();
        return detail;
    }
}
