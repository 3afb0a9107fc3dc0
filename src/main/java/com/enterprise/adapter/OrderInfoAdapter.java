/*
 * Shows order-info rows in a RecyclerView through MyAdapter's binding hook. Each bind reads one
 * OrderInfoDetailEntity and fills up to four parts. The cargo-source block depends on the type
 * fixed at construction. A status badge takes its icon, background, unread dot and countdown from
 * the info-trans status string. A driver block with avatar, name and plate, truck details and a
 * call button is filled only when member and truck are both present, and an info-fee line follows.
 * setList replaces the adapter-owned list, and the badge colors are resolved once in the
 * constructor.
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
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.enterprise.R;
import com.enterprise.entity.OrderInfoDetailEntity;
import com.syriren.MyApplication;
import com.syriren.utils.GlideCircleTransform;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;

import java.util.ArrayList;
import java.util.List;

public class OrderInfoAdapter extends MyAdapter {
    /**
     * Values for the constructor's orderType; a bind compares only against TYPE_WITH_CARGOINFO.
     */
    public static final int TYPE_WITH_CARGOINFO = 1;
    public static final int TYPE_WITHOUT_CARGOINFO = 2;
    private int type;
    private Context context;
    private List<OrderInfoDetailEntity> list;
    /**
     * Badge backgrounds: blue for the agreed, loaded and refund-outcome states, orange for
     * Offer_Offered and Refund_Applied, and gray for the refused and canceled states.
     */
    private int color_blue;
    private int color_orange;
    private  int color_gray;
    private int color_text_gray;

    /**
     * orderType is stored once and read unchanged by every later bind.
     */
    public OrderInfoAdapter(Context context, int orderType) {
        this.context = context;
        this.type = orderType;
        color_blue = context.getResources().getColor(R.color.colorPrimary);
        color_orange = context.getResources().getColor(R.color.yellow_FFAA1F);
        color_gray = context.getResources().getColor(R.color.gray_d4d4d4);
        color_text_gray = context.getResources().getColor(R.color.gray_878787);
        list = new ArrayList<>();
    }

    /**
     * Returns the live list rather than a copy, so a caller that changes it must notify the
     * adapter itself.
     */
    public List<OrderInfoDetailEntity> getList() {
        return list;
    }

    /**
     * A null argument is ignored and keeps the current rows, while an empty list clears them.
     * Elements must be OrderInfoDetailEntity for the cast in onViewHolderBinded to succeed.
     */
    public void setList(List datas) {
        if (datas != null) {
            list.clear();
            list.addAll(datas);
            notifyDataSetChanged();
        }
    }


    @Override
    public void onViewHolderBinded(RecyclerView.ViewHolder holder, int position) {
        // The holder can always be cast to MyViewHolder because onCreateViewHolder creates only
        // that type.
        final OrderInfoDetailEntity bean = list.get(position);
        // With cargo info, only the cargo property and freight type views are hidden, and route,
        // cargo and publish time come from the cargo source. A null cargo source clears those
        // views. Any other type hides the whole cargo block.
        if (type == TYPE_WITH_CARGOINFO) {
            ((MyViewHolder) holder).tv_cargo_infos.setVisibility(View.GONE);
            ((MyViewHolder) holder).tv_cargo_freight_type.setVisibility(View.GONE);
            // Cargo and truck requirements are combined into tv_load_time in one call, while
            // tv_cargo_infos stays hidden in this mode.
            if (bean.getCargoSource() != null) {
                ((MyViewHolder) holder).tv_start.setText(Tool.formatAddress(bean.getCargoSource().getAreaFromName()));
                ((MyViewHolder) holder).tv_destination.setText(Tool.formatAddress(bean.getCargoSource().getAreaToName()));
                // 处理货物信息 ，车辆信息

                Tool.setCargoAndCarrequestData(((MyViewHolder) holder).tv_load_time, bean.getCargoSource().getCargoName(), bean.getCargoSource().getCargoWeight(), bean.getCargoSource().getCargoVolume(), bean.getCargoSource().getCargoNum(), bean.getCargoSource().getTruckTypeName(), bean.getCargoSource().getTruckLengthName(), bean.getCargoSource().getTruckNum());


                ((MyViewHolder) holder).tv_pub_time.setText(bean.getCargoSource().getCargoPubTime());
            } else {
                ((MyViewHolder) holder).tv_start.setText("");
                ((MyViewHolder) holder).tv_destination.setText("");
                ((MyViewHolder) holder).tv_load_time.setText("");
                ((MyViewHolder) holder).tv_pub_time.setText("");
            }
        }
        else{
            ((MyViewHolder) holder).layout_cargo_infos.setVisibility(View.GONE);
        }

        ((MyViewHolder) holder).tv_countdown_time.setVisibility(View.GONE);
        // The countdown is hidden just before this, so only Agree_Agreed with a non-empty
        // overtime, and Refund_Agreed or Refund_Refused with a non-empty auto-payment time, show
        // it. Every case loads its icon through Glide and sets the badge color, and the
        // description and update time are written after the switch for any status. Without an info
        // trans, none of the badge views are touched.
        if (bean.getInfoTrans() != null) {
            switch (bean.getInfoTrans().getInfoTransStatus()) {
                // The unread dot follows the agent offer's isHander flag: "Y" hides it, and any
                // other value, null included, shows it. With no agent offer the dot's visibility
                // is left unchanged.
                case "Offer_Offered":
                    Glide.with(context).load(R.mipmap.yfxxfei).into(((MyViewHolder) holder).iv_order_info_type);
                    ((MyViewHolder) holder).layout_order_type.setBackgroundColor(color_orange);
                    /**代理报价 未处理*/
                    if(bean.getAgentOffer()!=null){
                        ((MyViewHolder) holder).view_unred.setVisibility(TextUtils.equals(bean.getAgentOffer().getIsHander(),"Y")?View.GONE:View.VISIBLE);
                    }

                    break;

                // Offer_Refused and Agree_Canceled always hide the dot, while Offer_Canceled
                // shares their icon and gray but decides the dot from isView.
                case "Offer_Refused":
                    Glide.with(context).load(R.mipmap.yqxiao).into(((MyViewHolder) holder).iv_order_info_type);
                    ((MyViewHolder) holder).layout_order_type.setBackgroundColor(color_gray);
                    ((MyViewHolder) holder).view_unred.setVisibility(View.GONE);
                    break;
                // Agree_Loaded, Offer_Canceled and Agree_LoadedOverTime decide the dot from isView
                // instead of isHander, using the same "Y" rule.
                case "Agree_Loaded":
                    Glide.with(context).load(R.mipmap.wczche).into(((MyViewHolder) holder).iv_order_info_type);
                    ((MyViewHolder) holder).layout_order_type.setBackgroundColor(color_blue);
                    /**代理报价 未查看*/
                    if(bean.getAgentOffer()!=null){
                        ((MyViewHolder) holder).view_unred.setVisibility(TextUtils.equals(bean.getAgentOffer().getIsView(),"Y")?View.GONE:View.VISIBLE);
                    }
                    break;

                case "Offer_Canceled":
                    Glide.with(context).load(R.mipmap.yqxiao).into(((MyViewHolder) holder).iv_order_info_type);
                    ((MyViewHolder) holder).layout_order_type.setBackgroundColor(color_gray);
                    /**代理报价 未查看*/
                    if(bean.getAgentOffer()!=null){
                        ((MyViewHolder) holder).view_unred.setVisibility(TextUtils.equals(bean.getAgentOffer().getIsView(),"Y")?View.GONE:View.VISIBLE);
                    }
                    break;

                case "Agree_Canceled":
                    Glide.with(context).load(R.mipmap.yqxiao).into(((MyViewHolder) holder).iv_order_info_type);
                    ((MyViewHolder) holder).layout_order_type.setBackgroundColor(color_gray);
                    ((MyViewHolder) holder).view_unred.setVisibility(View.GONE);
                    break;
                // Agree_Agreed shows overTime as its countdown text and always hides the dot.
                case "Agree_Agreed":
                    Glide.with(context).load(R.mipmap.ddsjian).into(((MyViewHolder) holder).iv_order_info_type);
                    ((MyViewHolder) holder).layout_order_type.setBackgroundColor(color_blue);
                    if(!TextUtils.isEmpty(bean.getInfoTrans().getOverTime())) {
                        ((MyViewHolder) holder).tv_countdown_time.setText(bean.getInfoTrans().getOverTime());
                        ((MyViewHolder) holder).tv_countdown_time.setVisibility(View.VISIBLE);
                    }
                     ((MyViewHolder) holder).view_unred.setVisibility(View.GONE);

                    break;
                case "Agree_LoadedOverTime":
                    Glide.with(context).load(R.mipmap.ddsjian).into(((MyViewHolder) holder).iv_order_info_type);
                    ((MyViewHolder) holder).layout_order_type.setBackgroundColor(color_blue);
                    if(bean.getAgentOffer()!=null){
                        ((MyViewHolder) holder).view_unred.setVisibility(TextUtils.equals(bean.getAgentOffer().getIsView(),"Y")?View.GONE:View.VISIBLE);
                    }
                    break;

                /**已申请退款*/
                case "Refund_Applied":
                    // Refund_Applied uses the refund icon with Offer_Offered's orange background
                    // and isHander rule.
                    Glide.with(context).load(R.mipmap.tkuang).into(((MyViewHolder) holder).iv_order_info_type);
                    ((MyViewHolder) holder).layout_order_type.setBackgroundColor(color_orange);
                    /**代理报价 未处理*/
                    if(bean.getAgentOffer()!=null){
                        ((MyViewHolder) holder).view_unred.setVisibility(TextUtils.equals(bean.getAgentOffer().getIsHander(),"Y")?View.GONE:View.VISIBLE);
                    }

                    break;
                // The two refund outcomes share one branch through fall-through, and both show
                // autoPaymentTime as the countdown when it is non-empty.
                case "Refund_Agreed":
                case "Refund_Refused":
                    Glide.with(context).load(R.mipmap.tkuang).into(((MyViewHolder) holder).iv_order_info_type);
                    ((MyViewHolder) holder).layout_order_type.setBackgroundColor(color_blue);
                    if(!TextUtils.isEmpty(bean.getInfoTrans().getAutoPaymentTime())) {
                        ((MyViewHolder) holder).tv_countdown_time.setText(bean.getInfoTrans().getAutoPaymentTime());
                        ((MyViewHolder) holder).tv_countdown_time.setVisibility(View.VISIBLE);
                    }
                     ((MyViewHolder) holder).view_unred.setVisibility(View.GONE);

                    break;

                // Shows the refund icon on blue, hides the dot and shows no countdown.
                case "Refund_PaidRefuseOverTime":
                    Glide.with(context).load(R.mipmap.tkuang).into(((MyViewHolder) holder).iv_order_info_type);
                    ((MyViewHolder) holder).layout_order_type.setBackgroundColor(color_blue);

                    ((MyViewHolder) holder).view_unred.setVisibility(View.GONE);

                    break;

            }
            ((MyViewHolder) holder).tv_order_info_type.setText(bean.getInfoTrans().getInfoTransDesc());
            ((MyViewHolder) holder).tv_update_time.setText(bean.getInfoTrans().getInfoTransCreateTimeStr());
        }
        // The avatar URL is the configured picture domain followed by the member's head picture,
        // passed through Tool.getThumbnailUrl and cropped to a circle; a failed load shows the
        // dtmrtx image. MyApplication.sysConfigEntity must already be set when a row is bound.
        if (bean.getMember() != null&&bean.getTruck()!=null) {
            Glide.with(context).load(Tool.getThumbnailUrl(MyApplication.sysConfigEntity.getPic_Domain() + bean.getMember().getHeadPicture())).error(R.mipmap.dtmrtx)
                    .transform(new BitmapTransformation[]{new GlideCircleTransform(context)}).into(((MyViewHolder) holder).iv_avator);
            // Real name, plate number and focus type go into one text, and truck type and length
            // into another with an empty third value.
            com.enterprise.utils.Tool.setDriverNameAndCarNum(context, ((MyViewHolder) holder).tv_car_infos, bean.getMember().getRealName(), bean.getTruck().getPlateNo(), bean.getMember().getFocusTypeName());

            com.enterprise.utils.Tool.setTruckInfos(((MyViewHolder) holder).tv_truck_type_length, context, bean.getTruck().getTypeName(), bean.getTruck().getLengthName(), "");
            /**拨打电话实现*/
            ((MyViewHolder) holder).iv_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The number is read from the captured entity at click time, and a false
                    // return from Tool.call shows the no-call-permission toast.
                    if (!com.enterprise.utils.Tool.call(context, bean.getMember().getMobile())) {
                        ToastUtil.showShort(context.getString(R.string.text_no_call_permisson));
                    }
                }
            });
        } else {
            // Without both member and truck, the default avatar loads, the texts clear and the
            // call listener is removed, so a recycled row cannot dial the previous driver.
            Glide.with(context).load(R.mipmap.dtmrtx).into(((MyViewHolder) holder).iv_avator);
            ((MyViewHolder) holder).tv_car_infos.setText("");
            ((MyViewHolder) holder).tv_truck_type_length.setText("");
            ((MyViewHolder) holder).iv_call.setOnClickListener(null);
        }
        /**信息费显示*/
        if (bean.getInfoFee() != null) {
            // Amount, fee status and status description are formatted by setinfoCostMsg, and a
            // null fee clears the line.
            com.enterprise.utils.Tool.setinfoCostMsg(context, ((MyViewHolder) holder).tv_infocost, bean.getInfoFee().getAmount(), bean.getInfoFee().getInfoFeeStatus(), bean.getInfoFee().getInfoFeeStatusDesc());
        } else {
            ((MyViewHolder) holder).tv_infocost.setText("");
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses one layout for every view type and does not read viewType; attachToRoot is false
        // because RecyclerView attaches the row itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_order, parent, false));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Finds the row views once per inflated layout. The cargo block is kept as a plain View
     * because only its visibility changes, and the ImageView and TextView casts require those view
     * types in the layout.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        View layout_order_type;
        View layout_cargo_infos;
        View view_unred;
        ImageView iv_order_info_type, iv_avator, iv_call;
        TextView tv_order_info_type, tv_update_time, tv_infocost, tv_countdown_time;
        TextView tv_car_infos, tv_truck_type_length;
        TextView tv_start, tv_destination, tv_load_time, tv_cargo_infos, tv_pub_time;
        TextView tv_cargo_freight_type;

        public MyViewHolder(View itemView) {
            super(itemView);
            layout_order_type = itemView.findViewById(R.id.layout_order_type);
            layout_cargo_infos = itemView.findViewById(R.id.activity_cargo_source_detail_layout_cargo_source_layout);
            view_unred = itemView.findViewById(R.id.view_unred);
            iv_order_info_type = (ImageView) itemView.findViewById(R.id.iv_order_info_type);
            iv_avator = (ImageView) itemView.findViewById(R.id.iv_avator);
            iv_call = (ImageView) itemView.findViewById(R.id.iv_call);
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
            tv_cargo_freight_type=(TextView)itemView.findViewById(R.id.tv_cargo_freight_type);


        }
    }
}
