/*
 * Turns a list of TradeDetailEntity records into RecyclerView rows, one item_my_order row per
 * record. Callers hand data to setList, which copies it into the adapter's own list and refreshes.
 * onCreateViewHolder inflates a row and onViewHolderBinded fills it in three sections: an optional
 * cargo-source block governed by the type fixed at construction, a status block chosen by a switch
 * on the offer's status string, and a driver-and-truck block. Rows are recycled, so binding first
 * hides every status view and then turns on only what the current record needs; setFlagState
 * depends on that reset having already happened.
 */
package com.enterprise.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.enterprise.Config.MyApplication;
import com.enterprise.R;
import com.enterprise.entity.TradeDetailEntity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syriren.utils.GlideCircleTransform;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are filled through onViewHolderBinded, an override of a MyAdapter method, rather than
 * through an onBindViewHolder written here.
 */
public class TradeInfoAdapter extends MyAdapter {
    /**
     * The four colors are resolved from resources once in the constructor and reused on every
     * bind; color_blue holds colorPrimary, the same value two waybill cases look up again
     * directly.
     */
    private int color_blue;
    private int color_orange;
    private int color_gray;
    private int color_text_gray;
    /**
     * Used to inflate rows, resolve strings and colors, start Glide loads and place calls; it is
     * kept for the adapter's whole life.
     */
    private Context context;
    /**
     * Created empty in the constructor and only ever changed in content, never reassigned, so
     * getList always hands out this same object.
     */
    private List<TradeDetailEntity> list;
    /** 货源输出列表带货源信息 */
    public static final int TYPE_WITH_CARGOINFO = 1;
    /** 货源输出列表不带货源信息 */
    public static final int TYPE_WITHOUT_CARGOINFO = 2;
    /**
     * The initializer is always overwritten by the constructor; only the value 1
     * (TYPE_WITH_CARGOINFO) turns the cargo block on, and any other int, such as 0 or 2, takes the
     * else branch and hides it.
     */
    private int type = TYPE_WITHOUT_CARGOINFO;

    /**
     * There is no setter for type, so the display mode chosen here holds for the adapter's
     * lifetime.
     */
    public TradeInfoAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
        color_blue = context.getResources().getColor(R.color.colorPrimary);
        color_orange = context.getResources().getColor(R.color.yellow_FFAA1F);
        color_gray = context.getResources().getColor(R.color.gray_d4d4d4);
        color_text_gray = context.getResources().getColor(R.color.gray_878787);

