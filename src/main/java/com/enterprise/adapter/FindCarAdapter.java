/*
 * Feeds a RecyclerView with truck rows built from TruckEntity items, in one of two modes fixed at
 * construction. In TYPE_PUSH mode each row has a checkbox whose state is kept in map by position,
 * so selections survive view recycling and can be read through getMap. In TYPE_CALL mode the
 * checkbox area is hidden and a call button is shown. setList copies data into the adapter's own
 * list, and setList(datas, true) or init() resets every current position to unchecked. Both modes
 * share the avatar, name, plate, location, truck-type and call-button binding.
 */
package com.enterprise.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.enterprise.R;
import com.enterprise.activitys.BaseActivity;
import com.enterprise.entity.TruckEntity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syriren.MyApplication;
import com.syriren.utils.MyLogger;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 需要推送
 */
public class FindCarAdapter extends MyAdapter {
    private Context context;
    /**
     * The adapter's own list; setList copies items in, so later adds or removes on the caller's
     * list are not seen until setList runs again.
     */
    private List<TruckEntity> list = new ArrayList<>();

    public static final int TYPE_PUSH = 1;
    public static final int TYPE_CALL = 2;
    //type 为TYPE_PUSH时必须带 checkBox
    private int type = TYPE_CALL;
    /**
     * Checked state keyed by row position; created only in TYPE_PUSH mode and null otherwise,
     * which is why the binding code checks for null before using it.
     */
    public HashMap<Integer, Boolean> map;

