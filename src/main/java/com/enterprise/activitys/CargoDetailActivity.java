/*
 * Shows the details of one cargo source. onCreate reads id, type and state from the launching
 * Intent, styles the bottom button and sets up the share menu. initDatas then fetches the detail
 * and initViews fills the views from it. The parsed entity is shared state: onclick and the share
 * handler do nothing with it until it has loaded, and they build navigation extras and share text
 * from it. The bottom button either takes the cargo down through DownCargo or opens the publish
 * screen. Results from the push-range, publish and QQ share screens return through
 * onActivityResult, which reloads, finishes or passes the data to the Tencent listener.
 */
package com.enterprise.activitys;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.enterprise.R;
import com.enterprise.activitys.CargoSource.PublishScopDriverActivity;
import com.enterprise.entity.MyCargoDetailEntity;
import com.enterprise.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syriren.Activitys.CarMapActivity;
import com.syriren.MyApplication;
import com.syriren.utils.IntentUtil;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.ShareUtil.QQShareUtils;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;
import com.syriren.views.PopupShare;
import com.syriren.views.TextImageView;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * Describe : 货源详情
 */

public class CargoDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Share icon for the title bar, used when onCreate builds the right-hand button with
     * initRight.
     */
    @BindDrawable(R.mipmap.fenxiang)
    Drawable fenxiang;
    private String id;//货源ID
    /**
     * Defaults to 0 when the extra is missing. A value of 1 hides the bottom button and makes the
     * push-range screen receive "Down" as its isDown extra.
     */
    private int type;
    /**
     * Taken from the Intent, not from the loaded entity. It picks the bottom button's style,
     * chooses which down time is shown and is forwarded as isDown. A null value counts as not
     * "Pub" in the click handler.
     */
    private String state;//Pub发布中 状态
    /**
     * Stays null until the detail request returns a body Gson can map. onclick and the share
     * handler check it before use.
     */
    private MyCargoDetailEntity myCargoDetailEntity;

    @BindView(R.id.avator)
    RoundedImageView avator;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_cargo_freight_type)
    TextView tv_cargo_freight_type;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_destination)
    TextView tv_destination;
    @BindView(R.id.tv_mile)
    TextView tv_mile;
    @BindView(R.id.tv_count_cost)
    TextView tv_count_cost;
    @BindView(R.id.tv_cargo_message)
    TextView tv_cargo_message;
    @BindView(R.id.tv_car_require)
    TextView tv_car_require;
    @BindView(R.id.tv_loading_time)
    TextView tv_loading_time;
    @BindView(R.id.tv_pub_time)
    TextView tv_pub_time;
    @BindView(R.id.tv_down_time)
    TextView tv_down_time;
    @BindView(R.id.tv_remarks)
    TextView tv_remarks;
    @BindView(R.id.tv_push_driver)
    TextView tv_push_driver;
    @BindView(R.id.tv_browse_driver)
    TextView tv_browse_driver;
    @BindView(R.id.iv_down_state)
    ImageView iv_down_state;
    /**
     * Hidden when type is 1, or once the detail loads and its member ID differs from the logged-in
     * user's.
     */
    @BindView(R.id.bt_bottom)
    TextImageView bt_bottom;

    private PopupShare mPopupShare;
    /**
     * The two request codes are matched in onActivityResult: a push result triggers a reload and a
     * publish result closes this screen.
     */
    private final int REQUEST_PUSH = 111;
    private final int REQUEST_PUBLISH = 999;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_cargo_detail);
        super.onCreate(savedInstanceState);
        initBack();
        setTitle("货源详情");
        // The popup is created on the first tap and reused after that. This activity is its click
        // listener, so its buttons arrive in onClick below.
        initRight(fenxiang, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupShare == null) {
                    mPopupShare = new PopupShare(CargoDetailActivity.this, CargoDetailActivity.this);
                }
                mPopupShare.showBottomToTop(view);
            }
        });
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("id");
        state = getIntent().getStringExtra("state");
        // The state branch below restyles the button but never changes its visibility, so a button
        // hidden here stays hidden.
        if (type == 1) {
            bt_bottom.setVisibility(View.GONE);
        }
        // For "Pub" the button offers take-down and the down-state image is hidden. Any other
        // non-empty state shows a publish button with the image visible. A null or empty state
        // leaves the layout's default styling.
        if (!TextUtils.isEmpty(state)) {
            if (state.equals("Pub")) {
                bt_bottom.setTextColor(R.color.main_blue_66cccc);
                bt_bottom.setText("下架");
                bt_bottom.setImage(R.mipmap.xiajiahuoyuan);
                bt_bottom.setBackGround(R.drawable.bg_semicircle_solid_white_storke_blue);
                iv_down_state.setVisibility(View.GONE);
            } else {
                bt_bottom.setTextColor(R.color.white);
                bt_bottom.setText("发布货源");
                bt_bottom.setImage(R.mipmap.fbhy);
                bt_bottom.setBackGround(R.drawable.bg_semicircle_solid_blue);
                iv_down_state.setVisibility(View.VISIBLE);
            }
        }
        initDatas();
    }

    private void initDatas() {
        NetParamas netParamas = new NetParamas();
        netParamas.put("cargoSourceID", id);
        // Runs at start and again after a successful push-range result; each time it replaces the
        // entity and rewrites the views.
        mNetUtil.get("/cargoSource/viewDetail", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                // The field is overwritten before the null check. A null parse therefore also
                // clears an earlier entity, which makes the click and share handlers return early
                // while the views keep their old text.
                myCargoDetailEntity = new Gson().fromJson(result.toString(), MyCargoDetailEntity.class);
                if (myCargoDetailEntity != null) initViews();
            }
        });
    }

    /**
     * Precondition: myCargoDetailEntity is non-null. Only the response callback in initDatas calls
     * this, after that check.
     */
    private void initViews() {
        //设置出发地 目的地
        tv_start.setText(Tool.formatAddress(myCargoDetailEntity.getAreaFromName()));
        tv_destination.setText(Tool.formatAddress(myCargoDetailEntity.getAreaToName()));
        //设置基本信息
        Glide.with(this).load(Tool.getThumbnailUrl(MyApplication.sysConfigEntity
                .getPic_Domain() + myCargoDetailEntity.getHeadPicture())).error(R.mipmap.ic_default_head_image).into(avator);
        tv_name.setText(myCargoDetailEntity.getRealName());
        tv_company_name.setText(myCargoDetailEntity.getCompanyName());
        //设置货源信息
        Tool.setCargoinfo(tv_cargo_message, myCargoDetailEntity.getCargoName(), myCargoDetailEntity.getCargoWeight(),
                myCargoDetailEntity.getCargoVolume(), TextUtils.isEmpty(myCargoDetailEntity.getCargoNum()) ? "" :
                        myCargoDetailEntity.getCargoNum());
        //设置运费类型 运费
        //固定报价:固定运费，约商量：按xx报价
        if (TextUtils.equals(myCargoDetailEntity.getCargoFreightType(), "Fix")) {
            tv_cargo_freight_type.setText(myCargoDetailEntity.getCargoFreightPrice() + myCargoDetailEntity.getCargoFreightUnitName());
        } else if (TextUtils.equals(myCargoDetailEntity.getCargoFreightType(), "Talk")) {
            if (myCargoDetailEntity.getCargoFreightUnitName().contains("吨")) {
                tv_cargo_freight_type.setText("按吨报价");
            } else if (myCargoDetailEntity.getCargoFreightUnitName().contains("方")) {
                tv_cargo_freight_type.setText("按方报价");
            } else if (myCargoDetailEntity.getCargoFreightUnitName().contains("件")) {
                tv_cargo_freight_type.setText("按件报价");
            } else if (myCargoDetailEntity.getCargoFreightUnitName().contains("车")) {
                tv_cargo_freight_type.setText("按车报价");
            }
        } else {
            tv_cargo_freight_type.setVisibility(View.GONE);
        }
        //设置用车要求
        com.enterprise.utils.Tool.setCarrequest(tv_car_require, myCargoDetailEntity.getTruckTypeName(), myCargoDetailEntity.getTruckLengthName(),
                Integer.parseInt(myCargoDetailEntity.getTruckNum()), myCargoDetailEntity.getSurplusTruckNum(), "");
        //设置装货时间
        Tool.setTimeFormat(tv_loading_time, myCargoDetailEntity.getLoadingDate(), myCargoDetailEntity.getLoadingTimeSlot(),
                myCargoDetailEntity.getLoadingTimeSlot());
        //设置发布时间
        tv_pub_time.setText(myCargoDetailEntity.getCreateTime());
        //设置预计里程
        tv_mile.setText(myCargoDetailEntity.getEstimateMileage() + "公里");
        //设置备注
        tv_remarks.setText(TextUtils.isEmpty(myCargoDetailEntity.getRemarkName()) ? "无" : myCargoDetailEntity.getRemarkName());
        //设置推送司机人数
        tv_push_driver.setText(myCargoDetailEntity.getPublishNum() + "人");
        //设置浏览司机人数
        tv_browse_driver.setText(myCargoDetailEntity.getBrowseNum() + "人");
        //设置下架时间 发布中为预计下架时间
        tv_down_time.setText(TextUtils.equals(state, "Pub") ? myCargoDetailEntity.getEstimatedDownTime() : myCargoDetailEntity.getDownTime());
        // Only the owner of the cargo keeps the bottom button. Ownership is decided by comparing
        // the entity's member ID with the logged-in user ID.
        if(!TextUtils.equals(myCargoDetailEntity.getMemID(), com.enterprise.Config.MyApplication.user_id)){
            bt_bottom.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_ckxl, R.id.layout_push_range, R.id.layout_browse_drivers, R.id.bt_bottom})
    void onclick(View view) {
        // Every branch reads the entity or depends on it having loaded, so taps before the detail
        // arrives are ignored.
        if (myCargoDetailEntity == null) return;
        switch (view.getId()) {
            case R.id.iv_ckxl:
                Intent intent = new Intent(this, CarMapActivity.class);
                // The coordinates arrive as strings and are parsed into route endpoints.
                intent.putExtra("start", new LatLng(Double.parseDouble(myCargoDetailEntity.getAreaFromLat()),
                        Double.parseDouble(myCargoDetailEntity.getAreaFromLng())));
                intent.putExtra("end", new LatLng(Double.parseDouble(myCargoDetailEntity.getAreaToLat()),
                        Double.parseDouble(myCargoDetailEntity.getAreaToLng())));
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.layout_push_range://推送范围
                Intent pushIntent = new Intent(this, PublishScopDriverActivity.class);
                pushIntent.putExtra("id", id);
                pushIntent.putExtra("type", 1);
                // The Intent state is forwarded only when type is not 1 and the current user owns
                // the cargo; otherwise the value is "Down". With type 0, an owner and state "Pub",
                // "Pub" is passed; with type 1, "Down" is passed.
                pushIntent.putExtra("isDown", type != 1 && TextUtils.equals(myCargoDetailEntity.getMemID(), com.enterprise.Config.MyApplication.user_id) ? state : "Down");
                startActivityForResult(pushIntent, REQUEST_PUSH);
                break;
            case R.id.layout_browse_drivers://浏览司机
                Intent browseIntent = new Intent(this, PublishScopDriverActivity.class);
                browseIntent.putExtra("id", id);
                browseIntent.putExtra("type", 0);
                startActivity(browseIntent);
                break;
            case R.id.bt_bottom:
                // Writing the literal first means a null state takes the publish branch.
                if ("Pub".equals(state)) {
                    DownCargo();
                } else {
                    // If the publish screen returns RESULT_OK, onActivityResult passes RESULT_OK
                    // back and closes this screen.
                    Intent pubIntent = new Intent(this, PublishHuoyuanActivity.class);
                    pubIntent.putExtra("id", id);
                    pubIntent.putExtra("type", 2);
                    startActivityForResult(pubIntent, REQUEST_PUBLISH);
                }
                break;
        }
    }

    //下架
    private void DownCargo() {
        NetParamas netParamas = new NetParamas();
        netParamas.put("cargoSourceID", id);
        // onResponse is left empty. Success is handled in onOperationSuccess, which returns
        // RESULT_OK to the launching screen and closes this one.
        mNetUtil.post("/cargoSource/down", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {

            }

            @Override
            public void onOperationSuccess(Object data) {
                ToastUtil.showShort("下架成功");
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, and that includes QQ share results, which then
        // never reach the listener.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PUBLISH) {
                setResult(RESULT_OK, new Intent());
                finish();
            } else if (requestCode == REQUEST_PUSH) {//如果在这推送成功刷新界面
                initDatas();
            } else if (requestCode == com.tencent.connect.common.Constants.REQUEST_QZONE_SHARE
                    || requestCode == com.tencent.connect.common.Constants.REQUEST_QQ_SHARE) {
                Tencent.handleResultData(data, mTencentIUiListener);
            }
        }
    }

    /**
     * Both are created together on the first QQ or Qzone tap and reused after that.
     */
    private QQShareUtils mQqShareUtils;
    private Tencent mTencent;
    @Override
    public void onClick(View v) {
        // The share text is "from 至 to,cargo,car", built partly from the texts initViews wrote. It
        // reads myCargoDetailEntity, so until the detail has loaded the popup just closes.
        if (myCargoDetailEntity == null) {
            mPopupShare.dismiss();
            return;
        }
        // With a start of A and a destination of B, the text is "A 至 B,<cargo text>,<car
        // requirement text>". The last two parts are read from the views initViews filled.
        StringBuilder builder = new StringBuilder();
        builder.append(Tool.formatAddress(myCargoDetailEntity.getAreaFromName())).append(" 至 ").append(Tool.formatAddress(myCargoDetailEntity.getAreaToName()))
                .append(",").append(tv_cargo_message.getText().toString())
                .append(",").append(tv_car_require.getText());
        Bundle bundle;
        switch (v.getId()) {
            // The two WeChat buttons send the same content and link and differ only in
            // weichat_type, 1 here and 0 below.
            case R.id.popup_share_layout_to_wechat:
                bundle = new Bundle();
                bundle.putInt("weichat_type", 1);
                bundle.putString("content", builder.toString());
                // The link joins the H5 server address, "/#/goodsDetail?id=" and the cargo id.
                bundle.putString("url", com.enterprise.Config.MyApplication.sysConfigEntity.getH5_Server() + "/#/goodsDetail" + "?id=" + id);
                IntentUtil.gotoActivity(this, WXEntryActivity.class, bundle);
                break;
            case R.id.popup_share_layout_to_wechat_friends_circle:
                bundle = new Bundle();
                bundle.putInt("weichat_type", 0);
                bundle.putString("content", builder.toString());
                bundle.putString("url", com.enterprise.Config.MyApplication.sysConfigEntity.getH5_Server() + "/#/goodsDetail" + "?id=" + id);
                IntentUtil.gotoActivity(this, WXEntryActivity.class, bundle);
                break;
            case R.id.popup_share_layout_to_qq:
                if (mTencent == null) {
                    mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
                    mQqShareUtils = new QQShareUtils(this, mTencentIUiListener, mTencent);
                }
                // The last argument, "qq" here and "qzone" below, chooses the share target. If the
                // check fails, only a toast is shown.
                if (mQqShareUtils != null && mQqShareUtils.isValidQQ()) {
                    mQqShareUtils.ShareImageText("货多多", builder.toString(), com.enterprise.Config.MyApplication.sysConfigEntity.getH5_Server() + "/#/goodsDetail" + "?id=" + id, "http://images.example/share/image/123.jpg", "qq");
                } else {
                    ToastUtil.showShort("请安装腾讯QQ手机客户端");
                }
                break;
            case R.id.popup_share_layout_to_qq_interspace:
                if (mTencent == null) {
                    mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
                    mQqShareUtils = new QQShareUtils(this, mTencentIUiListener, mTencent);
                }
                if (mQqShareUtils != null && mQqShareUtils.isValidQQ()) {
                    mQqShareUtils.ShareImageText("货多多", builder.toString(), com.enterprise.Config.MyApplication.sysConfigEntity.getH5_Server() + "/#/goodsDetail" + "?id=" + id, "http://images.example/share/image/123.jpg", "qzone");
                } else {
                    ToastUtil.showShort("请安装腾讯QQ手机客户端");
                }
                break;
        }
        // Reached after every button, including ids not matched above, so the popup always closes.
        mPopupShare.dismiss();
    }

    /**
     * Passed to QQShareUtils when it is created, and to Tencent.handleResultData in
     * onActivityResult, so both share paths report here.
     */
    private IUiListener mTencentIUiListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            ToastUtil.showShort(getString(R.string.share_succee));
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.showShort(getString(R.string.share_fail) + uiError.errorDetail);
        }

        @Override
        public void onCancel() {
            ToastUtil.showShort(getString(R.string.share_cancel));

        }
    };
}
