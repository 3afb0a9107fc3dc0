/*
 * Lists the frequent remarks passed in the launching intent and lets the user delete them. The
 * title button toggles between normal and delete mode, and the adapter reads that mode each time
 * it binds a row to show or hide a per-row delete icon. A delete calls the remove endpoint. On
 * success the entry is dropped from the shared list, the rows refresh, and the removed remark's
 * text and id are broadcast.
 */
package com.enterprise.activitys;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.enterprise.R;
import com.enterprise.adapter.BaseAdapter.RecyclerViewBaseAdapter;
import com.enterprise.adapter.BaseAdapter.ViewHolder;
import com.enterprise.entity.FrequentRemarkEntity;
import com.enterprise.utils.RecyclerViewDivider;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 常用备注管理界面
 */
public class RemarkManagerActivity extends BaseActivity {
    private final int STATE_NORMAL = 1;
    private final int STATE_DELETE = 2;
    /**
     * Flipped by the title button and read by the adapter's convert on every rebind.
     */
    private int current_state = STATE_NORMAL;
    private RecyclerViewBaseAdapter adapter;
    @BindView(R.id.title_more)
    ImageView iv_right;
    @BindDrawable(R.mipmap.lajitong)
    Drawable drawable_delete;
    @BindDrawable(R.mipmap.dui)
    Drawable drawable_dui;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * The same list object the adapter displays, so removing from it and notifying refreshes the
     * rows.
     */
    private ArrayList<FrequentRemarkEntity> list_my_remarks;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate, matching how the activity's bound views are
        // used right after.
        setContentView(R.layout.activity_remark_manager);
        super.onCreate(savedInstanceState);
        initBack();
        setTitle("备注管理");
        // The icon swaps between trash and check to show the current mode. notifyDataSetChanged
        // rebinds every row so the delete icons appear or hide.
        initRight(drawable_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (current_state == STATE_NORMAL) {
                    iv_right.setImageDrawable(drawable_dui);
                    current_state = STATE_DELETE;
                } else {
                    iv_right.setImageDrawable(drawable_delete);
                    current_state = STATE_NORMAL;
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Expects an ArrayList of remarks under "data". When it is absent, no adapter or layout
        // manager is set.
        list_my_remarks = (ArrayList<FrequentRemarkEntity>) getIntent().getSerializableExtra("data");
        if (list_my_remarks != null) {
            adapter = new RecyclerViewBaseAdapter<FrequentRemarkEntity>(this, R.layout.item_history, list_my_remarks) {
                @Override
                protected void convert(ViewHolder holder, final FrequentRemarkEntity frequentRemarkEntity, final int position) {
                    TextView tv = holder.getView(R.id.tv);
                    ImageView iv = holder.getView(R.id.iv);
                    tv.setText(frequentRemarkEntity.getRemark());
                    if (current_state == STATE_DELETE) {
                        iv.setVisibility(View.VISIBLE);
                        iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The click handler captures the row's entity. delete removes by
                                // that object, so the list changes correctly even if positions
                                // have shifted since binding.
                                delete(frequentRemarkEntity, position);
                            }
                        });
                    } else {
                        iv.setVisibility(View.GONE);
                    }
                }
            };
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.HORIZONTAL, 2));
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Removes one remark by its id on the server. Local state changes only when the callback
     * reports success.
     */
    private void delete(final FrequentRemarkEntity frequentRemarkEntity, final int pos) {
        NetParamas netParamas = new NetParamas();
        netParamas.put("frequentRemarkID", frequentRemarkEntity.getFrequentRemarkID());
        mNetUtil.get("/mem/frequentRemark/remove", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {

            }

            @Override
            public void onOperationSuccess(Object o) {
                super.onOperationSuccess(o);
                list_my_remarks.remove(frequentRemarkEntity);
                adapter.notifyDataSetChanged();
                // Sends the removed remark's text and id to any receiver registered for this
                // action.
                Intent intent = new Intent("ACTION_REMARKS_DELETED");
                intent.putExtra("data", frequentRemarkEntity.getRemark());
                intent.putExtra("remarkid", frequentRemarkEntity.getFrequentRemarkID());
                sendBroadcast(intent);
            }
        });
    }
}
