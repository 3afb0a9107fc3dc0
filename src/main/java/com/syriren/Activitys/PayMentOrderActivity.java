/*
 * Shows the fee of one order, fetched by the launch extras opNo and opType, together with the
 * wallet balance and the user's bank cards, and lets the user pay by wallet or by card. onCreate
 * reads the extras, binds views, and fires three independent GET requests whose callbacks fill the
 * screen, then wires up click handling. The chosen method lives in mPayWay and the chosen card in
 * mDefaultBankCardEntity; clicks, the card popup and card-list reloads all rewrite them.
 * Confirming checks the balance and the shared HttpConfig.isSettingPw flag, then posts a draft pay
 * order. Its payOrderID goes to PassWordActivity, and an OK result from there closes this screen
 * with RESULT_OK.
 */
package com.syriren.Activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.syriren.MyApplication;
import com.syriren.R;
import com.syriren.config.Config;
import com.syriren.config.HttpConfig;
import com.syriren.entity.BankCardEntity;
import com.syriren.entity.PaymentDetailEntity;
import com.syriren.utils.IntentUtil;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.StringUtil;
import com.syriren.utils.Tool;
import com.syriren.views.BasePopupWindow;
import com.syriren.views.CommonDialog;
import com.syriren.views.PasswordInputView;
import com.syriren.views.PopupBankCard;
import com.syriren.views.TextImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付订单费用
 */
public class PayMentOrderActivity extends BaseActivity implements View.OnClickListener {
    public static final String ACTION_CANCEL_PROTOCOL = "Agree_Cancel";
    public static final String ACTION_CANCEL_TRADE_BY_CARRIER = "Waybill_CancelByCarrier";
    public static final String ACTION_CANCEL_TRADE_BY_OWNER = "Waybill_CancelByOwner";
    public static final String ACTION_CARRIER_SIGN = "Waybill_Sign";
    public static final String ACTION_CONFIRM_TRANS = "Agree_Accept";
    public static final String ACTION_DRIVER_LOAD = "Waybill_Load";
    public static final String ACTION_OWNER_LOAD_CONFIRM = "Waybill_LoadConfirm";
    public static final String ACTION_OWNER_SIGN = "Waybill_SignConfirm";
    public static final String ACTION_REFUSE_PROTOCOL = "Agree_Refuse";
    public static final String ACTION_REVOKE_PROTOCOL = "Agree_Revoke";
    public static final String ACTION_SEND_PROTOCOL = "Agree_Agree";

    LinearLayout mLinearLayoutBack;
    ImageView mImageViewHeadImage;
    TextView mTextViewName;
    TextView mTextViewCompanyNameTruckPlate;
    TextView mTextViewStartPlace;
    TextView mTextViewDestination;
    TextView mTextViewCargoMessage;
    ImageView mImageViewRightArrow;
    TextView mTextViewPayType;
    TextView mTextViewCostMoney;
    TextView mTextViewPayMoney;
    ConstraintLayout mConstraintLayoutBalance;
    TextView mTextviewViewBalance;
    ImageView mImageViewBalanceChoice;
    View mRelativeLayoutBankCard;
    ImageView mImageViewBankCardLogo;
    ImageView ivCompanyCardFlag;
    TextView mTextViewBankCardName;
    TextView mTextViewBankCardTypeNumber;
    ImageView mImageViewBankCardChoice;
    TextImageView mTextImageViewPay;
    TextImageView mTextImageViewMoreBankCard;

