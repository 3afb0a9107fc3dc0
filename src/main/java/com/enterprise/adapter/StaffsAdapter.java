/*
 * Shows company staff as rows with an avatar, a name and mobile line, and three icons. Each icon
 * appears only when its matching permission flag is "Y". The list passed to the constructor is
 * used directly, so the caller changes the data and notifies the adapter itself.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.syriren.MyApplication;
import com.syriren.entity.StaffListEntity;
import com.syriren.utils.Tool;

import java.util.List;

public class StaffsAdapter extends MyAdapter {

    /**
     * Shared with the caller, not copied.
     */
    private List<StaffListEntity> mList;
    private Context context;

    public StaffsAdapter(Context context, List<StaffListEntity> list) {
        this.context = context;
        mList = list;
    }


    @Override
    public void onViewHolderBinded(RecyclerView.ViewHolder holder1, int position) {

        MyViewHolder holder = (MyViewHolder) holder1;

        StaffListEntity listBean = mList.get(position);
        // The avatar URL is the configured picture domain plus the stored path, passed through
        // Tool.getThumbnailUrl; a failed load or a missing path shows the default head image.
        if (!TextUtils.isEmpty(listBean.getHeadPicture()))
            Glide.with(context).load(Tool.getThumbnailUrl(MyApplication.sysConfigEntity.getPic_Domain() + listBean.getHeadPicture())).error(R.mipmap.ic_default_head_image).into(holder.avator);
        else
            Glide.with(context).load(R.mipmap.ic_default_head_image).into(holder.avator);
        // Name and mobile are joined by a space, e.g. both present give "name mobile", and an
        // empty name gives just the mobile.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(listBean.getRealName()))
            sb.append(listBean.getRealName()).append(" ");
        if (!TextUtils.isEmpty(listBean.getMobile()))
            sb.append(listBean.getMobile());

        holder.tv_person_info.setText(sb.toString());
        // A flag equal to "Y" shows its icon; any other value, null included, removes the icon
        // with GONE so the remaining icons close up.
        holder.iv_cargocource.setVisibility(TextUtils.equals(listBean.getHasManageCargoSource(), "Y") ? View.VISIBLE : View.GONE);
        holder.iv_staff_approval.setVisibility(TextUtils.equals(listBean.getHasNewStaffAudit(), "Y") ? View.VISIBLE : View.GONE);
        holder.iv_staff_manager.setVisibility(TextUtils.equals(listBean.getHasStaffManagement(), "Y") ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent but without attaching, so RecyclerView can add the view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_staff_info, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView avator;
        TextView tv_person_info;
        ImageView iv_staff_approval;
        ImageView iv_staff_manager;
        ImageView iv_cargocource;

        public MyViewHolder(View itemView) {
            super(itemView);
            avator = (RoundedImageView) itemView.findViewById(R.id.avator);
            tv_person_info = (TextView) itemView.findViewById(R.id.tv_person_info);
            iv_staff_approval = (ImageView) itemView.findViewById(R.id.iv_staff_approval);
            iv_staff_manager = (ImageView) itemView.findViewById(R.id.iv_staff_manager);
            iv_cargocource = (ImageView) itemView.findViewById(R.id.iv_cargocource);
        }
    }
}
