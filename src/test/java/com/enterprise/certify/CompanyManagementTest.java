/*
 * Drives the company management screens end to end against the test server and checks both what
 * each screen shows and the server rows left behind. Each test starts at the hub for a member's
 * mobile and clicks into a child screen reached with next() or open(). It then asserts on visible
 * text, toasts, fields read by reflection and rows read back from the server. Screens opened with
 * open() hand their result back through returnResult, so the list behind them can reload before
 * the test goes on.
 */
package com.enterprise.certify;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.enterprise.R;
import com.enterprise.activitys.CargoTradeActivity;
import com.enterprise.activitys.HomeActivity;
import com.enterprise.activitys.MyAuthenActivity;
import com.enterprise.activitys.StaffCargosourceActivity;
import com.enterprise.views.SwitchView;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The company management hub and its gates, new staff applications, staff, company cargo sources. */
public class CompanyManagementTest extends CertifyAppTest {

    /** Hands the result of a screen opened through open() back when it has finished. */
    private void returnResult(Activity screen) {
        // Only a finished screen has a result to return, so a screen left open makes the test fail
        // here and not later at a list that never changed.
        assertTrue(screen.isFinishing());
        back(screen);
        // Advancing the main looper by one second lets delayed main-thread work posted in answer
        // to the result run before the caller's next assertion.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void theHubShowsTheCompanyAndOpensOnlyWhatThePermissionsAllow() throws Exception {
        // The administrator's hub shows the member's name and mobile on one line, plus the company
        // address.
        Activity hub = hub("13800000000");
        assertTrue(shows(hub, "张三 13800000000") && shows(hub, "北京市朝阳区"));
        // pending applications put a red tip on 新员工审核
        assertTrue(ReflectionHelpers.<Boolean>getField(hub.findViewById(R.id.tv_new_staff), "mShowTip"));
        // a staff member allowed the cargo sources only
        Activity staffHub = hub("13700000003");
        // A member without these permissions gets the no-permission toast from each gated row, and
        // no screen opens.
        assertEquals("暂无权限", toastOf(staffHub, R.id.layout_new_staff));
        assertEquals("暂无权限", toastOf(staffHub, R.id.layout_staff_manager));
        assertEquals("暂无权限", toastOf(staffHub, R.id.layout_company_bankaccount));
        click(staffHub, R.id.layout_company_cargosource);
        // The one permitted row starts the staff cargo screen, and its intent must carry the extra
        // "id" as "1".
        Intent cargo = started(staffHub, StaffCargosourceActivity.class);
        assertEquals("1", cargo.getStringExtra("id"));
    }

    @Test
    public void aMemberNotYetCertifiedIsSentToCertifyInsteadOfTheHub() throws Exception {
        // An uncertified member tapping the grid entry gets the certify prompt, and its confirm
        // button opens the certification screen.
        HomeActivity home = mineAs("13600000004");
        tapGrid(home, "公司管理");
        assertTrue(shown(dialog()).contains("您还未认证，认证后才能使用此功能"));
        clickInDialog(R.id.bt_ensure);
        started(home, MyAuthenActivity.class);
    }

    @Test
    public void newStaffApplicationsAreApprovedOrRejected() throws Exception {
        Activity hub = hub("13800000000");
        click(hub, R.id.layout_new_staff);
        Activity apply = next(hub);
        waitFor(() -> shows(apply, "赵六 13600000004") && shows(apply, "孙八 13500000005"));
        // The agree icon on row 0 approves the first pending application.
        item(apply, R.id.recyclerview, 0).findViewById(R.id.iv_agree).performClick();
        // approved: the applicant moves to 已通过 and joins the staff
        waitFor(() -> shows(apply, "赵六 13600000004") && shows(apply, "李四 13700000003"));
        // Server side of the approval: a live staff row (deleteFlag N) exists under memStaffID 4,
        // and the applicant's profile is now a certified Staff member.
        Map<String, Object> staff = row("/mem/staff", "memStaffID", "4");
        assertEquals("N", staff.get("deleteFlag"));
        assertEquals("Staff", server.profile("13600000004").get("type"));
        assertEquals("Y", server.profile("13600000004").get("certifyStatus"));
        // Back on the pending tab, the approved applicant is gone.
        click(apply, R.id.tv_apply);
        assertFalse(shows(apply, "赵六"));
        // The remaining application opens with open(), so its result returns through returnResult
        // once the detail screen finishes.
        item(apply, R.id.recyclerview, 0).performClick();
        Activity detail = open(apply);
        waitFor(() -> shows(detail, "110101199606061232") && shows(detail, "该用户申请成为贵公司员工，请审核"));
        // bt_left is the reject action: afterwards the application row reads Failed and no staff
        // row exists for that member.
        click(detail, R.id.bt_left);
        waitFor(detail::isFinishing);
        returnResult(detail);
        // rejected: 已拒绝 lists it
        waitFor(() -> shows(apply, "孙八 13500000005") && shows(apply, "审批拒绝"));
        assertEquals("Failed", row("/mem/staffApply", "staffApplyID", "2").get("status"));
        assertEquals(null, row("/mem/staff", "memStaffID", "5"));
    }

