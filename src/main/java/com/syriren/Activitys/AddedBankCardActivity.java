/*
 * Collects a bank card number, looks up its bank and card type once enough characters are typed,
 * and then validates the number before handing it to BankCardMessageActivity. Each text change
 * reported by BankCardTextWatcher does one of two things. It may call getBankCardInfo, which fills
 * bankName and cardType, shows the logo and enables Next. Or it clears the label and disables
 * Next. Pressing Next calls verifyBankcardNum, whose callbacks forward the stored bankName and
 * cardType with the typed number under request 111. When that screen returns RESULT_OK, this one
 * returns RESULT_OK to its caller and closes.
 */
package com.syriren.Activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syriren.MyApplication;
import com.syriren.R;
import com.syriren.config.HttpConfig;
import com.syriren.utils.BankCardTextWatcher;
import com.syriren.utils.IntentUtil;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.Net.NetUtil;
import com.syriren.utils.StringUtil;
import com.syriren.utils.ToastUtil;
import com.syriren.views.TextImageView;
import com.syriren.views.TitleView;

import org.json.JSONObject;

public class AddedBankCardActivity extends BaseActivity implements View.OnClickListener{
    private Context mContext;
    private Bundle mBundle;
    TitleView mTitleView;
    LinearLayout mLinearLayoutBaseMessageLayout;
    EditText mEditTextIdNumber;
    EditText mEditTextCardNumber;
    TextImageView mTextImageNext;
    TextView mTextViewBankCardName;
    TextView mTextViewCheckBank;
    ImageView iv_bank_logo;
    /**
     * bankName and cardType are set only by a lookup that returns an object, and they are what
     * Next forwards. Until then they stay null.
     */
    String bankName;
    private String cardType;
    private boolean isDepositCard = false;//是否是储蓄卡

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_added_bank_card_layout);
        initExtras();
        findView();
        initData();
        widgetListener();
    }

    protected void initExtras() {
        mContext = this;
        // mBundle is replaced by a fresh Bundle before every navigation below, so this instance is
        // never used for a launch.
        mBundle = new Bundle();
    }

    protected void findView() {
        mTitleView = (TitleView) findViewById(R.id.activity_added_bank_card_layout_titleview);
        mLinearLayoutBaseMessageLayout = (LinearLayout) findViewById(R.id.activity_added_bank_card_layout_base_mesage_layout);
        // This field holds the card-number input named by the view id, and every read of the typed
        // number goes through it.
        mEditTextIdNumber = (EditText) findViewById(R.id.activity_added_bank_card_layout_card_number);
        mTextImageNext = (TextImageView) findViewById(R.id.activity_added_bank_card_layout_next);
        mTextViewBankCardName = (TextView) findViewById(R.id.activity_added_bank_card_layout_bank_card_name);
        mTextViewCheckBank = (TextView) findViewById(R.id.activity_added_bank_card_layout_check_bank);
        iv_bank_logo = (ImageView) findViewById(R.id.iv_bank_logo);
    }

    protected void initData() {
        mTitleView.setBackBtn();
        mTitleView.setMiddleText(getString(R.string.text_added_bank_card));
    }

    protected void widgetListener() {
        mTextImageNext.setOnClickListener(this);
        // The Next button's clickable state records a successful lookup: it starts false and only
        // getBankCardInfo sets it true. It is cleared after the listener is attached because
        // Android's setOnClickListener marks a view clickable.
        mTextImageNext.setClickable(false);
        mTextViewCheckBank.setOnClickListener(this);
        BankCardTextWatcher.bind(mEditTextIdNumber, new BankCardTextWatcher.onBankCardLength12Listner() {
            @Override
            public void onBankCardLength12(String mBankCardNumberStr) {
                // The lookup runs once input reaches 14 characters or more, even when one change
                // jumps past 14. Longer input keeps a successful result without asking again.
                if (mBankCardNumberStr.length() >= 14 && !mTextImageNext.isClickable()) {
                    getBankCardInfo();
                } else if (mBankCardNumberStr.length() < 14) {
                    mTextViewBankCardName.setText("");
                    if (mTextImageNext.isClickable()) {
                        mTextImageNext.setBackGround(R.drawable.bg_semicircle_solid_grayd4d4d4);
                        mTextImageNext.setClickable(false);
                        iv_bank_logo.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

    }

    //根据卡号获取银行卡相关信息： 卡类型，银行名称
    private void getBankCardInfo() {
        NetParamas mNetParamas = new NetParamas();
        // Spaces are stripped before sending, so "6222 0212 3456 78" is sent as "62220212345678".
        mNetParamas.put("bankCardNum", mEditTextIdNumber.getText().toString().replaceAll(" ", ""));
        NetUtil.getInstance(this).get("/pay/bankCard/getCardFit", mNetParamas, new NetCallBack() {
            @Override
            public void onResponse(JSONObject mJsonObject) {
                iv_bank_logo.setVisibility(View.VISIBLE);
                Glide.with(AddedBankCardActivity.this).load(mJsonObject.optString("logoUrl")).into(iv_bank_logo);
                bankName = mJsonObject.optString("bankName");
                cardType = mJsonObject.optString("cardType");
                // optString returns "" for a missing key, so cardType is never null here. "01" is
                // labelled 储蓄卡, and any other value, including "", gets 信用卡. The bank name passes
                // through StringUtil.nullString before the suffix is added.
                if (cardType.equals("01")) {
                    mTextViewBankCardName.setText(StringUtil.nullString(bankName) + "储蓄卡");
                } else {
                    mTextViewBankCardName.setText(StringUtil.nullString(bankName) + "信用卡");
                }
                mTextImageNext.setBackGround(R.drawable.bg_semicircle_solid_blue);
                mTextImageNext.setClickable(true);
            }

            @Override
            public void onOperationSuccess(Object mOperationObject) {
                // A null payload, or one that prints as "null", only changes the label. Next stays
                // disabled, and bankName and cardType keep whatever values they had before.
                if (mOperationObject == null || mOperationObject.toString().equals("null")) {
                    mTextViewBankCardName.setText("暂不支持该类型银行卡，或该银行卡号错误");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.activity_added_bank_card_layout_next) {
            // Spaces are removed again before the length check. The 14-character minimum matches
            // the lookup threshold in the text watcher.
            String mBankCardNumberStr = mEditTextIdNumber.getText().toString().trim().replace(" ", "");
            if (mBankCardNumberStr.length() < 14) {
                ToastUtil.showShort("请输入正确的卡号");
            } else {
                verifyBankcardNum(mBankCardNumberStr);
            }
        } else if (id == R.id.activity_added_bank_card_layout_check_bank) {
            //跳转支持银行列表
            mBundle = new Bundle();
            mBundle.putString("title_name", "支持银行卡");
            // The bank list page URL is the H5 server base plus "/#/bankList", with the current
            // token as the Authorization query value. It opens in PrivacyPolicyActivity under the
            // title from title_name.
            String clauseURL = MyApplication.sysConfigEntity.getH5_Server()+"/#/bankList"+"?Authorization="+ HttpConfig.TOAKEN_ID;
            mBundle.putString("url", clauseURL);
            IntentUtil.gotoActivity(mContext, PrivacyPolicyActivity.class, mBundle);
        }
    }


    //校验银行卡卡号合法性接口
    private   void  verifyBankcardNum(String mBankCardNumberStr){
        NetParamas mNetParamas = new NetParamas();
        mNetParamas.put("bankCardNum", mBankCardNumberStr);
        // Both callbacks build identical extras and open BankCardMessageActivity under request
        // 111. Unlike the request parameter, bank_card_number is the field text as typed, spaces
        // included.
        NetUtil.getInstance(this).get("/pay/bankCard/validate", mNetParamas,this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject mJsonObject) {
                mBundle = new Bundle();
                mBundle.putString("bank_name", bankName);
                mBundle.putString("bank_card_number", mEditTextIdNumber.getText().toString());
                mBundle.putString("cardType", cardType);
                IntentUtil.gotoActivityForResult(mContext, BankCardMessageActivity.class, mBundle, 111);
            }

            @Override
            public void onOperationSuccess(Object mOperationObject) {
                mBundle = new Bundle();
                mBundle.putString("bank_name", bankName);
                mBundle.putString("bank_card_number", mEditTextIdNumber.getText().toString());
                mBundle.putString("cardType", cardType);
                IntentUtil.gotoActivityForResult(mContext, BankCardMessageActivity.class, mBundle, 111);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for request 111 is acted on. Any other result from the message screen
        // leaves this screen open, so the number can still be edited.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 111) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }
}
