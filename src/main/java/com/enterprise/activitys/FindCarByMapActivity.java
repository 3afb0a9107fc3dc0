/*
 * Shows a map in one of two modes set by the intent's "type" extra: mode 0 finds trucks near the
 * user and near wherever the map is panned, and mode 1 pins one truck owner's last position. A
 * location fix, cached in MyApplication or requested once through LocationClient, passes through
 * MyLocationListenner, which centres the map and then fetches nearby trucks or draws the owner's
 * marker. Truck markers are rendered from avatar views after each image loads, and map_car_marker
 * maps each marker back to its truck so a tap fills the sliding detail panel.
 */
package com.enterprise.activitys;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.enterprise.Config.MyApplication;
import com.enterprise.R;
import com.enterprise.entity.CarDetailEntity;
import com.enterprise.entity.NearbyCarEntity;
import com.enterprise.entity.TruckEntity;
import com.enterprise.entity.TruckOwnerDetailEntity;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syriren.utils.GlideCircleTransform;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 地图找车
 */
public class FindCarByMapActivity extends BaseActivity implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {
    @BindView(R.id.iv_loc)
    ImageView iv_loc;
    @BindView(R.id.mMapview)
    MapView mMapview;
    /**
     * Created when no usable cached location exists or a refresh is requested; stopped after the
     * first fix arrives and again in onDestroy.
     */
    private LocationClient mLocClient;
    private MyLocationData locData;
    private BaiduMap mBaiduMap;
    private MyLocationListenner myListener = new MyLocationListenner();
    //    地图上是否已经初始化
    private boolean isInited;
    /**
     * Last accepted centre, from a location fix or from a panned map centre that triggered a
     * refetch; 0.0 in either coordinate is read in onMapStatusChangeFinish as not yet located.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    /**
     * Created on the first response with a list, then cleared and refilled in place, so addMarkers
     * always draws the latest fetch.
     */
    private List<TruckEntity> nearbyCars;
    //    key Marker，value 车
    private Map<Marker, TruckEntity> map_car_marker = new ConcurrentHashMap<>();
    //    每次重绘附近车辆时递增，旧的图片回调据此不再添加marker
    private int mMarkerGeneration;
    @BindView(R.id.iv_center)
    ImageView iv_center;
    //    车辆详情
    @BindView(R.id.avator)
    RoundedImageView avator;
    @BindView(R.id.infos)
    TextView infos;
    @BindView(R.id.details)
    TextView details;
    //    货车类型和车长
    @BindView(R.id.tv_car_type)
    TextView tv_car_type;
    @BindView(R.id.layout_car_detail)
    View layout_car_detail;

    /**
     * Never changed here, so the location dot is always drawn with direction 0.
     */
    private int mCurrentDirection = 0;
    /**
     * Kept so a new show or hide can cancel the slide that is running.
     */
    private TranslateAnimation mTranslateAnimation;
    //    是否正在执行动画
    private boolean isAniming;
    /**
     * Truck last shown in the detail panel; the detail click and the call button read it in mode
     * 0.
     */
    private TruckEntity mCar;

    private CarDetailEntity mCarDetailEntity;

    //    0 为地图找车，1 为车辆位置
    private int type;
    @BindView(R.id.tv_car_plateNum)
    TextView tv_car_plateNum;
    @BindView(R.id.tv_car_loc_infos)
    TextView tv_car_loc_infos;
    @BindView(R.id.tv_car_infos)
    TextView tv_car_infos;

    //    车辆某个认证状态
    @BindView(R.id.iv_car_state)
    ImageView iv_car_state;
    @BindView(R.id.avator2)
    RoundedImageView avator2;
    /**
     * Set only in mode 1, from the intent's "data" extra; addMarker and the call button read it.
     */
    private TruckOwnerDetailEntity mTruckOwnerDetailEntity;

    //是否是找车队的车
    private boolean isFleet;
    @BindView(R.id.layout_car_detail_info)
    View layout_car_detail_info;
    @BindView(R.id.tv_load_time)
    TextView tv_load_time;
    @BindColor(R.color.yellow_FFAA1F)
    int yellow;
    @BindColor(R.color.blue_1A79FA)
    int blue;

