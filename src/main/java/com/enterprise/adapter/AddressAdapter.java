/*
 * Binds saved addresses into item_address rows through the onViewHolderBinded hook. Each row shows
 * a contact line, an optional alias and an address line. When type is 1, an operation strip is
 * also shown, with the two default flags coloured by their "Y" value. The three operation views
 * share one click handler, which sends the row position to the listener set by
 * setOnOperationClickListner. That listener is called without a null check, so it must be set
 * before the first click.
 */
package com.enterprise.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.enterprise.R;
import com.enterprise.entity.AddressEntity;

import java.util.List;

/**
 * Rows of saved addresses; type 1 (management) also shows the default-load, default-unload and delete operations.
 */
public class AddressAdapter extends MyAdapter {
    /**
     * The caller's list is kept as is, not copied, so changes the caller makes show up after the
     * next notify; getItemCount reads its size.
     */
    private List<AddressEntity> list;
    private Context context;
    /**
     * Only 1 shows the operation strip; any other value hides it in every row.
     */
    private int type;
    /**
     * Both colours are resolved once in the constructor, so binding does not look up resources for
     * each row.
     */
    private int color_checked;
    private int color_unchecked;
    private onOperationClickListner onOperationClickListner;

    public AddressAdapter(List<AddressEntity> list, Context context, int type) {
        this.list = list;
        this.context = context;
        this.type = type;
        color_checked = context.getResources().getColor(R.color.colorPrimary);
        color_unchecked = context.getResources().getColor(R.color.gray_878787);
    }

    public void setOnOperationClickListner(onOperationClickListner onOperationClickListner) {
        this.onOperationClickListner = onOperationClickListner;
    }

    @Override
    public void onViewHolderBinded(RecyclerView.ViewHolder holder1, final int position) {
        ViewHolder holder = (ViewHolder) holder1;
        AddressEntity entity = list.get(position);
        holder.tv_contact.setText(entity.getRealName() + " " + entity.getMobile());
        holder.tv_alias.setText(entity.getAliasName());
        // The alias view takes no space when the alias is null or empty, so the rows below it move
        // up.
        holder.tv_alias.setVisibility(TextUtils.isEmpty(entity.getAliasName()) ? View.GONE : View.VISIBLE);
        StringBuilder builder = new StringBuilder();
        // The two parts are joined with one space and trimmed. For example, pos "A" and detail "B"
        // give "A B", while pos "A" with an empty detail gives "A " trimmed to "A".
        if (!TextUtils.isEmpty(entity.getPosAddress()))
            builder.append(entity.getPosAddress()).append(" ");
        if (!TextUtils.isEmpty(entity.getDetailAddress()))
            builder.append(entity.getDetailAddress());
        holder.tv_address.setText(builder.toString().trim());

        holder.layout_operation.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        // Only the exact string "Y" counts as checked; null, "N" or any other value gives the gray
        // colour.
        holder.tv_default_load.setTextColor(TextUtils.equals(entity.getIsShipperDefault(), "Y") ? color_checked : color_unchecked);
        holder.tv_default_arrival.setTextColor(TextUtils.equals(entity.getIsConsigneeDefault(), "Y") ? color_checked : color_unchecked);
        // One handler serves all three views and routes by view id. Any id other than the two
        // default views falls to delete, and tv_delete is the only other view registered. The
        // position is the one captured at this bind.
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_default_load) {
                    onOperationClickListner.onDefalutLoadClick(position);
                } else if (v.getId() == R.id.tv_default_arrival) {
                    onOperationClickListner.onDefalutArrivalClick(position);
                } else {
                    onOperationClickListner.onDeleteClick(position);
                }
            }
        };
        // The handlers are set again on every bind, so a recycled holder reports its new position
        // instead of the old one.
        holder.tv_default_load.setOnClickListener(onClick);
        holder.tv_default_arrival.setOnClickListener(onClick);
        holder.tv_delete.setOnClickListener(onClick);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address, parent, false));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_contact;
        TextView tv_alias;
        TextView tv_address;
        View layout_operation;
        TextView tv_default_load;
        TextView tv_default_arrival;
        TextView tv_delete;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_contact = (TextView) itemView.findViewById(R.id.tv_contact);
            tv_alias = (TextView) itemView.findViewById(R.id.tv_alias);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            layout_operation = itemView.findViewById(R.id.layout_operation);
            tv_default_load = (TextView) itemView.findViewById(R.id.tv_default_load);
            tv_default_arrival = (TextView) itemView.findViewById(R.id.tv_default_arrival);
            tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
        }
    }

    /**
     * Each callback gets the adapter position captured when the row was last bound.
     */
    public interface onOperationClickListner {
        void onDefalutLoadClick(int pos);

        void onDefalutArrivalClick(int pos);

        void onDeleteClick(int pos);
    }
}
