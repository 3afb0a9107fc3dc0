/*
 * Shows the member's frequently used cargo entries in a pull-to-refresh list that can show an
 * empty state. It loads pages from "/frequent/pageList", deletes entries through
 * "/frequent/remove", and opens an entry in the publish screen. The field list_common_cargo is the
 * shared state: a full reload clears it, load-more appends to it, a delete removes one index, and
 * every change is pushed to the adapter with setList. A broadcast receiver registered in onCreate
 * and unregistered in onDestroy triggers a full reload.
 */
package com.enterprise.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.enterprise.Config.MyApplication;
import com.enterprise.R;
import com.enterprise.activitys.HomeActivity;
import com.enterprise.activitys.PublishHuoyuanActivity;
import com.enterprise.adapter.FrequenceCargoAdapter;
import com.enterprise.adapter.MyAdapter;
import com.enterprise.entity.FrequenceCargoEntity;
import com.google.gson.Gson;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.ToastUtil;
import com.syriren.views.PullRefreshEmptyRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CommonCargoFragment extends BaseFragment implements FrequenceCargoAdapter.OnDeleteClickListner, MyAdapter.OnItemClickListener, PullRefreshEmptyRecycleView.pullListner {
    @BindView(R.id.pullemptyRecycleView)
    PullRefreshEmptyRecycleView recycler_view;

    private FrequenceCargoAdapter adapter;
    private FrequenceCargoEntity mHuoyuanEntity;
    /**
     * Rows behind the adapter. It stays null until the first successful load, then the same list
     * object is cleared or extended, so positions from adapter callbacks index straight into it.
     */
    private List<FrequenceCargoEntity.ListBean> list_common_cargo;

    /**
     * Request code for the publish screen, checked again in onActivityResult.
     */
    private final int REQUEST_PUBLISH = 999;

    /**
     * Any broadcast matching the filter registered in onCreate reloads the first page and replaces
     * the list.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getFrequentCargo(false);
        }
    };

    public FrequenceCargoAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on the host activity here and unregistered in onDestroy, so the fragment must
        // stay attached between the two calls.
        getActivity().registerReceiver(receiver, new IntentFilter("ACTION_COMMONUSE_CARGO_UPDATE"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_common_carog, null);
        mUnbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set up here rather than in onCreate because recycler_view only exists after ButterKnife
        // has bound the inflated view.
        adapter = new FrequenceCargoAdapter(getActivity());
        adapter.setOnDeleteClickListner(this);
        adapter.setOnItemClickListener(this);
        recycler_view.setDividerHeight(5);
        recycler_view.setPullListner(this);
        recycler_view.setAdapter(adapter);
        // Tapping the empty-state view retries the first-page load.
        recycler_view.setNoData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFrequentCargo(false);
            }
        });

        getFrequentCargo(false);
    }

    private void getFrequentCargo(final boolean isLoadMore) {
        NetParamas netParamas = new NetParamas();
        // The last loaded row's frequentConcernID is the paging cursor. pullUpRefresh only passes
        // true when the list has rows, so get(size - 1) has an element to read.
        if (isLoadMore)
            netParamas.put("endIndex", list_common_cargo.get(list_common_cargo.size() - 1).getFrequentConcernID());
        netParamas.put("memID", MyApplication.user_id);
        mNetUtil.get("/frequent/pageList", netParamas, getActivity(), new NetCallBack(recycler_view.getPullRefreshView()) {
            @Override
            public void onResponse(JSONObject result) {
                // Replaced on every response, so it only ever holds the latest page.
                mHuoyuanEntity = new Gson().fromJson(result.toString(), FrequenceCargoEntity.class);

                if (mHuoyuanEntity != null && mHuoyuanEntity.getList() != null) {
                    // An empty page during load-more means the end was reached: show a toast and
                    // leave the current rows untouched.
                    if (isLoadMore&&mHuoyuanEntity.getList().size()==0) {
                        ToastUtil.showShort(getString(R.string.no_more_text));
                        return;
                    }
                    // A first-page load creates or clears the list so the response replaces the
                    // rows. Load-more skips this branch and appends.
                    if (!isLoadMore){
                        if (list_common_cargo == null)
                            list_common_cargo = new ArrayList<>();
                        else
                            list_common_cargo.clear();
                    }
                    list_common_cargo.addAll(mHuoyuanEntity.getList());
                    adapter.setList(list_common_cargo);
                }
            }
        });
    }

    @Override
    public void delete(int pos) {
        // pos comes from the adapter, which shows this same list, so it maps directly to the entry
        // to delete.
        removeFrequentCargo(list_common_cargo.get(pos).getFrequentConcernID(), pos);
    }

    private void removeFrequentCargo(String id, final int pos) {
        NetParamas netParamas = new NetParamas();
        netParamas.put("frequentConcernID", id);
        // The local row is removed only in onOperationSuccess. A network error shows a retry toast
        // and keeps the row.
        mNetUtil.post("/frequent/remove", netParamas, getActivity(), "正在删除", new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
            }

            @Override
            public void onOperationSuccess(Object o) {
                ToastUtil.showShort("删除成功");
                list_common_cargo.remove(pos);
                adapter.setList(list_common_cargo);
            }

            @Override
            public void onNetError() {
                ToastUtil.showShort("删除失败，请重试");
            }
        });
    }

    @Override
    public void onItemClick(View view, int pos) {
        Intent intent = new Intent(getActivity(), PublishHuoyuanActivity.class);
        intent.putExtra("id", list_common_cargo.get(pos).getFrequentConcernID());
        // The publish screen gets the entry's id together with type 1.
        intent.putExtra("type", 1);
        startActivityForResult(intent, REQUEST_PUBLISH);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the publish screen is forwarded. The cast requires the
        // host activity to be a HomeActivity.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PUBLISH) {
            ((HomeActivity) getActivity()).commonCargoRepub(data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void pullDownRefresh() {
        getFrequentCargo(false);
    }

    @Override
    public void pullUpRefresh() {
        // With no rows there is no cursor for endIndex, so the pull-up just ends the refresh
        // indicator without a request.
        if (list_common_cargo == null || list_common_cargo.size() == 0)
            recycler_view.getPullRefreshView().refreshFinish();
        else
            getFrequentCargo(true);
    }
}
