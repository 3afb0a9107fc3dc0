/*
 * Builds the overlay items for one driving route: a straight polyline in the chosen color from the
 * route's start to its terminal, plus a marker at each end whose icon comes from getStartMarker
 * and getTerminalMarker. setData must be called before getOverlayOptions reads the route. Clicks
 * on the markers and the line are not consumed.
 */
package com.syriren.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 驾车路线图层: a line from the route's start to its end, with the subclass's markers at both ends.
 */
public class DrivingRouteOverlay extends OverlayManager {
    public static final int color_line_green = 0xFF1AAD19;
    public static final int color_line_gray = 0xFF878787;
    private DrivingRouteLine mRouteLine;
    private int line_color = color_line_green;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine routeLine) {
        mRouteLine = routeLine;
    }

    public void setLine_color(int color) {
        line_color = color;
    }

    /**
     * Returns null; override this and getTerminalMarker to give the ends an icon.
     */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<>();
        LatLng start = mRouteLine.getStarting().getLocation();
        LatLng end = mRouteLine.getTerminal().getLocation();
        // Only the two end points are joined, so the drawn line is straight and ignores the
        // route's steps.
        options.add(new PolylineOptions().points(Arrays.asList(start, end)).color(line_color));
        options.add(new MarkerOptions().position(start).icon(getStartMarker()).zIndex(10));
        options.add(new MarkerOptions().position(end).icon(getTerminalMarker()).zIndex(10));
        return options;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the click unhandled, so the map's default handling continues.
        return false;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}
