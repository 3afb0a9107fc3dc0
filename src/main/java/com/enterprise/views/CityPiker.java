/*
 * Implements a three-level region picker (country and provinces, then a province's cities, then a
 * city's regions) in a single grid, plus a row of history chips, a located-city shortcut and, in
 * multi-choice mode, a strip of up to five selected-item slots. Every path reads and writes the
 * shared `choiseCitys` list; `notifyChoiseDataChanged` then redraws the slots and grid. In simple
 * mode that list grows like a drill-down stack and is passed whole to `onCitySelectedListner`. In
 * multi mode it is a capped set keyed by code. Call `setChoiseMode` before `init`, and only after
 * the two-argument constructor has inflated the views.
 */
package com.enterprise.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.enterprise.Config.MyApplication;
import com.enterprise.R;
import com.library.flowlayout.FlowAdapter;
import com.library.flowlayout.FlowLayout;
import com.syriren.entity.city.BaseCityEntity;
import com.syriren.entity.city.CityEntity;
import com.syriren.entity.city.ProvinceEntity;
import com.syriren.entity.city.RegionEntity;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * description: 自定义城市选择器控件
 *              1.三级分别需要header，显示在城市gridview顶部
 */

public class CityPiker extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener {
    /*** 省级分类 */
    public static final int LEVEL_PROVINCE = 1;
    /*** 市级分类 */
    public static final int LEVEL_CITY = 2;
    /*** 区域级别分类 */
    public static final int LEVEL_RIGION = 3;
    /*** 普通模式 */
    public static final int MODE_SIMPLE_CHOISE = 4;
    /*** 多选模式 */
    public static final int MODE_MULTI_CHOISE = 5;

    /**
     * Holds one of `LEVEL_PROVINCE`, `LEVEL_CITY` or `LEVEL_RIGION`. It decides how a grid click
     * and the back button treat `current_citys`, whose index 0 is always the header entry for the
     * level (the country entry, the province or the city).
     */
    private int curren_level = LEVEL_PROVINCE;
    private int curren_choise_mode = MODE_SIMPLE_CHOISE;
    /** 当前展示的城市列表 */
    private List<BaseCityEntity> current_citys = new ArrayList<>();
    /**
     * Grid position of the chosen province. Because grid index 0 is the country entry, the
     * matching `MyApplication.provinceEntities` index is `position_province - 1`; for example,
     * tapping grid item 3 selects `provinceEntities[2]`.
     */
    private int position_province = -1;
    private int position_city = -1;
    private boolean isNeedBackgroud = false;

    /**
     * In simple mode this is the drill-down path (province, city, region), pushed on entry and
     * popped by back. In multi mode it is the set of chosen items, matched by code through
     * `isChoiseContains`.
     */
    private LinkedList<BaseCityEntity> choiseCitys = new LinkedList<>();

    /*** 是否显示历史界面 */
    private boolean isShowHistory = true;
    /*** 是否显示区域层级分类 */
    private boolean isShowRegion = true;
    /*** 是否可以选择全省 */
    private boolean isWholeProvince;
    /*** 是否可以选择全国 */
    private boolean isCountryWide;
    /*** 多选模式可选数量 */
    private int choiseCount;

    /**
     * Kept by reference so that `notifyChoiseDataChanged` can report when either one leaves
     * `choiseCitys`, and so that clicks can report when either one is chosen again.
     */
    private BaseCityEntity start_city;
    private BaseCityEntity destination_city;

    /** 全国Entity */
    private BaseCityEntity countryEntity = new BaseCityEntity("", "全国");

    /**
     * Backing list given to `MyFlowAdapter`; `setHistoryDatas` refills it in place instead of
     * handing over a new list.
     */
    private List<BaseCityEntity> list_historys = new ArrayList<>();

    private LocationClient mLocClient;
    private MyLocationListenner myLocationListenner = new MyLocationListenner();
    /**
     * Last location delivered to `MyLocationListenner`; the located-city click does nothing while
     * it or its address is null.
     */
    private BDLocation mBdLocation;

    private MyFlowAdapter flowAdapter;

    private Context context;
    private MyGridView gv;
    private TextView tv_current_city;
    private TextView tv_location_city;
    private TextView tv_history;
    private TextView tv_top;
    private LinearLayout layout_choise_citys;
    private FlowLayout history_layout;
    private TextView tv_back;
    private Drawable bg_simple_choise;
    private Drawable bg_multi_choise;
    private onCitySelectedListner onCitySelectedListner;
    private onStartOrDestinationChangedListner onStartOrDestinationChangedListner;

