// Stand-in for the Baidu Map SDK's BaiduMap (not served by any registry): the state a MapView draws, and its listeners.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    final Handler handler = new Handler(Looper.getMainLooper());
    final List<Overlay> overlays = new ArrayList<>();
    private final MapView view;
    MapStatus status = new MapStatus(new LatLng(0, 0), 12);
    boolean myLocationEnabled;
    MyLocationData myLocationData;
    private boolean loaded;
    private OnMapLoadedCallback loadedCallback;
    OnMapStatusChangeListener statusListener;
    OnMapTouchListener touchListener;
    OnMarkerClickListener markerClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.invalidate();
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded)
            postLoaded();
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlay.map = this;
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    public void clear() {
        for (Overlay overlay : overlays)
            overlay.map = null;
        overlays.clear();
        view.invalidate();
    }

    // The move happens on the main looper, as the map reports it: start, change, finish.
    public void animateMapStatus(final MapStatusUpdate update) {
        // Unlike the Baidu SDK, which animates the move over time, this stub jumps to the new
        // status in one posted step and reports a single change between start and finish.
        handler.post(new Runnable() {
            @Override
            public void run() {
                changeStart();
                status = update.apply(status, view.getWidth(), view.getHeight());
                change();
                changeFinish();
            }
        });
    }

    void remove(Overlay overlay) {
        overlay.map = null;
        overlays.remove(overlay);
        view.invalidate();
    }

    // The map counts as loaded once its view has a size.
    void setLoaded() {
        if (!loaded) {
            loaded = true;
            if (loadedCallback != null)
                postLoaded();
        }
    }

    private void postLoaded() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadedCallback.onMapLoaded();
            }
        });
    }

    void changeStart() {
        if (statusListener != null)
            statusListener.onMapStatusChangeStart(status);
    }

    void change() {
        view.invalidate();
        if (statusListener != null)
            statusListener.onMapStatusChange(status);
    }

    void changeFinish() {
        if (statusListener != null)
            statusListener.onMapStatusChangeFinish(status);
    }

    // Equirectangular projection around the map centre.
    float x(LatLng p) {
        // The Baidu SDK draws the map in a Mercator projection, so points far from the centre land
        // on other pixels here than on the real map.
        return (float) (view.getWidth() / 2.0 + (p.longitude - status.target.longitude)
                * MapStatus.scale(status.zoom) * Math.cos(Math.toRadians(status.target.latitude)));
    }

    float y(LatLng p) {
        return (float) (view.getHeight() / 2.0 - (p.latitude - status.target.latitude) * MapStatus.scale(status.zoom));
    }

    LatLng latLng(float x, float y) {
        double scale = MapStatus.scale(status.zoom);
        return new LatLng(status.target.latitude - (y - view.getHeight() / 2.0) / scale,
                status.target.longitude + (x - view.getWidth() / 2.0) / (scale * Math.cos(Math.toRadians(status.target.latitude))));
    }
}
