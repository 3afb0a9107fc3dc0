/*
 * Shows the detail of one wallet bill. onCreate inflates the layout, findView binds each label and
 * its row container, and initData reads the "bill_id" and "account_type" extras from the launching
 * Intent. detail then requests the bill from "/pay/wallet/bill/detail" through the base class's
 * mNetUtil, and Gson parses the JSON response into a BillDetailEntity. The bill type, and within
 * it the payment direction and cost type, decide which optional rows are made visible and what
 * text they get. Order amount and trading time are filled for every parsed bill, and other rows
 * keep their layout visibility unless a branch turns them on.
 */
package com.syriren.Activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syriren.R;
import com.syriren.entity.BillDetailEntity;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.views.TitleView;

import org.json.JSONObject;

public class RunningWaterDetailActivity extends BaseActivity implements View.OnClickListener {

    private TitleView mTitleView;

    /**
     * Caption for the large amount: the bill branches set it to arrival, payment or withdrawal
     * wording, and the Refund branch leaves it as the layout sets it.
     */
    private TextView mTextViewDescrib;//描述

    private TextView mTextViewMoney;//钱数

    /**
     * Each LinearLayout field wraps the TextView declared after it; the callback makes the
     * container VISIBLE and writes text into the TextView. The product-name container's visibility
     * is never changed in this class, only its text.
     */
    private LinearLayout mLinearLayoutProductName;

    private TextView mTextViewProductName;//产品名称

    private LinearLayout mLinearLayoutPayerCompany;

    private TextView mTextViewPayerCompany;//付款公司

    private LinearLayout mLinearLayoutPayer;

    private TextView mTextViewPayer;//付款人

    private LinearLayout mLinearLayoutPayeeCompany;

    private TextView mTextViewPayeeCompany;//收款公司

    private LinearLayout mLinearLayoutPayee;

    private TextView mTextViewPayee;//收款人

    private LinearLayout mLinearLayoutArrivalAmount;

    private TextView mTextViewArrivalAmount;//到账金额

    private LinearLayout mLinearLayoutServiceFee;

    private TextView mTextViewServiceFee;//服务费

    private LinearLayout mLinearLayoutPayType;

    private TextView mTextViewPayType;//付款类型

    /**
     * Trading time has no container field because every parsed bill fills it, whatever its type.
     */
    private TextView mTextViewTradingTime;//交易时间

    private LinearLayout mLinearLayoutTransactionNumber;

    private TextView mTextViewTransactionNumber;//交易单号

    private LinearLayout mLinearLayoutRefundNumber;

    private TextView mTextViewRefundNumber;//退款单号

    private LinearLayout mLinearLayoutTransactionDescribe;

    private TextView mTextViewTransactionDescribe;//退款说明