    /**
     * Does not inflate the layout or look up any child view, so every method that touches the grid
     * or text views needs an instance made through the two-argument constructor.
     */
    public CityPiker(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Inflates the layout with `this` as the attached parent and caches its child views. This view
     * handles back, located-city and grid clicks itself.
     */
    public CityPiker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View v = LayoutInflater.from(context).inflate(R.layout.layout_city_piker, this, true);
        gv = (MyGridView) v.findViewById(R.id.gv);
        tv_current_city = (TextView) v.findViewById(R.id.tv_current_city);
        tv_location_city = (TextView) v.findViewById(R.id.tv_location_city);
        tv_history = (TextView) v.findViewById(R.id.tv_history);
        tv_top = (TextView) v.findViewById(R.id.tv_top);
        layout_choise_citys = (LinearLayout) v.findViewById(R.id.layout_choise_citys);
        history_layout = (FlowLayout) v.findViewById(R.id.flow);
        tv_back = (TextView) v.findViewById(R.id.tv_back);
        tv_back.setOnClickListener(this);
        tv_location_city.setOnClickListener(this);
        gv.setOnItemClickListener(this);
        bg_simple_choise = context.getResources().getDrawable(R.drawable.bg_role_item_check1);
        bg_multi_choise = context.getResources().getDrawable(R.drawable.bg_role_item_check1);
    }

    /**
     * description: 初始化, 必须执行
     */
    public void init() {
        // Resets navigation and selection to the province level, with the country entry at grid
        // index 0 ahead of every province, so `init` can also be called again to start over.
        countryEntity.setFullName("全国");
        countryEntity.setPath("000000");
        position_province = -1;
        position_city = -1;
        isNeedBackgroud = false;
        curren_level = LEVEL_PROVINCE;
        current_citys.clear();
        choiseCitys.clear();
        tv_current_city.setText("全部");
        current_citys.add(countryEntity);
        for (ProvinceEntity entity : MyApplication.provinceEntities) {
            current_citys.add(entity);
        }
        // Sets the adapter only on the first call; later calls just refresh it, because
        // `current_citys` was rebuilt in place.
        if (gv.getAdapter() == null) {
            gv.setAdapter(cityAdapter);
        } else {
            cityAdapter.notifyDataSetChanged();
        }

        // The slots are hidden only if multi mode is already set, which is why `setChoiseMode`
        // must be called before `init`.
        if (curren_choise_mode == MODE_MULTI_CHOISE) {
            initChoiseLayout();
        }

        // Reuses a location already held in `MyApplication` by feeding it straight to the
        // listener. Otherwise this view starts its own `LocationClient`, which the listener stops
        // after the first non-null fix.
        if (MyApplication.mBdLocation != null) {
            myLocationListenner.onReceiveLocation(MyApplication.mBdLocation);
        } else {
            mLocClient = new LocationClient(context);
            Tool.initLocation(mLocClient, myLocationListenner, 0);
        }
    }

    /**
     * description: 获取当前选择的地址列表
     */
    public List<BaseCityEntity> getChoiseCitys() {
        return choiseCitys;
    }

    /**
     * description: 设置当前选择的地址
     */
    public void setChoiseCitys(List<BaseCityEntity> list) {
        // Copies the given items into the existing list rather than keeping the caller's list,
        // then redraws the slots and grid. That redraw may report the start or destination city as
        // cancelled if neither matches by code.
        choiseCitys.clear();
        choiseCitys.addAll(list);
        notifyChoiseDataChanged();
    }

    /**
     * description: 设置历史地址，显示顺序为数组顺序
     */
    public void setHistoryDatas(List<BaseCityEntity> list) {
        // The first call creates the flow adapter; later calls only signal a data change on the
        // same list.
        list_historys.clear();
        list_historys.addAll(list);
        if (flowAdapter == null) {
            flowAdapter = new MyFlowAdapter(context, list_historys);
            history_layout.setAdapter(flowAdapter);
        } else {
            flowAdapter.notifyDataChanged();
        }
    }

    /**
     * description: 是否显示历史地址
     */
    public void setShowHistory(boolean isShowHistory) {
        this.isShowHistory = isShowHistory;
        tv_history.setVisibility(isShowHistory ? VISIBLE : GONE);
        history_layout.setVisibility(isShowHistory ? VISIBLE : GONE);
    }

