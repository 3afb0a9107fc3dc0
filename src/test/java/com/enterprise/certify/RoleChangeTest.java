/*
 * Covers role change from the home grid: askToChangeRole taps the entry and confirms the prompt.
 * The app then either opens the role picker or refuses with a toast while a certification is under
 * review. The allowed path runs through ChangeRoleActivity into the certify wizard and checks the
 * profile and certification rows the server ends with.
 */
package com.enterprise.certify;

import android.app.Activity;
import android.widget.GridView;

import com.enterprise.R;
import com.enterprise.activitys.AuthenActivity;
import com.enterprise.activitys.ChangeRoleActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change my role, and the check that refuses it. */
public class RoleChangeTest extends CertifyAppTest {

    /**
     * Returns home, not a new screen, because what opens next depends on the server's answer to
     * the check.
     */
    private Activity askToChangeRole() throws Exception {
        Activity home = mine();
        tapGrid(home, "角色变更");
        clickInDialog(R.id.bt_ensure);
        return home;
    }

    @Test
    public void aLogisticsCompanyBecomesACarrierWithoutTrucks() throws Exception {
        Activity home = askToChangeRole();
        // The picker starts only after that answer arrives, so the test waits for a started
        // activity before taking it.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Activity change = next(home);
        assertTrue(change instanceof ChangeRoleActivity);
        GridView roles = (GridView) change.findViewById(R.id.gridview);
        // a logistics company may only become a carrier without trucks
        assertEquals(1, roles.getAdapter().getCount());
        assertEquals("NoTruck", roles.getAdapter().getItem(0));
        assertEquals("请选择角色", toastOf(change, R.id.bt_next));
        // A null view is enough: selection goes by position 0.
        roles.performItemClick(null, 0, 0);
        click(change, R.id.bt_next);
        AuthenActivity a = (AuthenActivity) next(change);
        // the wizard starts from the certification on record and offers no skip
        waitFor(() -> shows(a, "110101199001011237"));
        assertTrue(!shows(a, "跳过"));
        // The first step saves the new role right away: the profile reads NoTruck with
        // certification reset to N.
        click(a, R.id.bt_next);
        waitFor(() -> shows(a, "企业名称"));
        Map<String, Object> me = server.profile("13800000000");
        assertEquals("NoTruck", me.get("type"));
        assertEquals("N", me.get("certifyStatus"));
        // a carrier without trucks also gives its access code and key
        assertEquals("请填写无车承运人code", toastOf(a, R.id.bt_next));
        type(a, R.id.et_code, "WC-0001");
        assertEquals("请填写无车承运人appkey", toastOf(a, R.id.bt_next));
        type(a, R.id.et_appkey, "wc-key-1");
        click(a, R.id.bt_next);
        waitFor(() -> shows(a, "马上使用"));
        Map<String, Object> company = row("/certify/enterprice", "memID", "1");
        assertEquals("WC-0001", company.get("accessCode"));
        assertEquals("Commit", company.get("certifyStatus"));
        assertEquals("Commit", row("/mem/certifyPerson", "memID", "1").get("certifyStatus"));
    }

    @Test
    public void noRoleChangeWhileACertificationIsUnderReview() throws Exception {
        // A company row under review makes the check refuse, and no screen starts.
        row("/certify/enterprice", "memID", "1").put("certifyStatus", "Commit");
        Activity home = askToChangeRole();
        waitFor(() -> "您的账户不能更换角色,请联系客服".equals(toast()));
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }
}
