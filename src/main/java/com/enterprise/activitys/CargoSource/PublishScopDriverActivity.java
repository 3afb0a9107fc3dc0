/*
 * Lists the drivers linked to one cargo source, either those it was pushed to (type 1) or those
 * who recently viewed it, loaded page by page into a pull-to-refresh list. onCreate reads the
 * intent extras. Only when an id is present does it wire the adapter, empty view and refresh
 * listeners and load the first page. initDatas is the single loader: an empty index replaces
 * list_drivers and a non-empty one appends to it, with the pull-up listener supplying the last
 * loaded row's publishToID as that index. The push button opens AppointDriverActivity, and a
 * successful return reloads the list and sets RESULT_OK.
 */
package com.enterprise.activitys.CargoSource;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.enterprise.R;
import com.enterprise.activitys.AppointDriverActivity;
import com.enterprise.activitys.BaseActivity;
import com.enterprise.adapter.FindCarAdapter;
import com.enterprise.entity.CarEntity;
import com.enterprise.entity.TruckEntity;
import com.google.gson.Gson;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.ToastUtil;
import com.syriren.views.EmptyRecyclerView;
import com.syriren.views.EmptyView;
import com.syriren.views.SimpleDividerDecoration;
import com.syriren.views.TextImageView;
import com.syriren.views.refresh.HeadView;
import com.syriren.views.refresh.PullRefreshView;
import com.syriren.views.refresh.TailView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/***************************************************************
 * Description:查看已推送范围页面
 ***************************************************************/
public class PublishScopDriverActivity extends BaseActivity {

    /**
     * Cargo source id from the "id" extra; it is sent as cargoSourceID on every request and
     * forwarded when pushing.
     */
    private String current_id;
    /**
     * Also selects the request path and whether the push button is shown.
     */
    private int type;//1已推送，其他为浏览详情

    @BindView(R.id.activity_publish_scop_layout_recyclerview)
    EmptyRecyclerView mRecyclerview;
    @BindView(R.id.activity_publish_scop_layout_designate_driver)
    TextImageView push;
    @BindView(R.id.pullrefresh_view)
    PullRefreshView pullRefreshView;
    @BindView(R.id.empty_view)
    EmptyView empty_view;

    private FindCarAdapter pushRangeAdapter;
    /**
     * Rows loaded so far across pages. It stays null until the first response that has a list, and
     * it is replaced on each first-page load.
     */
    private List<TruckEntity> list_drivers;
    private int REQUEST_CONTINUE_PUSH = 111;//推送

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the base class already finds the content view
        // in place.
        setContentView(R.layout.activity_publish_scop_layout);
        super.onCreate(savedInstanceState);
        current_id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        String down = getIntent().getStringExtra("isDown");
        boolean push1 = getIntent().getBooleanExtra("push", true);
        initBack();
        setTitle(type == 1 ? "已推送" : "浏览详情");
        push.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        // Even with type 1 the button is hidden when "isDown" equals "Down" or the "push" extra is
        // false; "push" counts as true when it is absent.
        if (TextUtils.equals(down, "Down") || !push1) {
            push.setVisibility(View.GONE);
        }
        // Without an id no request is sent and the list, adapter and refresh listeners are never
        // set up, so the screen stays empty.
        if (!TextUtils.isEmpty(current_id)) {
            // Tapping the empty view reloads from the first page.
            empty_view.SetNoData(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initDatas("");
                }
            });
            pushRangeAdapter = new FindCarAdapter(this, 2);
            mRecyclerview.setLayoutManager(new LinearLayoutManager(PublishScopDriverActivity.this));
            mRecyclerview.addItemDecoration(new SimpleDividerDecoration(PublishScopDriverActivity.this, 5));
            mRecyclerview.setEmptyView(empty_view);
            mRecyclerview.setAdapter(pushRangeAdapter);
            pullRefreshView.setRefresh(true, true);
            HeadView headView = new HeadView(this);
            pullRefreshView.setHead(headView);
            pullRefreshView.setOnHeadStateListener(headView);
            TailView tailView = new TailView(this);
            pullRefreshView.setTail(tailView);
            pullRefreshView.setOnTailStateListener(tailView);
            pullRefreshView.setOnPullDownRefreshListener(pullDownRefreshListener);
            pullRefreshView.setOnPullUpRefreshListener(pullUpRefreshListener);
            initDatas("");
        }
    }

    private PullRefreshView.OnPullDownRefreshListener pullDownRefreshListener = new PullRefreshView.OnPullDownRefreshListener() {
        @Override
        public void onRefresh() {
            initDatas("");
        }
    };
    private PullRefreshView.OnPullUpRefreshListener pullUpRefreshListener = new PullRefreshView.OnPullUpRefreshListener() {
        @Override
        public void onRefresh() {
            // With nothing loaded there is no last id to page from, so the pull is ended without a
            // request.
            if (list_drivers == null || list_drivers.size() == 0) {
                pullRefreshView.refreshFinish();
                return;
            }
            // For example, if the last row's publishToID is 57, the next request sends endIndex
            // "57" and its rows are appended.
            initDatas(list_drivers.get(list_drivers.size() - 1).getPublishToID() + "");
        }
    };

    /**
     * Pass an empty string for the first page, or the last loaded publishToID for the next page.
     */
    protected void initDatas(final String index) {
        NetParamas netParamas = new NetParamas();
        netParamas.put("cargoSourceID", current_id);//货单ID
        if (!TextUtils.isEmpty(index)) {
            netParamas.put("endIndex", index);//分页时使用，第一页时，不传该值
        }
        mNetUtil.get(type == 1 ? "/cargoSource/publishTo/driverList" : "/cargoSource/recentViewCargoSource", netParamas,
                this, new NetCallBack(pullRefreshView) {
                    @Override
                    public void onResponse(JSONObject result) {
                        CarEntity carEntity = new Gson().fromJson(result.toString(), CarEntity.class);
                        // A body or list that parses to null leaves the shown rows untouched.
                        if (carEntity == null || carEntity.getList() == null) return;
                        // An empty page while paging means the end was reached, so a toast is
                        // shown and the list is kept. An empty first page instead falls through
                        // and clears the list.
                        if (carEntity.getList().size() == 0 && !TextUtils.isEmpty(index)) {
                            ToastUtil.showShort(getString(R.string.no_more_text));
                            return;
                        }
                        if (TextUtils.isEmpty(index)) {
                            list_drivers = new ArrayList<>();
                        }
                        list_drivers.addAll(carEntity.getList());
                        // The adapter is given the whole accumulated list, not just the new page.
                        pushRangeAdapter.setList(list_drivers);
                    }
                });
    }

    @OnClick({R.id.activity_publish_scop_layout_designate_driver})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.activity_publish_scop_layout_designate_driver:
                Intent intent = new Intent(this, AppointDriverActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("id", current_id);
                startActivityForResult(intent, REQUEST_CONTINUE_PUSH);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful further push the list is reloaded from its first page, and RESULT_OK
        // is set on this screen for the activity that opened it.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CONTINUE_PUSH) {//继续推送返回
            initDatas("");
            setResult(RESULT_OK);
        }
    }
}
