/*
 * Shows one transport offer to the cargo owner and moves it to its next step. onCreate takes the
 * serialized entity from the launching intent and keeps its offer id. initDatas then fetches the
 * full detail into mTradeDetailEntity with Gson, and initViews fills every section and picks
 * titles, stamps and the two bottom buttons from the transaction status and the fee settings.
 * onClick turns taps into confirm dialogs that post refuse, cancel, revoke, load-check,
 * load-confirm or sign-confirm requests. Most successes set an "index" result and finish, while
 * payment paths open a payment screen and return through onActivityResult.
 */
package com.enterprise.activitys;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.enterprise.Config.MyApplication;
import com.enterprise.R;
import com.enterprise.entity.TradeDetailEntity;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syriren.Activitys.CarMapActivity;
import com.syriren.Activitys.PayMentOrderActivity;
import com.syriren.Activitys.PhotoActivity;
import com.syriren.Activitys.PrivacyPolicyActivity;
import com.syriren.Activitys.TradeLogActivity;
import com.syriren.entity.PaymentEntity;
import com.syriren.utils.GlideCircleTransform;
import com.syriren.utils.NaviUtil;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.RealNameAuthenUtil;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;
import com.syriren.views.TextImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Owner-side detail screen. mNetUtil, initBack, showNoticeDialog, showCostumPayDialog, initDialog,
 * hideSoftInput and backgroundAlpha are inherited, not defined here. Every view-filling method
 * reads mTradeDetailEntity, so none of them may run before the first detail response has arrived.
 */
public class TradeDetailActivity extends BaseActivity {
    /**
     * The route header is filled from getCargoSource in initViews: start and destination go
     * through Tool.formatAddress, then the publish time and the estimated mileage follow.
     */
    @BindView(R.id.item_waybill_list_layout_start_place)
    TextView mTextViewStartPlace;

    @BindView(R.id.item_waybill_list_layout_destination_place)
    TextView mTextViewDestinationPlace;

    /**
     * Despite its id, initViews writes the cargo summary here (name, weight, volume and count)
     * through Tool.setCargoinfo, not a load time.
     */
    @BindView(R.id.tv_load_time)
    TextView tv_load_time;

    @BindView(R.id.item_waybill_list_layout_cargo_property)
    TextView mTextViewCargoProperty;

    /**
     * The driver avatar is loaded with Glide and a circle transform. Its fallback is the dtmrtx
     * image when loading fails.
     */
    @BindView(R.id.iv_avator)
    ImageView iv_avator;
    @BindView(R.id.tv_car_infos)
    TextView tv_car_infos;
    @BindView(R.id.tv_truck_type_length)
    TextView tv_truck_type_length;

