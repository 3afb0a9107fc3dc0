/*
 * Checks the fleet list under 我的 → 我的车队: its three category tabs with per-tab keyword search, its
 * delete mode, and adding a truck found by search. names() reduces each visible row to the text
 * before its first '/', the driver's name, joined by spaces, so a tab's contents compare as one
 * string. truck() reads a driver's /truck/fleet row from the stub store to confirm what deleting
 * and following changed there.
 */
package com.enterprise.trucks;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.enterprise.R;
import com.enterprise.activitys.CarDriverInfoActivity;
import com.enterprise.activitys.Mine.AddSearchCarActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FleetTest extends TrucksTest {
    private static Map<String, Object> truck(String memID) {
        return row("/truck/fleet", "memID", memID);
    }

    private static String names(Activity cars) {
        RecyclerView rv = rows(cars, R.id.recycler_view);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // A row reading 王建国/苏E·A1234 contributes 王建国; an empty list gives the empty string.
            sb.append(texts(rv.getChildAt(i)).split("/")[0]).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void myFleetByCategoryWithKeywordSearch() throws Exception {
        Activity cars = mine("我的车队");
        // The tab open at start holds only 王建国; tv_left and tv_middle each show one other driver.
        waitFor(() -> names(cars).equals("王建国"));
        cars.findViewById(R.id.tv_left).performClick();
        waitFor(() -> names(cars).equals("李卫东"));
        cars.findViewById(R.id.tv_middle).performClick();
        waitFor(() -> names(cars).equals("陈志强"));
        type(cars, R.id.et_search, "苏E");
        cars.findViewById(R.id.tv_search).performClick();
        // The middle tab's keyword matches none of its trucks, so the list empties and the
        // empty-state text shows.
        waitFor(() -> names(cars).isEmpty() && shown(cars).contains("暂无数据"));
        cars.findViewById(R.id.tv_left).performClick();
        type(cars, R.id.et_search, "13912340002");
        cars.findViewById(R.id.tv_search).performClick();
        waitFor(() -> names(cars).equals("李卫东"));
        // each tab keeps its own keyword
        cars.findViewById(R.id.tv_middle).performClick();
        assertEquals("苏E", ((EditText) cars.findViewById(R.id.et_search)).getText().toString());
    }

    @Test
    public void deleteModeShowsTheRemoveIconsAndRemovesATruck() throws Exception {
        Activity cars = mine("我的车队");
        waitFor(() -> names(cars).equals("王建国"));
        View delete = rows(cars, R.id.recycler_view).getChildAt(0).findViewById(R.id.iv_delete);
        // The remove icon stays hidden until iv_right turns delete mode on; a second tap turns it
        // off again.
        assertEquals(View.GONE, delete.getVisibility());
        cars.findViewById(R.id.iv_right).performClick();
        assertEquals(View.VISIBLE, rows(cars, R.id.recycler_view).getChildAt(0).findViewById(R.id.iv_delete).getVisibility());
        cars.findViewById(R.id.iv_right).performClick();
        assertEquals(View.GONE, rows(cars, R.id.recycler_view).getChildAt(0).findViewById(R.id.iv_delete).getVisibility());
        cars.findViewById(R.id.iv_right).performClick();
        rows(cars, R.id.recycler_view).getChildAt(0).findViewById(R.id.iv_delete).performClick();
        waitFor(() -> names(cars).isEmpty());
        // Removing clears the driver's focusMemID in the store.
        assertEquals("", truck("101").get("focusMemID"));
        // the truck stays on the platform, out of my fleet
        cars.findViewById(R.id.tv_search).performClick();
        // Searching reloads the tab from the store, so its empty state shows the truck is gone,
        // not just hidden.
        waitFor(() -> shown(cars).contains("暂无数据"));
    }

    @Test
    public void addATruckToTheOpenCategory() throws Exception {
        Activity cars = mine("我的车队");
        // the first tab's answer fills the tab open when it comes: it has come before another tab opens
        waitFor(() -> names(cars).equals("王建国"));
        cars.findViewById(R.id.tv_left).performClick();
        waitFor(() -> names(cars).equals("李卫东"));
        // Adding starts while the left tab is open, so the followed truck must land in that tab.
        cars.findViewById(R.id.bt_add).performClick();
        Activity search = next(cars);
        assertTrue(search instanceof AddSearchCarActivity);
        click(search, R.id.tv_search);
        // An empty keyword is refused before any search runs.
        assertEquals("请输入搜索内容", toast());
        type(search, R.id.et_search, "赵海涛");
        click(search, R.id.tv_search);
        waitFor(() -> shown(search).contains("赵海涛/沪A·E3456"));
        rows(search, R.id.recycler_view).getChildAt(0).performClick();
        Activity info = next(search);
        assertTrue(info instanceof CarDriverInfoActivity);
        waitFor(() -> shown(info).contains("驾龄12年"));
        click(info, R.id.activity_car_source_message_layout_attention);
        waitForToast("关注成功");
        // Following from the search path stores focusType Selft and a new, non-empty link id.
        assertEquals("Selft", truck("104").get("focusType"));
        assertFalse(((String) truck("104").get("focusMemID")).isEmpty());
        waitFor(() -> names(cars).equals("李卫东 赵海涛"));
        cars.findViewById(R.id.tv_search).performClick();
        // The list gains 赵海涛 without a reload by the test; after the search reload its row also
        // shows the category 自有车.
        waitFor(() -> names(cars).equals("李卫东 赵海涛") && texts(rows(cars, R.id.recycler_view).getChildAt(1)).contains("7.6米/冷藏/自有车"));
    }
}
