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

import com.enterprise.AppTest;
import com.enterprise.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;


import static org.robolectric.Shadows.shadowOf;

/** Helpers for the trucks, fleet and address tests. */
public abstract class TrucksTest extends AppTest {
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
