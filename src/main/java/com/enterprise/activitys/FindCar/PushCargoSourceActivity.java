/*
 * Lists the cargo sources the user can push to the carrier whose member id arrives as the "id"
 * extra, and sends the ticked ones to that member in one request. The first page loads in onCreate
 * and on pull-down, and pull-up appends the page after the last listed cargo ID. Ticks are read
 * from the adapter's position-to-Boolean map and matched to mList by index, so mList and the
 * adapter must hold the same list. When the list is empty, the bottom button reads "发布货源" and
 * opens the publish screen; its result reloads the list.
 */
package com.enterprise.activitys.FindCar;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.enterprise.R;
import com.enterprise.activitys.BaseActivity;
import com.enterprise.activitys.PublishHuoyuanActivity;
import com.enterprise.adapter.PushCargoAdapter;
import com.enterprise.entity.CargoEntity;
import com.enterprise.entity.PushCargoEntity;
import com.google.gson.Gson;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.ToastUtil;
import com.syriren.views.PullRefreshEmptyRecycleView;
import com.syriren.views.TextImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PushCargoSourceActivity extends BaseActivity implements PullRefreshEmptyRecycleView.pullListner {
    private PushCargoAdapter mAdapter;
    @BindView(R.id.pullemptyRecycleView)
    PullRefreshEmptyRecycleView pullRefreshEmptyRecycleView;
    @BindView(R.id.bt_push_cargo)
    TextImageView bt_push_cargo;
    private ArrayList<CargoEntity> mList = new ArrayList<>();
    private List<CargoEntity> choise_list = new ArrayList<>();
    private String id;
    private PushCargoEntity pushCargoEntity;
    /**
     * Request code matched in onActivityResult to spot a return from PublishHuoyuanActivity.
     */
    private final int REQUEST_PUBCARGO = 111;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_push_cargo_source_layout);
        super.onCreate(savedInstanceState);
        initBack();
        setTitle("推送货源");
        id = getIntent().getStringExtra("id");
        mAdapter = new PushCargoAdapter(mList, this, isRole2() ? 2 : 1);
        pullRefreshEmptyRecycleView.setAdapter(mAdapter);
        pullRefreshEmptyRecycleView.setPullListner(this);
        getMyCargo(null);
    }

    /**
     * Takes the comma-joined cargo IDs built in onclick, while this.id (the target member) is read
     * from the field. Both success callbacks toast and close the screen, so either response path
     * ends the flow.
     */
    private void push(String id) {
        NetParamas netParamas = new NetParamas();
        netParamas.put("cargoSourceIDs", id);
        netParamas.put("memID", this.id);
        mNetUtil.post("/cargoSource/publishTo/multiCargoSource", netParamas, this, "正在推送", new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                ToastUtil.showShort("推送成功");
                finish();
            }

            @Override
            public void onOperationSuccess(Object result) {
                super.onOperationSuccess(result);
                ToastUtil.showShort("推送成功");
                finish();
            }

        });

    }

    /**
     * A null or empty endIndex means a fresh load that replaces mList. Otherwise the server is
     * asked for items after that cargo ID and they are appended. An empty page while paging only
     * shows the "no more" toast and leaves the list and button untouched.
     */
    private void getMyCargo(final String endIndex) {
        NetParamas netParamas = new NetParamas();
        netParamas.put("carrierID", id);
        if (!TextUtils.isEmpty(endIndex)) {
            netParamas.put("endIndex", endIndex);
        }
        mNetUtil.get("/cargoSource/publishTo/pushCargoSourceList", netParamas, this, new NetCallBack(pullRefreshEmptyRecycleView.getPullRefreshView()) {
            @Override
            public void onResponse(JSONObject result) {
                pushCargoEntity = new Gson().fromJson(result.toString(), PushCargoEntity.class);
                if (pushCargoEntity != null && pushCargoEntity.getList() != null) {
                    if (!TextUtils.isEmpty(endIndex) && pushCargoEntity.getList().size() == 0) {
                        ToastUtil.showShort(getString(R.string.no_more_text));
                    } else {
                        if (TextUtils.isEmpty(endIndex)) {
                            // A new list instance is made rather than clearing, and the adapter
                            // receives the new reference through setList below.
                            mList = new ArrayList<>();
                        }
                        mList.addAll(pushCargoEntity.getList());
                        // The second argument is true only for a fresh load, so the adapter can
                        // tell a replacement from an append.
                        mAdapter.setList(mList, TextUtils.isEmpty(endIndex));
                        if(mList.size()==0){
                            bt_push_cargo.setText("发布货源");
                        }else{
                            bt_push_cargo.setText("推送货源");
                        }
                    }
                }
            }
        });
    }

    @OnClick(R.id.bt_push_cargo)
    void onclick(View view) {
        // Uses the same emptiness test that set the button label, so the label and the action
        // agree.
        if(mList.size()==0){
            startActivityForResult(new Intent(this, PublishHuoyuanActivity.class), REQUEST_PUBCARGO);
        }else{
            choise_list.clear();
            HashMap<Integer, Boolean> map = mAdapter.getMap();
            // Keys are adapter positions, so mList.get(key) depends on mList still matching what
            // the adapter shows.
            for (Integer key : map.keySet()) {
                if (map.get(key)) {
                    choise_list.add(mList.get(key));
                }
            }
            if (choise_list.size() == 0) {
                ToastUtil.showShort("请选择货源");
            } else {
                StringBuilder sb = new StringBuilder();
                for (CargoEntity entity : choise_list) {
                    sb.append(entity.getCargoSourceID()).append(",");
                }
                // Drops the trailing comma, so IDs 7 and 9 become "7,9". choise_list is non-empty
                // here, so sb always ends with a comma.
                sb.deleteCharAt(sb.length() - 1);
                push(sb.toString());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful publish, other screens are told through the broadcast, and "" reloads
        // from the first page just as null would.
        if (requestCode == REQUEST_PUBCARGO && resultCode == RESULT_OK) {
            sendBroadcast(new Intent("ACTION_PUBLISH_NEW_CARGO"));
            getMyCargo("");
        }

    }

    @Override
    public void pullDownRefresh() {
        getMyCargo(null);
    }

    @Override
    public void pullUpRefresh() {
        // With nothing listed there is no last ID to page from, so the pull-up animation is simply
        // ended.
        if (mList == null || mList.size() == 0) {
            pullRefreshEmptyRecycleView.getPullRefreshView().refreshFinish();
        } else {
            getMyCargo(mList.get(mList.size() - 1).getCargoSourceID());
        }
    }
}