    /**
     * description: 设置选择模式
     */
    public void setChoiseMode(int mode_choise) {
        // Only multi mode shows the selected-slot strip and its top label; any other value hides
        // them and is treated as simple mode by the click handlers.
        this.curren_choise_mode = mode_choise;
        if (curren_choise_mode == MODE_MULTI_CHOISE) {
            layout_choise_citys.setVisibility(VISIBLE);
            tv_top.setVisibility(VISIBLE);
        } else {
            layout_choise_citys.setVisibility(GONE);
            tv_top.setVisibility(GONE);
        }
    }

    /**
     * description: 是否显示区域
     */
    public void setShowRegion(boolean isShowRegion) {
        this.isShowRegion = isShowRegion;
    }

    /**
     * description: 是否可以选择全省
     */
    public void setWholeProvince(boolean isWholeProvince) {
        this.isWholeProvince = isWholeProvince;
    }

    /**
     * description: 是否可以选择全国模式
     */
    public void setCountryWide(boolean isCountryWide) {
        this.isCountryWide = isCountryWide;
    }

    /**
     * description: 多选模式设置可选数量
     */
    public void setChoiseCount(int choiseCount) {
        // Gives delete-on-click behaviour to the first `choiseCount` slot views. The count must
        // not exceed the number of children in `layout_choise_citys`.
        this.choiseCount = choiseCount;
        for (int i = 0; i < choiseCount; i++) {
            layout_choise_citys.getChildAt(i).setOnClickListener(onDeleteChoiseCity);
        }
    }

    /**
     * description: 判断是否已选择，已选则移除，否则添加
     */
    public boolean updateCitys(BaseCityEntity cityEntity) {
        // Toggles the entity by code. A new item is refused with `false` once the list already
        // holds `choiseCount` entries; otherwise the method redraws and returns `true`, including
        // when it removed an item.
        int i = isChoiseContains(cityEntity);
        if (i != -1) {
            choiseCitys.remove(i);
        } else {
            if (choiseCitys.size() == choiseCount) {
                ToastUtil.showShort("最大选择数量为5个");
                return false;
            }
            choiseCitys.add(cityEntity);
        }
        notifyChoiseDataChanged();
        return true;
    }

    /**
     * description: 设置出发地目的地
     */
    public void setStartAndDestinationCiyt(BaseCityEntity start, BaseCityEntity destination) {
        // Appends both entities to the selection and writes their names straight into slots 0 and
        // 1, without going through `notifyChoiseDataChanged`.
        this.start_city = start;
        this.destination_city = destination;
        choiseCitys.add(start);
        choiseCitys.add(destination);

        TextView tv1 = (TextView) layout_choise_citys.getChildAt(0);
        tv1.setText(start.getName());
        tv1.setVisibility(VISIBLE);
        TextView tv2 = (TextView) layout_choise_citys.getChildAt(1);
        tv2.setText(destination.getName());
        tv2.setVisibility(VISIBLE);
    }

    /**
     * description: 设置市选择接口回调
     */
    public void setOnCitySelectedListner(onCitySelectedListner onCitySelectedListner) {
        this.onCitySelectedListner = onCitySelectedListner;
    }

    /**
     * description: 设置出发地或者目的地是否取消已选择
     */
    public void setOnStartOrDestinationCanceledListner(onStartOrDestinationChangedListner onStartOrDestinationChangedListner) {
        this.onStartOrDestinationChangedListner = onStartOrDestinationChangedListner;
    }

    /**
     * description: 数据变化调用
     */
    private void notifyChoiseDataChanged() {
        // Slot `i` shows `choiseCitys[i]`, so the list must never hold more items than there are
        // child views in `layout_choise_citys`.
        for (int i = 0; i < choiseCitys.size(); i++) {
            TextView tv = (TextView) layout_choise_citys.getChildAt(i);
            tv.setText(choiseCitys.get(i).getName());
            tv.setVisibility(VISIBLE);
        }
        // The remaining slots of the five are made `INVISIBLE` rather than `GONE`, so the strip
        // keeps its width; for example, with 2 selections, slots 2 to 4 are hidden.
        if (choiseCitys.size() < 5) {
            for (int i = choiseCitys.size(); i < 5; i++) {
                layout_choise_citys.getChildAt(i).setVisibility(INVISIBLE);
            }
        }
        // The cancel callback (`isCanceled` = `true`) fires on every redraw while the start city
        // is absent by code, not just once at the moment it is removed.
        if (start_city != null) {
            if (isChoiseContains(start_city) == -1 && onStartOrDestinationChangedListner != null) {
                onStartOrDestinationChangedListner.onStartOrDestinationChanged(start_city, true, true);
            }
        }
        if (destination_city != null) {
            if (isChoiseContains(destination_city) == -1 && onStartOrDestinationChangedListner != null) {
                onStartOrDestinationChangedListner.onStartOrDestinationChanged(destination_city, false, true);
            }
        }
        // Refreshes the grid, because `getView` highlights items by looking them up in
        // `choiseCitys`.
        cityAdapter.notifyDataSetChanged();
    }

