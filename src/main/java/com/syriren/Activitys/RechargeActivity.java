/*
 * Runs a wallet recharge screen that needs a "walletId" extra: with one, it loads the user's bank
 * cards, shows the first as the default and lets the user pick another from a bottom popup. Each
 * edit of the amount field is checked against the chosen card's limit, which turns the charge
 * button on or off. Charging passes the card and amount to PassWordActivity under request 1010,
 * and adding a card opens AddedBankCardActivity under 1009; onActivityResult handles both. The
 * card list and selected card are shared by the network callback, the popup listener and the
 * amount watcher.
 */
package com.syriren.Activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syriren.R;
import com.syriren.entity.BankCardEntity;
import com.syriren.utils.HideSoftInputHelperTool;
import com.syriren.utils.IntentUtil;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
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
 * 充值页面
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Views bound in findView; they stay null when walletId is empty, because onCreate then skips
     * findView and everything after it.
     */
    TitleView mTitleView;
    TextView mTextViewBankCard, mTextViewMastCharge;
    EditText mEditTextMoney;
    TextImageView mTextImageViewCharge, mTextImageViewAddBankCard;
    LinearLayout mLinearLayoutUnboundLayout;

    /**
     * Card the charge would use; null until a card-list load returns at least one card, and read
     * by both the amount watcher and the charge click.
     */
    private BankCardEntity mDefaultbankCardEntity;
    /**
     * One list instance for the whole screen: each load clears and refills it, and the popup gets
     * it on creation and again through setmList on each later open.
     */
    private List<BankCardEntity> mList = new ArrayList<>();
    private String mWalletId;
    private BasePopupWindow.OnClickListener mOnClickListener;
    private Context mContext;
    private PopupBankCard mPopupBankCard;
    private Bundle mBundle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_layout);

        initExtras();

        // With no wallet id nothing is bound or wired, so the screen shows only the bare layout.
        if (!TextUtils.isEmpty(mWalletId)) {
            findView();
            initData();
            widgetListener();
        }
    }

    protected void initExtras() {
        mContext = RechargeActivity.this;
        mWalletId = getIntent().getExtras().getString("walletId");
    }

    protected void findView() {
        mTitleView = (TitleView) findViewById(R.id.activity_recharge_layout_titleview);
        mTextViewBankCard = (TextView) findViewById(R.id.activity_recharge_layout_card_type);
        mEditTextMoney = (EditText) findViewById(R.id.activity_recharge_layout_money);
        mTextViewMastCharge = (TextView) findViewById(R.id.activity_recharge_layout_hint_match_money);
        mTextImageViewCharge = (TextImageView) findViewById(R.id.activity_recharge_layout_recharge);

        mLinearLayoutUnboundLayout = (LinearLayout) findViewById(R.id.include_unbound_bank_card_layout);
        mTextImageViewAddBankCard = (TextImageView) findViewById(R.id.include_unbound_bank_card_layout_add);

    }

    protected void initData() {
        mTitleView.setBackBtn();
        mTitleView.setMiddleText("账户充值");

        // The right-hand title button opens WithdrawalRecordsActivity and forwards the same
        // walletId.
        mTitleView.setRightBtn("记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RechargeActivity.this, WithdrawalRecordsActivity.class);
                intent.putExtra("walletId", mWalletId);
                startActivity(intent);
            }
        });

        // The add-card panel stays hidden until a card-list load comes back empty.
        mLinearLayoutUnboundLayout.setVisibility(View.GONE);

        // The load is asynchronous, so for a short time after opening there is no default card
        // yet.
        bankCardList();
    }

    protected void widgetListener() {
        mTextViewBankCard.setOnClickListener(this);
        mTextImageViewCharge.setOnClickListener(this);
        mTextImageViewAddBankCard.setOnClickListener(this);

        // Must follow setOnClickListener, which on Android makes a view clickable; the button
        // starts off and only the amount watcher turns it on.
        mTextImageViewCharge.setClickable(false);
        // The popup reports a position into mList, the same list it was given, so the index picks
        // the matching entity.
        mOnClickListener = new BasePopupWindow.OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                mPopupBankCard.dismiss();
                mDefaultbankCardEntity = mList.get(position);
                // A card type of "01" is labelled as a debit card (储蓄卡); every other value is
                // labelled as a credit card (信用卡).
                if (mDefaultbankCardEntity.getCardType().equals("01")) {
                    mTextViewBankCard.setText(mDefaultbankCardEntity.getBankName() + "储蓄卡(" + mDefaultbankCardEntity.getBankCardNum() + ")");
                } else {
                    mTextViewBankCard.setText(mDefaultbankCardEntity.getBankName() + "信用卡(" + mDefaultbankCardEntity.getBankCardNum() + ")");
                }
                mTextViewMastCharge.setText("该卡本次充值最多￥" + mDefaultbankCardEntity.getLimitMaxAmt()+"元");
            }
        };

        mEditTextMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field turns the button off; the isClickable check skips the reset when
                // it is already off.
                if (s.toString().equals("")) {
                    if (mTextImageViewCharge.isClickable()) {
                        mTextImageViewCharge.setBackGround(R.drawable.bg_semicircle_solid_grayd4d4d4);
                        mTextImageViewCharge.setClickable(false);
                    }
                } else if (!s.toString().equals("0")) {
                    // Reads the field itself, trimmed, rather than the Editable passed in.
                    String s1 = mEditTextMoney.getText().toString().trim();
                    // This relies on a default card already set by a successful card-list load or
                    // a popup pick; without one the button stays off.
                    if (mDefaultbankCardEntity == null) {
                        return;
                    }
                    String s2 = mDefaultbankCardEntity.getLimitMaxAmt();
                    // The amount is parsed as a double, so "12.5" gives 12.5.
                    double i = Double.valueOf(s1);
                    // The amount, however many digits it has, is compared with the limit as a
                    // whole number, commas dropped: with a limit of "5,000", 5000 enables the
                    // button and 6000 toasts and disables it.
                    int j = Integer.valueOf(s2.replace(",", ""));
                    // With a limit of 5000, an amount of 12.5 turns the button on.
                    if (i <= j) {
                        mTextImageViewCharge.setBackGround(R.drawable.bg_semicircle_solid_blue);
                        mTextImageViewCharge.setClickable(true);
                    } else {
                        ToastUtil.showShort("该卡本次充值最多￥"+s2+"元");
                        mTextImageViewCharge.setBackGround(R.drawable.bg_semicircle_solid_grayd4d4d4);
                        mTextImageViewCharge.setClickable(false);
                    }
                } else {
                    // A lone "0" is wiped; setText("") fires this watcher again with an empty
                    // string, which takes the first branch and turns the button off. "05" is not
                    // "0", so it is parsed as 5.
                    mEditTextMoney.setText("");
                    if (mTextImageViewCharge.isClickable()) {
                        mTextImageViewCharge.setBackGround(R.drawable.bg_semicircle_solid_grayd4d4d4);
                        mTextImageViewCharge.setClickable(false);
                    }
                }

            }
        });

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the three views registered in widgetListener.
        int i = v.getId();
        if (i == R.id.activity_recharge_layout_card_type) {
            // The popup is built once, on the first open, and reused; later opens only hand it the
            // current list.
            if (mPopupBankCard == null) {
                mPopupBankCard = new PopupBankCard(mContext, mList);
                mPopupBankCard.setmOnClickListener(mOnClickListener);
            } else {
                mPopupBankCard.setmList(mList);
            }
            mPopupBankCard.showBottomToTop(v);
        } else if (i == R.id.activity_recharge_layout_recharge) {

            // A new bundle each time: password type 5, the selected card as a Serializable, and
            // the trimmed amount text as "fee".
            mBundle = new Bundle();
            mBundle.putInt("pass_word_type", 5);
            mBundle.putSerializable("bankcard", mDefaultbankCardEntity);
            mBundle.putString("fee", mEditTextMoney.getText().toString().trim());
            IntentUtil.gotoActivityForResult(mContext, PassWordActivity.class, mBundle, 1010);
        } else if (i == R.id.include_unbound_bank_card_layout_add) {
            // Request code 1009 makes onActivityResult reload the card list.
            IntentUtil.gotoActivityForResult(mContext, AddedBankCardActivity.class, 1009);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from adding a card reloads the list. Only a RESULT_OK from the password screen
        // closes this screen with RESULT_OK; backing out of it leaves this screen open.
        switch (requestCode) {
            case 1009:
                bankCardList();
                break;
            case 1010:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The helper gets every touch on the screen before normal dispatch; the return value is
        // the normal one, so the helper never consumes a touch.
        HideSoftInputHelperTool.hide(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 获取银行卡列表
     */
    private void bankCardList() {
        NetParamas netParamas = new NetParamas();
        // Asks only for cards of the personal account type.
        netParamas.put("accountType", "PersonalAccount");
        mNetUtil.get("/pay/bankCard/getList", netParamas, mContext, new NetCallBack() {
            // Results are handled in onOperationSuccess; this callback is left empty.
            @Override
            public void onResponse(JSONObject result) {

            }

            @Override
            public void onOperationSuccess(Object response) {
                try {
                    // The response's string form is parsed as a JSON array of card objects.
                    JSONArray jsonArray = new JSONArray(response.toString());
                    if (jsonArray.length() > 0) {
                        // Hides the add-card panel if an earlier empty load showed it, for example
                        // before a card was added.
                        if (mLinearLayoutUnboundLayout.getVisibility() == View.VISIBLE) {
                            mLinearLayoutUnboundLayout.setVisibility(View.GONE);
                        }
                        // Clearing first keeps a reload after adding a card from duplicating
                        // entries.
                        mList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            BankCardEntity bankCardEntity = new Gson().fromJson(jsonObject.toString(), BankCardEntity.class);
                            mList.add(bankCardEntity);
                        }

                        // The first card becomes the default, replacing any card picked earlier in
                        // the popup.
                        mDefaultbankCardEntity = mList.get(0);
                        if (mDefaultbankCardEntity.getCardType().equals("01")) {
                            mTextViewBankCard.setText(mDefaultbankCardEntity.getBankName() + "储蓄卡(" + mDefaultbankCardEntity.getBankCardNum() + ")");
                        } else {
                            mTextViewBankCard.setText(mDefaultbankCardEntity.getBankName() + "信用卡(" + mDefaultbankCardEntity.getBankCardNum() + ")");
                        }
                        mTextViewMastCharge.setText("该卡本次充值最多￥" + mDefaultbankCardEntity.getLimitMaxAmt()+"元");

                    } else {
                        // An empty array shows the add-card panel; mList and the default card keep
                        // whatever they held before.
                        mLinearLayoutUnboundLayout.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged; the views keep their previous state.
                    e.printStackTrace();
                }
            }
        });
    }
}
