/*
 * Drives the publish form of the 发布货源 tab through CargoTest's helpers. It checks the validation
 * toasts, what the form shows and which parameters reach the stub backend. submit() returns the
 * first failing check's toast, so filling the rows in order walks through the checks one at a
 * time. publish() waits for the success toast, after which rows() finds the sent source by a value
 * unique to the test. Other tests cover the start city from the location fix, the price and spec
 * limits, the extra rules for NoTruck members, republishing with missing fields, and custom cargo
 * names.
 */
package com.enterprise.cargo;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.enterprise.Config.MyApplication;

import com.enterprise.R;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

public class PublishCargoTest extends CargoTest {
    @Test
    public void publishFromTheTabChecksEachRowInTurnThenShowsItUnderMyCargo() throws Exception {
        Activity home = home();
        View form = form(home);
        // Each submit stops at the next empty row: start, destination, cargo, spec, offer and then
        // truck.
        assertEquals("请选择装车地址", submit(form));
        city(form, R.id.layout_address_start, "江苏省", "南京市", "南京市");
        assertEquals("请选择收货地址", submit(form));
        city(form, R.id.layout_address_destination, "广东省", "广州市", "天河区");
        assertEquals("请选择货物信息", submit(form));
        cargoName(form, "钢材");
        assertEquals("请选择货物规格", submit(form));
        spec(form, "30", "", "");
        assertEquals("请选择报价方式", submit(form));
        offer(form, "定价", "元/吨", "150");
        assertEquals("请选择用车要求", submit(form));
        car(form, "平板", "9.6米", "13米");
        // a count changed and then cancelled is neither shown nor sent
        click(form, R.id.layout_car_request);
        click(dialog(R.id.gv_car_type), R.id.iv_add);
        click(dialog(R.id.gv_car_type), R.id.bt_cancel);
        // 明天 is sent as loadDayOffset 1.
        click(form, R.id.layout_time);
        tap(dialog(R.id.gv_loadtime), "明天");
        // The destination picked in this dialog becomes invisibleCity 330100, which is used below
        // to find the sent row.
        click(form, R.id.layout_city_invisible);
        View cities = dialog(R.id.tv_start);
        click(cities, R.id.tv_start);
        click(cities, R.id.tv_destination);
        tap(cities.findViewById(R.id.gv), "浙江省");
        tap(cities.findViewById(R.id.gv), "杭州市");
        click(cities, R.id.bt_ensure);
        ((CheckBox) form.findViewById(R.id.checkbox_common_use)).setChecked(true);
        String shown = texts(form);
        assertTrue(shown, shown.contains("明天\n出发地\n江苏省南京市\n目的地\n广州市天河区\n货物信息\n钢材\n")
                && shown.contains("30吨\n报价方式\n定价，150元/吨\n用车要求\n平板、9.6米/13米、1车\n"));

        publish(form);
        Map<String, Object> sent = rows("/cargoSource", "invisibleCity", "330100").get(0);
        // Traced values: 明天→1, 南京市→320100, 天河区→440106, 平板→TT1, 9.6米/13米→TL3,TL4, the count stays 1
        // because the cancelled add is dropped, 定价→Fix, and 元/吨→FU1.
        assertEquals("1 320100 440106 TT1 TL3,TL4 1 Fix 150 FU1 Y", String.join(" ", new String[]{(String) sent.get("loadDayOffset"),
                (String) sent.get("areaFrom"), (String) sent.get("areaTo"), (String) sent.get("truckType"), (String) sent.get("truckLength"),
                (String) sent.get("truckNum"), (String) sent.get("cargoFreightType"), (String) sent.get("cargoFreightPrice"),
                (String) sent.get("cargoFreightUnit"), (String) sent.get("isFrequent")}));
        assertEquals(1, rows("/frequent", "invisibleCity", "330100").size());
        // After publishing, Home switches to 全部货源, and the new card ends with 1天后装车.
        waitFor(() -> shown(home).contains("全部货源") && shown(home).contains("江苏省南京市\n→\n广州市天河区"));
        shown = shown(home);
        assertTrue(shown, shown.contains("江苏省南京市\n→\n广州市天河区\n150元/吨\n9.6米,13米/平板/需1车/剩1车/1天后装车"));

        // The form comes back empty, but the start picker now offers 江苏省南京市 as a one-tap choice,
        // so submit stops next at the destination.
        View fresh = form(home);
        assertTrue(texts(fresh), texts(fresh).contains("[请选择出发地]") && texts(fresh).contains("[请选择货物名称]"));
        click(fresh, R.id.layout_address_start);
        tap(dialog(R.id.city_piker).findViewById(R.id.flow), "江苏省南京市");
        assertEquals("请选择收货地址", submit(fresh));
    }

