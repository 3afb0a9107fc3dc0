/*
 * Shows the user's wallet: balance, amount being withdrawn, bank-card count, password state and
 * real-name verification state, with entries to the screens that change them. initExtras reads
 * walletId from the launching intent and registers a receiver. Three events call getBalance:
 * onResume, that receiver, and any RESULT_OK return for request 1011. getBalance fetches the
 * wallet detail, stores the parsed BalanceEntity in mBalanceEntity and Config.mBalanceEntity, and
 * redraws through setViewDatas. Several click branches do nothing until walletId is non-empty or
 * the first balance response has arrived.
 */
package com.syriren.Activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syriren.MyApplication;
import com.syriren.R;
import com.syriren.config.Config;
import com.syriren.config.HttpConfig;
import com.syriren.entity.BalanceEntity;
import com.syriren.utils.IntentUtil;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.SpUtil;
import com.syriren.utils.StringUtil;
import com.syriren.views.TextImageView;
import com.syriren.views.TitleView;

import java.io.IOException;

import me.grantland.widget.AutofitTextView;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 我的钱包
 */
public class MineWalletActivity extends BaseActivity implements View.OnClickListener {

    TitleView mTitleView;
    AutofitTextView mTextViewBalance;
    LinearLayout mLinearLayoutWalletLayout;
    TextImageView mTextImageViewCarryCash;
    TextImageView mTextImageViewServiceCharge;
    TextImageView mTextImageViewCarryCashExplan;
    TextView mTextViewBankCard;
    RelativeLayout mRelativeLayoutBankCardLayout;
    TextView mTextViewCharge;
    TextView mTextViewPassWord;
    TextView mTextViewProblem;
    TextView mTextViewFreezeMoney;

    RelativeLayout mRelativeLayoutRealNameAuthenticationLayout;
    TextView mTextViewRealNameAuthenticationState;
    TextView mTextViewRealNameAuthenticationRedPoint;


