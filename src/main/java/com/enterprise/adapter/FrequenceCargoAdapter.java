/*
 * Feeds a RecyclerView with cargo entries of type FrequenceCargoEntity.ListBean. Each row shows
 * start and destination addresses, cargo details, vehicle requirements with a load-time text, and
 * a combined label. When type is 1, each row shows a delete icon, and its click passes the row
 * position to the OnDeleteClickListner. setType only stores the value, so rows change only after
 * the next bind, for example after setList or notifyDataSetChanged.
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
import com.enterprise.entity.FrequenceCargoEntity;
import com.enterprise.utils.Constance;
import com.syriren.utils.Tool;

import java.util.ArrayList;
import java.util.List;

public class FrequenceCargoAdapter extends MyAdapter {
    private List<FrequenceCargoEntity.ListBean> list;
    private Context context;
    private LayoutInflater inflater;
    private int type;
    private OnDeleteClickListner onDeleteClickListner;

    /**
     * Stores the mode without redrawing; rows already shown keep their delete icon state until
     * they are bound again.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setOnDeleteClickListner(OnDeleteClickListner onDeleteClickListner) {
        this.onDeleteClickListner = onDeleteClickListner;
    }

    public FrequenceCargoAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        list = new ArrayList<>();
    }


    /**
     * Replaces the rows and redraws; a null argument is ignored.
     */
    public void setList(List datas) {
        if (datas != null) {
            list.clear();
            list.addAll(datas);
            notifyDataSetChanged();
        }
    }


    /**
     * Binds the row at position; the freight type view is always hidden, and the label below
     * repeats cargo, route and price.
     */
    @Override
    public void onViewHolderBinded(RecyclerView.ViewHolder holder, final int position) {
        final FrequenceCargoEntity.ListBean cargEntity = list.get(position);
        //发货地
        if (cargEntity.getAreaFromBaseArea() != null) {
            ((ItemViewholder) holder).tv_start.setText(Tool.formatAddress(cargEntity.getAreaFromBaseArea().getFullName()));
        }
        //目的地
        if (cargEntity.getAreaToBaseArea() != null) {
            ((ItemViewholder) holder).tv_des.setText(Tool.formatAddress(cargEntity.getAreaToBaseArea().getFullName()));
        }
        //运费类型
        ((ItemViewholder) holder).tv_cargo_freight_type.setVisibility(View.GONE);

        //货物信息
        Tool.setCargoinfo(((ItemViewholder) holder).tv_load_time, cargEntity.getCargoName(), cargEntity.getCargoWeight(), cargEntity.getCargoVolume(), cargEntity.getCargoNum());

        //车辆要求
        StringBuilder builder = new StringBuilder();
        // Truck length names are joined with commas, null entries skipped and the trailing comma
        // removed: names A, null, B give "A,B"; a null or empty list gives "".
        if (cargEntity.getTruckLengthList() != null && cargEntity.getTruckLengthList().size() != 0) {
            for (FrequenceCargoEntity.ListBean.TruckLengthListBean truckLengthListBean : cargEntity.getTruckLengthList()) {
                if (truckLengthListBean != null) {
                    builder.append(truckLengthListBean.getName() + ",");
                }
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
        }
        // The load-time text is loadtimeStrs at index loadDayOffset + 1, so offset -1 reads index
        // 0 and offset 0 reads index 1; an offset below -1 or past the array's end throws.
        Tool.setCarrequest(((ItemViewholder) holder).tv_cargo_info, cargEntity.getTruckTypeStdName(), builder.toString(), cargEntity.getTruckNum(), Constance.loadtimeStrs[cargEntity.getLoadDayOffset() + 1]);

        ((ItemViewholder) holder).delete.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        ((ItemViewholder) holder).delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time; a null listener ignores the tap.
                if (onDeleteClickListner != null) {
                    onDeleteClickListner.delete(position);
                }
            }
        });


        // A missing area is passed as an empty name. The fixed-price flag is
        // true only for freight type "Fix"; a null type gives false.
        com.enterprise.utils.Tool.setCommonLabel(((ItemViewholder) holder).tv_cargo_label, cargEntity.getCargoName(), cargEntity.getAreaFromBaseArea() != null ? cargEntity.getAreaFromBaseArea().getFullName() : "", cargEntity.getAreaToBaseArea() != null ? cargEntity.getAreaToBaseArea().getFullName() : "", String.valueOf(cargEntity.getCargoFreightPrice()), cargEntity.getCargoFreightUnitName(), TextUtils.equals(cargEntity.getCargoFreightType(), "Fix"));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_common_user_huoyuan, parent, false);
        return new ItemViewholder(v);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the item_common_user_huoyuan views; as bound above, tv_load_time receives the cargo
     * info and tv_cargo_info the vehicle requirements.
     */
    class ItemViewholder extends RecyclerView.ViewHolder {
        TextView tv_start, tv_des, tv_cargo_info, tv_load_time, tv_cargo_freight_type, tv_cargo_label;
        ImageView delete;

        public ItemViewholder(View itemView) {
            super(itemView);
            tv_start = (TextView) itemView.findViewById(R.id.item_waybill_list_layout_start_place);
            tv_des = (TextView) itemView.findViewById(R.id.item_waybill_list_layout_destination_place);
            tv_cargo_info = (TextView) itemView.findViewById(R.id.item_waybill_list_layout_cargo_property);
            tv_load_time = (TextView) itemView.findViewById(R.id.tv_load_time);
            tv_cargo_freight_type = (TextView) itemView.findViewById(R.id.tv_cargo_freight_type);
            tv_cargo_label = (TextView) itemView.findViewById(R.id.tv_cargo_label);
            delete = (ImageView) itemView.findViewById(R.id.delete);

        }
    }

    /**
     * Callback for the delete icon, given the row position.
     */
    public interface OnDeleteClickListner {
        void delete(int position);
    }

}
