/*
 * Shows one agent offer to the cargo owner and lets them act on it. onCreate reads the offer
 * passed in the Intent, takes its agentOfferID and requests the full detail. The response is
 * parsed into mOrderInfoDetailEntity and rendered by initViews, whose status switch decides which
 * action buttons appear. Taps are ignored until that response arrives. Each button action is
 * confirmed in a dialog and posted through postAction with the same agentOfferID. On success, the
 * screen finishes with the original offer and a list index.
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

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.enterprise.Config.HttpConfig;
import com.enterprise.Config.MyApplication;
import com.enterprise.R;
import com.enterprise.entity.MyCargoDetailEntity;
import com.enterprise.entity.OrderInfoDetailEntity;
import com.google.gson.Gson;
import com.syriren.Activitys.CarMapActivity;
import com.syriren.Activitys.PrivacyPolicyActivity;
import com.syriren.utils.GlideCircleTransform;
import com.syriren.utils.NaviUtil;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;
import com.syriren.views.TextImageView;

import org.json.JSONObject;

/**
 * Agent order (委托单) detail for the cargo owner; finishes with RESULT_OK and the list tab "index" the order moves to.
 */
public class OrderInfoDetailActivity extends BaseActivity {
    @BindView(R.id.item_waybill_list_layout_start_place)
    TextView mTextViewStartPlace;
    @BindView(R.id.item_waybill_list_layout_destination_place)
    TextView mTextViewDestinationPlace;
    @BindView(R.id.item_waybill_list_layout_cargo_property)
    TextView mTextViewCargoProperty;
    @BindView(R.id.tv_cargo_freight_type)
    TextView tv_cargo_freight_type;
    @BindView(R.id.tv_load_time)
    TextView tv_load_time;
    @BindView(R.id.tv_pub_time)
    TextView tv_pub_time;
    @BindView(R.id.tv_mile)
    TextView tv_mile;
    @BindView(R.id.iv_traded_flag)
    ImageView iv_tag;

    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.iv_notice)
    ImageView iv_notice;
    @BindView(R.id.tv_notice_time)
    TextView tv_notice_time;
    @BindView(R.id.tv_countdown_time)
    TextView tv_countdown_time;

    @BindView(R.id.iv_avator)
    ImageView iv_avator;
    @BindView(R.id.tv_car_infos)
    TextView tv_car_infos;
    @BindView(R.id.tv_truck_type_length)
    TextView tv_truck_type_length;
    @BindView(R.id.iv_driver_right_arrow)
    ImageView iv_driver_right_arrow;

    @BindView(R.id.tv_infocost)
    TextView tv_infocost;
    @BindView(R.id.tv_infocost_msg2)
    TextView tv_infocost_msg2;

    // 装车信息
    @BindView(R.id.layout_protocol)
    View layout_protocol;
    @BindView(R.id.layout_load_address)
    View layout_load_address;
    @BindView(R.id.tv_contact_name)
    TextView tv_contact_name;
    @BindView(R.id.tv_load_area)
    TextView tv_load_area;
    @BindView(R.id.tv_load_address)
    TextView tv_load_address;

    @BindView(R.id.bt_left)
    TextImageView bt_left;
    @BindView(R.id.bt_right)
    TextImageView bt_right;

    /**
     * Status message colors: blue by default, orange for Offer_Offered and Refund_Applied.
     */
    @BindColor(R.color.colorPrimary)
    int color_blue;
    @BindColor(R.color.yellow_ff8400)
    int color_orange;

    /**
     * initViews picks from these images. yqxgzhang and ywcgzhang go to iv_tag, and the other three
     * go to iv_notice.
     */
    @BindDrawable(R.mipmap.yqxgzhang)
    Drawable yqxgzhang;
    @BindDrawable(R.mipmap.ywcgzhang)
    Drawable ywcgzhang;
    @BindDrawable(R.mipmap.bhtktsy)
    Drawable bhtktsy;
    @BindDrawable(R.mipmap.ddsizctsy)
    Drawable ddsizctsy;
    @BindDrawable(R.mipmap.sjsqtktsy)
    Drawable sjsqtktsy;

    /**
     * The agentOfferID taken from mBean. Every request this screen makes is keyed on it.
     */
    private String id;
    /**
     * This is the offer received as the data extra. It is read only for its id, and it is handed
     * back unchanged in the result.
     */
    private OrderInfoDetailEntity mBean;
    /**
     * Server detail for the offer. It is null until the first response, and onClick checks for
     * that before handling any tap.
     */
    private OrderInfoDetailEntity mOrderInfoDetailEntity;
    // 装车联系人电话及位置，来自已发送的协议或默认发货地址
    private String loadMobile;
    /**
     * Latitude and longitude are kept as strings and set together with loadMobile in initViews.
     * All three stay null when there is neither an agreement shipper nor a default address.
     */
    private String loadLat;
    private String loadLng;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_info_detail);
        super.onCreate(savedInstanceState);
        initBack();
        setTitle("交易详情");
        mBean = (OrderInfoDetailEntity) getIntent().getSerializableExtra("data");
        // Without an agentOffer no request is made, so the screen keeps the layout's content and
        // ignores every tap.
        if (mBean.getAgentOffer() != null) {
            id = mBean.getAgentOffer().getAgentOfferID();
            initDatas();
        }
    }

    /**
     * Sends a GET keyed on agentOfferID, then parses and renders the response once. A result is
     * set before rendering, so the caller gets RESULT_OK even if the user just backs out.
     */
    private void initDatas() {
        NetParamas netParamas = new NetParamas();
        netParamas.put("agentOfferID", id);
        mNetUtil.get(HttpConfig.HTTP_GET_MY_ORDER_DETAIL, netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                mOrderInfoDetailEntity = new Gson().fromJson(result.toString(), OrderInfoDetailEntity.class);
                // Without an index the lists only mark the order as viewed.
                setResult(RESULT_OK, new Intent());
                initViews();
            }
        });
    }

    /**
     * Returns an empty string when infoTrans or its status is missing, because a switch on a null
     * String throws NullPointerException; the empty string matches no case. A non-empty result
     * therefore also means getInfoTrans() is non-null.
     */
    private String getStatus() {
        if (mOrderInfoDetailEntity.getInfoTrans() == null || mOrderInfoDetailEntity.getInfoTrans().getInfoTransStatus() == null)
            return "";
        return mOrderInfoDetailEntity.getInfoTrans().getInfoTransStatus();
    }

    /**
     * Fills the screen from mOrderInfoDetailEntity in sections: route and cargo, the finished or
     * canceled stamp, driver, information fee, load address, then the status message and buttons.
     * Sections whose part of the response is null are skipped or hidden.
     */
    private void initViews() {
        OrderInfoDetailEntity.CargoSourceBean cargo = mOrderInfoDetailEntity.getCargoSource();
        if (cargo != null) {
            mTextViewStartPlace.setText(Tool.formatAddress(cargo.getAreaFromName()));
            mTextViewDestinationPlace.setText(Tool.formatAddress(cargo.getAreaToName()));
            tv_pub_time.setText(cargo.getCargoPubTime());
            // The distance is shown as the raw value followed by 公里.
            tv_mile.setText(cargo.getDistance() + "公里");
            Tool.setCargoinfo(tv_load_time, cargo.getCargoName(), cargo.getCargoWeight(), cargo.getCargoVolume(), cargo.getCargoNum());
            com.enterprise.utils.Tool.setCarrequest(mTextViewCargoProperty, cargo.getTruckTypeName(), cargo.getTruckLengthName(), cargo.getTruckNum(), cargo.getSurplusTruckNum(), cargo.getLoadingDateStr());
        }
        // 委托单不带运价信息
        tv_cargo_freight_type.setVisibility(View.GONE);

        // Canceled wins over finished. An isCanceled of "1" or "2" shows the canceled stamp even
        // when isFinished is "1". The finished stamp appears only when isFinished is "1" and
        // isCanceled has neither of those values.
        if (TextUtils.equals(mOrderInfoDetailEntity.getIsCanceled(), "1") || TextUtils.equals(mOrderInfoDetailEntity.getIsCanceled(), "2")) {
            iv_tag.setImageDrawable(yqxgzhang);
            iv_tag.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(mOrderInfoDetailEntity.getIsFinished(), "1")) {
            iv_tag.setImageDrawable(ywcgzhang);
            iv_tag.setVisibility(View.VISIBLE);
        } else {
            iv_tag.setVisibility(View.GONE);
        }

        // The avatar and driver text need both member and truck. The arrow below needs only the
        // member, which matches the layout_driver tap, since that tap checks the member alone.
        if (mOrderInfoDetailEntity.getMember() != null && mOrderInfoDetailEntity.getTruck() != null) {
            // The avatar URL joins the picture domain from the library's config with the head
            // picture path and passes the result through getThumbnailUrl. A failed load shows
            // dtmrtx instead.
            Glide.with(this).load(Tool.getThumbnailUrl(com.syriren.MyApplication.sysConfigEntity.getPic_Domain() + mOrderInfoDetailEntity.getMember().getHeadPicture())).error(R.mipmap.dtmrtx).transform(new GlideCircleTransform(this)).into(iv_avator);
            com.enterprise.utils.Tool.setDriverNameAndCarNum(this, tv_car_infos, mOrderInfoDetailEntity.getMember().getRealName(), mOrderInfoDetailEntity.getTruck().getPlateNo(), mOrderInfoDetailEntity.getMember().getFocusTypeName());
            com.enterprise.utils.Tool.setTruckInfos(tv_truck_type_length, this, mOrderInfoDetailEntity.getTruck().getTypeName(), mOrderInfoDetailEntity.getTruck().getLengthName(), mOrderInfoDetailEntity.getTruck().getLoadingDateStr());
        }
        iv_driver_right_arrow.setVisibility(mOrderInfoDetailEntity.getMember() != null ? View.VISIBLE : View.GONE);

        if (mOrderInfoDetailEntity.getInfoFee() != null) {
            com.enterprise.utils.Tool.setinfoCostMsg(this, tv_infocost, mOrderInfoDetailEntity.getInfoFee().getAmount(), mOrderInfoDetailEntity.getInfoFee().getInfoFeeStatus(), mOrderInfoDetailEntity.getInfoFee().getInfoFeeStatusDesc());
            tv_infocost_msg2.setText(mOrderInfoDetailEntity.getInfoFee().getinfoFeeChangeTime());
        }

        // 已发送的装车信息优先，未发送时显示将要发送的默认发货地址
        OrderInfoDetailEntity.AgreementBean agreement = mOrderInfoDetailEntity.getAgreement();
        // The protocol row appears only when the agreement has an ID, because the layout_protocol
        // tap puts that ID into the protocol URL.
        layout_protocol.setVisibility(agreement != null && !TextUtils.isEmpty(agreement.getAgentAgreementID()) ? View.VISIBLE : View.GONE);
        // An agreement with an empty shipper falls through to the default address. This way the
        // shown load details and the saved phone and coordinates always come from the same source.
        if (agreement != null && !TextUtils.isEmpty(agreement.getShipper())) {
            tv_contact_name.setText(agreement.getShipper());
            tv_load_area.setText(agreement.getShipperAreaName());
            tv_load_address.setText(agreement.getShipperAddressPos() + "," + agreement.getShipperAddress());
            loadMobile = agreement.getShipperMobile();
            // String.valueOf turns the agreement's coordinates into strings, the same form the
            // default address already uses.
            loadLat = String.valueOf(agreement.getShipperLatDef());
            loadLng = String.valueOf(agreement.getShipperLngDef());
            layout_load_address.setVisibility(View.VISIBLE);
        } else if (mOrderInfoDetailEntity.getShipperDef() != null) {
            OrderInfoDetailEntity.ShipperDefBean shipperDef = mOrderInfoDetailEntity.getShipperDef();
            tv_contact_name.setText(shipperDef.getRealName());
            tv_load_area.setText(shipperDef.getAreaName());
            tv_load_address.setText(shipperDef.getPosAddress() + "," + shipperDef.getDetailAddress());
            loadMobile = shipperDef.getMobile();
            loadLat = shipperDef.getLat();
            loadLng = shipperDef.getLng();
            layout_load_address.setVisibility(View.VISIBLE);
        } else {
            layout_load_address.setVisibility(View.GONE);
        }

        if (mOrderInfoDetailEntity.getInfoTrans() != null) {
            tv_message.setText(mOrderInfoDetailEntity.getInfoTrans().getInfoTransDesc());
            tv_notice_time.setText(mOrderInfoDetailEntity.getInfoTrans().getInfoTransCreateTimeStr());
        }
        // This is the baseline for every status: blue text, no notice icon, no countdown and no
        // buttons. Each case below turns on only what it needs.
        tv_message.setTextColor(color_blue);
        iv_notice.setVisibility(View.GONE);
        tv_countdown_time.setVisibility(View.GONE);
        bt_left.setVisibility(View.GONE);
        bt_right.setVisibility(View.GONE);
        // Statuses not listed here (refused, canceled, loaded...) show no action.
        switch (getStatus()) {
            case "Offer_Offered": // 司机已支付信息费，待货主处理
                tv_message.setTextColor(color_orange);
                bt_left.setText("拒绝司机");
                bt_left.setVisibility(View.VISIBLE);
                bt_right.setText("发送装车信息");
                bt_right.setImage(R.mipmap.dayoujiantou);
                bt_right.setBackGround(R.color.colorPrimary);
                bt_right.setVisibility(View.VISIBLE);
                break;
            case "Agree_Agreed": // 已发送装车信息，等待司机装车
                iv_notice.setImageDrawable(ddsizctsy);
                iv_notice.setVisibility(View.VISIBLE);
                // getInfoTrans() cannot be null here, because getStatus() returned a non-empty
                // value. The countdown shows only when overTime is non-empty.
                if (!TextUtils.isEmpty(mOrderInfoDetailEntity.getInfoTrans().getOverTime())) {
                    tv_countdown_time.setText(mOrderInfoDetailEntity.getInfoTrans().getOverTime());
                    tv_countdown_time.setVisibility(View.VISIBLE);
                }
                // After load info is sent, the only action is canceling, on the left button.
                bt_left.setText("取消订单");
                bt_left.setVisibility(View.VISIBLE);
                break;
            case "Refund_Applied": // 司机申请退还信息费
                tv_message.setTextColor(color_orange);
                iv_notice.setImageDrawable(sjsqtktsy);
                iv_notice.setVisibility(View.VISIBLE);
                bt_left.setText("拒绝退款");
                bt_left.setVisibility(View.VISIBLE);
                bt_right.setText("同意退款");
                bt_right.setBackGround(R.color.colorPrimary);
                bt_right.setVisibility(View.VISIBLE);
                break;
            // Both refund outcomes share the countdown from autoPaymentTime. Only the refused one
            // adds the bhtktsy notice icon.
            case "Refund_Agreed":
            case "Refund_Refused":
                if (TextUtils.equals(getStatus(), "Refund_Refused")) {
                    iv_notice.setImageDrawable(bhtktsy);
                    iv_notice.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(mOrderInfoDetailEntity.getInfoTrans().getAutoPaymentTime())) {
                    tv_countdown_time.setText(mOrderInfoDetailEntity.getInfoTrans().getAutoPaymentTime());
                    tv_countdown_time.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * One handler serves nine views. bt_left and bt_right check the status again, so each button
     * does what initViews labeled it for. A status without a branch makes the tap do nothing. The
     * index passed on success is 3 after refusing the driver or canceling, 4 after either refund
     * decision, and 1 after sending load info.
     */
    @OnClick({R.id.bt_left, R.id.bt_right, R.id.layout_protocol, R.id.iv_call, R.id.iv_ckxl, R.id.iv_call_contact, R.id.iv_load_loc,
            R.id.layout_driver, R.id.activity_cargo_source_detail_layout_cargo_source_layout})
    void onClick(View view) {
        // Taps made before the first detail response do nothing.
        if (mOrderInfoDetailEntity == null)
            return;
        switch (view.getId()) {
            case R.id.bt_left:
                switch (getStatus()) {
                    case "Offer_Offered":
                        // Nothing is posted unless the dialog is confirmed.
                        showNoticeDialog("请您确认，是否拒绝此司机", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only agentOfferID is sent, and postAction adds it to this empty
                                // parameter set.
                                postAction(HttpConfig.HTTP_REFUSE_DRIVER, new NetParamas(), 3);
                            }
                        });
                        break;
                    case "Agree_Agreed":
                        showNoticeDialog("请您确认，是否取消此订单", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                postAction(HttpConfig.HTTP_CANCEL_ORDER, new NetParamas(), 3);
                            }
                        });
                        break;
                    case "Refund_Applied":
                        showNoticeDialog("请您确认，是否拒绝司机的退款申请", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                postAction(HttpConfig.HTTP_REFUSE_REFUND, new NetParamas(), 4);
                            }
                        });
                        break;
                }
                break;
            case R.id.bt_right:
                switch (getStatus()) {
                    case "Offer_Offered":
                        // The load info sent is the default shipper address shown on this screen.
                        if (mOrderInfoDetailEntity.getShipperDef() == null) {
                            // Without a default address no dialog opens, and the toast asks the
                            // user to set one in address management.
                            ToastUtil.showShort("请先在地址管理中设置默认发货地址");
                            break;
                        }
                        showNoticeDialog("请您确认，是否向司机发送装车信息", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NetParamas netParamas = new NetParamas();
                                // The address sent is the same default address that initViews
                                // shows when there is no agreement shipper.
                                netParamas.put("frequentAddressID", mOrderInfoDetailEntity.getShipperDef().getFrequentAddressID());
                                postAction(HttpConfig.HTTP_SEND_LOAD_INFOS, netParamas, 1);
                            }
                        });
                        break;
                    case "Refund_Applied":
                        showNoticeDialog("请您确认，是否同意司机的退款申请", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                postAction(HttpConfig.HTTP_AGREE_REFUND, new NetParamas(), 4);
                            }
                        });
                        break;
                }
                break;
            case R.id.layout_protocol:
                Intent protocolIntent = new Intent(this, PrivacyPolicyActivity.class);
                protocolIntent.putExtra("title_name", "信息费协议");
                // The page address is made of the H5 server and the protocol path, followed by the
                // agreement ID and the current access token as query parameters.
                protocolIntent.putExtra("url", MyApplication.sysConfigEntity.getH5_Server() + HttpConfig.ADDRESS_PROTOCOL_INFOFEE + "?agentAgreementID=" + mOrderInfoDetailEntity.getAgreement().getAgentAgreementID() + "&Authorization=" + MyApplication.access_token);
                startActivity(protocolIntent);
                break;
            case R.id.iv_call:
                // When Tool.call returns false, the toast reports missing call permission.
                if (!com.enterprise.utils.Tool.call(this, mOrderInfoDetailEntity.getMember().getMobile()))
                    ToastUtil.showShort(getString(R.string.text_no_call_permisson));
                break;
            case R.id.iv_call_contact:
                if (!com.enterprise.utils.Tool.call(this, loadMobile))
                    ToastUtil.showShort(getString(R.string.text_no_call_permisson));
                break;
            case R.id.iv_load_loc:
                // Navigates to the load coordinates that initViews saved, which may come from the
                // agreement or from the default address.
                NaviUtil.showNaviChoiseDialog(view, this, loadLat, loadLng);
                break;
            case R.id.iv_ckxl:
                showRoute();
                break;
            case R.id.activity_cargo_source_detail_layout_cargo_source_layout:
                Intent cargoDetaiIntent = new Intent(this, CargoDetailActivity.class);
                // The id is passed as a string, along with type 1 and the cargo status as extras.
                cargoDetaiIntent.putExtra("id", String.valueOf(mOrderInfoDetailEntity.getCargoSource().getCargoSourceID()));
                cargoDetaiIntent.putExtra("type", 1);
                cargoDetaiIntent.putExtra("state", mOrderInfoDetailEntity.getCargoSource().getStatus());
                startActivity(cargoDetaiIntent);
                break;
            case R.id.layout_driver:
                // Like the arrow, the driver row does nothing when there is no member.
                if (mOrderInfoDetailEntity.getMember() == null)
                    break;
                Intent driverIntent = new Intent(this, CarDriverInfoActivity.class);
                driverIntent.putExtra("id", String.valueOf(mOrderInfoDetailEntity.getMember().getMemID()));
                driverIntent.putExtra("type", 1);
                startActivity(driverIntent);
                break;
        }
    }

    /**
     * The order carries no coordinates, so the route's ends come from the cargo source detail.
     */
    private void showRoute() {
        NetParamas netParamas = new NetParamas();
        netParamas.put("cargoSourceID", String.valueOf(mOrderInfoDetailEntity.getCargoSource().getCargoSourceID()));
        mNetUtil.get(HttpConfig.HTTP_CARGO_DETAIL2, netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                // The cargo detail gives coordinates as strings. They are parsed with
                // Double.parseDouble into LatLng start and end points.
                MyCargoDetailEntity cargo = new Gson().fromJson(result.toString(), MyCargoDetailEntity.class);
                Intent intent = new Intent(OrderInfoDetailActivity.this, CarMapActivity.class);
                intent.putExtra("start", new LatLng(Double.parseDouble(cargo.getAreaFromLat()), Double.parseDouble(cargo.getAreaFromLng())));
                intent.putExtra("end", new LatLng(Double.parseDouble(cargo.getAreaToLat()), Double.parseDouble(cargo.getAreaToLng())));
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
    }

    /**
     * Posts one action for this order; on success the screen finishes with the tab index the order moves to.
     */
    private void postAction(String path, NetParamas netParamas, final int index) {
        // agentOfferID is added to the caller's parameter object, so every action is tied to this
        // offer.
        netParamas.put("agentOfferID", id);
        mNetUtil.post(path, netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                finishWithIndex(index);
            }

            // Both success paths finish the same way, and onOperationSuccess runs NetCallBack's
            // own handling first.
            @Override
            public void onOperationSuccess(Object response) {
                super.onOperationSuccess(response);
                finishWithIndex(index);
            }
        });
    }

    /**
     * Returns the original offer together with the index. This result replaces the one without an
     * index that was set when the detail loaded.
     */
    private void finishWithIndex(int index) {
        Intent intent = new Intent();
        intent.putExtra("data", mBean);
        intent.putExtra("index", index);
        setResult(RESULT_OK, intent);
        finish();
    }
}
