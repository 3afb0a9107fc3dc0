/*
 * Drives the shipper's common-address screens against the stub server: addresses are seeded by
 * calling the stub's add handler directly, then listed, flagged as defaults, deleted, added,
 * edited and picked through the screens. Each check compares what a screen shows with the rows the
 * stub store keeps under /mem/commonAddress, so the screens and the stored data are asserted
 * together. flags() renders the stored default flags and defaults() the highlighted ones in the
 * same "alias:XY" form, so one string comparison shows whether the list matches the store.
 * pickArea and pickLocation fill the two pickers the add screen requires before it will save.
 */
package com.enterprise.trucks;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.enterprise.R;
import com.enterprise.activitys.AddOrUpdateAddressActivity;
import com.enterprise.activitys.AddressManagerActivity;
import com.enterprise.activitys.Authens.CompanyLocActivity;
import com.enterprise.entity.AddressEntity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends TrucksTest {
    /** An address saved before, as the add screen posts it. */
    private static String saved(String name, String alias) throws Exception {
        // Calls the add handler in-process rather than through a screen, so the row exists before
        // any list loads; the handler's return is taken as the new address id, which editAnAddress
        // matches against the id the edit screen receives.
        StubServer.Req r = new StubServer.Req();
        r.p.put("realName", name);
        r.p.put("mobile", "13700000000");
        r.p.put("areaID", "110108");
        r.p.put("lat", "39.96");
        r.p.put("lng", "116.3");
        // posAddress is the alias plus 大门, so list text such as 仓库大门 shows which seeded row is on
        // screen.
        r.p.put("posAddress", alias + "大门");
        r.p.put("aliasName", alias);
        return (String) server.handlers.get("/mem/commonAddress/add").handle(r);
    }

    private static List<Map<String, Object>> addresses() {
        return server.store.rows("/mem/commonAddress");
    }

    private static String flags() {
        StringBuilder sb = new StringBuilder();
        // One alias:XY token per stored row, in store order, X being isShipperDefault and Y
        // isConsigneeDefault as stored; two rows where only the second is the loading default give
        // 仓库:NN 工厂:YN.
        for (Map<String, Object> a : addresses()) {
            sb.append(a.get("aliasName")).append(':').append(a.get("isShipperDefault")).append(a.get("isConsigneeDefault")).append(' ');
        }
        return sb.toString().trim();
    }

    /** The default flags the list shows (highlighted: Y), as flags() gives them. */
    private static String defaults(Activity list) {
        int primary = list.getResources().getColor(R.color.colorPrimary);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rows(list, R.id.recycler_view).getChildCount(); i++) {
            sb.append(((TextView) row(list, i, R.id.tv_alias)).getText()).append(':');
            for (int id : new int[]{R.id.tv_default_load, R.id.tv_default_arrival}) {
                // A flag counts as set only when its label is drawn in colorPrimary, any other
                // colour reads N; the list must also keep the store's row order for the result to
                // equal flags().
                sb.append(((TextView) row(list, i, id)).getCurrentTextColor() == primary ? 'Y' : 'N');
            }
            sb.append(' ');
        }
        return sb.toString().trim();
    }

    private static View row(Activity list, int i, int id) {
        return rows(list, R.id.recycler_view).getChildAt(i).findViewById(id);
    }

    /** 所在区域: 北京市 → 北京市 → 朝阳区 in the CityPiker. */
    private static void pickArea(Activity add) throws Exception {
        click(add, R.id.layout_area);
        GridView gv = dialog().findViewById(R.id.gv);
        // All three clicks go to the same GridView, so their order matters; the area they give is
        // checked later as 北京市北京市朝阳区, stored with areaID 110105.
        for (int pos : new int[]{1, 1, 2}) {
            gv.performItemClick(null, pos, pos);
        }
    }

    /** 定位地址: the first place CompanyLocActivity (type 1) finds. */
    private void pickLocation(Activity add) throws Exception {
        click(add, R.id.layout_loc);
        Activity loc = open(add);
        assertTrue(loc instanceof CompanyLocActivity);
        assertEquals(1, loc.getIntent().getIntExtra("type", 0));
        // The location screen must list exactly one result; tapping it finishes that screen, and
        // back(loc) delivers its result to the add screen.
        waitFor(() -> rows(loc, R.id.lv_search_result).getChildCount() == 1);
        rows(loc, R.id.lv_search_result).getChildAt(0).performClick();
        assertTrue(loc.isFinishing());
        back(loc);
        // the reverse geocoder (url_reverse_latlng) can't be reached here: the area stays as picked
        idle();
    }

    @Test
    public void listSetDefaultsAndDeleteMyAddresses() throws Exception {
        saved("王五", "仓库");
        saved("赵六", "工厂");
        Activity list = mine("地址管理");
        // Both addresses are seeded before the list opens, so its first load already holds two
        // rows.
        waitFor(() -> rows(list, R.id.recycler_view).getChildCount() == 2);
        String s = texts(rows(list, R.id.recycler_view));
        assertTrue(s, s.contains("王五 13700000000\n仓库\n仓库大门") && s.contains("赵六 13700000000\n工厂"));
        // Row 1 is 工厂, the second saved; setting its loading default changes only its own flags,
        // leaving 仓库 at NN.
        row(list, 1, R.id.tv_default_load).performClick();
        waitFor(() -> flags().equals("仓库:NN 工厂:YN"));
        int primary = list.getResources().getColor(R.color.colorPrimary);
        // The store changes before the list redraws, so the highlight is awaited rather than
        // asserted at once.
        waitFor(() -> ((TextView) row(list, 1, R.id.tv_default_load)).getCurrentTextColor() == primary);
        assertTrue(((TextView) row(list, 0, R.id.tv_default_load)).getCurrentTextColor() != primary);
        row(list, 0, R.id.tv_delete).performClick();
        // The row leaves the store only after the confirmation dialog's 确定.
        dialogButton("确定");
        waitFor(() -> rows(list, R.id.recycler_view).getChildCount() == 1);
        assertEquals(1, addresses().size());
        assertEquals("赵六", addresses().get(0).get("realName"));
    }

    @Test
    public void onlyOneAddressIsTheDefaultLoadingOrUnloadingAddress() throws Exception {
        saved("王五", "仓库");
        saved("赵六", "工厂");
        Activity list = mine("地址管理");
        // each change is awaited until the list has reloaded, so that no answer is left for the next test
        waitFor(() -> rows(list, R.id.recycler_view).getChildCount() == 2);
        row(list, 0, R.id.tv_default_load).performClick();
        waitFor(() -> flags().equals("仓库:YN 工厂:NN") && defaults(list).equals(flags()));
        row(list, 1, R.id.tv_default_arrival).performClick();
        waitFor(() -> flags().equals("仓库:YN 工厂:NY") && defaults(list).equals(flags()));
        // one address can't be both: setting its unloading default clears its loading default
        row(list, 0, R.id.tv_default_arrival).performClick();
        // It also takes the unloading default from 工厂, which drops to NN, so at most one address
        // holds each default.
        waitFor(() -> flags().equals("仓库:NY 工厂:NN") && defaults(list).equals(flags()));
    }

    @Test
    public void addAnAddressWithEveryCheck() throws Exception {
        Activity list = mine("地址管理");
        click(list, R.id.btn_add_new);
        Activity add = open(list);
        assertTrue(shown(add), shown(add).contains("新增地址"));
        // Each step fills both fields and saves, and the toast names the first check that fails:
        // empty name, empty mobile, a ten-digit mobile, then a missing area once both fields are
        // valid.
        String[][] steps = {{"", "", "请填写联系人姓名"}, {"王五", "", "请填写联系人电话"}, {"王五", "1370000000", "联系电话输入有误"},
                {"王五", "13700000000", "请选择所在区域"}};
        for (String[] step : steps) {
            type(add, R.id.et_contact_name, step[0]);
            type(add, R.id.et_contact_mobile, step[1]);
            click(add, R.id.save_address);
            assertEquals(step[2], toast());
        }
        pickArea(add);
        assertEquals("北京市北京市朝阳区", text(add, R.id.tv_area));
        click(add, R.id.save_address);
        // With the area chosen, the next check is the located position.
        assertEquals("请选择定位地址", toast());
        pickLocation(add);
        assertEquals("朝阳区", text(add, R.id.tv_loc_address));
        assertEquals("北京市北京市朝阳区", text(add, R.id.tv_area));
        type(add, R.id.et_tag, "仓库");
        click(add, R.id.save_address);
        waitFor(add::isFinishing);
        Map<String, Object> a = addresses().get(0);
        // areaName is stored comma-joined while tv_area shows the parts run together, and
        // posAddress holds the located place's name, 朝阳区.
        assertEquals("王五|13700000000|110105|北京市,北京市,朝阳区|朝阳区|仓库|39.92|116.44", a.get("realName") + "|" + a.get("mobile") + "|"
                + a.get("areaID") + "|" + a.get("areaName") + "|" + a.get("posAddress") + "|" + a.get("aliasName") + "|" + a.get("lat") + "|" + a.get("lng"));
        // back(add) returns the add screen's result to the list, which then shows the new row with
        // its alias and located place.
        back(add);
        waitFor(() -> texts(rows(list, R.id.recycler_view)).contains("王五 13700000000\n仓库\n朝阳区"));
    }

    @Test
    public void searchingAPlaceByNameFindsNothingHere() throws Exception {
        Activity list = mine("地址管理");
        click(list, R.id.btn_add_new);
        Activity add = open(list);
        click(add, R.id.layout_loc);
        Activity loc = open(add);
        type(loc, R.id.et_search, "望京");
        // Typing alone starts the place search; nothing is found for this name and the screen
        // reports it as a toast.
        waitForToast("未找到结果");
    }

    @Test
    public void editAnAddress() throws Exception {
        String id = saved("王五", "仓库");
        Activity list = mine("地址管理");
        waitFor(() -> rows(list, R.id.recycler_view).getChildCount() == 1);
        rows(list, R.id.recycler_view).getChildAt(0).performClick();
        Activity edit = open(list);
        // The list passes the tapped row's id, and the edit screen loads the rest itself before
        // its fields fill.
        assertEquals(id, edit.getIntent().getStringExtra("id"));
        // 所在区域 shows 北京市海淀区 for the seeded areaID 110108, though saved() sent no area name.
        waitFor(() -> shown(edit).contains("修改地址\n联系人\n王五\n联系电话\n13700000000\n所在区域\n北京市海淀区\n定位地址\n仓库大门"));
        type(edit, R.id.et_tag, "北仓");
        click(edit, R.id.save_address);
        waitFor(edit::isFinishing);
        assertEquals("北仓", addresses().get(0).get("aliasName"));
        back(edit);
        waitFor(() -> texts(rows(list, R.id.recycler_view)).contains("北仓"));
    }

    @Test
    public void pickAnAddressForAnAgreement() throws Exception {
        String id = saved("王五", "仓库");
        home();
        // TransAgreementActivity opens the picker with no type
        Activity pick = start(intent(AddressManagerActivity.class));
        waitFor(() -> rows(pick, R.id.recycler_view).getChildCount() == 1);
        assertTrue(shown(pick), shown(pick).contains("选择地址") && shown(pick).contains("地址管理"));
        assertEquals(View.GONE, row(pick, 0, R.id.layout_operation).getVisibility());
        rows(pick, R.id.recycler_view).getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        AddressEntity picked = (AddressEntity) shadowOf(pick).getResultIntent().getSerializableExtra("data");
        assertEquals(id + " 王五 仓库大门", picked.getFrequentAddressID() + " " + picked.getRealName() + " " + picked.getPosAddress());

        Activity pick2 = start(intent(AddressManagerActivity.class));
        pick2.findViewById(R.id.title_right_btn).performClick();
        // The picker's right title button starts a screen with type 1, while its add button below
        // opens the add screen with type 2.
        assertEquals(1, shadowOf(pick2).getNextStartedActivity().getIntExtra("type", 0));
        click(pick2, R.id.btn_add_new);
        Activity add = open(pick2);
        assertTrue(add instanceof AddOrUpdateAddressActivity);
        assertEquals(2, add.getIntent().getIntExtra("type", 0));
        type(add, R.id.et_contact_name, "赵六");
        type(add, R.id.et_contact_mobile, "13600000000");
        pickArea(add);
        pickLocation(add);
        click(add, R.id.save_address);
        waitFor(add::isFinishing);
        back(add);
        // Handing the saved add screen's result back makes the picker finish at once with the new
        // address as its own result, so no second tap is needed.
        assertTrue(pick2.isFinishing());
        AddressEntity added = (AddressEntity) shadowOf(pick2).getResultIntent().getSerializableExtra("data");
        // The new address is the store's second row, after the one seeded at the start of the
        // test.
        assertEquals(addresses().get(1).get("frequentAddressID") + " 赵六 13600000000 朝阳区 110105",
                added.getFrequentAddressID() + " " + added.getRealName() + " " + added.getMobile() + " " + added.getPosAddress() + " " + added.getAreaID());
    }
}
