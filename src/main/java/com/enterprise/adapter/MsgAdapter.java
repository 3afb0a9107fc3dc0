/*
 * Inflates one item_message_layout per entry and binds no data, so every row looks the same and
 * the count is the list size. A click on any row calls the single no-argument callback, which
 * cannot tell which row was clicked.
 */
package com.enterprise.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.enterprise.R;
import com.enterprise.entity.MsgEntity;

import java.util.ArrayList;

/**
 * Rows of the message list (MsgEntity carries no data, so each row is the plain row layout).
 */
public class MsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<MsgEntity> list;
    private Context context;
    /**
     * Required by the constructor and called without a null check, so it must not be null.
     */
    private OnItemClickListner onItemClickListner;

    public MsgAdapter(ArrayList<MsgEntity> list, Context context, OnItemClickListner onItemClickListner) {
        this.list = list;
        this.context = context;
        this.onItemClickListner = onItemClickListner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_message_layout, parent, false);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListner.onItemClickListner();
            }
        });
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to hold
        // the inflated row.
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListner {
        void onItemClickListner();
    }
}