    /**
     * Only initData touches this row, and only when the account_type extra equals
     * "CompanyAccount"; the network callback never changes it.
     */
    private LinearLayout mLinearLayoutCargoLayout;//企业账户才显示

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before findView, because findViewById searches the current
        // content view.
        setContentView(R.layout.activity_running_water_detail_layout);
        findView();
        // initData starts the bill request, whose callback writes into the views, so findView has
        // to run first.
        initData();
        widgetListener();
    }

    protected void findView() {
        mTextViewDescrib = (TextView) findViewById(R.id.activity_running_water_detail_layout_amount_describ);
        mTextViewMoney = (TextView) findViewById(R.id.activity_running_water_detail_layout_money);
        mLinearLayoutProductName = (LinearLayout) findViewById(R.id.activity_running_water_detail_layout_product_name_layout);
        mTextViewProductName = (TextView) findViewById(R.id.activity_running_water_detail_layout_product_name);
        mLinearLayoutPayerCompany = (LinearLayout) findViewById(R.id.activity_running_water_detail_layout_payer_company_layout);
        mTextViewPayerCompany = (TextView) findViewById(R.id.activity_running_water_detail_layout_payer_company);
        mLinearLayoutPayer = (LinearLayout) findViewById(R.id.activity_running_water_detail_layout_payer_layout);
        mTextViewPayer = (TextView) findViewById(R.id.activity_running_water_detail_layout_payer);
        mLinearLayoutPayeeCompany = (LinearLayout) findViewById(R.id.activity_running_water_detail_layout_payee_company_layout);
        mTextViewPayeeCompany = (TextView) findViewById(R.id.activity_running_water_detail_layout_payee_company);
        mLinearLayoutPayee = (LinearLayout) findViewById(R.id.activity_running_water_detail_layout_payee_layout);
        mTextViewPayee = (TextView) findViewById(R.id.activity_running_water_detail_layout_payee);
        mLinearLayoutArrivalAmount = (LinearLayout) findViewById(R.id.activity_running_water_detail_layout_arrival_amount_layout);
        mTextViewArrivalAmount = (TextView) findViewById(R.id.activity_running_water_detail_layout_arrival_amount);
        mLinearLayoutServiceFee = (LinearLayout) findViewById(R.id.activity_running_water_detail_layout_service_fee_layout);
        mTextViewServiceFee = (TextView) findViewById(R.id.activity_running_water_detail_layout_service_fee);
        mLinearLayoutPayType = (LinearLayout) findViewById(R.id.activity_running_water_detail_layout_pay_type_layout);
        mTextViewPayType = (TextView) findViewById(R.id.activity_running_water_detail_layout_pay_type);
        mTextViewTradingTime = (TextView) findViewById(R.id.activity_running_water_detail_layout_trading_time);
        mLinearLayoutTransactionNumber = (LinearLayout) findViewById(R.id.activity_running_water_detail_layout_transaction_number_layout);
        mTextViewTransactionNumber = (TextView) findViewById(R.id.activity_running_water_detail_layout_transaction_number);
        mLinearLayoutRefundNumber = (LinearLayout) findViewById(R.id.activity_running_water_detail_layout_refund_number_layout);
        mTextViewRefundNumber = (TextView) findViewById(R.id.activity_running_water_detail_layout_refund_number);
        mLinearLayoutTransactionDescribe = (LinearLayout) findViewById(R.id.activity_running_water_detail_layout_transaction_describe_layout);
        mTextViewTransactionDescribe = (TextView) findViewById(R.id.activity_running_water_detail_layout_transaction_describe);
        mLinearLayoutCargoLayout = (LinearLayout) findViewById(R.id.activity_running_water_detail_layout_cargo_layout);
        mTitleView = (TitleView) findViewById(R.id.activity_running_water_detail_layout_titleview);
    }

    protected void initData() {
        mTitleView.setBackBtn();
        mTitleView.setMiddleText("交易详情");
        // The launching Intent is expected to carry both a bill_id and an account_type string
        // extra.
        String bill_id = getIntent().getExtras().getString("bill_id");
        // equals is called on the extra itself, and the match is exact and case-sensitive; any
        // other account type leaves the cargo row as the layout declares it.
        if (getIntent().getExtras().getString("account_type").equals("CompanyAccount"))
            mLinearLayoutCargoLayout.setVisibility(View.VISIBLE);
        // The views are not filled here but inside the NetCallBack that detail hands to
        // mNetUtil.get.
        detail(bill_id);
    }

    protected void widgetListener() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

        }

    }

    /**
     * Sends the bill id to the wallet bill detail endpoint and fills the screen from the parsed
     * response.
     */
    private void detail(String bill_id){

        NetParamas netParamas = new NetParamas();
        // The server expects the id under the key walletBillID, not bill_id.
        netParamas.put("walletBillID",bill_id);

        mNetUtil.get("/pay/wallet/bill/detail", netParamas, this, new NetCallBack(){
            @Override
            public void onResponse(JSONObject result) {
                // Gson maps the response JSON onto BillDetailEntity fields by name; keys with no
                // matching field are ignored.
                BillDetailEntity billDetailEntity=new Gson().fromJson(result.toString(), BillDetailEntity.class);
                if(billDetailEntity!=null){

                    // The currency character is appended to whatever the getter returns; for
                    // example, an order amount printed as 12.5 shows as 12.5元.
                    mTextViewMoney.setText(billDetailEntity.getOrderAmount()+"元");
                    mTextViewTradingTime.setText(billDetailEntity.getOrderTime());

                    // Trading and Commission share one branch. A bill type matching no case skips
                    // the switch, so only the amount and trading time are filled.
                    switch (billDetailEntity.getBillType()){
                        //交易
                        case "Trading":
                        //运费抽成
                        case "Commission":

                            // Both receive and payment records under Trading and Commission show
                            // the order ID as the transaction number.
                            mLinearLayoutTransactionNumber.setVisibility(View.VISIBLE);

                            mTextViewTransactionNumber.setText(billDetailEntity.getOrderID());

                            //收款记录
                            if(TextUtils.equals(billDetailEntity.getType(),"Receive")){

                                // This branch runs only for a type of exactly "Receive".
                                // TextUtils.equals accepts null, so a null type falls into the
                                // payment branch below.
                                mTextViewDescrib.setText("到账金额");

                                //付款公司
                                mLinearLayoutPayerCompany.setVisibility(View.VISIBLE);
                                // A null or empty payer company shows 个人 instead, so the row never
                                // appears blank.
                                if (billDetailEntity.getPayerCompanyName()!=null&&!billDetailEntity.getPayerCompanyName().equals("")){

                                    mTextViewPayerCompany.setText(billDetailEntity.getPayerCompanyName());
                                }else{
                                    mTextViewPayerCompany.setText("个人");
                                }

                                //付款人
                                mLinearLayoutPayer.setVisibility(View.VISIBLE);
                                // Payer is shown as real name and plate number joined by a slash;
                                // for example, name A and plate B display as A/B.
                                mTextViewPayer.setText(billDetailEntity.getPayerRealName()+"/"+billDetailEntity.getPayerPlateNo());

                                //到账金额
                                mLinearLayoutArrivalAmount.setVisibility(View.VISIBLE);
                                // Received records show the arrived amount and the service fee as
                                // separate rows next to the headline order amount.
                                mTextViewArrivalAmount.setText(billDetailEntity.getAmount()+"元");

                                //服务费
                                mLinearLayoutServiceFee.setVisibility(View.VISIBLE);
                                mTextViewServiceFee.setText(billDetailEntity.getFee()+"元");

                                //费用类型
                                switch (billDetailEntity.getCostType()){
                                    //信息费
                                    case "AgentFee":
                                        // The cost type chooses the product-name label. A cost
                                        // type not listed here leaves the product name text as the
                                        // layout set it.
                                        mTextViewProductName.setText("信息费");
                                        break;
                                    //保证金
                                    case "BondFee":
                                        mTextViewProductName.setText("承运保证金");
                                        break;
                                    case "PrepayFee":
                                        mTextViewProductName.setText("运费—预付款");
                                        break;
                                    case "CodFee":
                                        mTextViewProductName.setText("运费—到付款");
                                        break;
                                }

                            }
                            //付款记录
                            else{

                                //费用类型
                                switch (billDetailEntity.getCostType()){
                                    //信息费
                                    case "AgentFee":
                                        // This is the same cost-type mapping as the receive
                                        // branch, applied to payment records.
                                        mTextViewProductName.setText("信息费");
                                        break;
                                    //保证金
                                    case "BondFee":
                                        mTextViewProductName.setText("承运保证金");
                                        break;
                                    case "PrepayFee":
                                        mTextViewProductName.setText("运费—预付款");
                                        break;
                                    case "CodFee":
                                        mTextViewProductName.setText("运费—到付款");
                                        break;
                                }

                                //付款金额
                                mTextViewDescrib.setText("付款金额");

                                //付款类型
                                mLinearLayoutPayType.setVisibility(View.VISIBLE);

                                // Only a pay type of exactly "Wallet" shows the wallet-balance
                                // label. Any other value, null included, falls to the bank-card
                                // text.
                                if(TextUtils.equals(billDetailEntity.getPayType(),"Wallet")){
                                    mTextViewPayType.setText("钱包余额");
                                }else{

                                    // The pay_bank_card string resource is formatted with the card
                                    // name and card number as its two arguments.
                                    mTextViewPayType.setText(getString(R.string.pay_bank_card,billDetailEntity.getBankCardName(),billDetailEntity.getBankCardNum()));
                                }

                                //运费付款时显示付款公司、付款人、收款公司、收款人
                                //CodFee：运费—到付款   PrepayFee：运费—预付款
                                switch (billDetailEntity.getCostType()){
                                    // Only freight payments, prepaid or cash on delivery, show
                                    // payer and payee details. Agent-fee and bond-fee payments
                                    // show only the pay type and transaction number.
                                    case "PrepayFee":
                                    case "CodFee":

                                        mLinearLayoutPayerCompany.setVisibility(View.VISIBLE);
                                        // The payer company is written as returned, without the 个人
                                        // fallback that the payee company uses below.
                                        mTextViewPayerCompany.setText(billDetailEntity.getPayerCompanyName());

                                        mLinearLayoutPayer.setVisibility(View.VISIBLE);
                                        mTextViewPayer.setText(billDetailEntity.getPayerRealName()+"/"+billDetailEntity.getPayerPlateNo());

                                        mLinearLayoutPayeeCompany.setVisibility(View.VISIBLE);
                                        // A null or empty receiver company shows 个人, the same rule
                                        // the receive branch applies to the payer.
                                        if(billDetailEntity.getReceiverCompanyName()!=null&&!billDetailEntity.getReceiverCompanyName().equals("")){
                                            mTextViewPayeeCompany.setText(billDetailEntity.getReceiverCompanyName());
                                        }else{
                                            mTextViewPayeeCompany.setText("个人");
                                        }

                                        mLinearLayoutPayee.setVisibility(View.VISIBLE);
                                        // Payee uses the same name/plate format as the payer,
                                        // built from the receiver getters.
                                        mTextViewPayee.setText(billDetailEntity.getReceiverRealName()+"/"+billDetailEntity.getReceiverPlateNo());

                                        break;
                                }

                            }

                            // Ends the shared Trading and Commission branch so it does not fall
                            // into Recharge.
                            break;
                        //充值
                        case "Recharge":

                            //金额描述
                            mTextViewDescrib.setText("到账金额");
                            //产品名称
                            mTextViewProductName.setText("充值");
                            //到账金额
                            mLinearLayoutArrivalAmount.setVisibility(View.VISIBLE);
                            // Recharge shows the arrived amount but no service-fee row, unlike
                            // Cash below.
                            mTextViewArrivalAmount.setText(billDetailEntity.getAmount()+"元");

                            //付款类型
                            mLinearLayoutPayType.setVisibility(View.VISIBLE);
                            if(TextUtils.equals(billDetailEntity.getPayType(),"Wallet")){
                                mTextViewPayType.setText("钱包余额");
                            }else{

                                // Recharge uses the same Wallet-or-bank-card pay type rule as
                                // payment records.
                                mTextViewPayType.setText(getString(R.string.pay_bank_card,billDetailEntity.getBankCardName(),billDetailEntity.getBankCardNum()));
                            }
                            //交易单号
                            mLinearLayoutTransactionNumber.setVisibility(View.VISIBLE);
                            mTextViewTransactionNumber.setText(billDetailEntity.getOrderID());

                            break;
                        //提现
                        case "Cash":

                            //金额描述
                            mTextViewDescrib.setText("提现金额");
                            //产品名称
                            mTextViewProductName.setText("提现");
                            //到账金额
                            mLinearLayoutArrivalAmount.setVisibility(View.VISIBLE);
                            // Cash shows both the arrived amount and the fee withheld on
                            // withdrawal.
                            mTextViewArrivalAmount.setText(billDetailEntity.getAmount()+"元");
                            //服务费
                            mLinearLayoutServiceFee.setVisibility(View.VISIBLE);
                            mTextViewServiceFee.setText(billDetailEntity.getFee()+"元");

                            //付款类型
                            mLinearLayoutPayType.setVisibility(View.VISIBLE);
                            if(TextUtils.equals(billDetailEntity.getPayType(),"Wallet")){
                                mTextViewPayType.setText("钱包余额");
                            }else{

                                // The withdrawal pay type follows the same Wallet-or-bank-card
                                // rule.
                                mTextViewPayType.setText(getString(R.string.pay_bank_card,billDetailEntity.getBankCardName(),billDetailEntity.getBankCardNum()));
                            }
                            //交易单号
                            mLinearLayoutTransactionNumber.setVisibility(View.VISIBLE);
                            mTextViewTransactionNumber.setText(billDetailEntity.getOrderID());

                            break;
                        //退款
                        case "Refund":

                            //费用类型
                            switch (billDetailEntity.getCostType()){
                                //信息费
                                case "AgentFee":
                                    // Refunds map only the agent and bond fees. BondFee gets the
                                    // shorter 保证金 label here, and other cost types leave the
                                    // product name unchanged.
                                    mTextViewProductName.setText("信息费");
                                    break;
                                //保证金
                                case "BondFee":
                                    mTextViewProductName.setText("保证金");
                                    break;
                            }

                            //退款单号
                            mLinearLayoutRefundNumber.setVisibility(View.VISIBLE);
                            // Refunds reuse the order ID field but show it in the refund-number
                            // row instead of the transaction-number row.
                            mTextViewRefundNumber.setText(billDetailEntity.getOrderID());

                            //退款说明
                            mLinearLayoutTransactionDescribe.setVisibility(View.VISIBLE);
                            // The refund note comes from the bill's remark field.
                            mTextViewTransactionDescribe.setText(billDetailEntity.getRemark());
                            break;
                    }



                }
            }
        });
    }
}
