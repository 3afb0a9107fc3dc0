/*
 * Shows a vehicle's planned route or its reported track on a Baidu map, with the integer "type"
 * extra choosing which. Nothing is drawn until onMapLoaded fires. Route mode runs a driving
 * search, and onGetDrivingRouteResult draws its result with a MyDrivingRouteOverlay. Track mode
 * fetches positions in getPaths, fills list_carloc for the RecyclerView and the point list, then
 * draws them through addMarker. The combined mode draws markers and also runs a route search.
 * MyOverLayManager draws the shared overlayOptionses list, so that list must be filled before
 * addToMap is called.
 */
package com.syriren.Activitys;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.google.gson.Gson;
import com.syriren.Adapters.CarRouteAdapter;
import com.syriren.R;
import com.syriren.entity.PathEntity;
import com.syriren.utils.DrivingRouteOverlay;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.OverlayManager;
import com.syriren.utils.ProcessDialogUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 车辆查询页面,显示车辆定位信息
 */
public class CarMapActivity extends BaseActivity implements OnGetRoutePlanResultListener, BaiduMap.OnMapLoadedCallback, View.OnClickListener {
    /**
     * Values of the "type" extra, copied into type_path in onCreate and switched on in
     * onMapLoaded; any other value, including the default 0 when the extra is absent, makes
     * onMapLoaded do nothing.
     */
    public static final int TYPE_ROUTE_ONLY = 1;
    public static final int TYPE_PATH_ONLY = 2;
    public static final int TYPE_PATH_ROUTE = 3;
    View layout_driving_infos;
    RecyclerView recycler_view;
    MapView mapView;
    Button bt_paths, bt_refresh;
    TextView tv_driving_hour, tv_driving_km, tv_driving_speed, tv_infos, tv_time;
    ImageView iv_info_left, iv_info_right;
    LinearLayout layout_info_title, layout_paths_info;
    /**
     * Loaded once in initViews and swapped by onClick to show the open or closed state of the
     * position list header and the two states of the route button.
     */
    Drawable bg_car_loc_infos, guiji, guiji2, dwxxlbl, dwxxlbb, xlbai, sllan, time_shang, time_zhong, time_xia;
    int gray_878787, white_f2f2f2;
    private CarRouteAdapter adapter;
    /**
     * Positions from the latest track response. CarRouteAdapter holds this same list, so getPaths
     * clears and refills it in place and then calls notifyDataSetChanged instead of replacing it.
     */
    private List<PathEntity.PosBean> list_carloc = new ArrayList<>();
    private LocationClient mLocClient;
    private BaiduMap mBaiduMap;
    private MyLocationData locData;
    private float mCurrentAccracy;

    /**
     * States toggled by bt_paths: MODE_NORMAL draws the route line green and MODE_ACCURATE draws
     * it gray.
     */
    private final int MODE_NORMAL = 0x01;
    private final int MODE_ACCURATE = 0x02;
    /**
     * 当前模式，正常、精准
     */
    private int current_mode = MODE_NORMAL;
    /**
     * 起始地
     */
    private LatLng startCity;
    /**
     * 终点
     */
    private LatLng destinationCity;
    private int type_path;
    /**
     * Map points built from track positions in response order; addMarker gives the first and last
     * points their own icons and joins two or more points with a polyline.
     */
    private List<LatLng> list = new ArrayList<>();
    /**
     * Returned by MyOverLayManager.getOverlayOptions, so each draw clears it, fills it, and only
     * then calls addToMap.
     */
    private List<OverlayOptions> overlayOptionses = new ArrayList<>();
    /**
     * 搜索
     */
    RoutePlanSearch mSearch = null;
    /**
     * Read from the "transOfferID" extra in track mode and sent as the query parameter by
     * getPaths, including on each refresh.
     */
    private String transOfferId;
    private DecimalFormat df = new DecimalFormat("#.0");
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private int mCurrentDirection = 0;

