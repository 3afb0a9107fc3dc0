/*
 * Shows the user's saved addresses, fetched from the server, in two modes chosen by the "type"
 * extra: 0 lets the user pick one and hand it back to the caller, and any other value lets the
 * user manage them. initData fills list_address, building the adapter on the first load and only
 * notifying it afterwards. The adapter reports taps and row actions back here, and those lead to
 * modify or remove requests, an edit screen, or a result for the caller. Each successful change
 * sets RESULT_OK so the opener knows to refresh, and onActivityResult sorts replies by request
 * code.
 */
package com.enterprise.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.enterprise.R;
import com.enterprise.adapter.AddressAdapter;
import com.enterprise.adapter.MyAdapter;
import com.enterprise.entity.AddressEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.views.SimpleDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AddressManagerActivity extends BaseActivity implements MyAdapter.OnItemClickListener, AddressAdapter.onOperationClickListner {
    /**
     * Request code for the add/edit screen; onActivityResult either reloads or forwards the picked
     * address depending on mode.
     */
    private static final int REQUEST_UPDATE_ADDRESS = 111;
    /**
     * Request code for a nested instance of this same activity opened in manage mode; its OK
     * result only triggers a reload.
     */
    private static final int REQUEST_MANGER_ADDRESS = 222;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerview;
    private List<AddressEntity> list_address = new ArrayList<>();
    private AddressAdapter addressAdapter;
    private int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_address_manager);
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, so the default is pick mode.
        type = getIntent().getIntExtra("type", 0);
        setTitle(type == 0 ? "选择地址" : "地址管理");
        if (type == 0) {
            // Only pick mode gets this action: it opens another copy of this screen with type 1 so
            // addresses can be edited without leaving the pick flow.
            setRightText("地址管理", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AddressManagerActivity.this, AddressManagerActivity.class);
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, REQUEST_MANGER_ADDRESS);
                }
            });
        }
        initBack();
        initData();
    }

    /**
     * The "list" field is parsed as a JSON array of AddressEntity; when Gson yields null, such as
     * for a missing field read as an empty string, the shown list is left as it was.
     */
    private void initData() {
        mNetUtil.get("/mem/commonAddress/findList", new NetParamas(), this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                List<AddressEntity> list = new Gson().fromJson(result.optString("list"), new TypeToken<List<AddressEntity>>() {
                }.getType());
                if (list != null) {
                    // The list is refilled in place rather than reassigned because the adapter was
                    // handed this same object when it was built.
                    list_address.clear();
                    list_address.addAll(list);
                    // Layout manager, divider and adapter are attached only once, so repeated
                    // reloads don't stack extra divider decorations.
                    if (addressAdapter == null) {
                        addressAdapter = new AddressAdapter(list_address, AddressManagerActivity.this, type);
                        addressAdapter.setOnItemClickListener(AddressManagerActivity.this);
                        addressAdapter.setOnOperationClickListner(AddressManagerActivity.this);
                        recyclerview.setLayoutManager(new LinearLayoutManager(AddressManagerActivity.this));
                        recyclerview.addItemDecoration(new SimpleDividerDecoration(AddressManagerActivity.this, 5));
                        recyclerview.setAdapter(addressAdapter);
                    } else {
                        addressAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @OnClick(R.id.btn_add_new)
    void onclick(View v) {
        Intent intent = new Intent(this, AddOrUpdateAddressActivity.class);
        // In manage mode no type extra is sent to the add screen.
        if (type == 0)
            intent.putExtra("type", 2);//2为添加一个地址并选择
        startActivityForResult(intent, REQUEST_UPDATE_ADDRESS);
    }

    @Override
    public void onItemClick(View view, int pos) {
        Intent intent = new Intent();
        // Pick mode returns the tapped entity under "data" and closes; manage mode opens the edit
        // screen for that address's id.
        if (type == 0) {
            intent.putExtra("data", list_address.get(pos));
            setResult(-1, intent);
            finish();
        } else {
            intent.setClass(this, AddOrUpdateAddressActivity.class);
            intent.putExtra("type", 1);//1为修改
            intent.putExtra("id", list_address.get(pos).getFrequentAddressID());
            startActivityForResult(intent, REQUEST_UPDATE_ADDRESS);
        }

    }

    /**
     * Flags travel as "Y"/"N" strings, and a success re-fetches the whole list instead of patching
     * the row locally.
     */
    private void updateAddress(String id, String isShipperDefault, String isConsigneeDefault) {
        NetParamas netParamas = new NetParamas();
        netParamas.put("frequentAddressID", id);
        netParamas.put("isShipperDefault", isShipperDefault);
        netParamas.put("isConsigneeDefault", isConsigneeDefault);
        mNetUtil.post("/mem/commonAddress/modify", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                initData();
                setResult(RESULT_OK);
            }

            @Override
            public void onOperationSuccess(Object o) {
                initData();
                setResult(RESULT_OK);
            }
        });
    }

    /**
     * pos is the row index captured when delete was tapped; on success that row is removed locally
     * without a reload.
     */
    private void deleteAddress(String id, int pos) {
        NetParamas netParamas = new NetParamas();
        netParamas.put("frequentAddressID", id);
        mNetUtil.post("/mem/commonAddress/remove", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                list_address.remove(pos);
                addressAdapter.notifyDataSetChanged();
                setResult(RESULT_OK);
            }

            @Override
            public void onOperationSuccess(Object o) {
                list_address.remove(pos);
                addressAdapter.notifyDataSetChanged();
                setResult(RESULT_OK);
            }
        });
    }

    @Override
    public void onDefalutLoadClick(int pos) {
        // Marks this address as the loading default and sends "N" for the arrival flag in the same
        // request.
        updateAddress(list_address.get(pos).getFrequentAddressID(), "Y", "N");
    }

    @Override
    public void onDefalutArrivalClick(int pos) {
        // The mirror of the loading case: arrival default "Y", loading default "N".
        updateAddress(list_address.get(pos).getFrequentAddressID(), "N", "Y");
    }

    @Override
    public void onDeleteClick(int pos) {
        // The delete request is sent only after the user confirms the dialog.
        showNoticeDialog("请确认是否删除地址", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAddress(list_address.get(pos).getFrequentAddressID(), pos);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens change nothing here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_UPDATE_ADDRESS:
                    // In manage mode, or when the add screen returned no data, the list is
                    // reloaded; in pick mode with data, the new address is passed straight through
                    // to this screen's caller so adding and selecting take one step.
                    if (data == null || type != 0) {
                        initData();
                        setResult(RESULT_OK);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("data", data.getSerializableExtra("data"));
                        setResult(-1, intent);
                        finish();
                    }
                    break;
                case REQUEST_MANGER_ADDRESS:
                    initData();
                    break;
            }
        }
    }
}
