package com.enterprise.trucks;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;
import com.enterprise.AppTest;
import com.enterprise.Config.MyApplication;
import com.enterprise.R;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for the trucks, fleet and address tests; the stand-in's rows these tests change are put back after each test. */
public abstract class TrucksTest extends AppTest {
    private static final String[] KEPT = {"/truck/fleet", "/mem/commonAddress", "/cargoSource", "/cargoSource/publishTo/multiCargoSource", "/mongoGeo"};
    private final Map<String, String> kept = new HashMap<>();

    @Before
    public void keepRows() throws Exception {
        // ButterKnife ignores clicks until its re-enable post runs; a test that ended before it ran leaves them off
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // a load whose result was posted to a looper an earlier test ended stays in flight, and identical loads wait on it
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        MyApplication.mBdLocation = null;
        for (String k : KEPT) {
            kept.put(k, StubServer.GSON.toJson(server.store.rows(k)));
        }
    }

    @After
    public void restoreRows() {
        MyApplication.mBdLocation = null;
        if (MyApplication.mLocationClient != null) {
            MyApplication.mLocationClient.stop();
            MyApplication.mLocationClient = null;
        }
        synchronized (server.store) {
            for (String k : KEPT) {
                List<Map<String, Object>> rows = server.store.rows(k);
                rows.clear();
                rows.addAll(StubServer.GSON.<List<Map<String, Object>>>fromJson(kept.get(k), new TypeToken<List<Map<String, Object>>>() {
                }.getType()));
            }
        }
    }

    /** The device reports this position (network provider, location permission granted). */
    static void fix(double lat, double lng) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location l = new Location(LocationManager.NETWORK_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, l);
    }

    /** Home, tab 我的, then the grid entry with this label. */
    Activity mine(String label) throws Exception {
        Activity home = home();
        home.findViewById(R.id.layout_wode).performClick();
        waitFor(() -> home.findViewById(R.id.gridview) != null);
        GridView g = home.findViewById(R.id.gridview);
        for (int i = 0; i < g.getAdapter().getCount(); i++) {
            View v = g.getAdapter().getView(i, null, g);
            if (texts(v).contains(label)) {
                g.performItemClick(v, i, i);
            }
        }
        return next(home);
    }

    /** The rows a RecyclerView shows, laid out. */
    static RecyclerView rows(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv;
    }

    /** A tap, then the main looper runs what it posted (ButterKnife takes one tap per frame). */
    static void click(View v) throws Exception {
        v.performClick();
        waitFor(() -> true);
    }

    static String shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Clicks the button with this text in the app's dialog showing last. */
    static void dialogButton(String text) {
        Dialog d = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            d = shown.isShowing() && shown.findViewById(R.id.bt_ensure) != null ? shown : d;
        }
        for (int id : new int[]{R.id.bt_ensure, R.id.bt_cancel}) {
            View b = d.findViewById(id);
            if (texts(b).contains(text)) {
                b.performClick();
            }
        }
    }

    /** Starts what the activity asked to start and hands its result back to it when it finishes. */
    Activity child(Activity from) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        Activity a = start(i);
        children.put(a, new Object[]{from, i});
        return a;
    }

    void returnResult(Activity a) {
        Object[] o = children.get(a);
        shadowOf((Activity) o[0]).receiveResult((Intent) o[1], shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
    }

    private final Map<Activity, Object[]> children = new HashMap<>();
}
