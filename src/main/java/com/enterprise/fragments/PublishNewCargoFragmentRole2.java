/*
 * Drives a form for publishing a cargo listing: the user sets the load day, start and destination
 * cities, cargo name and type, weight, volume and count, price mode, truck needs, remarks,
 * designated drivers and the cities the listing is hidden from. Each choice opens a dialog that is
 * built on first use and then reused; the dialog writes ids and values into the shared
 * pubCargoEntity and a readable summary into a TextView once a choice in it is confirmed or
 * picked. setViewDatas can prefill the same fields and summaries from a frequent-cargo or
 * republish entity. The confirm button runs verifyCargoInfo, which reads both the summaries and
 * pubCargoEntity, and then publishCargo posts everything to /cargoSource/add and either finishes
 * the host activity or asks the parent fragment to reset the form. A receiver registered in
 * onCreateView and unregistered in onDestroy drops a deleted remark from the remark text and the
 * id list.
 */
package com.enterprise.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.enterprise.Config.MyApplication;
import com.enterprise.R;
import com.enterprise.activitys.AppointDriverActivity;
import com.enterprise.activitys.BaseActivity;
import com.enterprise.activitys.PublishHuoyuanActivity;
import com.enterprise.activitys.RemarksActivity;
import com.enterprise.adapter.CargoInfoAdapter;
import com.enterprise.adapter.CartypeAdapter;
import com.enterprise.entity.CargoNameEntity;
import com.enterprise.entity.ConstanceEntity;
import com.enterprise.entity.FrequentCargoDetailEntity;
import com.enterprise.entity.RePubCargoEntity;
import com.enterprise.entity.TruckEntity;
import com.enterprise.utils.Constance;
import com.enterprise.utils.Tool;
import com.enterprise.views.CityPiker;
import com.enterprise.views.MyGridView;
import com.google.gson.Gson;
import com.syriren.entity.city.BaseCityEntity;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.ToastUtil;
import com.syriren.views.PosIntEdittext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class PublishNewCargoFragmentRole2 extends BaseFragment {
    /**
     * Its checked state is sent as isFrequent "Y" or "N", and after a successful publish it also
     * decides whether ACTION_COMMONUSE_CARGO_UPDATE is broadcast.
     */
    @BindView(R.id.checkbox_common_use)
    CheckBox checkbox_common_use;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_destination)
    TextView tv_destination;
    @BindView(R.id.tv_car_requests)
    TextView tv_car_requests;
    @BindView(R.id.tv_cargo_offer_type)
    TextView tv_cargo_offer_type;
    @BindView(R.id.tv_cargo_packing_hint)
    TextView tv_cargo_packing_hint;
    @BindView(R.id.tv_publish_hint)
    TextView tv_publish_hint;
    @BindView(R.id.tv_cargo_type_hint)
    TextView tv_cargo_type_hint;
    @BindView(R.id.tv_remark_hint)
    TextView tv_remark_hint;
    @BindView(R.id.tv_drivers)
    TextView tv_drivers;
    @BindView(R.id.tv_remarks)
    TextView tv_remarks;
    @BindView(R.id.tv_cargo_spec)
    TextView tv_cargo_spec;
    @BindView(R.id.tv_cargo_infos)
    TextView tv_cargo_infos;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.view_right_arrow)
    View view_right_arrow;
    @BindView(R.id.tv_invisible_citys)
    TextView tv_invisible_citys;
    @BindView(R.id.tv_invisible_city_hint)
    TextView tv_invisible_city_hint;
    @BindView(R.id.layout_price_type)
    View layout_price_type;
    /**
     * The cargo-name dialog's iv_delete icon swaps between these two drawables: done is shown
     * while the name adapter is in type 2, where taps remove custom names, and delete is shown in
     * type 1, where taps select a name.
     */
    @BindDrawable(R.mipmap.djschwmc)
    Drawable delete;
    @BindDrawable(R.mipmap.wcschwmc)
    Drawable done;
    private Dialog dialog_city_piker;
    private CityPiker cityPiker;
    private Dialog dialog_offer_type;
    private RadioGroup rg_talk;
    private RadioGroup rg_fix;
    private View layout_fix;
    private View layout_fee;
    private TextView tv_total_feesum;
    private PosIntEdittext et_unitPrice;
    private Dialog dialog_date_time;
    private GridView gv_loadtime;
    private CartypeAdapter loadtimeAdapter;
    private Dialog dialog_cargo_spec;
    private PosIntEdittext et_weight;
    private PosIntEdittext et_volume;
    private PosIntEdittext et_nums;
    private TextView tv_volume_hint;
    private TextView tv_weight_hint;
    private TextView tv_dialog_cargo_spec_title;
    private Dialog dialog_car_request;
    private CartypeAdapter cartypeAdapter;
    private CartypeAdapter carlengthAdapter;
    private ArrayList<String> list_cartype = new ArrayList<>();
    private ArrayList<String> list_carlength = new ArrayList<>();
    private MyGridView gv_car_type;
    private MyGridView gv_car_length;
    private TextView tv_car_num;
    /**
     * Request codes for the two child activities; onActivityResult tells the results apart by
     * these values, so each must stay distinct.
     */
    private final int REQUEST_REMARKS = 333;
    private final int REQUEST_DRIVERS = 555;
    private Dialog dialog_cargo_info;
    /**
     * Drivers chosen in AppointDriverActivity. It stays null until a result arrives, is passed
     * back as the "data" extra so that screen can show the current choice, and its member ids and
     * names are joined into publishTo and publishToDesc.
     */
    private ArrayList<TruckEntity> drivers;
    /**
     * The full path the city picker returned for the start. Only its last element is kept in
     * startCity, and only startCity is read when publishing.
     */
    private List<BaseCityEntity> startCitys = new ArrayList<>();
    private List<BaseCityEntity> destinationCitys = new ArrayList<>();
    /**
     * The confirmed set of invisible cities. publishCargo joins their codes into invisibleCity,
     * and showInVisibleCity hands the list back to the picker to restore the ticks.
     */
    private List<BaseCityEntity> invisible_citys = new ArrayList<>();
    /**
     * A comma-separated id string for the chosen remarks. It is filled from RemarksActivity or a
     * prefill entity and sent as remark when not empty. The receiver rewrites it when a remark is
     * deleted.
     */
    private String RemarkIds = "";
    /**
     * Holds every confirmed choice between dialogs and publishing. truckNum starts at 1 and the
     * load day offset is set to "0" in onViewCreated, so both have values before any dialog is
     * opened.
     */
    private PubCargoEntity pubCargoEntity = new PubCargoEntity();
    /**
     * Start and destination cities read by publishCargo for their codes. verifyCargoInfo blocks
     * publishing while either is null, and showInVisibleCity needs both set.
     */
    private BaseCityEntity startCity;
    private BaseCityEntity destinationCity;
    /**
     * The last confirmed truck lengths and type name, kept so that initCarRequestData can tick
     * them again when the car dialog is reopened. setViewDatas also fills them from a prefill
     * entity.
     */
    private String[] currentCarlength;
    private String currentCarType;
    private CargoInfoAdapter cargoNameAdapter;
    private ImageView iv_delete;
    private TextView tv_cargotype_title;
    private GridView gv_cargo_name;
    private GridView gv_cargo_type;
    private View cargoInfoEnsureButton;
    private EditText et_cargo_name;
    private View layout_bottom_button;
    private CargoInfoAdapter cargoTypeAdapter;
    private CityPiker cityPiker_invisible_citys;
    private Dialog dialog_invisible_city;
    private TextView tv_start_city;
    private TextView tv_destination_city;
    /**
     * Rebuilt from invisible_citys on every publish and set to null first, so a list that has
     * since been emptied does not leave old codes behind.
     */
    private StringBuilder invisibleCities;
    private TextView tv_nums_hint;

    /**
     * The layout is inflated with no parent; ButterKnife then binds the annotated views and
     * drawables and keeps the unbinder in mUnbinder.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_publish_cargo_role2, null);
        mUnbinder = ButterKnife.bind(this, v);
        // Registered on the host activity so that remark deletions made in another screen reach
        // this fragment; onDestroy unregisters the same receiver object.
        getActivity().registerReceiver(receiver, new IntentFilter("ACTION_REMARKS_DELETED"));
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The grey small suffix marks a field as required for the no-truck carrier role or as
        // optional. The rules themselves are enforced in verifyCargoInfo and the dialogs, not by
        // these labels.
        tv_cargo_type_hint.setText(Html.fromHtml("货物类型" + "<font color='#d4d4d4'><small>(无车承运必填)</small></font>"));
        tv_cargo_packing_hint.setText(Html.fromHtml("货物包装" + "<font color='#d4d4d4'><small>(无车承运必填)</small></font>"));
        tv_publish_hint.setText(Html.fromHtml("指定车辆" + "<font color='#d4d4d4'><small>(选填)</small></font>"));
        tv_remark_hint.setText(Html.fromHtml("您的留言" + "<font color='#d4d4d4'><small>(选填)</small></font>"));
        tv_invisible_city_hint.setText(Html.fromHtml("不可见城市" + " <font color='#d4d4d4'><small>(选填)</small></font>"));
        // Users without role 2 never see the price row, and verifyCargoInfo asks for an offer type
        // only when isRole2 is true, so these two checks must agree.
        if (!((BaseActivity) getActivity()).isRole2()) {
            layout_price_type.setVisibility(View.GONE);
        }
        // The default load day is offset "0", shown as today; showDateTimePiker and setViewDatas
        // map an offset to Constance.loadtimes by adding 1.
        pubCargoEntity.setLoadtime("0");
        tv_time.setText("今天");
        // The framework calls onHiddenChanged only when the hidden state changes, so it is called
        // here directly to try the location-based start city once when the view is first created.
        onHiddenChanged(false);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The check uses isHidden() rather than the parameter, so the direct call from
        // onViewCreated behaves the same as a real show event.
        if (!isHidden() && MyApplication.mBdLocation != null) {
            StringBuilder builder = new StringBuilder();
            // The lookup key is province and city, each followed by a comma, for example "P,C,".
            // It must match the key format of MyApplication.cityMaps, or entity is null and no
            // start city is filled.
            builder.append(MyApplication.mBdLocation.getAddress().province).append(",").append(MyApplication.mBdLocation.getAddress().city).append(",");
            BaseCityEntity entity = MyApplication.cityMaps.get(builder.toString());
            // The start city is filled from the fix only while none is set. This avoids resetting
            // the list and the label on every show, and keeps a city the user picked by hand.
            if (entity != null && startCity == null) {
                startCity = entity;
                startCitys.clear();
                startCitys.add(entity);
                // The label drops the first part of a three-part full name. "A,B,C" is shown as
                // "BC" and "A,B" as "AB", with no separator between the parts.
                String[] addr = startCity.getFullName().split(",");
                StringBuilder builder2 = new StringBuilder();
                for (int i = addr.length == 3 ? 1 : 0; i < addr.length; i++) {
                    builder2.append(addr[i]);
                }
                tv_start.setText(builder2.toString());
            }
        }
    }

    /**
     * 设置页面初始数据
     *
     * @param o
     */
    public void setViewDatas(Object o) {
        // Only the two entity types are handled; any other object, or null, changes nothing. The
        // method writes into bound views, so it needs the view to have been created first.
        if (o instanceof FrequentCargoDetailEntity) {
            FrequentCargoDetailEntity frequenceCargoEntity = (FrequentCargoDetailEntity) o;
            FrequentCargoDetailEntity.AreaFromBaseAreaBean baseAreaBean = frequenceCargoEntity.getAreaFromBaseArea();
            if (baseAreaBean != null) {
                // A fresh BaseCityEntity receives every area field, not just the code, because
                // showInVisibleCity later reads the depth, path and parent id of startCity.
                startCity = new BaseCityEntity();
                startCity.setName(baseAreaBean.getName());
                startCity.setCode(baseAreaBean.getCode());
                startCity.setFullName(baseAreaBean.getFullName());
                startCity.setDepth(baseAreaBean.getDepth());
                startCity.setAreaPID(baseAreaBean.getAreaPID());
                startCity.setAreaID(baseAreaBean.getAreaID());
                startCity.setPath(baseAreaBean.getPath());
                startCity.setFullOriginalName(baseAreaBean.getFullOriginalName());
                tv_start.setText(com.syriren.utils.Tool.formatAddress(startCity.getFullName()));
            }
            FrequentCargoDetailEntity.AreaToBaseAreaBean areaToListBean = frequenceCargoEntity.getAreaToBaseArea();
            if (areaToListBean != null) {
                destinationCity = new BaseCityEntity();
                destinationCity.setName(areaToListBean.getName());
                destinationCity.setCode(areaToListBean.getCode());
                destinationCity.setFullName(areaToListBean.getFullName());
                destinationCity.setDepth(areaToListBean.getDepth());
                destinationCity.setAreaPID(areaToListBean.getAreaPID());
                destinationCity.setAreaID(areaToListBean.getAreaID());
                destinationCity.setPath(areaToListBean.getPath());
                destinationCity.setFullOriginalName(areaToListBean.getFullOriginalName());
                tv_destination.setText(com.syriren.utils.Tool.formatAddress(destinationCity.getFullName()));
            }
            // Values are copied as given, without checks. Empty or "0" spec values are handled
            // later by the spec summary below and by verifyCargoInfo.
            pubCargoEntity.setCargoTotalPrice(frequenceCargoEntity.getCargoFreightTotalPrice());
            pubCargoEntity.setCargoName(frequenceCargoEntity.getCargoName());
            pubCargoEntity.setCargoType(frequenceCargoEntity.getCargoTypeID());
            pubCargoEntity.setCargoTypeStr(frequenceCargoEntity.getCargoTypeStdName());
            pubCargoEntity.setCargoWeight(frequenceCargoEntity.getCargoWeight());
            pubCargoEntity.setCargoVolume(frequenceCargoEntity.getCargoVolume());
            pubCargoEntity.setCargoNum(frequenceCargoEntity.getCargoNum());
            pubCargoEntity.setCargoPrice(frequenceCargoEntity.getCargoFreightPrice());
            pubCargoEntity.setCargoPriceUnit(frequenceCargoEntity.getCargoFreightUnit());
            pubCargoEntity.setCargoPriceUnitName(frequenceCargoEntity.getFreightUnitStdName());
            pubCargoEntity.setCargoPriceType(frequenceCargoEntity.getCargoFreightType());
            pubCargoEntity.setTruckLength(frequenceCargoEntity.getTruckLength());
            pubCargoEntity.setTruckNum(frequenceCargoEntity.getTruckNum());
            pubCargoEntity.setTruckType(frequenceCargoEntity.getTruckType());
            // The load day offset must be a decimal integer string, because it is parsed below and
            // again in showDateTimePiker to index Constance.loadtimes.
            pubCargoEntity.setLoadtime(frequenceCargoEntity.getLoadDayOffset());
            // Kept so that the car dialog can pre-tick this type; the lengths are stored into
            // currentCarlength just below for the same reason.
            currentCarType = frequenceCargoEntity.getTruckTypeStdName();
            List<FrequentCargoDetailEntity.TruckLengthListBean> lengths = frequenceCargoEntity.getTruckLengthList();
            StringBuilder sb = new StringBuilder();
            // The car summary is type, then slash-joined lengths, then the count. Type "T",
            // lengths "4.2" and "6.8" and 2 trucks give "T、4.2/6.8、2车"; with no type and no
            // lengths it is just "2车".
            if (!TextUtils.isEmpty(currentCarType)) {
                sb.append(currentCarType).append("、");
            }
            if (lengths != null && lengths.size() != 0) {
                this.currentCarlength = new String[lengths.size()];
                for (int i = 0; i < lengths.size(); i++) {
                    this.currentCarlength[i] = lengths.get(i).getName();
                    sb.append(lengths.get(i).getName()).append("/");
                }
                // The trailing slash is removed only if the last character is one; the separator
                // "、" is added after the lengths only if something is already in the builder.
                if (sb.lastIndexOf("/") == sb.length() - 1) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                if (sb.length() != 0) {
                    sb.append("、");
                }
            }
            sb.append(frequenceCargoEntity.getTruckNum()).append("车");
            tv_car_requests.setText(sb.toString());
            //设置备注
            List<FrequentCargoDetailEntity.RemarkListBean> remarks = frequenceCargoEntity.getRemarkList();
            if (remarks != null && remarks.size() != 0) {
                StringBuilder builder1 = new StringBuilder();
                for (FrequentCargoDetailEntity.RemarkListBean bean : remarks) {
                    builder1.append(bean.getName()).append("、");
                }
                // Each remark name is followed by "、" and the last one is deleted, so two remarks
                // "a" and "b" show as "a、b". A null or empty list leaves the label as it was.
                tv_remarks.setText(builder1.deleteCharAt(builder1.length() - 1).toString());
            }
            // The ids come from a different getter than the names shown above; the receiver later
            // expects this string to be comma-separated.
            RemarkIds = frequenceCargoEntity.getRemark();
            // Offset "0" selects loadtimes[1] and "-1" selects loadtimes[0]. An empty offset keeps
            // the label set in onViewCreated.
            if (!TextUtils.isEmpty(frequenceCargoEntity.getLoadDayOffset())) {
                tv_time.setText(Constance.loadtimes[Integer.parseInt(frequenceCargoEntity.getLoadDayOffset()) + 1]);
            }
            StringBuilder sb1 = new StringBuilder();
            // A spec part is shown only when it is non-empty and not "0", and parts are joined
            // with "、". Weight "10", volume "0" and count "5" give "10吨、5件".
            if (!TextUtils.isEmpty(frequenceCargoEntity.getCargoWeight()) && !frequenceCargoEntity.getCargoWeight().equals("0")) {
                sb1.append(frequenceCargoEntity.getCargoWeight()).append("吨");
            }
            if (!TextUtils.isEmpty(frequenceCargoEntity.getCargoVolume()) && !frequenceCargoEntity.getCargoVolume().equals("0")) {
                if (sb1.length() != 0) {
                    sb1.append("、");
                }
                sb1.append(frequenceCargoEntity.getCargoVolume()).append("方");
            }
            if (!TextUtils.isEmpty(frequenceCargoEntity.getCargoNum()) && !frequenceCargoEntity.getCargoNum().equals("0")) {
                if (sb1.length() != 0) {
                    sb1.append("、");
                }
                sb1.append(frequenceCargoEntity.getCargoNum()).append("件");
            }
            tv_cargo_spec.setText(sb1.toString());
            // && binds tighter than ||, so the roles that match are NoTruck, 3PL and IndShipper
            // users, and Staff whose company type is NoTruck or 3PL. Other roles keep the offer
            // label empty.
            if (TextUtils.equals(MyApplication.personInfoEntity.getType(), "NoTruck") ||
                    TextUtils.equals(MyApplication.personInfoEntity.getCompanyType(), "NoTruck") && TextUtils.equals(MyApplication.personInfoEntity.getType(), "Staff") ||
                    TextUtils.equals(MyApplication.personInfoEntity.getType(), "3PL") ||
                    TextUtils.equals(MyApplication.personInfoEntity.getCompanyType(), "3PL") && TextUtils.equals(MyApplication.personInfoEntity.getType(), "Staff") ||
                    TextUtils.equals(MyApplication.personInfoEntity.getType(), "IndShipper")) {
                // A fixed price shows "定价，" with the price and unit name. Any other freight type
                // picks the driver-quote label from the first unit character found in the unit
                // name; if no unit character is found, the label is not set.
                if (TextUtils.equals(frequenceCargoEntity.getCargoFreightType(), "Fix")) {
                    tv_cargo_offer_type.setText("定价，" + frequenceCargoEntity.getCargoFreightPrice() + frequenceCargoEntity.getFreightUnitStdName());
                } else {
                    if (frequenceCargoEntity.getFreightUnitStdName().contains("吨")) {
                        tv_cargo_offer_type.setText("司机报价，按吨报价");
                    } else if (frequenceCargoEntity.getFreightUnitStdName().contains("方")) {
                        tv_cargo_offer_type.setText("司机报价，按方报价");
                    } else if (frequenceCargoEntity.getFreightUnitStdName().contains("件")) {
                        tv_cargo_offer_type.setText("司机报价，按件报价");
                    } else if (frequenceCargoEntity.getFreightUnitStdName().contains("车")) {
                        tv_cargo_offer_type.setText("司机报价，按车报价");
                    }
                }
            }
            StringBuilder sb2 = new StringBuilder();
            // The cargo info summary is the name, then the type name after "、" when both exist;
            // verifyCargoInfo only checks that this text is not empty.
            if (!TextUtils.isEmpty(frequenceCargoEntity.getCargoName())) {
                sb2.append(frequenceCargoEntity.getCargoName());
            }
            if (!TextUtils.isEmpty(frequenceCargoEntity.getCargoTypeStdName())) {
                if (sb2.length() != 0) {
                    sb2.append("、");
                }
                sb2.append(frequenceCargoEntity.getCargoTypeStdName());
            }
            tv_cargo_infos.setText(sb2.toString());
        } else if (o instanceof RePubCargoEntity) {
            // Unlike the frequent-cargo branch, this branch always sets both cities: when a full
            // area bean is missing, a city is built from the plain name and code fields.
            RePubCargoEntity entity = (RePubCargoEntity) o;
            RePubCargoEntity.AreaFromBaseAreaBean baseAreaBean = entity.getAreaFromBaseArea();
            if (baseAreaBean != null) {
                startCity = new BaseCityEntity();
                startCity.setName(baseAreaBean.getName());
                startCity.setCode(baseAreaBean.getCode());
                startCity.setFullName(baseAreaBean.getFullName());
                startCity.setDepth(baseAreaBean.getDepth());
                startCity.setAreaPID(baseAreaBean.getAreaPID());
                startCity.setAreaID(baseAreaBean.getAreaID());
                startCity.setPath(baseAreaBean.getPath());
                startCity.setFullOriginalName(baseAreaBean.getFullOriginalName());
                tv_start.setText(com.syriren.utils.Tool.formatAddress(startCity.getFullName()));
            } else {
                // This city carries only a full name and a code, which is all publishCargo reads.
                // showInVisibleCity, which also uses the depth, parent id and path, falls into its
                // catch branch if reading them fails.
                startCity = new BaseCityEntity();
                startCity.setFullName(entity.getAreaFromName());
                startCity.setCode(entity.getAreaFrom());
                tv_start.setText(com.syriren.utils.Tool.formatAddress(startCity.getFullName()));
            }

            RePubCargoEntity.AreaToBaseAreaBean areaToBaseArea = entity.getAreaToBaseArea();
            if (areaToBaseArea != null) {
                destinationCity = new BaseCityEntity();
                destinationCity.setName(areaToBaseArea.getName());
                destinationCity.setCode(areaToBaseArea.getCode());
                destinationCity.setFullName(areaToBaseArea.getFullName());
                destinationCity.setDepth(areaToBaseArea.getDepth());
                destinationCity.setAreaPID(areaToBaseArea.getAreaPID());
                destinationCity.setAreaID(areaToBaseArea.getAreaID());
                destinationCity.setPath(areaToBaseArea.getPath());
                destinationCity.setFullOriginalName(areaToBaseArea.getFullOriginalName());
                tv_destination.setText(com.syriren.utils.Tool.formatAddress(destinationCity.getFullName()));
            } else {
                destinationCity = new BaseCityEntity();
                destinationCity.setFullName(entity.getAreaToName());
                destinationCity.setCode(entity.getAreaTo());
                tv_destination.setText(com.syriren.utils.Tool.formatAddress(destinationCity.getFullName()));
            }
            // String concatenation turns the total price and the unit price below into strings,
            // whatever type the getters return.
            pubCargoEntity.setCargoTotalPrice(entity.getCargoFreightTotalPrice() + "");
            pubCargoEntity.setCargoName(entity.getCargoName());
            pubCargoEntity.setCargoType(entity.getCargoTypeID());
            // Missing constants become empty strings rather than null, so the contains checks on
            // the unit name further down can run.
            if (entity.getCargoTypeConstant() != null) {
                pubCargoEntity.setCargoTypeStr(entity.getCargoTypeConstant().getName());
            } else {
                pubCargoEntity.setCargoTypeStr("");
            }

            if (entity.getCargoFreightUnitConstant() != null) {
                pubCargoEntity.setCargoPriceUnitName(entity.getCargoFreightUnitConstant().getName());
            } else {
                pubCargoEntity.setCargoPriceUnitName("");
            }

            // When the truck type constant is missing, currentCarType keeps whatever value it
            // already had.
            if (entity.getTruckTypeConstant() != null) {
                currentCarType = entity.getTruckTypeConstant().getName();
            }
            pubCargoEntity.setCargoWeight(entity.getCargoWeight());
            pubCargoEntity.setCargoVolume(entity.getCargoVolume());
            pubCargoEntity.setCargoNum(entity.getCargoNum());
            pubCargoEntity.setCargoPrice(entity.getCargoFreightPrice() + "");
            // The freight unit id is copied only for role 2 users with a unit constant; otherwise
            // cargoPriceUnit keeps its previous value, which is null on a new form.
            if (((BaseActivity) getActivity()).isRole2() && entity.getCargoFreightUnitConstant() != null) {
                pubCargoEntity.setCargoPriceUnit(entity.getCargoFreightUnitConstant().getConstStdID());
            }
            pubCargoEntity.setCargoPriceType(entity.getCargoFreightType());
            pubCargoEntity.setTruckLength(entity.getTruckLength());
            pubCargoEntity.setTruckNum(entity.getTruckNum());
            pubCargoEntity.setTruckType(entity.getTruckType());
            // The same offset rules as in the frequent-cargo branch apply: the value is parsed as
            // an int and then shifted by 1 to index loadtimes.
            pubCargoEntity.setLoadtime(entity.getLoadDayOffset());
            List<RePubCargoEntity.TruckLengthListBean> lengths = entity.getTruckLengthList();
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(currentCarType)) {
                sb.append(currentCarType).append("、");
            }
            if (lengths != null && lengths.size() != 0) {
                this.currentCarlength = new String[lengths.size()];
                for (int i = 0; i < lengths.size(); i++) {
                    this.currentCarlength[i] = lengths.get(i).getName();
                    sb.append(lengths.get(i).getName()).append("/");
                }
                if (sb.lastIndexOf("/") == sb.length() - 1) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                if (sb.length() != 0) {
                    sb.append("、");
                }
            }
            sb.append(entity.getTruckNum()).append("车");
            tv_car_requests.setText(sb.toString());
            //设置备注
            List<RePubCargoEntity.RemarkListBean> remarks = entity.getRemarkList();
            if (remarks != null && remarks.size() != 0) {
                StringBuilder builder1 = new StringBuilder();
                for (RePubCargoEntity.RemarkListBean bean : remarks) {
                    builder1.append(bean.getName()).append("、");
                }
                tv_remarks.setText(builder1.deleteCharAt(builder1.length() - 1).toString());
            }

            RemarkIds = entity.getRemark();
            // The prefilled offset is also what publishCargo sends as loadDayOffset, since
            // pubCargoEntity was set from the same getter above.
            if (!TextUtils.isEmpty(entity.getLoadDayOffset())) {
                tv_time.setText(Constance.loadtimes[Integer.parseInt(entity.getLoadDayOffset()) + 1]);
            }

            // The spec summary follows the same rules as in the frequent-cargo branch: empty and
            // "0" parts are skipped and the rest are joined with "、".
            StringBuilder sb1 = new StringBuilder();
            if (!TextUtils.isEmpty(entity.getCargoWeight()) && !entity.getCargoWeight().equals("0")) {
                sb1.append(entity.getCargoWeight()).append("吨");
            }
            if (!TextUtils.isEmpty(entity.getCargoVolume()) && !entity.getCargoVolume().equals("0")) {
                if (sb1.length() != 0) {
                    sb1.append("、");
                }
                sb1.append(entity.getCargoVolume()).append("方");
            }
            if (!TextUtils.isEmpty(entity.getCargoNum()) && !entity.getCargoNum().equals("0")) {
                if (sb1.length() != 0) {
                    sb1.append("、");
                }
                sb1.append(entity.getCargoNum()).append("件");
            }
            tv_cargo_spec.setText(sb1.toString());
            // The role test matches the frequent-cargo branch, but the unit text comes from
            // pubCargoEntity, which was set to "" when the unit constant was missing.
            if (TextUtils.equals(MyApplication.personInfoEntity.getType(), "NoTruck") ||
                    TextUtils.equals(MyApplication.personInfoEntity.getCompanyType(), "NoTruck") && TextUtils.equals(MyApplication.personInfoEntity.getType(), "Staff") ||
                    TextUtils.equals(MyApplication.personInfoEntity.getType(), "3PL") ||
                    TextUtils.equals(MyApplication.personInfoEntity.getCompanyType(), "3PL") && TextUtils.equals(MyApplication.personInfoEntity.getType(), "Staff") ||
                    TextUtils.equals(MyApplication.personInfoEntity.getType(), "IndShipper")) {
                if (TextUtils.equals(entity.getCargoFreightType(), "Fix")) {
                    // With an empty unit name, the fixed label ends right after the price and the
                    // driver-quote label is not set at all.
                    tv_cargo_offer_type.setText("定价，" + entity.getCargoFreightPrice() + pubCargoEntity.getCargoPriceUnitName());
                } else {
                    if (pubCargoEntity.getCargoPriceUnitName().contains("吨")) {
                        tv_cargo_offer_type.setText("司机报价，按吨报价");
                    } else if (pubCargoEntity.getCargoPriceUnitName().contains("方")) {
                        tv_cargo_offer_type.setText("司机报价，按方报价");
                    } else if (pubCargoEntity.getCargoPriceUnitName().contains("件")) {
                        tv_cargo_offer_type.setText("司机报价，按件报价");
                    } else if (pubCargoEntity.getCargoPriceUnitName().contains("车")) {
                        tv_cargo_offer_type.setText("司机报价，按车报价");
                    }
                }
            }
            StringBuilder sb2 = new StringBuilder();
            if (!TextUtils.isEmpty(entity.getCargoName())) {
                sb2.append(entity.getCargoName());
            }
            // The type name is added here only when the user type is exactly NoTruck, a narrower
            // test than the frequent-cargo branch, which adds any non-empty type name.
            if (MyApplication.personInfoEntity.getType().equals("NoTruck") && entity.getCargoTypeConstant() != null && !TextUtils.isEmpty(entity.getCargoTypeConstant().getName())) {
                if (sb2.length() != 0) {
                    sb2.append("、");
                }
                sb2.append(entity.getCargoTypeConstant().getName());
            }
            tv_cargo_infos.setText(sb2.toString());
        }
    }


    /**
     * Results are handled only when an Intent comes back with RESULT_OK; a cancelled child
     * activity leaves the remarks and drivers as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && resultCode == Activity.RESULT_OK) {
            String s = data.getStringExtra("data");
            switch (requestCode) {
                case REQUEST_REMARKS:
                    tv_remarks.setText(s);
                    // The shown text comes from the "data" extra and the ids from "ids"; both come
                    // from RemarksActivity and replace the old values as a whole.
                    RemarkIds = data.getStringExtra("ids");
                    break;
                case REQUEST_DRIVERS:
                    // The drivers list is replaced as a whole, and a null or empty result clears
                    // the label. Two drivers "X" and "Y" are shown as "X、Y".
                    drivers = (ArrayList<TruckEntity>) data.getSerializableExtra("drivers");
                    StringBuilder builder = new StringBuilder();
                    if (drivers != null && drivers.size() != 0) {
                        for (TruckEntity bean : drivers) {
                            builder.append(bean.getRealName()).append("、");
                        }
                        builder.deleteCharAt(builder.length() - 1);
                    }
                    tv_drivers.setText(builder.toString());
                    break;
            }
        }
    }


    @OnClick({2131690139, 2131690482, 2131690483, 2131689944, 2131689716, 2131690710, 2131690715, 2131690720,
            2131690717, 2131689949, 2131689717, 2131689714, 2131690707, 2131690704, 2131690712})
    void OnClick(View v) {
        // The handler dispatches on the clicked view's id; ids that match no case do nothing.
        switch (v.getId()) {
            case R.id.bt_ensure:
                // Publishing runs only when the host activity's isCertify returns true; otherwise
                // the click has no effect in this method.
                if (((BaseActivity) getActivity()).isCertify())
                    publishCargo();
                break;
            case R.id.layout_price_type:
                showOfferTypeDialog();
                break;
            case R.id.layout_time:
                showDateTimePiker();
                break;
            case R.id.layout_address_start: //出发地城市选择器
                showCityPiker(1);
                break;
            case R.id.layout_address_destination: //目的地城市选择器
                showCityPiker(2);
                break;
            case R.id.layout_cargo_infos: //货物信息
                showCargoInfoDialog();
                break;
            case R.id.layout_cargo_specs://货物规格
                showCargoSpecDialog();
                break;
            case R.id.layout_car_request://用车要求
                showCarRequestDialog();
                break;
            case R.id.layout_remarks://留言
                // The current remark text is passed so that RemarksActivity can show what is
                // already chosen; the new text and ids come back in onActivityResult.
                Intent remarkIntent = new Intent(getActivity(), RemarksActivity.class);
                remarkIntent.putExtra("data", tv_remarks.getText().toString().trim());
                startActivityForResult(remarkIntent, REQUEST_REMARKS);
                break;
            case R.id.layout_fanwei://指定司机
                Intent in = new Intent(getActivity(), AppointDriverActivity.class);
                // drivers can still be null here, in which case the extra is null.
                in.putExtra("data", drivers);
                startActivityForResult(in, REQUEST_DRIVERS);
                break;
            case R.id.layout_city_invisible://不可见城市选择器
                showInVisibleCity();
                break;
        }
    }

    /**
     * 发布货源
     */
    private void publishCargo() {
        // verifyCargoInfo returns true when a check fails and it has already shown its toast, so
        // nothing is posted in that case.
        if (verifyCargoInfo()) return;
        NetParamas netParamas = new NetParamas();
        // The load offset and the two city codes are always sent; the null checks in
        // verifyCargoInfo keep startCity and destinationCity from being null here.
        netParamas.put("loadDayOffset", pubCargoEntity.getLoadtime());
        netParamas.put("areaFrom", startCity.getCode());
        netParamas.put("areaTo", destinationCity.getCode());
        netParamas.put("cargoName", pubCargoEntity.getCargoName());
        // Optional fields are added only when non-empty. Once the spec dialog has been confirmed,
        // its empty inputs are stored as "0", so weight, volume and count are then always sent.
        if (!TextUtils.isEmpty(pubCargoEntity.getCargoType())) {
            netParamas.put("cargoTypeID", pubCargoEntity.getCargoType());
        }
        if (!TextUtils.isEmpty(pubCargoEntity.getCargoWeight())) {
            netParamas.put("cargoWeight", pubCargoEntity.getCargoWeight());
        }
        if (!TextUtils.isEmpty(pubCargoEntity.getCargoVolume())) {
            netParamas.put("cargoVolume", pubCargoEntity.getCargoVolume());
        }
        if (!TextUtils.isEmpty(pubCargoEntity.getCargoNum())) {
            netParamas.put("cargoNum", pubCargoEntity.getCargoNum());
        }
        if (!TextUtils.isEmpty(pubCargoEntity.getTruckType())) {
            netParamas.put("truckType", pubCargoEntity.getTruckType());
        }
        if (!TextUtils.isEmpty(pubCargoEntity.getTruckLength())) {
            netParamas.put("truckLength", pubCargoEntity.getTruckLength());
        }
        // truckNum is an int that starts at 1 and is changed only by a confirmed car dialog or by
        // a prefill.
        netParamas.put("truckNum", String.valueOf(pubCargoEntity.getTruckNum()));
        // The freight type decides which price fields are sent: Fix sends the price and unit, Talk
        // sends only the unit, and any other value, including null when no offer was chosen, sends
        // Agent with no price fields.
        if (TextUtils.equals(pubCargoEntity.getCargoPriceType(), "Fix")) {
            netParamas.put("cargoFreightType", "Fix");
            netParamas.put("cargoFreightPrice", pubCargoEntity.getCargoPrice());
            netParamas.put("cargoFreightUnit", pubCargoEntity.getCargoPriceUnit());
        } else if (TextUtils.equals(pubCargoEntity.getCargoPriceType(), "Talk")) {
            netParamas.put("cargoFreightType", "Talk");
            netParamas.put("cargoFreightUnit", pubCargoEntity.getCargoPriceUnit());
        } else {
            netParamas.put("cargoFreightType", "Agent");
        }
        invisibleCities = null;
        // The codes are joined with commas and the trailing comma is cut, so two cities with codes
        // "A" and "B" give "A,B".
        if (invisible_citys.size() != 0) {
            invisibleCities = new StringBuilder();
            for (BaseCityEntity cityEntity : invisible_citys) {
                invisibleCities.append(cityEntity.getCode()).append(",");
            }
            invisibleCities.deleteCharAt(invisibleCities.length() - 1);
        }
        // invisibleCities is rebuilt on every publish, so an empty list sends an empty value.
        netParamas.put("invisibleCity", invisibleCities == null ? "" : invisibleCities.toString());
        netParamas.put("invisibleCityDesc", tv_invisible_citys.getText().toString());

        // Ids and names are joined in the same order, so each position in publishTo lines up with
        // the same position in publishToDesc.
        if (drivers != null && drivers.size() != 0) {
            StringBuilder builder1 = new StringBuilder();
            StringBuilder names = new StringBuilder();
            for (TruckEntity bean : drivers) {
                builder1.append(bean.getMemID()).append(",");
                names.append(bean.getRealName()).append(",");
            }
            builder1.deleteCharAt(builder1.length() - 1);
            names.deleteCharAt(names.length() - 1);
            netParamas.put("publishTo", builder1.toString());
            netParamas.put("publishToDesc", names.toString());
        }

        // RemarkIds can be null after a prefill with no remark, and TextUtils.isEmpty covers that
        // case as well as the empty string.
        if (!TextUtils.isEmpty(RemarkIds)) {
            netParamas.put("remark", RemarkIds);
        }
        // Both memID and type come from application-wide state, which must already be loaded
        // before the user can publish.
        netParamas.put("isFrequent", checkbox_common_use.isChecked() ? "Y" : "N");
        netParamas.put("memID", MyApplication.user_id);
        netParamas.put("type", MyApplication.personInfoEntity.getType());
        // Only a successful response runs this callback. The host decides what happens next:
        // PublishHuoyuanActivity returns RESULT_OK and finishes, while any other host must have a
        // PublishCargoFragment as the parent fragment.
        mNetUtil.post("/cargoSource/add", netParamas, getActivity(), new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                ToastUtil.showShort("发布成功");
                if (getActivity() instanceof PublishHuoyuanActivity) {
                    getActivity().setResult(Activity.RESULT_OK, null);
                    getActivity().finish();
                } else {
                    ((PublishCargoFragment) getParentFragment()).reInitPublishFragment();
                }
                // The checkbox is read again after the response, so the broadcast follows its
                // state at that moment, not at the moment the post was sent.
                if (checkbox_common_use.isChecked()) {
                    getActivity().sendBroadcast(new Intent("ACTION_COMMONUSE_CARGO_UPDATE"));
                }
            }
        });
    }

    /**
     * Returns true when the form is not valid. Checks run in a fixed order and stop at the first
     * failure, so the user sees only one message at a time.
     */
    private boolean verifyCargoInfo() {
        if (TextUtils.isEmpty(tv_time.getText().toString().trim())) {
            ToastUtil.showShort("请选择装车时间");
            return true;
        } else if (startCity == null) {
            ToastUtil.showShort("请选择装车地址");
            return true;
        } else if (destinationCity == null) {
            ToastUtil.showShort("请选择收货地址");
            return true;
        } else if (TextUtils.isEmpty(tv_cargo_infos.getText().toString().trim())) {
            ToastUtil.showShort("请选择货物信息");
            return true;
        } else if (MyApplication.personInfoEntity.getType().equals("NoTruck") || (TextUtils.equals(MyApplication.personInfoEntity.getCompanyType(), "NoTruck") && TextUtils.equals(MyApplication.personInfoEntity.getType(), "Staff"))) {
            if (TextUtils.isEmpty(pubCargoEntity.cargoType)) {
                ToastUtil.showShort("请选择货物类型");
                return true;
            }
        }
        // After the spec summary check, roles other than NoTruck and NoTruck Staff pass with no
        // more spec checks through the empty branch; only those two roles then need a non-empty
        // cargoWeight.
        if (TextUtils.isEmpty(tv_cargo_spec.getText().toString().trim())) {
            ToastUtil.showShort("请选择货物规格");
            return true;
        } else if (!TextUtils.equals(MyApplication.personInfoEntity.getType(), "NoTruck") && (!TextUtils.equals(MyApplication.personInfoEntity.getCompanyType(), "NoTruck") || !TextUtils.equals(MyApplication.personInfoEntity.getType(), "Staff"))) {

        } else if (TextUtils.isEmpty(pubCargoEntity.cargoWeight)) {
            ToastUtil.showShort("请填写货物重量");
            return true;
        }
        // The offer type is required only for role 2, matching the price row that onViewCreated
        // hides for other roles.
        if (((BaseActivity) getActivity()).isRole2() && TextUtils.isEmpty(tv_cargo_offer_type.getText().toString().trim())) {
            ToastUtil.showShort("请选择报价方式");
            return true;
        } else if (TextUtils.isEmpty(tv_car_requests.getText().toString().trim())) {
            ToastUtil.showShort("请选择用车要求");
            return true;
        } else if (!MyApplication.personInfoEntity.getType().equals("InfoDept")) {
            //两者校验
            String unitName = pubCargoEntity.getCargoPriceUnitName() == null ? "" : pubCargoEntity.getCargoPriceUnitName();
            // For users who are not InfoDept, a unit that names a quantity stored as "0" is
            // rejected. Unit "元/吨" with weight "0" fails, while unit "元/车" never fails this check.
            // A null unit name is treated as "".
            if (!TextUtils.isEmpty(pubCargoEntity.getCargoWeight()) && pubCargoEntity.getCargoWeight().equals("0") && unitName.contains("吨")
                    || !TextUtils.isEmpty(pubCargoEntity.getCargoVolume()) && pubCargoEntity.getCargoVolume().equals("0") && unitName.contains("方")
                    || !TextUtils.isEmpty(pubCargoEntity.getCargoNum()) && pubCargoEntity.getCargoNum().equals("0") && unitName.contains("件")) {
                ToastUtil.showShort("报价方式与货物规格不匹配");
                return true;
            }
        }
        return false;
    }

    /**
     * 不可见城市选择器
     */

    private void showInVisibleCity() {
        // The dialog, its listeners and the header views are created once; later calls only reset
        // the picker and refresh the start and destination entries.
        if (dialog_invisible_city == null) {
            dialog_invisible_city = new Dialog(getActivity(), R.style.dialogstyle);
            View layout_invisible_city_piker = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_multi_choise_city, null);
            cityPiker_invisible_citys = (CityPiker) layout_invisible_city_piker.findViewById(R.id.city_piker);
            // Cancel only closes the dialog; invisible_citys and the label keep their last
            // confirmed values.
            layout_invisible_city_piker.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_invisible_city.dismiss();
                }
            });
            layout_invisible_city_piker.findViewById(R.id.bt_ensure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm replaces invisible_citys with the picker's choice and labels it with
                    // the formatted names joined by "、"; an empty choice clears both.
                    List<BaseCityEntity> list = cityPiker_invisible_citys.getChoiseCitys();
                    if (list != null && list.size() != 0) {
                        StringBuilder builder = new StringBuilder();
                        for (BaseCityEntity cityEntity : list) {
                            builder.append(com.syriren.utils.Tool.formatAddress(cityEntity.getFullName())).append("、");
                            // Each confirmed city is stored as JSON under history_cargo_invisible,
                            // which is the same key read back when the dialog is shown.
                            String history = new Gson().toJson(cityEntity);
                            ((BaseActivity) getActivity()).saveHistory("history_cargo_invisible", history);
                        }
                        builder.deleteCharAt(builder.length() - 1);
                        tv_invisible_citys.setText(builder.toString());
                        invisible_citys.clear();
                        invisible_citys.addAll(list);
                        dialog_invisible_city.dismiss();
                    } else {
                        tv_invisible_citys.setText("");
                        invisible_citys.clear();
                        dialog_invisible_city.dismiss();
                    }
                }
            });

            // These headers show the start and destination entries inside the picker, and their
            // selected state follows whether that entry is currently ticked.
            tv_start_city = (TextView) layout_invisible_city_piker.findViewById(R.id.tv_start);
            tv_destination_city = (TextView) layout_invisible_city_piker.findViewById(R.id.tv_destination);
            tv_start_city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The header flips only when the picker reports that updateCitys accepted the
                    // change; start is the field computed below on each open.
                    boolean b = tv_start_city.isSelected();
                    if (cityPiker_invisible_citys.updateCitys(start)) {
                        tv_start_city.setSelected(!b);
                    }
                }
            });
            tv_destination_city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean b = tv_destination_city.isSelected();
                    if (cityPiker_invisible_citys.updateCitys(end)) {
                        tv_destination_city.setSelected(!b);
                    }

                }
            });
            // The picker reports tick changes made on the start or destination entries inside its
            // list, and the matching header is selected unless the change was a cancel.
            cityPiker_invisible_citys.setOnStartOrDestinationCanceledListner(new CityPiker.onStartOrDestinationChangedListner() {
                @Override
                public void onStartOrDestinationChanged(BaseCityEntity baseCityEntity, boolean isStartCity, boolean isCanceled) {
                    if (isStartCity) {
                        tv_start_city.setSelected(isCanceled ? false : true);
                    } else {
                        tv_destination_city.setSelected(isCanceled ? false : true);
                    }
                }
            });
            // The dialog height is the visible window height, minus 45dp, plus the navigation bar
            // height; the height is also stored on the activity as displayFrameHeight.
            Rect outRect1 = new Rect();
            getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect1);
            ((BaseActivity) getActivity()).displayFrameHeight = outRect1.height();
            ((BaseActivity) getActivity()).initDialog(layout_invisible_city_piker, dialog_invisible_city, ((BaseActivity) getActivity()).displayFrameHeight - com.syriren.utils.Tool.dp2px(getActivity(), 45) + com.syriren.utils.Tool.getNavigationBarHeight(getActivity()));
        }
        // This check runs after the dialog is built, so the dialog exists even when no cities are
        // set, but it is not shown until both are.
        if (startCity == null || destinationCity == null) {
            ToastUtil.showShort("请选择起始地和目的地");
            return;
        }
        // The picker is reset on every open before the start, destination and earlier choices are
        // applied again.
        cityPiker_invisible_citys.init();
        try {
            String s = startCity.getFullName();
            // Full names that contain one of the four municipality names are treated as
            // province-level cities: a depth 1 city is used as it is, and a deeper one is replaced
            // by a city built from its parent id and first name part.
            if (s.contains("北京") || s.contains("天津") ||
                    s.contains("重庆") || s.contains("上海")) {
                if (startCity.getDepth() == 1) {
                    start = startCity;
                } else {
                    // The name is the part before the first comma, and the later substring after
                    // indexOf(",") + 1 keeps it whole because it holds no comma. "上海,浦东新区" gives
                    // name "上海", also used as the full name.
                    String name = s.substring(0, s.indexOf(","));
                    start = new BaseCityEntity(startCity.getAreaPID(), name.substring(name.indexOf(",") + 1, name.length()));
                    start.setFullName(start.getName());
                    start.setPath(startCity.getAreaPID() + ",");
                }
            } else {
                // For other areas, a two-part full name is already city level and is used as it
                // is; a longer name is cut back one level.
                if (s.split(",").length == 2) {
                    start = startCity;
                } else {
                    // The last character is dropped before the last comma is searched, so "P,C,D"
                    // gives the full name "P,C" and the name "C".
                    String name = s.substring(0, s.substring(0, s.length() - 1).lastIndexOf(","));
                    start = new BaseCityEntity(startCity.getAreaPID(), name.substring(name.indexOf(",") + 1, name.length()));
                    start.setFullName(name);
                    // The path is cut back one level the same way: the last character is dropped
                    // and the string is cut at the last comma that remains.
                    start.setPath(startCity.getPath().substring(0, startCity.getPath().substring(0, startCity.getPath().length() - 1).lastIndexOf(",")));
                }
            }
            // The destination goes through the same rules as the start, with its own depth, parent
            // id and path.
            String d = destinationCity.getFullName();
            if (d.contains("北京") || d.contains("天津") ||
                    d.contains("重庆") || d.contains("上海")) {
                if (destinationCity.getDepth() == 1) {
                    end = destinationCity;
                } else {
                    String name = d.substring(0, d.indexOf(","));
                    end = new BaseCityEntity(destinationCity.getAreaPID(), name.substring(name.indexOf(",") + 1, name.length()));
                    end.setFullName(end.getName());
                    end.setPath(destinationCity.getAreaPID() + ",");
                }
            } else {
                if (d.split(",").length == 2) {
                    end = destinationCity;
                } else {
                    String name = d.substring(0, d.substring(0, d.length() - 1).lastIndexOf(","));
                    end = new BaseCityEntity(destinationCity.getAreaPID(), name.substring(name.indexOf(",") + 1, name.length()));
                    end.setFullName(name);
                    end.setPath(destinationCity.getPath().substring(0, destinationCity.getPath().substring(0, destinationCity.getPath().length() - 1).lastIndexOf(",")));
                }
            }
            // The headers show the derived city-level names, not the district the user picked as
            // start or destination.
            tv_start_city.setText("起始地:" + start.getName());
            tv_destination_city.setText("目的地:" + end.getName());
            // The derived start and end are handed to the picker so that it can show and tick them
            // as entries in its list.
            cityPiker_invisible_citys.setStartAndDestinationCiyt(start, end);
        } catch (Exception e) {
            // A parse failure is logged and the picker is not opened.
            e.printStackTrace();
            ToastUtil.showShort("请选择起始地和目的地");
            return;
        }
        cityPiker_invisible_citys.setChoiseMode(5);//设置为多选
        cityPiker_invisible_citys.setChoiseCount(5);
        cityPiker_invisible_citys.setShowRegion(false);
        // Earlier choices are ticked again, and a header is selected when its city code is among
        // them. With no earlier choice, both headers start selected.
        if (invisible_citys != null && invisible_citys.size() != 0) {
            cityPiker_invisible_citys.setChoiseCitys(invisible_citys);
            for (BaseCityEntity entity : invisible_citys) {
                if (TextUtils.equals(entity.getCode(), start.getCode())) {
                    tv_start_city.setSelected(true);
                }
                if (TextUtils.equals(entity.getCode(), end.getCode())) {
                    tv_destination_city.setSelected(true);
                }
            }
        } else {
            // Selecting both headers here changes only the header views; invisible_citys stays
            // empty until the dialog is confirmed.
            tv_start_city.setSelected(true);
            tv_destination_city.setSelected(true);
        }
        // History is loaded after show, using false where the single-city pickers pass true to
        // setHistoryDatas.
        dialog_invisible_city.show();
        String[] des_historys = ((BaseActivity) getActivity()).getHistory("history_cargo_invisible");
        ((BaseActivity) getActivity()).setHistoryDatas(des_historys, false, cityPiker_invisible_citys);
        ((BaseActivity) getActivity()).backgroundAlpha(0.7F);
    }

    /**
     * Builds the car summary, saves the car fields into pubCargoEntity and closes the dialog. It
     * quits without doing anything when the adapters or the truck constants are not ready.
     */
    private void setCarRequestData() {
        if (cartypeAdapter == null || carlengthAdapter == null) {
            return;
        }
        if (MyApplication.constanceEntity == null) return;
        if (MyApplication.constanceEntity.getTruckLength() == null || MyApplication.constanceEntity.getTruckType() == null)
            return;
        // The summary is the type, then "、", then the lengths each followed by "/"; the ids are
        // comma-joined in the same pass.
        StringBuilder builder = new StringBuilder(cartypeAdapter.getCurren_type());
        StringBuilder lengths = new StringBuilder();
        builder.append("、");
        for (String s : carlengthAdapter.getList_checked_length()
                ) {
            builder.append(s).append("/");
            lengths.append(s).append(",");
        }
        // Deleting the last character removes the trailing "/", or the "、" after the type when no
        // length is ticked. Type "T", lengths "4.2" and "6.8" and count 2 give "T、4.2/6.8、2车".
        if (builder.length() != 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        if (lengths.length() != 0) {
            lengths.deleteCharAt(lengths.length() - 1);
        }
        // The dialog count is read as text and parsed later; onCarClickListener only ever writes
        // whole numbers of 1 or more into it.
        String car_num = tv_car_num.getText().toString().trim();
        builder.append("、").append(car_num + "车");
        tv_car_requests.setText(builder.toString());
        dialog_car_request.dismiss();

        // The count is stored only here, on confirm, which is what lets cancel keep the earlier
        // value.
        pubCargoEntity.setTruckNum(Integer.parseInt(car_num));
        // -1 means no type is ticked, and then the type id and name keep their previous values.
        // The id is taken at the same position in constanceEntity, so car_types must list types in
        // that order.
        if (cartypeAdapter.getCheckedPos() != -1) {
            pubCargoEntity.setTruckType(MyApplication.constanceEntity.getTruckType().get(cartypeAdapter.getCheckedPos()).getConstStdID());
            currentCarType = cartypeAdapter.getCurren_type();
            pubCargoEntity.setTruckTypeName(currentCarType);
        }
        // currentCarlength is refilled from the names so that a reopened dialog ticks the same
        // lengths again.
        pubCargoEntity.setTruckLengthName(lengths.toString());
        currentCarlength = lengths.toString().split(",");
        StringBuilder ids = new StringBuilder();
        // Each ticked position is mapped to a length id in constanceEntity by index, so
        // car_lengths must list lengths in that same order.
        for (Integer integer : carlengthAdapter.getPositions()) {
            ids.append(MyApplication.constanceEntity.getTruckLength().get(integer).getConstStdID()).append(",");
        }
        if (ids.length() != 0) {
            ids.deleteCharAt(ids.length() - 1);
        }
        pubCargoEntity.setTruckLength(ids.toString());
    }

    /**
     * Refills both grids from the activity's car_types and car_lengths, creating the adapters on
     * first use and ticking the last confirmed type and lengths.
     */
    private void initCarRequestData() {
        try {
            ((BaseActivity) getActivity()).initCarDatas(null);
            // The type list is changed in place because the adapter was built on this same list
            // object; the list is refilled before the adapter is created or notified.
            list_cartype.clear();
            list_cartype.addAll(Arrays.asList(((BaseActivity) getActivity()).car_types));
            // Creating an adapter binds it to its grid, so the grids from showCarRequestDialog
            // must exist before this runs.
            if (cartypeAdapter == null) {
                cartypeAdapter = new CartypeAdapter(list_cartype, getActivity(), 1);
                gv_car_type.setAdapter(cartypeAdapter);
            } else {
                cartypeAdapter.notifyDataSetChanged();
            }
            if (!TextUtils.isEmpty(currentCarType)) {
                cartypeAdapter.setCurren_type(currentCarType);
            }

            // The length list is emptied first and then filled, and the adapter is notified again
            // after filling so it shows the new entries.
            list_carlength.clear();

            if (carlengthAdapter == null) {
                carlengthAdapter = new CartypeAdapter(list_carlength, getActivity(), 2);
                gv_car_length.setAdapter(carlengthAdapter);
            } else {
                carlengthAdapter.notifyDataSetChanged();
            }
            list_carlength.addAll(Arrays.asList(((BaseActivity) getActivity()).car_lengths));
            carlengthAdapter.notifyDataSetChanged();
            // Ticking uses the names saved by setCarRequestData or setViewDatas; an empty array
            // leaves nothing ticked.
            if (this.currentCarlength != null && this.currentCarlength.length != 0) {
                carlengthAdapter.setCheckedLength(this.currentCarlength);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the car request dialog buttons. truckNum is read from the dialog's count on each
     * click; the count is stored only on confirm, so cancelling keeps the stored one.
     */
    private View.OnClickListener onCarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The count is parsed for every button, including confirm and cancel; it is always a
            // whole-number string that this listener or showCarRequestDialog wrote.
            int truckNum = Integer.parseInt(tv_car_num.getText().toString().trim());
            switch (v.getId()) {
                case R.id.bt_ensure:
                    try {
                        // Confirm needs a type and at least one length; a break after a toast
                        // leaves the dialog open.
                        if (TextUtils.isEmpty(cartypeAdapter.getCurren_type())) {
                            ToastUtil.showShort("请选择车型");
                            break;
                        }
                        if (carlengthAdapter.getList_checked_length().size() < 1) {
                            ToastUtil.showShort("请选择车长");
                            break;
                        }
                        setCarRequestData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.iv_reduce://要车数量减1
                    // The count never goes below 1, so pressing minus at 1 has no effect.
                    if (truckNum != 1) {
                        tv_car_num.setText(String.valueOf(--truckNum));
                    }
                    break;
                case R.id.iv_add://要车数量加1
                    tv_car_num.setText(String.valueOf(++truckNum));
                    break;
                // Clear resets only the dialog views; pubCargoEntity changes only if confirm is
                // pressed after it.
                case R.id.bt_clear://重置为默认要求
                    tv_car_num.setText("1");
                    if (cartypeAdapter != null)
                        cartypeAdapter.clear();
                    if (carlengthAdapter != null)
                        carlengthAdapter.clear();
                    break;
                case R.id.bt_cancel://取消
                    dialog_car_request.dismiss();
                    break;
            }
        }
    };

    /**
     * 货物信息
     */

    private void showCargoInfoDialog() {
        // The view, adapters and listeners are built once; every open refreshes the name and type
        // lists through setCargoInfoData.
        if (dialog_cargo_info == null) {
            dialog_cargo_info = new Dialog(getActivity(), R.style.dialogstyle);
            View layout_date = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_cargo_info, null);
            iv_delete = (ImageView) layout_date.findViewById(R.id.iv_delete);
            tv_cargotype_title = (TextView) layout_date.findViewById(R.id.tv_cargotype_title);
            gv_cargo_name = (GridView) layout_date.findViewById(R.id.gv_cargo_name);
            gv_cargo_type = (GridView) layout_date.findViewById(R.id.gv_cargo_type);
            et_cargo_name = (EditText) layout_date.findViewById(R.id.et_cargo_name);
            et_cargo_name.setOnClickListener(onCargoInfoDialogClick);
            // Focus on the name input behaves like a click on it, which leaves delete mode before
            // the user types.
            et_cargo_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        onCargoInfoDialogClick.onClick(et_cargo_name);
                    }
                }
            });
            layout_bottom_button = layout_date.findViewById(R.id.layout_bottom_button);
            cargoInfoEnsureButton = layout_date.findViewById(R.id.bt_ensure);
            iv_delete.setOnClickListener(onCargoInfoDialogClick);
            layout_date.findViewById(R.id.tv_add_cargo_name).setOnClickListener(onCargoInfoDialogClick);
            cargoInfoEnsureButton.setOnClickListener(onCargoInfoDialogClick);
            layout_date.findViewById(R.id.bt_cancel).setOnClickListener(onCargoInfoDialogClick);

            // The checked name and type are taken from pubCargoEntity only at first build; after
            // that the adapters keep their own checked strings.
            cargoNameAdapter = new CargoInfoAdapter(getActivity());
            cargoNameAdapter.setCheckedStr(pubCargoEntity.getCargoName());
            gv_cargo_name.setAdapter(cargoNameAdapter);
            // In type 1 a tap selects a name. In type 2 a tap removes a custom name, and only
            // positions at or after the system count are custom.
            gv_cargo_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Names are looked up in list_cargo_name, which holds the system names first
                    // and then the custom names, in the same order as the adapter.
                    if (cargoNameAdapter.getType() == 1) {
                        cargoNameAdapter.setCheckedStr(list_cargo_name.get(position));
                        if (!Tool.isNoTruckRole())//若不是无车承运角色，选择货物名称后直接返回
                            onCargoInfoDialogClick.onClick(cargoInfoEnsureButton);
                    } else if (position >= cargoNameAdapter.getSystemConstanceCount()) {//不允许删除系统定义
                        // The custom list belongs to the host: PublishHuoyuanActivity, or
                        // otherwise the parent PublishCargoFragment.
                        List<CargoNameEntity.ListBean> myCargoNameList = null;
                        if (getActivity() instanceof PublishHuoyuanActivity) {
                            myCargoNameList = ((PublishHuoyuanActivity) getActivity()).getCargoNameList();
                        } else {
                            myCargoNameList = ((PublishCargoFragment) getParentFragment()).getCargoNameList();
                        }
                        // The custom index is the position minus the system count: with 8 system
                        // names, position 10 removes custom item 2.
                        removeCargoName(myCargoNameList.get(position - cargoNameAdapter.getSystemConstanceCount()));
                    }
                }
            });

            cargoTypeAdapter = new CargoInfoAdapter(getActivity());
            cargoTypeAdapter.setCheckedStr(pubCargoEntity.getCargoTypeStr());
            gv_cargo_type.setAdapter(cargoTypeAdapter);
            // A tap on a type first leaves name delete mode and then checks that type.
            gv_cargo_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (cargoNameAdapter.getType() == 2) {
                        onCargoInfoDialogClick.onClick(iv_delete);
                    }
                    cargoTypeAdapter.setCheckedStr(list_cargo_type.get(position));
                }
            });
            ((BaseActivity) getActivity()).initDialog(layout_date, dialog_cargo_info, -2);
        }

        // Roles other than no-truck carrier see only the name grid; picking a name then confirms
        // right away, because the type grid and the bottom buttons are hidden.
        if (!Tool.isNoTruckRole()) {
            tv_cargotype_title.setVisibility(View.GONE);
            gv_cargo_type.setVisibility(View.GONE);
            layout_bottom_button.setVisibility(View.GONE);
        }
        // The lists are rebuilt before every show, so names that another screen added or removed
        // appear without rebuilding the dialog.
        setCargoInfoData();
        com.syriren.utils.Tool.setEdittextDialogWindow(dialog_cargo_info);
        dialog_cargo_info.show();
        ((BaseActivity) getActivity()).backgroundAlpha(0.7F);
    }


    /**
     * Handles confirm, cancel, delete-mode toggle, name input taps and adding a name. Several
     * cases call this listener on iv_delete to leave delete mode first, so it is always in type 1
     * before going on.
     */
    private View.OnClickListener onCargoInfoDialogClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_ensure:
                    if (cargoNameAdapter.getType() == 2) {//用户处于删除编辑状态
                        onCargoInfoDialogClick.onClick(iv_delete);//直接点一次删除按钮,将自定义货物名称加载出来
                    }
                    // A name is required for every role; a type is required only when
                    // Tool.isNoTruckRole is true.
                    if (TextUtils.isEmpty(cargoNameAdapter.getCheckedStr())) {
                        ToastUtil.showShort("请选择货物名称");
                    } else {
                        String cargoType = cargoTypeAdapter.getCheckedStr();
                        // The type is updated only for the no-truck role. Other roles keep any
                        // value prefilled by setViewDatas. Name and type are stored only here, on
                        // confirm, so a cancelled pick is neither shown nor sent.
                        if (Tool.isNoTruckRole()) {
                            if (TextUtils.isEmpty(cargoType)) {
                                ToastUtil.showShort("请选择货物类型");
                                break;
                            } else {
                                pubCargoEntity.setCargoTypeStr(cargoType);
                                // The type id is found by the index of the type name in
                                // list_cargo_type, which setCargoInfoData fills in the same order
                                // as constanceEntity's cargo types.
                                pubCargoEntity.setCargoType(MyApplication.constanceEntity.getCargoType().get(list_cargo_type.indexOf(cargoType)).getConstStdID());
                            }
                        }
                        // For roles other than no-truck carrier, only the name changes here, and
                        // any type prefilled by setViewDatas is still sent.
                        pubCargoEntity.setCargoName(cargoNameAdapter.getCheckedStr());

                        // The summary is the name, then "、" and the type when one is checked;
                        // verifyCargoInfo tests only that this text is not empty.
                        StringBuilder builder = new StringBuilder();
                        if (!TextUtils.isEmpty(cargoNameAdapter.getCheckedStr())) {
                            builder.append(cargoNameAdapter.getCheckedStr());
                        }
                        if (!TextUtils.isEmpty(cargoType)) {
                            if (builder.length() != 0) {
                                builder.append("、");
                            }
                            builder.append(cargoType);
                        }
                        tv_cargo_infos.setText(builder.toString());
                        ((BaseActivity) getActivity()).hideSoftInput(et_cargo_name);
                        dialog_cargo_info.dismiss();
                    }
                    break;
                // Cancel leaves delete mode, hides the keyboard and closes the dialog; the checked
                // name stays in the adapter for the next open.
                case R.id.bt_cancel:
                    if (cargoNameAdapter.getType() == 2) {//用户处于删除编辑状态
                        onCargoInfoDialogClick.onClick(iv_delete);//直接点一次删除按钮,将自定义货物名称加载出来
                    }
                    ((BaseActivity) getActivity()).hideSoftInput(et_cargo_name);
                    dialog_cargo_info.dismiss();
                    break;
                // The same button enters and leaves delete mode; its icon shows which mode is
                // active.
                case R.id.iv_delete:
                    if (cargoNameAdapter.getType() == 1) {
                        iv_delete.setImageDrawable(done);
                        cargoNameAdapter.setType(2);
                    } else {
                        iv_delete.setImageDrawable(delete);
                        cargoNameAdapter.setType(1);
                    }
                    break;
                case R.id.et_cargo_name:
                    if (cargoNameAdapter.getType() == 2) {//用户处于删除编辑状态
                        onCargoInfoDialogClick.onClick(iv_delete);//直接点一次删除按钮,将自定义货物名称加载出来
                    }
                    break;
                case R.id.tv_add_cargo_name:
                    if (cargoNameAdapter.getType() == 2) {//用户处于删除编辑状态
                        onCargoInfoDialogClick.onClick(iv_delete);//直接点一次删除按钮,将自定义货物名称加载出来
                    }
                    // The name is trimmed, and a blank name shows a toast before any limit check
                    // or request.
                    final String s = et_cargo_name.getText().toString().trim();
                    if (TextUtils.isEmpty(s)) {
                        ToastUtil.showShort("请输入货物名称");
                        return;
                    }
                    try {//检查列表是否添加到最大条数，超过最大条数提示用户，不往后台添加上传
                        // The limit applies to custom names only. With 10 system names, 15 names
                        // in all and a limit of 5, 5 custom names already exist and adding is
                        // refused. If the limit cannot be read, the exception is logged and the
                        // name is still added.
                        int i = Integer.parseInt(MyApplication.sysConfigEntity.getConst_CargoSource_Num());
                        if (list_cargo_name.size() - cargoNameAdapter.getSystemConstanceCount() >= i) {
                            ToastUtil.showShort("自定义货物名称已达最大条数");
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The list changes only when the server confirms, in addName's callback; the
                    // keyboard is hidden at once.
                    addCargoName(s);
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_cargo_name.getWindowToken(), 0);
                    break;
            }
        }
    };

    /**
     * Removes one custom name on the server, then broadcasts ACTION_CARGONAME_REMOVE so the host's
     * custom list can follow, and rebuilds the adapter list here.
     */
    private void removeCargoName(final CargoNameEntity.ListBean listBean) {
        NetParamas netParamas = new NetParamas();
        // The server id comes from the name's FrequentCargoID, which addCargoName fills from the
        // add response.
        netParamas.put("id", "" + listBean.getFrequentCargoID());
        // Each of the two callback methods does the same local update: it removes the name by
        // value from list_cargo_name and clears the checked name if it was the one removed.
        mNetUtil.post("/mem/frequentcargo/remove", netParamas, getActivity(), getString(R.string.deleting), new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                Intent intent = new Intent("ACTION_CARGONAME_REMOVE");
                intent.putExtra("data", listBean);
                getActivity().sendBroadcast(intent);
                list_cargo_name.remove(listBean.getName());
                if (TextUtils.equals(cargoNameAdapter.getCheckedStr(), listBean.getName())) {
                    cargoNameAdapter.setCheckedStr("");
                }
                cargoNameAdapter.setList(list_cargo_name);
            }

            @Override
            public void onOperationSuccess(Object o) {
                super.onOperationSuccess(o);
                Intent intent = new Intent("ACTION_CARGONAME_REMOVE");
                intent.putExtra("data", listBean);
                getActivity().sendBroadcast(intent);
                list_cargo_name.remove(listBean.getName());
                if (TextUtils.equals(cargoNameAdapter.getCheckedStr(), listBean.getName())) {
                    cargoNameAdapter.setCheckedStr("");
                }
                cargoNameAdapter.setList(list_cargo_name);
            }
        });
    }

    /**
     * Adds a custom name on the server; the local list and the host are updated only in
     * onOperationSuccess, and onResponse does nothing.
     */
    private void addCargoName(final String s) {
        NetParamas netParamas = new NetParamas();
        netParamas.put("name", s);
        mNetUtil.post("/mem/frequentcargo/add", netParamas, getActivity(), getString(R.string.adding), new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {

            }

            @Override
            public void onOperationSuccess(Object o) {
                super.onOperationSuccess(o);
                CargoNameEntity.ListBean listBean = new CargoNameEntity.ListBean();
                // The operation result is read as the new id; an empty result leaves the id unset,
                // and a non-numeric one would fail Long.valueOf.
                if (!TextUtils.isEmpty(o.toString()))
                    listBean.setFrequentCargoID(Long.valueOf(o.toString()));
                listBean.setName(s);
                Intent intent = new Intent("ACTION_CARGONAME_ADD");
                intent.putExtra("data", listBean);
                getActivity().sendBroadcast(intent);
                // The new name is appended last, so the selection on the next lines picks it by
                // taking the last element.
                list_cargo_name.add(s);
                et_cargo_name.setText("");
                cargoNameAdapter.setList(list_cargo_name);
                if (cargoNameAdapter.getType() == 1) {//编辑状态下不设置选中
                    cargoNameAdapter.setCheckedStr(list_cargo_name.get(list_cargo_name.size() - 1));
                }
                if (!Tool.isNoTruckRole())//若不是无车承运角色，选择货物名称后直接返回
                    onCargoInfoDialogClick.onClick(cargoInfoEnsureButton);
            }
        });
    }

    /**
     * list_cargo_type follows constanceEntity's cargo type order. list_cargo_name holds the system
     * names first and the custom names after them, and the index lookups elsewhere rely on both
     * orders.
     */
    private List<String> list_cargo_type = new ArrayList<>();
    private List<String> list_cargo_name = new ArrayList<>();

    /**
     * Rebuilds both lists from the constants and the host's custom names. When constants are not
     * loaded yet, it asks the activity to load them and runs again after that.
     */
    private void setCargoInfoData() {
        list_cargo_type.clear();
        list_cargo_name.clear();

        if (MyApplication.constanceEntity != null) {
            // Only no-truck carrier users and their Staff get cargo types; for other roles the
            // type list stays empty, which is why its grid is hidden.
            if (TextUtils.equals(MyApplication.personInfoEntity.getType(), "NoTruck") ||
                    TextUtils.equals(MyApplication.personInfoEntity.getCompanyType(), "NoTruck")
                            && TextUtils.equals(MyApplication.personInfoEntity.getType(), "Staff")) {//无车承运，加载所有货物类型
                List<ConstanceEntity.CargoTypeBean> list = MyApplication.constanceEntity.getCargoType();
                for (ConstanceEntity.CargoTypeBean bean : list
                        ) {
                    list_cargo_type.add(bean.getName());

                }
                // The system count equals the list size here, because every type is a system
                // constant.
                cargoTypeAdapter.setList(list_cargo_type);
                cargoTypeAdapter.setSystemConstanceCount(list.size());
            }
            // Recording the system name count lets the adapter and the item click listener tell
            // fixed names apart from removable custom ones.
            List<ConstanceEntity.CargoNameBean> list = MyApplication.constanceEntity.getCargoName();
            if (list != null) {
                for (ConstanceEntity.CargoNameBean bean : list
                        ) {
                    list_cargo_name.add(bean.getName());
                }
                cargoNameAdapter.setSystemConstanceCount(list.size());
            }

            // The custom names come from the host that owns the list, the activity or the parent
            // fragment, the same source the remove path uses.
            List<CargoNameEntity.ListBean> myCargoNameList = null;
            if (getActivity() instanceof PublishHuoyuanActivity) {
                myCargoNameList = ((PublishHuoyuanActivity) getActivity()).getCargoNameList();
            } else {
                myCargoNameList = ((PublishCargoFragment) getParentFragment()).getCargoNameList();
            }
            if (myCargoNameList != null) {
                for (CargoNameEntity.ListBean bean : myCargoNameList
                        ) {
                    list_cargo_name.add(bean.getName());
                }
            }
            cargoNameAdapter.setList(list_cargo_name);
        } else {
            ((BaseActivity) getActivity()).getAllConstance(new BaseActivity.onConstanceLoadedListner() {
                @Override
                public void constanceLoaded() {
                    // This callback runs again once the constants exist, so the list fill above
                    // then takes place.
                    setCargoInfoData();
                }
            });
        }
    }

    /**
     * Holds the form's confirmed values, mostly as strings so they can go straight into request
     * parameters. Ids and display names are kept side by side for types, units and lengths.
     */
    class PubCargoEntity {
        /**
         * Set only by setViewDatas; publishCargo does not send it.
         */
        String cargoTotalPrice;
        String cargoName;
        /**
         * cargoType holds the constant's id that is sent as cargoTypeID, and cargoTypeStr holds
         * its display name, used to pre-check the type grid.
         */
        String cargoType;
        String cargoTypeStr;
        /**
         * Weight, volume and count are whole-number strings or "0" for an empty input; prefills
         * may also leave them null or empty.
         */
        String cargoWeight;
        String cargoVolume;
        String cargoNum;
        /**
         * "Fix" or "Talk" once an offer is chosen; any other value, including null, makes
         * publishCargo send Agent.
         */
        String cargoPriceType;
        String cargoPrice;
        /**
         * cargoPriceUnit is the freight unit id that is sent; cargoPriceUnitName is its display
         * value, used for labels and for the spec match check in verifyCargoInfo.
         */
        String cargoPriceUnit;
        String cargoPriceUnitName;
        String truckType;
        String truckTypeName;
        /**
         * The comma-joined length ids that are sent; truckLengthName holds the matching names
         * joined the same way.
         */
        String truckLength;
        String truckLengthName;
        String loadtimeStr;
        /**
         * Starts at 1, matching the lowest count the car dialog allows.
         */
        int truckNum = 1;
        /**
         * The load day offset as a string, where "0" is the default; its display text is
         * Constance.loadtimes at the offset plus 1.
         */
        String loadtime;

        public String getLoadtimeStr() {
            return loadtimeStr;
        }

        public void setLoadtimeStr(String loadtimeStr) {
            this.loadtimeStr = loadtimeStr;
        }

        public String getCargoTypeStr() {
            return cargoTypeStr;
        }

        public void setCargoTypeStr(String cargoTypeStr) {
            this.cargoTypeStr = cargoTypeStr;
        }

        public String getTruckLengthName() {
            return truckLengthName;
        }

        public void setTruckLengthName(String truckLengthName) {
            this.truckLengthName = truckLengthName;
        }

        public String getTruckTypeName() {
            return truckTypeName;
        }

        public void setTruckTypeName(String truckTypeName) {
            this.truckTypeName = truckTypeName;
        }

        public String getTruckLength() {
            return truckLength;
        }

        public void setTruckLength(String truckLength) {
            this.truckLength = truckLength;
        }

        public String getTruckType() {
            return truckType;
        }

        public void setTruckType(String truckType) {
            this.truckType = truckType;
        }

        public int getTruckNum() {
            return truckNum;
        }

        public void setTruckNum(int truckNum) {
            this.truckNum = truckNum;
        }

        public String getCargoPriceUnitName() {
            return cargoPriceUnitName;
        }

        public void setCargoPriceUnitName(String cargoPriceUnitName) {
            this.cargoPriceUnitName = cargoPriceUnitName;
        }

        public String getCargoName() {
            return cargoName;
        }

        public void setCargoName(String cargoName) {
            this.cargoName = cargoName;
        }

        public String getCargoType() {
            return cargoType;
        }

        public void setCargoType(String cargoType) {
            this.cargoType = cargoType;
        }

        public String getCargoPriceType() {
            return cargoPriceType;
        }

        public void setCargoPriceType(String cargoPriceType) {
            this.cargoPriceType = cargoPriceType;
        }

        public String getCargoWeight() {
            return cargoWeight;
        }

        public void setCargoWeight(String cargoWeight) {
            this.cargoWeight = cargoWeight;
        }

        public String getCargoVolume() {
            return cargoVolume;
        }

        public void setCargoVolume(String cargoVolume) {
            this.cargoVolume = cargoVolume;
        }

        public String getCargoNum() {
            return cargoNum;
        }

        public void setCargoNum(String cargoNum) {
            this.cargoNum = cargoNum;
        }

        public String getCargoPrice() {
            return cargoPrice;
        }

        public void setCargoPrice(String cargoPrice) {
            this.cargoPrice = cargoPrice;
        }

        public String getCargoPriceUnit() {
            return cargoPriceUnit;
        }

        public void setCargoPriceUnit(String cargoPriceUnit) {
            this.cargoPriceUnit = cargoPriceUnit;
        }

        public String getCargoTotalPrice() {
            return cargoTotalPrice;
        }

        public void setCargoTotalPrice(String cargoTotalPrice) {
            this.cargoTotalPrice = cargoTotalPrice;
        }

        public String getLoadtime() {
            return loadtime;
        }

        public void setLoadtime(String loadtime) {
            this.loadtime = loadtime;
        }
    }

    /**
     * Builds a grid of Constance.loadtimes once. A tap stores the offset, updates the label and
     * closes the dialog, with no separate confirm step.
     */
    private void showDateTimePiker() {
        if (dialog_date_time == null) {
            dialog_date_time = new Dialog(getActivity(), R.style.dialogstyle);
            View layout_date = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_cargo_loadtime, null);
            gv_loadtime = (GridView) layout_date.findViewById(R.id.gv_loadtime);
            // Index 0 of loadtimes stands for offset -1, so the grid position and the stored
            // offset always differ by 1.
            loadtimeAdapter = new CartypeAdapter(Arrays.asList(Constance.loadtimes), getActivity(), 1);
            // The current offset is ticked only when the dialog is first built; later opens show
            // the adapter's own last tick.
            if (!TextUtils.isEmpty(pubCargoEntity.getLoadtime())) {
                loadtimeAdapter.setCurren_type(Constance.loadtimes[Integer.valueOf(pubCargoEntity.getLoadtime()) + 1]);
            }
            loadtimeAdapter.setOnCarTypeClickListner(new CartypeAdapter.OnCarTypeClickListner() {
                @Override
                public void onCarTypeClick(int pos) {
                    // Position 2 is stored as offset "1" and shown with loadtimes[2].
                    pubCargoEntity.setLoadtime(String.valueOf(pos - 1));
                    tv_time.setText(Constance.loadtimes[pos]);
                    dialog_date_time.dismiss();
                }
            });
            gv_loadtime.setAdapter(loadtimeAdapter);
            ((BaseActivity) getActivity()).initDialog(layout_date, dialog_date_time, -2);
        }
        com.syriren.utils.Tool.setEdittextDialogWindow(dialog_date_time);
        dialog_date_time.show();
        ((BaseActivity) getActivity()).backgroundAlpha(0.7F);
    }

    /**
     * Builds the offer dialog once: a mode group switches between the driver-quote unit group and
     * the fixed-price input with a live total. Confirm goes through setOfferTypeData.
     */
    private void showOfferTypeDialog() {
        if (dialog_offer_type == null) {
            dialog_offer_type = new Dialog(getActivity(), R.style.dialogstyle);
            View layout_date = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_offer_type, null);
            rg_talk = (RadioGroup) layout_date.findViewById(R.id.rg_talk);
            rg_fix = (RadioGroup) layout_date.findViewById(R.id.rg_fix);
            rg_price_type = (RadioGroup) layout_date.findViewById(R.id.rg_price_type);
            layout_fix = layout_date.findViewById(R.id.layout_fix);
            layout_fee = layout_date.findViewById(R.id.layout_fee);
            tv_total_feesum = (TextView) layout_date.findViewById(R.id.tv_total_feesum);
            et_unitPrice = (PosIntEdittext) layout_date.findViewById(R.id.et_unitPrice);
            // The total is the cargo quantity for the checked unit times the typed unit price,
            // both parsed as long. Weight "12" and price "300" show "3600", and for a per-truck
            // price the total is the price itself.
            et_unitPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Clearing the price also clears the total; when no unit is checked, no case
                    // matches and the total stays as it was.
                    if (TextUtils.isEmpty(s)) {
                        tv_total_feesum.setText("");
                    } else {
                        switch (rg_fix.getCheckedRadioButtonId()) {
                            case R.id.rb_weight:
                                if (!TextUtils.isEmpty(pubCargoEntity.getCargoWeight())) {
                                    try {
                                        // A quantity that is not a whole number, such as "1.5",
                                        // throws NumberFormatException, which is logged and leaves
                                        // the total unchanged.
                                        tv_total_feesum.setText(String.valueOf(Long.parseLong(pubCargoEntity.getCargoWeight())
                                                * Long.parseLong(s.toString())));
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            case R.id.rb_volume:
                                if (!TextUtils.isEmpty(pubCargoEntity.getCargoVolume())) {
                                    try {
                                        tv_total_feesum.setText(String.valueOf(Long.parseLong(pubCargoEntity.getCargoVolume())
                                                * Long.parseLong(s.toString())));
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            case R.id.rb_num:
                                if (!TextUtils.isEmpty(pubCargoEntity.getCargoNum())) {
                                    try {
                                        tv_total_feesum.setText(String.valueOf(Long.parseLong(pubCargoEntity.getCargoNum())
                                                * Long.parseLong(s.toString())));
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            case R.id.rb_car:
                                try {
                                    tv_total_feesum.setText(String.valueOf(Integer.parseInt(s.toString())));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                break;

                        }

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Talk mode hides the price input and its keyboard; fixed mode shows it, focuses it
            // and opens the keyboard.
            rg_price_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.radioButtonTalk) {//洽谈
                        rg_talk.setVisibility(View.VISIBLE);
                        layout_fix.setVisibility(View.GONE);
                        layout_fee.setVisibility(View.GONE);
                        ((BaseActivity) getActivity()).hideSoftInput(et_unitPrice);
                    } else {
                        rg_talk.setVisibility(View.GONE);
                        layout_fix.setVisibility(View.VISIBLE);
                        layout_fee.setVisibility(View.VISIBLE);
                        et_unitPrice.setFocusableInTouchMode(true);
                        et_unitPrice.setFocusable(true);
                        et_unitPrice.requestFocus();
                        ((BaseActivity) getActivity()).showInputMethod(et_unitPrice);
                    }
                }
            });
            // A unit change resets the input length limit and works out the total again with the
            // price already typed.
            rg_fix.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    String price = et_unitPrice.getText().toString().trim();
                    switch (checkedId) {
                        case R.id.rb_weight:
                            // Per-weight, per-volume and per-piece prices are limited to 4
                            // characters by the input filter; only the per-truck price allows 5.
                            et_unitPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                            if (TextUtils.isEmpty(price)) {
                                tv_total_feesum.setText("");
                            } else {
                                if (!TextUtils.isEmpty(pubCargoEntity.getCargoWeight())) {
                                    try {
                                        tv_total_feesum.setText(String.valueOf(Long.parseLong(pubCargoEntity.getCargoWeight())
                                                * Long.parseLong(price.toString())));
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    tv_total_feesum.setText("");
                                }
                            }
                            break;
                        case R.id.rb_volume:
                            et_unitPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                            if (TextUtils.isEmpty(price)) {
                                tv_total_feesum.setText("");
                            } else {
                                if (!TextUtils.isEmpty(pubCargoEntity.getCargoVolume())) {
                                    try {
                                        tv_total_feesum.setText(String.valueOf(Long.parseLong(pubCargoEntity.getCargoVolume())
                                                * Long.parseLong(price.toString())));
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    tv_total_feesum.setText("");
                                }
                            }
                            break;
                        case R.id.rb_num:
                            et_unitPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                            if (TextUtils.isEmpty(price)) {
                                tv_total_feesum.setText("");
                            } else {
                                if (!TextUtils.isEmpty(pubCargoEntity.getCargoNum())) {
                                    try {
                                        tv_total_feesum.setText(String.valueOf(Long.parseLong(pubCargoEntity.getCargoNum())
                                                * Long.parseLong(price.toString())));
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    tv_total_feesum.setText("");
                                }
                            }
                            break;
                        case R.id.rb_car:
                            et_unitPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                            if (TextUtils.isEmpty(price)) {
                                tv_total_feesum.setText("");
                            } else {
                                try {
                                    tv_total_feesum.setText(String.valueOf(Integer.parseInt(price.toString())));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                    }
                }
            });
            // Confirm needs the freight unit constants, so when they are missing they are loaded
            // first and setOfferTypeData runs once they arrive.
            layout_date.findViewById(R.id.bt_ensure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MyApplication.constanceEntity == null) {
                        ((BaseActivity) getActivity()).getAllConstance(new BaseActivity.onConstanceLoadedListner() {
                            @Override
                            public void constanceLoaded() {
                                setOfferTypeData();
                            }
                        });
                    } else {
                        setOfferTypeData();
                    }
                }
            });
            // Cancel only hides the keyboard and closes the dialog; pubCargoEntity keeps its
            // earlier offer.
            layout_date.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) getActivity()).hideSoftInput(et_unitPrice);
                    dialog_offer_type.dismiss();
                }
            });
            // An earlier fixed offer is restored by exact unit names such as "元/吨"; this runs only
            // when the dialog is first built.
            if (TextUtils.equals(pubCargoEntity.getCargoPriceType(), "Fix")) {//定价
                rg_price_type.check(R.id.radioButtonFix);
                if (TextUtils.equals(pubCargoEntity.getCargoPriceUnitName(), "元/吨")) {
                    rg_fix.check(R.id.rb_weight);
                }
                if (TextUtils.equals(pubCargoEntity.getCargoPriceUnitName(), "元/方")) {
                    rg_fix.check(R.id.rb_volume);
                }
                if (TextUtils.equals(pubCargoEntity.getCargoPriceUnitName(), "元/件")) {
                    rg_fix.check(R.id.rb_num);
                }
                if (TextUtils.equals(pubCargoEntity.getCargoPriceUnitName(), "元/车")) {
                    rg_fix.check(R.id.rb_car);
                }
            }
            // An earlier driver-quote offer is restored the same way, by checking the matching
            // button in the talk group.
            if (TextUtils.equals(pubCargoEntity.getCargoPriceType(), "Talk")) {//洽谈
                rg_price_type.check(R.id.radioButtonTalk);
                if (TextUtils.equals(pubCargoEntity.getCargoPriceUnitName(), "元/吨")) {
                    rg_talk.check(R.id.rb_offertype_weight);
                }
                if (TextUtils.equals(pubCargoEntity.getCargoPriceUnitName(), "元/方")) {
                    rg_talk.check(R.id.rb_offertype_volume);
                }
                if (TextUtils.equals(pubCargoEntity.getCargoPriceUnitName(), "元/件")) {
                    rg_talk.check(R.id.rb_offertype_num);
                }
                if (TextUtils.equals(pubCargoEntity.getCargoPriceUnitName(), "元/车")) {
                    rg_talk.check(R.id.rb_offertype_car);
                }
            }
            ((BaseActivity) getActivity()).initDialog(layout_date, dialog_offer_type, -1);
        }
        com.syriren.utils.Tool.setEdittextDialogWindow(dialog_offer_type);
        dialog_offer_type.show();
        // The keyboard is forced visible only when fixed mode is checked, because only that mode
        // has a text input.
        if (rg_price_type.getCheckedRadioButtonId() == R.id.radioButtonFix) {
            dialog_offer_type.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        ((BaseActivity) getActivity()).backgroundAlpha(0.7F);
    }

    /**
     * Copies the dialog's choice into pubCargoEntity, builds the offer label and closes the
     * dialog. It stops early, leaving the dialog open, only when a fixed price is empty or too
     * long.
     */
    private void setOfferTypeData() {
        StringBuilder builder = new StringBuilder();
        // Talk mode stores the type, then the id and name of the first freight unit whose value
        // contains the unit character. If no unit is checked or none matches, the label is just
        // "司机报价，" and the unit keeps its old value.
        if (rg_price_type.getCheckedRadioButtonId() == R.id.radioButtonTalk) {
            pubCargoEntity.setCargoPriceType("Talk");
            builder.append("司机报价，");
            switch (rg_talk.getCheckedRadioButtonId()) {
                case R.id.rb_offertype_weight:
                    try {
                        // Errors in the lookup, for example missing constants, are logged, and the
                        // dialog still closes with whatever label was built.
                        for (ConstanceEntity.FreightUnitBean unitBean : MyApplication.constanceEntity.getFreightUnit()) {
                            if (unitBean.getValue().contains("吨")) {
                                pubCargoEntity.setCargoPriceUnit(unitBean.getConstStdID());
                                pubCargoEntity.setCargoPriceUnitName(unitBean.getValue());
                                builder.append("按吨报价");
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.rb_offertype_volume:
                    try {
                        for (ConstanceEntity.FreightUnitBean unitBean : MyApplication.constanceEntity.getFreightUnit()) {
                            if (unitBean.getValue().contains("方")) {
                                pubCargoEntity.setCargoPriceUnit(unitBean.getConstStdID());
                                pubCargoEntity.setCargoPriceUnitName(unitBean.getValue());
                                builder.append("按方报价");
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.rb_offertype_num:
                    try {
                        for (ConstanceEntity.FreightUnitBean unitBean : MyApplication.constanceEntity.getFreightUnit()) {
                            if (unitBean.getValue().contains("件")) {
                                pubCargoEntity.setCargoPriceUnit(unitBean.getConstStdID());
                                pubCargoEntity.setCargoPriceUnitName(unitBean.getValue());
                                builder.append("按件报价");
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.rb_offertype_car:
                    try {
                        for (ConstanceEntity.FreightUnitBean unitBean : MyApplication.constanceEntity.getFreightUnit()) {
                            if (unitBean.getValue().contains("车")) {
                                pubCargoEntity.setCargoPriceUnit(unitBean.getConstStdID());
                                pubCargoEntity.setCargoPriceUnitName(unitBean.getValue());
                                builder.append("按车报价");
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else {
            // A fixed price needs a value before any unit is checked.
            if (TextUtils.isEmpty(et_unitPrice.getText().toString().trim())) {
                ToastUtil.showShort("请填写单价");
                return;
            }
            builder.append("定价，");
            // With no unit checked, no case runs, so the price is saved with the earlier unit id
            // and name.
            switch (rg_fix.getCheckedRadioButtonId()) {
                case R.id.rb_weight:
                    for (ConstanceEntity.FreightUnitBean unitBean : MyApplication.constanceEntity.getFreightUnit()) {
                        if (unitBean.getValue().contains("吨")) {
                            // The length check runs only after a unit matched, so it repeats the
                            // 4-character input filter for weight, volume and piece prices.
                            if (et_unitPrice.getText().toString().trim().length() > 4) {
                                ToastUtil.showShort("按吨,方,件定价最多输入9999元整数");
                                return;
                            }
                            pubCargoEntity.setCargoPriceUnit(unitBean.getConstStdID());
                            pubCargoEntity.setCargoPriceUnitName(unitBean.getValue());
                            break;
                        }
                    }
                    break;
                case R.id.rb_volume:
                    for (ConstanceEntity.FreightUnitBean unitBean : MyApplication.constanceEntity.getFreightUnit()) {
                        if (unitBean.getValue().contains("方")) {
                            if (et_unitPrice.getText().toString().trim().length() > 4) {
                                ToastUtil.showShort("按吨,方,件定价最多输入9999元整数");
                                return;
                            }
                            pubCargoEntity.setCargoPriceUnit(unitBean.getConstStdID());
                            pubCargoEntity.setCargoPriceUnitName(unitBean.getValue());
                            break;
                        }
                    }
                    break;
                case R.id.rb_num:
                    for (ConstanceEntity.FreightUnitBean unitBean : MyApplication.constanceEntity.getFreightUnit()) {
                        if (unitBean.getValue().contains("件")) {
                            if (et_unitPrice.getText().toString().trim().length() > 4) {
                                ToastUtil.showShort("按吨,方,件定价最多输入9999元整数");
                                return;
                            }
                            pubCargoEntity.setCargoPriceUnit(unitBean.getConstStdID());
                            pubCargoEntity.setCargoPriceUnitName(unitBean.getValue());
                            break;
                        }
                    }
                    break;
                // Per-truck prices have no length check here; the 5-character input filter is
                // their only limit.
                case R.id.rb_car:
                    for (ConstanceEntity.FreightUnitBean unitBean : MyApplication.constanceEntity.getFreightUnit()) {
                        if (unitBean.getValue().contains("车")) {
                            pubCargoEntity.setCargoPriceUnit(unitBean.getConstStdID());
                            pubCargoEntity.setCargoPriceUnitName(unitBean.getValue());
                            break;
                        }
                    }
                    break;
            }
            // The type and price are stored after the unit lookup, so the label below uses the new
            // unit name: "300" with "元/吨" gives "定价，300元/吨".
            pubCargoEntity.setCargoPriceType("Fix");
            pubCargoEntity.setCargoPrice(et_unitPrice.getText().toString().trim());
            builder.append(pubCargoEntity.getCargoPrice()).append(pubCargoEntity.getCargoPriceUnitName());
        }
        // The label is what verifyCargoInfo checks for role 2, so it must be non-empty after any
        // confirmed choice.
        tv_cargo_offer_type.setText(builder.toString());
        ((BaseActivity) getActivity()).hideSoftInput(et_unitPrice);
        dialog_offer_type.dismiss();
    }


    /**
     * The top-level group that chooses between driver quote and fixed price; it is assigned when
     * the offer dialog is built, and setOfferTypeData reads it.
     */
    private RadioGroup rg_price_type;

    /**
     * Opens the spec dialog for weight, volume and count; confirm stores all three, with "0" for
     * any left empty, and updates the spec label.
     */
    private void showCargoSpecDialog() {
        {
            // The fields are filled from pubCargoEntity only when the dialog is first built; "0"
            // and empty values show as empty inputs.
            if (dialog_cargo_spec == null) {
                dialog_cargo_spec = new Dialog(getActivity(), R.style.dialogstyle);
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_cargo_spec, null);
                et_weight = (PosIntEdittext) view.findViewById(R.id.et_weight);
                et_volume = (PosIntEdittext) view.findViewById(R.id.et_volume);
                et_nums = (PosIntEdittext) view.findViewById(R.id.et_nums);
                tv_nums_hint = (TextView) view.findViewById(R.id.tv_nums_hint);
                tv_volume_hint = (TextView) view.findViewById(R.id.tv_volume_hint);
                tv_weight_hint = (TextView) view.findViewById(R.id.tv_weight_hint);
                tv_dialog_cargo_spec_title = (TextView) view.findViewById(R.id.tv_title);
                et_weight.setText(pubCargoEntity.getCargoWeight());
                et_volume.setText(pubCargoEntity.getCargoVolume());
                et_nums.setText(pubCargoEntity.getCargoNum());
                tv_volume_hint = (TextView) view.findViewById(R.id.tv_volume_hint);
                tv_weight_hint = (TextView) view.findViewById(R.id.tv_weight_hint);
                tv_dialog_cargo_spec_title = (TextView) view.findViewById(R.id.tv_title);
                // These checks overwrite the plain setText calls above, so a stored "0" never
                // shows up in the input.
                if (!TextUtils.isEmpty(pubCargoEntity.getCargoWeight()) && !pubCargoEntity.getCargoWeight().equals("0")) {
                    et_weight.setText(pubCargoEntity.getCargoWeight());
                } else {
                    et_weight.setText("");
                }
                if (!TextUtils.isEmpty(pubCargoEntity.getCargoVolume()) && !pubCargoEntity.getCargoVolume().equals("0")) {
                    et_volume.setText(pubCargoEntity.getCargoVolume());
                } else {
                    et_volume.setText("");
                }
                if (!TextUtils.isEmpty(pubCargoEntity.getCargoNum()) && !pubCargoEntity.getCargoNum().equals("0")) {
                    et_nums.setText(pubCargoEntity.getCargoNum());
                } else {
                    et_nums.setText("");
                }
                // No-truck carrier users and their Staff get field hints showing weight as
                // required; every other role gets a title saying one field is enough.
                if (!TextUtils.equals(MyApplication.personInfoEntity.getType(), "NoTruck") && (!TextUtils.equals(MyApplication.personInfoEntity.getCompanyType(), "NoTruck") || !TextUtils.equals(MyApplication.personInfoEntity.getType(), "Staff"))) {
                    tv_dialog_cargo_spec_title.setText("货物规格(必填一项)");
                } else {
                    tv_weight_hint.setText(Html.fromHtml("重量" + "<font color='#d4d4d4'><small>(必填)</small></font>"));
                    tv_volume_hint.setText(Html.fromHtml("体积" + "<font color='#d4d4d4'><small>(选填)</small></font>"));
                    tv_nums_hint.setText(Html.fromHtml("数量" + "<font color='#d4d4d4'><small>(选填)</small></font>"));
                }
                view.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseActivity) getActivity()).hideSoftInput(et_weight);
                        ((BaseActivity) getActivity()).hideSoftInput(et_volume);
                        ((BaseActivity) getActivity()).hideSoftInput(et_nums);
                        dialog_cargo_spec.dismiss();
                    }
                });
                view.findViewById(R.id.bt_ensure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The inputs are trimmed before being checked and stored.
                        String weight = et_weight.getText().toString().trim();
                        String volume = et_volume.getText().toString().trim();
                        String nums = et_nums.getText().toString().trim();
                        // The empty branch lets every other role skip the weight rule; no-truck
                        // carrier users and their Staff must enter a weight.
                        if (!TextUtils.equals(MyApplication.personInfoEntity.getType(), "NoTruck") && (!TextUtils.equals(MyApplication.personInfoEntity.getCompanyType(), "NoTruck") || !TextUtils.equals(MyApplication.personInfoEntity.getType(), "Staff"))) {

                        } else {
                            if (TextUtils.isEmpty(weight)) {
                                ToastUtil.showShort("请填写重量");
                                return;
                            }
                        }
                        // At least one of the three is required. Weight "10", empty volume and
                        // count "3" show "10吨、3件" and store "10", "0" and "3".
                        if (TextUtils.isEmpty(weight) && TextUtils.isEmpty(volume) && TextUtils.isEmpty(nums)) {
                            ToastUtil.showShort("重量、体积、数量必须填一项");
                        } else {
                            StringBuilder builder = new StringBuilder();
                            if (!TextUtils.isEmpty(weight)) {
                                builder.append(weight).append("吨");
                            }
                            if (!TextUtils.isEmpty(volume)) {
                                if (builder.length() != 0) {
                                    builder.append("、");
                                }
                                builder.append(volume).append("方");
                            }
                            if (!TextUtils.isEmpty(nums)) {
                                if (builder.length() != 0) {
                                    builder.append("、");
                                }
                                builder.append(nums).append("件");
                            }
                            // Empty inputs become "0" so that publishCargo sends them and the unit
                            // match in verifyCargoInfo can spot a unit whose quantity is zero.
                            if (TextUtils.isEmpty(weight)) {
                                pubCargoEntity.setCargoWeight("0");
                            } else {
                                pubCargoEntity.setCargoWeight(weight);
                            }
                            if (TextUtils.isEmpty(volume)) {
                                pubCargoEntity.setCargoVolume("0");
                            } else {
                                pubCargoEntity.setCargoVolume(volume);
                            }
                            if (TextUtils.isEmpty(nums)) {
                                pubCargoEntity.setCargoNum("0");
                            } else {
                                pubCargoEntity.setCargoNum(nums);
                            }
                            tv_cargo_spec.setText(builder.toString());
                            ((BaseActivity) getActivity()).hideSoftInput(et_weight);
                            ((BaseActivity) getActivity()).hideSoftInput(et_volume);
                            ((BaseActivity) getActivity()).hideSoftInput(et_nums);
                            dialog_cargo_spec.dismiss();
                        }
                    }
                });
                ((BaseActivity) getActivity()).initDialog(view, dialog_cargo_spec, -2);
            }
            // The cursor is moved to the end of each input on every open, because the dialog is
            // reused and the inputs keep their text.
            et_weight.setSelection(et_weight.getText().toString().length());
            et_volume.setSelection(et_volume.getText().toString().length());
            et_nums.setSelection(et_nums.getText().toString().length());
            com.syriren.utils.Tool.setEdittextDialogWindow(dialog_cargo_spec);
            dialog_cargo_spec.show();
            // The weight input gets focus and the keyboard is forced up each time the dialog is
            // shown.
            et_weight.setFocusable(true);
            et_weight.setFocusableInTouchMode(true);
            et_weight.requestFocus();
            dialog_cargo_spec.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            ((BaseActivity) getActivity()).backgroundAlpha(0.7F);
        }
    }

    /**
     * Builds the car dialog once, with the same height formula as the invisible-city dialog, and
     * wires all five buttons to onCarClickListener.
     */
    private void showCarRequestDialog() {
        if (dialog_car_request == null) {
            dialog_car_request = new Dialog(getActivity(), R.style.dialogstyle);
            View layout_car_request = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_car_request, null);
            // The visible frame height is measured only when the dialog is first built and stored
            // on the activity for later height settings.
            Rect outRect1 = new Rect();
            getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect1);
            ((BaseActivity) getActivity()).displayFrameHeight = outRect1.height();
            ((BaseActivity) getActivity()).initDialog(layout_car_request, dialog_car_request, ((BaseActivity) getActivity()).displayFrameHeight - com.syriren.utils.Tool.dp2px(getActivity(), 45) + com.syriren.utils.Tool.getNavigationBarHeight(getActivity()));
            layout_car_request.findViewById(R.id.bt_clear).setOnClickListener(onCarClickListener);
            layout_car_request.findViewById(R.id.bt_cancel).setOnClickListener(onCarClickListener);
            layout_car_request.findViewById(R.id.bt_ensure).setOnClickListener(onCarClickListener);
            layout_car_request.findViewById(R.id.iv_add).setOnClickListener(onCarClickListener);
            layout_car_request.findViewById(R.id.iv_reduce).setOnClickListener(onCarClickListener);
            gv_car_type = (MyGridView) layout_car_request.findViewById(R.id.gv_car_type);
            gv_car_length = (MyGridView) layout_car_request.findViewById(R.id.gv_car_length);
            tv_car_num = (TextView) layout_car_request.findViewById(R.id.tv_car_num);
        }
        // The count is refreshed on each open from pubCargoEntity, which only confirm updates.
        tv_car_num.setText(String.valueOf(pubCargoEntity.getTruckNum()));
        // The grids need the car constants, so when they are missing the dialog is filled and
        // shown only after they have loaded.
        if (MyApplication.constanceEntity == null) {
            ((BaseActivity) getActivity()).getAllConstance(new BaseActivity.onConstanceLoadedListner() {
                @Override
                public void constanceLoaded() {
                    initCarRequestData();
                    dialog_car_request.show();
                    ((BaseActivity) getActivity()).backgroundAlpha(0.7F);
                }
            });
        } else {
            initCarRequestData();
            dialog_car_request.show();
            ((BaseActivity) getActivity()).backgroundAlpha(0.7F);
        }
    }

    /**
     * Sets a dialog's height from the stored displayFrameHeight, minus 45dp, plus the navigation
     * bar height, using the same formula as the two full-height dialogs.
     */
    private void resetDialogHeight(Dialog dialog) {
        ((BaseActivity) getActivity()).initDialog(null, dialog, ((BaseActivity) getActivity()).displayFrameHeight - com.syriren.utils.Tool.dp2px(getActivity(), 45) + com.syriren.utils.Tool.getNavigationBarHeight(getActivity()));
    }

    /**
     * City-level forms of the start and destination, worked out on each invisible-city open and
     * compared by code with the earlier choices.
     */
    BaseCityEntity start;
    BaseCityEntity end;

    /**
     * which equal to 1 picks the start city; any other value picks the destination.
     */
    private void showCityPiker(final int which) {
        if (dialog_city_piker == null) {
            dialog_city_piker = new Dialog(getActivity(), R.style.dialogstyle);
            View layout_city_piker = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_city_piker, null);
            cityPiker = (CityPiker) layout_city_piker.findViewById(R.id.city_piker);
            ((BaseActivity) getActivity()).initDialog(layout_city_piker, dialog_city_piker, -2);
        }
        // The picker is reset each time, and the selection listener is replaced so that it uses
        // this call's which value.
        cityPiker.init();
        cityPiker.setWholeProvince(false);
        cityPiker.setOnCitySelectedListner(new CityPiker.onCitySelectedListner() {
            @Override
            public void onCitySelected(List<BaseCityEntity> baseCityEntity) {
                if (which == 1) {
                    // The last element of the returned path is the chosen city; the whole path is
                    // also kept in startCitys.
                    startCity = baseCityEntity.get(baseCityEntity.size() - 1);
                    startCitys.clear();
                    startCitys.addAll(baseCityEntity);
                    // Labels drop the first part of a three-part full name, the same rule
                    // onHiddenChanged uses.
                    String[] addr = startCity.getFullName().split(",");
                    StringBuilder builder = new StringBuilder();
                    for (int i = addr.length == 3 ? 1 : 0; i < addr.length; i++) {
                        builder.append(addr[i]);
                    }
                    tv_start.setText(builder.toString());
                } else {
                    // The destination keeps its own path list and label but otherwise follows the
                    // start's rules.
                    destinationCity = baseCityEntity.get(baseCityEntity.size() - 1);
                    destinationCitys.clear();
                    destinationCitys.addAll(baseCityEntity);
                    String[] addr = destinationCity.getFullName().split(",");
                    StringBuilder builder = new StringBuilder();
                    for (int i = addr.length == 3 ? 1 : 0; i < addr.length; i++) {
                        builder.append(addr[i]);
                    }
                    tv_destination.setText(builder.toString());
                }
                // The chosen city is saved as JSON under a key for its direction, and the matching
                // key is read when the picker opens.
                String history = new Gson().toJson(which == 1 ? startCity : destinationCity);
                ((BaseActivity) getActivity()).saveHistory(which == 1 ? "history_cargo_starts" : "history_cargo_destinations", history);
                dialog_city_piker.dismiss();
            }
        });
        // History from the same direction is loaded into the picker before it is shown.
        if (which == 1) {
            String[] des_historys = ((BaseActivity) getActivity()).getHistory("history_cargo_starts");
            ((BaseActivity) getActivity()).setHistoryDatas(des_historys, true, cityPiker);
        } else {
            String[] des_historys = ((BaseActivity) getActivity()).getHistory("history_cargo_destinations");
            ((BaseActivity) getActivity()).setHistoryDatas(des_historys, true, cityPiker);
        }
        com.syriren.utils.Tool.setEdittextDialogWindow(dialog_city_piker);
        dialog_city_piker.show();
        ((BaseActivity) getActivity()).backgroundAlpha(0.7F);

    }

    /**
     * Removes a remark deleted elsewhere from the remark text and from RemarkIds, using the remark
     * name and id from the intent extras.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action check repeats the filter used at registration.
            if (intent != null && intent.getAction().equals("ACTION_REMARKS_DELETED")) {
                String remark = intent.getStringExtra("data");
                String id = intent.getStringExtra("remarkid");
                String s = tv_remarks.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    // "name、" is removed first so the separator goes with the name; a name with no
                    // separator, such as the last one, is removed on its own.
                    if (s.contains(remark + "、")) {
                        s = s.replace(remark + "、", "");
                    } else if (s.contains(remark)) {
                        s = s.replace(remark, "");
                    }
                    // The id string is split on commas, the first matching id is removed and the
                    // rest are joined again: "3,7,9" with id "7" becomes "3,9".
                    List<String> idList = new ArrayList<>(Arrays.asList(RemarkIds.split(",")));
                    idList.remove(id);
                    RemarkIds = TextUtils.join(",", idList);
                    tv_remarks.setText(s);
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The activity registered the receiver in onCreateView, so the same object is unregistered
        // here when the fragment is destroyed.
        getActivity().unregisterReceiver(receiver);
    }
}
