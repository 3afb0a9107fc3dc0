// Stand-in for the Baidu Map SDK's Marker (not served by any registry): an icon (or a dot) at a point.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private static final float DOT = 12;
    /**
     * Position, icon and anchor are fixed when the marker is made, with no setters, unlike the
     * Baidu Map SDK's Marker, which has setPosition, setIcon and setAnchor.
     */
    private final LatLng position;
    private final BitmapDescriptor icon;
    private final float anchorX, anchorY;

    Marker(LatLng position, BitmapDescriptor icon, float anchorX, float anchorY) {
        this.position = position;
        this.icon = icon;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    public LatLng getPosition() {
        return position;
    }

    RectF bounds(BaiduMap map, Context context) {
        float x = map.x(position), y = map.y(position);
        Bitmap b = icon == null ? null : icon.getBitmap(context);
        if (b == null)
            return new RectF(x - DOT, y - DOT, x + DOT, y + DOT);
        float left = x - anchorX * b.getWidth(), top = y - anchorY * b.getHeight();
        return new RectF(left, top, left + b.getWidth(), top + b.getHeight());
    }

    @Override
    void draw(Canvas canvas, BaiduMap map, Paint paint, Context context) {
        RectF r = bounds(map, context);
        Bitmap b = icon == null ? null : icon.getBitmap(context);
        if (b != null) {
            canvas.drawBitmap(b, r.left, r.top, paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            canvas.drawCircle(r.centerX(), r.centerY(), DOT, paint);
        }
    }
}
