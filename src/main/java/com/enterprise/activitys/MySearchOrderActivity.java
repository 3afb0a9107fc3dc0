/*
 * Shows order search results in a pull-to-refresh list: the current keyword is sent to the
 * agent-order keyword endpoint and the response's "list" array is parsed into entries that fill
 * the adapter. A pull-down or a new search reloads from the start, while a pull-up asks for
 * entries after the last loaded entry's agent offer id. Tapping an entry opens its detail screen
 * for a result; on return the tapped entry is marked viewed in place or the list is reloaded.
 * mList is the one list that loading, paging and item taps all read and change.
 */
package com.enterprise.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.enterprise.R;
import com.enterprise.adapter.MyAdapter;
import com.enterprise.adapter.OrderInfoAdapter;
import com.enterprise.entity.OrderInfoDetailEntity;
import com.enterprise.views.MySearchView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.ToastUtil;
import com.syriren.views.SimpleDividerDecoration;
import com.syriren.views.refresh.HeadView;
import com.syriren.views.refresh.PullRefreshView;
import com.syriren.views.refresh.TailView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索我的订单结果
 */

public class MySearchOrderActivity extends BaseActivity implements MySearchView.onSearchClickListner, MyAdapter.OnItemClickListener {
    @BindView(R.id.searchView)
    MySearchView mySearchView;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.pullrefresh_view)
    PullRefreshView pullRefreshView;

    private OrderInfoAdapter orderInfoAdapter;
    private List<OrderInfoDetailEntity> mList = new ArrayList<>();

    private final int REQUEST_UPTATE_ORDER_INFO = 111; //修改订单信息
    private int currentPos; //当前点击条目索引

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and the bound fields are used right after it,
        // so they must be filled by the time super.onCreate returns.
        setContentView(R.layout.activity_my_search_order);
        super.onCreate(savedInstanceState);
        setTitle("交易单");
        initBack();
        // Enables both pull directions; each of the head and tail views is registered as the
        // indicator and also as its own state listener.
        pullRefreshView.setRefresh(true, true);
        HeadView head = new HeadView(this);
        pullRefreshView.setHead(head);
        pullRefreshView.setOnHeadStateListener(head);
        TailView tail = new TailView(this);
        pullRefreshView.setTail(tail);
        pullRefreshView.setOnTailStateListener(tail);
        pullRefreshView.setOnPullDownRefreshListener(pullDownRefreshListener);
        pullRefreshView.setOnPullUpRefreshListener(pullUpRefreshListener);

        orderInfoAdapter = new OrderInfoAdapter(this, 1);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.addItemDecoration(new SimpleDividerDecoration(this, 5));
        recycler_view.setAdapter(orderInfoAdapter);

        mySearchView.setEtHint("请输入搜索关键字");
        mySearchView.setSearchClickListner(this);
        orderInfoAdapter.setOnItemClickListener(this);
        // The first load runs with the empty default keyword, so the screen opens with whatever
        // the server returns for "".
        initDatas(false);
    }

    /**
     * Kept between calls so pull-down, pull-up and detail-return reloads reuse the last searched
     * text.
     */
    private String keyword = "";

    private void initDatas(final boolean isLoadmore) {
        NetParamas netParamas = new NetParamas();
        netParamas.put("keyword", keyword);
        if (isLoadmore) {
            // The paging cursor is the last entry's offer id; this needs a non-empty mList, which
            // the pull-up listener checks before calling with true.
            netParamas.put("endIndex", mList.get(mList.size() - 1).getAgentOffer().getAgentOfferID());
        }

        mNetUtil.get("/agentOrder/owner/getListByKeyword", netParamas, this, new NetCallBack(pullRefreshView) {
            @Override
            public void onResponse(JSONObject result) {
                try {
                    List<OrderInfoDetailEntity> listData = new Gson().fromJson(result.getJSONArray("list").toString(), new TypeToken<List<OrderInfoDetailEntity>>() {
                    }.getType());
                    if (listData != null) {
                        // An empty page on load-more only shows a toast and keeps the list; an
                        // empty fresh load falls through and clears it. With 20 rows shown, an
                        // empty load-more keeps all 20, while an unmatched new search leaves 0.
                        if (listData.size() == 0 && isLoadmore) {
                            ToastUtil.showShort(getString(R.string.no_more_text));
                        } else {
                            if (!isLoadmore) mList.clear();
                            mList.addAll(listData);
                            orderInfoAdapter.setList(mList);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    @Override
    public void onSearchClick(String keyWord) {
        this.keyword = keyWord;
        initDatas(false);
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Remembered so onActivityResult can update the tapped row.
        currentPos = pos;
        Intent intent = new Intent(this, OrderInfoDetailActivity.class);
        // The entity is sent as an intent extra, so OrderInfoDetailEntity must be Serializable or
        // Parcelable.
        intent.putExtra("data", mList.get(pos));
        intent.putExtra("pos", pos);
        startActivityForResult(intent, REQUEST_UPTATE_ORDER_INFO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_UPTATE_ORDER_INFO) {
                // A result without "index" reads as 0 and only marks the tapped entry viewed; any
                // other value reloads from the first page.
                int index = data.getIntExtra("index", 0);
                if (index == 0) {
                    orderInfoAdapter.getList().get(currentPos).getAgentOffer().setIsView("Y");
                    orderInfoAdapter.notifyDataSetChanged();
                } else {
                    initDatas(false);
                }

            }
        }
    }

    //下拉刷新
    private PullRefreshView.OnPullDownRefreshListener pullDownRefreshListener = new PullRefreshView.OnPullDownRefreshListener() {
        @Override
        public void onRefresh() {
            initDatas(false);
        }
    };

    //上拉加载更多
    private PullRefreshView.OnPullUpRefreshListener pullUpRefreshListener = new PullRefreshView.OnPullUpRefreshListener() {
        @Override
        public void onRefresh() {
            // With nothing loaded there is no last id to page from, so the refresh indicator is
            // stopped here because no request will finish it.
            if (mList.size() == 0) {
                pullRefreshView.refreshFinish();
                ToastUtil.showShort(getString(R.string.no_more_text));
            } else {
                initDatas(true);
            }
        }
    };
}
