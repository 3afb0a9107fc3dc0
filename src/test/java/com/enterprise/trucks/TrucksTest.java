package com.enterprise.trucks;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.enterprise.AppTest;
import com.enterprise.R;

import org.robolectric.RuntimeEnvironment;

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

    /** The rows a RecyclerView shows, laid out. */
    static RecyclerView rows(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        layout(rv, 480, 2000);
        return rv;
    }

    /** Clicks the button with this text in the app's dialog showing last. */
    static void dialogButton(String text) {
        View d = dialog(R.id.bt_ensure);
        for (int id : new int[]{R.id.bt_ensure, R.id.bt_cancel}) {
            View b = d.findViewById(id);
            if (texts(b).contains(text)) {
                b.performClick();
            }
        }
    }
}
