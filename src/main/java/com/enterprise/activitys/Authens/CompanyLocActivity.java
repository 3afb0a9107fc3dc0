/*
 * Lets the user pick a place on a Baidu map, either as a company address when type is 0 (a tapped
 * row is marked and a confirm button returns it) or, for any other type, by tapping a row in a
 * result list. Rows come from a nearby search around a start point (the "area" extra or a device
 * fix), from a reverse geocode of the map center after the user moves the map, and from a keyword
 * search in current_city as the user types. Every POI search reply goes through setSearchDatas,
 * which rebuilds the shared list and the adapter's copy. The isNeedMoving flag decides whether a
 * finished map move triggers a reverse geocode: touches and search-box focus set it, and picking a
 * row clears it. The chosen SearchResultEntity is returned as the Parcelable extra "data" with
 * RESULT_OK.
 */
package com.enterprise.activitys.Authens;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.enterprise.Config.MyApplication;
import com.enterprise.R;
import com.enterprise.activitys.BaseActivity;
import com.enterprise.adapter.BaseAdapter.MultiItemTypeAdapter;
import com.enterprise.adapter.BaseAdapter.RecyclerViewBaseAdapter;
import com.enterprise.adapter.BaseAdapter.ViewHolder;
import com.enterprise.entity.SearchResultEntity;
import com.enterprise.utils.RecyclerViewDivider;
import com.syriren.entity.city.BaseCityEntity;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own listener for POI search, suggestions, map status, map touch, clicks and
 * search-box focus, so every callback works on the fields below.
 */