    @Test
    public void staffAreShownGivenPermissionsAndRemoved() throws Exception {
        Activity hub = hub("13800000000");
        click(hub, R.id.layout_staff_manager);
        Activity staff = next(hub);
        // The count reads two staff, and a member already removed is neither listed nor counted.
        waitFor(() -> shows(staff, "李四 13700000003") && shows(staff, "员工2人"));
        assertFalse(shows(staff, "钱七"));
        // newest change first: 李四, then the administrator
        item(staff, R.id.recycleview, 0).performClick();
        Activity detail = open(staff);
        waitFor(() -> shows(detail, "110101199203031235"));
        // The permission dialog opens with audit off and cargo sources on; only the audit switch
        // is toggled before confirming.
        click(detail, R.id.layout_permisson_manager);
        Dialog dialog = dialog();
        SwitchView audit = (SwitchView) dialog.findViewById(R.id.sv_permission_newstaff_examine);
        assertFalse(audit.isOpened());
        assertTrue(((SwitchView) dialog.findViewById(R.id.sv_permission_cargosource)).isOpened());
        audit.performClick();
        clickInDialog(R.id.bt_ensure);
        // The approval icon turning visible shows that the saved permissions reached the detail
        // screen.
        waitFor(() -> detail.findViewById(R.id.iv_staff_approval).getVisibility() == View.VISIBLE);
        // row() hands back the stored map itself, so li later shows the removal as well; only the
        // toggled permission changed, and staff management stays N.
        Map<String, Object> li = row("/mem/staff", "staffID", "2");
        assertEquals("Y", li.get("hasNewStaffAudit"));
        assertEquals("N", li.get("hasStaffManagement"));
        click(detail, R.id.bt_remove_staff);
        waitFor(detail::isFinishing);
        // li was fetched before the removal, yet it reads deleteFlag Y, because it is the live
        // stored row.
        assertEquals("Y", li.get("deleteFlag"));
        returnResult(detail);
        assertFalse(shows(staff, "李四"));
        // the administrator's own row offers neither permissions nor removal
        item(staff, R.id.recycleview, 0).performClick();
        Activity self = open(staff);
        waitFor(() -> shows(self, "110101199001011237"));
        assertFalse(shows(self, "移除员工"));
        // For the administrator's own row the removal button is GONE, not merely without its
        // label.
        assertEquals(View.GONE, self.findViewById(R.id.bt_remove_staff).getVisibility());
    }

    @Test
    public void companyCargoSourcesAreFilteredByStaffStatusAndMonth() throws Exception {
        Activity hub = hub("13800000000");
        click(hub, R.id.layout_company_cargosource);
        Activity cargo = next(hub);
        // With no filter set, all three of the company's cargo sources are listed.
        waitFor(() -> shows(cargo, "钢材/30吨") && shows(cargo, "家具/40方") && shows(cargo, "日用品/12吨"));
        // the staff answer too: an open staff dialog does not catch up with it
        waitFor(() -> !ReflectionHelpers.<List<?>>getField(cargo, "list_removed").isEmpty());
        // staff: 李四 among those on the job; 钱七 was removed
        click(cargo, R.id.tv_staff);
        // The staff dialog lists removed staff too, but the choice is made inside gv_onjob, the
        // on-job grid.
        Dialog staffDialog = dialog();
        assertTrue(shown(staffDialog).contains("钱七"));
        tapStaff((GridView) staffDialog.findViewById(R.id.gv_onjob), "李四");
        clickInDialog(R.id.tv_ensure);
        // Picking one staff member drops the other sources and writes the chosen name into the
        // filter label.
        waitFor(() -> !shows(cargo, "日用品") && shows(cargo, "钢材"));
        assertEquals("李四", text(cargo, R.id.tv_staff));
        // status: taken off the market
        click(cargo, R.id.tv_state);
        ((RadioButton) dialog().findViewById(R.id.rb_down_cargo)).setChecked(true);
        // Checking the radio button only posts the filter change; idle() runs it before the wait.
        idle();
        waitFor(() -> !shows(cargo, "钢材") && shows(cargo, "家具"));
        // month: May 2024 has none of his taken off
        click(cargo, R.id.tv_time);
        Dialog time = dialog();
        ((NumberPicker) time.findViewById(R.id.year)).setValue(2024);
        ((NumberPicker) time.findViewById(R.id.month)).setValue(4);
        clickInDialog(R.id.tv_ensure);
        waitFor(() -> shows(cargo, "暂无数据"));
        assertEquals("2024-05", text(cargo, R.id.tv_time));
        // Switching status back to all, within that month, brings the steel source back but not
        // the furniture one.
        click(cargo, R.id.tv_state);
        ((RadioButton) dialog().findViewById(R.id.rb_all_cargo)).setChecked(true);
        idle();
        waitFor(() -> shows(cargo, "钢材") && !shows(cargo, "家具"));
        // Tapping a row starts the trade screen with that source's id, "901".
        item(cargo, R.id.recyclerview, 0).performClick();
        Intent trade = started(cargo, CargoTradeActivity.class);
        assertEquals("901", trade.getStringExtra("id"));
    }

    /**
     * Builds every grid item afresh with getView(i, null, grid) and clicks each tv_type whose text
     * equals the name, so a repeated name is clicked once per match. These views are never
     * attached to the grid, so the clicks reach only the listeners the adapter set on them; idle()
     * then runs any work those clicks posted.
     */
    private static void tapStaff(GridView grid, String name) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View v = grid.getAdapter().getView(i, null, grid);
            TextView tv = (TextView) v.findViewById(R.id.tv_type);
            if (name.equals(tv.getText().toString())) {
                tv.performClick();
            }
        }
        idle();
    }
}
