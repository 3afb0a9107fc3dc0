// Stand-in for the Baidu Map SDK's Polyline (not served by any registry): a line through points.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {
    private final List<LatLng> points;
    private final int color;

    Polyline(List<LatLng> points, int color) {
        this.points = points;
        this.color = color;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    @Override
    void draw(Canvas canvas, BaiduMap map, Paint paint, Context context) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            if (i == 0)
                path.moveTo(map.x(points.get(i)), map.y(points.get(i)));
            else
                path.lineTo(map.x(points.get(i)), map.y(points.get(i)));
        }
        paint.setStyle(Paint.Style.STROKE);
        // The stroke width is fixed at 8 px here, while the SDK's PolylineOptions lets the width
        // be set.
        paint.setStrokeWidth(8);
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }
}
