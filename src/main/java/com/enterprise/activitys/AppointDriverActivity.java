/*
 * Loads a paged list of trucks/drivers from the server and lets the user tick some of them. On
 * confirm, the selection is either returned to the caller (type 0) or pushed to those drivers for
 * the cargo source given in the "id" extra. getMycars fills myCars: pull-down or the empty-view
 * retry starts over, and pull-up asks for the next page using the last row's memID as a cursor.
 * The adapter's selection map is keyed by positions in myCars, so myCars and the adapter's rows
 * must stay in the same order.
 */
package com.enterprise.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.enterprise.R;
import com.enterprise.adapter.FindCarAdapter;
import com.enterprise.entity.CarEntity;
import com.enterprise.entity.TruckEntity;
import com.enterprise.utils.RecyclerViewDivider;
import com.google.gson.Gson;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;
import com.syriren.views.EmptyRecyclerView;
import com.syriren.views.EmptyView;
import com.syriren.views.refresh.HeadView;
import com.syriren.views.refresh.PullRefreshView;
import com.syriren.views.refresh.TailView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class AppointDriverActivity extends BaseActivity {
    /**
     * The selection that gets returned or pushed; each confirm clears it and rebuilds it from the
     * adapter's ticks, so a list passed in under "data" does not survive a confirm.
     */
    private ArrayList<TruckEntity> drivers;
    private List<TruckEntity> myCars = new ArrayList<>();
    private int type;
    private CarEntity carEntity;
    private FindCarAdapter adapter;
    /**
     * Sent as cargoSourceID on list and push requests; an empty value omits it from the list
     * query.
     */
    private String cargoId = "";

    @BindView(R.id.pullrefresh_view)
    PullRefreshView pullRefreshView;
    @BindView(R.id.recycler_view)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.empty_view)
    EmptyView emptyview;
    @BindView(R.id.cb_all)
    CheckBox cb_all;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_appoint_driver);
        super.onCreate(savedInstanceState);
        initBack();
        setTitle("指派司机");
        cargoId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        drivers = (ArrayList<TruckEntity>) getIntent().getSerializableExtra("data");
        if (drivers == null) {
            drivers = new ArrayList<>();
        }
        adapter = new FindCarAdapter(this, 1);
        pullRefreshView.setRefresh(true, true);
        HeadView headView = new HeadView(this);
        pullRefreshView.setHead(headView);
        pullRefreshView.setOnHeadStateListener(headView);

        TailView tailView = new TailView(this);
        pullRefreshView.setTail(tailView);
        pullRefreshView.setOnTailStateListener(tailView);
        pullRefreshView.setOnPullDownRefreshListener(pullDownRefreshListener);
        pullRefreshView.setOnPullUpRefreshListener(pullUpRefreshListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecyclerViewDivider(this, 0, Tool.dp2px(this, 5), color_divider));
        // Retry passes null, which TextUtils.isEmpty treats like "", so it loads the first page.
        emptyview.SetNoData(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMycars(null);
            }
        });
        recyclerView.setEmptyView(emptyview);
        recyclerView.setAdapter(adapter);
        getMycars("");
    }


    @OnClick(R.id.bt_ensure)
    void onClick(View view) {
        drivers.clear();
        HashMap<Integer, Boolean> select_map = adapter.getMap();
        // Keys are row positions in myCars, and only those mapped to true are taken.
        for (Integer i : select_map.keySet()) {
            if (select_map.get(i))
                drivers.add(myCars.get(i));
        }
        if (type == 0) {
            Intent intent = new Intent();
            intent.putExtra("drivers", drivers);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Only push mode demands at least one driver; type 0 may return an empty list.
            if (drivers.size() == 0) {
                ToastUtil.showShort("请选择司机");
                return;
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (TruckEntity truckEntity : drivers) {
                stringBuilder.append(truckEntity.getMemID()).append(",");
            }
            // Drops the trailing comma, e.g. memIDs 12 and 34 give "12,34"; the size check above
            // guarantees there is one to drop.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            push(stringBuilder.toString());
        }
    }


    /**
     * An empty endIndex means first page: myCars is replaced and the adapter is told to reset
     * (second argument true). Otherwise the page is appended, and an empty follow-up page only
     * shows the no-more toast.
     */
    private void getMycars(final String endIndex) {
        NetParamas netParamas = new NetParamas();
        if (!TextUtils.isEmpty(cargoId))
            netParamas.put("cargoSourceID", cargoId);
        if (!TextUtils.isEmpty(endIndex))
            netParamas.put("endIndex", endIndex);
        mNetUtil.get("/cargoSource/publishTo/continuePushTruckList", netParamas, this, new NetCallBack(pullRefreshView) {
            @Override
            public void onResponse(JSONObject result) {
                carEntity = new Gson().fromJson(result.toString(), CarEntity.class);
                if (carEntity != null && carEntity.getList() != null) {
                    if (carEntity.getList().size() == 0 && !TextUtils.isEmpty(endIndex)) {
                        ToastUtil.showShort(getString(R.string.no_more_text));
                    } else {
                        if (TextUtils.isEmpty(endIndex))
                            myCars = new ArrayList<>();
                        myCars.addAll(carEntity.getList());
                        adapter.setList(myCars, TextUtils.isEmpty(endIndex));
                    }
                }
            }
        });
    }

    private PullRefreshView.OnPullDownRefreshListener pullDownRefreshListener = new PullRefreshView.OnPullDownRefreshListener() {
        @Override
        public void onRefresh() {
            getMycars("");
        }
    };

    private PullRefreshView.OnPullUpRefreshListener pullUpRefreshListener = new PullRefreshView.OnPullUpRefreshListener() {
        @Override
        public void onRefresh() {
            if (myCars == null || myCars.size() == 0) {
                // With nothing loaded there is no cursor to page from, so the pull-up animation is
                // just ended.
                pullRefreshView.refreshFinish();
            } else {
                // The cursor is the last loaded row's memID, e.g. a last memID of 57 requests with
                // endIndex "57".
                getMycars(myCars.get(myCars.size() - 1).getMemID() + "");
            }
        }
    };

    /**
     * Publishes the cargo source as a "Push" to the comma-separated member ids. onResponse does
     * nothing; only onOperationSuccess confirms, sets the result and closes.
     */
    private void push(String id) {
        NetParamas netParamas = new NetParamas();
        netParamas.put("cargoSourceID", cargoId);
        netParamas.put("publishTo", id);
        netParamas.put("publishType", "Push");
        mNetUtil.post("/cargoSource/publishTo", netParamas, this, "正在推送", new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
            }

            @Override
            public void onOperationSuccess(Object o) {
                super.onOperationSuccess(o);
                ToastUtil.showShort("推送成功");
                setResult(RESULT_OK, null);
                finish();
            }
        });
    }


}
