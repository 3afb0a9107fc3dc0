/*
 * Republishes cargo sources from two places and deletes frequent templates. One place is the
 * frequent list under the publish tab, whose rows open a publish screen pre-filled from a
 * template. The other is a taken-down source's detail screen, whose bottom button does the same.
 * Sources are seeded with published(), and the templates are the rows the stub keeps under
 * /frequent, which the deletion test reads and changes directly.
 */
package com.enterprise.cargo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import com.enterprise.R;
import com.enterprise.activitys.CargoDetailActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FrequentAndRepublishTest extends CargoTest {
    private static View tab(Activity home) {
        return fragment(home, "publish").getView();
    }

    /**
     * form() selects the publish tab first. Switching on the switch then shows the frequent list
     * in place of the form, and idle lets the switch take effect.
     */
    private static View frequentList(Activity home) {
        form(home);
        View tab = tab(home);
        ((Switch) tab.findViewById(R.id.switch_button)).setChecked(true);
        idle();
        return tab.findViewById(R.id.pullemptyRecycleView);
    }

    @Test
    public void aFrequentCargoIsPublishedAgainFromItsTemplate() throws Exception {
        String remark = remark("轻装轻卸");
        // Per the assertion below, loadDayOffset 2 is shown as 后天, and TL2,TL3 as 6.8米/9.6米.
        published("isFrequent", "Y", "cargoName", "粮食", "cargoWeight", "27", "loadDayOffset", "2", "truckLength", "TL2,TL3",
                "truckNum", "3", "remark", remark);
        Activity home = home();
        View list = frequentList(home);
        waitFor(() -> texts(list).contains("粮食/27吨"));
        click(row(list, "粮食/27吨", 0));
        Activity pub = open(home);
        View form = pub.findViewById(R.id.content);
        waitFor(() -> texts(form).contains("27吨"));
        assertTrue(texts(form), texts(form).contains("后天\n出发地\n江苏省南京市\n目的地\n广州市天河区\n货物信息\n粮食\n")
                && texts(form).contains("定价，150元/吨\n用车要求\n平板、6.8米/9.6米、3车\n") && texts(form).contains("轻装轻卸"));
        publish(form);
        assertTrue(pub.isFinishing());
        // Two rows carry weight 27: the seed and the republished one. Index 1, the new row, keeps
        // the template's offset, lengths, count, unit and remark.
        List<Map<String, Object>> sent = rows("/cargoSource", "cargoWeight", "27");
        assertEquals(2, sent.size());
        assertEquals("2 TL2,TL3 3 FU1 " + remark, String.join(" ", (String) sent.get(1).get("loadDayOffset"),
                (String) sent.get(1).get("truckLength"), (String) sent.get(1).get("truckNum"), (String) sent.get(1).get("cargoFreightUnit"),
                (String) sent.get(1).get("remark")));
        back(pub);
        // After the publish screen closes, Home shows 全部货源.
        waitFor(() -> shown(home).contains("全部货源"));
    }

    @Test
    public void frequentCargoIsDeletedInDeleteModeAndAStaleOneReportsTheFailure() throws Exception {
        published("isFrequent", "Y", "cargoName", "煤炭", "cargoWeight", "41");
        Map<String, Object> stale = published("isFrequent", "Y", "cargoName", "煤炭", "cargoWeight", "42");
        Activity home = home();
        View list = frequentList(home);
        waitFor(() -> texts(list).contains("煤炭/42吨"));
        // iv_right puts the list into delete mode, which gives each row a delete button.
        click(tab(home), R.id.iv_right);
        click(row(list, "煤炭/41吨", 0).findViewById(R.id.delete));
        waitForToast("删除成功");
        assertTrue(rows("/frequent", "cargoWeight", "41").isEmpty());
        assertTrue(!texts(list).contains("煤炭/41吨"));

        // Removing the template from the store behind the app's back makes the next delete fail.
        // The row then stays in the list, and its source keeps status Pub.
        server.store.rows("/frequent").removeAll(rows("/frequent", "cargoWeight", "42"));
        click(row(list, "煤炭/42吨", 0).findViewById(R.id.delete));
        waitForToast("删除失败，请重试");
        assertTrue(texts(list).contains("煤炭/42吨"));
        assertEquals("Pub", rows("/cargoSource", "cargoSourceID", stale.get("cargoSourceID")).get(0).get("status"));
    }

    @Test
    public void aTakenDownCargoSourceIsPublishedAgainFromItsDetail() throws Exception {
        Map<String, Object> cargo = published("cargoName", "钢材", "cargoWeight", "28", "truckLength", "TL2,TL3", "loadDayOffset", "1");
        // The source is taken down directly in the store, so no screen is involved.
        rows("/cargoSource", "cargoSourceID", cargo.get("cargoSourceID")).get(0).put("status", "Down");
        Activity home = home();
        Activity detail = start(new Intent(home, CargoDetailActivity.class).putExtra("id", (String) cargo.get("cargoSourceID"))
                .putExtra("state", "Down"));
        waitFor(() -> shown(detail).contains("钢材/28吨"));
        click(detail, R.id.bt_bottom);
        Activity pub = open(detail);
        View form = pub.findViewById(R.id.content);
        waitFor(() -> texts(form).contains("28吨"));
        // This path shows the price as 150.0, while the template path shows 150.
        assertTrue(texts(form), texts(form).contains("明天\n出发地\n江苏省南京市\n目的地\n广州市天河区\n货物信息\n钢材\n")
                && texts(form).contains("定价，150.0元/吨\n用车要求\n平板、6.8米/9.6米、1车\n"));
        publish(form);
        List<Map<String, Object>> sent = rows("/cargoSource", "cargoWeight", "28");
        // The original row stays Down, and the new row is Pub with the same lengths and offset.
        assertEquals("Down Pub TL2,TL3 1", String.join(" ", (String) sent.get(0).get("status"), (String) sent.get(1).get("status"),
                (String) sent.get(1).get("truckLength"), (String) sent.get(1).get("loadDayOffset")));
        back(pub);
        // The detail screen closes with RESULT_OK once the republish is done.
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }
}
