/*
 * Tests the map truck finder. Around each test the nearbyTruck handler is wrapped so every query's
 * parameters are recorded in queries, and the original handler is put back afterwards. map() opens
 * the finder from home with the all-trucks switch set and returns once the first query has
 * arrived; markers() and tap() reach the activity's marker map and each Marker's screen bounds by
 * reflection, so a truck can be tapped where it is drawn. The tests then check the fleet filter
 * and position the queries carry, what a tapped marker shows, when the map queries again after
 * drags, and the dialog shown without a fix.
 */
package com.enterprise.trucks;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.enterprise.R;
import com.enterprise.activitys.CarDriverInfoActivity;
import com.enterprise.activitys.FindCarByMapActivity;
import com.enterprise.entity.TruckEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MapTest extends TrucksTest {
    /**
     * One parameter map per query, in arrival order.
     */
    private final List<Map<String, String>> queries = new ArrayList<>();

    private StubServer.Handler nearby;

    @Before
    public void recordQueries() {
        nearby = server.handlers.get("/truck/fleet/nearbyTruck");
        // The wrapper records and then delegates, so answers are unchanged; the original handler
        // is kept in nearby for the restore after the test.
        server.handlers.put("/truck/fleet/nearbyTruck", r -> {
            queries.add(r.p);
            return nearby.handle(r);
        });
    }

    @After
    public void stopRecording() {
        server.handlers.put("/truck/fleet/nearbyTruck", nearby);
    }

    /** 找车 → 地图找车, with the truck-list switch as given. */
    private Activity map(boolean allTrucks) throws Exception {
        Activity home = home();
        ((Switch) home.findViewById(R.id.switch_button)).setChecked(allTrucks);
        home.findViewById(R.id.layout_map).performClick();
        Activity map = next(home);
        waitFor(() -> queries.size() > 0);
        return map;
    }

    @SuppressWarnings("unchecked")
    private static Map<Marker, TruckEntity> markers(Activity map) throws Exception {
        // The activity's private map from each marker to the truck it shows.
        Field f = FindCarByMapActivity.class.getDeclaredField("map_car_marker");
        f.setAccessible(true);
        return (Map<Marker, TruckEntity>) f.get(map);
    }

    private static void tap(Activity map, Marker m) throws Exception {
        MapView v = map.findViewById(R.id.mMapview);
        Method bounds = Marker.class.getDeclaredMethod("bounds", BaiduMap.class, Context.class);
        bounds.setAccessible(true);
        RectF r = (RectF) bounds.invoke(m, v.getMap(), map);
        // Touching the marker's on-screen centre sends the tap through the MapView as a finger
        // would, rather than calling a listener directly.
        touch(v, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY());
        touch(v, MotionEvent.ACTION_UP, r.centerX(), r.centerY());
    }

    private static void drag(Activity map, float dy) throws Exception {
        View v = map.findViewById(R.id.mMapview);
        // The drag starts at the view's centre and moves vertically by dy pixels; idle() lets any
        // query go out before the next drag.
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_MOVE, x, y + dy);
        touch(v, MotionEvent.ACTION_UP, x, y + dy);
        idle();
    }

    @Test
    public void nearbyTrucksOfMyFleetHaveBadgedMarkersAndACardThatOpensTheProfile() throws Exception {
        fix(31.27, 121.0);
        Activity map = map(false);
        // With the switch off the query asks for fleet trucks only, from the fix's latitude.
        assertEquals("Y", queries.get(0).get("isFleet"));
        assertEquals("31.27", queries.get(0).get("lat"));
        waitFor(() -> markers(map).size() == 1);
        Map.Entry<Marker, TruckEntity> e = markers(map).entrySet().iterator().next();
        assertEquals("王建国 熟车", e.getValue().getRealName() + " " + e.getValue().getFocusTypeName());
        // The card stays hidden until a marker is tapped.
        assertEquals(View.GONE, map.findViewById(R.id.layout_car_detail).getVisibility());
        tap(map, e.getKey());
        assertEquals(View.VISIBLE, map.findViewById(R.id.layout_car_detail).getVisibility());
        String card = texts(map.findViewById(R.id.layout_car_detail));
        assertTrue(card, card.contains("王建国/苏E·A1234") && card.contains("9.6米/高栏/熟车") && card.contains("江苏省苏州市 40.1公里"));
        map.findViewById(R.id.layout_car_detail).performClick();
        Activity info = next(map);
        assertTrue(info instanceof CarDriverInfoActivity);
        // The card passes the tapped truck's member id, 101, to the profile.
        assertEquals("101", info.getIntent().getStringExtra("id"));
        waitFor(() -> shown(info).contains("王建国"));
    }

    @Test
    public void allTrucksSwitchShowsTheTrucksOutsideMyFleet() throws Exception {
        fix(31.27, 121.0);
        Activity map = map(true);
        // With the switch on the query drops the fleet filter, and the one truck found is outside
        // the fleet.
        assertEquals("N", queries.get(0).get("isFleet"));
        waitFor(() -> markers(map).size() == 1);
        assertEquals("赵海涛", markers(map).values().iterator().next().getRealName());
    }

    @Test
    public void mapRequeriesOnlyAfterMovingMoreThan1000mFromTheLastQuery() throws Exception {
        fix(31.27, 121.0);
        Activity map = map(true);
        waitFor(() -> markers(map).size() == 1);
        // zoom 14: about 105 px per 1000 m north-south; requests arrive in the order they were sent
        drag(map, 50);
        drag(map, 40);
        drag(map, 30);
        drag(map, -60);
        drag(map, 200);
        waitFor(() -> queries.size() >= 3);
        // 50 + 40 px stay within 1000 m, the next 30 px pass it; -60 px stay within it of that query, +200 px pass it
        assertEquals(3, queries.size());
        // At about 105 px per 1000 m, +30 brings the total to 120 px ≈ 1143 m ≈ 0.0103° of
        // latitude, so query 1 sits near 31.2803; +200 adds 140 px ≈ 1333 m ≈ 0.012°, near
        // 31.2923. Exactly three queries means no drag within 1000 m sent one.
        double lat1 = Double.parseDouble(queries.get(1).get("lat")), lat2 = Double.parseDouble(queries.get(2).get("lat"));
        assertTrue(lat1 + " " + lat2, lat1 > 31.280 && lat1 < 31.281 && lat2 > 31.292 && lat2 < 31.293);
    }

    @Test
    public void withoutAFixTheDialogOffersRelocatingOrThePermissionSettings() throws Exception {
        Activity home = home();
        home.findViewById(R.id.layout_map).performClick();
        // No fix has been given, so the map offers the dialog instead of querying.
        Activity map = next(home);
        idle();
        dialogButton("设置权限");
        // 设置权限 opens the app's details settings screen.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(map).getNextStartedActivity().getAction());
        click(map, R.id.iv_loc);
        // The locate button is tapped while there is still no fix; only once a fix exists does
        // 重新定位 lead to a query that fills the one marker.
        fix(31.27, 121.0);
        dialogButton("重新定位");
        waitFor(() -> markers(map).size() == 1);
    }
}