    @BindView(R.id.tv_infocost)
    TextView tv_infocost;
    @BindView(R.id.tv_countdown_time)
    TextView tv_countdown_time;
    /**
     * Shows the bond fee with a 元 suffix. It is hidden when the fee is empty or exactly "0". Its
     * colour turns red only while the carrier bond is Unpaid.
     */
    @BindView(R.id.tv_bond_sum)
    TextView tv_bond_sum;
    @BindView(R.id.tv_shipper_state)
    TextView tv_shipper_state;
    /**
     * A stamp image, visible only on cancelled, refused or rejected offers and agreements. Its
     * drawable is yqxgz or yjjgz depending on the status.
     */
    @BindView(R.id.iv_traded_flag)
    ImageView iv_traded_flag;
    @BindView(R.id.layout_protocol)
    View layout_protocol;
    @BindView(R.id.layout_protocol_fees)
    View layout_protocol_fees;
    @BindView(R.id.tv_protocol_num)
    TextView tv_protocol_num;
    @BindView(R.id.tv_pub_time)
    TextView tv_pub_time;
    @BindView(R.id.tv_mile)
    TextView tv_mile;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_cargo_freight_type)
    TextView tv_cargo_freight_type;
    /**
     * Bound to the tv_contact_name id but filled with the waybill shipper name, the load-side
     * counterpart of tv_arrival_contact_name.
     */
    @BindView(R.id.tv_contact_name)
    TextView tv_load_contact_name;
    @BindView(R.id.tv_load_area)
    TextView tv_load_area;
    @BindView(R.id.tv_load_address)
    TextView tv_load_address;
    @BindView(R.id.tv_load_detail_address)
    TextView tv_load_detail_address;
    @BindView(R.id.tv_arrival_contact_name)
    TextView tv_arrival_contact_name;
    @BindView(R.id.tv_arrival_area)
    TextView tv_arrival_area;
    @BindView(R.id.tv_arrival_address)
    TextView tv_arrival_address;
    @BindView(R.id.tv_arrival_detail_address)
    TextView tv_arrival_detail_address;

    /**
     * Made visible for accepted, loaded, signed and cancelled waybill states. Tapping it opens
     * TradeLogActivity for this offer.
     */
    @BindView(R.id.arrow_right)
    View arrow_right;

    /**
     * Hidden when the cargo source belongs to another member, so only the owner gets the action
     * buttons.
     */
    @BindView(R.id.layout_bottom)
    View layout_bottom;
    /**
     * In the offer states bt_left is hidden. In the agreement states it cancels the agreement, and
     * once the waybill is accepted it cancels the waybill; onClick switches on the same status
     * strings.
     */
    @BindView(R.id.bt_left)
    TextImageView bt_left;
    @BindView(R.id.bt_right)
    TextImageView bt_right;

    /**
     * Colour scheme used by initViews: red for amounts still to be paid, blue for amounts paid or
     * held by the platform, dark gray for zero or offline amounts.
     */
    @BindColor(R.color.red_f24949)
    int color_red;
    @BindColor(R.color.yellow_ff8400)
    int color_orange;
    @BindColor(R.color.colorPrimary)
    int color_blue;
    @BindColor(R.color.gray_d4d4d4)
    int color_gray;
    @BindColor(R.color.gray_575757)
    int color_text_darkgray;
    @BindColor(R.color.gray_878787)
    int color_text_gray;

    // 运输信息
    @BindView(R.id.layout_bonds)
    View layout_bonds;
    /**
     * In the offline-payment case initViews reuses the oil card, prepay and to-pay rows for price,
     * required quantity and confirmed fee. The label views are renamed as well as the sums.
     */
    @BindView(R.id.layout_perpay)
    View layout_perpay;
    @BindView(R.id.layout_cod)
    View layout_cod;
    @BindView(R.id.tv_topay_sum)
    TextView tv_topay_sum;
    @BindView(R.id.layout_path)
    View layout_path;
    @BindView(R.id.tv_path)
    TextView tv_path;
    /**
     * The track icon switches between ckgjbkk before transport starts and ckgjkk once loading has
     * happened. Tapping it opens CarMapActivity only in the statuses onClick lists.
     */
    @BindView(R.id.iv_ckxl)
    ImageView iv_ckxl;

    // 报价信息
    @BindView(R.id.layout_infofee)
    View layout_infofee;
    @BindView(R.id.tv_oilcard_sum)
    TextView tv_oilcard_sum;
    @BindView(R.id.tv_prepay_sum)
    TextView tv_prepay_sum;
    @BindView(R.id.layout_realname)
    View layout_realname;
    @BindView(R.id.layout_notice)
    View layout_notice;

    // 回执
    @BindView(R.id.layout_receipt)
    View layout_receipt;
    @BindView(R.id.layout_receipt_fee)
    View layout_receipt_fee;
    @BindView(R.id.tv_receipt_fee)
    TextView tv_receipt_fee;

    /**
     * Both edit fields are created inside showComfirmLoadDialog and read again by checkLoad. They
     * stay null until that dialog has been built once.
     */
    private EditText et_num;
    private EditText et_cod_fee;

    /**
     * Shown only when the por section asks for a returned shipping note, a returned consignment
     * note, or both.
     */
    @BindView(R.id.layout_receipt_and_photos)
    View layout_receipt_and_photos;
    @BindView(R.id.tv_invoice_consignment)
    TextView tv_invoice_consignment;

    // 签收单据
    @BindView(R.id.layout_invoice)
    View layout_invoice;
    /**
     * The three invoice and three consignment thumbnails carry the raw picture path in their view
     * tag. onClick hands that tag to PhotoActivity.
     */
    @BindView(R.id.iv_invoice_1)
    ImageView iv_invoice_1;
    @BindView(R.id.iv_invoice_2)
    ImageView iv_invoice_2;
    @BindView(R.id.iv_invoice_3)
    ImageView iv_invoice_3;
    // 托运单据
    @BindView(R.id.layout_consignment)
    View layout_consignment;
    @BindView(R.id.iv_consignment1)
    ImageView iv_consignment1;
    @BindView(R.id.iv_consignment2)
    ImageView iv_consignment2;
    @BindView(R.id.iv_consignment3)
    ImageView iv_consignment3;

    /**
     * Shows the cargo owner's avatar and real name when the viewer is not that owner. An empty
     * real name is shown as an empty string.
     */
    @BindView(R.id.layout_cargosource_owner)
    View layout_cargosource_owner;

    @BindView(R.id.avator)
    RoundedImageView owner_avator;
    @BindView(R.id.tv_realName)
    TextView tv_realName;

    /**
     * Built lazily on the first showComfirmLoadDialog call and reused on later calls. Its
     * listeners therefore keep the values captured when it was first built.
     */
    private Dialog comfirmDialog;

    /**
     * The transOfferID from the intent entity. Every request in this class sends it as its only
     * key, apart from the two extra fields checkLoad adds.
     */
    private String id;

    @BindView(R.id.layout_oilcard)
    View layout_oilcard;
    @BindView(R.id.tv_oilcard)
    TextView tv_oilcard;
    @BindView(R.id.tv_prepay)
    TextView tv_prepay;
    @BindView(R.id.tv_total_fee)
    TextView tv_total_fee;
    @BindView(R.id.layout_total_fee)
    View layout_total_fee;
    @BindView(R.id.tv_topay)
    TextView tv_topay;
    @BindView(R.id.tv_paided_fee)
    TextView tv_paided_fee;
    @BindView(R.id.tv_sum_fee)
    TextView tv_sum_fee;
    @BindView(R.id.layout_transfee_items)
    View layout_transfee_items;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;

    @BindDrawable(R.mipmap.dayoujiantou)
    Drawable dayoujiantou;

    @BindDrawable(R.mipmap.cxrz)
    Drawable cxrz;

    @BindDrawable(R.mipmap.yjjgz)
    Drawable yjjgz;

    @BindDrawable(R.mipmap.yqxgz)
    Drawable yqxgz;
    @BindDrawable(R.mipmap.ckgjkk)
    Drawable ckgjkk;
    @BindDrawable(R.mipmap.ckgjbkk)
    Drawable ckgjbkk;
    /**
     * hjtx and hjts are the arrow images for the collapsed and expanded fee item list. The
     * layout_sum_fee and iv_arrow click toggles between them.
     */
    @BindDrawable(R.mipmap.xiajiantoulv2)
    Drawable hjtx;
    @BindDrawable(R.mipmap.shangjiantou2)
    Drawable hjts;

    /**
     * Set by the bt_right handler before the load or sign confirmation. It becomes true only when
     * an online prepay or COD amount is non-empty and non-zero, and later callbacks read it to
     * choose between paying and finishing.
     */
    private boolean isNeedPay;

    /**
     * Request codes used in onActivityResult. An OK result from the protocol screen, the prepay
     * screen or the COD screen maps to result index 2, 3 or 4.
     */
    private final int REQUEST_MAKE_PROTOCOL = 111;
    private final int REQUEST_PAY_PRE = 333;
    private final int REQUEST_PAY_COD = 444;
    /**
     * mBean is the entity passed in by the caller and is returned unchanged in every result
     * intent. mTradeDetailEntity is the freshly fetched detail that all view logic reads.
     */
    private TradeDetailEntity mBean;
    private TradeDetailEntity mTradeDetailEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView runs before super.onCreate. The base class setup therefore already sees
        // the inflated layout.
        setContentView(R.layout.activity_trade_detail);
        super.onCreate(savedInstanceState);
        initBack();
        // With no "data" extra, id stays null and no detail is fetched. onClick then returns at
        // once for every tap, because both entities must be non-null.
        mBean = (TradeDetailEntity) getIntent().getSerializableExtra("data");
        findViewById(R.id.iv_driver_right_arrow).setVisibility(View.VISIBLE);
        if (mBean != null) {
            id = mBean.getTransOffer().getTransOfferID();
            initDatas();
        }
        // The receiver listens for a payment-notification action so the screen reloads when a
        // payment finishes elsewhere. It is unregistered in onDestroy, which keeps the register
        // and unregister calls paired.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.hao.weservice.pay.notification");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * 基本数据的加载
     */
    private void initDatas() {
        // Fetches the owner-side detail for id, parses the whole JSON response into
        // mTradeDetailEntity and redraws. It is called again after the load check, after a non-OK
        // sub-screen result and on each payment broadcast.
        NetParamas netParamas = new NetParamas();
        netParamas.put("transOfferID", id);
        mNetUtil.get("/transOrder/owner/detail", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                mTradeDetailEntity = new Gson().fromJson(result.toString(), TradeDetailEntity.class);
                // Sets an OK result with an empty intent on every successful load, so a caller
                // sees RESULT_OK even when the user just backs out. Later action methods overwrite
                // it with a result that carries data and index.
                setResult(RESULT_OK, new Intent());
                initViews();
            }
        });
    }

    /**
     * Fills every section from mTradeDetailEntity. The order matters: the generic status switch
     * sets titles and buttons first, and the later status-specific blocks overwrite them. A state
     * such as Waybill_Loaded therefore ends with the loading-specific title and button text.
     */
    private void initViews() {
        if (mTradeDetailEntity.getCargoSource() != null) {
            // Compares the cargo source member id with the logged-in user id. For a different
            // member it shows that member's card and hides the bottom action bar entirely.
            if (!TextUtils.equals(mTradeDetailEntity.getCargoSource().getMemID(), MyApplication.user_id)) {
                Glide.with(this).load(Tool.getThumbnailUrl(com.syriren.MyApplication.sysConfigEntity.getPic_Domain() + mTradeDetailEntity.getCargoSource().getHeadPicture())).error(R.mipmap.ic_default_head_image).into(owner_avator);
                tv_realName.setText(TextUtils.isEmpty(mTradeDetailEntity.getCargoSource().getRealName()) ? "" : mTradeDetailEntity.getCargoSource().getRealName());
                layout_cargosource_owner.setVisibility(View.VISIBLE);
                layout_bottom.setVisibility(View.GONE);
            } else {
                layout_cargosource_owner.setVisibility(View.GONE);
            }

            mTextViewStartPlace.setText(Tool.formatAddress(mTradeDetailEntity.getCargoSource().getAreaFromName()));
            mTextViewDestinationPlace.setText(Tool.formatAddress(mTradeDetailEntity.getCargoSource().getAreaToName()));
            tv_pub_time.setText(mTradeDetailEntity.getCargoSource().getCreateTimeStr());
            tv_mile.setText(mTradeDetailEntity.getCargoSource().getEstimateMileage() + "公里");
            tv_message.setText(mTradeDetailEntity.getTransStatusDesc());

            Tool.setCargoinfo(tv_load_time, mTradeDetailEntity.getCargoSource().getCargoName(), mTradeDetailEntity.getCargoSource().getCargoWeight(), mTradeDetailEntity.getCargoSource().getCargoVolume(), mTradeDetailEntity.getCargoSource().getCargoNum());

            com.enterprise.utils.Tool.setCarrequest(mTextViewCargoProperty, mTradeDetailEntity.getCargoSource().getTruckTypeName(), mTradeDetailEntity.getCargoSource().getTruckLengthName(), mTradeDetailEntity.getCargoSource().getTruckNum(), mTradeDetailEntity.getCargoSource().getSurplusTruckNum(), mTradeDetailEntity.getCargoSource().getLoadingDateStr());

            // A "Fix" freight type shows the price followed by its unit name. Otherwise the first
            // unit keyword found (ton, cubic metre, piece, then truck) picks the quote-method
            // text. If none matches, the view keeps its layout text.
            if (TextUtils.equals(mTradeDetailEntity.getCargoSource().getCargoFreightType(), "Fix"))
                tv_cargo_freight_type.setText(mTradeDetailEntity.getCargoSource().getCargoFreightPrice() + mTradeDetailEntity.getCargoSource().getCargoFreightUnitName());
            else if (mTradeDetailEntity.getCargoSource().getCargoFreightUnitName().contains("吨"))
                tv_cargo_freight_type.setText("按吨报价");
            else if (mTradeDetailEntity.getCargoSource().getCargoFreightUnitName().contains("方"))
                tv_cargo_freight_type.setText("按方报价");
            else if (mTradeDetailEntity.getCargoSource().getCargoFreightUnitName().contains("件"))
                tv_cargo_freight_type.setText("按件报价");
            else if (mTradeDetailEntity.getCargoSource().getCargoFreightUnitName().contains("车"))
                tv_cargo_freight_type.setText("按车报价");
        }
        if (mTradeDetailEntity.getMember() != null) {
            Glide.with(this).load(Tool.getThumbnailUrl(com.syriren.MyApplication.sysConfigEntity.getPic_Domain() + mTradeDetailEntity.getMember().getHeadPicture())).error(R.mipmap.dtmrtx).transform(new GlideCircleTransform(this)).into(iv_avator);
            com.enterprise.utils.Tool.setDriverNameAndCarNum(this, tv_car_infos, mTradeDetailEntity.getMember().getRealName(), mTradeDetailEntity.getTruck().getPlateNo(), mTradeDetailEntity.getMember().getFocusTypeName());
        }
        if (mTradeDetailEntity.getTruck() != null) {
            com.enterprise.utils.Tool.setTruckInfos(tv_truck_type_length, this, mTradeDetailEntity.getTruck().getTypeName(), mTradeDetailEntity.getTruck().getLengthName(), mTradeDetailEntity.getTruck().getLoadingDateStr());
        }

        // Bond display: an empty fee or a fee of exactly "0" hides the sum. The status text is set
        // only when the carrier flag is "Y". A carrier status outside the four cases leaves
        // tv_shipper_state as it was.
        if (mTradeDetailEntity.getBond() != null) {
            if (!TextUtils.isEmpty(mTradeDetailEntity.getBond().getBondFee()) && !TextUtils.equals(mTradeDetailEntity.getBond().getBondFee(), "0")) {
                tv_bond_sum.setText(mTradeDetailEntity.getBond().getBondFee() + "元");
                if (TextUtils.equals(mTradeDetailEntity.getBond().getBondCarrierFlag(), "Y")) {
                    switch (mTradeDetailEntity.getBond().getBondCarrierStatus()) {
                        case "Unpaid":
                            tv_shipper_state.setText("等待司机支付");
                            tv_bond_sum.setTextColor(color_red);
                            tv_shipper_state.setTextColor(color_red);
                            break;
                        case "PaidToSys":
                            tv_shipper_state.setText("平台托管中");
                            tv_shipper_state.setTextColor(color_blue);
                            break;
                        case "PaidToOwner":
                            tv_shipper_state.setText("已到账钱包");
                            tv_shipper_state.setTextColor(color_red);
                            break;
                        case "Refunded":
                            tv_shipper_state.setText("已退还");
                            tv_shipper_state.setTextColor(color_blue);
                            break;
                    }
                }
            } else {
                tv_bond_sum.setVisibility(View.GONE);
            }
        }

        // First pass over the status. The offer states and the agreement or waybill states each
        // set a title, the fee layout and default button texts. A status not listed leaves the
        // bottom area with its layout defaults.
        switch (mTradeDetailEntity.getTransStatus()) {
            case "Offer_Offered": // 司机申请承运
            case "Offer_Refused": // 货主拒绝报价
            case "Offer_Canceled": // 取消报价
                // With a fixed freight type the driver has only applied, so the title reads as an
                // intention and no price is shown. Otherwise the offered price and unit are
                // formatted into tv_infocost.
                if (TextUtils.equals(mTradeDetailEntity.getCargoSource().getCargoFreightType(), "Fix")) {
                    setTitle("司机意向");
                    tv_infocost.setText("司机申请承运");
                    bt_left.setText("拒绝申请");
                    bt_left.setVisibility(View.GONE);
                } else {
                    setTitle("司机报价");
                    com.enterprise.utils.Tool.setOfferFee(tv_infocost, getString(R.string.text_sum_offer_fee, mTradeDetailEntity.getTransOfferStatus().getOfferPrice()) + mTradeDetailEntity.getTransOfferStatus().getOfferPriceUnit());
                    bt_left.setText("拒绝报价");
                    bt_left.setVisibility(View.GONE);
                }
                tv_countdown_time.setText(mTradeDetailEntity.getTransOfferStatus().getCreateTime());
                bt_right.setText("发送运输协议");
                bt_right.setImage(R.mipmap.dayoujiantou);
                bt_left.setBackGround(R.color.white);
                bt_right.setBackGround(R.color.colorPrimary);
                // Refused or cancelled offers get the yqxgz stamp, and both buttons are hidden, so
                // only Offer_Offered keeps an action: sending the agreement.
                if (TextUtils.equals(mTradeDetailEntity.getTransStatus(), "Offer_Canceled") || TextUtils.equals(mTradeDetailEntity.getTransStatus(), "Offer_Refused")) {
                    iv_traded_flag.setVisibility(View.VISIBLE);
                    iv_traded_flag.setImageDrawable(yqxgz);
                    bt_left.setVisibility(View.GONE);
                    bt_right.setVisibility(View.GONE);
                }
                break;
            case "Agree_Agreed": // 货主发送协议
            case "Agree_Refused": // 司机拒绝协议
            case "Agree_Canceled":// 取消协议
            case "Agree_Revoked":// 撤回协议
            case "Waybill_Accepted":// 司机同意运单
            case "Waybill_Loaded":// 司机完成装车
            case "Waybill_LoadConfirmed":// 货主确认装车
            case "Waybill_Signed":// 司机完成签收
            case "Waybill_SignConfirmed":// 货主确认签收
            case "Waybill_CanceledByOwner":// 货主取消运单
            case "Waybill_CanceledByCarrier":// 司机取消运单
                setTitle("运输协议");

                // In the agreement and waybill states the offer fee block gives way to the
                // agreement fee block. Agree_Agreed offers a revoke, and every other state in this
                // group starts with a resend before later blocks adjust or hide it.
                layout_infofee.setVisibility(View.GONE);
                layout_protocol_fees.setVisibility(View.VISIBLE);

                bt_left.setText("取消协议");
                bt_right.setImage(R.mipmap.dayoujiantou);
                if (TextUtils.equals(mTradeDetailEntity.getTransStatus(), "Agree_Agreed")) {
                    bt_right.setText("撤回协议");
                    bt_right.setBackGround(R.color.colorPrimary);
                } else {
                    bt_right.setText("重发协议");
                    bt_right.setBackGround(R.color.yellow_ff8400);
                }

                // 运输协议
                layout_protocol.setVisibility(View.VISIBLE);
                // 保证金
                layout_bonds.setVisibility(View.VISIBLE);

                // The contact, area and address rows come from the waybill when one exists. The
                // address is the position name, then a comma, then the street text.
                if (mTradeDetailEntity.getWaybill() != null) {
                    tv_protocol_num.setText("查看协议");

                    tv_load_contact_name.setText(mTradeDetailEntity.getWaybill().getShipper());
                    tv_load_area.setText(mTradeDetailEntity.getWaybill().getShipperAreaName());
                    tv_load_address.setText(mTradeDetailEntity.getWaybill().getShipperAddressPos() + "," + mTradeDetailEntity.getWaybill().getShipperAddress());

                    tv_arrival_contact_name.setText(mTradeDetailEntity.getWaybill().getConsignee());
                    tv_arrival_area.setText(mTradeDetailEntity.getWaybill().getConsigneeAreaName());
                    tv_arrival_address.setText(mTradeDetailEntity.getWaybill().getConsigneeAddressPos() + "," + mTradeDetailEntity.getWaybill().getConsigneeAddress());
                }

                if (mTradeDetailEntity.getTransFee() != null) {
                    // Online payment ("Y"): each fee shows "0元" in dark gray when exactly "0".
                    // Otherwise it shows the amount marked as still to be paid, and the waybill
                    // branches further down switch these to paid as the status advances.
                    if (TextUtils.equals(mTradeDetailEntity.getTransFee().getIsPayOnline(), "Y")) { // 启用平台支付路费
                        tv_paided_fee.setText("平台支付");
                        tv_paided_fee.setTextColor(color_blue);
                        if (TextUtils.equals(mTradeDetailEntity.getTransFee().getPrepayOilCardFee(), "0")) {
                            tv_oilcard_sum.setText("0元");
                            tv_oilcard_sum.setTextColor(color_text_darkgray);
                            tv_oilcard.setTextColor(color_text_darkgray);
                        } else {
                            tv_oilcard_sum.setText(mTradeDetailEntity.getTransFee().getPrepayOilCardFee() + "元 待支付");
                            tv_oilcard_sum.setTextColor(color_red);
                            tv_oilcard.setTextColor(color_red);
                        }

                        if (TextUtils.equals(mTradeDetailEntity.getTransFee().getPrepayFee(), "0")) {
                            tv_prepay_sum.setText("0元");
                            tv_prepay_sum.setTextColor(color_text_darkgray);
                        } else
                            tv_prepay_sum.setText(mTradeDetailEntity.getTransFee().getPrepayFee() + "元 待支付");


                        // With the "ByPractice" charge way the COD amount depends on the actual
                        // load. Until IsCheckLoad is "Y" the row shows a placeholder and
                        // tv_total_fee is left untouched. Any other charge way shows the COD fee
                        // and the total right away.
                        if (TextUtils.equals(mTradeDetailEntity.getTransFee().getCodChargeWay(), "ByPractice")) {
                            if (TextUtils.equals(mTradeDetailEntity.getTransFee().getIsCheckLoad(), "Y")) {
                                tv_topay_sum.setText(mTradeDetailEntity.getTransFee().getCodFee() + "元");
                                tv_total_fee.setText(mTradeDetailEntity.getTransFee().getFeeSum() + "元");
                            } else {
                                tv_topay_sum.setText("按实际装车计算");
                            }
                        } else {
                            tv_topay_sum.setText(mTradeDetailEntity.getTransFee().getCodFee() + "元 待支付");
                            tv_total_fee.setText(mTradeDetailEntity.getTransFee().getFeeSum() + "元");
                        }

                    } else {
                        // Offline payment hides the receipt fee and total rows and relabels the
                        // three fee rows. The first shows the agreed carriage price with its unit,
                        // the second the required quantity in the price unit, and the third the
                        // owner-confirmed fee.
                        layout_receipt_fee.setVisibility(View.GONE);
                        tv_paided_fee.setText("线下支付");
                        tv_paided_fee.setTextColor(color_text_darkgray);
                        layout_total_fee.setVisibility(View.GONE);

                        tv_oilcard.setTextColor(color_text_darkgray);
                        tv_oilcard.setText("承运价格");
                        tv_oilcard_sum.setTextColor(color_text_darkgray);
                        com.enterprise.utils.Tool.setPriceWithUnit(tv_oilcard_sum, mTradeDetailEntity.getTransOfferStatus().getOfferPriceUnit(), mTradeDetailEntity.getTransOfferStatus().getOfferPrice());

                        tv_prepay.setTextColor(color_text_darkgray);
                        tv_prepay.setText("要求装车");
                        tv_prepay_sum.setTextColor(color_text_darkgray);
                        // The required quantity follows the first unit keyword found in the offer
                        // price unit. For example a unit containing 吨 shows the cargo weight
                        // followed by 吨, and a per-truck unit always shows 1 truck.
                        if (mTradeDetailEntity.getTransOfferStatus().getOfferPriceUnit().contains("吨")) {
                            tv_prepay_sum.setText(mTradeDetailEntity.getCargoSource().getCargoWeight() + "吨");
                        } else if (mTradeDetailEntity.getTransOfferStatus().getOfferPriceUnit().contains("方")) {
                            tv_prepay_sum.setText(mTradeDetailEntity.getCargoSource().getCargoVolume() + "方");
                        } else if (mTradeDetailEntity.getTransOfferStatus().getOfferPriceUnit().contains("件")) {
                            tv_prepay_sum.setText(mTradeDetailEntity.getCargoSource().getCargoNum() + "件");
                        } else if (mTradeDetailEntity.getTransOfferStatus().getOfferPriceUnit().contains("车")) {
                            tv_prepay_sum.setText("1车");
                        }
                        tv_topay.setTextColor(color_text_darkgray);
                        tv_topay.setText("货主确认运费");
                        tv_topay_sum.setTextColor(color_text_darkgray);
                        tv_topay_sum.setText(mTradeDetailEntity.getTransFee().getFeeAffirm() + "元");
                    }
                }

                if (mTradeDetailEntity.getPor() != null) {
                    // The receipt section appears when either a shipping note or a consignment
                    // note must be returned. Its fee is formatted from the text_sum_por_fee string
                    // resource.
                    if (TextUtils.equals(mTradeDetailEntity.getPor().getReturnInvoiceFlag(), "Y") || TextUtils.equals(mTradeDetailEntity.getPor().getReturnWaybillFlag(), "Y")) {
                        layout_receipt_and_photos.setVisibility(View.VISIBLE);
                    }

                    tv_receipt_fee.setText(getString(R.string.text_sum_por_fee, mTradeDetailEntity.getPor().getPorFee()));

                    // Builds the list of required documents, adding the separator only when both
                    // are present. With both flags "Y" the result is the shipping note, 、, then
                    // the consignment note; with only the waybill flag it is just the consignment
                    // note.
                    StringBuilder stringBuilder = new StringBuilder();
                    if (TextUtils.equals(mTradeDetailEntity.getPor().getReturnInvoiceFlag(), "Y")) {
                        stringBuilder.append("发货单");
                    }
                    if (TextUtils.equals(mTradeDetailEntity.getPor().getReturnWaybillFlag(), "Y")) {
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append("、托运单");
                        } else {
                            stringBuilder.append("托运单");
                        }
                    }
                    tv_invoice_consignment.setText(stringBuilder);

                    // Returned-document photos are loaded only once the driver has signed or the
                    // owner has confirmed. Each kind also needs its status "Y" and a non-null
                    // picture holder.
                    if (TextUtils.equals(mTradeDetailEntity.getTransStatus(), "Waybill_Signed") || TextUtils.equals(mTradeDetailEntity.getTransStatus(), "Waybill_SignConfirmed")) {// 已签收单据数据加载
                        if (TextUtils.equals(mTradeDetailEntity.getPor().getReturnInvoiceStatus(), "Y") && mTradeDetailEntity.getPor().getReturnInvoice() != null) {
                            layout_invoice.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(mTradeDetailEntity.getPor().getReturnInvoice().getWaybillPic_1())) {
                                // The tag is cleared before loading and set to the raw path
                                // afterwards. A thumbnail therefore carries a tag only when it has
                                // a non-empty path, and only those thumbnails are made visible for
                                // PhotoActivity to open.
                                iv_invoice_1.setTag(null);
                                Glide.with(this).load(Tool.getThumbnailUrl(com.syriren.MyApplication.sysConfigEntity.getPic_Domain() + mTradeDetailEntity.getPor().getReturnInvoice().getWaybillPic_1())).error(R.mipmap.paizhao).into(iv_invoice_1);
                                iv_invoice_1.setVisibility(View.VISIBLE);
                                iv_invoice_1.setTag(mTradeDetailEntity.getPor().getReturnInvoice().getWaybillPic_1());
                            }
                            if (!TextUtils.isEmpty(mTradeDetailEntity.getPor().getReturnInvoice().getWaybillPic_2())) {
                                iv_invoice_2.setTag(null);
                                Glide.with(this).load(Tool.getThumbnailUrl(com.syriren.MyApplication.sysConfigEntity.getPic_Domain() + mTradeDetailEntity.getPor().getReturnInvoice().getWaybillPic_2())).error(R.mipmap.paizhao).into(iv_invoice_2);
                                iv_invoice_2.setVisibility(View.VISIBLE);
                                iv_invoice_2.setTag(mTradeDetailEntity.getPor().getReturnInvoice().getWaybillPic_2());
                            }
                            if (!TextUtils.isEmpty(mTradeDetailEntity.getPor().getReturnInvoice().getWaybillPic_3())) {
                                iv_invoice_3.setTag(null);
                                Glide.with(this).load(Tool.getThumbnailUrl(com.syriren.MyApplication.sysConfigEntity.getPic_Domain() + mTradeDetailEntity.getPor().getReturnInvoice().getWaybillPic_3())).error(R.mipmap.paizhao).into(iv_invoice_3);
                                iv_invoice_3.setVisibility(View.VISIBLE);
                                iv_invoice_3.setTag(mTradeDetailEntity.getPor().getReturnInvoice().getWaybillPic_3());
                            }
                        }
                        // Same three-slot loading as the invoice pictures, applied to the returned
                        // consignment note pictures.
                        if (TextUtils.equals(mTradeDetailEntity.getPor().getReturnWaybillStatus(), "Y") && mTradeDetailEntity.getPor().getReturnWaybill() != null) {
                            layout_consignment.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(mTradeDetailEntity.getPor().getReturnWaybill().getWaybillPic_1())) {
                                iv_consignment1.setTag(null);
                                Glide.with(this).load(Tool.getThumbnailUrl(com.syriren.MyApplication.sysConfigEntity.getPic_Domain() + mTradeDetailEntity.getPor().getReturnWaybill().getWaybillPic_1())).error(R.mipmap.paizhao).into(iv_consignment1);
                                iv_consignment1.setVisibility(View.VISIBLE);
                                iv_consignment1.setTag(mTradeDetailEntity.getPor().getReturnWaybill().getWaybillPic_1());
                            }
                            if (!TextUtils.isEmpty(mTradeDetailEntity.getPor().getReturnWaybill().getWaybillPic_2())) {
                                iv_consignment2.setTag(null);
                                Glide.with(this).load(Tool.getThumbnailUrl(com.syriren.MyApplication.sysConfigEntity.getPic_Domain() + mTradeDetailEntity.getPor().getReturnWaybill().getWaybillPic_2())).error(R.mipmap.paizhao).into(iv_consignment2);
                                iv_consignment2.setVisibility(View.VISIBLE);
                                iv_consignment2.setTag(mTradeDetailEntity.getPor().getReturnWaybill().getWaybillPic_2());
                            }
                            if (!TextUtils.isEmpty(mTradeDetailEntity.getPor().getReturnWaybill().getWaybillPic_3())) {
                                iv_consignment3.setTag(null);
                                Glide.with(this).load(Tool.getThumbnailUrl(com.syriren.MyApplication.sysConfigEntity.getPic_Domain() + mTradeDetailEntity.getPor().getReturnWaybill().getWaybillPic_3())).error(R.mipmap.paizhao).into(iv_consignment3);
                                iv_consignment3.setVisibility(View.VISIBLE);
                                iv_consignment3.setTag(mTradeDetailEntity.getPor().getReturnWaybill().getWaybillPic_3());
                            }
                        }
                    }

                }

                // These waybill states have a transaction log, so the right arrow opening
                // TradeLogActivity is shown. The agreement states keep it hidden.
                if (TextUtils.equals(mTradeDetailEntity.getTransStatus(), "Waybill_Accepted")// 司机同意运单
                        || TextUtils.equals(mTradeDetailEntity.getTransStatus(), "Waybill_CanceledByCarrier")// 司机取消运单
                        || TextUtils.equals(mTradeDetailEntity.getTransStatus(), "Waybill_CanceledByOwner") // 货主取消运单
                        || TextUtils.equals(mTradeDetailEntity.getTransStatus(), "Waybill_LoadConfirmed") // 货主确认装车
                        || TextUtils.equals(mTradeDetailEntity.getTransStatus(), "Waybill_Loaded") // 司机完成装车
                        || TextUtils.equals(mTradeDetailEntity.getTransStatus(), "Waybill_SignConfirmed") // 货主确认到达
                        || TextUtils.equals(mTradeDetailEntity.getTransStatus(), "Waybill_Signed") // 司机完成签收
                        ) {
                    arrow_right.setVisibility(View.VISIBLE);
                }

                // 货物尚未开始运输
                if (TextUtils.equals(mTradeDetailEntity.getTransStatus(), "Agree_Refused") // 司机拒绝协议
                        || TextUtils.equals(mTradeDetailEntity.getTransStatus(), "Agree_Canceled") // 取消协议
                        || TextUtils.equals(mTradeDetailEntity.getTransStatus(), "Waybill_Accepted")// 司机同意运单
                        || TextUtils.equals(mTradeDetailEntity.getTransStatus(), "Waybill_CanceledByCarrier")// 司机取消运单
                        || TextUtils.equals(mTradeDetailEntity.getTransStatus(), "Waybill_CanceledByOwner")) { // 货主取消运单
                    if (TextUtils.equals(mTradeDetailEntity.getTransStatus(), "Waybill_Accepted"))// 司机同意运单
                        bt_left.setText("取消运单");
                    else {
                        bt_left.setVisibility(View.GONE);
                        iv_traded_flag.setImageDrawable(TextUtils.equals(mTradeDetailEntity.getTransStatus(), "Agree_Refused") ? yjjgz : yqxgz);
                        iv_traded_flag.setVisibility(View.VISIBLE);
                    }

                    bt_right.setVisibility(View.GONE);

                    // The mileage is made INVISIBLE rather than GONE, so its space in the header
                    // is kept.
                    tv_mile.setVisibility(View.INVISIBLE);
                    tv_path.setText("运输未开始,暂无轨迹数据");
                    layout_path.setVisibility(View.VISIBLE);
                    tv_path.setTextColor(color_text_gray);
                    iv_ckxl.setImageDrawable(ckgjbkk);
                }

                // Transport is under way or finished. The title changes to the waybill detail
                // title and bt_left is hidden. bt_right is made clickable again first, because a
                // previous pass over the same views may have disabled it in the Paying case.
                if (TextUtils.equals(mTradeDetailEntity.getTransStatus(), "Waybill_Loaded") // 司机完成装车
                        || TextUtils.equals(mTradeDetailEntity.getTransStatus(), "Waybill_LoadConfirmed") // 货主确认装车
                        || TextUtils.equals(mTradeDetailEntity.getTransStatus(), "Waybill_Signed") // 司机完成签收
                        || TextUtils.equals(mTradeDetailEntity.getTransStatus(), "Waybill_SignConfirmed")) { // 货主确认到达
                    setTitle("运单详情");
                    bt_left.setVisibility(View.GONE);
                    bt_right.setClickable(true);
                    if (TextUtils.equals(mTradeDetailEntity.getTransStatus(), "Waybill_Loaded")) {
                        // Waybill_Loaded with online payment shows the real-name state for the
                        // logged-in person and marks the oil card as paid and the prepay as still
                        // due. It then picks the button: verify loading for an unchecked
                        // ByPractice load, otherwise a payment button whose text follows the
                        // payment order.
                        if (TextUtils.equals(mTradeDetailEntity.getTransFee().getIsPayOnline(), "Y")) {
                            RealNameAuthenUtil.getRealNameAuthenState(layout_realname, this, MyApplication.personInfoEntity.getWalletID(), MyApplication.personInfoEntity.getRealName(), MyApplication.personInfoEntity.getIDCardNum());

                            if (TextUtils.equals(mTradeDetailEntity.getTransFee().getPrepayOilCardFee(), "0")) {
                                tv_oilcard_sum.setText("0元");
                                tv_oilcard_sum.setTextColor(color_text_darkgray);
                                tv_oilcard.setTextColor(color_text_darkgray);
                            } else {
                                tv_oilcard_sum.setText(mTradeDetailEntity.getTransFee().getPrepayOilCardFee() + "元 已支付");
                                tv_oilcard_sum.setTextColor(color_blue);
                                tv_oilcard.setTextColor(color_blue);
                            }

                            if (TextUtils.equals(mTradeDetailEntity.getTransFee().getPrepayFee(), "0")) {
                                tv_prepay_sum.setText("0元");
                                tv_prepay_sum.setTextColor(color_text_darkgray);
                                tv_prepay.setTextColor(color_text_darkgray);
                            } else {
                                tv_prepay_sum.setText(mTradeDetailEntity.getTransFee().getPrepayFee() + "元 待支付");
                                tv_prepay_sum.setTextColor(color_red);
                                tv_prepay.setTextColor(color_red);
                            }

                            if (TextUtils.equals(mTradeDetailEntity.getTransFee().getCodChargeWay(), "ByPractice") && TextUtils.equals(mTradeDetailEntity.getTransFee().getIsCheckLoad(), "N")) {
                                bt_right.setImage(R.mipmap.hzhszc);
                                bt_right.setText("核实装车");
                            } else {
                                bt_right.setImage(R.mipmap.ic_money_white_image);
                                bt_right.setText("支付预付款");
                                bt_right.setBackGround(R.color.orange_f49521);

                                // Payment order tree: no OpOrder means confirm loading. An empty
                                // OpNo, an empty PayOrderID or an "Unpaid" status means pay.
                                // "Failed" means pay again, and "Paying" greys the button and
                                // disables it. Any other status keeps the pay text set just above.
                                if (mTradeDetailEntity.getOpOrder() != null) {
                                    if (TextUtils.isEmpty(mTradeDetailEntity.getOpOrder().getOpNo())) {
                                        bt_right.setImage(R.mipmap.ic_money_white_image);
                                        bt_right.setText("支付预付款");
                                        bt_right.setBackGround(R.color.orange_f49521);
                                    } else {
                                        if (TextUtils.isEmpty(mTradeDetailEntity.getOpOrder().getPayOrderID()) || TextUtils.equals(mTradeDetailEntity.getOpOrder().getPayOrderStatus(), "Unpaid")) {
                                            bt_right.setImage(R.mipmap.ic_money_white_image);
                                            bt_right.setText("支付预付款");
                                            bt_right.setBackGround(R.color.orange_f49521);
                                        } else {
                                            if (mTradeDetailEntity.getOpOrder().getPayOrderStatus().equals("Failed")) {
                                                bt_right.setImage(R.mipmap.ic_money_white_image);
                                                bt_right.setText("支付失败 重新支付");
                                                bt_right.setBackGround(R.color.orange_f49521);
                                            } else if (mTradeDetailEntity.getOpOrder().getPayOrderStatus().equals("Paying")) {
                                                bt_right.setImage(R.mipmap.ic_money_white_image);
                                                bt_right.setText("预付款支付中，请耐心等待");
                                                bt_right.setBackGround(R.color.gray_d4d4d4);
                                                bt_right.setClickable(false);
                                            }
                                        }
                                    }
                                } else {
                                    bt_right.setImage(R.mipmap.ic_check_mark_white_image);
                                    bt_right.setText("确认装车");
                                    bt_right.setBackGround(R.color.orange_f49521);
                                }
                            }
                        } else {
                            bt_right.setImage(R.mipmap.ic_check_mark_white_image);
                            bt_right.setText("确认装车");
                            bt_right.setBackGround(R.color.orange_f49521);
                        }
                    } else if (TextUtils.equals(mTradeDetailEntity.getTransStatus(), "Waybill_Signed")) {
                        // Waybill_Signed with online payment shows the prepays as paid and the COD
                        // as due. It chooses the COD button through the same OpOrder tree as the
                        // loading case, except that a null OpOrder still means pay COD. Offline
                        // payment only offers confirm arrival.
                        if (TextUtils.equals(mTradeDetailEntity.getTransFee().getIsPayOnline(), "Y")) {
                            tv_oilcard.setTextColor(color_blue);
                            tv_oilcard_sum.setText(mTradeDetailEntity.getTransFee().getPrepayOilCardFee() + "元 已支付");
                            tv_oilcard_sum.setTextColor(color_blue);

                            tv_prepay_sum.setText(mTradeDetailEntity.getTransFee().getPrepayFee() + "元 已支付");
                            tv_prepay_sum.setTextColor(color_blue);

                            tv_prepay.setTextColor(color_blue);
                            tv_topay_sum.setText(mTradeDetailEntity.getTransFee().getCodFee() + "元 待支付");
                            tv_topay_sum.setTextColor(color_red);
                            tv_topay.setTextColor(color_red);

                            RealNameAuthenUtil.getRealNameAuthenState(layout_realname, this, MyApplication.personInfoEntity.getWalletID(), MyApplication.personInfoEntity.getRealName(), MyApplication.personInfoEntity.getIDCardNum());

                            if (mTradeDetailEntity.getOpOrder() != null) {
                                if (TextUtils.isEmpty(mTradeDetailEntity.getOpOrder().getOpNo())) {
                                    bt_right.setImage(R.mipmap.ic_money_white_image);
                                    bt_right.setText("支付到付款");
                                    bt_right.setBackGround(R.color.orange_f49521);
                                } else {
                                    if (TextUtils.isEmpty(mTradeDetailEntity.getOpOrder().getPayOrderID()) || TextUtils.equals(mTradeDetailEntity.getOpOrder().getPayOrderStatus(), "Unpaid")) {
                                        bt_right.setImage(R.mipmap.ic_money_white_image);
                                        bt_right.setText("支付到付款");
                                        bt_right.setBackGround(R.color.orange_f49521);
                                    } else {
                                        if (mTradeDetailEntity.getOpOrder().getPayOrderStatus().equals("Failed")) {
                                            bt_right.setImage(R.mipmap.ic_money_white_image);
                                            bt_right.setText("支付失败 重新支付");
                                            bt_right.setBackGround(R.color.orange_f49521);
                                        } else if (mTradeDetailEntity.getOpOrder().getPayOrderStatus().equals("Paying")) {
                                            bt_right.setImage(R.mipmap.ic_money_white_image);
                                            bt_right.setText("到付款支付中，请耐心等待");
                                            bt_right.setBackGround(R.color.gray_d4d4d4);
                                            bt_right.setClickable(false);
                                        }
                                    }
                                }
                            } else {
                                bt_right.setImage(R.mipmap.ic_money_white_image);
                                bt_right.setText("支付到付款");
                                bt_right.setBackGround(R.color.orange_f49521);
                            }
                        } else {
                            bt_right.setText("确认到达");
                        }
                    } else if (TextUtils.equals(mTradeDetailEntity.getTransStatus(), "Waybill_LoadConfirmed")) {
                        // Once loading or signing is confirmed by the owner there is nothing left
                        // to do, so the button is hidden. The fee rows are recoloured to their
                        // paid state.
                        bt_right.setVisibility(View.GONE);
                        if (TextUtils.equals(mTradeDetailEntity.getTransFee().getIsPayOnline(), "Y")) {

                            if (TextUtils.equals(mTradeDetailEntity.getTransFee().getPrepayOilCardFee(), "0")) {
                                tv_oilcard_sum.setText("0元");
                                tv_oilcard_sum.setTextColor(color_text_darkgray);
                                tv_oilcard.setTextColor(color_text_darkgray);
                            } else {
                                tv_oilcard_sum.setText(mTradeDetailEntity.getTransFee().getPrepayOilCardFee() + "元 已支付");
                                tv_oilcard_sum.setTextColor(color_blue);
                                tv_oilcard.setTextColor(color_blue);
                            }

                            if (TextUtils.equals(mTradeDetailEntity.getTransFee().getPrepayFee(), "0")) {
                                tv_prepay_sum.setText("0元");
                                tv_prepay_sum.setTextColor(color_text_darkgray);
                                tv_prepay.setTextColor(color_text_darkgray);
                            } else {
                                tv_prepay_sum.setText(mTradeDetailEntity.getTransFee().getPrepayFee() + "元 已支付");
                                tv_prepay_sum.setTextColor(color_blue);
                                tv_prepay.setTextColor(color_blue);
                            }

                            tv_topay_sum.setText(mTradeDetailEntity.getTransFee().getCodFee() + "元 待支付");
                            tv_topay_sum.setTextColor(color_red);
                            tv_topay.setTextColor(color_red);
                        }
                    } else if (TextUtils.equals(mTradeDetailEntity.getTransStatus(), "Waybill_SignConfirmed")) {
                        bt_right.setVisibility(View.GONE);
                        if (TextUtils.equals(mTradeDetailEntity.getTransFee().getIsPayOnline(), "Y")) {

                            if (TextUtils.equals(mTradeDetailEntity.getTransFee().getPrepayOilCardFee(), "0")) {
                                tv_oilcard_sum.setText("0元");
                                tv_oilcard_sum.setTextColor(color_text_darkgray);
                                tv_oilcard.setTextColor(color_text_darkgray);
                            } else {
                                tv_oilcard_sum.setText(mTradeDetailEntity.getTransFee().getPrepayOilCardFee() + "元 已支付");
                                tv_oilcard_sum.setTextColor(color_blue);
                                tv_oilcard.setTextColor(color_blue);
                            }

                            if (TextUtils.equals(mTradeDetailEntity.getTransFee().getPrepayFee(), "0")) {
                                tv_prepay_sum.setText("0元");
                                tv_prepay_sum.setTextColor(color_text_darkgray);
                                tv_prepay.setTextColor(color_text_darkgray);
                            } else {
                                tv_prepay_sum.setText(mTradeDetailEntity.getTransFee().getPrepayFee() + "元 已支付");
                                tv_prepay_sum.setTextColor(color_blue);
                                tv_prepay.setTextColor(color_blue);
                            }

                            tv_topay_sum.setText(mTradeDetailEntity.getTransFee().getCodFee() + "元 已支付");
                            tv_topay_sum.setTextColor(color_blue);
                            tv_topay.setTextColor(color_blue);
                        }
                    }

                    tv_mile.setVisibility(View.VISIBLE);
                    layout_path.setVisibility(View.VISIBLE);
                    tv_path.setTextColor(color_text_gray);
                    iv_ckxl.setImageDrawable(ckgjkk);
                    // The travel summary is HTML with the hours and kilometres in blue. Without a
                    // progress object the path text keeps the value from the layout.
                    if (mTradeDetailEntity.getTransProgress() != null)
                        tv_path.setText(Html.fromHtml("货物已历时 <font color='#1A8DF8'>" + mTradeDetailEntity.getTransProgress().getSpendTime() + "</font> 小时 共 <font color='#1A8DF8'>" + mTradeDetailEntity.getTransProgress().getDistance() + "</font> 公里"));

                    // Applied last, so any non-empty, non-zero oil card prepay ends up blue in
                    // every in-transit state, overriding the red or dark gray set above.
                    if (!TextUtils.isEmpty(mTradeDetailEntity.getTransFee().getPrepayOilCardFee()) && !TextUtils.equals(mTradeDetailEntity.getTransFee().getPrepayOilCardFee(), "0")) {
                        tv_oilcard.setTextColor(color_blue);
                        tv_oilcard_sum.setTextColor(color_blue);
                    }
                }
                break;
        }
    }

    /**
     * One ButterKnife handler for all clickable views. Each case reads mTradeDetailEntity, so the
     * guard below must stay first.
     */
    @OnClick({R.id.iv_ckxl, R.id.iv_call, R.id.tv_protocol_num, R.id.iv_load_loc, R.id.iv_call_contact, R.id.bt_left, R.id.bt_right, R.id.arrow_right, R.id.iv_arrival_loc,
            R.id.iv_arrival_call_contact, R.id.layout_sum_fee, R.id.iv_arrow, R.id.iv_invoice_1, R.id.iv_invoice_2, R.id.iv_invoice_3, R.id.iv_consignment1, R.id.iv_consignment2, R.id.iv_consignment3
            , R.id.activity_cargo_source_detail_layout_cargo_source_layout, R.id.layout_driver
    })
    void onClick(View view) {
        if (mBean == null || mTradeDetailEntity == null)
            return;
        switch (view.getId()) {
            // Before an agreement exists the map gets the cargo source start and end points with
            // type 1. After loading it gets only the end point, type 2 and the offer id. Other
            // statuses open nothing.
            case R.id.iv_ckxl:
                Intent carMapIntent = new Intent(this, CarMapActivity.class);
                switch (mTradeDetailEntity.getTransStatus()) {
                    case "Agree_Agreed":// 发送协议
                    case "Agree_Revoked":// 撤回协议
                    case "Offer_Canceled":// 取消报价
                    case "Offer_Offered":// 司机报价
                    case "Offer_Refused":// 货主拒绝
                        carMapIntent.putExtra("start", new LatLng(mTradeDetailEntity.getCargoSource().getAreaFromLat(), mTradeDetailEntity.getCargoSource().getAreaFromLng()));
                        carMapIntent.putExtra("end", new LatLng(mTradeDetailEntity.getCargoSource().getAreaToLat(), mTradeDetailEntity.getCargoSource().getAreaToLng()));
                        carMapIntent.putExtra("type", 1);
                        startActivity(carMapIntent);
                        break;
                    case "Waybill_Loaded": // 确认装车
                    case "Waybill_LoadConfirmed": // 客户已确认装车 货物已加载
                    case "Waybill_Signed": // 已签运单
                    case "Waybill_SignConfirmed": // 货主确认签收
                        carMapIntent.putExtra("end", new LatLng(mTradeDetailEntity.getCargoSource().getAreaToLat(), mTradeDetailEntity.getCargoSource().getAreaToLng()));
                        carMapIntent.putExtra("type", 2);
                        carMapIntent.putExtra("transOfferID", mTradeDetailEntity.getTransOfferID());
                        startActivity(carMapIntent);
                        break;
                }
                break;
            case R.id.iv_call:
                // Tool.call returns false when the call cannot be placed, and the user then sees
                // the no-call-permission toast. The shipper and consignee phone icons below work
                // the same way.
                if (!com.enterprise.utils.Tool.call(this, mTradeDetailEntity.getMember().getMobile()))
                    ToastUtil.showShort(getString(R.string.text_no_call_permisson));
                break;
            case R.id.tv_protocol_num:
                Intent protocolIntent = new Intent(this, PrivacyPolicyActivity.class);
                protocolIntent.putExtra("title_name", "运输协议");
                // The agreement page is an H5 page in PrivacyPolicyActivity. Its URL carries the
                // waybill id and the current access token as query parameters, so it requires
                // getWaybill to be non-null.
                protocolIntent.putExtra("url", MyApplication.sysConfigEntity.getH5_Server() + "/#/transFee?transWaybillID=" + mTradeDetailEntity.getWaybill().getTransWaybillID() + "&Authorization=" + MyApplication.access_token);
                startActivity(protocolIntent);
                break;
            case R.id.iv_load_loc:
                NaviUtil.showNaviChoiseDialog(view, this, mTradeDetailEntity.getWaybill().getShipperLat(), mTradeDetailEntity.getWaybill().getshipperLng());
                break;
            case R.id.iv_call_contact:
                if (!com.enterprise.utils.Tool.call(this, mTradeDetailEntity.getWaybill().getShipperMobile()))
                    ToastUtil.showShort(getString(R.string.text_no_call_permisson));
                break;
            case R.id.bt_left:
                // bt_left acts by status: refusing an offer (wording depends on fixed freight),
                // cancelling an agreement, or cancelling an accepted waybill. Every action first
                // asks for confirmation through showNoticeDialog.
                switch (mTradeDetailEntity.getTransStatus()) {
                    case "Offer_Offered":// 司机报价
                        showNoticeDialog(TextUtils.equals(mTradeDetailEntity.getCargoSource().getCargoFreightType(), "Fix") ? "请您确认，是否拒绝此司机的承运申请" : "请您确认，是否拒绝此司机的运费报价", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                refuseAttention();
                            }
                        });
                        break;
                    case "Agree_Agreed": // 货主发送协议
                    case "Agree_Revoked":// 撤回协议
                        showNoticeDialog("请您确认，是取消运输协议", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                cancelProtocol();
                            }
                        });
                        break;
                    case "Waybill_Accepted":// 司机同意运单
                        StringBuilder builder = new StringBuilder();
                        builder.append("您确定要取消运单吗");
                        // When the owner has posted a bond the warning names the forfeited amount.
                        // With a bond fee of 200, for example, the text adds that 200 元 will go to
                        // the driver as compensation.
                        if (TextUtils.equals(mTradeDetailEntity.getBond().getBondOwnerFlag(), "Y")) {
                            builder.append("，保证金").append(mTradeDetailEntity.getBond().getBondFee()).append("元将赔偿给司机");
                        }
                        showNoticeDialog(builder.toString(), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                cancelTrade();
                            }
                        });
                        break;
                }
                break;
            case R.id.bt_right:
                // bt_right acts by status: revoking a sent agreement, making or re-making the
                // agreement, confirming loading, or confirming arrival. When the Paying branch
                // disabled the button, this path does not fire.
                switch (mTradeDetailEntity.getTransStatus()) {
                    case "Agree_Agreed": // 货主发送协议
                        showNoticeDialog("请您确认，是否撤回此协议", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                revokeProtocol();
                            }
                        });
                        break;
                    case "Offer_Offered": // 司机报价
                    case "Agree_Revoked":// 撤回协议
                        Intent intent = new Intent(this, TransAgreementActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("data", mTradeDetailEntity);
                        // isHasData is true only after a revoke, which tells
                        // TransAgreementActivity that an earlier agreement exists. Its OK result
                        // finishes this screen with index 2.
                        intent.putExtra("isHasData", TextUtils.equals(mTradeDetailEntity.getTransStatus(), "Agree_Revoked"));
                        startActivityForResult(intent, REQUEST_MAKE_PROTOCOL);
                        break;
                    case "Waybill_Loaded": // 司机完成装车
                        // isNeedPay is reset and then set only for an online, non-zero prepay. An
                        // unchecked ByPractice load goes to the load-check dialog instead, and the
                        // break inside the if leaves this case before the plain confirmation.
                        isNeedPay = false;
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("您确认司机已完成装车");
                        if (TextUtils.equals(mTradeDetailEntity.getTransFee().getIsPayOnline(), "Y")) {
                            if (!TextUtils.isEmpty(mTradeDetailEntity.getTransFee().getPrepayFee()) && !TextUtils.equals(mTradeDetailEntity.getTransFee().getPrepayFee(), "0")) {
                                stringBuilder.append("，并支付预付运费").append(mTradeDetailEntity.getTransFee().getPrepayFee()).append("元");
                                isNeedPay = true;
                            }

                            if (TextUtils.equals(mTradeDetailEntity.getTransFee().getCodChargeWay(), "ByPractice") && !TextUtils.equals(mTradeDetailEntity.getTransFee().getIsCheckLoad(), "Y")) {
                                showComfirmLoadDialog(stringBuilder.toString());
                                break;
                            }
                        }
                        showCostumPayDialog(stringBuilder.toString(), isNeedPay ? "确认支付" : "确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadComfirm();
                            }
                        });
                        break;
                    case "Waybill_Signed": // 司机完成签收
                        // Arrival confirmation needs payment only when the COD fee is non-empty,
                        // not "0" and paid online. The confirm text and the button label follow
                        // isNeedPay before signComfirm posts.
                        isNeedPay = false;
                        StringBuilder sb = new StringBuilder();
                        sb.append("您确认货物已运达");
                        if (!TextUtils.isEmpty(mTradeDetailEntity.getTransFee().getCodFee()) && !TextUtils.equals(mTradeDetailEntity.getTransFee().getCodFee(), "0") && TextUtils.equals(mTradeDetailEntity.getTransFee().getIsPayOnline(), "Y")) {
                            sb.append(",并支付到付运费").append(mTradeDetailEntity.getTransFee().getCodFee()).append("元");
                            isNeedPay = true;
                        }
                        showCostumPayDialog(sb.toString(), isNeedPay ? "确认支付" : "确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                signComfirm();
                            }
                        });
                        break;
                }

                break;
            case R.id.arrow_right:
                Intent tradeLogIntent = new Intent(this, TradeLogActivity.class);
                tradeLogIntent.putExtra("transOfferID", mTradeDetailEntity.getTransOfferID());
                startActivity(tradeLogIntent);
                break;
            case R.id.iv_arrival_loc:
                NaviUtil.showNaviChoiseDialog(view, this, mTradeDetailEntity.getWaybill().getConsigneeLat(), mTradeDetailEntity.getWaybill().getconsigneeLng());
                break;
            case R.id.iv_arrival_call_contact:
                if (!com.enterprise.utils.Tool.call(this, mTradeDetailEntity.getWaybill().getConsigneeMobile()))
                    ToastUtil.showShort(getString(R.string.text_no_call_permisson));
                break;
            case R.id.layout_sum_fee:
            case R.id.iv_arrow:
                // Toggles the fee item list and then picks the arrow from the new visibility.
                // Starting from GONE the list opens and hjts is shown; pressing again closes it
                // and shows hjtx.
                layout_transfee_items.setVisibility(layout_transfee_items.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                iv_arrow.setImageDrawable(layout_transfee_items.getVisibility() == View.GONE ? hjtx : hjts);
                break;
            case R.id.iv_invoice_1:
            case R.id.iv_invoice_2:
            case R.id.iv_invoice_3:
            case R.id.iv_consignment1:
            case R.id.iv_consignment2:
            case R.id.iv_consignment3:
                // The thumbnails reach this case only when visible, and initViews sets their tag
                // and visibility together, so the tag holds the picture path passed to
                // PhotoActivity.
                Intent intent = new Intent(this, PhotoActivity.class);
                intent.putExtra("path", view.getTag().toString());
                startActivity(intent);
                break;
            case R.id.activity_cargo_source_detail_layout_cargo_source_layout:
                Intent cargoDetaiIntent = new Intent(this, CargoDetailActivity.class);
                // Opens the cargo source with its id as a string, type 1 and the source status.
                // The driver card below likewise passes the member id and type 1.
                cargoDetaiIntent.putExtra("id", String.valueOf(mTradeDetailEntity.getCargoSource().getCargoSourceID()));
                cargoDetaiIntent.putExtra("type", 1);
                cargoDetaiIntent.putExtra("state", mTradeDetailEntity.getCargoSource().getStatus());
                startActivity(cargoDetaiIntent);
                break;
            case R.id.layout_driver:
                Intent driverIntent = new Intent(this, CarDriverInfoActivity.class);
                driverIntent.putExtra("id", String.valueOf(mTradeDetailEntity.getMember().getMemID()));
                driverIntent.putExtra("type", 1);
                startActivity(driverIntent);
                break;
        }
    }


    /**
     * Asks for the actual loaded quantity and the remaining COD fee, with live totals. The dialog,
     * its views and its captured fee values are built only on the first call; later calls just
     * reapply the window settings and show it again.
     */
    private void showComfirmLoadDialog(final String msg) {

        if (comfirmDialog == null) {

            comfirmDialog = new Dialog(this, R.style.dialogstyle);
            View v = View.inflate(this, R.layout.dialog_comfirm_load, null);

            TextView tv_price = (TextView) v.findViewById(R.id.tv_price);
            et_num = (EditText) v.findViewById(R.id.et_num);
            final TextView tv_estimate_fee = (TextView) v.findViewById(R.id.tv_estimate_fee);
            final TextView tv_oilcard_sum = (TextView) v.findViewById(R.id.tv_oilcard_sum);
            final TextView tv_prepay_sum = (TextView) v.findViewById(R.id.tv_prepay_sum);
            final TextView tv_por_fee = (TextView) v.findViewById(R.id.tv_por_fee);
            et_cod_fee = (EditText) v.findViewById(R.id.et_cod_fee);
            final TextView tv_unit = (TextView) v.findViewById(R.id.tv_unit);
            final TextView tv_total_fee = (TextView) v.findViewById(R.id.tv_total_fee);

            com.enterprise.utils.Tool.setPriceWithUnit(tv_price, mTradeDetailEntity.getTransOfferStatus().getOfferPriceUnit(), mTradeDetailEntity.getTransOfferStatus().getOfferPrice());

            final int oilFinal;
            final int prepayFinal;
            final int porFinal;

            // The oil card, prepay and receipt fees are parsed as whole numbers, with an empty
            // string counting as 0. They are copied into finals because the anonymous watchers
            // below can only capture effectively final values.
            int oilCardFee;
            if (TextUtils.isEmpty(mTradeDetailEntity.getTransFee().getPrepayOilCardFee()))
                oilCardFee = 0;
            else
                oilCardFee = Integer.parseInt(mTradeDetailEntity.getTransFee().getPrepayOilCardFee());
            int prepayFee;
            if (TextUtils.isEmpty(mTradeDetailEntity.getTransFee().getPrepayFee()))
                prepayFee = 0;
            else
                prepayFee = Integer.parseInt(mTradeDetailEntity.getTransFee().getPrepayFee());
            int porFee;
            if (TextUtils.isEmpty(mTradeDetailEntity.getPor().getPorFee()))
                porFee = 0;
            else
                porFee = Integer.parseInt(mTradeDetailEntity.getPor().getPorFee());
            tv_oilcard_sum.setText(oilCardFee + "元");
            tv_prepay_sum.setText(prepayFee + "元");
            tv_por_fee.setText(porFee + "元");
            oilFinal = oilCardFee;
            prepayFinal = prepayFee;
            porFinal = porFee;
            // Registered before et_num gets its initial text, so the setText calls further down
            // already fill the estimate and COD fields. Estimate = quantity × offer price. COD =
            // estimate − oil − prepay − receipt fee, left blank when not positive.
            et_num.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    try {
                        long totalFee = 0;
                        if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                            long num = Integer.parseInt(charSequence.toString().trim());
                            long price = Integer.parseInt(mTradeDetailEntity.getTransOfferStatus().getOfferPrice());
                            // Worked case: 30 tons at a price of 100 gives 3000. With oil 500,
                            // prepay 1000 and receipt fee 50 the COD field becomes 1450. A total
                            // of 1550 or less leaves it blank.
                            totalFee = num * price;
                            tv_estimate_fee.setText(String.valueOf(totalFee) + "元");
                            et_cod_fee.setText((totalFee - oilFinal - prepayFinal - porFinal) <= 0 ? "" : String.valueOf(totalFee - oilFinal - prepayFinal - porFinal));
                        } else {
                            tv_estimate_fee.setText(String.valueOf(totalFee) + "元");
                            et_cod_fee.setText((totalFee - oilFinal - prepayFinal - porFinal) <= 0 ? "" : String.valueOf(totalFee - oilFinal - prepayFinal - porFinal));
                        }
                    } catch (NumberFormatException e) {
                        et_cod_fee.setText("");
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });


            // Recomputes the total whenever the COD field changes, including the changes made by
            // the quantity watcher. In the case above, 500 + 1000 + 1450 + 50 gives 3000, equal to
            // the estimate; an empty COD field gives just the three fixed fees.
            et_cod_fee.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    try {
                        if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                            int cod = Integer.parseInt(charSequence.toString().trim());
                            tv_total_fee.setText((oilFinal + prepayFinal + cod + porFinal) + "元" );
                        } else {
                            tv_total_fee.setText((oilFinal + prepayFinal + porFinal) + "元" );
                        }
                    } catch (NumberFormatException e) {
                        et_cod_fee.setText("");
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // The unit keyword sets the quantity limits and the starting value: at most 2 digits
            // for tons, 3 for cubic metres and 6 for pieces, starting from the cargo source figure
            // with the cursor moved to the end. A per-truck price fixes the quantity at 1 and
            // makes the field unfocusable.
            if (mTradeDetailEntity.getTransOfferStatus().getOfferPriceUnit().contains("吨")) {
                tv_unit.setText("吨");
                et_num.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
                et_num.setText(mTradeDetailEntity.getCargoSource().getCargoWeight());
                CharSequence charSequence = et_num.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
            } else if (mTradeDetailEntity.getTransOfferStatus().getOfferPriceUnit().contains("方")) {
                tv_unit.setText("方");
                et_num.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                et_num.setText(mTradeDetailEntity.getCargoSource().getCargoVolume());
                CharSequence charSequence = et_num.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
            } else if (mTradeDetailEntity.getTransOfferStatus().getOfferPriceUnit().contains("件")) {
                tv_unit.setText("件");
                et_num.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                et_num.setText(mTradeDetailEntity.getCargoSource().getCargoNum());
                CharSequence charSequence = et_num.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
            } else if (mTradeDetailEntity.getTransOfferStatus().getOfferPriceUnit().contains("车")) {
                tv_unit.setText("车");
                et_num.setText("1");
                et_num.setFocusable(false);
            }

            // Both cancel and ensure hide the keyboard for both fields before dismissing, so it
            // does not stay open over the activity.
            v.findViewById(R.id.bt_left).setOnClickListener(new View.OnClickListener() {// 取消
                @Override
                public void onClick(View view) {
                    hideSoftInput(et_num);
                    hideSoftInput(et_cod_fee);
                    comfirmDialog.dismiss();
                }
            });

            // Validates before posting: the quantity must be present, and the COD must be present
            // and at least 1. A zero or blank COD, which the watcher produces when prepaid amounts
            // cover the estimate, is rejected here.
            v.findViewById(R.id.bt_ensure).setOnClickListener(new View.OnClickListener() {// 确定
                @Override
                public void onClick(View view) {
                    String sum = et_num.getText().toString().trim();
                    if (TextUtils.isEmpty(sum)) {
                        ToastUtil.showShort("请输入实际装车数");
                    } else {
                        String cod = et_cod_fee.getText().toString().trim();
                        if (TextUtils.isEmpty(cod)) {
                            ToastUtil.showShort("请输入剩余到付运费");
                        } else if (Integer.valueOf(cod) < 1) {
                            ToastUtil.showShort("剩余到付运费有误");
                        } else {
                            hideSoftInput(et_num);
                            hideSoftInput(et_cod_fee);
                            comfirmDialog.dismiss();

                            checkLoad(msg);
                        }
                    }
                }
            });

            // The -1 argument is passed to the inherited initDialog unchanged. The window setup
            // and show below run on every call, not only when the dialog is first built.
            initDialog(v, comfirmDialog, -1);
        }
        Tool.setEdittextDialogWindow(comfirmDialog);
        comfirmDialog.show();
        // Dims the activity to 70 % opacity behind the dialog.
        backgroundAlpha(0.7f);
    }

    /**
     * Posts the loaded quantity and COD from the dialog fields. On a plain response it reloads
     * when payment is due, else confirms loading. On an operation success it asks again and then
     * either opens the prepay payment or confirms loading; dismissing that dialog reloads.
     */
    private void checkLoad(final String msg) {
        NetParamas netParamas = new NetParamas();
        netParamas.put("transOfferID", id);
        netParamas.put("loadnum", et_num.getText().toString().trim());
        netParamas.put("codFee", et_cod_fee.getText().toString().trim());
        mNetUtil.post("/transOrder/waybill/loadCheck", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                if (isNeedPay) {
                    initDatas();
                } else {
                    loadComfirm();
                }
            }

            @Override
            public void onOperationSuccess(Object response) {
                super.onOperationSuccess(response);
                showCostumPayDialog(msg, isNeedPay ? "确认支付" : "确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isNeedPay) {
                            PaymentEntity paymentEntity = new PaymentEntity();
                            // The payment entity describes this waybill for the payment screen:
                            // app type 2 as its own comment says, the route and cargo, the driver,
                            // the prepay amount as pay money and the waybill id as op number.
                            paymentEntity.setAppType(2);//1司机端 2企业
                            paymentEntity.setAreaFrom(mTradeDetailEntity.getCargoSource().getAreaFromName());
                            paymentEntity.setAreaTo(mTradeDetailEntity.getCargoSource().getAreaToName());
                            paymentEntity.setCargoName(mTradeDetailEntity.getCargoSource().getCargoName());
                            paymentEntity.setCargoSourceID("" + mTradeDetailEntity.getCargoSource().getCargoSourceID());
                            paymentEntity.setCargoVolume(mTradeDetailEntity.getCargoSource().getCargoVolume());
                            paymentEntity.setCargoWeight(mTradeDetailEntity.getCargoSource().getCargoWeight());
                            paymentEntity.setCargoNum(mTradeDetailEntity.getCargoSource().getCargoNum());
                            paymentEntity.setHeadPicture(mTradeDetailEntity.getMember().getHeadPicture());
                            paymentEntity.setHttpAddress(MyApplication.ADDRESS_TOP + "/");
                            paymentEntity.setImageHttpAddress(com.syriren.MyApplication.sysConfigEntity.getPic_Domain());
                            paymentEntity.setIsSetPayPassword(MyApplication.personInfoEntity.getIsSetPayPassword());
                            paymentEntity.setOpAction("Waybill_LoadConfirm");
                            paymentEntity.setPayType("PrepayFee");
                            paymentEntity.setOpNo("" + mTradeDetailEntity.getWaybill().getTransWaybillID());
                            paymentEntity.setPayMoney(mTradeDetailEntity.getTransFee().getPrepayFee());
                            paymentEntity.setPlateNo(mTradeDetailEntity.getTruck().getPlateNo());
                            paymentEntity.setRealName(mTradeDetailEntity.getMember().getRealName());
                            paymentEntity.setSession(MyApplication.access_token);
                            paymentEntity.setTransOfferID(mTradeDetailEntity.getTransOfferID());

                            Intent intent = new Intent(TradeDetailActivity.this, PayMentOrderActivity.class);
                            Bundle bundle = new Bundle();

                            // Without an existing payment order the bundle gets the literal
                            // strings "opNo" and "opType" under those keys. With one, it gets the
                            // order's real number and type.
                            if (mTradeDetailEntity.getOpOrder() != null) {
                                bundle.putString("opNo", mTradeDetailEntity.getOpOrder().getOpNo());
                                bundle.putString("opType", mTradeDetailEntity.getOpOrder().getOpType());
                            } else {
                                bundle.putString("opNo", "opNo");
                                bundle.putString("opType", "opType");
                            }

                            bundle.putSerializable("payment_entity", paymentEntity);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, REQUEST_PAY_PRE);
                        } else {
                            loadComfirm();
                        }
                    }
                }, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        initDatas();
                    }
                });

            }
        });

    }

    /**
     * Posts the loading confirmation. When isNeedPay is set, the response must hold opNo and
     * opType, which open the payment screen for REQUEST_PAY_PRE. Otherwise it finishes with index
     * 3. A missing key only prints the JSONException, and the screen stays.
     */
    private void loadComfirm() {
        NetParamas netParamas = new NetParamas();
        netParamas.put("transOfferID", id);
        mNetUtil.post("/transOrder/waybill/loadConfirm", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                try {
                    if (isNeedPay) {
                        Intent intent = new Intent(TradeDetailActivity.this, PayMentOrderActivity.class);
                        Bundle bundle = new Bundle();

                        String opNo = result.getString("opNo");
                        String opType = result.getString("opType");

                        bundle.putString("opNo", opNo);
                        bundle.putString("opType", opType);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, REQUEST_PAY_PRE);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("data", mBean);
                        intent.putExtra("index", 3);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same flow as loadComfirm for arrival. A pending COD payment opens the payment screen under
     * REQUEST_PAY_COD; otherwise the screen finishes with index 4.
     */
    private void signComfirm() {
        NetParamas netParamas = new NetParamas();
        netParamas.put("transOfferID", id);
        mNetUtil.post("/transOrder/waybill/signConfirm", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                try {
                    if (isNeedPay) {
                        Intent intent = new Intent(TradeDetailActivity.this, PayMentOrderActivity.class);
                        Bundle bundle = new Bundle();

                        String opNo = result.getString("opNo");
                        String opType = result.getString("opType");

                        bundle.putString("opNo", opNo);
                        bundle.putString("opType", opType);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, REQUEST_PAY_COD);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("data", mBean);
                        intent.putExtra("index", 4);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Revokes the sent agreement. Either callback finishes with the caller's entity and index 2,
     * the same index an OK result from the agreement screen yields.
     */
    private void revokeProtocol() {
        NetParamas netParamas = new NetParamas();
        netParamas.put("transOfferID", id);
        mNetUtil.post("/transOrder/agreement/revoke", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                Intent intent = new Intent();
                intent.putExtra("data", mBean);
                intent.putExtra("index", 2);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onOperationSuccess(Object response) {
                super.onOperationSuccess(response);
                Intent intent = new Intent();
                intent.putExtra("data", mBean);
                intent.putExtra("index", 2);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    /**
     * Cancels the agreement and finishes with index 5. cancelTrade and refuseAttention below end
     * the same way, so the caller cannot tell these three outcomes apart from the result alone.
     */
    private void cancelProtocol() {
        NetParamas netParamas = new NetParamas();
        netParamas.put("transOfferID", id);
        mNetUtil.post("/transOrder/agreement/cancel", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                Intent intent = new Intent();
                intent.putExtra("data", mBean);
                intent.putExtra("index", 5);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onOperationSuccess(Object response) {
                super.onOperationSuccess(response);
                Intent intent = new Intent();
                intent.putExtra("data", mBean);
                intent.putExtra("index", 5);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Cancels the accepted waybill on the owner's behalf; any bond forfeiture named in the confirm
     * text is settled by the server.
     */
    private void cancelTrade() {
        NetParamas netParamas = new NetParamas();
        netParamas.put("transOfferID", id);
        mNetUtil.post("/transOrder/waybill/cancelByOwner", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                Intent intent = new Intent();
                intent.putExtra("data", mBean);
                intent.putExtra("index", 5);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onOperationSuccess(Object response) {
                super.onOperationSuccess(response);
                Intent intent = new Intent();
                intent.putExtra("data", mBean);
                intent.putExtra("index", 5);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Refuses the driver's offer or application. It is reached only from bt_left in the
     * Offer_Offered state.
     */
    private void refuseAttention() {
        NetParamas netParamas = new NetParamas();
        netParamas.put("transOfferID", id);
        mNetUtil.post("/transOrder/offer/refuse", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                Intent intent = new Intent();
                intent.putExtra("data", mBean);
                intent.putExtra("index", 5);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onOperationSuccess(Object response) {
                super.onOperationSuccess(response);
                Intent intent = new Intent();
                intent.putExtra("data", mBean);
                intent.putExtra("index", 5);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("data", mBean);
            if (requestCode == REQUEST_MAKE_PROTOCOL) {
                intent.putExtra("index", 2);
                setResult(RESULT_OK, intent);
                finish();
            } else if (requestCode == REQUEST_PAY_PRE) {
                intent.putExtra("index", 3);
                setResult(RESULT_OK, intent);
                finish();
            } else if (requestCode == REQUEST_PAY_COD) {
                intent.putExtra("index", 4);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            initDatas();
        }
    }

    /**
     * Created with the activity instance, so it already exists when onCreate registers it. A
     * matching pay notification reloads the detail through initDatas.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.hao.weservice.pay.notification")) {
                initDatas();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in onCreate; without this the activity would stay
        // referenced after it is destroyed.
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }
}
