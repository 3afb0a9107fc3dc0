// Stand-in for the Baidu Map SDK's Overlay (not served by any registry): something drawn on a BaiduMap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Overlay {
    BaiduMap map;
    int zIndex;

    public void remove() {
        if (map != null)
            map.remove(this);
    }

    abstract void draw(Canvas canvas, BaiduMap map, Paint paint, Context context);
}
