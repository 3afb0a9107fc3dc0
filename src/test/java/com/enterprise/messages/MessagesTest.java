/*
 * Robolectric tests for push messages. They cover receipt through JPushInterface, storage in the
 * message DAO, the unread counter kept in shared preferences, and the broadcasts and notifications
 * a push sends. They also cover the message center's list, search, edit mode and paging, and the
 * routing from a message's jump id to a screen. push builds a JSON payload whose fields all derive
 * from one id, delivers it and idles. unread, dao and list read back the counter, the stored rows
 * and the laid-out list. Most tests open Home first, then either push and inspect the state or
 * open the message center and drive it by taps and a pull-up gesture.
 */
package com.enterprise.messages;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.enterprise.AppTest;
import com.enterprise.R;
import com.syriren.dbmanager.DaoManager;
import com.syriren.dbmanager.MessageEntityDaoUtils;
import com.syriren.entity.MessageEntity;
import com.syriren.utils.MsgUtils;
import com.syriren.utils.SpUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessagesTest extends AppTest {
    /**
     * The Robolectric application, used as the context for delivery, the DAO, the preferences and
     * the shadows.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static String json(long id, String jump, String code, String title) {
        // Every field follows from the id: id 7 gives businessID b7, content 内容7 and sendingTime
        // 7000, which is the time stored for the message.
        return "{\"hddMsgid\":\"" + id + "\",\"businessID\":\"b" + id + "\",\"jumpInterfaceID\":\"" + jump + "\",\"title\":\"" + title
                + "\",\"content\":\"内容" + id + "\",\"type\":\"1\",\"sendingTime\":\"" + (1000 * id) + "\",\"code\":\"" + code
                + "\",\"transStatus\":\"paid\"}";
    }

    /** Hands a push to the app the way the JPush SDK does. */
    private void push(long id, String jump, String code, String title) {
        JPushInterface.deliverCustomMessage(app, title, json(id, jump, code, title), null);
        // Each delivery is followed at once by idle(), so no caller checks state between the two.
        idle();
    }

    private int unread() {
        // The counter lives in the preferences file named by DaoManager.DB_NAME under
        // new_message_count, and reads 0 when it is unset.
        return new SpUtil(app, DaoManager.DB_NAME, Context.MODE_PRIVATE).getSPValue("new_message_count", 0);
    }

    private MessageEntityDaoUtils dao() {
        return new MessageEntityDaoUtils(app);
    }

    private static RecyclerView list(Activity a) {
        RecyclerView rv = a.findViewById(R.id.activity_message_center_layout_listview);
        // Lays the list out at 480 by 800, so rows exist as children for getChildAt and texts.
        layout(rv, 480, 800);
        return rv;
    }

    /** The gesture a user makes at the end of the list: drag up and let go. */
    private static void pullUp(Activity a) {
        View v = a.findViewById(R.id.activity_message_center_layout_refreshview);
        RecyclerView rv = list(a);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // Lays out again after the scroll, so the last row is in place before the gesture.
        list(a);
        // The touch goes down at y 600, moves to 500 and then 100, and is released there, an
        // upward drag.
        touch(v, MotionEvent.ACTION_DOWN, 10, 600);
        touch(v, MotionEvent.ACTION_MOVE, 10, 500);
        touch(v, MotionEvent.ACTION_MOVE, 10, 100);
        touch(v, MotionEvent.ACTION_UP, 10, 100);
        // idleFor advances the main looper 600 ms and runs whatever falls due, so the loading or
        // toast that the release triggers has happened on return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private Activity messageCenter(Activity home) throws Exception {
        home.findViewById(R.id.iv_right).performClick();
        // The title's right icon opens the message center, and next returns the activity it
        // started.
        return next(home);
    }

    /** The message center of Home after goods messages with these titles came (ids 1, 2, ...). */
    private Activity centerWith(String... titles) throws Exception {
        Activity home = home();
        for (int i = 0; i < titles.length; i++) {
            // Each title becomes a goods message with ids 1 upward and jump id 2002001.
            push(i + 1, "2002001", "ReleaseGoods", titles[i]);
        }
        return messageCenter(home);
    }

    @Test
    public void aPushIsStoredCountedBroadcastAndNotified() throws Exception {
        home();
        // The push with id 7 is stored with its title and time 7000 and counted once. It also
        // sends two broadcasts, one carrying businessId b7, and shows one notification.
        push(7, "2003003", "BargainOffer", "报价消息");
        MessageEntity stored = dao().queryMessageEntityById(7);
        assertEquals("报价消息", stored.getMsg_Title());
        assertEquals(7000, stored.getMsg_Time());
        assertEquals(1, unread());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertTrue(sent.stream().anyMatch(i -> "com.hao.weservice.new.message".equals(i.getAction())));
        assertTrue(sent.stream().anyMatch(i -> "com.hao.weservice.waybill&information".equals(i.getAction())
                && "b7".equals(i.getStringExtra("businessId"))));
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("报价消息", shadowOf(shown.get(0)).getContentTitle().toString());
    }

    @Test
    public void messageCenterTapMarksReadAndOpensTarget() throws Exception {
        Activity home = home();
        push(1, "2002005", "ReleaseTruck", "车辆消息");
        Activity center = messageCenter(home);
        assertTrue(shown(center).contains("车辆消息"));
        // Tapping the row marks it read and drops the counter from 1 to 0. Jump id 2002005 opens
        // the driver profile with the businessID as id.
        list(center).getChildAt(0).performClick();
        assertEquals(0, unread());
        assertEquals(1, dao().queryMessageEntityById(1).getMsg_IsRead());
        Intent target = shadowOf(app).getNextStartedActivity();
        assertEquals("com.enterprise.activitys.CarDriverInfoActivity", target.getComponent().getClassName());
        assertEquals("b1", target.getStringExtra("id"));
    }

    @Test
    public void tappingTheNotificationMarksReadOnceAndOpensTarget() throws Exception {
        home();
        push(3, "2008005", "Account", "账户消息");
        push(4, "2008005", "Account", "账户消息2");
        // The two pushes raise the counter to 2. Sending the first notification's intent marks
        // exactly one of the two messages read and the counter drops to 1; the asserts don't fix
        // which message.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        n.contentIntent.send();
        idle();
        assertEquals(1, unread());
        assertEquals(1, dao().queryMessageEntityById(3).getMsg_IsRead() + dao().queryMessageEntityById(4).getMsg_IsRead());
        assertEquals("com.enterprise.activitys.CompanyAccountDetaiActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Sending the same intent again does not lower the counter a second time.
        n.contentIntent.send();
        idle();
        assertEquals(1, unread());
    }

    @Test
    public void tappingTheNotificationOfAnUnstoredNoticeOpensWhatItsJumpIdGives() throws Exception {
        home();
        // A jump id of -1 is not stored but is still counted. Its notification opens nothing and
        // leaves the counter at 1.
        push(9, "-1", "Account", "系统通知");
        assertNull(dao().queryMessageEntityById(9));
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        n.contentIntent.send();
        idle();
        assertEquals(1, unread());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void searchChecksKeywordFindsTitleOrContentAndEndsWithToast() throws Exception {
        Activity center = centerWith("货源A", "车源B", "货源C");
        center.findViewById(R.id.activity_message_center_layout_search).performClick();
        Activity search = next(center);
        EditText input = search.findViewById(R.id.activity_message_search_layout_search);
        // A blank keyword only toasts and leaves the result list empty.
        input.setText("  ");
        search.findViewById(R.id.activity_message_search_layout_search_button).performClick();
        assertEquals("请输入搜索关键字", toast());
        assertEquals(0, list(search).getAdapter().getItemCount());
        // The keyword matches the titles of messages 1 and 3 and not message 2.
        input.setText("货源");
        search.findViewById(R.id.activity_message_search_layout_search_button).performClick();
        String shown = texts(list(search));
        assertTrue(shown, shown.contains("货源C") && shown.contains("货源A") && !shown.contains("车源B"));
        // 内容2 matches only the content of message 2, so search covers content as well as titles.
        input.setText("内容2");
        search.findViewById(R.id.activity_message_search_layout_search_button).performClick();
        assertTrue(texts(list(search)).contains("车源B"));
        // With all results on one page, a pull-up toasts that there is no more.
        pullUp(search);
        assertEquals("没有更多了", toast());
    }

    @Test
    public void editModeMarksReadAndDeletesSelectedRows() throws Exception {
        Activity center = centerWith("一", "二", "三");
        View edit = center.findViewById(R.id.activity_message_center_layout_right_view_lalyout);
        edit.performClick();
        // Edit mode hides the search entry.
        assertEquals(View.GONE, center.findViewById(R.id.activity_message_center_layout_search).getVisibility());
        RecyclerView rv = list(center);
        // Rows are newest first, so rows 0 and 1 are messages 3 and 2. Marking them read takes the
        // counter from 3 to 1, leaves message 1 unread and ends edit mode, which shows search
        // again.
        rv.getChildAt(0).performClick();
        rv.getChildAt(1).performClick();
        center.findViewById(R.id.activity_message_center_layout_sign_read).performClick();
        assertEquals(1, unread());
        assertEquals(0, dao().queryMessageEntityById(1).getMsg_IsRead());
        assertEquals(1, dao().queryMessageEntityById(3).getMsg_IsRead());
        assertEquals(View.VISIBLE, center.findViewById(R.id.activity_message_center_layout_search).getVisibility());

        edit.performClick();
        // Select-all and then delete remove every row, and the counter drops to 0 with the last
        // unread message gone.
        center.findViewById(R.id.activity_message_center_layout_check_all).performClick();
        center.findViewById(R.id.activity_message_center_layout_delete).performClick();
        assertEquals(0, unread());
        assertEquals(0, dao().queryAllMessageEntity().size());
        assertEquals(0, list(center).getAdapter().getItemCount());
    }

    @Test
    public void pagingLoadsFifteenNewestFirstThenTheRestThenStops() throws Exception {
        Activity home = home();
        for (int i = 1; i <= 20; i++) {
            push(i, "2002001", "ReleaseGoods", "消息" + i);
        }
        assertEquals(20, unread());
        // Pages hold 15 rows, newest first. Page 0 runs from 消息20 down to 消息6, page 1 holds the
        // last five starting at 消息5, and page 2 is empty.
        assertEquals("消息20", dao().queryListBySize(0).get(0).getMsg_Title());
        assertEquals(15, dao().queryListBySize(0).size());
        assertEquals("消息5", dao().queryListBySize(1).get(0).getMsg_Title());
        assertEquals(0, dao().queryListBySize(2).size());
        // The title search matches substrings, so 消息1 and 消息10 to 消息19 make 11.
        assertEquals(11, dao().queryMessageEntity("消息1", 0).size());
        Activity center = messageCenter(home);
        assertEquals(15, list(center).getAdapter().getItemCount());
        // the next page unmarks the rows chosen in edit mode: a delete then takes only what is marked after it
        center.findViewById(R.id.activity_message_center_layout_right_view_lalyout).performClick();
        // Row 0, 消息20, is marked, and then the pull-up loads the remaining five rows and clears
        // that mark.
        list(center).getChildAt(0).performClick();
        pullUp(center);
        assertEquals(20, list(center).getAdapter().getItemCount());
        list(center).scrollToPosition(0);
        // After the scroll to the top, row 1 is 消息19. The delete takes only that row, so 消息20
        // stays and 19 rows remain.
        list(center).getChildAt(1).performClick();
        center.findViewById(R.id.activity_message_center_layout_delete).performClick();
        assertEquals("消息20", dao().queryListBySize(0).get(0).getMsg_Title());
        assertNull(dao().queryMessageEntityById(19));
        assertEquals(19, list(center).getAdapter().getItemCount());
        // With all nineteen rows loaded, another pull-up only toasts.
        pullUp(center);
        assertEquals("没有更多了", toast());
        assertEquals(19, list(center).getAdapter().getItemCount());
    }

    private Intent route(String jump, String params) {
        // Stores a message with id 9, businessID b9 and the given jump id and parameter, then
        // routes it and checks that it was marked read. It empties the store so the next case
        // starts from nothing, and returns the started intent, or null when nothing started.
        MessageEntity m = new MessageEntity(9, 0, 9000, "1", "t", "c", "b9", jump, null, params, "X");
        dao().insertMessageEntity(m);
        MsgUtils.startTargetActivity(app, m);
        assertEquals(1, dao().queryMessageEntityById(9).getMsg_IsRead());
        dao().deleteAll();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void jumpIdsRouteToTheirScreensAndFailuresOpenNothing() {
        // Sets the database name for these routings; the unread preferences file is looked up
        // under the same name.
        DaoManager.DB_NAME = "1";
        // Each case gives the jump id, the parameter, the expected screen, an int extra's key and
        // its value. getIntExtra also falls back to -1, so the rows expecting -1 pass when that
        // extra is absent.
        Object[][] cases = {
                {"2002002", null, "com.enterprise.activitys.HomeActivity", "index", -1},
                {"2007009", null, "com.enterprise.activitys.MyAuthenActivity", "type", 1},
                {"2003003", "loaded", "com.enterprise.activitys.CargoSource.CargoSourceDetailActivity", "index", 2},
                {"2003003", "refunded", "com.enterprise.activitys.CargoSource.CargoSourceDetailActivity", "index", 4},
                {"2003010", "offered", "com.enterprise.activitys.CargoTradeActivity", "index", 1},
                {"2003010", "canceled", "com.enterprise.activitys.CargoTradeActivity", "index", 5},
                {"2003010", "other", "com.enterprise.activitys.CargoTradeActivity", "index", -1},
                {"1009017", null, "com.syriren.Activitys.RecordDetailActivity", "type", 1},
        };
        for (Object[] c : cases) {
            Intent i = route((String) c[0], (String) c[1]);
            assertEquals(c[2], i.getComponent().getClassName());
            assertEquals((String) c[0], c[4], i.getIntExtra((String) c[3], -1));
            // Each routed intent carries exactly FLAG_ACTIVITY_NEW_TASK, as a start from the
            // application context requires.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, i.getFlags());
        }
        // A paid trade opens with the businessID as its id extra.
        assertEquals("b9", route("2003003", "paid").getStringExtra("id"));
        // a screen this app lacks, a driver-app screen, an unknown id and a status-less trade
        for (String[] c : new String[][]{{"2005001", null}, {"1002001", null}, {"5555555", null}, {"2003003", null}}) {
            // Each of these routes nothing, so no activity is started.
            assertNull(c[0], route(c[0], c[1]));
        }
    }

    @Test
    public void unreadCounterRisesPerPushFallsOncePerReadAndNeverBelowZero() throws Exception {
        Activity home = home();
        // A notice with jump id -1 is counted but not stored.
        push(1, "-1", "Notice", "公告");
        assertEquals(1, unread());
        assertEquals(0, dao().queryAllMessageEntity().size());
        // The payment-status push leaves the counter at 1 and broadcasts the payment with
        // businessID b2 as payOrderID. Only one notification exists after both pushes.
        JPushInterface.deliverCustomMessage(app, "t", json(2, "-1", "PayOrderStatus", "付款"), null);
        idle();
        assertEquals(1, unread());
        Intent pay = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "com.hao.weservice.pay.notification".equals(i.getAction())).findFirst().get();
        assertEquals("b2", pay.getStringExtra("payOrderID"));
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());

        push(3, "2002001", "ReleaseGoods", "三");
        // The same id pushed twice is counted twice, taking the counter from 1 to 3, but is stored
        // only once.
        push(3, "2002001", "ReleaseGoods", "三");
        assertEquals(3, unread());
        assertEquals(1, dao().queryAllMessageEntity().size());
        // With the counter forced to 0, reading the unread row still marks it read but leaves the
        // counter at 0, not -1.
        new SpUtil(app, DaoManager.DB_NAME, Context.MODE_PRIVATE).putSPValue("new_message_count", 0);
        Activity center = messageCenter(home);
        list(center).getChildAt(0).performClick();
        assertEquals(0, unread());
        assertEquals(1, dao().queryMessageEntityById(3).getMsg_IsRead());
    }
}
