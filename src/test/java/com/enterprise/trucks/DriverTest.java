/*
 * Exercises the driver profile screen, CarDriverInfoActivity, reached from the fleet list or
 * opened by member id: its tabs, photos and position, following and unfollowing, calling, sharing
 * and pushing cargo sources. profile() opens it straight after home() and waits until both the
 * certificate tab and the driving years are shown, so each test starts from a loaded profile.
 * Follow state is read back from the stub store's /truck/fleet row through focusMemID, while
 * permission, share and push outcomes are checked through the intents each screen starts, its
 * toasts and whether it finishes.
 */
package com.enterprise.trucks;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.enterprise.R;
import com.enterprise.activitys.CarDriverInfoActivity;
import com.enterprise.activitys.FindCarByMapActivity;
import com.enterprise.activitys.PublishHuoyuanActivity;
import com.enterprise.activitys.FindCar.PushCargoSourceActivity;
import com.enterprise.wxapi.WXEntryActivity;
import com.syriren.Activitys.PhotoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DriverTest extends TrucksTest {
    /** The profile screen as the fleet, map and search screens open it. */
    private Activity profile(String memID) throws Exception {
        home();
        Activity info = start(intent(CarDriverInfoActivity.class).putExtra("id", memID));
        // Both texts are awaited so callers get the profile after its data has arrived, not the
        // bare layout.
        waitFor(() -> shown(info).contains("认证信息") && shown(info).contains("驾龄"));
        return info;
    }

    private static String focusMemID(String memID) {
        return (String) row("/truck/fleet", "memID", memID).get("focusMemID");
    }

    @Test
    public void profileFromMyFleetShowsTabsPhotosAndPosition() throws Exception {
        fix(31.27, 121.0);
        // Member 1, the seed shipper, gets a stored position equal to the fix before any screen
        // loads.
        add("/mongoGeo", "memID", "1", "latitude", "31.27", "longitude", "121.0");
        Activity cars = mine("我的车队");
        waitFor(() -> shown(cars).contains("王建国"));
        rows(cars, R.id.recycler_view).getChildAt(0).performClick();
        Activity info = next(cars);
        waitFor(() -> shown(info).contains("驾龄8年"));
        String s = shown(info);
        assertTrue(s, s.contains("王建国\n已认证\n驾龄8年\n苏E·A1234\n9.6米/高栏\n98.5%") && s.contains("12.3万公里") && s.contains("36笔")
                && s.contains("05-10 00:30 江苏省苏州市 40.1公里"));
        // 认证信息 is the tab shown once loaded
        assertTrue(s, s.contains("身份证\n已认证\n驾驶证\n已认证\n行驶证\n已认证\n从业资格证\n已提交\n道路运输许可证\n已提交"));
        // Switching to the lines tab hides the certificate block and fills the recycler with the
        // driver's usual routes and cargo.
        click(info, R.id.layout_commomuse_line);
        assertEquals(View.GONE, info.findViewById(R.id.layout_driver_infos).getVisibility());
        String line = texts(rows(info, R.id.recycler_view));
        assertTrue(line, line.contains("江苏省苏州市") && line.contains("北京市朝阳区") && line.contains("钢材/20吨/5件"));
        assertEquals(3, ((LinearLayout) info.findViewById(R.id.layout_photos)).getChildCount());
        click(info, R.id.layout_photos);
        // The photo viewer gets all three vehicle photos as one comma-joined path; the avatar
        // starts a screen with just the head image.
        assertEquals("/seed/d101-front.jpg,/seed/d101-back.jpg,/seed/d101-side.jpg", started(info, PhotoActivity.class).getStringExtra("path"));
        click(info, R.id.iv_avator);
        assertEquals("/seed/d101-head.jpg", shadowOf(info).getNextStartedActivity().getStringExtra("path"));
        click(info, R.id.iv_ckxl);
        // The position icon opens the map screen for this one truck; its call button dials only
        // once CALL_PHONE has been granted.
        Activity where = next(info);
        assertTrue(where instanceof FindCarByMapActivity);
        waitFor(() -> shown(where).contains("车辆位置\n王建国/苏E·A1234\n9.6米/高栏\n05-10 00:30 江苏省苏州市 40.1公里"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(where, R.id.iv_call);
        assertEquals("tel:13912340001", shadowOf(where).getNextStartedActivity().getDataString());
    }

    @Test
    public void profileOfADriverWithoutPositionPhotosOrCertificates() throws Exception {
        Activity info = profile("105");
        String s = shown(info);
        // Without a stored position the distance reads 0公里, and a certificate never submitted
        // reads 未认证 rather than 已提交.
        assertTrue(s, s.contains("刘长青") && s.contains("暂无定位信息") && s.contains("0公里") && s.contains("行驶证\n未认证"));
        assertFalse(s, s.contains("已提交"));
        assertEquals(View.GONE, info.findViewById(R.id.layout_photos).getVisibility());
    }

    @Test
    public void unfollowAndFollowAgainUpdateMyFleetThroughItsBroadcasts() throws Exception {
        Activity cars = mine("我的车队");
        waitFor(() -> shown(cars).contains("王建国"));
        rows(cars, R.id.recycler_view).getChildAt(0).performClick();
        Activity info = next(cars);
        waitFor(() -> shown(info).contains("驾龄8年"));
        // The fleet list stays alive behind the profile; it drops and regains 王建国 through the
        // broadcasts the follow changes send, as the test never reloads it.
        click(info, R.id.activity_car_source_message_layout_attention);
        waitForToast("取消关注成功");
        // Unfollowing clears focusMemID in the store; the fleet row itself stays.
        assertEquals("", focusMemID("101"));
        waitFor(() -> !shown(cars).contains("王建国"));
        click(info, R.id.activity_car_source_message_layout_attention);
        waitForToast("关注成功");
        String id = focusMemID("101");
        // Following again stores a new, non-empty link id that differs from 301, and the profile
        // must keep it for the next unfollow.
        assertFalse(id.isEmpty() || id.equals("301"));
        waitFor(() -> shown(cars).contains("王建国"));
        // the next unfollow sends the id the follow returned
        click(info, R.id.activity_car_source_message_layout_attention);
        waitForToast("取消关注成功");
        assertEquals("", focusMemID("101"));
    }

    @Test
    public void callingNeedsThePhonePermission() throws Exception {
        Activity info = profile("101");
        click(info, R.id.activity_car_source_message_layout_call_phone);
        // Without the permission the tap toasts and requests it and starts nothing else: the
        // second getNextStartedActivity is null, so no call intent was queued.
        assertEquals(info.getString(R.string.text_no_call_permisson), toast());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(info).getNextStartedActivity().getAction());
        assertNull(shadowOf(info).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(info, R.id.activity_car_source_message_layout_call_phone);
        Intent call = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13912340001", call.getDataString());
    }

    @Test
    public void sharingWithoutQQOrWeChatInstalledSaysSo() throws Exception {
        Activity info = profile("104");
        for (int target : new int[]{R.id.popup_share_layout_to_qq, R.id.popup_share_layout_to_qq_interspace}) {
            // Resetting each round keeps the first round's toast from satisfying the second.
            ShadowToast.reset();
            info.findViewById(R.id.title_more).performClick();
            PopupWindow popup = popup();
            // Both QQ targets give the same missing-client toast and close the popup.
            popup.getContentView().findViewById(target).performClick();
            assertEquals("请安装腾讯QQ手机客户端", toast());
            assertFalse(popup.isShowing());
        }
        info.findViewById(R.id.title_more).performClick();
        popup().getContentView()
                .findViewById(R.id.popup_share_layout_to_wechat).performClick();
        // WeChat sharing goes through WXEntryActivity, which receives the H5 page of driver 104
        // and a summary of plate, length/type and position, then toasts and finishes because
        // WeChat isn't installed.
        Activity wx = next(info);
        assertTrue(wx instanceof WXEntryActivity);
        assertEquals(server.url() + "/h5/#/truckDetail?id=104", wx.getIntent().getStringExtra("url"));
        assertEquals("沪A·E3456|7.6米/冷藏暂无定位信息", wx.getIntent().getStringExtra("content"));
        assertEquals("请安装微信客户端", toast());
        assertTrue(wx.isFinishing());
    }

    @Test
    public void pushMyCargoSourcesToADriver() throws Exception {
        // the seed shipper has no cargo source yet
        server.store.rows("/cargoSource").removeIf(c -> "1".equals(c.get("memID")));
        // With no sources the push screen shows only its publish prompt, and its button starts the
        // publish screen.
        Activity info = profile("102");
        click(info, R.id.bt_push_cargo);
        Activity push = next(info);
        assertTrue(push instanceof PushCargoSourceActivity);
        waitFor(() -> shown(push).contains("发布货源"));
        click(push, R.id.bt_push_cargo);
        Intent publish = started(push, PublishHuoyuanActivity.class);

        // Two cargo sources for member 1 go straight into the store while the publish screen is
        // open, as a publish would leave them.
        for (String to : new String[]{"北京市,北京市,朝阳区", "上海市,上海市"}) {
            StubServer.Req r = new StubServer.Req();
            r.p.put("memID", "1");
            r.p.put("areaFromName", "北京市,北京市,海淀区");
            r.p.put("areaToName", to);
            r.p.put("cargoName", "钢材");
            server.store.add("/cargoSource", r);
        }
        // published: the list reloads
        shadowOf(push).receiveResult(publish, Activity.RESULT_OK, null);
        // An OK result from the publish screen makes the push screen broadcast
        // ACTION_PUBLISH_NEW_CARGO and reload, so it lists both new sources.
        assertEquals("ACTION_PUBLISH_NEW_CARGO", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        Activity again = push;
        waitFor(() -> rows(again, R.id.recycler_view).getChildCount() == 2);
        click(again, R.id.bt_push_cargo);
        // Pushing with nothing selected is refused with a toast.
        assertEquals("请选择货源", toast());
        RecyclerView list = rows(again, R.id.recycler_view);
        View row = list.getChildAt(1);
        // The row is selected by a raw down/up touch pair on it, not by performClick.
        touch(row, MotionEvent.ACTION_DOWN, 5, 5);
        touch(row, MotionEvent.ACTION_UP, 5, 5);
        click(again, R.id.bt_push_cargo);
        waitForToast("推送成功");
        // A successful push finishes the push screen.
        assertTrue(again.isFinishing());
        // Reopened with the same intent, the list marks only row 1, the source just pushed.
        Activity pushed = start(push.getIntent());
        waitFor(() -> rows(pushed, R.id.recycler_view).getChildCount() == 2);
        RecyclerView marks = rows(pushed, R.id.recycler_view);
        assertEquals(View.INVISIBLE, marks.getChildAt(0).findViewById(R.id.iv_push_tag).getVisibility());
        assertEquals(View.VISIBLE, marks.getChildAt(1).findViewById(R.id.iv_push_tag).getVisibility());
    }
}