    /**
     * Finds the views and caches the drawables and colours that onClick swaps; it needs the layout
     * from setContentView and must run before any of these fields are used.
     */
    private void initViews() {
        layout_driving_infos = findViewById(R.id.layout_driving_infos);
        tv_driving_hour = (TextView) findViewById(R.id.tv_driving_hour);
        tv_driving_km = (TextView) findViewById(R.id.tv_driving_km);
        tv_driving_speed = (TextView) findViewById(R.id.tv_driving_speed);
        tv_infos = (TextView) findViewById(R.id.tv_infos);
        tv_time = (TextView) findViewById(R.id.tv_time);
        iv_info_left = (ImageView) findViewById(R.id.iv_info_left);
        iv_info_right = (ImageView) findViewById(R.id.iv_info_right);
        layout_info_title = (LinearLayout) findViewById(R.id.layout_info_title);
        bt_paths = (Button) findViewById(R.id.bt_paths);
        bt_refresh = (Button) findViewById(R.id.bt_refresh);
        layout_paths_info = (LinearLayout) findViewById(R.id.layout_paths_info);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        mapView = (MapView) findViewById(R.id.mapview);
        layout_paths_info = (LinearLayout) findViewById(R.id.layout_paths_info);

        bg_car_loc_infos = getResources().getDrawable(R.drawable.bg_car_map_infos);
        guiji = getResources().getDrawable(R.drawable.guiji);
        guiji2 = getResources().getDrawable(R.drawable.guiji2);
        dwxxlbl = getResources().getDrawable(R.drawable.dwxxlbl);
        dwxxlbb = getResources().getDrawable(R.drawable.dwxxlbb);
        xlbai = getResources().getDrawable(R.drawable.xlbai);
        sllan = getResources().getDrawable(R.drawable.sllan);
        time_shang = getResources().getDrawable(R.drawable.lshang);
        time_zhong = getResources().getDrawable(R.drawable.hzhong);
        time_xia = getResources().getDrawable(R.drawable.hxia);
        gray_878787 = getResources().getColor(R.color.gray_878787);
        white_f2f2f2 = getResources().getColor(R.color.white_f2f2f2);

        // The activity handles all three clicks itself, and onClick branches on the view id.
        layout_info_title.setOnClickListener(this);
        bt_paths.setOnClickListener(this);
        bt_refresh.setOnClickListener(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        setContentView(R.layout.activity_car_map);
        super.onCreate(savedInstanceState);
        initBack();
        initViews();
        // A missing "type" gives 0, which matches no TYPE_ constant; missing start or end extras
        // give null, which makes route mode return early in onMapLoaded.
        type_path = getIntent().getIntExtra("type", 0);
        startCity = getIntent().getParcelableExtra("start");
        destinationCity = getIntent().getParcelableExtra("end");
        // 初始化
        mapView.showZoomControls(false);
        mBaiduMap = mapView.getMap();

        MapView.setMapCustomEnable(true);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        // All drawing and searching waits for onMapLoaded, so overlays and zoomToSpan only run
        // once the map has loaded.
        mBaiduMap.setOnMapLoadedCallback(this);


        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets list_carloc itself, which getPaths later refreshes in place.
        adapter = new CarRouteAdapter(this, list_carloc);
        recycler_view.setAdapter(adapter);
    }

    /**
     * 查询轨迹
     */
    private void getPaths() {
        // Fetches the track for transOfferId; the response fills the stats, the header text, the
        // position list and the map.
        NetParamas netParamas = new NetParamas();
        netParamas.put("transOfferID", transOfferId);
        mNetUtil.get("/transOrder/waybill/queryPosTruck", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                // The whole response JSON is mapped onto PathEntity with Gson.
                PathEntity pathEntity = new Gson().fromJson(result.toString(), PathEntity.class);
                if (pathEntity != null) {
                    try {
                        // The stats sit inside try, so an exception there is only printed and the
                        // position list below is still processed.
                        tv_driving_hour.setText(String.valueOf(pathEntity.getConsumTime()));
                        tv_driving_km.setText(pathEntity.getKilometer() + "");
                        // Speed is kilometer divided by consumTime, e.g. 120 and 2 show 60
                        // followed by Km/h; when consumTime is 0 the speed text keeps its previous
                        // value.
                        if (pathEntity.getConsumTime() != 0)
                            tv_driving_speed.setText((pathEntity.getKilometer() / pathEntity.getConsumTime()) + "Km/h");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    List<PathEntity.PosBean> poss = pathEntity.getPos();
                    if (poss == null || poss.size() == 0) {
                        tv_infos.setText("暂无信息");
                    } else {
                        list_carloc.clear();
                        list_carloc.addAll(poss);
                        // The header shows the address and time of the last position in the
                        // response.
                        tv_infos.setText(list_carloc.get(list_carloc.size() - 1).getPosAddress());
                        tv_time.setText(list_carloc.get(list_carloc.size() - 1).getCreateTimeStr());
                        //定位车辆位置
                        if (poss.size() == 1) {
                            overlayOptionses.clear();
                            // Coordinates come longitude first, so index 1 becomes the latitude
                            // and index 0 the longitude of the LatLng.
                            LatLng latLng = new LatLng(poss.get(0).getLoc().getCoordinates().get(1), poss.get(0).getLoc().getCoordinates().get(0));
                            list.add(latLng);
                            // The manager reads overlayOptionses when addToMap runs, so the marker
                            // must be added to it first.
                            MyOverLayManager overLayManager = new MyOverLayManager(mBaiduMap);
                            OverlayOptions option = new MarkerOptions()
                                    .position(latLng)
                                    .anchor(0.5f, 1.0f)
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.zcdztb))
                                    .zIndex(1);
                            overlayOptionses.add(option);
                            overLayManager.addToMap();
                            overLayManager.zoomToSpan();
                        } else {
                            // Two or more positions rebuild the point list from scratch and hand
                            // drawing to addMarker.
                            list.clear();
                            for (PathEntity.PosBean posBean : poss) {
                                list.add(new LatLng(posBean.getLoc().getCoordinates().get(1), posBean.getLoc().getCoordinates().get(0)));
                            }
                            addMarker();
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 添加标记
     */
    public void addMarker() {
        // Rebuilds the shared options from list, one marker per point. For 3 points, index 0 gets
        // the start icon, index 1 a centred waypoint icon and index 2 the vehicle icon.
        overlayOptionses.clear();
        MyOverLayManager overLayManager = new MyOverLayManager(mBaiduMap);
        ProcessDialogUtil.showDialog(this, "正在加载", false);
        for (int i = 0; i < list.size(); i++) {
            OverlayOptions option;
            // The last-point test comes first, so a list with one point gets the vehicle icon, not
            // the start icon.
            if (i == list.size() - 1)
                option = new MarkerOptions()
                        .position(list.get(i))
                        .anchor(0.5f, 1.0f)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.cheliang))
                        .zIndex(1);
            else if (i == 0) {
                option = new MarkerOptions()
                        .position(list.get(i))
                        .anchor(0.5f, 1.0f)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.zcdztb))
                        .zIndex(1);
            } else
                option = new MarkerOptions()
                        .position(list.get(i))
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ydrzlv));
            overlayOptionses.add(option);
        }
        ProcessDialogUtil.dismissDialog();
        // A polyline needs at least two points, so a single point is drawn as a marker only.
        if (list.size() >= 2) {
            OverlayOptions polylineOption = new PolylineOptions().points(list).color(getResources().getColor(R.color.main_blue_66cccc));
            overlayOptionses.add(polylineOption);
        }
        // addToMap draws what getOverlayOptions returns, and zoomToSpan then fits the camera to
        // those overlays.
        overLayManager.addToMap();
        overLayManager.zoomToSpan();
    }


    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    private DrivingRouteOverlay routeOverlay;
    private DrivingRouteLine route;

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // A null or failed result shows a toast; ambiguous addresses stop here, and only NO_ERROR
        // goes on to draw.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(CarMapActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义，通过以下接口获取建议查询信息
            result.getSuggestAddrInfo();
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            if (result.getRouteLines().size() != 0) {
                // Only the first route line returned is drawn.
                route = result.getRouteLines().get(0);
                // Kept in a field so bt_paths can recolour it later; it also becomes the map's
                // marker click listener.
                routeOverlay = new MyDrivingRouteOverlay(mBaiduMap);
                mBaiduMap.setOnMarkerClickListener(routeOverlay);
                routeOverlay.setData(route);
                routeOverlay.addToMap();
                routeOverlay.zoomToSpan();
            } else {
                // An empty route list is only logged, and nothing is drawn.
                Log.d("route result", "结果数<0");
                return;
            }

        }
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    @Override
    public void onMapLoaded() {
        // Runs once the map is ready and picks the screen's mode from type_path, which also sets
        // the title and which panels and buttons show.
        switch (type_path) {
            case TYPE_ROUTE_ONLY:
                setTitle("查看线路");
                // Route mode needs both start and end points; without them the map stays empty.
                if (startCity == null || destinationCity == null)
                    return;
                // 初始化搜索模块，注册事件监听
                mSearch = RoutePlanSearch.newInstance();
                mSearch.setOnGetRoutePlanResultListener(this);

                PlanNode stNode = PlanNode.withLocation(startCity);
                PlanNode enNode = PlanNode.withLocation(destinationCity);
                // The result arrives asynchronously in onGetDrivingRouteResult; the position panel
                // is hidden because this mode fetches no track.
                mSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));
                layout_paths_info.setVisibility(View.GONE);
                break;
            case TYPE_PATH_ONLY:
                setTitle("查看轨迹");
                bt_refresh.setVisibility(View.VISIBLE);
                transOfferId = getIntent().getStringExtra("transOfferID");
                // Track mode fetches only when an id was passed; otherwise the map and the driving
                // stats panel stay empty and hidden.
                if (!TextUtils.isEmpty(transOfferId)) {
                    getPaths();
                    layout_driving_infos.setVisibility(View.VISIBLE);
                }
                break;
            case TYPE_PATH_ROUTE:
                setTitle("查看线路");
                // Draws markers from whatever list holds at this point, then runs a driving search
                // between two places given by city and place name.
                addMarker();
                mSearch = RoutePlanSearch.newInstance();
                mSearch.setOnGetRoutePlanResultListener(this);

                stNode = PlanNode.withCityNameAndPlaceName("北京", "深圳");
                enNode = PlanNode.withCityNameAndPlaceName("北京", "广州");
                mSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));
                // bt_paths is made visible only in this mode, which is where the line colour
                // toggle applies.
                bt_paths.setVisibility(View.VISIBLE);

                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_info_title) {
            // Opening the list shows a position count on the highlighted header background and
            // hides the time; closing it restores gray text and shows the time again.
            if (recycler_view.getVisibility() == View.GONE) {
                recycler_view.setVisibility(View.VISIBLE);
                layout_info_title.setBackground(bg_car_loc_infos);
                iv_info_left.setImageDrawable(dwxxlbb);
                iv_info_right.setImageDrawable(xlbai);
                tv_infos.setTextColor(Color.WHITE);
                tv_time.setTextColor(Color.WHITE);
                // The text_path_count string is formatted with the number of positions currently
                // held.
                tv_infos.setText(getString(R.string.text_path_count, list_carloc.size()));
                tv_time.setVisibility(View.GONE);

            } else {
                recycler_view.setVisibility(View.GONE);
                // Closing the list puts the last entry's address back in the header.
                if (list_carloc != null && list_carloc.size() != 0)
                    tv_infos.setText(list_carloc.get(list_carloc.size() - 1).getPosAddress());
                layout_info_title.setBackground(new ColorDrawable(Color.TRANSPARENT));
                iv_info_left.setImageDrawable(dwxxlbl);
                iv_info_right.setImageDrawable(sllan);
                tv_infos.setTextColor(gray_878787);
                tv_time.setTextColor(gray_878787);
                tv_time.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.bt_paths) {

            // The colour toggle needs a drawn route, so before onGetDrivingRouteResult succeeds
            // the click does nothing.
            if (routeOverlay == null)
                return;
            if (current_mode == MODE_NORMAL) {
                bt_paths.setBackground(guiji2);
                current_mode = MODE_ACCURATE;
                // addToMap runs after each colour change so the overlay is drawn again in the new
                // colour.
                routeOverlay.setLine_color(DrivingRouteOverlay.color_line_gray);
                routeOverlay.addToMap();
            } else {
                bt_paths.setBackground(guiji);
                current_mode = MODE_NORMAL;
                routeOverlay.setLine_color(DrivingRouteOverlay.color_line_green);
                routeOverlay.addToMap();
            }
        } else if (v.getId() == R.id.bt_refresh) {
            // Refresh runs getPaths again with the same transOfferId, replacing the list and
            // redrawing the map.
            getPaths();
        }
    }

    /**
     * Its overlay options are the activity's overlayOptionses list itself, so addToMap draws
     * whatever that list holds when it runs; it returns false for marker and polyline clicks, so
     * it does not consume them.
     */
    class MyOverLayManager extends OverlayManager {
        /**
         * 通过一组OverlayOptions构建一个图层管理
         *
         * @param baiduMap 地图对象
         */
        public MyOverLayManager(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public List<OverlayOptions> getOverlayOptions() {
            return overlayOptionses;
        }

        @Override
        public boolean onMarkerClick(Marker marker) {
            return false;
        }

        @Override
        public boolean onPolylineClick(Polyline polyline) {
            return false;
        }
    }

    /**
     * Driving route overlay that replaces the start and end marker icons with this app's
     * drawables.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.qishidian);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.zhongdian);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onDestroy() {
        // Tears down in order: custom map styling, location client, route search, location layer,
        // and the map view last, before the base class.
        MapView.setMapCustomEnable(false);
        if (mLocClient != null) {
            mLocClient.stop();
        }
        // mSearch exists only in the route modes, hence the null check; it is set to null after
        // destroy.
        if (mSearch != null) {
            mSearch.destroy();
            mSearch = null;
        }
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

    @Override
    public Resources getResources() {
        // Each call resets the Resources configuration to Configuration defaults, for example a
        // font scale of 1, before returning it, so system display settings do not scale resources
        // loaded here.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
