/*
 * Shows a pull-to-refresh list of staff for the enterprise whose id arrives in the launching
 * intent, fetched from /mem/staff/list. initDatas does every load. onCreate, a pull-down and a tap
 * on the empty view replace the list, while a pull-up appends the next page, using the last item's
 * update time as cursor. mList is shared by the adapter and all handlers, and each change to it is
 * followed by an adapter notification. Tapping an item opens StaffDetailActivity for a result;
 * onActivityResult then uses currentPos to update or remove that entry and refresh the staff
 * count.
 */
package com.enterprise.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.enterprise.R;
import com.enterprise.adapter.MyAdapter;
import com.enterprise.adapter.StaffsAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syriren.entity.StaffListEntity;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.ToastUtil;
import com.syriren.views.EmptyRecyclerView;
import com.syriren.views.EmptyView;
import com.syriren.views.SimpleDividerDecoration;
import com.syriren.views.refresh.HeadView;
import com.syriren.views.refresh.PullRefreshView;
import com.syriren.views.refresh.TailView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StaffManagerActivity extends BaseActivity implements MyAdapter.OnItemClickListener {

    @BindView(R.id.pullrefresh_view)
    PullRefreshView pullRefreshView;
    @BindView(R.id.recycleview)
    EmptyRecyclerView recycler_view;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    /**
     * Handed to StaffsAdapter by reference and only ever mutated in place, never reassigned, so
     * the adapter always sees the current entries.
     */
    private List<StaffListEntity> mList = new ArrayList<>();
    private String id;
    private StaffsAdapter staffsAdapter;
    private PullRefreshView.OnPullDownRefreshListener pullDownRefreshListener = new PullRefreshView.OnPullDownRefreshListener() {
        @Override
        public void onRefresh() {
            initDatas(false);
        }
    };
    private PullRefreshView.OnPullUpRefreshListener pullUpRefreshListener = new PullRefreshView.OnPullUpRefreshListener() {
        @Override
        public void onRefresh() {
            // With nothing loaded there is no last item to page from. The pull is ended at once
            // with a no-more toast, because initDatas(true) would index an empty list.
            if (mList.size() == 0) {
                pullRefreshView.refreshFinish();
                ToastUtil.showShort(getString(R.string.no_more_text));
            } else initDatas(true);
        }
    };
    @BindView(R.id.tv_staff_num)
    TextView tv_staff_num;
    private final int REQUEST_UPTATE_STAFF = 111;
    /**
     * Adapter position of the entry opened in the detail screen; it stays -1 until an item is
     * tapped and is read back in onActivityResult.
     */
    private int currentPos = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and the annotated view fields are first used
        // only after that call returns.
        setContentView(R.layout.activity_staff_manager);
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        setTitle("员工管理");
        initBack();
        pullRefreshView.setRefresh(true, true);
        HeadView head = new HeadView(this);
        pullRefreshView.setHead(head);
        pullRefreshView.setOnHeadStateListener(head);
        TailView tail = new TailView(this);
        pullRefreshView.setTail(tail);
        pullRefreshView.setOnTailStateListener(tail);
        pullRefreshView.setOnPullDownRefreshListener(pullDownRefreshListener);
        pullRefreshView.setOnPullUpRefreshListener(pullUpRefreshListener);
        staffsAdapter = new StaffsAdapter(this, mList);
        staffsAdapter.setOnItemClickListener(this);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.addItemDecoration(new SimpleDividerDecoration(this, 5));
        // Tapping the empty view reruns the first-page load, replacing mList.
        empty_view.SetNoData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDatas(false);
            }
        });
        recycler_view.setEmptyView(empty_view);
        recycler_view.setAdapter(staffsAdapter);
        initDatas(false);
    }

    /**
     * isLoadmore false fetches from the start and replaces mList; true sends endIndex and appends.
     * The empty view is hidden each time a request starts.
     */
    private void initDatas(final boolean isLoadmore) {
        empty_view.setVisibility(View.GONE);
        NetParamas netParamas = new NetParamas();
        netParamas.put("memEntID", id);
        netParamas.put("deleteFlag", "N");//只要未删除的信息
        if (isLoadmore) {
            // Precondition: mList is non-empty, which the pull-up listener checks. The last
            // entry's updateTime marks where the next page begins.
            netParamas.put("endIndex", mList.get(mList.size() - 1).getUpdateTime());
        }
        mNetUtil.get("/mem/staff/list", netParamas, this, new NetCallBack(pullRefreshView) {
            @Override
            public void onResponse(JSONObject result) {
                try {
                    // Parses the list array into entities. A missing key or malformed JSON throws
                    // before mList is touched, and the catch below leaves the list as it was.
                    List<StaffListEntity> list = new Gson().fromJson(result.getJSONArray("list").toString(), new TypeToken<List<StaffListEntity>>() {
                    }.getType());
                    if (list != null) {
                        // An empty page on load-more only shows a toast. An empty first-page
                        // result still clears mList.
                        if (list.size() == 0 && isLoadmore) {
                            ToastUtil.showShort(getString(R.string.no_more_text));
                        } else {
                            if (!isLoadmore) {
                                mList.clear();
                            }
                            mList.addAll(list);
                            // The count shown comes from the first entry's staffNum, not from
                            // mList.size(). With no entries the label keeps its previous text.
                            if (mList.size() != 0)
                                tv_staff_num.setText(getString(R.string.text_staff_num, mList.get(0).getStaffNum()));
                            staffsAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Remembered so the detail screen's result can be applied to this row. The whole entity
        // goes out as "data" and its staffID as a string under "id".
        currentPos = pos;
        Intent intent = new Intent(this, StaffDetailActivity.class);
        intent.putExtra("id", "" + mList.get(pos).getStaffID());
        intent.putExtra("data", mList.get(pos));
        startActivityForResult(intent, REQUEST_UPTATE_STAFF);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with data is handled. type 0, also the default when the extra is absent,
        // replaces the entry at currentPos; any other type removes it.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_UPTATE_STAFF) {
                StaffListEntity listBean = (StaffListEntity) data.getSerializableExtra("data");
                int type = data.getIntExtra("type", 0);
                if (type == 0) {//修改
                    // Writes the returned entity back at currentPos, the row tapped in
                    // onItemClick, and redraws just that row.
                    mList.set(currentPos, listBean);
                    staffsAdapter.notifyItemChanged(currentPos);
                } else {//删除
                    // List.remove(Object) drops the first element equal to listBean; if none is
                    // equal, mList stays unchanged.
                    mList.remove(listBean);
                    staffsAdapter.notifyDataSetChanged();
                    try {
                        // The count drops to 0 when the last entry goes; otherwise it is read
                        // again from the new first entry.
                        if (mList.size() == 0) {
                            tv_staff_num.setText(getString(R.string.text_staff_num, 0));
                        } else {
                            int i = mList.get(0).getStaffNum();
                            tv_staff_num.setText(getString(R.string.text_staff_num, i));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
