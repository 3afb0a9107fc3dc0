/*
 * Shows one bound bank card, fetched by its id, and starts the unbind flow. initData reads
 * bank_card_id from the launching intent. When that id is non-empty, detail requests the card and
 * fills the logo, bank label, masked number and both limits from the parsed BankCardEntity. The
 * entity is kept in mBankCardEntity so that the unbind button can hand it to PassWordActivity
 * under request 1012.
 */
package com.syriren.Activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.syriren.R;
import com.syriren.entity.BankCardEntity;
import com.syriren.utils.IntentUtil;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.views.TextImageView;
import com.syriren.views.TitleView;

import org.json.JSONObject;

public class BankCardDetailActivity extends BaseActivity implements View.OnClickListener {
    ImageView mImageViewLogo;//图标
    TextView mTextViewBankName;//银行卡名称
    TextView mTextViewBankNumber;//银行卡号
    TextView mTextViewSingleLimit;//单笔限额
    TextView mTextViewDayLimit;//日限额
    TextImageView mTextImageViewRelieve;//解除绑定
    TitleView mTitleView;
    private Context mContext;
    private String mBankCardId = "";
    private Bundle mBundle;
    /**
     * Null until the detail request returns. The unbind button does nothing while it is null.
     */
    private BankCardEntity mBankCardEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_detail_layout);
        initExtras();
        findView();
        initData();
        widgetListener();
    }

    protected void initExtras() {
        mContext = this;
    }

    protected void findView() {
        mTitleView = (TitleView) findViewById(R.id.activity_bank_card_detail_layout_titleview);
        mImageViewLogo = (ImageView) findViewById(R.id.activity_bank_card_detail_layout_bank_logo);
        mTextViewBankName = (TextView) findViewById(R.id.activity_bank_card_detail_layout_bank_name);
        mTextViewBankNumber = (TextView) findViewById(R.id.activity_bank_card_detail_layout_bank_card_number);
        mTextViewSingleLimit = (TextView) findViewById(R.id.activity_bank_card_detail_layout_single_limit);
        mTextViewDayLimit = (TextView) findViewById(R.id.activity_bank_card_detail_layout_day_limit);
        mTextImageViewRelieve = (TextImageView) findViewById(R.id.activity_bank_card_detail_layout_relieve_bound);
    }

    protected void initData() {
        mTitleView.setBackBtn();
        mTitleView.setMiddleText("银行卡详情");
        // The launching intent must carry extras, as the list screen's launch does. A missing or
        // empty id skips the request and leaves every field at its layout default.
        mBankCardId = getIntent().getExtras().getString("bank_card_id");
        if (!TextUtils.isEmpty(mBankCardId)) {
            detail(mBankCardId);
        }
    }

    protected void widgetListener() {
        mTextImageViewRelieve.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.activity_bank_card_detail_layout_relieve_bound) {
            mBundle = new Bundle();
            if (mBankCardEntity != null) {
                // pass_word_type 10 and the serialized card go to PassWordActivity. Its RESULT_OK
                // comes back under request 1012.
                mBundle.putInt("pass_word_type", 10);
                mBundle.putSerializable("bankcard", mBankCardEntity);
                IntentUtil.gotoActivityForResult(mContext, PassWordActivity.class, mBundle, 1012);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A RESULT_OK from request 1012 reports RESULT_OK and closes this screen. The list screen
        // launched this one with 111, so it reloads. Backing out of the password screen leaves
        // this screen open.
        switch (requestCode) {
            case 1012:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    private void detail(String BankCardID) {
        NetParamas mNetParamas = new NetParamas();
        mNetParamas.put("bankCardID", BankCardID);
        // Uses the inherited mNetUtil with this activity as context. The card arrives as a JSON
        // object, and Gson maps its fields onto BankCardEntity.
        mNetUtil.get("/pay/bankCard/detail", mNetParamas, mContext, new NetCallBack() {
            @Override
            public void onResponse(JSONObject mJsonObject) {
                mBankCardEntity = new Gson().fromJson(mJsonObject.toString(), BankCardEntity.class);
                if (mBankCardEntity != null) {
                    Glide.with(mContext).load(mBankCardEntity.getLogoUrl()).into(mImageViewLogo);
                    // Same labelling rule as the add screen: cardType "01" gets 储蓄卡, and anything
                    // else gets 信用卡.
                    if (mBankCardEntity.getCardType().equals("01")) {
                        mTextViewBankName.setText(mBankCardEntity.getBankName() + "储蓄卡");
                    } else {
                        mTextViewBankName.setText(mBankCardEntity.getBankName() + "信用卡");
                    }
                    // The server's bankCardNum value follows three fixed masked groups, so "1234"
                    // shows as "**** **** **** 1234".
                    mTextViewBankNumber.setText("**** **** **** " + mBankCardEntity.getBankCardNum());
                }
                // Limits are shown as returned, after a yuan sign. For example, a perLimit of 5000
                // shows "￥5000".
                mTextViewSingleLimit.setText("￥" + mBankCardEntity.getPerLimit());
                mTextViewDayLimit.setText("￥" + mBankCardEntity.getDailyLimit());
            }
        });
    }
}
