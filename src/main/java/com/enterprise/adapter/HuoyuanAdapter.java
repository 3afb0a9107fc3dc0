/*
 * Shows cargo-source entries in a RecyclerView, using MyAdapter's binding hook so every row also
 * reports item clicks. setList replaces the adapter-owned list and refreshes the view, and each
 * bind fills route, cargo and truck text from the CargoEntity at that position. Rows whose status
 * is "Down" show a republish image that hands the entity to an OnRePublishCLickListner. The role
 * passed to the constructor stays fixed and decides whether a bind fills the first block of four
 * counters or the second block plus a derived freight-type label.
 */
package com.enterprise.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.enterprise.R;
import com.enterprise.entity.CargoEntity;
import com.syriren.utils.Tool;
import com.syriren.views.RedTipTextView;

import java.util.ArrayList;
import java.util.List;

public class HuoyuanAdapter extends MyAdapter {
    /**
     * Values for the constructor's role; a bind compares only against ROLE_ONE, so any other value
     * takes the second-role branch.
     */
    public static final int ROLE_ONE=1;
    public static final int ROLE_TWO=2;


    /**
     * Owned by the adapter and never reassigned, so a reference obtained from getList stays valid
     * across setList calls.
     */
    private List<CargoEntity> list;
    private Context context;
    /**
     * May stay null; the republish click checks for null before calling it.
     */
    private OnRePublishCLickListner onRePublishCLickListner;
    /**
     * Resolved once from colorPrimary and used as the freight-type text color in the second role.
     */
    private int color_nums;
    private int current_role=ROLE_ONE;


    public void setOnRePublishCLickListner(OnRePublishCLickListner onRePublishCLickListner) {
        this.onRePublishCLickListner = onRePublishCLickListner;
    }

    /**
     * The list starts empty, so getItemCount returns zero until setList supplies data.
     */
    public HuoyuanAdapter(Context context,int current_role){
        this.list=new ArrayList<>();
        this.context=context;
        color_nums=context.getResources().getColor(R.color.colorPrimary);
        this.current_role=current_role;
    }