    @Test
    public void theStartCityComesFromTheFixUntilOneIsPicked() throws Exception {
        android.location.Address at = new android.location.Address(Locale.CHINA);
        at.setAdminArea("上海市");
        at.setLocality("上海市");
        // A location fix in Shanghai is built through reflection before the form opens, so the
        // form shows it as the start city.
        MyApplication.mBdLocation = ReflectionHelpers.callConstructor(BDLocation.class, from(double.class, 31.25), from(double.class, 121.47),
                from(float.class, 10f), from(Address.class, ReflectionHelpers.callConstructor(Address.class, from(android.location.Address.class, at))));
        Activity home = home();
        View form = form(home);
        assertTrue(texts(form), texts(form).contains("出发地\n上海市上海市\n"));
        city(form, R.id.layout_address_start, "江苏省", "南京市", "南京市");
        // the form is shown again when the frequent list is switched off
        Switch frequent = fragment(home, "publish").getView().findViewById(R.id.switch_button);
        frequent.setChecked(true);
        idle();
        frequent.setChecked(false);
        idle();
        // The picked city survives the frequent list being shown and hidden again.
        assertTrue(texts(form), texts(form).contains("出发地\n江苏省南京市\n"));
    }

    @Test
    public void offerTypeMustFitTheSpecAndFixedPricesPerUnitStayBelowTenThousand() throws Exception {
        View form = form(home());
        fill(form, "粮食");
        // A spec with volume only does not match a per-ton price, so submit reports a mismatch.
        spec(form, "", "20", "");
        assertEquals("报价方式与货物规格不匹配", submit(form));

        // A fixed price of 10000 per ton is refused, while 10000 per truck (元/车) is accepted
        // below.
        offer(form, "定价", "元/吨", "10000");
        assertEquals("按吨,方,件定价最多输入9999元整数", toast());
        click(dialog(R.id.rg_price_type), R.id.bt_cancel);
        offer(form, "定价", "元/车", "");
        assertEquals("请填写单价", toast());
        type(dialog(R.id.rg_price_type), R.id.et_unitPrice, "10000");
        click(dialog(R.id.rg_price_type), R.id.bt_ensure);
        assertTrue(texts(form), texts(form).contains("定价，10000元/车"));

        // A spec with weight, volume and count all empty is refused.
        spec(form, "", "", "");
        assertEquals("重量、体积、数量必须填一项", toast());
        click(dialog(R.id.et_weight), R.id.bt_cancel);
        click(form, R.id.layout_car_request);
        View d = dialog(R.id.gv_car_type);
        // After clearing, confirming asks for a truck type, and a type without a length asks for a
        // length.
        click(d, R.id.bt_clear);
        click(d, R.id.bt_ensure);
        assertEquals("请选择车型", toast());
        tap(d, "高栏");
        click(d, R.id.bt_ensure);
        assertEquals("请选择车长", toast());
        click(d, R.id.bt_cancel);

        // The cancelled dialogs leave the earlier values in place: 元/车 is sent as FU4, the missing
        // weight as 0, and the volume as 20.
        publish(form);
        Map<String, Object> sent = rows("/cargoSource", "cargoFreightPrice", "10000").get(0);
        assertEquals("粮食 Fix FU4 0 20 N", String.join(" ", (String) sent.get("cargoName"), (String) sent.get("cargoFreightType"),
                (String) sent.get("cargoFreightUnit"), (String) sent.get("cargoWeight"), (String) sent.get("cargoVolume"), (String) sent.get("isFrequent")));
    }

