/*
 * Loads one payment order by the "id" intent extra and shows its state, payment method, amount,
 * counterpart and cargo details, plus a button to pay again. initData sends the detail request,
 * maps the JSON reply through Gson into PaymentDetailEntity and fills every view from it. It runs
 * from onCreate, again from onResume while the order is unpaid or failed, and from a broadcast
 * receiver that is registered in onCreate and unregistered in onDestroy. The network callback
 * shares mPaymentDetailEntity and isUnpayItem with the click, resume and result handlers. Tapping
 * the pay-again button opens the payment screen for a result, and RESULT_OK from it closes this
 * screen with RESULT_OK as well.
 */
package com.syriren.Activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.syriren.MyApplication;
import com.syriren.R;
import com.syriren.entity.PaymentDetailEntity;
import com.syriren.utils.IntentUtil;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.Tool;
import com.syriren.views.TextImageView;

import org.json.JSONObject;

public class PaymentDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The payment order id, sent as the payOrderID parameter of each detail request.
     */
    private String id;
    /**
     * Replaced by every successful detail response; onClick reads its order id, opNo and opType
     * for the pay-again request.
     */
    private PaymentDetailEntity mPaymentDetailEntity;
    private TextView tv_payment_state;
    private TextView tv_payment_num;
    private TextView tv_payment_type;
    private TextView tv_payment_time;
    private TextView tv_pay_time;
    private TextView tv_pay_type;
    private TextView tv_pay_fee;
    private TextView tv_infact_fee;
    private TextView tv_fail_reason;
    ImageView iv_avator;
    private TextView tv_name;
    private TextView tv_cargo_owner_infos;
    private TextView tv_cargo_start;
    private TextView tv_cargo_destination;
    private TextView tv_cargo_infos;
    private TextImageView tv_cancel;

    /**
     * True only while the last loaded status is Unpaid or Failed. onResume reloads just in that
     * case, so an order paid on another screen shows its new state on return.
     */
    private boolean isUnpayItem = false;
    LinearLayout mLinearLayoutCheckCargoDetail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_detail);
        id = getIntent().getStringExtra("id");
        // A missing or empty id ends the screen. finish() does not return from onCreate, so the
        // setup below still runs.
        if (TextUtils.isEmpty((id))) {
            finish();
        }
        initViews();
        initData();
        findViewById(R.id.arrow).setVisibility(View.GONE);
        // The receiver reloads the detail whenever a payment notification broadcast arrives.
        // Registering it here pairs with the unregisterReceiver call in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.hao.weservice.pay.notification");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    private void initViews() {
        ((Button) findViewById(R.id.title_title)).setText("订单详情");
        findViewById(R.id.title_left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tv_payment_state = (TextView) findViewById(R.id.tv_payment_state);
        tv_payment_num = (TextView) findViewById(R.id.tv_payment_num);
        tv_payment_type = (TextView) findViewById(R.id.tv_payment_type);
        tv_payment_time = (TextView) findViewById(R.id.tv_payment_time);
        tv_pay_time = (TextView) findViewById(R.id.tv_pay_time);
        tv_pay_type = (TextView) findViewById(R.id.tv_pay_type);
        tv_pay_fee = (TextView) findViewById(R.id.tv_pay_fee);
        tv_infact_fee = (TextView) findViewById(R.id.tv_infact_fee);
        tv_fail_reason = (TextView) findViewById(R.id.tv_fail_reason);
        //支付货主信息
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_cargo_owner_infos = (TextView) findViewById(R.id.tv_cargo_owner_infos);
        tv_cargo_start = (TextView) findViewById(R.id.tv_cargo_start);
        tv_cargo_destination = (TextView) findViewById(R.id.tv_cargo_destination);
        tv_cargo_infos = (TextView) findViewById(R.id.tv_cargo_infos);
        iv_avator = (ImageView) findViewById(R.id.iv_avator);
        tv_cancel = (TextImageView) findViewById(R.id.tv_cancel);
        mLinearLayoutCheckCargoDetail = (LinearLayout) findViewById(R.id.cargo_source_detail_layout);
        mLinearLayoutCheckCargoDetail.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    private void initData() {
        NetParamas netParamas = new NetParamas();
        netParamas.put("payOrderID", id);
        // GET request whose callback receives the reply as a JSONObject. The whole object is
        // re-serialised and mapped by Gson, and a null mapping stops the update.
        mNetUtil.get("/pay/order/detail", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                mPaymentDetailEntity = new Gson().fromJson(result.toString(), PaymentDetailEntity.class);
                if (null == mPaymentDetailEntity) return;
                // TemplateJSON carries the counterpart and cargo data; when it is absent, those
                // views keep their layout contents. The avatar URL is the configured picture
                // domain plus the head picture path, passed through Tool.getThumbnailUrl. A failed
                // load shows the default head image.
                if (mPaymentDetailEntity.getTemplateJSON() != null) {
                    Glide.with(PaymentDetailActivity.this)
                            .load(Tool.getThumbnailUrl(MyApplication.sysConfigEntity.getPic_Domain() + mPaymentDetailEntity.getTemplateJSON().getHeadPicture()))
                            .error(R.drawable.ic_default_head_image)
                            .into(iv_avator);
                    tv_name.setText(mPaymentDetailEntity.getTemplateJSON().getShipperOrOwnerNme());
                    tv_cargo_owner_infos.setText(mPaymentDetailEntity.getTemplateJSON().getPlateNoOrCompanyName());
                    tv_cargo_start.setText(Tool.formatAddress(mPaymentDetailEntity.getTemplateJSON().getAreaFromName()));
                    tv_cargo_destination.setText(Tool.formatAddress(mPaymentDetailEntity.getTemplateJSON().getAreaToName()));
                    Tool.setCargoinfo(tv_cargo_infos, mPaymentDetailEntity.getTemplateJSON().getCargoName(), mPaymentDetailEntity.getTemplateJSON().getCargoWeight()
                            , mPaymentDetailEntity.getTemplateJSON().getCargoVolume(), mPaymentDetailEntity.getTemplateJSON().getCargoNum());
                }
                tv_payment_num.setText(mPaymentDetailEntity.getPayOrderID());
                tv_payment_type.setText(mPaymentDetailEntity.getItemName());
                tv_payment_time.setText(mPaymentDetailEntity.getCreateTime());

                tv_pay_time.setText(mPaymentDetailEntity.getPayTime());

                // Payment method label. Example: PayType "Card", AccountType "CompanyAccount" and
                // an empty bank name give "公司卡支付" (company card payment). With bank name X it
                // gives "X(对公)" (corporate), and a personal account gives "X(个人)". Wallet shows a
                // balance payment, CompanyCard is always treated as corporate, and any other type
                // leaves the label untouched.
                switch (mPaymentDetailEntity.getPayType()) {
                    case "Wallet":
                        tv_pay_type.setText("余额支付");
                        break;
                    case "Card":
                        if (TextUtils.equals(mPaymentDetailEntity.getAccountType(), "CompanyAccount")) {
                            if (TextUtils.isEmpty(mPaymentDetailEntity.getBankName())) {
                                tv_pay_type.setText("公司卡支付");
                            } else {
                                tv_pay_type.setText(mPaymentDetailEntity.getBankName() + "(对公)");
                            }
                        } else {
                            if (TextUtils.isEmpty(mPaymentDetailEntity.getBankName())) {
                                tv_pay_type.setText("银行卡支付");
                            } else {
                                tv_pay_type.setText(mPaymentDetailEntity.getBankName() + "(个人)");
                            }
                        }
                        break;
                    case "CompanyCard":
                        if (TextUtils.isEmpty(mPaymentDetailEntity.getBankName())) {
                            tv_pay_type.setText("公司卡支付");
                        } else {
                            tv_pay_type.setText(mPaymentDetailEntity.getBankName() + "(对公)");
                        }
                        break;
                }

                // Both views show the same amount. An amount of 200 gives "200元" and "¥200元".
                tv_pay_fee.setText(mPaymentDetailEntity.getAmount() + "元");
                tv_infact_fee.setText("¥" + mPaymentDetailEntity.getAmount() + "元");
                // Reset before the status switch so that, once a reload finds the order no longer
                // Unpaid or Failed, onResume stops reloading.
                isUnpayItem = false;
                // Status sets the headline and the pay-again button. Unpaid and Failed show an
                // orange, clickable "重新支付" (pay again) button and mark the item unpaid. Paid and
                // Guaranteed hide the button and take their text from CostType. Paying shows a
                // grey button that cannot be clicked, with a waiting message. Refunded only sets
                // the headline, and unknown statuses change nothing.
                switch (mPaymentDetailEntity.getStatus()) {
                    case "Unpaid":// 未支付
                        tv_cancel.setVisibility(View.VISIBLE);
                        tv_cancel.setBackGround(R.color.orange_fd7423);
                        tv_cancel.setImage(R.drawable.ic_money_white_image);
                        tv_cancel.setTextColor(R.color.white_ffffff);
                        tv_cancel.setText("重新支付");
                        tv_payment_state.setText("未支付");
                        tv_cancel.setClickable(true);
                        isUnpayItem = true;
                        break;
                    case "Paid":// 已支付
                        tv_cancel.setVisibility(View.GONE);
                        // Paid with AgentFee reads "已退款" (refunded) when OpStatus is "Refund",
                        // otherwise "escrow ended, payment complete". PrepayFee and CodFee read
                        // "支付完成" (payment complete). PorFee and unlisted cost types leave the
                        // previous headline in place.
                        switch (mPaymentDetailEntity.getCostType()) {
                            case "AgentFee":
                                if (mPaymentDetailEntity.getOpStatus().equals("Refund")) {
                                    tv_payment_state.setText("已退款");
                                } else
                                    tv_payment_state.setText("结束托管，支付完成");
                                break;
                            case "PrepayFee":
                                tv_payment_state.setText("支付完成");
                                break;
                            case "CodFee":
                                tv_payment_state.setText("支付完成");
                                break;
                            case "PorFee":
                                break;
                        }
                        break;
                    case "Refunded":
                        tv_payment_state.setText("已退款");
                        break;
                    case "Failed":// 支付失败
                        tv_cancel.setVisibility(View.VISIBLE);
                        tv_cancel.setBackGround(R.color.orange_fd7423);
                        tv_cancel.setImage(R.drawable.zfsbfy);
                        tv_cancel.setTextColor(R.color.white_ffffff);
                        tv_cancel.setText("重新支付");
                        tv_payment_state.setText("支付失败");
                        tv_cancel.setClickable(true);
                        isUnpayItem = true;
                        break;
                    case "Guaranteed":// 已资金托管
                        tv_cancel.setVisibility(View.GONE);
                        // Guaranteed with AgentFee reads "paid, funds in escrow". BondFee reads
                        // "退还保证金" (deposit returned) when OpStatus is "Refund", otherwise the same
                        // escrow text. Other cost types keep the old headline.
                        switch (mPaymentDetailEntity.getCostType()) {
                            case "AgentFee":
                                tv_payment_state.setText("已支付，资金托管中");
                                break;
                            case "BondFee":
                                if (mPaymentDetailEntity.getOpStatus().equals("Refund")) {
                                    tv_payment_state.setText("退还保证金");
                                } else
                                    tv_payment_state.setText("已支付，资金托管中");
                                break;
                        }
                        break;
                    case "Paying"://支付中
                        tv_cancel.setVisibility(View.VISIBLE);
                        tv_cancel.setBackGround(R.color.gray_d4d4d4);
                        tv_cancel.setImage(R.drawable.ddsjian);
                        tv_cancel.setTextColor(R.color.white_ffffff);
                        tv_cancel.setClickable(false);
                        // The waiting message names the fee being processed: agent fee, deposit,
                        // prepaid freight or freight on delivery. PorFee and unlisted cost types
                        // keep the button's previous text.
                        switch (mPaymentDetailEntity.getCostType()) {
                            case "AgentFee":
                                tv_cancel.setText("信息费支付中，请耐心等待");
                                break;
                            case "BondFee":
                                tv_cancel.setText("保证金支付中，请耐心等待");
                                break;
                            case "PrepayFee":
                                tv_cancel.setText("预付运费支付中，请耐心等待");
                                break;
                            case "CodFee":
                                tv_cancel.setText("到付运费支付中，请耐心等待");
                                break;
                            case "PorFee":
                                break;
                        }
                        tv_payment_state.setText("系统处理中");
                        break;
                    default:
                        break;
                }

                // Set after each successful load, so the caller receives RESULT_OK whenever
                // details were displayed, however the screen is then closed.
                setResult(RESULT_OK);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Sends the order id under "payment_entity", together with opNo and opType, to
        // PayMentOrderActivity. Request code 1007 is matched in onActivityResult.
        if (v.getId() == R.id.tv_cancel) {
            Bundle bundle = new Bundle();
            bundle.putString("payment_entity", mPaymentDetailEntity.getPayOrderID());
            bundle.putString("opNo", mPaymentDetailEntity.getOpNo());
            bundle.putString("opType", mPaymentDetailEntity.getOpType());
            IntentUtil.gotoActivityForResult(this, PayMentOrderActivity.class, bundle, 1007);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Only RESULT_OK from the payment screen closes this one. Any other result leaves it
            // open, and onResume then reloads because isUnpayItem is still true.
            case 1007:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isUnpayItem)
            initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Created during field initialisation, so it exists before onCreate registers it. When the
     * action matches, it reloads the order so that a payment notification updates the state shown.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.hao.weservice.pay.notification")) {
                //支付结果通知，刷新订单
                initData();
            }
        }
    };
}
