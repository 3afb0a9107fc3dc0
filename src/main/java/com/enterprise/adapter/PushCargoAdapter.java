/*
 * Binds cargo entries into RecyclerView rows, and tracks which rows are checked in a map keyed by
 * position. Each row shows route, cargo and truck text, an optional freight label and a check box.
 * The constructor resolves colors and drawables once and seeds the map with false for every
 * current index; setList replaces the contents and can reseed it. Touching a row toggles its check
 * state and writes it back to the map, asking for confirmation first when the entry is marked as
 * pushed. Callers read the selection through getMap or the public map field.
 */
package com.enterprise.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.enterprise.R;
import com.enterprise.activitys.BaseActivity;
import com.enterprise.entity.CargoEntity;
import com.syriren.utils.Tool;

import java.util.HashMap;
import java.util.List;

/**
 * 功能描述:货源列表适配器
 */
public class PushCargoAdapter extends MyAdapter {

    /**
     * Row data; setList clears and refills this same list object, so the list given to the
     * constructor is changed in place.
     */
    private List<CargoEntity> list;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Check state by adapter position; binding treats a missing key as unchecked, and the touch
     * handler writes true or false here as the user toggles.
     */
    public HashMap<Integer, Boolean> map;
    public static final int ROLE_ONE = 1;
    public static final int ROLE_TWO = 2;
    /**
     * Text color for the freight label, resolved once in the constructor so binding does no
     * resource lookups.
     */
    private int color_nums;
    private int color_blue;
    private Drawable bg_green;
    private Drawable bg_blue;
    /**
     * Decides whether the freight label is shown: ROLE_ONE hides it, and any other value shows it.
     */
    private int current_role = ROLE_ONE;


    public PushCargoAdapter(List<CargoEntity> list, Context context, int rol) {
        this.list = list;
        this.context = context;
        current_role = rol;
        map = new HashMap<>();
        inflater = LayoutInflater.from(context);

        color_nums = context.getResources().getColor(R.color.colorPrimary);
        color_blue = context.getResources().getColor(R.color.blue_1a8dfa);
        bg_green = context.getResources().getDrawable(R.drawable.bg_semicircle_solid_white_storke_blue);
        bg_blue = context.getResources().getDrawable(R.drawable.bg_semicircle_solid_white_storke_blue1a8dfa);

        // Must run after map is created, since init writes into it.
        init();


    }


    /**
     * Puts false for each index from 0 to size-1, e.g. three entries give {0=false, 1=false,
     * 2=false}; keys already in the map at or beyond the size are left as they are.
     */
    private void init() {
        if (list != null && list.size() > 0) {
            int p = list.size();
            for (int i = 0; i < p; i++) {
                map.put(i, false);
            }
        }
    }


    public HashMap<Integer, Boolean> getMap() {
        return map;
    }

    /**
     * Replaces the selection map and redraws every row so the check boxes reflect the new map.
     */
    public void setMap(HashMap<Integer, Boolean> map) {

        this.map = map;
        notifyDataSetChanged();
    }

