/*
 * Shows push-range entries as rows, each with a person's name and plate number, a truck summary
 * line and a call button. The list passed in is used directly as the data source. The call button
 * dials the entry's mobile number through Tool.call and shows a toast when that call returns
 * false.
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

import com.enterprise.R;
import com.enterprise.entity.PushRangeEntity;
import com.enterprise.utils.Tool;
import com.syriren.utils.ToastUtil;

import java.util.List;

/**
 * 功能描述:推送范围适配器
 */
public class PushRangeAdapter extends MyAdapter {

    /**
     * Held by reference, so changes the caller makes to this list appear once the adapter is
     * notified.
     */
    private List<PushRangeEntity.ListBean> list;
    private Context context;

    public PushRangeAdapter(List<PushRangeEntity.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }


    @Override
    public void onViewHolderBinded(RecyclerView.ViewHolder holder1, int position) {

        final PushRangeEntity.ListBean bean = list.get(position);
        ViewHolder holder = (ViewHolder) holder1;
        // Name and plate number are joined by a single space.
        holder.tv_name_carnum.setText(bean.getRealName() + " " + bean.getPlateNo());

        // Joins truck length, truck type and load with "/" and puts 吨 after the load, skipping
        // each empty part; e.g. "6.8米", "厢式" and "10" give "6.8米/厢式/10吨".
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(bean.getTruckLengthStdName()))
            builder.append(bean.getTruckLengthStdName()).append("/");

        if (!TextUtils.isEmpty(bean.getTruckTypeStdName()))
            builder.append(bean.getTruckTypeStdName()).append("/");

        if (!TextUtils.isEmpty(bean.getLoads()))
            builder.append(bean.getLoads()).append("吨");

        holder.tv_carinfos.setText(builder.toString());


        // A new listener is set on each bind, so the button dials the number of the entry this row
        // currently shows.
        holder.iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When Tool.call returns false, a short toast shows the no-call-permission
                // message.
                if (!Tool.call(context, bean.getMobile()))
                    ToastUtil.showShort(context.getString(R.string.text_no_call_permisson));
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent but without attaching, so RecyclerView can add the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_publish_scop_layout, parent, false));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name_carnum;//车主信息
        TextView tv_carinfos;//车辆信息
        TextView tv_start;//发货城市
        TextView tv_destination;//收货城市
        ImageView iv_call;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name_carnum = (TextView) itemView.findViewById(R.id.item_publish_scop_layout_name_car_number);
            tv_carinfos = (TextView) itemView.findViewById(R.id.item_publish_scop_layout_car_message);
            tv_start = (TextView) itemView.findViewById(R.id.item_publish_scop_layout_start_place);
            tv_destination = (TextView) itemView.findViewById(R.id.item_publish_scop_layout_end_place);
            iv_call = (ImageView) itemView.findViewById(R.id.item_publish_scop_layout_call_phone);

        }
    }


}
