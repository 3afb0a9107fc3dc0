/*
 * Shows one truck owner's profile and vehicle. onCreate reads the member id and flags from the
 * launching intent, sizes the tab indicator and calls initDatas. The network callback in initDatas
 * parses the reply into mTruckOwnerDetailEntity and fills every section from it. Three tabs
 * (recent routes, driver verification, vehicle details) share one sliding indicator driven by
 * initIndicator, with currenIndex and isAniming as shared state. Onclick and the share-popup
 * onClick do nothing until that entity has loaded, and following or unfollowing toggles
 * attentionState through two POST calls that announce the change by broadcast.
 */
package com.enterprise.activitys;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.enterprise.R;
import com.enterprise.activitys.FindCar.PushCargoSourceActivity;
import com.enterprise.adapter.BaseAdapter.RecyclerViewBaseAdapter;
import com.enterprise.adapter.BaseAdapter.ViewHolder;
import com.enterprise.entity.TruckEntity;
import com.enterprise.entity.TruckOwnerDetailEntity;
import com.enterprise.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syriren.Activitys.PhotoActivity;
import com.syriren.MyApplication;
import com.syriren.utils.IntentUtil;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.ShareUtil.QQShareUtils;
import com.syriren.utils.StringUtil;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;
import com.syriren.views.PopupShare;
import com.syriren.views.PullRefreshEmptyRecycleView;
import com.syriren.views.TextImageView;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * 车辆信息（包括车主信息）
 */