    /**
     * Marks one position checked without notifying the adapter, so a visible row shows the change
     * only once it is bound again.
     */
    public void setChoisePos(Integer integer) {
        if (map != null) {
            map.put(integer, true);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_cargo_source_layout2, parent, false);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    @Override
    public void onViewHolderBinded(RecyclerView.ViewHolder holder1, final int position) {
        try {
            final CargoEntity bean = list.get(position);

            final MyViewHolder holder = (MyViewHolder) holder1;

            holder.tv_start.setText(Tool.formatAddress(bean.getAreaFromName()));
            holder.tv_destination.setText(Tool.formatAddress(bean.getAreaToName()));
            Tool.setCargoinfo(holder.tv_cargo_info, bean.getCargoName(), bean.getCargoWeight(), bean.getCargoVolume(), bean.getCargoNum());
            com.enterprise.utils.Tool.setCarrequest(holder.tv_car_info, bean.getTruckTypeName(), bean.getTruckLengthName(), bean.getTruckNum(), bean.getSurplusTruckNum(), bean.getLoadDayOffset());

            if (current_role == ROLE_ONE) {
                holder.tv_cargo_freight_type.setVisibility(View.GONE);
            } else {
                holder.tv_cargo_freight_type.setVisibility(View.VISIBLE);
                holder.tv_cargo_freight_type.setTextColor(color_nums);
                holder.tv_cargo_freight_type.setBackground(bg_green);
                // A "Fix" freight type shows the price followed by the unit name, e.g. price 200
                // and unit "元/吨" give "200元/吨".
                if (TextUtils.equals(bean.getCargoFreightType(), "Fix")) {
                    holder.tv_cargo_freight_type.setText(bean.getCargoFreightPrice() + bean.getCargoFreightUnitName());
                } else {
                    // Other types show a per-unit quote label chosen by the first unit character
                    // found, checked in the order 吨 (ton), 方 (cubic meter), 件 (piece), 车 (truck);
                    // an empty unit name sets no text.
                    if (!TextUtils.isEmpty(bean.getCargoFreightUnitName())) {
                        if (bean.getCargoFreightUnitName().contains("吨")) {
                            holder.tv_cargo_freight_type.setText("按吨报价");
                        } else if (bean.getCargoFreightUnitName().contains("方")) {
                            holder.tv_cargo_freight_type.setText("按方报价");
                        } else if (bean.getCargoFreightUnitName().contains("件")) {
                            holder.tv_cargo_freight_type.setText("按件报价");
                        } else if (bean.getCargoFreightUnitName().contains("车")) {
                            holder.tv_cargo_freight_type.setText("按车报价");
                        }
                    }
                }

            }

            holder.cb.setTag(new Integer(position));
            // INVISIBLE rather than GONE keeps the push marker's space, so the row layout is the
            // same whether or not the entry was pushed.
            holder.iv.setVisibility(TextUtils.equals("Y", bean.getPushOrNot()) ? View.VISIBLE : View.INVISIBLE);
            if (map != null) {
                // Checks for a missing key first, because unboxing a null Boolean would throw.
                holder.cb.setChecked(map.get(position) == null ? false : map.get(position));
            } else {
                holder.cb.setChecked(false);
            }

            // position and bean are captured at bind time, so the handler updates the map entry
            // for the position this row was bound with.
            holder.v.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Acts only when the finger lifts, so one full press counts as one toggle.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // A pushed entry ("Y") that is unchecked goes through a notice dialog
                        // before it is checked; context must be a BaseActivity for this cast.
                        // Every other case toggles at once.
                        if (TextUtils.equals("Y", bean.getPushOrNot()) && !holder.cb.isChecked()) {
                            ((BaseActivity) context).showNoticeDialog(context.getString(R.string.text_cargo_pushedto_driver), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Runs from the click listener handed to the dialog, setting
                                    // both the box and the map to checked.
                                    holder.cb.setChecked(true);
                                    if (map != null) {
                                        map.put(position, true);
                                    }
                                }
                            });
                        } else {
                            holder.cb.setChecked(!holder.cb.isChecked());
                            if (map != null) {
                                map.put(position, holder.cb.isChecked());
                            }
                        }
                    }
                    // Returning true consumes every touch event, so the row view's own touch and
                    // click handling does not run.
                    return true;
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A null datas is ignored; with isInit true the selection map is reseeded with false after the
     * refresh.
     */
    public void setList(List<CargoEntity> datas, boolean isInit) {
        if (datas != null) {
            list.clear();
            list.addAll(datas);
            notifyDataSetChanged();
            if (isInit)
                init();
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_start;//发货城市
        TextView tv_destination;//收货城市
        TextView tv_cargo_info;//装运信息、规格重量、数量
        TextView tv_car_info;//要求车长车型
        TextView tv_load_time;//装货时间
        TextView tv_cargo_freight_type;//运费
        CheckBox cb;
        ImageView iv;
        View v;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_start = (TextView) itemView.findViewById(R.id.item_waybill_list_layout_start_place);
            tv_destination = (TextView) itemView.findViewById(R.id.item_waybill_list_layout_destination_place);
            tv_cargo_info = (TextView) itemView.findViewById(R.id.tv_load_time);
            tv_car_info = (TextView) itemView.findViewById(R.id.item_waybill_list_layout_cargo_property);
            tv_cargo_freight_type = (TextView) itemView.findViewById(R.id.tv_cargo_freight_type);
            cb = (CheckBox) itemView.findViewById(R.id.cb);
            iv = (ImageView) itemView.findViewById(R.id.iv_push_tag);
            v = itemView.findViewById(R.id.layout_parent);
        }
    }
}