    /**
     * Returns the live list rather than a copy, so a caller that changes it must notify the
     * adapter itself.
     */
    public List<CargoEntity> getList() {
        return list;
    }
    /**
     * A null argument is ignored and keeps the current rows, while an empty list clears them.
     * Elements of the raw List are expected to be CargoEntity; any other type fails when its row
     * is bound.
     */
    public void setList(List datas){
        if (datas!=null) {
            this.list.clear();
           this.list.addAll(datas);
           notifyDataSetChanged();
        }
    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses one layout for every view type, with attachToRoot false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_huoyuan,parent,false);
        ViewHolder itemViewHolder = new ViewHolder(view);
        return itemViewHolder;
    }

    /**
     * Finds every row view once per inflated layout, so a bind only sets values. The counter
     * fields are cast to RedTipTextView, so the layout must use that view type for those ids.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_start,tv_destination,tv_cargo_info,tv_create_time;
        TextView tv_time, tv_num_canceled,tv_num_loaded,tv_num_offer,tv_num_refunded;
        TextView tv_num_arrival,tv_num_loading,tv_num_agree,tv_num_offers;
        TextView tv_cargo_freight_type;
        LinearLayout layout_time_range;
        LinearLayout layout_role1,layout_role2;
        ImageView ImageView;
        ImageView down_flag;
        public ViewHolder(View itemView) {
            super(itemView);

            tv_start=(TextView)itemView.findViewById(R.id.item_waybill_list_layout_start_place);
            tv_destination=(TextView)itemView.findViewById(R.id.item_waybill_list_layout_destination_place);
            tv_cargo_info=(TextView)itemView.findViewById(R.id.item_waybill_list_layout_cargo_property);


            tv_create_time=(TextView)itemView.findViewById(R.id.tv_create_time);
            tv_time=(TextView)itemView.findViewById(R.id.tv_load_time);
            tv_num_canceled=(RedTipTextView)itemView.findViewById(R.id.tv_num_browse);
            tv_num_loaded=(RedTipTextView)itemView.findViewById(R.id.tv_num_vessel);
            tv_num_offer=(RedTipTextView)itemView.findViewById(R.id.tv_num_offer);
            tv_num_refunded=(RedTipTextView)itemView.findViewById(R.id.tv_num_tk);


            tv_num_offers=(RedTipTextView)itemView.findViewById(R.id.tv_num_offers);
            tv_num_agree=(RedTipTextView)itemView.findViewById(R.id.tv_num_agree);
            tv_num_loading=(RedTipTextView)itemView.findViewById(R.id.tv_num_load);
            tv_num_arrival=(RedTipTextView)itemView.findViewById(R.id.tv_num_arrival);

            tv_cargo_freight_type=(TextView)itemView.findViewById(R.id.tv_cargo_freight_type);
            layout_time_range=(LinearLayout)itemView.findViewById(R.id.layout_time_range);

            layout_role1=(LinearLayout)itemView.findViewById(R.id.layout_role1);
            layout_role2=(LinearLayout)itemView.findViewById(R.id.layout_role2);

            ImageView=(ImageView)itemView.findViewById(R.id.publish);
            down_flag=(ImageView)itemView.findViewById(R.id.down_flag);
        }
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onViewHolderBinded(RecyclerView.ViewHolder holder, int position) {
        // Route ends pass through Tool.formatAddress, cargo name, weight, volume and count are
        // written into tv_time, and a missing creation time becomes an empty string.
        final CargoEntity bean =list.get(position);

        ((ViewHolder)holder).tv_start.setText(Tool.formatAddress(bean.getareaFromName()));
        ((ViewHolder)holder).tv_destination.setText(Tool.formatAddress(bean.getareaToName()));
        /**设置货物信息*/
        Tool. setCargoinfo(((ViewHolder)holder).tv_time,bean.getCargoName(),bean.getCargoWeight(),bean.getCargoVolume(),bean.getCargoNum());
        /**连接车长字符串*/
        StringBuilder builder=new StringBuilder();
        // Joins the truck lengths with commas and then deletes the trailing comma, so ["4.2",
        // "6.8"] gives "4.2,6.8". A null or empty list leaves the builder empty, and the call
        // below then falls back to getTruckLengthName.
        if (bean.getTruckLengthList()!=null&&bean.getTruckLengthList().size()!=0) {
            for (Object o : bean.getTruckLengthList()) {
                builder.append(o.toString()).append(",");
            }
            //删除最后一个逗号
            builder.deleteCharAt(builder.length()-1);
        }
        /**设置车辆信息*/
        com.enterprise.utils.Tool.setCarrequest(((ViewHolder)holder).tv_cargo_info,bean.getTruckTypeName(), TextUtils.isEmpty(builder.toString())?bean.getTruckLengthName():builder.toString(),bean.getTruckNum(),bean.getSurplusTruckNum(),bean.getLoadDayOffset());
        ((ViewHolder) holder).tv_create_time.setText(TextUtils.isEmpty(bean.getCreateTimeStr())?"":bean.getCreateTimeStr());

        // 已下架状态
        if(bean.getStatus().equals("Down") ){
            ((ViewHolder) holder).ImageView.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).down_flag.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).layout_time_range.setVisibility(View.GONE);
            ((ViewHolder) holder).ImageView.setOnClickListener(new View.OnClickListener() {
                // Status "Down" shows the republish image and the down flag and hides the time
                // range; any other status reverses all three, so a recycled row never keeps the
                // previous row's state. A new listener is set on each bind so that it captures
                // this row's entity.
                @Override
                public void onClick(View v) {
                    if(onRePublishCLickListner!=null){
                        onRePublishCLickListner.OnRePublishCLick(bean);
                    }
                }
            });
        } else{
            ((ViewHolder) holder).ImageView.setVisibility(View.GONE);
            ((ViewHolder) holder).down_flag.setVisibility(View.GONE);

            ((ViewHolder) holder).layout_time_range.setVisibility(View.VISIBLE);

        }

        // Role one hides the freight label and fills the offer, loaded, canceled and refunded
        // counts. In the other role the label is cleared first, and a non-empty freightTypeLable
        // then wins. If the label is empty, a "Fix" freight type shows the price and unit joined
        // as text, and any other type is mapped from its unit below. The second role's counters
        // reuse getOfferNum and getLoadedNum.
        if(current_role==ROLE_ONE) {
            ((ViewHolder) holder).tv_cargo_freight_type.setVisibility(View.GONE);

            ((ViewHolder) holder).layout_role1.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tv_num_offer.setText(context.getString(R.string.text_num_cargo_paded, bean.getOfferNum()));
             ((ViewHolder) holder).tv_num_loaded.setText(context.getString(R.string.text_num_cargo_loaded, bean.getLoadedNum()));
           ((ViewHolder) holder).tv_num_canceled.setText(context.getString(R.string.text_num_cargo_canceled, bean.getCanceledNum()));
           ((ViewHolder) holder).tv_num_refunded.setText(context.getString(R.string.text_num_cargo_refunded, bean.getRefundedNum()));

        }
        else{
            ((ViewHolder) holder).tv_cargo_freight_type.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).layout_role2.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tv_cargo_freight_type.setTextColor(color_nums);
            ((ViewHolder) holder).tv_cargo_freight_type.setText("");

            /**判断freightTypeLable是否为空 */
            if(!TextUtils.isEmpty(bean.getFreightTypeLable())){
                ((ViewHolder) holder).tv_cargo_freight_type.setText(bean.getFreightTypeLable());
            }
            /**判断报价类型  Fix代表一口价*/
            if(TextUtils.equals(bean.getCargoFreightType(),"Fix")){
                /**freightTypeLable为空时显示一口价*/
                if(TextUtils.isEmpty(bean.getFreightTypeLable())&&TextUtils.isEmpty(bean.getFreightTypeLable())){
                    ((ViewHolder) holder).tv_cargo_freight_type.setText(bean.getCargoFreightPrice()+bean.getCargoFreightUnit());
                }
            }
            else{
                /**判断freightTypeLable是否为空并且判断单位cargoFreightUnit*/
                if(TextUtils.isEmpty(bean.getFreightTypeLable())&&!TextUtils.isEmpty(bean.getCargoFreightUnit())){


                    // The unit is checked for the ton, cubic, piece and truck characters in that
                    // order, so the first match wins; a unit with none of them leaves the label
                    // empty from the earlier clear.
                    if(bean.getCargoFreightUnit().contains("吨")){
                        ((ViewHolder) holder).tv_cargo_freight_type.setText("按吨报价");
                    }else if(bean.getCargoFreightUnit().contains("方")){
                        ((ViewHolder) holder).tv_cargo_freight_type.setText("按方报价");
                    }else if(bean.getCargoFreightUnit().contains("件")){
                        ((ViewHolder) holder).tv_cargo_freight_type.setText("按件报价");
                    }else if(bean.getCargoFreightUnit().contains("车")){
                        ((ViewHolder) holder).tv_cargo_freight_type.setText("按车报价");
                    }

                }
            }



            ((ViewHolder) holder).tv_num_offers.setText(context.getString(R.string.text_num_cargo_intention, bean.getOfferNum()));

           ((ViewHolder) holder).tv_num_agree.setText(context.getString(R.string.text_num_cargo_agree, bean.getAgreedNum()));
             ((ViewHolder) holder).tv_num_loading.setText(context.getString(R.string.text_num_cargo_loading, bean.getLoadedNum()));
             ((ViewHolder) holder).tv_num_arrival.setText(context.getString(R.string.text_num_cargo_arrival, bean.getArrivalsNum()));





        }
    }



    /**
     * Receives the entity of a "Down" row when its republish image is tapped.
     */
    public interface OnRePublishCLickListner{
        void OnRePublishCLick(CargoEntity cargoEntity);

    }
}
