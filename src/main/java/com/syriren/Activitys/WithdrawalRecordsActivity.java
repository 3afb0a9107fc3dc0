/*
 * Lists either recharge records or withdrawal records for one wallet, chosen by the "type" intent
 * extra (0 for recharge, any other value for withdrawal) and the "walletId" extra. initData
 * fetches a page from the matching endpoint into list_records, which the adapter also displays. A
 * pull-down refresh calls it with false to replace the list, and a pull-up calls it with true to
 * append the next page. Tapping a row opens RecordDetailActivity with that record's ID and the
 * type.
 */
package com.syriren.Activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syriren.Adapters.LibRecyclerviewAdapter;
import com.syriren.Adapters.RechargeAndCashRecordAdapter;
import com.syriren.R;
import com.syriren.entity.RechargeAndCashRecordsEntity;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.Net.NetUtil;
import com.syriren.utils.ToastUtil;
import com.syriren.views.PullRefreshEmptyRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现记录或者充值记录
 *
 */
public class WithdrawalRecordsActivity extends BaseActivity implements PullRefreshEmptyRecycleView.pullListner, LibRecyclerviewAdapter.OnItemClickListener {

    private PullRefreshEmptyRecycleView pullemptyRecycleView;
    private int type;//0充值记录，1提现记录
    private String walletId;
    /**
     * The same list instance is passed to the adapter and changed in place, so
     * notifyDataSetChanged is enough to refresh the rows.
     */
    private List<RechargeAndCashRecordsEntity> list_records = new ArrayList<>();
    private RechargeAndCashRecordAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Read before initViews, because the title and the adapter both depend on type.
        type = getIntent().getIntExtra("type", 0);
        walletId = getIntent().getStringExtra("walletId");
        setContentView(R.layout.activity_withdrawal_records);
        initViews();
        initData(false);
    }

    private void initData(boolean isLoadmore) {

        NetParamas netParamas = new NetParamas();
        netParamas.put("walletID", walletId);
        // Load-more sends the ID of the last loaded record as endIndex. With no record loaded
        // there is no cursor, so the first page is asked for.
        if (isLoadmore && !list_records.isEmpty())
            netParamas.put("endIndex", type == 0 ? list_records.get(list_records.size() - 1).getRechargeID() : list_records.get(list_records.size() - 1).getCashID());
        // The endpoint follows type: 0 selects the recharge list and any other value selects the
        // cash list.
        NetUtil.getInstance(this).get(type == 0 ? "/pay/account/rechargeRecord/getList" : "/pay/account/cashRecord/getList", netParamas, this, new NetCallBack(pullemptyRecycleView.getPullRefreshView()) {
            @Override
            public void onResponse(JSONObject result) {

                try {
                    // The "list" array of the response is parsed by Gson into entities.
                    List<RechargeAndCashRecordsEntity> list = new Gson().fromJson(result.getJSONArray("list").toString(), new TypeToken<List<RechargeAndCashRecordsEntity>>() {
                    }.getType());
                    // An empty load-more page only shows the "no more" toast and leaves the
                    // current rows untouched.
                    if (isLoadmore && (list == null || list.size() == 0))
                        ToastUtil.showShort(getString(R.string.no_more_text));
                    else {
                        // A refresh replaces the rows, while load-more appends the new page after
                        // them.
                        if (!isLoadmore) {
                            list_records.clear();
                        }
                        list_records.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    // If the response has no "list" array, the exception is printed and the list
                    // stays unchanged.
                    e.printStackTrace();
                }
            }
        });
    }


    private void initViews() {

        pullemptyRecycleView = (PullRefreshEmptyRecycleView) findViewById(R.id.pullemptyRecycleView);
        pullemptyRecycleView.setPullListner(this);
        setTitle(type == 0 ? "充值记录" : "提现记录");
        initBack();
        adapter = new RechargeAndCashRecordAdapter(this, list_records, type);
        pullemptyRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void pullDownRefresh() {
        initData(false);
    }

    @Override
    public void pullUpRefresh() {
        initData(true);
    }

    @Override
    public void onItemClick(View view, int pos) {
        // pos indexes list_records directly, which is the same list the adapter shows.
        RechargeAndCashRecordsEntity entity = list_records.get(pos);
        Intent intent = new Intent(this, RecordDetailActivity.class);
        // The ID field is chosen by type, matching the endpoint the record came from.
        intent.putExtra("id", type == 0 ? entity.getRechargeID() : entity.getCashID());
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
