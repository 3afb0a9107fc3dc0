/*
 * Searches transport orders by keyword and lists them with pull-to-refresh, paging by the last
 * entry's transport offer id. A tip view is shown when the screen opens and whenever the search
 * text becomes empty, and it is hidden once a load leaves the list non-empty. Emptying the text
 * also clears the list locally without a request. Tapping an entry opens its detail screen for a
 * result, and on return the tapped entry is marked viewed or the list is reloaded from the start.
 * mList is the one list that loading, paging, taps and the text watcher all read and change.
 */
package com.enterprise.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.enterprise.R;
import com.enterprise.adapter.MyAdapter;
import com.enterprise.adapter.TradeInfoAdapter;
import com.enterprise.entity.TradeDetailEntity;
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
 * 搜索我的订单运输单结果
 */

public class MyTradeSearchActivity extends BaseActivity implements MySearchView.onSearchClickListner, MyAdapter.OnItemClickListener, TextWatcher {
    @BindView(R.id.tv_search_tip)
    TextView tv_search_tip;
    @BindView(R.id.searchView)
    MySearchView mySearchView;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.pullrefresh_view)
    PullRefreshView pullRefreshView;

    private TradeInfoAdapter mTradeInfoAdapter;
    private List<TradeDetailEntity> mList = new ArrayList<>();

    private final int REQUEST_UPTATE_ORDER_INFO = 111; //修改订单信息
    private int currentPos; //当前点击条目索引

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Uses the activity_my_search_order layout, which must therefore also contain
        // tv_search_tip.
        setContentView(R.layout.activity_my_search_order);
        super.onCreate(savedInstanceState);
        setTitle("运输单");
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

        mTradeInfoAdapter = new TradeInfoAdapter(this, 1);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.addItemDecoration(new SimpleDividerDecoration(this, 5));
        recycler_view.setAdapter(mTradeInfoAdapter);

        mySearchView.setEtHint("请输入搜索关键字");
        mySearchView.setSearchClickListner(this);
        mTradeInfoAdapter.setOnItemClickListener(this);
        initDatas(false);
        // Only onTextChanged acts on edits; the other two watcher methods are empty.
        mySearchView.getEt_search().addTextChangedListener(this);
        // The tip starts visible and is hidden only by a response that leaves mList non-empty.
        tv_search_tip.setVisibility(View.VISIBLE);
    }

    private String keyword = "";

    private void initDatas(final boolean isLoadmore) {
        NetParamas netParamas = new NetParamas();
        netParamas.put("keyword", keyword);
        if (isLoadmore) {
            // The paging cursor is the last entry's transport offer id, so mList must be
            // non-empty; the pull-up listener checks this before passing true.
            netParamas.put("endIndex", mList.get(mList.size() - 1).getTransOffer().getTransOfferID());
        }

        mNetUtil.get("/transOrder/owner/getListByKeyword", netParamas, this, new NetCallBack(pullRefreshView) {
            @Override
            public void onResponse(JSONObject result) {
                try {
                    List<TradeDetailEntity> listData = new Gson().fromJson(result.getJSONArray("list").toString(), new TypeToken<List<TradeDetailEntity>>() {
                    }.getType());
                    if (listData != null) {
                        // An empty load-more page only shows a toast; an empty fresh load clears
                        // the list.
                        if (listData.size() == 0 && isLoadmore) {
                            ToastUtil.showShort(getString(R.string.no_more_text));
                        } else {
                            if (!isLoadmore) mList.clear();
                            mList.addAll(listData);
                            mTradeInfoAdapter.setList(mList);
                            // A fresh load that returns nothing does not bring the tip back; it
                            // keeps whatever visibility it had.
                            if (mList.size() != 0) {
                                tv_search_tip.setVisibility(View.GONE);
                            }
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
        Intent intent = new Intent(this, TradeDetailActivity.class);
        // Sent as an intent extra, so TradeDetailEntity must be Serializable or Parcelable.
        intent.putExtra("data", mList.get(pos));
        intent.putExtra("pos", pos);
        startActivityForResult(intent, REQUEST_UPTATE_ORDER_INFO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_UPTATE_ORDER_INFO) {
                // A missing "index" reads as 0 and only marks the tapped entry viewed; any other
                // value reloads the first page.
                int index = data.getIntExtra("index", 0);
                if (index == 0) {
                    mTradeInfoAdapter.getList().get(currentPos).getTransOffer().setIsView("Y");
                    mTradeInfoAdapter.notifyDataSetChanged();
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
            // With nothing loaded there is no cursor, so the indicator is stopped here because no
            // request will finish it.
            if (mList.size() == 0) {
                pullRefreshView.refreshFinish();
                ToastUtil.showShort(getString(R.string.no_more_text));
            } else {
                initDatas(true);
            }
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only empty text resets the screen; non-empty typing sends no request until a search
        // click. The keyword field is not reset, so a later pull-down after clearing refills the
        // list with the previous keyword's results.
        if (TextUtils.isEmpty(s)) {
            tv_search_tip.setVisibility(View.VISIBLE);
            mList.clear();
            mTradeInfoAdapter.setList(mList);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