public class CompanyLocActivity extends BaseActivity implements
        OnGetPoiSearchResultListener, OnGetSuggestionResultListener,
        BaiduMap.OnMapStatusChangeListener, View.OnClickListener, View.OnFocusChangeListener, BaiduMap.OnMapTouchListener {

    private PoiSearch mPoiSearch = null;
    private SuggestionSearch mSuggestionSearch = null;
    private BaiduMap mBaiduMap = null;

    @BindView(R.id.mMapview)
    MapView mMapview;
    @BindView(R.id.et_search)
    AutoCompleteTextView et_search;
    @BindView(R.id.lv_search_result)
    RecyclerView lv_search_result;
    @BindView(R.id.layout_map_and_loc)
    FrameLayout layout_map_and_loc;
    @BindView(R.id.iv_loc)
    ImageView iv_loc;
    @BindView(R.id.iv_clear_text)
    ImageView iv_clear_text;

    @BindView(R.id.title_more)
    ImageView title_more;
    @BindDrawable(R.mipmap.dui)
    Drawable dui;
    @BindDrawable(R.mipmap.lbxs)
    Drawable lb;
    @BindDrawable(R.mipmap.dtxs)
    Drawable dt;
    /**
     * Title back button found by initBack; onKeyDown passes it to onClick so the hardware back key
     * behaves like this button.
     */
    private View v;
    private LatLng mLL;
    private LocationClient mLocClient;

    private RecyclerViewBaseAdapter<SearchResultEntity> adapter;
    public MyLocationListenner myListener = new MyLocationListenner();
    private BDLocation mLocation;
    /**
     * Scopes searchInCity; set from the area extra, from each device fix and from each reverse
     * geocode that returns POIs.
     */
    private String current_city = "";
    private int STATE_LIST = 1;
    private int STATE_MAP = 2;
    /**
     * Used only when type is 0: onFocusChange sets STATE_MAP while the search box has focus and
     * STATE_LIST otherwise, and the back handler finishes only in STATE_LIST.
     */
    private int current_state = STATE_LIST;
    /**
     * Selected row in mSearchResutls; setSearchDatas resets it to 0 on every reply, so confirming
     * without a tap returns the first row, which after a reverse geocode is the geocoded point.
     */
    private int mPosition = 0;
    private List<SearchResultEntity> list = new ArrayList<>();
    /**
     * list is the working buffer filled across a search and its reply; mSearchResutls backs the
     * adapter and receives a full copy of list after each reply, so a row added before a search
     * shows only once the reply arrives.
     */
    private List<SearchResultEntity> mSearchResutls = new ArrayList<>();
    private BaseCityEntity mAreaCity;
    /**
     * True at start, so the first finished map move is reverse-geocoded.
     */
    private boolean isNeedMoving = true;
    private MyLocationData locData;
    /**
     * Tracks the map/list toggle for types other than 0, separately from current_state.
     */
    private int curren_loc_state = STATE_LIST;
    /**
     * Only ever 0 in this class, so each search asks for the first page of up to 20 results.
     */
    private int loadIndex = 0;
    /**
     * Size of list when the latest search was sent; setSearchDatas keeps that many leading rows.
     */
    private int searchBase = 0;
    private int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_campany_loc);
        super.onCreate(savedInstanceState);
        // 0 gives the confirm button and tap-to-select; any other value returns a row as soon as
        // it is tapped and starts with the map layout hidden.
        type = getIntent().getIntExtra("type", 0);
        initBack();
        setTitle(type == 1 ? "定位地址" : "公司地址定位");
        if (type == 0) {
            initRight(dui, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        //如果不是搜索定位就使用定位数据
                        if (mSearchResutls != null && mSearchResutls.size() != 0) {
                            // With no results the activity finishes without setting a result, so
                            // the caller gets RESULT_CANCELED.
                            Intent data = new Intent();
                            // If the cast or lookup throws, the catch below skips finish() and the
                            // activity stays open.
                            data.putExtra("data", (Parcelable) mSearchResutls.get(mPosition));
                            setResult(RESULT_OK, data);
                        }
                        hideSoftInput(et_search);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // The right button toggles the map layout and swaps the icon between lb and dt.
            layout_map_and_loc.setVisibility(View.GONE);

            initRight(dt, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (curren_loc_state == STATE_LIST) {
                        curren_loc_state = STATE_MAP;
                        title_more.setImageDrawable(lb);
                        layout_map_and_loc.setVisibility(View.VISIBLE);
                    } else {
                        curren_loc_state = STATE_LIST;
                        title_more.setImageDrawable(dt);
                        layout_map_and_loc.setVisibility(View.GONE);
                    }
                }
            });
        }
        mBaiduMap = mMapview.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setOnMapStatusChangeListener(this);
        mBaiduMap.setOnMapTouchListener(this);
        // 初始化搜索模块，注册搜索事件监听
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);
        et_search.setOnFocusChangeListener(this);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // Each non-empty edit drops the previous rows and searches current_city for the
                // whole text; emptying the box sends no search and leaves the last results.
                if (cs.length() > 0) {
                    list.clear();
                    searchInCity(cs.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        iv_loc.setOnClickListener(this);
        iv_clear_text.setOnClickListener(this);
        Intent intent = getIntent();
        mAreaCity = (BaseCityEntity) intent.getSerializableExtra("area");
        // Start point, in order of preference: the passed area city, then the application's cached
        // fix, then a fresh location request.
        if (mAreaCity != null) {
            MapStatus.Builder builder = new MapStatus.Builder();
            LatLng latLng = new LatLng(mAreaCity.getLat(), mAreaCity.getLng());
            current_city = mAreaCity.getName();
            builder.target(latLng).zoom(14.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder
                    .build()));
            // Searches within 5000 m of the city's coordinates, using the city name as the
            // keyword.
            searchNearbyProcess(mAreaCity.getName(), latLng);
        } else if (MyApplication.mBdLocation != null) {
            // Reuses the cached fix through the same path a live fix takes.
            myListener.onReceiveLocation(MyApplication.mBdLocation);
        } else {
            mLocClient = new LocationClient(this);
            // The listener stops this client on its first non-null fix, so one fix is taken.
            Tool.initLocation(mLocClient, myListener, 0);
        }
    }

    @Override
    public void initBack() {
        v = findViewById(R.id.title_left_btn);
        if (v != null) {
            v.setVisibility(View.VISIBLE);
            v.setOnClickListener(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //这里重写返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onClick(v);
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Releases the location client, the latest geocoder, both searches and the map view before
        // the base class tears down.
        if (mLocClient != null)
            mLocClient.stop();
        if (mSearch != null)
            mSearch.destroy();
        mPoiSearch.destroy();
        mSuggestionSearch.destroy();
        mMapview.onDestroy();
        super.onDestroy();
    }

    public void searchNearbyProcess(String keyword, LatLng center) {
        // Results are sorted nearest first within a 5000 m radius of center.
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption().keyword(keyword)
                .sortType(PoiSortType.distance_from_near_to_far).location(center)
                .radius(5000).pageNum(loadIndex).pageCapacity(20);
        // Recording the size at send time lets setSearchDatas keep rows placed in list before this
        // call, such as the reverse-geocoded point.
        searchBase = list.size();
        mPoiSearch.searchNearby(nearbySearchOption);
    }

    public void searchInCity(String keystr) {
        // Callers clear list first, so this is 0 and the reply replaces every row.
        searchBase = list.size();
        mPoiSearch.searchInCity((new PoiCitySearchOption()).city(current_city)
                .keyword(keystr).pageNum(loadIndex).pageCapacity(20));
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // Only a null or not-found reply is reported; other error codes are ignored and the list
        // keeps its last contents.
        if (result == null
                || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            ToastUtil.showShort("未找到结果");
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            try {
                setSearchDatas(result.getAllPoi());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the rows added by earlier responses and keeps the rows that were in list when the
     * search was sent, so callers must clear list before searching. After
     * a reverse geocode this keeps the geocoded point at index 0 ahead of the nearby results. The
     * adapter is built on the first result and always shows mSearchResutls, a copy of list made at
     * the end.
     */
    private void setSearchDatas(List<PoiInfo> result) {
        mPosition = 0;
        // Example: after a reverse geocode list holds 1 row and searchBase is 1; a reply of 20
        // POIs keeps that row and appends 20, giving 21. Any rows past searchBase from an earlier
        // reply are dropped first.
        list.subList(searchBase, list.size()).clear();
        for (PoiInfo p : result) {
            SearchResultEntity e = new SearchResultEntity();
            e.address = p.address;
            e.name = p.name;
            e.loc = p.location;
            list.add(e);
        }
        // The RecyclerView is set up once; later replies only refresh the data.
        if (adapter == null) {
            lv_search_result.setLayoutManager(new LinearLayoutManager(this));
            lv_search_result.addItemDecoration(new RecyclerViewDivider(
                    CompanyLocActivity.this, LinearLayoutManager.VERTICAL, Tool.dp2px(this, 1)));
            adapter = new RecyclerViewBaseAdapter<SearchResultEntity>(CompanyLocActivity.this,
                    R.layout.item_search_result, mSearchResutls) {
                @Override
                protected void convert(ViewHolder holder, SearchResultEntity resultEntity, int position) {
                    TextView tv_name = holder.getView(R.id.tv_name);
                    TextView tv_add = holder.getView(R.id.tv_address);
                    tv_name.setText(resultEntity.name);
                    tv_add.setText(resultEntity.address);
                    if (type == 0) {
                        // Only type 0 shows the check mark, and only on the row at mPosition.
                        holder.getView(R.id.iv).setVisibility(position == mPosition ? View.VISIBLE : View.GONE);
                    }
                }
            };
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    try {
                        if (type == 0) {
                            // Clearing the flag keeps the move to the picked place from triggering
                            // a reverse geocode that would rebuild the list around it.
                            isNeedMoving = false;
                            mPosition = position;
                            MapStatus.Builder builder1 = new MapStatus.Builder();
                            builder1.target(mSearchResutls.get(position).loc);
                            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder1
                                    .build()));
                            //刷新适配器,显示选中状态
                            adapter.notifyDataSetChanged();
                            //隐藏列表界面
                            layout_map_and_loc.setVisibility(View.VISIBLE);
                            // Emptying the box sends no search; clearing focus runs onFocusChange,
                            // which shows the map layout and sets STATE_LIST.
                            et_search.setText("");
                            et_search.clearFocus();
                        } else {
                            // Other types return the tapped row at once.
                            if (mSearchResutls != null && mSearchResutls.size() != 0) {
                                Intent data = new Intent();
                                data.putExtra("data", (Parcelable) mSearchResutls.get(position));
                                setResult(RESULT_OK, data);
                            }
                            hideSoftInput(et_search);
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            lv_search_result.setAdapter(adapter);
        }
        mSearchResutls.clear();
        mSearchResutls.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult res) {
        if (res == null || res.getAllSuggestions() == null) {
            return;
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        // Hides the keyboard as soon as the map starts moving.
        hideSoftInput(et_search);
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    /**
     * Geocoder for the latest finished map move; replaced on each move and destroyed in onDestroy.
     */
    private GeoCoder mSearch;


    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {

            if (result == null
                    || result.error != SearchResult.ERRORNO.NO_ERROR) {
                //查询不到结果

            }
        }

        // 反地理编码查询结果回调函数
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            //此处可以获取到地址中其他的信息。例如：市区县的名称，行政区的code等等。
            if (result == null
                    || result.error != SearchResult.ERRORNO.NO_ERROR) {
                //查询不到结果
                return;
            }
            // 这个是详细地址
            String addr = result.getAddress();

            // Only a reply with nearby POIs changes anything: the point becomes row 0, named after
            // the first POI, and a nearby search by its address fills the rows after it.
            if (result.getPoiList() != null && result.getPoiList().size() != 0) {
                list.clear();
                SearchResultEntity e = new SearchResultEntity();
                e.loc = result.getLocation();
                e.address = result.getAddress();
                e.name = result.getPoiList().get(0).name;
                list.add(e);
                //查询周边列表
                searchNearbyProcess(result.getAddress(), result.getLocation());
                // Later keyword searches then use the city now shown on the map.
                current_city = result.getAddressDetail().city;
            }
        }
    };

    /**
     * 当前地图状态改变为移动结束
     *
     * @param mapStatus 地图状态改变结束时的地图状态
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        if (isNeedMoving) {
            LatLng ll = new LatLng(mapStatus.target.latitude,
                    mapStatus.target.longitude);
            // 反Geo搜索
            if (mSearch != null)
                mSearch.destroy();
            mSearch = GeoCoder.newInstance();
            mSearch.setOnGetGeoCodeResultListener(listener);
            mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(ll));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //清除输入框
            case R.id.iv_clear_text:
                et_search.setText("");
                break;
            //定位点击
            case R.id.iv_loc:
                // The locate button reuses the cached fix when present; otherwise it replaces any
                // running client with a new one.
                if (MyApplication.mBdLocation != null) {
                    myListener.onReceiveLocation(MyApplication.mBdLocation);
                } else {
                    if (mLocClient != null)
                        mLocClient.stop();
                    mLocClient = new LocationClient(this);
                    Tool.initLocation(mLocClient, myListener, 0);
                }
                break;
            //返回键点击
            case R.id.title_left_btn:
                if (type == 0) {
                    // While the search box has focus back leaves search mode instead of closing;
                    // clearing focus lets onFocusChange restore the map layout and STATE_LIST.
                    if (current_state == STATE_LIST)
                        finish();
                    else {
                        //隐藏列表界面
                        et_search.setText("");
                        et_search.clearFocus();
                        hideSoftInput(et_search);
                        layout_map_and_loc.setVisibility(View.VISIBLE);
                    }
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 搜索框焦点变化时切换地图与列表
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (type == 0) {
            // Gaining focus also re-arms isNeedMoving.
            layout_map_and_loc.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
            current_state = hasFocus ? STATE_MAP : STATE_LIST;
            if (hasFocus)
                isNeedMoving = true;
        }
    }

    /**
     * Never changed here, so the location marker's direction is always 0.
     */
    private int mCurrentDirection = 0;
    /**
     * 监听定位情况接口回调
     */
    public class MyLocationListenner
            implements
            BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapview == null)
                return;
            // Cached fixes from MyApplication pass through this same path; stopping any client
            // keeps the location one-shot.
            if (mLocClient != null)
                mLocClient.stop();
            mLocation = location;
            current_city = location.getCity();
            // The fix's radius becomes the accuracy circle of the location marker.
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            mLL = new LatLng(location.getLatitude(),
                    location.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            // Zoom 18 frames a fix closely, against 14 for an area start.
            builder.target(mLL).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder
                    .build()));
            // A fix replaces all rows with places within 5000 m that match its district name.
            list.clear();
            searchNearbyProcess(location.getAddress().district, mLL);
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }

        /**
         * 通知是否有热点连接 连接结果 0 成功连接;1 未成功连接;<br/>
         */
        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }

    /**
     * 地图触摸事件监听
     */
    @Override
    public void onTouch(MotionEvent motionEvent) {
        // Any touch re-arms reverse geocoding, so a drag ends with the list rebuilt around the new
        // center.
        isNeedMoving = true;
    }
}
