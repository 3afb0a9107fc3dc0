/*
 * Drives the cargo publish form through two sub-screens and checks both the form's shown text and
 * the rows the stub server stores. The remarks picker enforces a length tip and refuses
 * duplicates. It saves a chosen remark as a frequent remark, which the manager screen can delete
 * again. The driver appointment screen's picks go out with the published cargo source.
 */
package com.enterprise.cargo;

import android.app.Activity;
import android.view.View;

import com.enterprise.R;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RemarksAndDriversTest extends CargoTest {
    @Test
    public void remarksArePickedCreatedAndDeletedFromThePublishForm() throws Exception {
        Activity home = home();
        View form = form(home);
        click(form, R.id.layout_remarks);
        Activity remarks = open(home);
        View page = remarks.getWindow().getDecorView();
        // The text is 16 characters against a 15-character limit, so the tip reports 16 - 15 = 1
        // over and the remark is not added as a marker.
        type(page, R.id.et_remarks, "一二三四五六七八九十一二三四五六");
        assertEquals("最多15字，已超出1字", ((android.widget.TextView) remarks.findViewById(R.id.tv_length_tip)).getText().toString());
        click(remarks, R.id.tv_ok);
        assertFalse(texts(remarks.findViewById(R.id.layout_choise_markers)).contains("一二三"));
        type(page, R.id.et_remarks, "小心轻放");
        click(remarks, R.id.tv_ok);
        // Adding the same remark a second time is refused with the 已选择 toast instead of making a
        // second entry.
        type(page, R.id.et_remarks, "小心轻放");
        click(remarks, R.id.tv_ok);
        assertEquals("已选择", toast());
        click(remarks, R.id.bt_ensure);
        // Waiting until the picker is finishing before going back lets the form receive its result
        // first.
        waitFor(remarks::isFinishing);
        back(remarks);
        assertTrue(texts(form), texts(form).contains("您的留言(选填)\n小心轻放\n"));
        Map<String, Object> saved = rows("/mem/frequentRemark", "remark", "小心轻放").get(0);
        assertEquals("CargoSource", saved.get("type"));

        click(form, R.id.layout_remarks);
        Activity again = open(home);
        // The history list fills asynchronously, so the saved remark must be waited for before it
        // can be tapped.
        waitFor(() -> texts(again.findViewById(R.id.layout_historys)).contains("小心轻放"));
        tap(again.findViewById(R.id.layout_historys), "小心轻放");
        assertEquals("已选择", toast());
        click(again, R.id.title_more);
        Activity manager = open(again);
        click(manager, R.id.title_more);
        // The manager's own title_more is clicked before the row's iv; deleting the remark there
        // also clears it from the form and from the picker still open beneath.
        click(row(manager.findViewById(R.id.recycler_view), "小心轻放", 0).findViewById(R.id.iv));
        waitFor(() -> !texts(form).contains("小心轻放"));
        assertFalse(texts(again.findViewById(R.id.layout_choise_markers)).contains("小心轻放"));
        assertTrue(rows("/mem/frequentRemark", "remark", "小心轻放").isEmpty());
    }

    @Test
    public void appointedDriversGoOutWithTheNewCargoSource() throws Exception {
        Activity home = home();
        View form = form(home);
        fill(form, "粮食");
        click(form, R.id.layout_fanwei);
        Activity appoint = open(home);
        waitFor(() -> texts(appoint.findViewById(R.id.recycler_view)).contains("陈志强"));
        // Confirming with nobody selected leaves the placeholder, which says the cargo goes out
        // publicly.
        click(appoint, R.id.bt_ensure);
        back(appoint);
        assertTrue(texts(form), texts(form).contains("[选择司机，不选则公开发布]"));

        click(form, R.id.layout_fanwei);
        Activity again = open(home);
        waitFor(() -> texts(again.findViewById(R.id.recycler_view)).contains("陈志强"));
        // Touching each row's layout_root picks it; the order picked is the order the names
        // appear, joined by 、 on the form and by commas in publishToDesc.
        touch(row(again.findViewById(R.id.recycler_view), "王建国", R.id.layout_root));
        touch(row(again.findViewById(R.id.recycler_view), "陈志强", R.id.layout_root));
        click(again, R.id.bt_ensure);
        back(again);
        assertTrue(texts(form), texts(form).contains("指定车辆(选填)\n王建国、陈志强\n"));
        publish(form);
        // The cargo source is found by its publishTo ids joined with commas.
        Map<String, Object> sent = rows("/cargoSource", "publishTo", "101,103").get(0);
        assertEquals("王建国,陈志强", sent.get("publishToDesc"));
        // One publishTo row is stored per appointed driver, so two drivers give two rows.
        assertEquals(2, rows("/cargoSource/publishTo", "cargoSourceID", sent.get("cargoSourceID")).size());
    }
}
