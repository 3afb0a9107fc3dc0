/*
 * Lists applications from people asking to join as staff. Each row shows an avatar, name and
 * mobile, the apply time and a status label colored by state. Data arrives through setmList, which
 * copies it into an internal list. An agree icon appears only for pending applications and passes
 * the row position to an OnAgreeClickListner registered by the caller.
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
import com.enterprise.R;
import com.enterprise.entity.StaffApplyEntity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syriren.MyApplication;
import com.syriren.utils.Tool;

import java.util.ArrayList;
import java.util.List;

public class StaffApplyAdapter extends MyAdapter {

    /**
     * Owned by the adapter; setmList copies entries into it, so later changes to the caller's list
     * do not reach the rows until setmList is called again.
     */
    private List<StaffApplyEntity> mList = new ArrayList<>();
    private Context context;
    private int color_gray;
    private int color_blue;
    private int color_orange;
    private OnAgreeClickListner onAgreeClickListner;

    public StaffApplyAdapter(Context context) {
        this.context = context;
        color_gray = context.getResources().getColor(R.color.gray_d4d4d4);
        // Named color_blue but holds colorPrimary; used for the approved state.
        color_blue = context.getResources().getColor(R.color.colorPrimary);
        color_orange = context.getResources().getColor(R.color.orange_f49521);
    }

    public void setOnAgreeClickListner(OnAgreeClickListner onAgreeClickListner) {
        this.onAgreeClickListner = onAgreeClickListner;
    }

    /**
     * Null is ignored, and the current rows stay.
     */
    public void setmList(List<StaffApplyEntity> list) {
        if (list != null) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }


    @Override
    public void onViewHolderBinded(RecyclerView.ViewHolder holder1, final int position) {

        MyViewHolder holder = (MyViewHolder) holder1;

        StaffApplyEntity staffApplyEntity = mList.get(position);

        // A stored head picture path is appended to the configured picture domain and passed
        // through Tool.getThumbnailUrl; a failed load falls back to the default head image, which
        // is also used when there is no path.
        if (!TextUtils.isEmpty(staffApplyEntity.getHeadPicture()))
            Glide.with(context).load(Tool.getThumbnailUrl(MyApplication.sysConfigEntity.getPic_Domain() + staffApplyEntity.getHeadPicture())).error(R.mipmap.ic_default_head_image).into(holder.avator);
        else
            Glide.with(context).load(R.mipmap.ic_default_head_image).into(holder.avator);
        // Name and mobile are joined by a space, and each is skipped when empty.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(staffApplyEntity.getRealName()))
            sb.append(staffApplyEntity.getRealName()).append(" ");
        if (!TextUtils.isEmpty(staffApplyEntity.getMobile()))
            sb.append(staffApplyEntity.getMobile());

        holder.tv_person_info.setText(sb.toString());
        // An empty apply time leaves the time view as it was.
        if (!TextUtils.isEmpty(staffApplyEntity.getApplyTime()))
            holder.tv_time.setText(staffApplyEntity.getApplyTime());

        // A status other than these three strings sets nothing, so the status views keep their
        // earlier state.
        switch (staffApplyEntity.getStatus()) {
            case "Applied":
                holder.tv_status.setTextColor(color_orange);
                holder.tv_status.setText("等待审批");
                holder.iv_arrow.setVisibility(View.GONE);
                holder.iv_agree.setVisibility(View.VISIBLE);
                // The listener field is read at click time, so a listener registered after binding
                // still receives clicks; nothing happens when none is set.
                holder.iv_agree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onAgreeClickListner != null)
                            onAgreeClickListner.onAgreeClick(position);
                    }
                });

                break;
            // Approved and refused entries show the arrow instead of the agree icon.
            case "Success":
                holder.tv_status.setTextColor(color_blue);
                holder.tv_status.setText("审批通过");
                holder.iv_arrow.setVisibility(View.VISIBLE);
                holder.iv_agree.setVisibility(View.GONE);

                break;
            case "Failed":
                holder.tv_status.setTextColor(color_gray);
                holder.tv_status.setText("审批拒绝");
                holder.iv_arrow.setVisibility(View.VISIBLE);
                holder.iv_agree.setVisibility(View.GONE);

                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_newstaff_apply, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView avator;
        TextView tv_person_info;
        TextView tv_status;
        TextView tv_time;
        ImageView iv_arrow;
        ImageView iv_agree;

        public MyViewHolder(View itemView) {
            super(itemView);
            avator = (RoundedImageView) itemView.findViewById(R.id.avator);
            tv_person_info = (TextView) itemView.findViewById(R.id.tv_person_info);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            iv_arrow = (ImageView) itemView.findViewById(R.id.iv_tag);
            iv_agree = (ImageView) itemView.findViewById(R.id.iv_agree);


        }
    }

    /**
     * Callback for the agree icon; it gets the adapter position captured when the row was bound.
     */
    public interface OnAgreeClickListner {
        void onAgreeClick(int position);
    }


}
