// Stand-in for the Baidu Map SDK's MapStatusUpdate (not served by any registry): a move to a status or to fit a box.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    private final MapStatus status;
    private final LatLngBounds bounds;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds) {
        this.status = status;
        this.bounds = bounds;
    }

    MapStatus apply(MapStatus current, int width, int height) {
        if (bounds == null)
            return new MapStatus(status.target != null ? status.target : current.target,
                    Float.isNaN(status.zoom) ? current.zoom : status.zoom);
        LatLng ne = bounds.northeast, sw = bounds.southwest;
        LatLng centre = new LatLng((ne.latitude + sw.latitude) / 2, (ne.longitude + sw.longitude) / 2);
        double cos = Math.cos(Math.toRadians(centre.latitude));
        // The box fills 80% of the view; a single point gets the highest level.
        double scale = 0.8 * Math.min(width / ((ne.longitude - sw.longitude) * cos), height / (ne.latitude - sw.latitude));
        float zoom = (float) (Math.log(scale / MapStatus.scale(0)) / Math.log(2));
        return new MapStatus(centre, Float.isNaN(zoom) ? current.zoom : Math.max(3, Math.min(21, zoom)));
    }
}
