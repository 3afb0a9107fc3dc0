/*
 * Feeds a RecyclerView with truck rows from TruckEntity items without push selection, showing
 * avatar, driver name and plate, location, truck type and a call button. A mode value switches
 * rows between normal (1) and delete (2). In delete mode each row shows a delete icon, and its
 * click reports the row position to the OnDeleteOnClickListner set by the caller. setList replaces
 * the adapter's own copy of the items and redraws.
 */
package com.enterprise.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.enterprise.R;
import com.enterprise.activitys.BaseActivity;
import com.enterprise.entity.TruckEntity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syriren.MyApplication;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;

import java.util.ArrayList;
import java.util.List;

/**
 * 找车Adapter，不需要推送
 */

public class FindCarAdapter2 extends MyAdapter {

    private Context context;
    private List<TruckEntity> list = new ArrayList<>();

    private LayoutInflater mInflater;

    //1表示正常状态，2表示删除状态（默认正常状态）
    private int type = 1;
    /**
     * Receives delete taps; while null, taps on the delete icon do nothing.
     */
    private OnDeleteOnClickListner onDeleteOnClickListner;

    public interface OnDeleteOnClickListner {
        void onDeleteClick(int position);
    }

    /**
     * Rebinds all rows so the delete icons appear or disappear at once; values other than 2 act as
     * normal mode.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public void setOnDeleteOnClickListner(OnDeleteOnClickListner onDeleteOnClickListner) {
        this.onDeleteOnClickListner = onDeleteOnClickListner;
    }

    public FindCarAdapter2(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Copies the given items into the adapter's own list; a null list gives an empty adapter.
     */
    public FindCarAdapter2(Context context, List<TruckEntity> list) {
        mInflater = LayoutInflater.from(context);
        if (list != null) {
            this.list.addAll(list);
        }
        this.context = context;
    }

    public List<TruckEntity> getList() {
        return list;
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


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_find_car2, parent, false);

        ItemViewHolder itemViewHolder = new ItemViewHolder(view);

        return itemViewHolder;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public void onViewHolderBinded(RecyclerView.ViewHolder holder, final int position) {
        final TruckEntity carEntity = list.get(position);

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
                // Dialling happens only when the BaseActivity host reports certification; a false
                // result from Tool.call shows the no-permission toast.
                if (((BaseActivity) context).isCertify()) {
                    if (!com.enterprise.utils.Tool.call(context, "" + carEntity.getMobile())) {
                        ToastUtil.showShort(context.getString(R.string.text_no_call_permisson));
                    }
                }
            }
        });

        ((ItemViewHolder) holder).iv_delete.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        ((ItemViewHolder) holder).iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is reported, and a null listener makes the
                // tap a no-op.
                if (onDeleteOnClickListner != null) {
                    onDeleteOnClickListner.onDeleteClick(position);
                }
            }
        });

    }


    /**
     * Caches the item_find_car2 views, looked up once when the row is inflated.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_car_type, infos, details;
        RoundedImageView avator;
        ImageView iv_call, iv_delete;

        public ItemViewHolder(View view) {
            super(view);
            tv_car_type = (TextView) view.findViewById(R.id.tv_car_type);
            infos = (TextView) view.findViewById(R.id.infos);
            details = (TextView) view.findViewById(R.id.details);
            avator = (RoundedImageView) view.findViewById(R.id.avator);
            iv_call = (ImageView) view.findViewById(R.id.iv_call);
            iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        }
    }


}