public class CarDriverInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_avator)
    RoundedImageView iv_avator;
    @BindView(R.id.activity_car_source_message_layout_car_master_name)
    TextView tv_name;
    /**
     * Follow icon; its image alone shows the follow state, set from focusMemID when data loads and
     * swapped again by both follow callbacks.
     */
    @BindView(R.id.activity_car_source_message_layout_attention)
    ImageView iv_attention;
    @BindView(R.id.tv_car_info)
    TextView tv_car_info;
    @BindView(R.id.activity_car_source_message_layout_driving_age)
    TextView tv_driving_age;
    @BindView(R.id.tv_feedback_rate)
    TextView tv_feedback_rate;
    @BindView(R.id.tv_total_mile)
    TextView tv_total_mile;
    @BindView(R.id.tv_total_orders)
    TextView tv_total_orders;
    /**
     * Content of tab 1 (recent routes); only one of this list, layout_driver_infos (tab 2) and
     * layout_car_infos (tab 3) is visible at a time.
     */
    @BindView(R.id.recentline_recycleview)
    PullRefreshEmptyRecycleView recyclerView;
    @BindView(R.id.layout_photos)
    LinearLayout layout_photos;
    @BindView(R.id.layout_person_authen)
    TextView layout_person_authen;
    @BindView(R.id.layout_car_authen)
    TextView layout_car_authen;
    @BindView(R.id.layout_commomuse_line)
    TextView layout_commomuse_line;
    /**
     * Bar under the tab row that slides to the selected tab; its width and start margin are set in
     * onCreate and its resting position in initIndicator.
     */
    @BindView(R.id.indicator)
    View indicator;
    @BindView(R.id.layout_car_infos)
    LinearLayout layout_car_infos;
    @BindView(R.id.layout_driver_infos)
    LinearLayout layout_driver_infos;
    @BindView(R.id.title_more)
    ImageView iv_right;
    /**
     * Member id of the truck owner; sent as memID for the detail request, as memBeFocusedID when
     * following, and as "id" in both follow broadcasts.
     */
    private String id = "";

    private int type = 0;       //非0时隐藏推货源按钮

    @BindView(R.id.tv_car_location)
    TextView tv_car_location;
    @BindView(R.id.bt_push_cargo)
    TextImageView mTextImageViewPushCago;

    //实名认证
    @BindView(R.id.iv_idcard_state)
    TextView iv_idcard_state;
    @BindView(R.id.iv_drivercard_state)
    TextView iv_drivercard_state;
    @BindView(R.id.iv_carcard_state)
    TextView iv_carcard_state;
    @BindView(R.id.iv_certify_state)
    View iv_certify_state;
    @BindView(R.id.tv_cyzgz)
    TextView tv_cyzgz;
    @BindView(R.id.tv_trans_state)
    TextView tv_trans_state;
    @BindView(R.id.tv_driver_license)
    TextView tv_driver_license;
    @BindView(R.id.tv_driving_license)
    TextView tv_driving_license;


    //车辆信息
    @BindView(R.id.tv_plate_num)
    TextView tv_plate_num;
    @BindView(R.id.tv_plate_no)
    TextView tv_plate_no;

    /**
     * Icon placed left of a verification label once the matching status is Success.
     */
    @BindDrawable(R.mipmap.dp)
    Drawable yirenzhen;
    /**
     * chanp, renzhenxinx and cheliang come in pairs, one pair per tab: the 1 variant marks a tab
     * as unselected and the 2 variant as selected.
     */
    @BindDrawable(R.mipmap.chanp1)
    Drawable chanp1;
    @BindDrawable(R.mipmap.chanp2)
    Drawable chanp2;
    @BindDrawable(R.mipmap.renzhenxinx1)
    Drawable renzhenxinx1;
    @BindDrawable(R.mipmap.renzhenxinx2)
    Drawable renzhenxinx2;
    @BindDrawable(R.mipmap.cheliang1)
    Drawable cheliang1;
    @BindDrawable(R.mipmap.cheliang2)
    Drawable cheliang2;
    @BindColor(R.color.colorPrimary)
    int colorPrimary;
    @BindColor(R.color.gray_878787)
    int gray_878787;

    /**
     * Share icon set on the title bar's right button; tapping it opens the share popup.
     */
    @BindDrawable(R.mipmap.fenxiang)
    Drawable fenxiang;
    /**
     * Focus type sent with a follow request; read from the String extra "type" and replaced by
     * "Familiar" when absent or empty.
     */
    private String attentionType;
    /**
     * Null until the detail request answers; every click handler checks it first, so no action
     * runs before data arrives.
     */
    private TruckOwnerDetailEntity mTruckOwnerDetailEntity;
    private int attentionState = 0;//关注状态 0：未关注 1:已关注

    /**
     * 10dp converted to pixels; the indicator keeps this gap on each side inside its half-screen
     * slot.
     */
    private int margin;
    private TranslateAnimation translateAnimation;

    /**
     * Selected tab, 1 to 3; starts at 1 to match the indicator's initial margin, so
     * initIndicator(1) in onCreate animates nothing.
     */
    private int currenIndex = 1;
    /**
     * Truck passed in as "data"; not shown on screen, only forwarded in the follow and unfollow
     * broadcasts.
     */
    private TruckEntity mBean;

    /**
     * True from the start to the end of an indicator slide; while set, initIndicator records the
     * new tab but does not start another slide.
     */
    private boolean isAniming = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The content view is set before super.onCreate because the bound views and drawables used
        // right after it, such as fenxiang and indicator, need the layout in place by then.
        setContentView(R.layout.activity_cardriver_info);
        super.onCreate(savedInstanceState);

        id = getIntent().getStringExtra("id");
        // The same key "type" is read twice: a Bundle returns the default when the stored value
        // has another type, so an int extra sets type and leaves attentionType null, while a
        // String extra leaves type at 0 and sets attentionType.
        type = getIntent().getIntExtra("type", 0);
        mBean = (TruckEntity) getIntent().getSerializableExtra("data");
        attentionType = getIntent().getStringExtra("type");
        initBack();
        setTitle("车辆信息");
        // The popup is built on the first tap and reused; it is given this activity as its click
        // listener, so its buttons arrive in onClick below.
        initRight(fenxiang, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupShare == null) {
                    mPopupShare = new PopupShare(CarDriverInfoActivity.this, CarDriverInfoActivity.this);
                }
                mPopupShare.showBottomToTop(v);
            }
        });
        if (type != 0) {
            mTextImageViewPushCago.setVisibility(View.GONE);
        }
        //设置图标边界
        yirenzhen.setBounds(0, 0, yirenzhen.getMinimumWidth(), yirenzhen.getMinimumHeight());

        // Bounds are required because setCompoundDrawables, used for the tab and verification
        // icons, draws each drawable at its own bounds; without them the icons would have zero
        // size.
        chanp1.setBounds(0, 0, chanp1.getMinimumWidth(), chanp1.getMinimumHeight());

        chanp2.setBounds(0, 0, chanp2.getMinimumWidth(), chanp2.getMinimumHeight());

        renzhenxinx1.setBounds(0, 0, renzhenxinx1.getMinimumWidth(), renzhenxinx1.getMinimumHeight());

        renzhenxinx2.setBounds(0, 0, renzhenxinx2.getMinimumWidth(), renzhenxinx2.getMinimumHeight());

        cheliang1.setBounds(0, 0, cheliang1.getMinimumWidth(), cheliang1.getMinimumHeight());

        cheliang2.setBounds(0, 0, cheliang2.getMinimumWidth(), cheliang2.getMinimumHeight());

        //动画index设置
        margin = (int) Tool.dp2px(this, 10);
        // Example: if margin comes to 30px on a 1080px-wide screen, the indicator is 540 - 60 =
        // 480px wide with a 30px left margin, sitting under tab 1.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
        params.width = dm.widthPixels / 2 - margin * 2;
        params.leftMargin = margin;
        indicator.setLayoutParams(params);

        initIndicator(1);

        //初始化recycleview
        recyclerView.setRefresh(false, false);

        initDatas();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, but only the id is read again, so type,
        // data and the String type keep their values from the first launch while the screen
        // reloads for the new owner.
        setIntent(intent);
        id = getIntent().getStringExtra("id");
        initDatas();
    }

    private void initDatas() {
        NetParamas netParamas = new NetParamas();
        // A null or empty id is sent as an empty memID.
        netParamas.put("memID", TextUtils.isEmpty(id) ? "" : id);
        mNetUtil.get("/truck/fleet/findByMemID", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                // The whole reply object is mapped onto the entity by Gson; the stored field is
                // what the click handlers test for null.
                mTruckOwnerDetailEntity = new Gson().fromJson(result.toString(), TruckOwnerDetailEntity.class);
                TruckOwnerDetailEntity entity = mTruckOwnerDetailEntity;
                // Any exception while filling views is only printed, so views set before it keep
                // their new values and the rest keep their old ones.
                try {
                    if (entity != null) {

                        tv_name.setText(mTruckOwnerDetailEntity.getRealName());

                        // The certified badge shows only for the exact status "Y"; any other
                        // value, including null, hides it.
                        iv_certify_state.setVisibility(TextUtils.equals("Y", mTruckOwnerDetailEntity.getCertifyStatus()) ? View.VISIBLE : View.GONE);

                        //车牌号
                        tv_plate_no.setText(mTruckOwnerDetailEntity.getPlateNo());

                        //驾龄、
                        tv_driving_age.setText(getString(R.string.text_driving_age, mTruckOwnerDetailEntity.getDrivingExperience()));

                        //是否关注
                        Glide.with(CarDriverInfoActivity.this).load(TextUtils.isEmpty(mTruckOwnerDetailEntity.getFocusMemID()) ? R.mipmap.weiguanzhu : R.mipmap.guanzhu2).into(iv_attention);
                        // A non-empty focusMemID means the current user already follows this
                        // owner; the value is kept because cancelAttention sends it back to remove
                        // the follow.
                        attentionState = TextUtils.isEmpty(mTruckOwnerDetailEntity.getFocusMemID()) ? 0 : 1;

                        //头像
                        Glide.with(CarDriverInfoActivity.this).load(MyApplication.sysConfigEntity.getPic_Domain() + mTruckOwnerDetailEntity.getHeadPicture()).error(R.mipmap.ic_default_head_image).into(iv_avator);

                        //近期路线
                        if (mTruckOwnerDetailEntity.getRecentlineList() != null) {
                            // The list gets an adapter only when the reply has a route list;
                            // otherwise no adapter is set.
                            recyclerView.setAdapter(new RecyclerViewBaseAdapter<TruckOwnerDetailEntity.RecentlineListBean>(CarDriverInfoActivity.this, R.layout.item_driver_recent_line, mTruckOwnerDetailEntity.getRecentlineList()) {
                                @Override
                                protected void convert(ViewHolder holder, TruckOwnerDetailEntity.RecentlineListBean bean, int position) {
                                    TextView item_waybill_list_layout_start_place = holder.getView(R.id.item_waybill_list_layout_start_place);
                                    item_waybill_list_layout_start_place.setText(Tool.formatAddress(bean.getAreaFromName()));
                                    TextView item_waybill_list_layout_destination_place = holder.getView(R.id.item_waybill_list_layout_destination_place);
                                    item_waybill_list_layout_destination_place.setText(Tool.formatAddress(bean.getAreaToName()));

                                    //发布时间
                                    if (!TextUtils.isEmpty(bean.getCreateTimeStr())) {
                                        TextView tv_pub_time = holder.getView(R.id.tv_pub_time);
                                        tv_pub_time.setText(bean.getCreateTimeStr());
                                    }
                                    // Cargo summary: the name, then weight in 吨, volume in 方 and
                                    // count in 件, each added only when non-empty and not "0".
                                    // Example: name 钢材, weight "20", volume "0", count "5" gives
                                    // 钢材/20吨/5件.
                                    StringBuilder builder = new StringBuilder();
                                    //货物
                                    if (!TextUtils.isEmpty(bean.getCargoName())) {
                                        builder.append(bean.getCargoName());
                                    }

                                    if (!TextUtils.isEmpty(bean.getCargoWeight()) && !TextUtils.equals(bean.getCargoWeight(), "0")) {
                                        builder.append("/").append(bean.getCargoWeight()).append("吨");
                                    }
                                    if (!TextUtils.isEmpty(bean.getCargoVolume()) && !TextUtils.equals(bean.getCargoVolume(), "0")) {
                                        builder.append("/").append(bean.getCargoVolume()).append("方");
                                    }
                                    if (!TextUtils.isEmpty(bean.getCargoNum()) && !TextUtils.equals(bean.getCargoNum(), "0")) {
                                        builder.append("/").append(bean.getCargoNum()).append("件");
                                    }
                                    TextView item_waybill_list_layout_cargo_property = holder.getView(R.id.item_waybill_list_layout_cargo_property);
                                    item_waybill_list_layout_cargo_property.setText(builder.toString());
                                }
                            });
                        }

                        // 实名认证
                        if (TextUtils.equals(mTruckOwnerDetailEntity.getPersonCertifyStatus(), "Success")) {
                            iv_idcard_state.setText("已认证");
                            iv_idcard_state.setTextColor(colorPrimary);
                            iv_idcard_state.setCompoundDrawables(yirenzhen, null, null, null);
                        }
                        //驾驶证
                        if (TextUtils.equals(mTruckOwnerDetailEntity.getPersonCertifyStatus(), "Success")) {
                            iv_drivercard_state.setText("已认证");
                            iv_drivercard_state.setTextColor(colorPrimary);
                            iv_drivercard_state.setCompoundDrawables(yirenzhen, null, null, null);
                        }
                        if (TextUtils.equals(mTruckOwnerDetailEntity.getTruckCertifyStatus(), "Success")) {
                            iv_carcard_state.setText("已认证");
                            iv_carcard_state.setTextColor(colorPrimary);
                            iv_carcard_state.setCompoundDrawables(yirenzhen, null, null, null);
                        }

                        // Qualification and transport licence codes show as submitted when
                        // present; the codes themselves are not displayed.
                        if (!TextUtils.isEmpty(mTruckOwnerDetailEntity.getQualificationCode())) {
                            tv_cyzgz.setText("已提交");
                            tv_cyzgz.setTextColor(colorPrimary);
                        }

                        if (!TextUtils.isEmpty(mTruckOwnerDetailEntity.getTransportLicenceCode())) {
                            tv_trans_state.setText("已提交");
                            tv_trans_state.setTextColor(colorPrimary);
                        }

                        //车辆信息
                        tv_plate_num.setText(mTruckOwnerDetailEntity.getPlateNo());
                        StringBuilder builder = new StringBuilder();
                        // Vehicle line reads length name and type name joined by a slash.
                        builder.append(mTruckOwnerDetailEntity.getTruckLengthName()).append("/").append(mTruckOwnerDetailEntity.getTruckTypeName());
                        tv_car_info.setText(builder.toString());
                        tv_feedback_rate.setText(mTruckOwnerDetailEntity.getFeedbackRate() + "%");

                        // Mileage is a numeric string. Empty or null shows 0公里, and four or fewer
                        // characters show as is, so "9999" becomes 9999公里. Five or more are
                        // divided by 10000 and shown in 万公里, so "123456" passes 12.3456 to
                        // StringUtil.reserveOneDecimals. A non-numeric string makes Double.valueOf
                        // throw; the catch below absorbs it and the remaining views are not
                        // filled.
                        if (mTruckOwnerDetailEntity.getMileage() == null || mTruckOwnerDetailEntity.getMileage().equals("")) {
                            tv_total_mile.setText("0公里");
                        } else {
                            if (mTruckOwnerDetailEntity.getMileage().length() >= 5) {
                                tv_total_mile.setText(StringUtil.reserveOneDecimals(Double.valueOf(mTruckOwnerDetailEntity.getMileage()) / 10000) + "万公里");
                            } else {
                                tv_total_mile.setText(mTruckOwnerDetailEntity.getMileage() + "公里");
                            }
                        }
                        tv_total_orders.setText(mTruckOwnerDetailEntity.getWaybillNum() + "笔");
                        // Old photos are removed first so a reload from onNewIntent does not add a
                        // second set.
                        layout_photos.removeAllViews();
                        layout_photos.setVisibility(View.VISIBLE);
                        //车辆图片
                        if (!TextUtils.isEmpty(mTruckOwnerDetailEntity.getFrontPic())) {
                            addImageview(mTruckOwnerDetailEntity.getFrontPic());
                        }
                        if (!TextUtils.isEmpty(mTruckOwnerDetailEntity.getBackPic())) {
                            addImageview(mTruckOwnerDetailEntity.getBackPic());
                        }
                        if (!TextUtils.isEmpty(mTruckOwnerDetailEntity.getSidePic())) {
                            addImageview(mTruckOwnerDetailEntity.getSidePic());
                        }


                        // With no front, back or side picture the strip is hidden.
                        if (layout_photos.getChildCount() == 0) {
                            layout_photos.setVisibility(View.GONE);
                        }

                        //当前位置
                        if (mTruckOwnerDetailEntity.getDistance() == null || mTruckOwnerDetailEntity.getDistance().contains("-1米")) {
                            tv_car_location.setText("暂无定位信息");
                        } else {
                            Tool.setCarLoc(tv_car_location, mTruckOwnerDetailEntity.getPosUpdateTimeStr(), Tool.formatAddress(mTruckOwnerDetailEntity.getPosAreaName()), mTruckOwnerDetailEntity.getDistance());
                        }
                        // Once data arrives the driver-verification tab is selected through
                        // Onclick, so icons, colors, visible section and indicator change
                        // together; before this point Onclick would have ignored the call because
                        // the entity was null.
                        Onclick(layout_person_authen);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Adds one 130x100dp thumbnail to the photo strip, loading the thumbnail URL built from the
     * picture domain plus the relative path; the padding is 10 raw pixels, not dp.
     */
    private void addImageview(String url) {
        ImageView photo = new ImageView(CarDriverInfoActivity.this);
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        photo.setLayoutParams(new LinearLayout.LayoutParams(Tool.dp2px(this, 130), Tool.dp2px(this, 100)));
        photo.setPadding(10, 10, 10, 10);
        Glide.with(CarDriverInfoActivity.this).load(Tool.getThumbnailUrl(MyApplication.sysConfigEntity
                .getPic_Domain() + url)).error(R.mipmap.ic_default_photo_image).into(photo);
        layout_photos.addView(photo);
    }


    /**
     * One handler for all bound clicks; it returns silently until mTruckOwnerDetailEntity is
     * loaded.
     */
    @OnClick({R.id.activity_car_source_message_layout_attention, R.id.activity_car_source_message_layout_call_phone, R.id.layout_commomuse_line, R.id.layout_car_authen, R.id.layout_person_authen, R.id.layout_photos, R.id.iv_avator, R.id.iv_ckxl, R.id.bt_push_cargo})
    void Onclick(View view) {
        if (mTruckOwnerDetailEntity != null) {
            switch (view.getId()) {
                case R.id.activity_car_source_message_layout_attention:
                    //关注 or 取消关注
                    if (attentionState == 0) {
                        attentionMem();
                    } else {
                        cancelAttention();
                    }
                    break;
                case R.id.activity_car_source_message_layout_call_phone:
                    // A false result from Tool.call shows the no-call-permission message.
                    if (!com.enterprise.utils.Tool.call(this, mTruckOwnerDetailEntity.getMobile())) {
                        ToastUtil.showShort(getString(R.string.text_no_call_permisson));
                    }
                    break;
                case R.id.iv_avator:
                    Intent intent1 = new Intent(this, PhotoActivity.class);
                    intent1.putExtra("path", mTruckOwnerDetailEntity.getHeadPicture());
                    startActivity(intent1);
                    break;
                // All three photo paths are joined with commas, empty ones included, and passed as
                // one "path" string; the avatar case passes a single path under the same key.
                case R.id.layout_photos:
                    Intent intent = new Intent(this, PhotoActivity.class);
                    StringBuilder builder = new StringBuilder();
                    builder.append(mTruckOwnerDetailEntity.getFrontPic()).append(",")
                            .append(mTruckOwnerDetailEntity.getBackPic()).append(",")
                            .append(mTruckOwnerDetailEntity.getSidePic());
                    intent.putExtra("path", builder.toString());
                    startActivity(intent);
                    break;
                case R.id.iv_ckxl:
                    //车辆定位：车辆监控
                    Intent intent2 = new Intent(this, FindCarByMapActivity.class);
                    // Type 1 and the full entity are passed to the map screen.
                    intent2.putExtra("type", 1);
                    intent2.putExtra("data", mTruckOwnerDetailEntity);
                    startActivity(intent2);
                    break;
                // The three tab cases follow one pattern: the other two tabs get their unselected
                // icon and gray text, the chosen tab gets its selected icon and primary color,
                // exactly one of recent routes, driver info and vehicle info is visible, and
                // initIndicator moves the bar to index 1, 2 or 3.
                case R.id.layout_commomuse_line:
                    layout_car_authen.setCompoundDrawables(cheliang1, null, null, null);
                    layout_car_authen.setTextColor(gray_878787);
                    layout_person_authen.setCompoundDrawables(renzhenxinx1, null, null, null);
                    layout_person_authen.setTextColor(gray_878787);
                    layout_commomuse_line.setCompoundDrawables(chanp2, null, null, null);
                    layout_commomuse_line.setTextColor(colorPrimary);
                    recyclerView.setVisibility(View.VISIBLE);
                    layout_car_infos.setVisibility(View.GONE);
                    layout_driver_infos.setVisibility(View.GONE);
                    initIndicator(1);
                    break;
                case R.id.layout_person_authen:
                    layout_car_authen.setCompoundDrawables(cheliang1, null, null, null);
                    layout_car_authen.setTextColor(gray_878787);
                    layout_commomuse_line.setCompoundDrawables(chanp1, null, null, null);
                    layout_commomuse_line.setTextColor(gray_878787);
                    layout_person_authen.setCompoundDrawables(renzhenxinx2, null, null, null);
                    layout_person_authen.setTextColor(colorPrimary);
                    recyclerView.setVisibility(View.GONE);
                    layout_car_infos.setVisibility(View.GONE);
                    layout_driver_infos.setVisibility(View.VISIBLE);
                    initIndicator(2);
                    break;
                case R.id.layout_car_authen:
                    layout_commomuse_line.setCompoundDrawables(chanp1, null, null, null);
                    layout_commomuse_line.setTextColor(gray_878787);
                    layout_person_authen.setCompoundDrawables(renzhenxinx1, null, null, null);
                    layout_person_authen.setTextColor(gray_878787);
                    layout_car_authen.setCompoundDrawables(cheliang2, null, null, null);
                    layout_car_authen.setTextColor(colorPrimary);
                    recyclerView.setVisibility(View.GONE);
                    layout_car_infos.setVisibility(View.VISIBLE);
                    layout_driver_infos.setVisibility(View.GONE);
                    initIndicator(3);
                    break;
                case R.id.bt_push_cargo:
                    //推货源
                    Intent i = new Intent(this, PushCargoSourceActivity.class);
                    // memID is concatenated with an empty string so it is put as a String extra.
                    i.putExtra("id", mTruckOwnerDetailEntity.getMemID() + "");
                    startActivity(i);
                    break;
            }
        }
    }


    //关注车主
    private void attentionMem() {
        // Follows the owner given by id, with the focus type falling back to "Familiar";
        // onResponse is left empty and all success handling is in onOperationSuccess.
        NetParamas netParamas = new NetParamas();
        netParamas.put("memBeFocusedID", id);
        netParamas.put("focusType", TextUtils.isEmpty(attentionType) ? "Familiar" : attentionType);
        mNetUtil.post("/mem/focusmem/add", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {

            }

            @Override
            public void onOperationSuccess(Object success) {
                attentionState = 1;
                ToastUtil.showShort("关注成功");
                // The server's success value is stored as focusMemID, which cancelAttention later
                // sends to remove this follow.
                mTruckOwnerDetailEntity.setFocusMemID(success.toString());
                Glide.with(CarDriverInfoActivity.this).load(R.mipmap.guanzhu2).into(iv_attention);

                //发送广播
                Intent intent = new Intent("ACTION_MYCAR_ADD");
                // The ACTION_MYCAR_ADD broadcast carries the truck from the launching intent and
                // the member id.
                intent.putExtra("data", mBean);
                intent.putExtra("id", id);
                sendBroadcast(intent);
            }
        });
    }


    //取消关注
    private void cancelAttention() {
        // Removes the follow by the stored focusMemID rather than the member id; on success it is
        // cleared to empty, matching the rule used on load that an empty focusMemID means not
        // followed.
        NetParamas netParamas = new NetParamas();
        //取消关注：focusMemID：focusmemID
        netParamas.put("focusMemID", mTruckOwnerDetailEntity.getFocusMemID());
        mNetUtil.post("/mem/focusmem/remove", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {

            }

            @Override
            public void onOperationSuccess(Object success) {
                attentionState = 0;
                ToastUtil.showShort("取消关注成功");
                mTruckOwnerDetailEntity.setFocusMemID("");
                Glide.with(CarDriverInfoActivity.this).load(R.mipmap.weiguanzhu).into(iv_attention);

                //发送广播
                Intent intent = new Intent("ACTION_MYCAR_DELETED");
                intent.putExtra("data", mBean);
                intent.putExtra("id", id);
                sendBroadcast(intent);
            }
        });
    }

    /**
     * Slides the bar from currenIndex to index in steps of half the screen width over 200ms, and
     * does nothing for the same index. Example on a 1080px screen: going from 1 to 2 translates 0
     * to 540px, and going from 2 to 1 translates 0 to -540px.
     */
    private void initIndicator(int index) {
        if (currenIndex != index) {
            // A running slide is cancelled first. While isAniming is still true no new slide
            // starts, but currenIndex is still updated below, so the end handler places the bar at
            // the latest tab.
            if (translateAnimation != null) {
                translateAnimation.cancel();
            }
            if (!isAniming) {
                if (currenIndex > index) {
                    translateAnimation = new TranslateAnimation(0, -((currenIndex - index) * (dm.widthPixels / 2)), 0, 0);
                } else {
                    translateAnimation = new TranslateAnimation(0, (index - currenIndex) * (dm.widthPixels / 2), 0, 0);

                }
                translateAnimation.setDuration(200);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        isAniming = true;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // A TranslateAnimation moves only the drawing, so at the end the animation
                        // is cleared and the real leftMargin is set to margin + (currenIndex - 1)
                        // * half width, e.g. 30 + 1 * 540 = 570px for tab 2.
                        indicator.clearAnimation();
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
                        params.leftMargin = margin + (currenIndex - 1) * (dm.widthPixels / 2);
                        indicator.setLayoutParams(params);
                        isAniming = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                indicator.startAnimation(translateAnimation);
            }
            // Recorded even when no slide was started, so the selection and the end position
            // follow the last request.
            this.currenIndex = index;
        }
    }


    @Override
    public void onClick(View v) {
        // Share text is plate|length/type, then |update time and area when a position is known,
        // else 暂无定位信息 appended directly. Example: plate X123, 9.6米/厢式 and no position give
        // X123|9.6米/厢式暂无定位信息.
        if (mTruckOwnerDetailEntity != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(mTruckOwnerDetailEntity.getPlateNo()).append("|").append(mTruckOwnerDetailEntity.getTruckLengthName()).append("/").append(mTruckOwnerDetailEntity.getTruckTypeName());
            if (mTruckOwnerDetailEntity.getDistance() != null && !mTruckOwnerDetailEntity.getDistance().contains("-1米")) {
                sb.append("|").append(mTruckOwnerDetailEntity.getPosUpdateTimeStr()).append(Tool.formatAddress(mTruckOwnerDetailEntity.getPosAreaName()));
            } else {
                sb.append("暂无定位信息");
            }
            String content = sb.toString();
            switch (v.getId()) {
                case R.id.popup_share_layout_to_wechat_friends_circle:
                    //微信朋友圈
                    Bundle bundle0 = new Bundle();
                    // Every target shares the same detail page: the H5 server address plus the
                    // truck detail route with memID as id. The Moments entry sends only that URL,
                    // while the WeChat chat entry adds weichat_type 1 and the share text.
                    bundle0.putString("url", com.enterprise.Config.MyApplication.sysConfigEntity.getH5_Server() + "/#/truckDetail?id=" + mTruckOwnerDetailEntity.getMemID());
                    IntentUtil.gotoActivity(this, WXEntryActivity.class, bundle0);
                    break;
                case R.id.popup_share_layout_to_wechat:
                    //微信
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("weichat_type", 1);
                    bundle1.putString("content", content);
                    bundle1.putString("url", com.enterprise.Config.MyApplication.sysConfigEntity.getH5_Server() + "/#/truckDetail?id=" + mTruckOwnerDetailEntity.getMemID());
                    IntentUtil.gotoActivity(this, WXEntryActivity.class, bundle1);
                    break;
                case R.id.popup_share_layout_to_qq:
                    //QQ好友
                    if (mTencent == null) {
                        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
                        mQqShareUtils = new QQShareUtils(this, mTencentIUiListener, mTencent);
                    }
                    // isValidQQ gates the share; when it fails the user is asked to install the QQ
                    // client.
                    if (mQqShareUtils != null && mQqShareUtils.isValidQQ()) {
                        // The last argument picks the target, "qq" here and "qzone" in the next
                        // case; title, text, page link and image are otherwise identical.
                        mQqShareUtils.ShareImageText("示例物流", content, com.enterprise.Config.MyApplication.sysConfigEntity.getH5_Server() + "/#/truckDetail?id=" + mTruckOwnerDetailEntity.getMemID(), "http://cdn.example/image/123.jpg", "qq");
                    } else {
                        ToastUtil.showShort("请安装腾讯QQ手机客户端");
                    }
                    break;
                case R.id.popup_share_layout_to_qq_interspace:
                    //QQ空间
                    if (mTencent == null) {
                        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
                        mQqShareUtils = new QQShareUtils(this, mTencentIUiListener, mTencent);
                    }
                    if (mQqShareUtils != null && mQqShareUtils.isValidQQ()) {
                        mQqShareUtils.ShareImageText("示例物流", content, com.enterprise.Config.MyApplication.sysConfigEntity.getH5_Server() + "/#/truckDetail?id=" + mTruckOwnerDetailEntity.getMemID(), "http://cdn.example/image/123.jpg", "qzone");
                    } else {
                        ToastUtil.showShort("请安装腾讯QQ手机客户端");
                    }
                    break;
            }
            // The popup is closed after every share tap, whichever target was chosen.
            mPopupShare.dismiss();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request codes 10103 and 10104 are handed to the Tencent SDK, which reports the
        // outcome through mTencentIUiListener; other results are not processed here.
        switch (requestCode) {
            case 10103:
            case 10104:
                Tencent.onActivityResultData(requestCode, resultCode, data, mTencentIUiListener);
                break;
        }
    }

    /**
     * Receives QQ share outcomes and shows a toast for success, cancel, or failure with the SDK's
     * error detail appended.
     */
    private IUiListener mTencentIUiListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            ToastUtil.showShort(getString(R.string.share_succee));
        }

        @Override
        public void onError(UiError e) {
            ToastUtil.showShort(getString(R.string.share_fail) + e.errorDetail);
        }

        @Override
        public void onCancel() {
            ToastUtil.showShort(getString(R.string.share_cancel));
        }
    };


    /**
     * Created lazily on the first tap of the title-bar share icon.
     */
    private PopupShare mPopupShare;

    private QQShareUtils mQqShareUtils;

    /**
     * Null until the first QQ or Qzone share; created together with mQqShareUtils.
     */
    private Tencent mTencent;

}