    @Test
    public void noTruckCarriersMustGiveTheCargoTypeAndWeight() throws Exception {
        // As a NoTruck member, the invisible-city row needs both ends first, cargo info needs a
        // type after its name, and the spec needs a weight.
        as("NoTruck");
        View form = form(home());
        click(form, R.id.layout_city_invisible);
        assertEquals("请选择起始地和目的地", toast());
        click(form, R.id.layout_cargo_infos);
        View info = dialog(R.id.gv_cargo_type);
        click(info, R.id.bt_ensure);
        assertEquals("请选择货物名称", toast());
        tap(info.findViewById(R.id.gv_cargo_name), "煤炭");
        click(info, R.id.bt_ensure);
        assertEquals("请选择货物类型", toast());
        tap(info.findViewById(R.id.gv_cargo_type), "危险品");
        click(info, R.id.bt_ensure);
        // a type changed and then cancelled is neither shown nor sent
        click(form, R.id.layout_cargo_infos);
        tap(info.findViewById(R.id.gv_cargo_type), "普通货物");
        click(info, R.id.bt_cancel);
        assertTrue(texts(form), texts(form).contains("煤炭、危险品"));
        spec(form, "", "12", "");
        assertEquals("请填写重量", toast());
        click(dialog(R.id.et_weight), R.id.bt_cancel);
        spec(form, "8", "12", "");
        city(form, R.id.layout_address_start, "北京市", "北京市");
        city(form, R.id.layout_address_destination, "上海市", "上海市");
        offer(form, "司机报价", "按方", null);
        car(form, "厢式", "4.2米");
        publish(form);
        // 危险品 is sent as cargoTypeID CT2, 司机报价 as Talk, and 按方 as FU2.
        Map<String, Object> sent = rows("/cargoSource", "cargoTypeID", "CT2").get(0);
        assertEquals("煤炭 8 12 Talk FU2 NoTruck", String.join(" ", (String) sent.get("cargoName"), (String) sent.get("cargoWeight"),
                (String) sent.get("cargoVolume"), (String) sent.get("cargoFreightType"), (String) sent.get("cargoFreightUnit"), (String) sent.get("type")));
    }

    @Test
    public void noTruckCarriersRepublishingACargoWithoutTypeOrWeightAreAskedForBoth() throws Exception {
        as("NoTruck");
        // The source is seeded without a weight but with a volume of 12, and republishing it from
        // its Down detail asks for the type first and then the weight.
        Map<String, Object> cargo = published(new String[]{"cargoWeight"}, "cargoVolume", "12", "cargoFreightUnit", "FU2");
        Activity detail = detail(cargo, "Down");
        click(detail, R.id.bt_bottom);
        View form = open(detail).findViewById(R.id.content);
        waitFor(() -> texts(form).contains("12方"));
        assertEquals("请选择货物类型", submit(form));
        click(form, R.id.layout_cargo_infos);
        View info = dialog(R.id.gv_cargo_type);
        tap(info.findViewById(R.id.gv_cargo_type), "普通货物");
        click(info, R.id.bt_ensure);
        assertEquals("请填写货物重量", submit(form));
    }

    @Test
    public void customCargoNamesAreAddedPickedAndDeleted() throws Exception {
        // The configured limit of one custom cargo name makes the second add fail with the limit
        // toast.
        server.store.config("sysConfig").put("Const_CargoSource_Num", "1");
        View form = form(home());
        click(form, R.id.layout_cargo_infos);
        View info = dialog(R.id.gv_cargo_name);
        click(info, R.id.tv_add_cargo_name);
        assertEquals("请输入货物名称", toast());
        type(info, R.id.et_cargo_name, "水泥");
        click(info, R.id.tv_add_cargo_name);
        // Adding a name also picks it for the form and saves one /mem/frequentcargo row.
        waitFor(() -> texts(form).contains("货物信息\n水泥\n"));
        List<Map<String, Object>> saved = rows("/mem/frequentcargo", "name", "水泥");
        assertEquals(1, saved.size());

        click(form, R.id.layout_cargo_infos);
        assertTrue(texts(info), texts(info).contains("家具\n水泥\n"));
        type(info, R.id.et_cargo_name, "砂石");
        click(info, R.id.tv_add_cargo_name);
        assertEquals("自定义货物名称已达最大条数", toast());
        // In delete mode, tapping the custom name removes it from the grid and from the backend.
        click(info, R.id.iv_delete);
        tap(info.findViewById(R.id.gv_cargo_name), "煤炭");
        tap(info.findViewById(R.id.gv_cargo_name), "水泥");
        waitFor(() -> !texts(info).contains("水泥"));
        assertTrue(rows("/mem/frequentcargo", "name", "水泥").isEmpty());
    }
}