        // Starts empty, so getItemCount returns 0 and nothing is bound until setList delivers
        // data.
        list = new ArrayList<>();
    }

    /**
     * Returns the live internal list, not a copy; changes made through it are not followed by
     * notifyDataSetChanged, so a caller editing it must trigger the refresh itself.
     */
    public List<TradeDetailEntity> getList() {
        return list;
    }

    /**
     * The raw List parameter lets elements of any type in unchecked; an element that is not a
     * TradeDetailEntity throws ClassCastException when its row is bound. A null argument is
     * ignored, leaving the old rows and sending no notification.
     */
    public void setList(List datas) {
        if (datas != null) {
            // Clear then addAll copies the elements, so later changes to the caller's list do not
            // reach the adapter; passing an empty list empties the adapter.
            list.clear();
            list.addAll(datas);
            // One full refresh after the whole swap, so the RecyclerView never sees a half-filled
            // list.
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the view lookups of one item_my_order row so findViewById runs once per inflated row
     * instead of on every bind; the fields are package-visible so onViewHolderBinded and
     * setFlagState read them directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        View iv_right_arrow;
        View iv_driver_right_arrow;
        View layout_order_type;
        View layout_cargosource_owner;
        View layout_cargo_infos;
        View view_unred;
        ImageView iv_order_info_type;
        RoundedImageView avator;//货源所属人头像
        ImageView iv_avator;//司机头像
        ImageView iv_call;
        ImageView iv_traded_flag;//已成交标记
        ImageView iv_oilcard_state;//油卡支付状态
        ImageView iv_prepay_state;//预付款支付状态
        ImageView iv_cod_state;//到付款支付状态
        TextView tv_order_info_type;
        TextView tv_update_time;
        TextView tv_infocost;
        TextView tv_countdown_time;
        TextView tv_car_infos;
        TextView tv_truck_type_length;
        TextView tv_start;
        TextView tv_destination;
        TextView tv_load_time;
        TextView tv_cargo_infos;
        TextView tv_pub_time;
        TextView tv_cargo_freight_type;
        TextView tv_realName;


        /**
         * Several ids belong to long-named views of the row (the cargo source layout and the
         * waybill list place and property views); the fields give them shorter names such as
         * layout_cargo_infos, tv_start, tv_destination and tv_cargo_infos.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            iv_right_arrow = itemView.findViewById(R.id.iv_right_arrow);
            iv_driver_right_arrow = itemView.findViewById(R.id.iv_driver_right_arrow);
            layout_order_type = itemView.findViewById(R.id.layout_order_type);
            layout_cargosource_owner = itemView.findViewById(R.id.layout_cargosource_owner);
            layout_cargo_infos = itemView.findViewById(R.id.activity_cargo_source_detail_layout_cargo_source_layout);
            view_unred = itemView.findViewById(R.id.view_unred);
            iv_order_info_type = (ImageView) itemView.findViewById(R.id.iv_order_info_type);
            avator = (RoundedImageView) itemView.findViewById(R.id.avator);
            iv_avator = (ImageView) itemView.findViewById(R.id.iv_avator);
            iv_call = (ImageView) itemView.findViewById(R.id.iv_call);
            iv_traded_flag = (ImageView) itemView.findViewById(R.id.iv_traded_flag);
            iv_oilcard_state = (ImageView) itemView.findViewById(R.id.iv_oilcard_state);
            iv_prepay_state = (ImageView) itemView.findViewById(R.id.iv_prepay_state);
            iv_cod_state = (ImageView) itemView.findViewById(R.id.iv_cod_state);
            tv_order_info_type = (TextView) itemView.findViewById(R.id.tv_order_info_type);
            tv_update_time = (TextView) itemView.findViewById(R.id.tv_update_time);
            tv_infocost = (TextView) itemView.findViewById(R.id.tv_infocost);
            tv_countdown_time = (TextView) itemView.findViewById(R.id.tv_countdown_time);
            tv_car_infos = (TextView) itemView.findViewById(R.id.tv_car_infos);
            tv_truck_type_length = (TextView) itemView.findViewById(R.id.tv_truck_type_length);
            tv_start = (TextView) itemView.findViewById(R.id.item_waybill_list_layout_start_place);
            tv_destination = (TextView) itemView.findViewById(R.id.item_waybill_list_layout_destination_place);
            tv_load_time = (TextView) itemView.findViewById(R.id.tv_load_time);
            tv_cargo_infos = (TextView) itemView.findViewById(R.id.item_waybill_list_layout_cargo_property);
            tv_pub_time = (TextView) itemView.findViewById(R.id.tv_pub_time);
            tv_cargo_freight_type = (TextView) itemView.findViewById(R.id.tv_cargo_freight_type);
            tv_realName = (TextView) itemView.findViewById(R.id.tv_realName);

        }
    }

    /**
     * Every row uses the same layout and viewType is ignored, so one holder class serves all
     * records.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params while leaving the attaching to the RecyclerView.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_order, parent, false));
    }

    @Override
    public void onViewHolderBinded(RecyclerView.ViewHolder holder, int position) {
        // Binds the record at this position; the two arrow views are hidden on every row
        // regardless of type or status.
        final TradeDetailEntity bean = list.get(position);
        ((MyViewHolder) holder).iv_right_arrow.setVisibility(View.GONE);
        ((MyViewHolder) holder).iv_driver_right_arrow.setVisibility(View.GONE);
        //设置货源相关定义
        if (type == TYPE_WITH_CARGOINFO) {
            ((MyViewHolder) holder).layout_cargo_infos.setVisibility(View.VISIBLE);
            // With cargo info on, a record lacking a cargo source hides both the owner row and the
            // whole cargo block, so the row shows only status and driver data.
            if (bean.getCargoSource() != null) {
                // The owner's avatar and name appear only when the cargo source's MemID equals
                // MyApplication.user_id; TextUtils.equals also counts two nulls as equal. Any
                // other owner hides the owner row.
                if (TextUtils.equals(bean.getCargoSource().getMemID(), MyApplication.user_id)) {
                    // The picture URL is the configured picture domain followed by the head
                    // picture path, passed through Tool.getThumbnailUrl; a failed load shows
                    // ic_default_head_image. A null or empty real name is written as "".
                    Glide.with(context)
                            .load(Tool.getThumbnailUrl(com.syriren.MyApplication.sysConfigEntity.getPic_Domain() + bean.getCargoSource().getHeadPicture()))
                            .error(R.mipmap.ic_default_head_image)
                            .into(((MyViewHolder) holder).avator);
                    ((MyViewHolder) holder).tv_realName.setText(TextUtils.isEmpty(bean.getCargoSource().getRealName()) ? "" : bean.getCargoSource().getRealName());
                    ((MyViewHolder) holder).layout_cargosource_owner.setVisibility(View.VISIBLE);
                } else {
                    ((MyViewHolder) holder).layout_cargosource_owner.setVisibility(View.GONE);
                }
                ((MyViewHolder) holder).tv_start.setText(Tool.formatAddress(bean.getCargoSource().getAreaFromName()));
                ((MyViewHolder) holder).tv_destination.setText(Tool.formatAddress(bean.getCargoSource().getAreaToName()));
                ((MyViewHolder) holder).tv_cargo_infos.setVisibility(View.GONE);
                ((MyViewHolder) holder).tv_cargo_freight_type.setVisibility(View.GONE);
                // tv_load_time receives the cargo name, weight, volume and count plus the truck
                // type, length and count through Tool.setCargoAndCarrequestData, while
                // tv_cargo_infos and tv_cargo_freight_type are only ever hidden here.
                Tool.setCargoAndCarrequestData(((MyViewHolder) holder).tv_load_time,
                        bean.getCargoSource().getCargoName(),
                        bean.getCargoSource().getCargoWeight(),
                        bean.getCargoSource().getCargoVolume(),
                        bean.getCargoSource().getCargoNum(),
                        bean.getCargoSource().getTruckTypeName(),
                        bean.getCargoSource().getTruckLengthName(),
                        bean.getCargoSource().getTruckNum()
                );
                ((MyViewHolder) holder).tv_pub_time.setText(bean.getCargoSource().getCreateTimeStr());
            } else {
                ((MyViewHolder) holder).layout_cargosource_owner.setVisibility(View.GONE);
                ((MyViewHolder) holder).layout_cargo_infos.setVisibility(View.GONE);
            }
        } else {
            ((MyViewHolder) holder).layout_cargo_infos.setVisibility(View.GONE);

        }

        //隐藏所有状态视图
        ((MyViewHolder) holder).iv_traded_flag.setVisibility(View.GONE);
        ((MyViewHolder) holder).tv_countdown_time.setVisibility(View.GONE);
        ((MyViewHolder) holder).view_unred.setVisibility(View.GONE);
        ((MyViewHolder) holder).iv_oilcard_state.setVisibility(View.GONE);
        ((MyViewHolder) holder).iv_prepay_state.setVisibility(View.GONE);
        ((MyViewHolder) holder).iv_cod_state.setVisibility(View.GONE);
        // Reached after the traded flag, countdown, unread dot and the three payment icons have
        // all been set to GONE, so each case below only turns on what it needs. Records without a
        // TransOffer skip the status block entirely.
        if (bean.getTransOffer() != null) {
            // Any exception thrown inside the switch, for instance from reading a null TransFee or
            // CargoSource, is caught: tv_infocost is cleared, the trace printed, and binding goes
            // on with the status text, time and driver block. Steps the failing case had already
            // done, such as setting the icon and background, stay applied.
            try {
                // A null status makes the string switch throw NullPointerException, which lands in
                // the catch; an unknown status reaches default and changes nothing in this block.
                switch (bean.getTransOffer().getTransOfferStatus()) {
                    // Offer states set the type icon and background, the unread dot where used,
                    // and the offer fee line in tv_infocost.
                    case "Offer_Offered"://已报价
                        Glide.with(context)
                                .load(R.mipmap.ddsjian)
                                .into(((MyViewHolder) holder).iv_order_info_type);
                        ((MyViewHolder) holder).layout_order_type.setBackgroundColor(color_orange);
                        // The unread dot is hidden only when IsHandle is exactly "Y" and visible
                        // for any other value, null included. Offer_Offered, Waybill_Loaded and
                        // Waybill_Signed test IsHandle; Offer_Canceled, Waybill_Accepted and
                        // Waybill_CanceledByCarrier test IsView.
                        if (bean.getTransOffer() != null) {
                            ((MyViewHolder) holder).view_unred.setVisibility(TextUtils.equals(bean.getTransOffer().getIsHandle(), "Y") ? View.GONE : View.VISIBLE);
                        }
                        // A CargoFreightType of "Fix" formats the offer price with
                        // text_sum_fix_fee, any other value with text_sum_offer_fee, and
                        // OfferPriceUnit is appended after the formatted string; e.g. price 3000
                        // with unit "/t" gives the chosen format applied to 3000 followed by "/t".
                        // CargoSource is read here even when the cargo block is off, and a null
                        // one sends control to the catch.
                        com.enterprise.utils.Tool.setOfferFee(((MyViewHolder) holder).tv_infocost,
                                TextUtils.equals(bean.getCargoSource().getCargoFreightType(), "Fix")
                                        ? context.getString(R.string.text_sum_fix_fee, bean.getTransOffer().getOfferPrice()) + bean.getTransOffer().getOfferPriceUnit()
                                        : context.getString(R.string.text_sum_offer_fee, bean.getTransOffer().getOfferPrice()) + bean.getTransOffer().getOfferPriceUnit()
                        );
                        break;
                    // Same as Offer_Offered except for the gray background and the unread dot
                    // following IsView instead of IsHandle.
                    case "Offer_Canceled"://已撤销
                        Glide.with(context)
                                .load(R.mipmap.yqxiao)
                                .into(((MyViewHolder) holder).iv_order_info_type);
                        ((MyViewHolder) holder).layout_order_type.setBackgroundColor(color_gray);
                        if (bean.getTransOffer() != null) {
                            ((MyViewHolder) holder).view_unred.setVisibility(TextUtils.equals(bean.getTransOffer().getIsView(), "Y") ? View.GONE : View.VISIBLE);
                        }
                        com.enterprise.utils.Tool.setOfferFee(((MyViewHolder) holder).tv_infocost,
                                TextUtils.equals(bean.getCargoSource().getCargoFreightType(), "Fix")
                                        ? context.getString(R.string.text_sum_fix_fee, bean.getTransOffer().getOfferPrice()) + bean.getTransOffer().getOfferPriceUnit()
                                        : context.getString(R.string.text_sum_offer_fee, bean.getTransOffer().getOfferPrice()) + bean.getTransOffer().getOfferPriceUnit()
                        );
                        break;
                    // Sets no unread dot, so the dot stays hidden from the reset.
                    case "Offer_Refused"://已拒绝
                        Glide.with(context)
                                .load(R.mipmap.yqxiao)
                                .into(((MyViewHolder) holder).iv_order_info_type);
                        ((MyViewHolder) holder).layout_order_type.setBackgroundColor(color_gray);
                        com.enterprise.utils.Tool.setOfferFee(((MyViewHolder) holder).tv_infocost,
                                TextUtils.equals(bean.getCargoSource().getCargoFreightType(), "Fix")
                                        ? context.getString(R.string.text_sum_fix_fee, bean.getTransOffer().getOfferPrice()) + bean.getTransOffer().getOfferPriceUnit()
                                        : context.getString(R.string.text_sum_offer_fee, bean.getTransOffer().getOfferPrice()) + bean.getTransOffer().getOfferPriceUnit()
                        );
                        break;
                    // Agreement states write a total fee into tv_countdown_time and the offer fee
                    // into tv_infocost; they differ only in icon and background, blue here, orange
                    // for Agree_Refused and gray for the revoked and cancelled states.
                    case "Agree_Agreed"://待接受服务
                        Glide.with(context)
                                .load(R.mipmap.fsysxy)
                                .into(((MyViewHolder) holder).iv_order_info_type);
                        ((MyViewHolder) holder).layout_order_type.setBackgroundColor(color_blue);
                        // A CodChargeWay of "ByPractice" calls setTransSumFeeInfact, which takes
                        // no amount; otherwise setTransSumFee gets FeeSum when IsPayOnline is "Y"
                        // and FeeAffirm for any other value. With IsPayOnline "N", FeeSum "5000"
                        // and FeeAffirm "4800", "4800" is passed.
                        if (TextUtils.equals(bean.getTransFee().getCodChargeWay(), "ByPractice")) {
                            com.enterprise.utils.Tool.setTransSumFeeInfact(((MyViewHolder) holder).tv_countdown_time);
                        } else {
                            com.enterprise.utils.Tool.setTransSumFee(((MyViewHolder) holder).tv_countdown_time,
                                    TextUtils.equals(bean.getTransFee().getIsPayOnline(), "Y") ? bean.getTransFee().getFeeSum() : bean.getTransFee().getFeeAffirm());
                        }
                        com.enterprise.utils.Tool.setOfferFee(((MyViewHolder) holder).tv_infocost,
                                TextUtils.equals(bean.getCargoSource().getCargoFreightType(), "Fix")
                                        ? context.getString(R.string.text_sum_fix_fee, bean.getTransOffer().getOfferPrice()) + bean.getTransOffer().getOfferPriceUnit()
                                        : context.getString(R.string.text_sum_offer_fee, bean.getTransOffer().getOfferPrice()) + bean.getTransOffer().getOfferPriceUnit()
                        );
                        break;
                    // Repeats the Agree_Agreed fee logic with the orange background.
                    case "Agree_Refused"://待确认接受服务
                        Glide.with(context)
                                .load(R.mipmap.dchz)
                                .into(((MyViewHolder) holder).iv_order_info_type);
                        ((MyViewHolder) holder).layout_order_type.setBackgroundColor(color_orange);
                        if (TextUtils.equals(bean.getTransFee().getCodChargeWay(), "ByPractice")) {
                            com.enterprise.utils.Tool.setTransSumFeeInfact(((MyViewHolder) holder).tv_countdown_time);
                        } else {
                            com.enterprise.utils.Tool.setTransSumFee(((MyViewHolder) holder).tv_countdown_time,
                                    TextUtils.equals(bean.getTransFee().getIsPayOnline(), "Y") ? bean.getTransFee().getFeeSum() : bean.getTransFee().getFeeAffirm());
                        }
                        com.enterprise.utils.Tool.setOfferFee(((MyViewHolder) holder).tv_infocost,
                                TextUtils.equals(bean.getCargoSource().getCargoFreightType(), "Fix")
                                        ? context.getString(R.string.text_sum_fix_fee, bean.getTransOffer().getOfferPrice()) + bean.getTransOffer().getOfferPriceUnit()
                                        : context.getString(R.string.text_sum_offer_fee, bean.getTransOffer().getOfferPrice()) + bean.getTransOffer().getOfferPriceUnit()
                        );
                        break;
                    // Repeats the Agree_Agreed fee logic with the gray background.
                    case "Agree_Revoked"://撤销服务协议
                        Glide.with(context)
                                .load(R.mipmap.chysxy)
                                .into(((MyViewHolder) holder).iv_order_info_type);
                        ((MyViewHolder) holder).layout_order_type.setBackgroundColor(color_gray);
                        if (TextUtils.equals(bean.getTransFee().getCodChargeWay(), "ByPractice")) {
                            com.enterprise.utils.Tool.setTransSumFeeInfact(((MyViewHolder) holder).tv_countdown_time);
                        } else {
                            com.enterprise.utils.Tool.setTransSumFee(((MyViewHolder) holder).tv_countdown_time,
                                    TextUtils.equals(bean.getTransFee().getIsPayOnline(), "Y") ? bean.getTransFee().getFeeSum() : bean.getTransFee().getFeeAffirm());
                        }
                        com.enterprise.utils.Tool.setOfferFee(((MyViewHolder) holder).tv_infocost,
                                TextUtils.equals(bean.getCargoSource().getCargoFreightType(), "Fix")
                                        ? context.getString(R.string.text_sum_fix_fee, bean.getTransOffer().getOfferPrice()) + bean.getTransOffer().getOfferPriceUnit()
                                        : context.getString(R.string.text_sum_offer_fee, bean.getTransOffer().getOfferPrice()) + bean.getTransOffer().getOfferPriceUnit()
                        );
                        break;
                    // Repeats the Agree_Agreed fee logic with the gray background and the icon
                    // shared with the cancelled and refused offer states.
                    case "Agree_Canceled"://取消服务
                        Glide.with(context)
                                .load(R.mipmap.yqxiao)
                                .into(((MyViewHolder) holder).iv_order_info_type);
                        ((MyViewHolder) holder).layout_order_type.setBackgroundColor(color_gray);
                        if (TextUtils.equals(bean.getTransFee().getCodChargeWay(), "ByPractice")) {
                            com.enterprise.utils.Tool.setTransSumFeeInfact(((MyViewHolder) holder).tv_countdown_time);
                        } else {
                            com.enterprise.utils.Tool.setTransSumFee(((MyViewHolder) holder).tv_countdown_time,
                                    TextUtils.equals(bean.getTransFee().getIsPayOnline(), "Y") ? bean.getTransFee().getFeeSum() : bean.getTransFee().getFeeAffirm());
                        }
                        com.enterprise.utils.Tool.setOfferFee(((MyViewHolder) holder).tv_infocost,
                                TextUtils.equals(bean.getCargoSource().getCargoFreightType(), "Fix")
                                        ? context.getString(R.string.text_sum_fix_fee, bean.getTransOffer().getOfferPrice()) + bean.getTransOffer().getOfferPriceUnit()
                                        : context.getString(R.string.text_sum_offer_fee, bean.getTransOffer().getOfferPrice()) + bean.getTransOffer().getOfferPriceUnit()
                        );
                        break;
                    // The only state that shows iv_traded_flag; otherwise it repeats the agreement
                    // fee logic, with the unread dot following IsView.
                    case "Waybill_Accepted"://待发货
                        Glide.with(context)
                                .load(R.mipmap.dchz)
                                .into(((MyViewHolder) holder).iv_order_info_type);
                        ((MyViewHolder) holder).layout_order_type.setBackgroundColor(color_blue);
                        if (TextUtils.equals(bean.getTransFee().getCodChargeWay(), "ByPractice")) {
                            com.enterprise.utils.Tool.setTransSumFeeInfact(((MyViewHolder) holder).tv_countdown_time);
                        } else {
                            com.enterprise.utils.Tool.setTransSumFee(((MyViewHolder) holder).tv_countdown_time,
                                    TextUtils.equals(bean.getTransFee().getIsPayOnline(), "Y") ? bean.getTransFee().getFeeSum() : bean.getTransFee().getFeeAffirm());
                        }
                        com.enterprise.utils.Tool.setOfferFee(((MyViewHolder) holder).tv_infocost,
                                TextUtils.equals(bean.getCargoSource().getCargoFreightType(), "Fix")
                                        ? context.getString(R.string.text_sum_fix_fee, bean.getTransOffer().getOfferPrice()) + bean.getTransOffer().getOfferPriceUnit()
                                        : context.getString(R.string.text_sum_offer_fee, bean.getTransOffer().getOfferPrice()) + bean.getTransOffer().getOfferPriceUnit()
                        );
                        ((MyViewHolder) holder).iv_traded_flag.setVisibility(View.VISIBLE);
                        if (bean.getTransOffer() != null) {
                            ((MyViewHolder) holder).view_unred.setVisibility(TextUtils.equals(bean.getTransOffer().getIsView(), "Y") ? View.GONE : View.VISIBLE);
                        }
                        break;
                    // From here on, each case calls setFlagState first so the oil card, prepay and
                    // COD icons reflect payment state; the total fee goes to tv_infocost instead
                    // of tv_countdown_time, and no offer fee line is written.
                    case "Waybill_Loaded"://待确认发货
                        setFlagState(bean, (MyViewHolder) holder);
                        Glide.with(context)
                                .load(R.mipmap.ddhzqr)
                                .into(((MyViewHolder) holder).iv_order_info_type);
                        ((MyViewHolder) holder).layout_order_type.setBackgroundColor(color_orange);
                        if (bean.getTransOffer() != null) {
                            ((MyViewHolder) holder).view_unred.setVisibility(TextUtils.equals(bean.getTransOffer().getIsHandle(), "Y") ? View.GONE : View.VISIBLE);
                        }
                        // Three outcomes: "ByPractice" with IsCheckLoad "Y" passes FeeSum whatever
                        // IsPayOnline says; "ByPractice" with any other IsCheckLoad calls
                        // setTransSumFeeInfact; any other charge way picks FeeSum or FeeAffirm by
                        // IsPayOnline.
                        if (TextUtils.equals(bean.getTransFee().getCodChargeWay(), "ByPractice")) {
                            if (TextUtils.equals(bean.getTransFee().getIsCheckLoad(), "Y")) {
                                com.enterprise.utils.Tool.setTransSumFee(((MyViewHolder) holder).tv_infocost,
                                        bean.getTransFee().getFeeSum());
                            } else {
                                com.enterprise.utils.Tool.setTransSumFeeInfact(((MyViewHolder) holder).tv_infocost);
                            }

                        } else {
                            com.enterprise.utils.Tool.setTransSumFee(((MyViewHolder) holder).tv_infocost,
                                    TextUtils.equals(bean.getTransFee().getIsPayOnline(), "Y") ? bean.getTransFee().getFeeSum() : bean.getTransFee().getFeeAffirm());
                        }

                        break;
                    // Unlike Waybill_Loaded, the fee here ignores CodChargeWay and always picks
                    // FeeSum or FeeAffirm by IsPayOnline; no unread dot is set.
                    case "Waybill_LoadConfirmed"://已发货(待提交卸货申请)
                        setFlagState(bean, (MyViewHolder) holder);
                        // The background below looks up colorPrimary again, the same color already
                        // held in color_blue.
                        Glide.with(context)
                                .load(R.mipmap.sjysz)
                                .into(((MyViewHolder) holder).iv_order_info_type);
                        ((MyViewHolder) holder).layout_order_type.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                        com.enterprise.utils.Tool.setTransSumFee(((MyViewHolder) holder).tv_infocost,
                                TextUtils.equals(bean.getTransFee().getIsPayOnline(), "Y") ? bean.getTransFee().getFeeSum() : bean.getTransFee().getFeeAffirm());

                        break;
                    // Same icon and orange background as Waybill_Loaded, with the unread dot
                    // following IsHandle and the fee chosen only by IsPayOnline.
                    case "Waybill_Signed"://交易完成  待确认卸货   待审核卸货  已收货
                        setFlagState(bean, (MyViewHolder) holder);
                        Glide.with(context)
                                .load(R.mipmap.ddhzqr)
                                .into(((MyViewHolder) holder).iv_order_info_type);
                        ((MyViewHolder) holder).layout_order_type.setBackgroundColor(color_orange);
                        if (bean.getTransOffer() != null) {
                            ((MyViewHolder) holder).view_unred.setVisibility(TextUtils.equals(bean.getTransOffer().getIsHandle(), "Y") ? View.GONE : View.VISIBLE);
                        }
                        com.enterprise.utils.Tool.setTransSumFee(((MyViewHolder) holder).tv_infocost,
                                TextUtils.equals(bean.getTransFee().getIsPayOnline(), "Y") ? bean.getTransFee().getFeeSum() : bean.getTransFee().getFeeAffirm());
                        break;
                    // Blue background from a fresh colorPrimary lookup, no unread dot, and the fee
                    // chosen only by IsPayOnline.
                    case "Waybill_SignConfirmed"://待司机审核卸货
                        setFlagState(bean, (MyViewHolder) holder);
                        Glide.with(context)
                                .load(R.mipmap.wczche)
                                .into(((MyViewHolder) holder).iv_order_info_type);
                        ((MyViewHolder) holder).layout_order_type.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                        com.enterprise.utils.Tool.setTransSumFee(((MyViewHolder) holder).tv_infocost,
                                TextUtils.equals(bean.getTransFee().getIsPayOnline(), "Y") ? bean.getTransFee().getFeeSum() : bean.getTransFee().getFeeAffirm());
                        break;
                    // Orange background with the unread dot following IsView; the fee honours
                    // "ByPractice" as in the agreement states but is written to tv_infocost.
                    case "Waybill_CanceledByCarrier"://承运方放弃运单 待确认取消运单
                        setFlagState(bean, (MyViewHolder) holder);
                        Glide.with(context)
                                .load(R.mipmap.yqxiao)
                                .into(((MyViewHolder) holder).iv_order_info_type);
                        ((MyViewHolder) holder).layout_order_type.setBackgroundColor(color_orange);
                        if (bean.getTransOffer() != null) {
                            ((MyViewHolder) holder).view_unred.setVisibility(TextUtils.equals(bean.getTransOffer().getIsView(), "Y") ? View.GONE : View.VISIBLE);
                        }
                        if (TextUtils.equals(bean.getTransFee().getCodChargeWay(), "ByPractice")) {
                            com.enterprise.utils.Tool.setTransSumFeeInfact(((MyViewHolder) holder).tv_infocost);
                        } else {
                            com.enterprise.utils.Tool.setTransSumFee(((MyViewHolder) holder).tv_infocost,
                                    TextUtils.equals(bean.getTransFee().getIsPayOnline(), "Y") ? bean.getTransFee().getFeeSum() : bean.getTransFee().getFeeAffirm());
                        }
                        break;
                    // Gray background, no unread dot, and the same fee rule as
                    // Waybill_CanceledByCarrier.
                    case "Waybill_CanceledByOwner"://货源所属方放弃运单
                        setFlagState(bean, (MyViewHolder) holder);
                        Glide.with(context)
                                .load(R.mipmap.yqxiao)
                                .into(((MyViewHolder) holder).iv_order_info_type);
                        ((MyViewHolder) holder).layout_order_type.setBackgroundColor(color_gray);
                        if (TextUtils.equals(bean.getTransFee().getCodChargeWay(), "ByPractice")) {
                            com.enterprise.utils.Tool.setTransSumFeeInfact(((MyViewHolder) holder).tv_infocost);
                        } else {
                            com.enterprise.utils.Tool.setTransSumFee(((MyViewHolder) holder).tv_infocost,
                                    TextUtils.equals(bean.getTransFee().getIsPayOnline(), "Y") ? bean.getTransFee().getFeeSum() : bean.getTransFee().getFeeAffirm());
                        }

                        break;
                    // Unknown statuses leave this block untouched; the status description and
                    // change time after the try are still written, since they sit outside it.
                    default:
                        break;

                }
            } catch (Exception e) {
                ((MyViewHolder) holder).tv_infocost.setText("");
                e.printStackTrace();
            }
            ((MyViewHolder) holder).tv_order_info_type.setText(bean.getTransOffer().getTransOfferStatusDesc());
            ((MyViewHolder) holder).tv_update_time.setText(bean.getTransOffer().getTransOfferStatusChangeTime());
        }

        // The driver block needs both Member and Truck. Its avatar is the picture domain plus the
        // member's head picture through getThumbnailUrl, cropped to a circle by
        // GlideCircleTransform, with dtmrtx on failure. If either is null, the else branch resets
        // avatar, texts and listener so a recycled row keeps nothing of the record it showed
        // before.
        if (bean.getMember() != null
                && bean.getTruck() != null) {//加载运单的车、司机相关信息
            //加载司机头像
            Glide.with(context).load(Tool.getThumbnailUrl(com.syriren.MyApplication.sysConfigEntity.getPic_Domain() + bean.getMember().getHeadPicture()))
                    .error(R.mipmap.dtmrtx)
                    .transform(new GlideCircleTransform(context))
                    .into(((MyViewHolder) holder).iv_avator);
            // Driver name, plate number and FocusType go to tv_car_infos; truck type and length go
            // to tv_truck_type_length, with null as the last argument.
            com.enterprise.utils.Tool.setDriverNameAndCarNum(context, ((MyViewHolder) holder).tv_car_infos,
                    bean.getMember().getRealName(),
                    bean.getTruck().getPlateNo(),
                    bean.getMember().getFocusType());
            com.enterprise.utils.Tool.setTruckInfos(((MyViewHolder) holder).tv_truck_type_length,
                    context,
                    bean.getTruck().getType(),
                    bean.getTruck().getLength(),
                    null);
            //拨打电话
            ((MyViewHolder) holder).iv_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures this bind's final bean, so the mobile number is read
                    // at click time from that record; a false result from Tool.call shows the
                    // text_no_call_permisson toast.
                    boolean result = com.enterprise.utils.Tool.call(context, bean.getMember().getMobile());
                    if (!result) {
                        ToastUtil.showShort(context.getString(R.string.text_no_call_permisson));
                    }
                }
            });
        } else {
            // The default avatar still goes through the circle transform so it matches loaded
            // ones; removing the listener keeps the call button from acting for a previous record.
            Glide.with(context).load(R.mipmap.dtmrtx)
                    .transform(new GlideCircleTransform(context))
                    .into(((MyViewHolder) holder).iv_avator);
            ((MyViewHolder) holder).tv_car_infos.setText("");
            ((MyViewHolder) holder).tv_truck_type_length.setText("");
            ((MyViewHolder) holder).iv_call.setOnClickListener(null);
        }
    }

    //设置标记（油卡、预付款、代收货款)
    private void setFlagState(TradeDetailEntity tradeDetailEntity, MyViewHolder holder) {
        // A null TransFee leaves all three icons as the caller left them, which in
        // onViewHolderBinded is GONE from the reset. Each icon shows only when its fee is neither
        // empty nor exactly "0"; "0.00" is not equal to "0", so it shows the icon.
        if (tradeDetailEntity.getTransFee() != null) {
            // An IsPayOnline other than exactly "Y", null included, hides all three icons.
            if (TextUtils.equals(tradeDetailEntity.getTransFee().getIsPayOnline(), "Y")) {//接受在线支付才显示标记
                TradeDetailEntity.TransFeeBean transFeeBean = tradeDetailEntity.getTransFee();
                if (TextUtils.isEmpty(transFeeBean.getPrepayOilCardFee()) || TextUtils.equals(transFeeBean.getPrepayOilCardFee(), "0")) {
                    holder.iv_oilcard_state.setVisibility(View.GONE);
                } else {
                    holder.iv_oilcard_state.setVisibility(View.VISIBLE);
                    // The oil card counts as paid only for the exact status "Paid"; any other
                    // value, null included, loads ykwf.
                    if (TextUtils.equals(transFeeBean.getPrePayOilCardStatus(), "Paid")) {
                        Glide.with(context)
                                .load(R.mipmap.ykyf)
                                .into(holder.iv_oilcard_state);
                    } else {
                        Glide.with(context)
                                .load(R.mipmap.ykwf)
                                .into(holder.iv_oilcard_state);
                    }

                }
                if (TextUtils.isEmpty(transFeeBean.getPrepayFee()) || TextUtils.equals(transFeeBean.getPrepayFee(), "0")) {
                    holder.iv_prepay_state.setVisibility(View.GONE);
                } else {
                    holder.iv_prepay_state.setVisibility(View.VISIBLE);

                    // Prepay uses the opposite test: any status except exactly "Unpaid", null
                    // included, loads yfkyf.
                    if (!TextUtils.equals(transFeeBean.getPrepayStatus(), "Unpaid")) {
                        Glide.with(context)
                                .load(R.mipmap.yfkyf)
                                .into(holder.iv_prepay_state);
                    } else {
                        Glide.with(context)
                                .load(R.mipmap.yfkwf)
                                .into(holder.iv_prepay_state);
                    }

                }
                if (TextUtils.isEmpty(transFeeBean.getCodFee()) || TextUtils.equals(transFeeBean.getCodFee(), "0")) {
                    holder.iv_cod_state.setVisibility(View.GONE);
                } else {
                    holder.iv_cod_state.setVisibility(View.VISIBLE);
                    // The COD icon follows the prepay rule: only "Unpaid" loads wfkwf, every other
                    // value wfkyf.
                    if (!TextUtils.equals(transFeeBean.getCodStatus(), "Unpaid")) {
                        Glide.with(context)
                                .load(R.mipmap.wfkyf)
                                .into(holder.iv_cod_state);
                    } else {
                        Glide.with(context)
                                .load(R.mipmap.wfkwf)
                                .into(holder.iv_cod_state);
                    }

                }
            } else {
                holder.iv_oilcard_state.setVisibility(View.GONE);
                holder.iv_prepay_state.setVisibility(View.GONE);
                holder.iv_cod_state.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // The count is the internal list's size, so it changes only through setList or through
        // edits made to the list getList returns.
        return list.size();
    }
}
