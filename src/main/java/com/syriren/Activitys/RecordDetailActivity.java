/*
 * Shows one recharge or withdrawal record, chosen by the "type" and "id" extras. onCreate binds
 * the views and sets the title, then initData fetches the record from the endpoint for that type
 * and fills the views when it arrives. A type of 0, the default, gets recharge labels and fields;
 * any other value gets withdrawal labels, a service-fee row and, only for type 1, a
 * received-amount row.
 */
package com.syriren.Activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syriren.R;
import com.syriren.entity.RecordDetailEntity;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;

import org.json.JSONObject;

public class RecordDetailActivity extends BaseActivity {
    private TextView tv_state, tv_oddNum_type, tv_oddNum, tv_money_type, tv_money, tv_bank_type, tv_bankcard_info, tv_serverFee, tv_time, tv_remark, mTextViewArriveMoney;
    private int type;//0.充值记录，1.提现记录
    /**
     * Record id: sent as the lookup key and shown as the order number.
     */
    private String id;
    private View layout_servercefee;
    private LinearLayout mLinearLayoutArriveMoney;
    private RecordDetailEntity mRecordDetailEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_detail);
        // A missing type falls back to 0, the recharge view.
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("id");

        // Views are bound before the request starts, because the network callback writes into
        // them.
        initView();
        setTitle(type == 0 ? "充值详情" : "提现详情");
        initBack();
        initData();
    }

    private void initData() {
        NetParamas params = new NetParamas();
        // The parameter name matches the record kind: "rechargeID" for recharges, "cashID"
        // otherwise.
        params.put(type == 0 ? "rechargeID" : "cashID", id);
        mNetUtil.get(type == 0 ? "/pay/account/rechargeRecord/getInfo" : "/pay/account/cashRecord/getInfo", params, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                // The whole response object is mapped onto RecordDetailEntity with Gson.
                mRecordDetailEntity = new Gson().fromJson(result.toString(), RecordDetailEntity.class);
                if (mRecordDetailEntity != null) {
                    tv_oddNum_type.setText(type == 0 ? "充值单号" : "提现单号");
                    tv_oddNum.setText(id);
                    tv_money_type.setText(type == 0 ? "充值金额" : "提现金额");
                    // A recharge shows getFee as its amount and a withdrawal shows getMoney; for a
                    // withdrawal, getFee is shown as the service fee further down.
                    tv_money.setText(getString(R.string.text_money, type == 0 ? mRecordDetailEntity.getFee() : mRecordDetailEntity.getMoney()));
                    tv_bank_type.setText(type == 0 ? "充值银行" : "提现银行");
                    tv_bankcard_info.setText(getString(R.string.pay_bank_card, mRecordDetailEntity.getBankName(), mRecordDetailEntity.getBankCardNum()));
                    // A recharge shows its creation time, a withdrawal its cash-out time.
                    tv_time.setText(type == 0 ? mRecordDetailEntity.getCreateTime() : mRecordDetailEntity.getCashTime());
                    // Status strings map to labels: "Unpaid" is the same for both kinds,
                    // "Paying"/"ForAudit" show processing, "Success"/"Paid" show success, and
                    // "Failed"/"Rejected" show failure. Any other value leaves the state text as
                    // the layout set it.
                    switch (mRecordDetailEntity.getStatus()) {
                        case "Unpaid":
                            tv_state.setText("未支付");
                            break;
                        case "Paying":
                        case "ForAudit":
                            if (type == 0) {
                                tv_state.setText("充值处理中");
                            } else {
                                tv_state.setText("提现处理中");
                            }
                            break;
                        case "Success":
                        case "Paid":
                            if (type == 0) {
                                tv_state.setText("充值成功");
                            } else {
                                tv_state.setText("提现成功");
                            }
                            break;
                        case "Failed":
                            if (type == 0) {
                                tv_state.setText("充值失败");
                            } else {
                                tv_state.setText("提现失败");
                            }
                            break;
                        case "Rejected":
                            if (type == 0) {
                                tv_state.setText("充值失败");
                            } else {
                                tv_state.setText("提现失败");
                            }
                            break;
                    }
                    // A recharge shows getFailedReason and a withdrawal shows
                    // getAuditFailedReason.
                    tv_remark.setText(type == 0 ? mRecordDetailEntity.getFailedReason() : mRecordDetailEntity.getAuditFailedReason());
                    if (type == 0) {
                        // Recharges have no service fee, so that row is hidden.
                        layout_servercefee.setVisibility(View.GONE);
                    } else {
                        layout_servercefee.setVisibility(View.VISIBLE);
                        tv_serverFee.setText(mRecordDetailEntity.getFee() + "元");
                    }

                    // Checks for exactly 1, so any other non-zero type gets withdrawal labels but
                    // no received-amount row.
                    if (type == 1) {
                        mLinearLayoutArriveMoney.setVisibility(View.VISIBLE);
                        mTextViewArriveMoney.setText("￥" + mRecordDetailEntity.getExpectAmount() + "元");
                    }
                }
            }
        });
    }

    private void initView() {
        tv_state = (TextView) findViewById(R.id.tv_state);
        tv_oddNum_type = (TextView) findViewById(R.id.tv_oddNum_type);
        tv_oddNum = (TextView) findViewById(R.id.tv_oddNum);
        tv_money_type = (TextView) findViewById(R.id.tv_money_type);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_bank_type = (TextView) findViewById(R.id.tv_bank_type);
        tv_bankcard_info = (TextView) findViewById(R.id.tv_bankcard_info);
        tv_serverFee = (TextView) findViewById(R.id.tv_serverFee);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_remark = (TextView) findViewById(R.id.tv_remark);
        layout_servercefee = findViewById(R.id.layout_servercefee);

        // The visibility of the received-amount row comes from the layout unless initData shows it
        // for type 1.
        mLinearLayoutArriveMoney = (LinearLayout) findViewById(R.id.tv_real_arrive_money_layout);
        mTextViewArriveMoney = (TextView) findViewById(R.id.tv_real_arrive_money);
    }
}
