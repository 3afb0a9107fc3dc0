/*
 * Shows the outcome of a payment from values passed in the launching intent's extras, and offers
 * follow-up navigation. onCreate reads the extras into fields, binds the views, then fills them.
 * initData depends on both earlier steps because it reads those fields and writes those views. The
 * status string picks the result icon and which bottom buttons appear. onClick routes each button
 * to the order list, a new payment attempt, or a home screen chosen by HttpConfig.app_type. The
 * back key, the title back button and the order-list and home buttons call setResult(RESULT_OK)
 * before finishing.
 */
package com.syriren.Activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syriren.R;
import com.syriren.config.HttpConfig;
import com.syriren.entity.BankCardEntity;
import com.syriren.utils.IntentUtil;
import com.syriren.views.TextImageView;

public class PayResultActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    private Button btn_title;

    private ImageView iv_result;             //支付结果图标

    private TextView tv_pay_type;           //支付方式
    private TextView tv_total_fee;          //支付金额
    /**
     * A non-empty value means the payment came from the wallet balance. An empty or null value
     * means a bank card, and initData then reads mBankCardEntity instead. getString returns null
     * when the "wallet" key is absent, which overwrites the "" default.
     */
    private String mPayWay = "";

    private TextImageView tv_bottom_1;      //底部按钮1
    private TextImageView tv_botton_backhome;   //底部按钮2
    private TextImageView tv_bottom_payment;    //底部按钮3

    /**
     * Holds the incoming extras until onClick replaces it with a fresh bundle for a new payment
     * attempt.
     */
    private Bundle mBundle;
    private String mOpType;
    private String mOpNo;

    private BankCardEntity mBankCardEntity;
    private String mMoney;
    /**
     * Expected to hold one of the status strings listed below. Any other value, including null,
     * leaves the icon and bottom buttons as the layout defines them.
     */
    private String mStatus;

    //     支付状态: Paid (已支付)
//             Refunded (已退款)
//             Guaranteed (已资金托管)
//             Paying(支付中)
//             Failed (失败)
//             Unpaid (未支付)

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);

        initExtras();
        initViews();
        initData();
    }

    /**
     * When the intent has no extras, every field keeps its default: mPayWay stays "" and the rest
     * stay null.
     */
    protected void initExtras() {
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            mPayWay = mBundle.getString("wallet");
            mBankCardEntity = (BankCardEntity) mBundle.getSerializable("bankcard");
            mMoney = mBundle.getString("money");
            mStatus = mBundle.getString("status");

            // opNo and opType identify the paid operation; they are used only when the first
            // bottom button starts a new payment attempt.
            mOpNo = getIntent().getExtras().getString("opNo");
            mOpType = getIntent().getExtras().getString("opType");
        }
    }

    private void initViews() {
        iv_back = (ImageView) findViewById(R.id.title_left_btn);
        btn_title = (Button) findViewById(R.id.title_title);

        iv_result = (ImageView) findViewById(R.id.iv_result);
        tv_pay_type = (TextView) findViewById(R.id.tv_pay_type);
        tv_total_fee = (TextView) findViewById(R.id.tv_total_fee);

        tv_bottom_1 = (TextImageView) findViewById(R.id.tv_bottom_1);
        tv_botton_backhome = (TextImageView) findViewById(R.id.tv_botton_backhome);
        tv_bottom_payment = (TextImageView) findViewById(R.id.tv_bottom_payment);

        tv_bottom_1.setOnClickListener(this);
        tv_botton_backhome.setOnClickListener(this);
        tv_bottom_payment.setOnClickListener(this);

        iv_back.setOnClickListener(this);
        btn_title.setText("支付结果");
    }

    protected void initData() {
        // Null is mapped to "" because switching on a null String throws NullPointerException. ""
        // matches no case, so nothing changes.
        switch (mStatus == null ? "" : mStatus) {
            case "Failed"://支付失败
                iv_result.setImageResource(R.drawable.zfsb);
                tv_bottom_1.setVisibility(View.VISIBLE);
                tv_botton_backhome.setVisibility(View.VISIBLE);
                tv_bottom_payment.setVisibility(View.VISIBLE);
                break;
            // Paying relabels the first button "查看订单" (view order), so onClick sends it to the
            // order list rather than to a new payment attempt.
            case "Paying"://支付处理中
                iv_result.setImageResource(R.drawable.zfclz);
                tv_bottom_1.setVisibility(View.VISIBLE);
                tv_bottom_1.setText("查看订单");
                tv_botton_backhome.setVisibility(View.VISIBLE);
                break;
            // Paid falls through to Guaranteed, so funds held in escrow get the same success icon
            // and buttons as a completed payment.
            case "Paid"://支付成功
            case "Guaranteed"://资金托管
                iv_result.setImageResource(R.drawable.zfcg);
                tv_bottom_1.setVisibility(View.VISIBLE);
                tv_bottom_1.setText("查看订单");
                tv_botton_backhome.setVisibility(View.VISIBLE);
                break;
        }
        // Example: an empty mPayWay with card type "01" and bank name X shows "X储蓄卡" (savings
        // card). Any other card type shows "X信用卡" (credit card).
        if (TextUtils.isEmpty(mPayWay)) {
            if (mBankCardEntity.getCardType().equals("01")) {
                tv_pay_type.setText(mBankCardEntity.getBankName() + "储蓄卡");
            } else {
                tv_pay_type.setText(mBankCardEntity.getBankName() + "信用卡");
            }
        } else {
            tv_pay_type.setText("钱包余额");
        }
        tv_total_fee.setText(mMoney);
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.title_left_btn) {
                setResult(RESULT_OK);
                finish();
            } else if (v.getId() == R.id.tv_bottom_1) {
                // The first button's current text decides its action. "查看订单" opens
                // MyPaymentsActivity. Any other text, as the Failed branch leaves it, reopens
                // PayMentOrderActivity with opNo and opType so the user can pay again.
                if (tv_bottom_1.getText().equals("查看订单")) {
                    setResult(RESULT_OK);
                    Intent intent = new Intent(this,MyPaymentsActivity.class);
                    startActivity(intent);
                    finish();
                }else {
                    mBundle = new Bundle();
                    mBundle.putString("opNo", mOpNo);
                    mBundle.putString("opType", mOpType);
                    IntentUtil.gotoActivityAndFinish(this, PayMentOrderActivity.class, mBundle);
                }

            } else if (v.getId() == R.id.tv_botton_backhome) {
                // Class.forName resolves the home screen from its name at run time. If that class
                // is absent, ClassNotFoundException goes to the catch below before setResult runs,
                // and the screen stays open. With app_type 1, an extra names the fragment the main
                // screen should show.
                Intent intent = null;
                if (HttpConfig.app_type == 1)
                {
                    intent = new Intent(this, Class.forName("com.weservice.hdd.Activity.Other.MainActivity"));
                    intent.putExtra("show_fragment", "find_cargo_fragment");
                } else {
                    intent = new Intent(this, Class.forName("com.enterprise.activitys.HomeActivity"));
                }
                setResult(RESULT_OK);
                startActivity(intent);
                finish();
            }else if (v.getId() == R.id.tv_bottom_payment){
                setResult(RESULT_OK);
                Intent intent = new Intent(this,MyPaymentsActivity.class);
                startActivity(intent);
                finish();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The back key reports RESULT_OK too, so the caller cannot tell how this screen was left.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        this.finish();
    }
}
