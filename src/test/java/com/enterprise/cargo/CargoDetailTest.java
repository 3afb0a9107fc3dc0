/*
 * Opens the cargo detail screen through CargoTest.detail on sources placed directly into the stub
 * backend, and checks what the screen shows and where its buttons lead. The areas covered are the
 * route map, taking a source down together with the 我的货源 filters, the push range and pushing to
 * more drivers, the list of browsing drivers, and sharing. Sources come from published(), whose
 * key-value pairs override its base values, and viewed() adds two browse rows so the counts are
 * known. Each test uses its own cargoWeight, so rows looked up by weight belong to that test
 * alone.
 */
package com.enterprise.cargo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.enterprise.R;
import com.enterprise.activitys.CargoDetailActivity;
import com.enterprise.wxapi.WXEntryActivity;
import com.syriren.utils.DrivingRouteOverlay;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CargoDetailTest extends CargoTest {
    /** The cargo source after drivers 102 and 103 of the trucks seed browsed it. */
    private static Map<String, Object> viewed(Map<String, Object> cargo) {
        // Two browse rows from different members make the detail's browse count 2, as the first
        // test expects.
        add("/cargoSource/view", "publishToID", "9101", "memID", "102", "cargoSourceID", cargo.get("cargoSourceID"));
        add("/cargoSource/view", "publishToID", "9102", "memID", "103", "cargoSourceID", cargo.get("cargoSourceID"));
        return cargo;
    }

    @Test
    public void detailShowsTheCargoAndDrawsItsPlannedRoute() throws Exception {
        // publishTo gives one pushed driver. remark() returns the saved remark's id, and the
        // screen shows that remark's text.
        Map<String, Object> cargo = viewed(published("cargoWeight", "33", "remark", remark("易碎品"), "publishTo", "101"));
        Activity detail = detail(cargo, "Pub");
        String shown = shown(detail);
        // The mileage is read from the row that published() returns, because the backend's add
        // path fills it in.
        assertTrue(shown, shown.contains("张三\n示例物流有限公司\n江苏省南京市\n→\n广州市天河区\n" + cargo.get("estimateMileage") + "公里")
                && shown.contains("150元/吨\n货物信息\n钢材/33吨\n车辆要求\n9.6米/平板/需1车/剩1车\n")
                && shown.contains("易碎品") && shown.contains("推送司机\n1人\n") && shown.contains("浏览司机\n2人\n") && shown.contains("下架"));

        click(detail, R.id.iv_ckxl);
        Activity map = open(detail);
        View mapView = map.findViewById(R.id.mapview);
        List<Integer> lines = new ArrayList<>();
        // This canvas records each path's paint colour instead of drawing it.
        Canvas canvas = new Canvas() {
            @Override
            public void drawPath(Path path, Paint paint) {
                lines.add(paint.getColor());
            }
        };
        // The map is redrawn until a path in the green route colour appears, which means the route
        // has been planned and drawn.
        waitFor(() -> {
            mapView.draw(canvas);
            return lines.contains(DrivingRouteOverlay.color_line_green);
        });
        assertTrue(shown(map).contains("查看线路"));
    }

    @Test
    public void takingACargoSourceOffTheShelfMarksItDown() throws Exception {
        Map<String, Object> cargo = published("cargoWeight", "34");
        Activity detail = detail(cargo, "Pub");
        // In Pub state the bottom button takes the source down. The screen then finishes with
        // RESULT_OK, and the backend row changes to Down.
        click(detail, R.id.bt_bottom);
        waitForToast("下架成功");
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        Map<String, Object> row = rows("/cargoSource", "cargoSourceID", cargo.get("cargoSourceID")).get(0);
        assertEquals("Down", row.get("status"));

        click(home, R.id.layout_yundan);
        // The huoyuan fragment under this tab lists the shipper's own sources and is filtered from
        // the title's dialog.
        View mine = fragment(home, "huoyuan").getView();
        // each filter is picked, and the list read, once the answers to Home and the filter before it are in
        waitForAnswers();
        click(mine, R.id.title_title);
        tap(dialog(R.id.tv_down_cargo), "已下架货源");
        waitForAnswers();
        waitFor(() -> texts(mine).contains("钢材/34吨"));
        click(mine, R.id.title_title);
        tap(dialog(R.id.tv_down_cargo), "发布中货源");
        waitForAnswers();
        // Switching back to the published filter removes the taken-down source from the list.
        waitFor(() -> !texts(mine).contains("钢材/34吨"));

        // Opened in Down state, the screen shows the downTime from the backend row, and its push
        // range has no designate-driver button.
        Activity down = detail(cargo, "Down");
        assertTrue(shown(down).contains(row.get("downTime") + "\n"));
        click(down, R.id.layout_push_range);
        Activity range = open(down);
        assertEquals(View.GONE, range.findViewById(R.id.activity_publish_scop_layout_designate_driver).getVisibility());
        // A source from another member (memID 7) gets no bottom button.
        Activity others = detail(published("cargoWeight", "34", "memID", "7"), "Pub");
        assertEquals(View.GONE, others.findViewById(R.id.bt_bottom).getVisibility());
    }

    @Test
    public void thePushRangeListsPushedDriversAndPushesToMore() throws Exception {
        Activity detail = detail(published("cargoWeight", "35", "publishTo", "101"), "Pub");
        click(detail, R.id.layout_push_range);
        Activity range = open(detail);
        waitFor(() -> shown(range).contains("王建国"));
        // The push range lists only the driver already pushed, marked as pushed.
        assertTrue(shown(range).contains("已推送") && !shown(range).contains("李卫东"));
        click(range, R.id.activity_publish_scop_layout_designate_driver);
        Activity appoint = open(range);
        View list = appoint.findViewById(R.id.recycler_view);
        waitFor(() -> texts(list).contains("陈志强"));
        assertEquals(View.VISIBLE, row(list, "王建国", R.id.layout_root).findViewById(R.id.iv_push_tag).getVisibility());
        // Confirming with nobody selected is refused with a toast.
        click(appoint, R.id.bt_ensure);
        assertEquals("请选择司机", toast());
        // Touching a driver who was already pushed opens a message dialog instead of selecting
        // that driver.
        touch(row(list, "王建国", R.id.layout_root));
        assertTrue(texts(dialog(R.id.tv_msg)).contains("该货源已推送给此司机"));
        tap(dialog(R.id.tv_msg), "取消");
        touch(row(list, "李卫东", R.id.layout_root));
        click(appoint, R.id.bt_ensure);
        waitForToast("推送成功");
        // Going back, the range and then the detail show the second pushed driver, which brings
        // the count to 2.
        back(appoint);
        waitFor(() -> shown(range).contains("李卫东"));
        back(range);
        waitFor(() -> shown(detail).contains("推送司机\n2人\n"));
    }

    @Test
    public void driversWhoViewedTheCargoAreListed() throws Exception {
        Activity detail = detail(viewed(published("cargoWeight", "36")), "Pub");
        click(detail, R.id.layout_browse_drivers);
        Activity viewers = open(detail);
        waitFor(() -> shown(viewers).contains("陈志强"));
        String shown = shown(viewers);
        // The screen shows a placeholder for a viewer without a location and has no
        // designate-driver button.
        assertTrue(shown, shown.contains("浏览详情") && shown.contains("李卫东") && shown.contains("暂无定位信息") && !shown.contains("王建国"));
        assertEquals(View.GONE, viewers.findViewById(R.id.activity_publish_scop_layout_designate_driver).getVisibility());
    }

    @Test
    public void sharingWithoutWeChatOrARecentQQShowsTheAppsOwnHints() throws Exception {
        Map<String, Object> cargo = published("cargoWeight", "37");
        Activity detail = detail(cargo, "Pub");
        click(detail, R.id.title_more);
        View popup = popup().getContentView();
        // Toasts are cleared so toast() reads the one this tap produces.
        ShadowToast.reset();
        tap(popup, "微信好友");
        Activity wx = open(detail);
        assertTrue(wx instanceof WXEntryActivity);
        // The share intent carries type 1, the H5 detail URL built from the server address and the
        // source id, and a text that starts with the route and the cargo.
        assertEquals(1, wx.getIntent().getIntExtra("weichat_type", -1));
        assertEquals(server.url() + "/h5/#/goodsDetail?id=" + cargo.get("cargoSourceID"), wx.getIntent().getStringExtra("url"));
        assertTrue(wx.getIntent().getStringExtra("content").startsWith("江苏省南京市 至 广州市天河区,钢材/37吨"));
        assertEquals("请安装微信客户端", toast());
        assertTrue(wx.isFinishing());

        click(detail, R.id.title_more);
        ShadowToast.reset();
        tap(popup, "QQ好友");
        assertEquals("请安装腾讯QQ手机客户端", toast());
        // Even with a QQ package at version 4.5.9 installed, QQ空间 gives the same install hint.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.versionName = "4.5.9";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        click(detail, R.id.title_more);
        ShadowToast.reset();
        tap(popup, "QQ空间");
        assertEquals("请安装腾讯QQ手机客户端", toast());
    }

    @Test
    public void sharingBeforeTheDetailArrivesOnlyClosesThePopup() throws Exception {
        Map<String, Object> cargo = published("cargoWeight", "38");
        // Home is opened directly, because detail() would wait for data that is held back here.
        home = home();
        // The /cargoSource/viewDetail answer is held until countDown, so the screen has no detail
        // data while sharing is tried.
        CountDownLatch held = hold("/cargoSource/viewDetail");
        Activity detail = start(new Intent(home, CargoDetailActivity.class).putExtra("id", (String) cargo.get("cargoSourceID"))
                .putExtra("state", "Pub"));
        click(detail, R.id.title_more);
        tap(popup().getContentView(), "微信好友");
        assertFalse(popup().isShowing());
        // No share screen is started; the tap only closes the popup.
        assertNull(shadowOf(detail).peekNextStartedActivity());
        // Once the answer is released, the detail still loads as usual.
        held.countDown();
        waitFor(() -> shown(detail).contains("钢材/38吨"));
    }
}
