// Stand-in for the Baidu Location SDK's LocationClient (not served by any registry): reports fixes from Android's LocationManager.
package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private Location latest;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            latest = location;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    // One report at start, then one every scanSpan ms when that is at least 1000.
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started)
                return;
            BDLocation location = locate();
            for (BDLocationListener listener : new ArrayList<>(listeners))
                listener.onReceiveLocation(location);
            if (started && option.scanSpan >= 1000)
                handler.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started)
            return;
        started = true;
        for (String provider : providers()) {
            try {
                manager.requestLocationUpdates(provider, Math.max(option.scanSpan, 1000), 0, updates, Looper.getMainLooper());
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
        manager.removeUpdates(updates);
    }

    // The enabled providers; GPS only when the option asks for it.
    private List<String> providers() {
        List<String> providers = new ArrayList<>(manager.getProviders(true));
        if (!option.openGps)
            providers.remove(LocationManager.GPS_PROVIDER);
        return providers;
    }

    /**
     * A fix here is the newest of the update listener's last location and each allowed provider's
     * last known one from Android's LocationManager, whereas the Baidu SDK locates through its own
     * positioning service.
     */
    private BDLocation locate() {
        Location best = latest;
        for (String provider : providers()) {
            try {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime()))
                    best = l;
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        if (best == null)
            return new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, 0, new Address(null));
        return new BDLocation(best.getLatitude(), best.getLongitude(), best.getAccuracy(), address(best));
    }

    /**
     * Place names come from Android's Geocoder and are empty when it is absent or finds nothing,
     * unlike the Baidu SDK, which resolves addresses on its own servers.
     */
    private Address address(Location l) {
        if (option.isNeedAddress && Geocoder.isPresent()) {
            try {
                List<android.location.Address> found = new Geocoder(context).getFromLocation(l.getLatitude(), l.getLongitude(), 1);
                if (found != null && !found.isEmpty())
                    return new Address(found.get(0));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return new Address(null);
    }
}