    /**
     * Reads the mode and fleet flag first, since type decides which class the "data" extra is cast
     * to and whether the locate button is shown. Map listeners are registered before the first
     * location is handled, because a cached location is handed to the listener directly here and
     * can move the map within onCreate.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_map_findcar);
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 0);
        isFleet = getIntent().getBooleanExtra("isFleet", false);
        if (type == 1) {
            iv_loc.setVisibility(View.GONE);
            mTruckOwnerDetailEntity = (TruckOwnerDetailEntity) getIntent().getSerializableExtra("data");
        } else {
            mCarDetailEntity = (CarDetailEntity) getIntent().getSerializableExtra("data");
        }
        initBack();
        setTitle(type == 0 ? "地图找车" : "车辆位置");
        mBaiduMap = mMapview.getMap();
        mBaiduMap.setOnMapStatusChangeListener(this);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setOnMarkerClickListener(this);


        //初始化当前位置
        if (MyApplication.mBdLocation != null) {
            // Reusing the application's cached fix skips starting a client; otherwise a new client
            // is started through Tool.initLocation and reports to the same listener.
            myListener.onReceiveLocation(MyApplication.mBdLocation);
        } else {
            mLocClient = new LocationClient(this);
            Tool.initLocation(mLocClient, myListener, 0);
        }

        layout_car_detail_info.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
//                消费事件，不让事件再传递到地图上
                return true;
            }
        });
    }

    /**
     * Asks the server for trucks around the given point, with coordinates sent as decimal strings
     * and the fleet flag as Y or N. A response that parses to null or to a null list is ignored,
     * leaving the previous markers on the map; otherwise the list is replaced in place and every
     * marker is redrawn.
     */
    private void getNearbyCars(LatLng latLng) {
        NetParamas netParamas = new NetParamas();
        netParamas.put("lng", latLng.longitude + "");//	是	string	经度
        netParamas.put("lat", latLng.latitude + "");//	是	string	纬度
        netParamas.put("isFleet", isFleet ? "Y" : "N");//	否	string	Y：找车队的车，N：找个人的车
        mNetUtil.get("/truck/fleet/nearbyTruck", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                NearbyCarEntity carEntity = new Gson().fromJson(result.toString(), NearbyCarEntity.class);
                if (carEntity != null && carEntity.getList() != null) {

                    if (nearbyCars == null) {
                        nearbyCars = new LinkedList<>();
                    } else {
                        nearbyCars.clear();
                    }
                    nearbyCars.addAll(carEntity.getList());
                    addMarkers();
                }
            }
        });
    }


    /**
     * 点击事件
     *
     * @param v
     */
    @OnClick({R.id.layout_car_detail, R.id.iv_loc, R.id.iv_call})
    void onclick(View v) {
        // One handler for three views; each case returns or breaks on its own.
        switch (v.getId()) {
            //            定位到当前位置
            case R.id.iv_loc:
                // A cached fix is reused only when neither coordinate equals Double.MIN_VALUE,
                // which this code treats as no value, and the method then returns before any
                // client is made. A missing or unusable cache falls through to a fresh one-shot
                // location request.
                if (MyApplication.mBdLocation != null)
                    if (Double.MIN_VALUE != (MyApplication.mBdLocation.getLatitude())
                            && MyApplication.mBdLocation.getLongitude() != Double.MIN_VALUE) {
                        myListener.onReceiveLocation(MyApplication.mBdLocation);
                        return;

                    }
                mLocClient = new LocationClient(this);
                Tool.initLocation(mLocClient, myListener, 0);
                break;
//                查看车主/货主详情
            case R.id.layout_car_detail:
                if (type == 0) {
                    // Round-trips mCar through Gson so the next screen gets a separate TruckEntity
                    // instance rather than the one held in nearbyCars; the member id is also sent
                    // as a string extra.
                    TruckEntity bean = new Gson().fromJson(new Gson().toJson(mCar), TruckEntity.class);
                    Intent intent = new Intent(this, CarDriverInfoActivity.class);
                    intent.putExtra("data", bean);
                    intent.putExtra("id", bean.getMemID() + "");
                    startActivity(intent);
                }
                break;
//            点击打电话
            case R.id.iv_call:
                //                    电话
                if (!com.enterprise.utils.Tool.call(this, type == 0 ? mCar.getMobile() + "" : mTruckOwnerDetailEntity.getMobile())) {
                    // Shown when the call helper returns false; the number comes from mCar in mode
                    // 0 and from the owner details in mode 1.
                    ToastUtil.showShort(getString(R.string.text_no_call_permisson));
                }

                break;
        }
    }

    //定位SDK监听函数
    public class MyLocationListenner implements BDLocationListener {

        /**
         * Handles both real location callbacks and direct calls with the cached location. While
         * the map view lives, the client is stopped on each non-null location, so a request yields
         * one fix. A fix with a coordinate equal to Double.MIN_VALUE counts as failed and opens a
         * dialog offering a retry or the permission settings; a good fix sets the location dot,
         * animates to zoom 14, then draws the owner marker in mode 1 or fetches nearby trucks in
         * mode 0.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapview == null)
                return;
            if (mLocClient != null) {
                mLocClient.stop();
            }
            if (Double.MIN_VALUE != location.getLatitude() && location.getLongitude() != Double.MIN_VALUE) {
                mCurrentLat = location.getLatitude();
                mCurrentLon = location.getLongitude();
                //构造定位数据
                locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(mCurrentDirection).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
//        设置定位数据
                mBaiduMap.setMyLocationData(locData);
//                移动到定位点
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                final MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(14.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                // runOnUiThread runs the work at once when already on the UI thread, as with the
                // cached-location call from onCreate, and posts it otherwise.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (type == 1) {
                            addMarker();
                        } else
                            getNearbyCars(ll);


                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showDialog("定位失败，请检查定位权限是否已开启、GPS是否打开、网络是否正常", "重新定位", "设置权限", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Each retry replaces mLocClient with a new client, so onDestroy
                                // stops only the latest one.
                                mLocClient = new LocationClient(FindCarByMapActivity.this);
                                Tool.initLocation(mLocClient, myListener, 0);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Tool.gotoPermission(FindCarByMapActivity.this);
                            }
                        });
                    }
                });

            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }

    /**
     * Forwards the activity's pause to the map view, as the map SDK's MapView expects.
     */
    @Override
    public void onPause() {
        super.onPause();
        mMapview.onPause();
    }

    /**
     * Forwards the activity's resume to the map view, pairing with onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapview.onResume();
    }

    /**
     * Stops location and tears down the map before the superclass call. mMapview is then set to
     * null so a location delivered late returns early in onReceiveLocation instead of using a
     * destroyed view.
     */
    @Override
    public void onDestroy() {
        // 退出时销毁定位
        MapView.setMapCustomEnable(false);
        if (mLocClient != null)
            mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapview.onDestroy();
        mMapview = null;

        super.onDestroy();
    }

    //    地图状态变化开始
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        // Any pan or zoom that starts while the detail panel is visible slides it away; the next
        // marker tap brings it back through showCarInfos.
        if (layout_car_detail.getVisibility() == View.VISIBLE) {
            initAnim(false);
        }
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    /**
     * Refetches only when there is no position yet or the new centre is at least 1000 away from
     * the last accepted one by Tool.Distance, so small pans keep the current markers. Example: a
     * drag ending 1500 away stores the new centre in mCurrentLat and mCurrentLon and fetches
     * trucks there, while a drag ending 400 away changes nothing. In mode 1 the stored centre is
     * still updated but nothing is fetched.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        //如果没有定位成功，随时更新可附近货车坐标
        if (mCurrentLat == 0 || mCurrentLon == 0 || !(Tool.Distance(mCurrentLat, mCurrentLon, mapStatus.target.latitude, mapStatus.target.longitude) < 1000)) { //地图移动超过1000米，重新定位，获取附近货车信息
            mCurrentLat = mapStatus.target.latitude;
            mCurrentLon = mapStatus.target.longitude;
            LatLng ll = new LatLng(mCurrentLat, mCurrentLon);
            if (ll != null && type == 0)
                getNearbyCars(ll);
        }
    }


    /**
     * 展示车辆定位点位置
     */
    public void addMarker() {
        layout_car_detail_info.setVisibility(View.VISIBLE);
        iv_center.setVisibility(View.GONE);
        iv_car_state.setVisibility(View.GONE);
        map_car_marker.clear();
        mBaiduMap.clear();
        final LatLng latLng = new LatLng(mTruckOwnerDetailEntity.getLat(), mTruckOwnerDetailEntity.getLng());
        // Inflated without a parent and never attached; it only serves as the template rendered
        // into the marker icon.
        View v = LayoutInflater.from(this).inflate(R.layout.layout_map_car, null);
        final ImageView imageView = (ImageView) v.findViewById(R.id.avator);
        FrameLayout bg = (FrameLayout) v.findViewById(R.id.layout_bg);
        TextView tv = (TextView) v.findViewById(R.id.car_type);
//        不显示这个
        tv.setVisibility(View.GONE);
        bg.setBackgroundResource(R.mipmap.ysz);
        Glide.with(this).load(Tool.getThumbnailUrl(com.syriren.MyApplication.sysConfigEntity.getPic_Domain() + mTruckOwnerDetailEntity.getHeadPicture())).error(R.mipmap.dtmrtx).transform(new GlideCircleTransform(this)).into(new GlideDrawableImageViewTarget(imageView) {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                imageView.setImageDrawable(resource);
                mBaiduMap.addOverlay(new MarkerOptions().
                        position(latLng).
                        icon(BitmapDescriptorFactory.fromView(v)));
//                添加完marker，把地图中心移动到货车位置
                final MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(latLng).zoom(14.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                imageView.setImageDrawable(errorDrawable);
                mBaiduMap.addOverlay(new MarkerOptions().
                        position(latLng).
                        icon(BitmapDescriptorFactory.fromView(v)));
                //                添加完marker，把地图中心移动到货车位置
                final MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(latLng).zoom(14.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        });
        // A second load fills the panel's own avatar, with a different fallback image and no
        // circle transform.
        Glide.with(this).load(Tool.getThumbnailUrl(com.syriren.MyApplication.sysConfigEntity.getPic_Domain() + mTruckOwnerDetailEntity.getHeadPicture())).error(R.mipmap.ic_default_head_image).into(avator2);

        if (!TextUtils.equals("Y", mTruckOwnerDetailEntity.getCertifyStatus()))
            Glide.with(this).load(R.mipmap.weirenzhen).into(iv_car_state);
        Tool.setDriverNameAndCarNum(tv_car_plateNum, mTruckOwnerDetailEntity.getRealName(), mTruckOwnerDetailEntity.getPlateNo());
        // A distance text containing "-1米" is treated as having no position, so the panel shows
        // the no-location text instead of time, area and distance.
        if (mTruckOwnerDetailEntity.getDistance().contains("-1米")) {
            tv_car_loc_infos.setText("暂无定位信息");
        } else
            Tool.setCarLoc(tv_car_loc_infos, mTruckOwnerDetailEntity.getPosUpdateTimeStr(), Tool.formatAddress(mTruckOwnerDetailEntity.getPosAreaName()), mTruckOwnerDetailEntity.getDistance());
        com.enterprise.utils.Tool.setTruckInfos(tv_car_infos, this, mTruckOwnerDetailEntity.getTruckTypeName(), mTruckOwnerDetailEntity.getTruckLengthName(), "");


    }


    /**
     * 把车辆添加到地图上
     */
    public void addMarkers() {
        map_car_marker.clear();
        mBaiduMap.clear();
        final int generation = ++mMarkerGeneration;
        for (final TruckEntity carEntity : nearbyCars) {
            final LatLng latLng = new LatLng(carEntity.getLat(), carEntity.getLng());
            View v = LayoutInflater.from(this).inflate(R.layout.layout_map_car, null);
            final ImageView imageView = (ImageView) v.findViewById(R.id.avator);
            FrameLayout bg = (FrameLayout) v.findViewById(R.id.layout_bg);
            TextView tv = (TextView) v.findViewById(R.id.car_type);
            bg.setBackgroundResource(R.mipmap.ysz);
            // The badge letter and colour come from the focus type name; any other name, null
            // included, hides the badge.
            if (TextUtils.equals(carEntity.getFocusTypeName(), "自有车")) {
                tv.setBackgroundResource(R.drawable.shape_oval_yellow);
                tv.setText("自");
                tv.setVisibility(View.VISIBLE);

            } else if (TextUtils.equals(carEntity.getFocusTypeName(), "挂靠车")) {
                tv.setBackgroundResource(R.drawable.shape_oval_blue);
                tv.setText("挂");
                tv.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(carEntity.getFocusTypeName(), "熟车")) {
                tv.setBackgroundResource(R.drawable.shape_oval_green);
                tv.setText("熟");
                tv.setVisibility(View.VISIBLE);
            } else
                tv.setVisibility(View.GONE);
            Glide.with(this).load(Tool.getThumbnailUrl(com.syriren.MyApplication.sysConfigEntity.getPic_Domain() + carEntity.getHeadPicture())).error(R.mipmap.dtmrtx).transform(new GlideCircleTransform(this)).into(new GlideDrawableImageViewTarget(imageView) {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                    imageView.setImageDrawable(resource);
                    // A stale callback still sets its avatar image; only the marker is skipped.
                    if (generation != mMarkerGeneration)
                        return;
                    Marker marker = (Marker) mBaiduMap.addOverlay(new MarkerOptions().
                            position(latLng).
                            icon(BitmapDescriptorFactory.fromView(v)));
                    // Recording the pair is what lets onMarkerClick resolve a tap; addMarker never
                    // records its marker.
                    map_car_marker.put(marker, carEntity);

                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    imageView.setImageDrawable(errorDrawable);
                    if (generation != mMarkerGeneration)
                        return;
                    Marker marker = (Marker) mBaiduMap.addOverlay(new MarkerOptions().
                            position(latLng).
                            icon(BitmapDescriptorFactory.fromView(v)));
                    map_car_marker.put(marker, carEntity);
                }
            });

        }
    }

    /**
     * Returns true for every marker, reporting the tap as handled; in mode 0 a marker with no
     * recorded truck is ignored, and in mode 1 taps do nothing.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (type == 0) {
            TruckEntity carEntity = map_car_marker.get(marker);
            if (carEntity != null) {
                showCarInfos(carEntity);
            }
        }
        return true;
    }


    /**
     * Stores the truck for the detail and call actions, fills the panel, and slides it in only
     * when hidden, so tapping another marker while it shows just swaps the content.
     */
    private void showCarInfos(TruckEntity carEntity) {
        this.mCar = carEntity;
        Glide.with(this).load(Tool.getThumbnailUrl(com.syriren.MyApplication.sysConfigEntity.getPic_Domain() + carEntity.getHeadPicture())).error(R.mipmap.ic_default_head_image).into(avator);
        Tool.setDriverNameAndCarNum(infos, carEntity.getRealName(), carEntity.getPlateNo());
        com.enterprise.utils.Tool.setTruckInfos(tv_car_type, this, carEntity.getTruckTypeName(), carEntity.getTruckLengthName(), carEntity.getFocusType());
        Tool.setCarLoc(details, carEntity.getPosUpdateTime(), carEntity.getPosAreaName(), carEntity.getDistance());
//        判断车辆信息当前显示状态
        if (layout_car_detail.getVisibility() != View.VISIBLE) {
            // Made visible before the animation starts so the slide is drawn from its first frame.
            layout_car_detail.setVisibility(View.VISIBLE);
            initAnim(true);
        }
    }

    //    初始化并执行动画，show为false则代表隐藏
    private void initAnim(final boolean isShow) {
        // Any earlier slide is cancelled first. A new one starts only when none is marked as
        // running; isAniming is set when an animation starts and cleared when it ends.
        if (mTranslateAnimation != null)
            mTranslateAnimation.cancel();
        if (!isAniming) {
            // Moves vertically by the panel's own height over 200 ms: showing goes from one height
            // below (1.0) to its place (0.0), and hiding goes the other way.
            mTranslateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, isShow ? 1.0f : 0.0f,
                    Animation.RELATIVE_TO_SELF, isShow ? 0.0f : 1.0f);
            mTranslateAnimation.setDuration(200);
            mTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isAniming = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Only a hide makes the panel GONE when it ends; a show leaves it visible as
                    // showCarInfos set it.
                    if (!isShow) {
                        layout_car_detail.setVisibility(View.GONE);
                    }
                    isAniming = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            layout_car_detail.startAnimation(mTranslateAnimation);
        }
    }


}