    public FindCarAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
        if (type == TYPE_PUSH) {
            map = new HashMap<>();
        }
    }

    public List<TruckEntity> getList() {
        return list;
    }

    public HashMap<Integer, Boolean> getMap() {
        return map;
    }

    /**
     * Replaces the rows and redraws; a null argument is ignored and leaves the current rows and
     * selections unchanged.
     */
    public void setList(List datas) {
        if (datas != null) {
            list.clear();
            list.addAll(datas);
            notifyDataSetChanged();
        }
    }


    /**
     * With isInit true the selection is also reset after the redraw; e.g. three items give map
     * {0=false, 1=false, 2=false}.
     */
    public void setList(List datas, boolean isInit) {
        if (datas != null) {
            list.clear();
            list.addAll(datas);
            notifyDataSetChanged();
            if (isInit) {
                init();
            }
        }
    }


    /**
     * Puts false for each current index; an empty list adds nothing, and keys at or beyond the new
     * size are not removed.
     */
    public void init() {
        if (list != null && list.size() > 0) {
            int p = list.size();
            for (int i = 0; i < p; i++) {
                map.put(i, false);
            }
        }
    }


    /**
     * Binds the row at position: push-mode controls first, then the fields common to both modes.
     */
    @Override
    public void onViewHolderBinded(RecyclerView.ViewHolder holder, int position) {
        final TruckEntity carEntity = list.get(position);
        if (type == TYPE_PUSH) {
            ((ItemViewHolder) holder).cb.setTag(new Integer(position));
            ((ItemViewHolder) holder).layout_push.setVisibility(View.VISIBLE);
            ((ItemViewHolder) holder).iv_push_tag.setVisibility(TextUtils.equals("Y", carEntity.getPushOrNot()) ? View.VISIBLE : View.INVISIBLE);
            ((ItemViewHolder) holder).iv_call.setVisibility(View.GONE);
            // The recycled CheckBox may still show another row's state, so the stored value is
            // restored; a missing entry counts as unchecked.
            if (map != null) {
                ((ItemViewHolder) holder).cb.setChecked(map.get(position) != null ? map.get(position) : false);
            } else {
                ((ItemViewHolder) holder).cb.setChecked(false);
            }

            ((ItemViewHolder) holder).root.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_UP acts, so one tap toggles once; returning true for every
                    // action consumes the whole gesture.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP: {
                            // A pushed row ("Y") that is unchecked needs confirmation: it becomes
                            // checked and recorded only when the notice dialog's click listener
                            // runs. Any other tap, including unchecking a pushed row, flips the
                            // box and stores the new state. The context must be a BaseActivity.
                            if (TextUtils.equals("Y", carEntity.getPushOrNot()) && !((ItemViewHolder) holder).cb.isChecked()) {
                                ((BaseActivity) context).showNoticeDialog(context.getString(R.string.text_cargo_pushedto_driver), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ((ItemViewHolder) holder).cb.setChecked(true);
                                        if (map != null) {
                                            map.put(position, true);
                                        }

                                    }
                                });
                            } else {
                                ((ItemViewHolder) holder).cb.setChecked(!((ItemViewHolder) holder).cb.isChecked());
                                MyLogger.i("" + ((ItemViewHolder) holder).cb.isChecked());
                                if (map != null) {
                                    map.put(position, ((ItemViewHolder) holder).cb.isChecked());
                                }

                            }
                        }
                    }
                    return true;
                }
            });
        } else {
            ((ItemViewHolder) holder).layout_push.setVisibility(View.GONE);
            ((ItemViewHolder) holder).iv_call.setVisibility(View.VISIBLE);
        }
        holder.itemView.setTag(position);
        // The URL is the configured picture domain plus the head picture path, passed through the
        // thumbnail helper; a failed load shows the default head image.
        Glide
                .with(context)
                .load(Tool.getThumbnailUrl(MyApplication.sysConfigEntity.getPic_Domain() + carEntity.getHeadPicture()))
                .error(R.mipmap.ic_default_head_image)
                .into(((ItemViewHolder) holder).avator);

        Tool.setDriverNameAndCarNum(((ItemViewHolder) holder).infos, carEntity.getRealName(), carEntity.getPlateNo());

        // A distance containing "-1米" shows the fixed no-location text instead of update time,
        // area and distance.
        if (carEntity.getDistance().contains("-1米")) {
            ((ItemViewHolder) holder).details.setText("暂无定位信息");
        } else {
            Tool.setCarLoc(((ItemViewHolder) holder).details, carEntity.getPosUpdateTimeStr(), carEntity.getPosAreaName(), carEntity.getDistance());
        }

        com.enterprise.utils.Tool.setTruckInfos(((ItemViewHolder) holder).tv_car_type, context, carEntity.getTruckTypeName(), carEntity.getTruckLengthName(), carEntity.getFocusType());

        ((ItemViewHolder) holder).iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialling happens only when the BaseActivity host reports certification; if
                // Tool.call returns false, the no-call-permission toast is shown.
                if (((BaseActivity) context).isCertify()) {
                    if (!com.enterprise.utils.Tool.call(context, "" + carEntity.getMobile())) {
                        ToastUtil.showShort(context.getString(R.string.text_no_call_permisson));
                    }
                }
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_find_car, parent, false);

        ItemViewHolder itemViewHolder = new ItemViewHolder(view);

        return itemViewHolder;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the item_find_car views once per inflation; root is the layout_root view that gets
     * the push-mode touch listener.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_car_type, infos, details;
        RoundedImageView avator;
        ImageView iv_call, iv_arrow, iv_push_tag;
        View layout_push, root;
        CheckBox cb;

        public ItemViewHolder(View view) {
            super(view);
            tv_car_type = (TextView) view.findViewById(R.id.tv_car_type);
            infos = (TextView) view.findViewById(R.id.infos);
            details = (TextView) view.findViewById(R.id.details);
            avator = (RoundedImageView) view.findViewById(R.id.avator);
            iv_call = (ImageView) view.findViewById(R.id.iv_call);
            iv_arrow = (ImageView) view.findViewById(R.id.iv_arrow);
            layout_push = view.findViewById(R.id.layout_push);
            root = view.findViewById(R.id.layout_root);
            iv_push_tag = (ImageView) view.findViewById(R.id.iv_push_tag);
            cb = (CheckBox) view.findViewById(R.id.cb);
        }
    }


}
