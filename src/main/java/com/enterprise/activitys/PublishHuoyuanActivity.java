/*
 * Shows PublishNewCargoFragmentRole2 for publishing cargo, optionally pre-filled from an earlier
 * record. onCreate adds the fragment and reads the "type" and "id" extras. It also starts loading
 * the frequent cargo name list, and when an id is present it fetches either a frequent-cargo
 * detail (type 1) or a published cargo source and passes it to the fragment's setViewDatas. The
 * name list is exposed through getCargoNameList. It is kept current by a receiver for the add and
 * remove actions, which is registered in onCreate and unregistered in onDestroy.
 */
package com.enterprise.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.enterprise.R;
import com.enterprise.entity.CargoNameEntity;
import com.enterprise.entity.FrequentCargoDetailEntity;
import com.enterprise.entity.RePubCargoEntity;
import com.enterprise.fragments.PublishNewCargoFragmentRole2;
import com.google.gson.Gson;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;

import java.util.List;

import org.json.JSONObject;

public class PublishHuoyuanActivity extends BaseActivity {

    private PublishNewCargoFragmentRole2 publishNewCargoFragmentRole2;
    /**
     * Null until the findList response arrives; the receiver only edits it once it exists.
     */
    private List<CargoNameEntity.ListBean> cargoNameList;
    private String cargoId;

    public List<CargoNameEntity.ListBean> getCargoNameList() {
        return cargoNameList;
    }

    /**
     * 1 selects the frequent-cargo detail request; any other value, including the default 0 when
     * the extra is missing, selects the published cargo source.
     */
    private int type;

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that arrives before the list has loaded is dropped, and a later response
            // replaces the list wholesale.
            if (intent.getAction().equals("ACTION_CARGONAME_ADD")) {
                CargoNameEntity.ListBean bean = (CargoNameEntity.ListBean) intent.getSerializableExtra("data");
                if (cargoNameList != null) {
                    cargoNameList.add(bean);
                }
            } else if (intent.getAction().equals("ACTION_CARGONAME_REMOVE")) {
                CargoNameEntity.ListBean bean = (CargoNameEntity.ListBean) intent.getSerializableExtra("data");
                if (cargoNameList != null) {
                    // remove deletes the first element that equals bean, if there is one.
                    cargoNameList.remove(bean);
                }
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_publish_huoyuan);
        super.onCreate(savedInstanceState);
        publishNewCargoFragmentRole2 = new PublishNewCargoFragmentRole2();
        // The fragment field is set before any request starts, so a response can call setViewDatas
        // on it.
        getSupportFragmentManager().beginTransaction().add(R.id.content, publishNewCargoFragmentRole2, "publish").commit();
        type = getIntent().getIntExtra("type", 0);
        cargoId = getIntent().getStringExtra("id");
        setTitle("发布货源");
        initBack();
        getMyCargoName();
        // A missing or empty id means a blank form with no detail request.
        if (!TextUtils.isEmpty(cargoId)) {
            getCargoData(cargoId, type == 1);
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_CARGONAME_ADD");
        intentFilter.addAction("ACTION_CARGONAME_REMOVE");
        // On API 33 and above, the flag keeps broadcasts from other apps out of this receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(broadcastReceiver);
    }

    private void getMyCargoName() {
        NetParamas netParamas = new NetParamas();
        // Sent with no parameters. The list is replaced only when parsing yields a non-null list,
        // so a bad response leaves the previous value in place, which is null at first.
        mNetUtil.get("/mem/frequentcargo/findList", netParamas, new NetCallBack() {
            @Override
            public void onResponse(JSONObject response) {
                CargoNameEntity cargoNameEntity = new Gson().fromJson(response.toString(), CargoNameEntity.class);
                if (cargoNameEntity != null && cargoNameEntity.getList() != null) {
                    cargoNameList = cargoNameEntity.getList();
                }
            }
        });
    }

    private void getCargoData(String id, final boolean isFrequent) {
        NetParamas netParamas = new NetParamas();
        // The parameter name and the endpoint both switch on isFrequent. For example, type 1 with
        // id "7" sends frequentConcernID=7 to /frequent/detail.
        netParamas.put(isFrequent ? "frequentConcernID" : "cargoSourceID", id);
        mNetUtil.get(isFrequent ? "/frequent/detail" : "/cargoSource/findPublishedCargoSource", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject response) {
                if (isFrequent) {
                    // Each path parses to its own entity type and passes it to the matching
                    // setViewDatas overload.
                    FrequentCargoDetailEntity frequenceCargoEntity = new Gson().fromJson(response.toString(), FrequentCargoDetailEntity.class);
                    if (frequenceCargoEntity != null) {
                        publishNewCargoFragmentRole2.setViewDatas(frequenceCargoEntity);
                    }
                } else {
                    RePubCargoEntity entity = new Gson().fromJson(response.toString(), RePubCargoEntity.class);
                    if (entity != null) {
                        publishNewCargoFragmentRole2.setViewDatas(entity);
                    }
                }

            }
        });
    }
}
