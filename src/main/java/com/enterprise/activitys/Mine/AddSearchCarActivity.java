/*
 * Searches fleet trucks by a typed keyword and opens a driver's details when a result is tapped,
 * forwarding the "type" extra it was started with. The search button, pull-down and the error
 * view's retry all run a fresh search from page 1, and pull-up loads the next page. FindCars is
 * the single request path. It keeps allCars and currentPageNum in step, so the page counter only
 * moves when a load-more returns items. A network error swaps the list for the empty view until
 * the next search.
 */
package com.enterprise.activitys.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.enterprise.R;
import com.enterprise.activitys.BaseActivity;
import com.enterprise.activitys.CarDriverInfoActivity;
import com.enterprise.adapter.FindCarAdapter;
import com.enterprise.adapter.MyAdapter;
import com.enterprise.entity.CarEntity;
import com.enterprise.entity.TruckEntity;
import com.enterprise.utils.RecyclerViewDivider;
import com.google.gson.Gson;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;
import com.syriren.views.EmptyView;
import com.syriren.views.refresh.HeadView;
import com.syriren.views.refresh.PullRefreshView;
import com.syriren.views.refresh.TailView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AddSearchCarActivity extends BaseActivity implements MyAdapter.OnItemClickListener {
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pullrefresh_view)
    PullRefreshView pullRefreshView;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    private FindCarAdapter CarAdapter;
    /**
     * Passed through unchanged to CarDriverInfoActivity as its "type" extra.
     */
    private String current_type;
    private List<TruckEntity> allCars = new ArrayList<>();
    /**
     * The last page shown so far; load-more asks for currentPageNum + 1.
     */
    private int currentPageNum = 1;
    private CarEntity allCarEntity;
    @BindColor(R.color.colorPrimary)
    int colorPrimary;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_searchcar);
        super.onCreate(savedInstanceState);
        initBack();
        setTitle("添加车辆");
        current_type = getIntent().getStringExtra("type");
        findViewById(R.id.iv_clear_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.setText("");
            }
        });
        // CarAdapter starts null, so this setup runs on the first onCreate of each instance.
        if (CarAdapter == null) {
            CarAdapter = new FindCarAdapter(this, 2);
            try {
                CarAdapter.setOnItemClickListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            recyclerView.setAdapter(CarAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.addItemDecoration(new RecyclerViewDivider(this,
                    LinearLayoutManager.VERTICAL, Tool.dp2px(this, 5.0F)));

            // Turns on both pull-down and pull-up refresh, each with its own head or tail view
            // acting as state listener.
            pullRefreshView.setRefresh(true, true);
            HeadView headView = new HeadView(this);
            pullRefreshView.setHead(headView);
            pullRefreshView.setOnHeadStateListener(headView);
            TailView tailView = new TailView(this);
            pullRefreshView.setTail(tailView);
            pullRefreshView.setOnTailStateListener(tailView);
            pullRefreshView.setOnPullDownRefreshListener(pullDownRefreshListener);
            pullRefreshView.setOnPullUpRefreshListener(pullUpRefreshListener);
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the keyboard while the search field still exists, before the base class tears
        // down.
        hideSoftInput(et_search);
        super.onDestroy();
    }

    /**
     * The page counter only advances on a non-empty load-more. For example, with page 2 shown, a
     * pull-up requests page 3, and an empty reply keeps the counter at 2, so the next pull-up asks
     * for 3 again. A fresh search requests page 1, then resets the counter and clears allCars
     * before adding the results.
     */
    private void FindCars(final boolean isLoadmore) {
        String keyword = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showShort("请输入搜索内容");
        } else {
            // onNetError hides the list and shows the error view, so every new search restores both first.
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            NetParamas netParamas = new NetParamas();
            netParamas.put("otherInfo", keyword);
            if (isLoadmore) {
                netParamas.put("pageNum", String.valueOf(currentPageNum + 1));
            } else {
                netParamas.put("pageNum", "1");
            }
            mNetUtil.post("/truck/fleet/findfleetMember", netParamas, this,
                    new NetCallBack(pullRefreshView) {
                        @Override
                        public void onResponse(JSONObject result) {
                            allCarEntity = new Gson().fromJson(result.toString(), CarEntity.class);
                            if (allCarEntity != null && allCarEntity.getList() != null) {
                                // An empty first page still reaches the else branch, so an old
                                // result list gets cleared when a new search finds nothing.
                                if (allCarEntity.getList().size() == 0 && isLoadmore) {
                                    ToastUtil.showShort(getString(R.string.no_more_text));
                                } else {
                                    if (isLoadmore) {
                                        currentPageNum++;
                                    } else {
                                        currentPageNum = 1;
                                        allCars.clear();
                                    }
                                    allCars.addAll(allCarEntity.getList());
                                    CarAdapter.setList(allCars);
                                }
                            }

                        }

                @Override
                public void onNetError() {
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    // The error view's retry uses onClickListener, which reruns the search from
                    // page 1 with the current keyword.
                    onErrorView(emptyView, onClickListener);
                }
            });
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            FindCars(false);
        }
    };
    private PullRefreshView.OnPullDownRefreshListener pullDownRefreshListener =
            new PullRefreshView.OnPullDownRefreshListener() {

                @Override
                public void onRefresh() {
                    FindCars(false);
                }
            };
    private PullRefreshView.OnPullUpRefreshListener pullUpRefreshListener =
            new PullRefreshView.OnPullUpRefreshListener() {
                @Override
                public void onRefresh() {
                    FindCars(true);
                }
            };


    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, CarDriverInfoActivity.class);
        // Result rows are TruckEntity, and memID is turned into a String by concatenating with "".
        // The whole entity also goes along as a Serializable "data" extra.
        intent.putExtra("id", "" + ((TruckEntity) CarAdapter.getList().get(position)).getMemID());
        intent.putExtra("type", current_type);
        intent.putExtra("data", (Serializable) CarAdapter.getList().get(position));
        startActivity(intent);
    }

    //搜索
    @OnClick(R.id.tv_search)
    void onclick(View view) {
        FindCars(false);
    }
}
