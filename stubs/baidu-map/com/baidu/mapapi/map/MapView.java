// Stand-in for the Baidu Map SDK's MapView (not served by any registry): draws its BaiduMap's overlays plainly on a Canvas, pans on drag, reports marker taps.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Draws the BaiduMap's overlays and location dot over a flat background and pans the map with a
 * one-finger drag; unlike the SDK's MapView it loads no map tiles and has no pinch zoom.
 */
public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;
    private boolean dragging;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    // No base map is drawn here, so there is nothing for a custom style to change.
    public static void setCustomMapStylePath(String path) {
    }

    public static void setMapCustomEnable(boolean enable) {
    }

    // This view draws no zoom controls.
    public void showZoomControls(boolean show) {
    }

    /**
     * The lifecycle calls onResume and onPause do nothing in this stub, while the SDK's MapView
     * pauses and resumes its map rendering there.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.handler.removeCallbacksAndMessages(null);
        map.clear();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0)
            map.setLoaded();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFF2EFE9);
        for (Overlay overlay : sorted())
            overlay.draw(canvas, map, paint, getContext());
        MyLocationData data = map.myLocationData;
        if (map.myLocationEnabled && data != null) {
            LatLng p = new LatLng(data.latitude, data.longitude);
            float radius = (float) (data.accuracy / 111320.0 * MapStatus.scale(map.status.zoom));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x403388FF);
            canvas.drawCircle(map.x(p), map.y(p), radius, paint);
            paint.setColor(0xFF3388FF);
            canvas.drawCircle(map.x(p), map.y(p), 10, paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(map.x(p), map.y(p), 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map.touchListener != null)
            map.touchListener.onTouch(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX, dy = event.getY() - lastY;
                if (!dragging && Math.hypot(dx, dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop())
                    break;
                if (!dragging) {
                    dragging = true;
                    map.changeStart();
                }
                map.status = new MapStatus(map.latLng(getWidth() / 2f - dx, getHeight() / 2f - dy), map.status.zoom);
                lastX = event.getX();
                lastY = event.getY();
                map.change();
                break;
            case MotionEvent.ACTION_UP:
                if (dragging)
                    map.changeFinish();
                else
                    tap(event.getX(), event.getY());
                break;
            default:
                break;
        }
        return true;
    }

    // Overlays in drawing order: by zIndex, then in the order they were added.
    private List<Overlay> sorted() {
        List<Overlay> overlays = new ArrayList<>(map.overlays);
        Collections.sort(overlays, new Comparator<Overlay>() {
            @Override
            public int compare(Overlay a, Overlay b) {
                return a.zIndex - b.zIndex;
            }
        });
        return overlays;
    }

    // A tap goes to the topmost marker under it.
    private void tap(float x, float y) {
        List<Overlay> overlays = sorted();
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = overlays.get(i);
            if (overlay instanceof Marker && ((Marker) overlay).bounds(map, getContext()).contains(x, y)) {
                if (map.markerClickListener != null)
                    map.markerClickListener.onMarkerClick((Marker) overlay);
                return;
            }
        }
    }
}