    /**
     * description: 初始化设置已选
     */
    private void initChoiseLayout() {
        // Hides the first five selection slots so that the strip starts empty.
        for (int i = 0; i < MODE_MULTI_CHOISE; i++) {
            layout_choise_citys.getChildAt(i).setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_location_city:
                // 尚未定位成功时不处理
                if (mBdLocation == null || mBdLocation.getAddress() == null) {
                    break;
                }
                // Builds a lookup key of the form "province,city," with a trailing comma. A city
                // whose key is missing from `MyApplication.cityMaps` is ignored silently.
                StringBuilder builder = new StringBuilder();
                builder.append(mBdLocation.getAddress().province).append(",").append(mBdLocation.getAddress().city).append(",");
                BaseCityEntity entity = MyApplication.cityMaps.get(builder.toString());
                if (entity != null) {
                    // Simple mode replaces the whole path with the located city and reports it at
                    // once. Multi mode adds it only when it is not already chosen and there is
                    // room.
                    if (curren_choise_mode == MODE_SIMPLE_CHOISE) {
                        choiseCitys.clear();
                        choiseCitys.add(entity);
                        onCitySelectedListner.onCitySelected(choiseCitys);
                    } else {
                        if (isChoiseContains(entity) != -1) {
                            ToastUtil.showShort("已选择");
                        } else if (choiseCitys.size() == choiseCount) {
                            ToastUtil.showShort("最大选择数量为5个");
                        } else {
                            // Before the located city is added, its parent, its children and any
                            // ancestor listed in its path are removed from the selection, so an
                            // area and its sub-areas are never chosen together.
                            clearChildOfCityAndProvince(entity);
                            choiseCitys.add(entity);
                            cityAdapter.notifyDataSetChanged();
                            notifyChoiseDataChanged();
                        }
                    }
                }
                break;
            case R.id.tv_back:
                isNeedBackgroud = true;
                switch (curren_level) {
                    case LEVEL_CITY:
                        // In simple mode, going up one level pops the province that was pushed on
                        // entry, keeping `choiseCitys` equal to the path that is shown. Multi-mode
                        // selections are kept.
                        if (curren_choise_mode == MODE_SIMPLE_CHOISE) {
                            if (choiseCitys.size() != 0) {
                                choiseCitys.removeLast();
                            }
                        }
                        current_citys.clear();
                        current_citys.add(countryEntity);
                        for (ProvinceEntity entity1 : MyApplication.provinceEntities) {
                            current_citys.add(entity1);
                        }
                        cityAdapter.notifyDataSetChanged();
                        curren_level = LEVEL_PROVINCE;
                        tv_current_city.setText("全部");
                        break;
                    case LEVEL_RIGION:
                        if (curren_choise_mode == MODE_SIMPLE_CHOISE) {
                            if (choiseCitys.size() != 0) {
                                choiseCitys.removeLast();
                            }
                        }
                        // Rebuilds the city list of the remembered province, with the province
                        // back at index 0 as the header, and pops the city pushed in simple mode.
                        ProvinceEntity provinceEntity = MyApplication.provinceEntities.get(position_province - 1);
                        List<CityEntity> city_list = provinceEntity.getList();
                        current_citys.clear();
                        current_citys.add(provinceEntity);
                        for (CityEntity entity1 : city_list) {
                            current_citys.add(entity1);
                        }
                        cityAdapter.notifyDataSetChanged();
                        curren_level = LEVEL_CITY;
                        tv_current_city.setText(provinceEntity.getName());
                        break;
                    case LEVEL_PROVINCE:
                        break;
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Index 0 is the header, meaning "all of this level", and is handled apart from the real
        // children further down.
        BaseCityEntity currentCityEntity = current_citys.get(position);
        if (position == 0) { // 全部点击
            // At the province level the header is the country entry, which can be chosen only with
            // `isCountryWide`. At the city level the province header needs `isWholeProvince`,
            // unless `Tool.isMunicipality` accepts it.
            if (!isCountryWide && curren_level == LEVEL_PROVINCE) { // 不是选择全国模式，省级点击全部
                ToastUtil.showShort("请选择具体城市");
                return;
            } else if (!isWholeProvince && curren_level == LEVEL_CITY
                    && !Tool.isMunicipality(currentCityEntity)) { // 不是选择全省，市级点击全部
                ToastUtil.showShort("请选择具体城市");
                return;
            }

            // In simple mode the path already ends with the header pushed on entry. The
            // add-then-`removeLast` therefore adds something only at the province level: picking
            // the country gives `[country]`, while picking a province header gives `[province]`.
            if (curren_choise_mode == MODE_SIMPLE_CHOISE) {
                if (onCitySelectedListner != null) {
                    choiseCitys.add(currentCityEntity);
                    if (curren_level != LEVEL_PROVINCE) {
                        choiseCitys.removeLast();
                    }
                    onCitySelectedListner.onCitySelected(choiseCitys);
                }
            } else {

                // 直辖市并且当前模式不显示区域级
                if (Tool.isMunicipality(currentCityEntity) && !isShowRegion) {
                    // A municipality shown without regions acts as a single item: the header
                    // toggles on and off, and a start or destination match is reported as
                    // re-selected.
                    int i = isChoiseContains(currentCityEntity);
                    if (i != -1) {
                        choiseCitys.remove(i);
                    } else {
                        choiseCitys.add(currentCityEntity);
                        if (start_city != null && TextUtils.equals(currentCityEntity.getCode(), start_city.getCode())) {
                            onStartOrDestinationChangedListner.onStartOrDestinationChanged(currentCityEntity, true, false);
                        }
                        if (destination_city != null && TextUtils.equals(currentCityEntity.getCode(), destination_city.getCode())) {
                            onStartOrDestinationChangedListner.onStartOrDestinationChanged(currentCityEntity, false, false);
                        }
                    }
                } else {

                    // When selecting a header below the province level, every item of the current
                    // list (header and children) is removed first, along with the higher or lower
                    // items that the level-specific clear methods find. The cap check runs after
                    // these removals.
                    if (isChoiseContains(currentCityEntity) == -1 && curren_level != LEVEL_PROVINCE) {
                        // 判断未选中的城市等级不为省级 清除已选择的全国button
                        if (isChoiseContains(countryEntity) != -1 && isCountryWide) {
                            choiseCitys.remove(countryEntity);
                        }

                        for (BaseCityEntity cityEntity : current_citys) {
                            int index = isChoiseContains(cityEntity);
                            if (index != -1) {
                                choiseCitys.remove(index);
                            }
                        }
                        if (curren_level == LEVEL_RIGION) {
                            clearChildOfCityAndProvince(currentCityEntity);
                        } else if (curren_level == LEVEL_CITY) {
                            clearChildOfProvince(currentCityEntity);
                        }

                        if (choiseCitys.size() == choiseCount) {
                            ToastUtil.showShort("最大选择数量为5个");
                            return;
                        }

                    } else if (curren_level == LEVEL_PROVINCE) {
                        // Choosing the country header in multi mode replaces every other
                        // selection.
                        choiseCitys.clear();
                    }

                    // These checks compare codes, like the comparisons used elsewhere, so they
                    // match any entity with the same code as those passed to setStartAndDestinationCiyt.
                    if (start_city != null && TextUtils.equals(currentCityEntity.getCode(), start_city.getCode())) {
                        onStartOrDestinationChangedListner.onStartOrDestinationChanged(currentCityEntity, true, false);
                    }

                    if (destination_city != null && TextUtils.equals(currentCityEntity.getCode(), destination_city.getCode())) {
                        onStartOrDestinationChangedListner.onStartOrDestinationChanged(currentCityEntity, false, false);

                    }

                    // Adds the header only if its code is absent, so a second click on a selected
                    // header keeps it selected rather than toggling it off.
                    if (isChoiseContains(currentCityEntity) == -1) {
                        choiseCitys.add(currentCityEntity);
                    }
                }
                cityAdapter.notifyDataSetChanged();
                notifyChoiseDataChanged();
            }
        } else {
            // Simple mode pushes each non-header click onto the path before the level switch, so
            // drilling province, then city, then region yields a three-item list.
            if (curren_choise_mode == MODE_SIMPLE_CHOISE) {
                choiseCitys.add(currentCityEntity);
            }
            switch (curren_level) {
                case LEVEL_PROVINCE:
                    // 省级
                    curren_level = LEVEL_CITY;
                    // Stores the grid position to look the province up again when going back from
                    // the region level.
                    position_province = position;
                    tv_current_city.setText(currentCityEntity.getName());
                    List<CityEntity> city_list = ((ProvinceEntity) currentCityEntity).getList();
                    current_citys.clear();
                    current_citys.add(currentCityEntity);
                    // A municipality shown without regions lists only its header, so it can be
                    // chosen only through position 0.
                    if (Tool.isMunicipality(currentCityEntity)) {
                        if (isShowRegion) {
                            for (CityEntity entity : city_list) {
                                current_citys.add(entity);
                            }
                        }
                    } else {
                        for (CityEntity entity : city_list) {
                            current_citys.add(entity);
                        }
                    }

                    cityAdapter.notifyDataSetChanged();
                    break;
                case LEVEL_CITY:
                    //市级
                    if (isShowRegion) {
                        List<RegionEntity> region_list = ((CityEntity) currentCityEntity).getChild();
                        // A city with no region list is treated as a final choice even when
                        // regions are enabled.
                        if (region_list == null || region_list.size() == 0) {
                            choiseCity(currentCityEntity);
                            break;
                        }
                        // Drilling into the regions makes the city the new header at index 0.
                        curren_level = LEVEL_RIGION;
                        position_city = position;
                        tv_current_city.setText(currentCityEntity.getName());
                        current_citys.clear();
                        current_citys.add(currentCityEntity);
                        for (RegionEntity entity : region_list) {
                            current_citys.add(entity);
                        }
                        cityAdapter.notifyDataSetChanged();
                    } else {
                        // 多选模式
                        if (curren_choise_mode == MODE_MULTI_CHOISE) {
                            // With regions hidden, choosing a city in multi mode first removes its
                            // province header, so a province and its own cities are not chosen
                            // together; clicking a city again removes it.
                            BaseCityEntity first = current_citys.get(0);
                            if (isChoiseContains(first) != -1) {
                                choiseCitys.remove(first);
                            }
                            int i = isChoiseContains(currentCityEntity);
                            if (i != -1) {
                                choiseCitys.remove(i);
                            } else {
                                if (choiseCitys.size() == choiseCount) {
                                    ToastUtil.showShort("最大选择数量为5个");
                                    break;
                                }
                                if (start_city != null && currentCityEntity.getCode().equals(start_city.getCode())) {
                                    onStartOrDestinationChangedListner.onStartOrDestinationChanged(currentCityEntity, true, false);
                                }
                                if (destination_city != null && currentCityEntity.getCode().equals(destination_city.getCode())) {
                                    onStartOrDestinationChangedListner.onStartOrDestinationChanged(currentCityEntity, false, false);
                                }
                                choiseCitys.add(currentCityEntity);
                            }
                            cityAdapter.notifyDataSetChanged();
                            notifyChoiseDataChanged();
                        } else {
                            choiseCity(currentCityEntity);
                        }
                    }
                    break;
                case LEVEL_RIGION:
                    // 区级
                    choiseCity(currentCityEntity);
                    break;
            }
        }
    }

    /**
     * description: 最小级别点击事件，
     * params: BaseCityEntity
     */
    private void choiseCity(BaseCityEntity currentCityEntity) {
        // Simple mode reports the path built by the pushes in `onItemClick`; for example,
        // `[province, city, region]` after three levels.
        if (curren_choise_mode == MODE_SIMPLE_CHOISE) {
            if (onCitySelectedListner != null) {
                onCitySelectedListner.onCitySelected(choiseCitys);
            }
        } else {
            // 判断未选中的城市等级不为省级 清除已选择的全国button
            if (isChoiseContains(countryEntity) != -1 && isCountryWide) {
                choiseCitys.remove(countryEntity);
            }

            // The header (province or city) and the country entry are removed before the toggle,
            // so a more specific choice replaces the broader one.
            BaseCityEntity first = current_citys.get(0);
            RemoveChoiseContainsCity(first);

            // The province, found through `position_province - 1`, is also cleared, because a
            // region's header is its city, not its province.
            if (!RemoveChoiseContainsCity(currentCityEntity)) {
                ProvinceEntity provinceEntity = MyApplication.provinceEntities.get(position_province - 1);
                if (isChoiseContains(provinceEntity) != -1) {
                    choiseCitys.remove(provinceEntity);
                }
                if (choiseCitys.size() == choiseCount) {
                    ToastUtil.showShort("最大选择数量为5个");
                    return;
                }
                // Records the header's name on the chosen item; for a region this is the name of
                // its city.
                currentCityEntity.setCitybelongto(first.getName());
                choiseCitys.add(currentCityEntity);
            }
            cityAdapter.notifyDataSetChanged();
            notifyChoiseDataChanged();
        }
    }

    /**
     * description: 清除该区域，该省范围内的所有城市
     * params: BaseCityEntity
     */
    private void clearChildOfCityAndProvince(BaseCityEntity entity) {
        // The path is split on commas into ancestor codes. The loop removes the entity's parent
        // (its code equals the entity's `AreaPID`), its direct children (their `AreaPID` equals
        // its code) and any other item whose code is in the path.
        String[] paths = entity.getPath().split(",");
        for (int i = 0; i < choiseCitys.size(); i++) {
            BaseCityEntity baseCityEntity = choiseCitys.get(i);
            if (TextUtils.equals(baseCityEntity.getCode(), entity.getAreaPID())) {
                // Steps the index back after each removal so the item that shifts into slot `i` is
                // still checked.
                choiseCitys.remove(i);
                i--;
            } else if (TextUtils.equals(baseCityEntity.getAreaPID(), entity.getCode())) {
                choiseCitys.remove(i);
                i--;
            } else {
                for (String code : paths) {
                    if (baseCityEntity.getCode().equals(code)) {
                        if (!code.equals(entity.getCode())) {
                            choiseCitys.remove(i);
                            i--;
                            break;
                        }
                    }
                }
            }
        }
    }

    /*** 清除该省下面所有已选择城市 */
    private void clearChildOfProvince(BaseCityEntity entity) {
        for (int i = 0; i < choiseCitys.size(); i++) {
            // Matches by the first two characters of the code; with a code such as "XY0000", every
            // selection starting with "XY" is dropped. Codes must be at least two characters long.
            if (choiseCitys.get(i).getCode().startsWith(entity.getCode().substring(0, 2))) {
                choiseCitys.remove(i);
                i--;
            }
        }
    }

    /**
     * description: 判断已选择数组集合中是否已经包含该条目
     * params: BaseCityEntity
     */
    private int isChoiseContains(BaseCityEntity entity) {
        // Returns the index of the first item whose code equals the entity's code, or -1.
        // `TextUtils.equals` treats two null codes as equal.
        if (choiseCitys.size() != 0) {
            for (int i = 0; i < choiseCitys.size(); i++) {
                if (TextUtils.equals(choiseCitys.get(i).getCode(), entity.getCode())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * description: 判断已选择数组集合中是否已经包含该编码
     * params: String
     */
    private boolean isChoiseContains(String id) {
        if (choiseCitys.size() != 0) {
            for (int i = 0; i < choiseCitys.size(); i++) {
                if (TextUtils.equals(choiseCitys.get(i).getCode(), id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * description: 判断已选择数组集合中是否已经包含该条目,并且从查找集合中移除
     * params: BaseCityEntity
     */
    private boolean RemoveChoiseContainsCity(BaseCityEntity entity) {
        // Removes only the first item that matches by code and reports whether anything was
        // removed.
        if (choiseCitys.size() != 0) {
            for (int i = 0; i < choiseCitys.size(); i++) {
                if (TextUtils.equals(choiseCitys.get(i).getCode(), entity.getCode())) {
                    choiseCitys.remove(i);
                    return true;
                }
            }
        }
        return false;
    }

    /** 点击已选城市时将其移除 */
    private OnClickListener onDeleteChoiseCity = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Slot view IDs map to fixed list indexes 0 to 4, which only works because
            // `notifyChoiseDataChanged` shows `choiseCitys[i]` in slot `i`.
            switch (v.getId()) {
                case R.id.choise_item1:
                    choiseCitys.remove(0);
                    break;
                case R.id.choise_item2:
                    choiseCitys.remove(1);
                    break;
                case R.id.choise_item3:
                    choiseCitys.remove(2);
                    break;
                case R.id.choise_item4:
                    choiseCitys.remove(3);
                    break;
                case R.id.choise_item5:
                    choiseCitys.remove(4);
                    break;
                default:
                    break;
            }
            notifyChoiseDataChanged();
            cityAdapter.notifyDataSetChanged();
        }
    };

    private BaseAdapter cityAdapter = new BaseAdapter() {

        @Override
        public int getCount() {
            return current_citys.size();
        }

        @Override
        public Object getItem(int position) {
            return current_citys.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call and ignores `convertView`, so no stale selection
            // state carries over from a recycled view.
            View view = LayoutInflater.from(context).inflate(R.layout.item_car_type, null);
            BaseCityEntity cityEntity = current_citys.get(position);
            TextView tv = (TextView) view.findViewById(R.id.tv_type);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setText(cityEntity.getName());
            if (isChoiseContains(cityEntity) != -1) {
                // The header is highlighted only in multi mode: through the selected state when it
                // acts as a single municipality item, otherwise with the check background and
                // white text.
                if (position == 0) {
                    if (curren_choise_mode == MODE_MULTI_CHOISE) {
                        if (Tool.isMunicipality(cityEntity) && !isShowRegion) {
                            tv.setSelected(true);
                        } else {
                            tv.setBackground(bg_simple_choise);
                            tv.setTextColor(Color.WHITE);
                        }
                    }
                } else {
                    // Children are marked selected only below the province level, and only where
                    // they are final choices: at the region level, or at the city level with
                    // regions hidden.
                    if (curren_level != LEVEL_PROVINCE && isChoiseContains(cityEntity) != -1) {
                        tv.setSelected(curren_level == LEVEL_RIGION || !isShowRegion);
                    } else {
                        tv.setSelected(false);
                    }
                }
            }
            return view;
        }
    };

    class MyFlowAdapter extends FlowAdapter<BaseCityEntity> {

        public MyFlowAdapter(Context context, List<BaseCityEntity> list) {
            super(context, list);
        }

        @Override
        protected int generateLayout(int position) {
            return R.layout.item_history_city;
        }

        @Override
        protected void getView(final BaseCityEntity entity, View parent) {
            TextView tv = (TextView) parent.findViewById(R.id.tv_city);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (curren_choise_mode == MODE_SIMPLE_CHOISE) {
                        if (onCitySelectedListner != null) {
                            // Simple mode reports the history entry as the whole selection at
                            // once. It does nothing if no listener is set.
                            choiseCitys.clear();
                            choiseCitys.add(entity);
                            onCitySelectedListner.onCitySelected(choiseCitys);
                        }
                    } else {
                        if (isChoiseContains(entity) != -1) {
                            ToastUtil.showShort("已选择");
                        } else if (choiseCitys.size() == choiseCount) {
                            ToastUtil.showShort("最大选择数量为5个");
                        } else {
                            // A history pick replaces the country entry. For a code ending in
                            // "0000" it also drops everything sharing the code's first two
                            // characters, before the usual parent, child and path clearing.
                            if (isChoiseContains(countryEntity) != -1) {
                                choiseCitys.remove(countryEntity);
                            }
                            if (entity.getCode().endsWith("0000")) {
                                clearChildOfProvince(entity);
                            }
                            clearChildOfCityAndProvince(entity);
                            choiseCitys.add(entity);
                            notifyChoiseDataChanged();
                            cityAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });

            if (!TextUtils.isEmpty(entity.getFullName())) {
                // Shows the comma-separated full name joined without separators, dropping the
                // first part when there are exactly three; for example, "P,C,R" shows "CR" and
                // "P,C" shows "PC". An empty full name leaves the layout's own text.
                String[] addr = entity.getFullName().split(",");
                StringBuilder builder = new StringBuilder();
                int i;
                if (addr.length == 3) {
                    i = 1;
                } else {
                    i = 0;
                }
                for (; i < addr.length; i++) {
                    builder.append(addr[i]);
                }
                tv.setText(builder.toString());
            }
        }
    }

    /**
     * description: 选择接口回调
     */
    public interface onCitySelectedListner {
        /**
         * Receives the live `choiseCitys` list, not a copy, so later picker actions change what a
         * listener holds.
         */
        void onCitySelected(List<BaseCityEntity> citys);
    }

    public interface onStartOrDestinationChangedListner {
        /**
         * `isStart` tells start from destination. `isCanceled` is `true` when the city has left
         * the selection and `false` when a click has chosen it again.
         */
        void onStartOrDestinationChanged(BaseCityEntity cityEntity, boolean isStart, boolean isCanceled);
    }

    public class MyLocationListenner implements BDLocationListener {
        public void onReceivePoi(BDLocation location) {
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                // Stops the client after the first non-null fix. `mLocClient` stays null when
                // `init` reused a location cached in `MyApplication`.
                mBdLocation = location;
                if (mLocClient != null) {
                    mLocClient.stop();
                }
                // The label update is posted with `runOnUiThread`, which needs the view's context
                // to be an `Activity`.
                if (location.getAddress() != null) {
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Falls back to the no-location text when the address has no city.
                            if (location.getAddress() != null && !TextUtils.isEmpty(location.getAddress().city)) {
                                tv_location_city.setText("定位：" + location.getAddress().city);
                            } else {
                                tv_location_city.setText("暂无定位");
                            }
                        }
                    });
                }
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }

}
