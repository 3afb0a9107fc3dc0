/*
 * Shows a vehicle's route as a vertical timeline of positions, each row with an address, a time
 * and a route icon chosen by the row's place in the list. The constructor loads a shared colour
 * and three drawables once, and every row reuses them. The holder caches no views, so
 * onViewHolderBinded looks up the row's children on each bind.
 */
package com.syriren.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syriren.R;
import com.syriren.entity.PathEntity;
import com.syriren.utils.Tool;

import java.text.DecimalFormat;
import java.util.List;

public class CarRouteAdapter extends LibRecyclerviewAdapter {

    private Context mContext;
    private List<PathEntity.PosBean> list;
    private int white_f2f2f2; // 奇数背景色
    private Drawable time_shang, time_zhong, time_xia; // 路线图标

    private DecimalFormat df = new DecimalFormat("#.0");

    public CarRouteAdapter(Context context, List<PathEntity.PosBean> list) {
        mContext = context;
        this.list = list;

        // Resources are read once here rather than on every bind, and all rows share these
        // Drawable instances.
        white_f2f2f2 = mContext.getResources().getColor(R.color.white_f2f2f2);
        time_shang = mContext.getResources().getDrawable(R.drawable.lshang);
        time_zhong = mContext.getResources().getDrawable(R.drawable.hzhong);
        time_xia = mContext.getResources().getDrawable(R.drawable.hxia);
    }

    @Override
    public void onViewHolderBinded(RecyclerView.ViewHolder holder, int position) {

        PathEntity.PosBean clue = list.get(position);

        View v = holder.itemView;

        // This relies on the row layout's root being a LinearLayout whose first child is the route
        // icon.
        ImageView iv = (ImageView) ((LinearLayout) v).getChildAt(0); // 路线图标
        TextView tv_address = (TextView) v.findViewById(R.id.tv_address);
        TextView tv_time = (TextView) v.findViewById(R.id.tv_time);

        if (!TextUtils.isEmpty(clue.getPosAddress())) {
            tv_address.setText(clue.getPosAddress());
        }

        if (!TextUtils.isEmpty(clue.getCreateTimeStr())){
            tv_time.setText(clue.getCreateTimeStr());
        }

        // The first row gets the top icon with 15dp top padding, the last row gets the bottom icon
        // with 15dp bottom padding, and every other row gets the middle icon. With a single row
        // only the first case applies. Padding is reset in the middle case because recycled views
        // keep whatever padding they had last.
        if (position == 0) {
            iv.setPadding(0, Tool.dp2px(mContext, 15), 0, 0);
            iv.setImageDrawable(time_shang);
        } else if (position == list.size() - 1) {
            iv.setPadding(0, 0, 0, Tool.dp2px(mContext, 15));
            iv.setImageDrawable(time_xia);
        } else {
            iv.setPadding(0, 0, 0, 0);
            iv.setImageDrawable(time_zhong);
        }

        // Even positions are white and odd ones light grey, so rows 0, 1 and 2 come out white,
        // grey and white.
        v.setBackgroundColor(position % 2 == 0 ? Color.WHITE : white_f2f2f2);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_car_map_info, parent, false);
        return new CarRouteViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class CarRouteViewHolder extends RecyclerView.ViewHolder {

        public CarRouteViewHolder(View itemView) {
            super(itemView);
        }
    }
}