    /**
     * Read once from the intent's "walletId" extra. The withdraw, recharge and real-name entries
     * do nothing while it is null or empty.
     */
    private String mWalletId;
    private Context mContext;
    /**
     * Scratch bundle for the next navigation; each click branch that uses it first replaces it
     * with a new one.
     */
    private Bundle mBundle;
    /**
     * Null until the first getBalance response; replaced by each later response.
     */
    private BalanceEntity mBalanceEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_wallet_layout);
        initExtras();
        findView();
        initData();
        widgetListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the figures refresh
        // whenever the screen returns to the front.
        getBalance();
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This action marks a bank-card unbinding. Refetching updates the card count shown on
            // this screen.
            if (intent.getAction().equals("com.hao.weservice.unbond.bankcard")) {//银行卡解绑成功，刷新当前银行卡数量
                getBalance();
            }
        }
    };

    /**
     * 初始化相关数据
     */
    protected void initExtras() {
        mContext = this;
        Bundle bundle = getIntent().getExtras();
        // getExtras is used without a null check, so the launching intent must carry a bundle; a
        // missing walletId just leaves mWalletId null.
        mWalletId = bundle.getString("walletId");
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.hao.weservice.unbond.bankcard");
        // Registered for this one action; any matching broadcast received while registered
        // triggers getBalance.
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * 初始化View
     */
    protected void findView() {
        mTextViewBalance = (AutofitTextView) findViewById(R.id.activity_mine_wallet_layout_balance);
        mLinearLayoutWalletLayout = (LinearLayout) findViewById(R.id.activity_mine_wallet_layout_wallet_layout);
        mTitleView = (TitleView) findViewById(R.id.activity_mine_wallet_layout_titleview);
        mTextImageViewCarryCash = (TextImageView) findViewById(R.id.activity_mine_wallet_layout_withdraw_deposit);
        mTextImageViewServiceCharge = (TextImageView) findViewById(R.id.activity_mine_wallet_layout_service_charge);
        mTextImageViewCarryCashExplan = (TextImageView) findViewById(R.id.activity_mine_wallet_layout_carry_cash);
        mTextViewBankCard = (TextView) findViewById(R.id.activity_mine_wallet_layout_bank_card);
        mRelativeLayoutBankCardLayout = (RelativeLayout) findViewById(R.id.activity_mine_wallet_layout_bank_card_lalyout);
        mTextViewCharge = (TextView) findViewById(R.id.activity_mine_wallet_layout_recharge);
        mTextViewPassWord = (TextView) findViewById(R.id.activity_mine_wallet_layout_password);
        mTextViewProblem = (TextView) findViewById(R.id.activity_mine_wallet_layout_common_problem);
        mTextViewFreezeMoney = (TextView) findViewById(R.id.activity_mine_wallet_layout_freeze_money);

        mRelativeLayoutRealNameAuthenticationLayout = (RelativeLayout) findViewById(R.id.activity_mine_wallet_layout_real_name_authentication_layout);
        mTextViewRealNameAuthenticationState = (TextView) findViewById(R.id.activity_mine_wallet_layout_real_name_authentication_state);
        mTextViewRealNameAuthenticationRedPoint = (TextView) findViewById(R.id.activity_mine_wallet_layout_real_name_authentication_red_point);
    }

    /**
     * 设置数据
     */
    protected void initData() {
        mTitleView.setBackBtn();
        mTitleView.setMiddleText("我的钱包");
    }

    /**
     * 设置监听事件
     */
    protected void widgetListener() {
        mLinearLayoutWalletLayout.setOnClickListener(this);
        mTextImageViewCarryCash.setOnClickListener(this);
        mTextImageViewServiceCharge.setOnClickListener(this);
        mTextImageViewCarryCashExplan.setOnClickListener(this);
        mRelativeLayoutBankCardLayout.setOnClickListener(this);
        mTextViewCharge.setOnClickListener(this);
        mTextViewPassWord.setOnClickListener(this);
        mTextViewProblem.setOnClickListener(this);
        mRelativeLayoutRealNameAuthenticationLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        int viewId = view.getId();
        if (viewId == R.id.activity_mine_wallet_layout_wallet_layout) {//钱包流水
            mBundle = new Bundle();
            mBundle.putString("account_type", "PersonalAccount");
            IntentUtil.gotoActivity(this, BillCheckActivity.class, mBundle);
        } else if (viewId == R.id.activity_mine_wallet_layout_withdraw_deposit) {//提现
            // The withdraw screen receives both the wallet id and the balance, so both must be
            // present; the balance string is passed exactly as received.
            if (!TextUtils.isEmpty(mWalletId) && mBalanceEntity != null) {
                mBundle = new Bundle();
                mBundle.putString("walletId", mWalletId);
                mBundle.putString("balance", mBalanceEntity.getBalance());
                // Every for-result launch here uses request code 1011, so onActivityResult
                // refetches after any of them returns RESULT_OK.
                IntentUtil.gotoActivityForResult(this, AccountWithdrawDepositActivity.class, mBundle, 1011);
            }
        } else if (viewId == R.id.activity_mine_wallet_layout_service_charge) {//手续费规则
            mBundle = new Bundle();
            mBundle.putString("title_name", "手续费规则");
            // The URL is the H5 server base plus a hash route. Its code parameter selects the FAQ
            // entry and Authorization carries HttpConfig.TOAKEN_ID. The withdraw notes and FAQ
            // list branches follow the same pattern.
            String url = MyApplication.sysConfigEntity.getH5_Server() + "/#/FaqDetail?code=ServiceCharge&Authorization=" + HttpConfig.TOAKEN_ID;
            mBundle.putString("url", url);
            IntentUtil.gotoActivity(mContext, PrivacyPolicyActivity.class, mBundle);
        } else if (viewId == R.id.activity_mine_wallet_layout_carry_cash) {//提现说明
            mBundle = new Bundle();
            mBundle.putString("title_name", "提现说明");
            String url = MyApplication.sysConfigEntity.getH5_Server() + "/#/FaqDetail?code=Withdrawals&Authorization=" + HttpConfig.TOAKEN_ID;
            mBundle.putString("url", url);
            IntentUtil.gotoActivity(mContext, PrivacyPolicyActivity.class, mBundle);
        } else if (viewId == R.id.activity_mine_wallet_layout_bank_card_lalyout) {//银行卡
            if (mBalanceEntity != null) {
                mBundle = new Bundle();
                // The card count is passed as the string from the last balance response.
                mBundle.putString("bankcard_count", mBalanceEntity.getBankCards());
                IntentUtil.gotoActivity(mContext, BankCardListActivity.class, mBundle);
            }
        } else if (viewId == R.id.activity_mine_wallet_layout_recharge) {//充值
            if (!TextUtils.isEmpty(mWalletId)) {
                mBundle = new Bundle();
                mBundle.putString("walletId", mWalletId);
                IntentUtil.gotoActivityForResult(mContext, RechargeActivity.class, mBundle, 1011);
            }
        } else if (viewId == R.id.activity_mine_wallet_layout_password) {//密码管理
            if (mBalanceEntity != null) {
                mBundle = new Bundle();
                // "Y" means a password already exists, so the management screen opens; any other
                // value opens the set-password screen with type 1.
                if (mBalanceEntity.getIsSetPassword().equals("Y")) {
                    mBundle.putInt("pass_word_type", 2);
                    //修改密码
                    IntentUtil.gotoActivityForResult(mContext, PassWordManageActivity.class, 1011);
                } else {
                    mBundle.putInt("pass_word_type", 1);
                    //设置密码
                    IntentUtil.gotoActivityForResult(mContext, PassWordActivity.class, mBundle, 1011);
                }
            }
        } else if (viewId == R.id.activity_mine_wallet_layout_common_problem) {//常见问题
            mBundle = new Bundle();
            mBundle.putString("title_name", "常见问题");
            String url = MyApplication.sysConfigEntity.getH5_Server() + "/#/FaqList?Authorization=" + HttpConfig.TOAKEN_ID;
            mBundle.putString("url", url);
            IntentUtil.gotoActivity(mContext, PrivacyPolicyActivity.class, mBundle);
        } else if (viewId == R.id.activity_mine_wallet_layout_real_name_authentication_layout) {//实名认证
            if (!TextUtils.isEmpty(mWalletId)) {
                Intent intent = new Intent(mContext, RealNameAuthenActivity.class);
                // Name and ID number come from SharedPreferences with empty-string defaults, so
                // the verification screen opens blank when nothing was saved.
                intent.putExtra("name", SpUtil.getSpUtil(mContext).getSPValue("real_name", ""));
                intent.putExtra("idcardNum", SpUtil.getSpUtil(mContext).getSPValue("IdCard", ""));
                intent.putExtra("walletId", mWalletId);
                startActivityForResult(intent, 1011);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1011 with RESULT_OK triggers a refetch; other codes and cancelled results
        // are ignored here.
        switch (requestCode) {
            case 1011:
                if (resultCode == RESULT_OK) {
                    getBalance();
                }
                break;
        }
    }

    /**
     * 钱包查询
     */
    private void getBalance() {
        NetParamas netParamas = new NetParamas();
        // Empty parameters; the callback parses the JSON reply and redraws the screen.
        mNetUtil.get("/pay/wallet/detail", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                // Gson maps the whole JSON object onto BalanceEntity. Config.mBalanceEntity then
                // holds the same entity for other code to read.
                mBalanceEntity = new Gson().fromJson(result.toString(), BalanceEntity.class);
                if (mBalanceEntity != null) {
                    Config.mBalanceEntity = mBalanceEntity;
                    //设置数据
                    setViewDatas(mBalanceEntity);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Failure goes only to NetCallBack's default handling; the figures already shown
                // stay on screen.
                super.onFailure(call, e);
            }
        });
    }

    /**
     * 设置数据
     */
    private void setViewDatas(BalanceEntity balanceEntity) {
        // cancelScientific formats the balance string before the 元 unit is appended.
        mTextViewBalance.setText(StringUtil.cancelScientific(balanceEntity.getBalance()) + "元");
        // This is a string comparison: only the exact text "0" greys out and disables the withdraw
        // entry, while "0.00" leaves it enabled.
        if (balanceEntity.getBalance().equals("0")) {
            mTextImageViewCarryCash.setBackGround(R.drawable.bg_semicircle_solid_grayd4d4d4);
            mTextImageViewCarryCash.setClickable(false);
        } else {
            mTextImageViewCarryCash.setBackGround(R.drawable.bg_semicircle_solid_blue);
            mTextImageViewCarryCash.setClickable(true);
        }
        // The amount sits inside a font tag so it renders in colour ff861a. For example, "12.5"
        // shows as the label followed by a coloured 12.5元.
        String text = "提现中金额:" + "<font color='#ff861a'>" + balanceEntity.getLockDrawMoney() + "元" + "</font>";
        // From API 24, fromHtml takes a flags argument; older devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mTextViewFreezeMoney.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        } else {
            mTextViewFreezeMoney.setText(Html.fromHtml(text));
        }
        // "0" turns the row into an add-card prompt; any other count, for example "2", shows "2张".
        if (balanceEntity.getBankCards().equals("0")) {
            mTextViewBankCard.setText("添加银行卡");
        } else {
            mTextViewBankCard.setText(balanceEntity.getBankCards() + "张");
        }
        if (balanceEntity.getIsSetPassword().equals("Y")) {
            mTextViewPassWord.setText("修改密码");
            // Global flag that mirrors the password state for code outside this screen.
            HttpConfig.isSettingPw = "Y";
        } else {
            mTextViewPassWord.setText("设置密码");
            HttpConfig.isSettingPw = "N";
        }
        // The only caller passes mBalanceEntity, so reading the field here sees the same entity as
        // the parameter.
        switch (mBalanceEntity.getRealNameStatus()) {
            // Draft is the only state that shows the red point. A status not listed leaves both
            // the text and the point unchanged.
            case "Draft":
                mTextViewRealNameAuthenticationState.setText("去认证");
                mTextViewRealNameAuthenticationRedPoint.setVisibility(View.VISIBLE);
                break;
            case "Commited":
            case "Auditing":
                mTextViewRealNameAuthenticationState.setText("认证中");
                mTextViewRealNameAuthenticationRedPoint.setVisibility(View.GONE);
                break;
            case "Rejected":
            case "Failed":
                mTextViewRealNameAuthenticationState.setText("认证失败");
                mTextViewRealNameAuthenticationRedPoint.setVisibility(View.GONE);
                break;
            case "Success":
                mTextViewRealNameAuthenticationState.setText("已认证");
                mTextViewRealNameAuthenticationRedPoint.setVisibility(View.GONE);
                break;
        }
    }
}
