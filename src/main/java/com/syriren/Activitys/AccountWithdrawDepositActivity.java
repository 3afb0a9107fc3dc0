/*
 * Runs a withdrawal form for the wallet named by the "walletId" and "balance" extras. On start it
 * asks the server for the user's bank cards, selects the first one, and shows the unbound-card
 * layout when the list is empty. A watcher on the amount field trims input to two decimals. It
 * also checks the amount against the configured minimum and maximum and the balance, and enables
 * the withdraw button and shows the fee only when all three pass. Tapping the card label opens a
 * popup for choosing another card. Withdraw checks everything again and opens the password screen
 * with request 1010. Adding a card uses request 1009 and reloads the list on success, and a
 * successful password result closes this screen with RESULT_OK.
 */
package com.syriren.Activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syriren.R;
import com.syriren.config.Config;
import com.syriren.entity.BankCardEntity;
import com.syriren.utils.HideSoftInputHelperTool;
import com.syriren.utils.IntentUtil;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.StringUtil;
import com.syriren.utils.ToastUtil;
import com.syriren.views.BasePopupWindow;
import com.syriren.views.PopupBankCard;
import com.syriren.views.TextImageView;
import com.syriren.views.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账户提现
 */
public class AccountWithdrawDepositActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set to this activity in initExtras and handed to the popup, the network call and the intent
     * helper.
     */
    private Context mContext;
    TitleView mTitleView;                                               //标题
    TextView mTextViewBankCard;                                         //提现银行卡
    TextView mTextViewBalance, mTextViewMathMoney, mTextViewServiceCharge;
    TextView mTextViewWithdrawAll;
    EditText mEditTextMoney;
    /**
     * Its clickable flag acts as the enabled state; the amount watcher turns it on or off and
     * swaps the blue or gray background to match.
     */
    TextImageView mTextImageViewWithdrawDeposit;
    LinearLayout mLinearLayoutUnboundLayout;                            //未绑定布局
    TextImageView mTextImageViewAddBankCard;
    private Bundle mBundle;

    private BasePopupWindow.OnClickListener mOnClickListener;

    /**
     * Filled only by bankCardList; the popup is given this same list instance.
     */
    private List<BankCardEntity> mList = new ArrayList<>();         //银行卡数据list
    /**
     * Read from the "walletId" extra; an empty value stops onCreate from binding any views, and
     * the id is forwarded to the records screen.
     */
    private String mWalletId;                                           //参数
    /**
     * Kept as the raw extra text and parsed with Float.valueOf wherever an amount is compared with
     * it.
     */
    private String mBalance = "";

    private PopupBankCard mPopupBankCard;
    /**
     * The card a withdrawal goes to: the first card after each list load, or the one last picked
     * in the popup. Withdrawing is refused while it is null.
     */
    private BankCardEntity mDefaultbankCardEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_withdraw_deposit_layout);
        initExtras();
        // Views, data and listeners are set up only when a wallet id came in; otherwise the layout
        // is shown with nothing bound.
        if (!TextUtils.isEmpty(mWalletId)) {
            findView();
            initData();
            widgetListener();
        }
    }

    protected void initExtras() {
        mContext = this;
        mWalletId = getIntent().getExtras().getString("walletId");
    }

    protected void findView() {
        mTitleView = (TitleView) findViewById(R.id.activity_account_withdraw_deposit_layout_titleview);
        mTextViewBankCard = (TextView) findViewById(R.id.activity_account_withdraw_deposit_layout_card_type);
        mTextViewBalance = (TextView) findViewById(R.id.activity_account_withdraw_deposit_layout_balance);
        mTextViewWithdrawAll = (TextView) findViewById(R.id.activity_account_withdraw_deposit_layout_withdraw_all);
        mEditTextMoney = (EditText) findViewById(R.id.activity_account_withdraw_deposit_layout_money);
        mTextImageViewWithdrawDeposit = (TextImageView) findViewById(R.id.activity_account_withdraw_deposit_layout_withdraw_deposit);
        mLinearLayoutUnboundLayout = (LinearLayout) findViewById(R.id.include_unbound_bank_card_layout);
        mTextImageViewAddBankCard = (TextImageView) findViewById(R.id.include_unbound_bank_card_layout_add);
        mTextViewServiceCharge = (TextView) findViewById(R.id.activity_account_withdraw_deposit_layout_service_charge);
        mTextViewMathMoney = (TextView) findViewById(R.id.activity_account_withdraw_deposit_layout_hint_match_money);
    }

    protected void initData() {
        mTitleView.setBackBtn();
        mTitleView.setMiddleText(getString(R.string.text_account_withdraw_deposit));
        mTitleView.setRightBtn("记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountWithdrawDepositActivity.this, WithdrawalRecordsActivity.class);
                intent.putExtra("walletId", mWalletId);
                // The records screen receives the wallet id and a type of 1.
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        // Stays hidden until the card query comes back empty.
        mLinearLayoutUnboundLayout.setVisibility(View.GONE);
        // The request is asynchronous, so the default card label is filled in later by the
        // callback.
        bankCardList();

        mBalance = getIntent().getExtras().getString("balance");
        mTextViewBalance.setText("账户余额￥" + mBalance + "元");

        mTextViewMathMoney.setText("单次提现金额上限" + Config.mMaxDrawMoney + "元,24小时内到账");
    }

    protected void widgetListener() {
        mTextViewBankCard.setOnClickListener(this);
        mTextViewWithdrawAll.setOnClickListener(this);
        mTextImageViewAddBankCard.setOnClickListener(this);
        mTextImageViewWithdrawDeposit.setOnClickListener(this);
        // This must follow the listener registration above, since View.setOnClickListener switches
        // clickable on; the button starts disabled until the watcher accepts an amount.
        mTextImageViewWithdrawDeposit.setClickable(false);

        mOnClickListener = new BasePopupWindow.OnClickListener() {
            @Override
            public void onClick(View view, int position) {

                mPopupBankCard.dismiss();
                // position indexes mList, the list the popup was built or refreshed with. Card
                // type "01" gets the savings-card label, and any other type gets the credit-card
                // label.
                mDefaultbankCardEntity = mList.get(position);
                if (mDefaultbankCardEntity.getCardType().equals("01")) {
                    mTextViewBankCard.setText(mDefaultbankCardEntity.getBankName() + "储蓄卡(" + mDefaultbankCardEntity.getBankCardNum() + ")");
                } else {
                    mTextViewBankCard.setText(mDefaultbankCardEntity.getBankName() + "信用卡(" + mDefaultbankCardEntity.getBankCardNum() + ")");
                }

            }
        };

        //提现输入金额监听
        mEditTextMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {


                // Empty input clears the fee text, and disables the button if it is currently
                // enabled.
                if (s.toString().equals("")) {
                    mTextViewServiceCharge.setText("");
                    if (mTextImageViewWithdrawDeposit.isClickable()) {
                        mTextImageViewWithdrawDeposit.setBackGround(R.drawable.bg_semicircle_solid_grayd4d4d4);   //提现不可点击
                        mTextImageViewWithdrawDeposit.setClickable(false);
                    }
                    return;
                } else {
                    String temp = s.toString();
                    // Keeps at most two decimals. For "12.345" the dot is at index 2 and three
                    // digits follow, so the character at index 5 is deleted, leaving "12.34". The
                    // deletion re-runs this watcher on the shorter text, so a pasted "1.23456"
                    // loses one digit per pass until "1.23" remains. A leading dot (posDot 0) is
                    // not trimmed.
                    int posDot = temp.indexOf(".");
                    if (posDot > 0) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                    // A lone "0" is cleared below; "0.5" and "00" go on to the range checks.
                    if (!s.toString().equals("0")) {
                        // A trailing dot marks an unfinished number, so the button stays off and
                        // no fee is shown.
                        if (s.toString().endsWith(".")) {
                            mTextImageViewWithdrawDeposit.setBackGround(R.drawable.bg_semicircle_solid_grayd4d4d4);   //提现不可点击
                            mTextImageViewWithdrawDeposit.setClickable(false);
                            mTextViewServiceCharge.setText("");
                        } else {
                            // The button is enabled first; each range check below that fails turns
                            // it off again.
                            mTextImageViewWithdrawDeposit.setBackGround(R.drawable.bg_semicircle_solid_blue);     //提现可点击
                            mTextImageViewWithdrawDeposit.setClickable(true);
                            try {
                                // The checks run in the order minimum, maximum, balance, and only
                                // the first failure's message is shown. All three values are
                                // strings parsed here, so a parse failure falls through to the
                                // catch.
                                if (Float.valueOf(s.toString()) >= Float.valueOf(Config.mMinDrawMoney)) {
                                    if (Float.valueOf(s.toString()) <= Float.valueOf(Config.mMaxDrawMoney)) {
                                        if (Float.valueOf(s.toString()) <= Float.valueOf(mBalance)) {

                                            // The fee is the rate times the amount, raised to the
                                            // minimum fee when one is configured. With a rate of
                                            // 0.005 and a minimum of "2", an amount of 100 gives
                                            // 0.5, which is raised to 2.
                                            float serviceChage = Config.mServiceChargeRates * Float.valueOf(s.toString());
                                            if (!TextUtils.isEmpty(Config.mMinCashfee)) {
                                                if (serviceChage < Double.valueOf(Config.mMinCashfee)) {
                                                    serviceChage = Float.valueOf(Config.mMinCashfee);
                                                }
                                            }
                                            // HTML markup is used so that only the amount is
                                            // coloured.
                                            String serviceChargeText = "扣除手续费:<font color='#fd7422'>￥" + StringUtil.reserveTwoDecimals(serviceChage) + "元</font>";
                                            // Html.fromHtml with a flags argument exists from API
                                            // 24; older devices use the single-argument form.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                mTextViewServiceCharge.setText(Html.fromHtml(serviceChargeText, Html.FROM_HTML_MODE_COMPACT));
                                            } else {
                                                mTextViewServiceCharge.setText(Html.fromHtml(serviceChargeText));
                                            }
                                        } else {
                                            mTextViewServiceCharge.setText("提现金额超出余额");
                                            mTextImageViewWithdrawDeposit.setBackGround(R.drawable.bg_semicircle_solid_grayd4d4d4);   //提现不可点击
                                            mTextImageViewWithdrawDeposit.setClickable(false);
                                        }
                                    } else {
                                        mTextViewServiceCharge.setText("提现金额不能大于" + Config.mMaxDrawMoney + "元");
                                        mTextImageViewWithdrawDeposit.setBackGround(R.drawable.bg_semicircle_solid_grayd4d4d4);   //提现不可点击
                                        mTextImageViewWithdrawDeposit.setClickable(false);
                                    }
                                } else {
                                    mTextViewServiceCharge.setText("提现金额不能低于" + Config.mMinDrawMoney + "元");
                                    mTextImageViewWithdrawDeposit.setBackGround(R.drawable.bg_semicircle_solid_grayd4d4d4);   //提现不可点击
                                    mTextImageViewWithdrawDeposit.setClickable(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                    } else {
                        // Clearing the text re-runs this watcher with an empty string, and that
                        // branch clears the fee line and disables the button.
                        mEditTextMoney.setText("");
                        if (mTextImageViewWithdrawDeposit.isClickable()) {
                            mTextImageViewWithdrawDeposit.setBackGround(R.drawable.bg_semicircle_solid_grayd4d4d4);   //提现不可点击
                            mTextImageViewWithdrawDeposit.setClickable(false);
                        }

                    }
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.activity_account_withdraw_deposit_layout_card_type) {
            // The popup is built on the first tap with the shared list and the selection listener;
            // later taps pass the list again before showing it.
            if (mPopupBankCard == null) {
                mPopupBankCard = new PopupBankCard(mContext, mList);
                mPopupBankCard.setmOnClickListener(mOnClickListener);
            } else {
                mPopupBankCard.setmList(mList);
            }
            mPopupBankCard.showBottomToTop(view);
        } else if (i == R.id.activity_account_withdraw_deposit_layout_withdraw_deposit) {
            // The amount is checked again here in the order minimum, balance, maximum, and then a
            // card must be selected. The minimum and maximum checks are skipped when not
            // configured. Empty or unparseable text throws and is caught, so nothing happens.
            try {
                float money = Float.valueOf(mEditTextMoney.getText().toString());
                if (!TextUtils.isEmpty(Config.mMinDrawMoney)) {
                    if (money < Float.valueOf(Config.mMinDrawMoney)) {
                        ToastUtil.showShort("提现金额不能低于" + Config.mMinDrawMoney + "元");
                        return;
                    }
                }
                if (money > Float.valueOf(mBalance)) {
                    ToastUtil.showShort("提现金额不能大于余额");
                    return;
                }
                if (!TextUtils.isEmpty(Config.mMaxDrawMoney)) {
                    if (money > Float.valueOf(Config.mMaxDrawMoney)) {
                        ToastUtil.showShort("提现金额不能大于" + Config.mMaxDrawMoney + "元");
                        return;
                    }
                }
                if (mDefaultbankCardEntity == null) {
                    ToastUtil.showShort("请先绑定银行卡");
                    return;
                }
                mBundle = new Bundle();
                // Opens the password screen as type 4 with the selected card; the "fee" entry
                // holds the typed amount, not the computed charge.
                mBundle.putInt("pass_word_type", 4);
                mBundle.putSerializable("bankcard", mDefaultbankCardEntity);
                mBundle.putString("fee", mEditTextMoney.getText().toString().trim());
                // Request 1010 is answered in onActivityResult.
                IntentUtil.gotoActivityForResult(mContext, PassWordActivity.class, mBundle, 1010);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (i == R.id.activity_account_withdraw_deposit_layout_withdraw_all) {
            // Filling in the balance runs the watcher, which validates it and shows the fee.
            mEditTextMoney.setText(mBalance);
            CharSequence charSequence = mEditTextMoney.getText();
            // Moves the caret to the end of the filled amount.
            if (charSequence instanceof Spannable) {
                Spannable spanText = (Spannable) charSequence;
                Selection.setSelection(spanText, charSequence.length());
            }
        } else if (i == R.id.include_unbound_bank_card_layout_add) {
            // Request 1009; a successful add reloads the card list.
            IntentUtil.gotoActivityForResult(mContext, AddedBankCardActivity.class, 1009);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1009:

                // -1 is Activity.RESULT_OK.
                if (-1 == resultCode) {
                    bankCardList();
                }
                break;
            case 1010:
                if (-1 == resultCode) {
                    // Passes success back to the screen that opened this one, then closes.
                    setResult(-1);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch passes through HideSoftInputHelperTool before normal dispatch.
        HideSoftInputHelperTool.hide(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 获取银行卡
     */
    private void bankCardList() {
        NetParamas netParamas = new NetParamas();
        netParamas.put("accountType", "PersonalAccount");
        // Requests personal-account cards. Only onOperationSuccess acts on the reply, reading the
        // payload's text as a JSON array of card objects.
        mNetUtil.get("/pay/bankCard/getList", netParamas, mContext, new NetCallBack() {

            @Override
            public void onResponse(JSONObject result) {

            }

            @Override
            public void onOperationSuccess(Object o) {
                try {
                    JSONArray jsonArray = new JSONArray(o.toString());
                    // A non-empty list hides the unbound layout, replaces mList and selects the
                    // first card. An empty list shows the unbound layout and leaves mList and the
                    // selected card as they were.
                    if (jsonArray.length() > 0) {
                        if (mLinearLayoutUnboundLayout.getVisibility() == View.VISIBLE) {
                            mLinearLayoutUnboundLayout.setVisibility(View.GONE);
                        }
                        mList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            Gson gson = new Gson();
                            BankCardEntity bankCardEntity = gson.fromJson(jsonObject.toString(), BankCardEntity.class);
                            mList.add(bankCardEntity);
                        }
                        // Each reload resets the selection to the first card, replacing any
                        // earlier pick from the popup.
                        mDefaultbankCardEntity = mList.get(0);

                        if (mDefaultbankCardEntity.getCardType().equals("01")) {
                            mTextViewBankCard.setText(mDefaultbankCardEntity.getBankName() + "储蓄卡(" + mDefaultbankCardEntity.getBankCardNum() + ")");
                        } else {
                            mTextViewBankCard.setText(mDefaultbankCardEntity.getBankName() + "信用卡(" + mDefaultbankCardEntity.getBankCardNum() + ")");
                        }
                    } else {
                        mLinearLayoutUnboundLayout.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

}