    private PopupBankCard mPopupBankCard;
    /**
     * Payment method: empty until the user picks one, then "Wallet" or "Card"; it is sent
     * unchanged as payType when the draft order is created.
     */
    private String mPayWay = "";
    /**
     * Raw balance string from the server; it stays empty until the balance request answers, and
     * the wallet check treats that case as insufficient funds.
     */
    private String mBalance = "";
    private String mOpNo;
    private String mOpType;
    private String mPayOrderID = "";
    private Context mContext;
    private Bundle mBundle;
    /**
     * Cards from the last non-empty list response; the popup shows this list and its click
     * listener indexes into it by position, so both must see the same list.
     */
    private List<BankCardEntity> mList = new ArrayList<>();
    /**
     * Card used for card payments: the first card after each non-empty reload, or the one picked
     * in the popup; null when the server returns no cards.
     */
    private BankCardEntity mDefaultBankCardEntity;
    private CommonDialog mCommonDialog;
    /**
     * 密码输入控件
     */
    private PasswordInputView mPasswordInputView;
    /**
     * 忘记密码
     */
    private TextView mTextViewForgetPassword;
    private View mDialogParentView;
    private TextView mTextViewBalance;
    private LinearLayout mLinearLayoutPasswordLayout;
    private TextView mTextViewNopasswordHint;
    private TextView mTextViewButton;
    private PaymentDetailEntity mPaymentDetailEntity;
    private BasePopupWindow.OnClickListener mOnClickListener;
    //设置支付密码提示框
    private CommonDialog mPasswordSetDialog;
    /**
     * Any broadcast with this action reloads the card list, so a card added elsewhere shows up
     * here; registered in initExtras and unregistered in onDestroy.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.hao.weservice.pay.notification")) {
                bankCardList();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: initExtras sets mOpNo/mOpType before initData sends them, and findView
        // (which also builds the password dialog) binds every view the request callbacks later
        // write to.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_order_layout);
        initExtras();
        findView();
        initData();
        widgetListener();
    }

    protected void initExtras() {
        mContext = this;
        mBundle = getIntent().getExtras();
        // Both values are passed on to the detail request and, later, to PassWordActivity.
        mOpNo = mBundle.getString("opNo");
        mOpType = mBundle.getString("opType");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.hao.weservice.pay.notification");
        registerReceiver(broadcastReceiver, intentFilter);

        // Prompt shown when no payment password is set and app_type is not 2; confirming opens
        // PassWordActivity in its password-setting mode.
        mPasswordSetDialog = new CommonDialog(mContext);
        mPasswordSetDialog.setTitle("温馨提示");
        mPasswordSetDialog.setMessage("为了方便您的使用,请先设置支付密码");
        mPasswordSetDialog.setCancelBtn("取消", new CommonDialog.OnClickListener() {
            @Override
            public void onClick(CommonDialog dialog, int id, Object object) {
                dialog.dismiss();
            }
        });
        mPasswordSetDialog.setEnterlBtn("确认", new CommonDialog.OnClickListener() {
            @Override
            public void onClick(CommonDialog dialog, int id, Object object) {
                dialog.dismiss();
                // Reuses the launch extras bundle, so PassWordActivity gets opNo and opType along
                // with pass_word_type 1.
                mBundle.putInt("pass_word_type", 1);
                IntentUtil.gotoActivity(mContext, PassWordActivity.class, mBundle);
            }
        });
    }

    protected void findView() {
        mLinearLayoutBack = (LinearLayout) findViewById(R.id.activity_payment_order_layout_back_layout);

        mImageViewHeadImage = (ImageView) findViewById(R.id.iv_avator);
        mTextViewName = (TextView) findViewById(R.id.tv_name);
        mTextViewCompanyNameTruckPlate = (TextView) findViewById(R.id.tv_cargo_owner_infos);
        mTextViewStartPlace = (TextView) findViewById(R.id.tv_cargo_start);
        mTextViewDestination = (TextView) findViewById(R.id.tv_cargo_destination);
        mTextViewCargoMessage = (TextView) findViewById(R.id.tv_cargo_infos);
        mImageViewRightArrow = (ImageView) findViewById(R.id.arrow);

        mTextViewPayType = (TextView) findViewById(R.id.activity_payment_order_layout_pay_type);
        mTextViewCostMoney = (TextView) findViewById(R.id.activity_payment_order_layout_cost_money);
        mTextViewPayMoney = (TextView) findViewById(R.id.activity_payment_order_layout_pay_money);

        mConstraintLayoutBalance = (ConstraintLayout) findViewById(R.id.activity_payment_order_layout_balance_pay);
        mTextviewViewBalance = (TextView) findViewById(R.id.activity_payment_order_layout_balance);
        mImageViewBalanceChoice = (ImageView) findViewById(R.id.activity_payment_order_layout_balance_choice);

        mRelativeLayoutBankCard = findViewById(R.id.activity_payment_order_layout_bank_card_layout);
        mImageViewBankCardLogo = (ImageView) findViewById(R.id.activity_payment_order_layout_bank_card_image);
        ivCompanyCardFlag = findViewById(R.id.activity_payment_order_layout_company_bank);
        mTextViewBankCardName = (TextView) findViewById(R.id.activity_payment_order_layout_bank_card_name);
        mTextViewBankCardTypeNumber = (TextView) findViewById(R.id.activity_payment_order_layout_bank_card_type_number);
        mImageViewBankCardChoice = (ImageView) findViewById(R.id.activity_payment_order_layout_bank_card_choice);

        mTextImageViewPay = (TextImageView) findViewById(R.id.activity_payment_order_layout_sure_pay);
        mTextImageViewMoreBankCard = (TextImageView) findViewById(R.id.activity_payment_order_layout_more_bank_card);
        // Built here rather than on demand because getBalance writes the balance into a view that
        // exists only inside this dialog.
        initDialog();
    }

    protected void initData() {
        // The three requests are independent and their callbacks may arrive in any order; each one
        // updates only its own views and fields.
        getBalance();
        surePayOrderDetail(mOpNo, mOpType);
        bankCardList();
    }

    protected void widgetListener() {
        mLinearLayoutBack.setOnClickListener(this);
        mTextImageViewPay.setOnClickListener(this);
        mConstraintLayoutBalance.setOnClickListener(this);
        mRelativeLayoutBankCard.setOnClickListener(this);
        mTextImageViewMoreBankCard.setOnClickListener(this);
        // The arrow is hidden on this screen.
        mImageViewRightArrow.setVisibility(View.GONE);

        // Runs when a card is tapped in the popup: that card becomes the payment card, the card
        // row is redrawn, and card payment is selected just as if the row had been tapped.
        mOnClickListener = new BasePopupWindow.OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                mPopupBankCard.dismiss();
                mDefaultBankCardEntity = mList.get(position);
                Glide.with(PayMentOrderActivity.this).load(mDefaultBankCardEntity.getLogoUrl()).into(mImageViewBankCardLogo);
                mTextViewBankCardTypeNumber.setText("尾号(" + mDefaultBankCardEntity.getBankCardNum() + ")");
                // Card type "01" is labelled as a debit card (储蓄卡); any other value is labelled as
                // a credit card (信用卡).
                if (mDefaultBankCardEntity.getCardType().equals("01")) {
                    mTextViewBankCardName.setText(mDefaultBankCardEntity.getBankName() + "储蓄卡");
                } else {
                    mTextViewBankCardName.setText(mDefaultBankCardEntity.getBankName() + "信用卡");
                }
                // The company badge is shown only when the account type is exactly
                // "CompanyAccount"; TextUtils.equals also copes with a null value.
                ivCompanyCardFlag.setVisibility(TextUtils.equals(mDefaultBankCardEntity.getAccountType(), "CompanyAccount") ? View.VISIBLE : View.GONE);
                mPayWay = "Card";
                mImageViewBalanceChoice.setSelected(false);
                mImageViewBankCardChoice.setSelected(true);
            }
        };
    }

    @Override
    public void onClick(View v) {
        // Each branch below handles one view id; both the page's views and the password dialog's
        // buttons route here, because they all register this activity as their listener.
        int i = v.getId();
        if (i == R.id.activity_payment_order_layout_back_layout) {
            finish();
        } else if (i == R.id.activity_payment_order_layout_balance_pay) {
            // Selecting wallet or card only flips mPayWay and the two check marks; the payment
            // itself is not started until the confirm button is pressed.
            mPayWay = "Wallet";
            mImageViewBalanceChoice.setSelected(true);
            mImageViewBankCardChoice.setSelected(false);
        } else if (i == R.id.activity_payment_order_layout_bank_card_layout) {
            mPayWay = "Card";
            mImageViewBalanceChoice.setSelected(false);
            mImageViewBankCardChoice.setSelected(true);
        } else if (i == R.id.activity_payment_order_layout_more_bank_card) {
            // The label tells which mode the button is in: bankCardList sets "其他银行卡" when cards
            // exist (open the picker) and "添加银行卡" when none do (go and add one).
            if (mTextImageViewMoreBankCard.getText().toString().equals("其他银行卡")) {
                // The popup is created once and kept; later opens just hand it the current mList
                // so it reflects the latest reload.
                if (mPopupBankCard == null) {
                    mPopupBankCard = new PopupBankCard(mContext, mList);
                    mPopupBankCard.setmOnClickListener(mOnClickListener);
                } else {
                    mPopupBankCard.setmList(mList);
                }
                mPopupBankCard.showBottomToTop(v);
            } else {
                // Request 1009 always triggers a card-list reload on return, whatever the result
                // code is.
                IntentUtil.gotoActivityForResult(mContext, AddedBankCardActivity.class, 1009);
            }
        } else if (i == R.id.activity_payment_order_layout_sure_pay) {
            // Only the "确认支付" label starts a payment; any other label on this button leads to the
            // add-card screen instead.
            if (mTextImageViewPay.getText().equals("确认支付")) {
                if (TextUtils.isEmpty(mPayWay)) {
                    Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                } else {
                    if (mPayWay.equals("Wallet")) {
                        try {
                            // Both values are parsed as doubles. For example, balance "50.00"
                            // against an amount of "80" gives 50 < 80, so the payment stops with
                            // "余额不足".
                            if (Double.parseDouble(mBalance) < Double.parseDouble(mPaymentDetailEntity.getAmount())) {
                                Toast.makeText(this, "余额不足", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } catch (NumberFormatException e) {
                            Toast.makeText(this, "余额不足", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                            return;
                        }
                    }
                    // isSettingPw is a shared static flag; anything other than "Y" forces the user
                    // to set a payment password first, and returning OK from request 1008 sets it
                    // to "Y".
                    if (!HttpConfig.isSettingPw.equals("Y")) {
                        if (HttpConfig.app_type == 2) {
                            showNoticeDialog("为了方便您的使用,请先设置支付密码", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A fresh bundle is used on this branch, so the password
                                    // screen gets only pass_word_type 1, without opNo or opType.
                                    mBundle = new Bundle();
                                    mBundle.putInt("pass_word_type", 1);
                                    IntentUtil.gotoActivity(mContext, PassWordActivity.class, mBundle);
                                }
                            });
                        } else {
                            mPasswordSetDialog.show();
                        }
                    } else {
                        // If the order detail has not loaded, the tap does nothing.
                        if (mPaymentDetailEntity == null) {
                            return;
                        }
                        // Only AgentFee maps to "Agent_Fee"; BondFee, PrepayFee, CodFee and any
                        // unrecognised cost type are all sent as "Trans_Fee".
                        String opType = "Trans_Fee";
                        if (mPaymentDetailEntity.getCostType().equals("AgentFee")) {
                            opType = "Agent_Fee";
                        } else if (mPaymentDetailEntity.getCostType().equals("BondFee")) {
                            opType = "Trans_Fee";
                        } else if (mPaymentDetailEntity.getCostType().equals("PrepayFee")) {
                            opType = "Trans_Fee";
                        } else if (mPaymentDetailEntity.getCostType().equals("CodFee")) {
                            opType = "Trans_Fee";
                        }
                        // The pay channel is always "SWTPay"; the payment method is whichever of
                        // Wallet or Card is currently selected.
                        payOrderDraft(mOpNo, opType, "SWTPay", mPayWay);
                    }
                }
            } else {
                IntentUtil.gotoActivityForResult(mContext, AddedBankCardActivity.class, 1009);
            }
        } else if (i == R.id.dialog_input_pay_password_layout_forget_password) {
            mCommonDialog.dismiss();
            // Closes the password dialog before opening identity verification for resetting the
            // password.
            IntentUtil.gotoActivity(this, IdcardVerificationActivity.class);

        } else if (i == R.id.dialog_input_pay_password_layout_pay) {
            mCommonDialog.dismiss();
            // The dialog's pay button opens the password-setting screen only when no password is
            // set yet; its result arrives as request 1008.
            if (!HttpConfig.isSettingPw.equals("Y")) {
                IntentUtil.gotoActivityForResult(this, SettingPayPasswordPart2Activity.class, 1008);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            //输入密码返回
            case 1007:
                // 1007 is PassWordActivity launched from payOrderDraft; an OK result means the
                // payment went through, so this screen reports OK to its caller and closes.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            //设置密码返回
            case 1008:
                if (resultCode == RESULT_OK) {
                    HttpConfig.isSettingPw = "Y";
                }
                break;
            case 1009:
                // Reloads the cards on every return from the add-card screen, even when the user
                // backed out without adding one.
                bankCardList();
                break;
            case 1013:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            int errCode = bundle.getInt("errCode");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in initExtras; it is needed because the receiver is
        // registered for the whole life of the activity.
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public Resources getResources() {
        // Each call resets the configuration to defaults (font scale 1.0 among other settings)
        // before returning resources, so text sizes ignore the system font-size setting.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * 密码输入框
     */
    private void initDialog() {
        // Builds the password dialog once; its balance, password box and buttons are kept in
        // fields so other methods can update them.
        mCommonDialog = new CommonDialog(this);
        //设置点击对话框外是否可以取消对话框
        mCommonDialog.setCanceledOnTouchOutside(true);
        mCommonDialog.setCancelable(true);
        mCommonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mTextViewForgetPassword.clearComposingText();
            }
        });
        mDialogParentView = LayoutInflater.from(this).inflate(R.layout.dialog_input_pay_password_layout_lib, null);
        mTextViewForgetPassword = mDialogParentView.findViewById(R.id.dialog_input_pay_password_layout_forget_password);
        mPasswordInputView = (PasswordInputView) mDialogParentView.findViewById(R.id.dialog_input_pay_password_layout_password);
        mTextViewBalance = mDialogParentView.findViewById(R.id.dialog_input_pay_password_layout_balance);
        mLinearLayoutPasswordLayout = mDialogParentView.findViewById(R.id.dialog_input_pay_password_layout_password_layout);
        mTextViewNopasswordHint = mDialogParentView.findViewById(R.id.dialog_input_pay_password_layout_no_password_hint);
        mTextViewButton = mDialogParentView.findViewById(R.id.dialog_input_pay_password_layout_pay);
        mTextViewForgetPassword.setOnClickListener(this);
        mTextViewButton.setOnClickListener(this);
        mPasswordInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The pay button becomes active only at exactly six characters. With five it stays
                // grey and cannot be clicked, and deleting back from six disables it again.
                if (mPasswordInputView.getText().toString().length() == 6) {
                    mTextViewButton.setBackgroundResource(R.drawable.bg_semicircle_solid_blue);
                    mTextViewButton.setClickable(true);
                } else {
                    mTextViewButton.setBackgroundResource(R.drawable.bg_semicircle_solid_grayd4d4d4);
                    mTextViewButton.setClickable(false);
                }
            }
        });
        // Clearing the box on dismiss means the next time the dialog opens, the password starts
        // empty.
        mCommonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mPasswordInputView.setText("");
            }
        });

        mCommonDialog.setContentView(mDialogParentView);
    }

    /**
     * 获取余额
     */
    private void getBalance() {
        NetParamas netParamas = new NetParamas();
        // Fills both balance displays, the page row and the dialog, from the same response;
        // mBalance keeps the raw string for the later numeric check.
        mNetUtil.get("/pay/wallet/balance/get", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                try {
                    mBalance = result.getString("balance");
                    mTextviewViewBalance.setText("余额：" + StringUtil.cancelScientific(mBalance) + "元");
                    mTextViewBalance.setText(StringUtil.cancelScientific(mBalance) + "元");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                super.onFailure(call, e);
            }

            @Override
            public void onNetError() {
                // A network error while loading the balance closes the whole payment screen.
                finish();
            }
        });
    }

    /**
     * 获取草稿订单
     */
    private void payOrderDraft(String opNo, String opType, String payChannel, String payType) {
        NetParamas netParamas = new NetParamas();
        netParamas.put("opNo", opNo);
        netParamas.put("opType", opType);
        netParamas.put("payType", payType);
        netParamas.put("payChannel", payChannel);
        // Card payments also send the id of the selected card; wallet payments send no card id.
        if (payType.equals("Card")) {
            netParamas.put("bankCardID", mDefaultBankCardEntity.getBankCardID());
        }
        mNetUtil.post("/pay/order/genDraft", netParamas, mContext, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                try {
                    // The draft's payOrderID, together with the amount, the launch opNo and opType
                    // (not the mapped fee type), and the payment source, is handed to
                    // PassWordActivity, which finishes the payment.
                    String payOrderID = result.getString("payOrderID");
                    mBundle = new Bundle();
                    // 支付传type 设置传type
                    mBundle.putInt("pass_word_type", 11);
                    mBundle.putString("fee", mPaymentDetailEntity.getAmount());
                    mBundle.putString("payOrderID", payOrderID);
                    mBundle.putString("opNo", mOpNo);
                    mBundle.putString("opType", mOpType);
                    // The password screen gets either a "wallet" marker or the whole selected card
                    // object, never both.
                    if (mPayWay.equals("Wallet")) {
                        mBundle.putString("wallet", "wallet");
                    } else {
                        mBundle.putSerializable("bankcard", mDefaultBankCardEntity);
                    }
                    // Request 1007; onActivityResult closes this screen when the result is OK.
                    IntentUtil.gotoActivityForResult(mContext, PassWordActivity.class, mBundle, 1007);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setViewDate() {
        // The head picture URL is the configured picture domain plus the relative path, turned
        // into a thumbnail URL; if loading fails, the default head image is shown.
        Glide.with(this).load(Tool.getThumbnailUrl(MyApplication.sysConfigEntity.getPic_Domain() + mPaymentDetailEntity.getTemplateJSON().getHeadPicture())).error(R.drawable.ic_default_head_image).into(mImageViewHeadImage);
        mTextViewStartPlace.setText(Config.area(mPaymentDetailEntity.getTemplateJSON().getAreaFromName()));
        mTextViewDestination.setText(Config.area(mPaymentDetailEntity.getTemplateJSON().getAreaToName()));
        mTextViewCargoMessage.setText(Config.cargoMessage(mPaymentDetailEntity.getTemplateJSON().getCargoName(), mPaymentDetailEntity.getTemplateJSON().getCargoWeight(), mPaymentDetailEntity.getTemplateJSON().getCargoVolume(), mPaymentDetailEntity.getTemplateJSON().getCargoNum(), true));
        mTextViewName.setText("" + mPaymentDetailEntity.getTemplateJSON().getShipperOrOwnerNme());
        // 信息费 AgentFee;保证金 BondFee;预付款 PrepayFee;到付款 CodFee;
        if (mPaymentDetailEntity.getCostType().equals("AgentFee")) {
            // All four known cost types show the same plate/company text and differ only in the
            // label; an unrecognised cost type leaves both views as the layout defines them.
            mTextViewCompanyNameTruckPlate.setText(mPaymentDetailEntity.getTemplateJSON().getPlateNoOrCompanyName());
            mTextViewPayType.setText("信息费：");
        } else if (mPaymentDetailEntity.getCostType().equals("BondFee")) {
            mTextViewCompanyNameTruckPlate.setText(mPaymentDetailEntity.getTemplateJSON().getPlateNoOrCompanyName());
            mTextViewPayType.setText("协议保证金：");
        } else if (mPaymentDetailEntity.getCostType().equals("PrepayFee")) {
            mTextViewCompanyNameTruckPlate.setText(mPaymentDetailEntity.getTemplateJSON().getPlateNoOrCompanyName());
            mTextViewPayType.setText("预付款：");
        } else if (mPaymentDetailEntity.getCostType().equals("CodFee")) {
            mTextViewCompanyNameTruckPlate.setText(mPaymentDetailEntity.getTemplateJSON().getPlateNoOrCompanyName());
            mTextViewPayType.setText("到付款：");
        }
        // Only the amount is wrapped in an orange font tag, so the "实付款" prefix keeps the view's
        // normal colour.
        String pay = "实付款:<font color='#fd7422'>" + mPaymentDetailEntity.getAmount() + "元</font>";
        // The two-argument fromHtml exists only from Android N; older versions fall back to the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mTextViewPayMoney.setText(Html.fromHtml(pay, Html.FROM_HTML_MODE_COMPACT));
        } else {
            mTextViewPayMoney.setText(Html.fromHtml(pay));
        }
        mTextViewCostMoney.setText(mPaymentDetailEntity.getAmount() + "元");
    }

    /**
     * 货单支付费用
     */
    private void surePayOrderDetail(String opNo, String opType) {
        NetParamas netParamas = new NetParamas();
        netParamas.put("opNo", opNo);
        netParamas.put("opType", opType);
        mNetUtil.get("/pay/opOrder/detail", netParamas, mContext, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                // The whole response object is mapped onto the entity; the views are filled only
                // if parsing produced an object.
                mPaymentDetailEntity = new Gson().fromJson(result.toString(), PaymentDetailEntity.class);
                if (mPaymentDetailEntity != null) {
                    setViewDate();
                }
            }
        });
    }

    /**
     * 支付银行卡列表
     */
    private void bankCardList() {
        NetParamas netParamas = new NetParamas();
        mNetUtil.get("/pay/bankCard/getList", netParamas, mContext, new NetCallBack() {
            // Left empty because the card list is read in onOperationSuccess instead.
            @Override
            public void onResponse(JSONObject result) {
            }

            @Override
            public void onOperationSuccess(Object value) {
                try {
                    // The success value is parsed as a JSON array of cards, each of which is
                    // mapped to a BankCardEntity with Gson.
                    JSONArray jsonArray = new JSONArray(value.toString());
                    if (jsonArray.length() > 0) {
                        // The list is cleared and refilled only when the server returns at least
                        // one card. An empty result leaves mList as it was, drops the selected
                        // card and any card payment choice, and hides the card row.
                        mList.clear();
                        mTextImageViewMoreBankCard.setText("其他银行卡");
                        mTextImageViewMoreBankCard.setImage(R.drawable.selector_blue_arrow_top_bottom);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            BankCardEntity bankCardEntity = new Gson().fromJson(jsonObject.toString(), BankCardEntity.class);
                            mList.add(bankCardEntity);
                        }
                        // The first card always becomes the payment card, replacing any earlier
                        // popup choice. After returning from the add-card screen, for example, the
                        // selection falls back to list entry 0, while mPayWay stays as it was.
                        mDefaultBankCardEntity = mList.get(0);
                        if (mRelativeLayoutBankCard.getVisibility() == View.GONE) {
                            mRelativeLayoutBankCard.setVisibility(View.VISIBLE);
                        }
                        Glide.with(PayMentOrderActivity.this).load(mDefaultBankCardEntity.getLogoUrl()).into(mImageViewBankCardLogo);
                        mTextViewBankCardTypeNumber.setText("尾号(" + mDefaultBankCardEntity.getBankCardNum() + ")");
                        if (mDefaultBankCardEntity.getCardType().equals("01")) {
                            mTextViewBankCardName.setText(mDefaultBankCardEntity.getBankName() + "储蓄卡");
                        } else {
                            mTextViewBankCardName.setText(mDefaultBankCardEntity.getBankName() + "信用卡");
                        }
                        ivCompanyCardFlag.setVisibility(TextUtils.equals(mDefaultBankCardEntity.getAccountType(), "CompanyAccount") ? View.VISIBLE : View.GONE);
                    } else {
                        mTextImageViewMoreBankCard.setText("添加银行卡");
                        mTextImageViewMoreBankCard.setImage(R.drawable.tjyhk);
                        mRelativeLayoutBankCard.setVisibility(View.GONE);
                        mDefaultBankCardEntity = null;
                        // Only a card choice is cleared here; if the wallet was selected, it stays
                        // selected.
                        if (mPayWay.equals("Card")) {
                            mPayWay = "";
                            mImageViewBankCardChoice.setSelected(false);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
