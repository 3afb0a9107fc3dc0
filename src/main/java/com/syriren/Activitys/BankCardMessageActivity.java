/*
 * Collects the reserved mobile number and SMS code needed to bind a bank card. The card's name,
 * number, code and type arrive as intent extras, and the holder's name and ID number are read from
 * SpUtil. onCreate runs initExtras, findView, initData and widgetListener in that order, so
 * mContext is set and the views exist before initData fills them. Tapping the code button sends
 * the phone number to /pay/get3rdSmsCode, keeps the reply's mession and starts a 60-second
 * TimeCount that keeps the button disabled until it ends. addBankCard checks the form, posts
 * everything to /pay/bankCard/add and, on success, broadcasts, sets RESULT_OK and finishes.
 */
package com.syriren.Activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syriren.MyApplication;
import com.syriren.R;
import com.syriren.config.HttpConfig;
import com.syriren.utils.IntentUtil;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.SpUtil;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;
import com.syriren.views.BasePopupWindow;
import com.syriren.views.PopupMobileChoice;
import com.syriren.views.ResizeLayout;
import com.syriren.views.TextImageView;
import com.syriren.views.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BankCardMessageActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;
    private Bundle mBundle;
    private String bankName;                //银行名称
    private String bankCardNum;             //银行卡号
    private String cardType;
    private String bankCode;
    private String idCardNum;               //身份证号
    private String realName;                //用户姓名
    /**
     * Set from the SMS-code reply in getYZM and posted back with the typed code in addBankCard.
     * Null or empty means no code has been obtained, which blocks binding.
     */
    private String mession;                 //请求验证码返回的Mession

    private boolean isCodeGeted = false;
    private TimeCount mTimeCount;

    /**
     * Numbers offered by the popup. onClickListener indexes into this list by position, so the
     * position must be within its size.
     */
    private List<String> mMobiles = new ArrayList<>();
    /**
     * Saved user_mobile value shown in the choice row. Tapping that row copies it into the phone
     * field.
     */
    private String phoneNumber;
    private PopupMobileChoice mPopupMobileChoice;

    TitleView mTitleView;
    TextView mTextViewBankName;
    TextView mTextViewBankCardNumber;
    TextView mTextViewCardMaster;               //持卡人
    TextView mTextViewIdcard;
    EditText mEditTextPhoneNumber;              //手机号码
    ImageView mImageViewPhoneNumberHint;
    EditText mEditTextAuthCodeText;             //验证码
    TextView mTextViewAuthCode;
    ResizeLayout mResizeLayout;
    TextImageView mTextImageViewNext;           //添加银行卡信息
    TextView mTextViewAgreement;                //协议同意
    TextView mTextViewAgreeContent;             //协议
    TextView mTextViewUnrecevingCode;           //收不到验证码说明
    TextView mTextViewChoiceMobile;
    LinearLayout mLinearLayoutChoiceLayout;     //手机号选择
    LinearLayout mLinearLayoutBankNameLayout;
    LinearLayout mLinearLayoutBankCardNumberLayout;
    TextView mTextViewHintText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_message_layout);
        initExtras();
        findView();
        initData();
        widgetListener();
    }

    protected void initExtras() {
        // This empty bundle is replaced by the intent extras in initData.
        mBundle = new Bundle();
        mContext = BankCardMessageActivity.this;
    }

    protected void findView() {
        mTitleView = (TitleView) findViewById(R.id.activity_bank_card_message_layout_titleview);
        mTextViewBankName = (TextView) findViewById(R.id.activity_bank_card_message_layout_bank_name);
        mTextViewBankCardNumber = (TextView) findViewById(R.id.activity_bank_card_message_layout_bank_card_number);
        mTextViewCardMaster = (TextView) findViewById(R.id.activity_bank_card_message_layout_bank_card_master_name);
        mTextViewIdcard = (TextView) findViewById(R.id.activity_bank_card_message_layout_id_number);
        mEditTextPhoneNumber = (EditText) findViewById(R.id.activity_bank_card_message_layout_obligate_phone_number);
        mImageViewPhoneNumberHint = (ImageView) findViewById(R.id.activity_bank_card_message_layout_phone_number_hint);
        mEditTextAuthCodeText = (EditText) findViewById(R.id.activity_bank_card_message_layout_auth_code_text);
        mTextViewAuthCode = (TextView) findViewById(R.id.activity_bank_card_message_layout_auth_code);
        mResizeLayout = (ResizeLayout) findViewById(R.id.activity_bank_card_message_layout_resizelayout);
        mTextImageViewNext = (TextImageView) findViewById(R.id.activity_bank_card_message_layout_add_bank_card);
        mTextViewAgreement = (TextView) findViewById(R.id.activity_bank_card_message_layout_agree_image);
        mTextViewAgreeContent = (TextView) findViewById(R.id.activity_bank_card_message_layout_agree_content);
        mTextViewUnrecevingCode = (TextView) findViewById(R.id.activity_bank_card_message_layout_un_receving_code);
        mLinearLayoutChoiceLayout = (LinearLayout) findViewById(R.id.activity_bank_card_message_layout_mobile_choice_layout);
        mTextViewChoiceMobile = (TextView) findViewById(R.id.activity_bank_card_message_layout_mobile);
        mLinearLayoutBankNameLayout = (LinearLayout) findViewById(R.id.activity_bank_card_message_layout_bank_name_layout);
        mLinearLayoutBankCardNumberLayout = (LinearLayout) findViewById(R.id.activity_bank_card_message_layout_bank_card_number_layout);
        mTextViewHintText = (TextView) findViewById(R.id.activity_bank_card_message_layout_hint_text);
    }

    protected void initData() {
        // Precondition: the launching intent carries extras including bank_name and
        // bank_card_number. A missing bundle or card number makes these lines throw
        // NullPointerException.
        mBundle = getIntent().getExtras();
        bankName = mBundle.getString("bank_name");
        mTextViewBankName.setText(bankName);
        // Spaces are stripped, so a formatted "6222 0000 1234 5678" is both shown and sent as
        // "6222000012345678".
        bankCardNum = mBundle.getString("bank_card_number").replace(" ", "");
        mTextViewBankCardNumber.setText(bankCardNum);
        bankCode = mBundle.getString("bankCode");       //银行代码
        cardType = mBundle.getString("cardType");       //卡类型
        mTitleView.setBackBtn();
        mTitleView.setMiddleText("银行卡信息");

        SpUtil spUtil = SpUtil.getSpUtil(mContext);
        // Empty-string defaults make a missing preference show as blank instead of null.
        phoneNumber = spUtil.getSPValue("user_mobile", "");
        mTextViewChoiceMobile.setText(phoneNumber);
        // 60000 ms in total with 1000 ms ticks. The timer is created here but is started only
        // after a successful code request.
        mTimeCount = new TimeCount(60000, 1000);

        idCardNum = spUtil.getSPValue("IdCard", "");
        realName = spUtil.getSPValue("real_name", "");
        mTextViewCardMaster.setText(realName);
        // The ID number is shown only after passing through Tool.processIdCardNum, while
        // addBankCard posts the raw idCardNum.
        mTextViewIdcard.setText(Tool.processIdCardNum(idCardNum));
    }

    protected void widgetListener() {
        mTextViewAuthCode.setOnClickListener(this);
        mTextImageViewNext.setOnClickListener(this);
        mImageViewPhoneNumberHint.setOnClickListener(this);
        mTextViewAgreement.setOnClickListener(this);
        // The agreement starts unchecked, and addBankCard refuses to submit until the user toggles
        // it on.
        mTextViewAgreement.setSelected(false);
        mTextViewUnrecevingCode.setOnClickListener(this);
        findViewById(R.id.iv_name_hint).setOnClickListener(this);
        mTextViewAgreeContent.setOnClickListener(this);
        mTextViewAuthCode.setClickable(true);
        mLinearLayoutChoiceLayout.setOnClickListener(this);

        mEditTextPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With fewer than 11 characters, tapping the field shows the saved-number choice
                // row in place of the bank name, card number and hint rows.
                if (mEditTextPhoneNumber.getText().toString().length() < 11) {
                    mLinearLayoutChoiceLayout.setVisibility(View.VISIBLE);
                    mLinearLayoutBankNameLayout.setVisibility(View.GONE);
                    mLinearLayoutBankCardNumberLayout.setVisibility(View.GONE);
                    mTextViewHintText.setVisibility(View.GONE);
                }
            }
        });

        mEditTextPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input returns to the choice row. Exactly 11 characters, the length onClick
                // accepts as a valid number, restores the bank rows and hides the keyboard. Any
                // other length leaves the layout as it was.
                if (s.length() == 0) {
                    mLinearLayoutChoiceLayout.setVisibility(View.VISIBLE);
                    mLinearLayoutBankNameLayout.setVisibility(View.GONE);
                    mLinearLayoutBankCardNumberLayout.setVisibility(View.GONE);
                    mTextViewHintText.setVisibility(View.GONE);
                } else if (s.length() == 11) {
                    mLinearLayoutChoiceLayout.setVisibility(View.GONE);
                    mLinearLayoutBankNameLayout.setVisibility(View.VISIBLE);
                    mLinearLayoutBankCardNumberLayout.setVisibility(View.VISIBLE);
                    mTextViewHintText.setVisibility(View.VISIBLE);
                    InputMethodManager imm = (InputMethodManager) mContext
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mEditTextPhoneNumber.getWindowToken(), 0);
                }

            }
        });
    }

    /**
     * Cancels the countdown so that a running TimeCount does not keep writing to mTextViewAuthCode
     * after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消倒计时
        if (mTimeCount != null) mTimeCount.cancel();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.activity_bank_card_message_layout_auth_code) {            //请求验证码
            String tel = mEditTextPhoneNumber.getText().toString().trim();
            // Only a trimmed number of exactly 11 characters requests a code. For example, a
            // 10-character entry only shows the error toast.
            if (!TextUtils.isEmpty(tel) && tel.length() == 11) {       //手机号格式正确
                getYZM(tel);
            } else {
                ToastUtil.showShort("手机号码错误");
            }
        } else if (id == R.id.activity_bank_card_message_layout_add_bank_card) {      //添加银行卡
            addBankCard();
        } else if (id == R.id.activity_bank_card_message_layout_phone_number_hint) {
            AlertDialog dialog = new AlertDialog.Builder(BankCardMessageActivity.this)
                    .setTitle("手机号")
                    .setMessage("1.请您确认输入手机号与银行预留手机号保存一致\n" +
                            "2.若遗忘、更换手机号可联系银行处理")
                    .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
            dialog.show();
        } else if (id == R.id.iv_name_hint) {
            AlertDialog dialog = new AlertDialog.Builder(BankCardMessageActivity.this)
                    .setTitle("持卡人")
                    .setMessage("1.您在示例应用认证真实姓名是" + realName + "\n2.只能添加" + realName + "本人银行卡，" +
                            "如不是" + realName + "本人银行卡，则添加银行卡失败。")
                    .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
            dialog.show();
        } else if (id == R.id.activity_bank_card_message_layout_un_receving_code) {
            AlertDialog dialog = new AlertDialog.Builder(BankCardMessageActivity.this)
                    .setTitle("收不到验证吗？")
                    .setMessage(getString(R.string.text_yzm_notice,
                            mEditTextPhoneNumber.getText().toString().trim(),
                            bankName + bankCardNum.substring(bankCardNum.length() - 4, bankCardNum.length())))
                    .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
            dialog.show();
        } else if (id == R.id.activity_bank_card_message_layout_agree_image) {
            //设置协议框是否选中
            mTextViewAgreement.setSelected(mTextViewAgreement.isSelected() ? false : true);
            if (mTextViewAgreement.isSelected()) {      //选中状态
                mTextViewAgreement.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_checkbox_checked_image,0,0,0);
            } else {
                mTextViewAgreement.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_checkbox_normal_image,0,0,0);
            }
        } else if (id == R.id.activity_bank_card_message_layout_agree_content) {
            // Reusing mBundle here is harmless because initData has already copied the extras into
            // fields.
            mBundle = new Bundle();
            mBundle.putString("title_name", "支付协议");
            // The agreement page URL is the configured H5 server plus the PaymentAgreement route,
            // with HttpConfig.TOAKEN_ID appended as the Authorization query value.
            String url = MyApplication.sysConfigEntity.getH5_Server() + "/#/PaymentAgreement?Authorization=" + HttpConfig.TOAKEN_ID;
            mBundle.putString("url", url);
            IntentUtil.gotoActivity(mContext, PrivacyPolicyActivity.class, mBundle);
        }else if(id == R.id.activity_bank_card_message_layout_mobile_choice_layout){
            // Setting the text fires the TextWatcher. The visibility changes below repeat its
            // 11-character branch, so the layout switches even when the saved number has another
            // length.
            mEditTextPhoneNumber.setText(mTextViewChoiceMobile.getText().toString());
            mLinearLayoutChoiceLayout.setVisibility(View.GONE);
            mLinearLayoutBankNameLayout.setVisibility(View.VISIBLE);
            mLinearLayoutBankCardNumberLayout.setVisibility(View.VISIBLE);
            mTextViewHintText.setVisibility(View.VISIBLE);

            CharSequence text = mEditTextPhoneNumber.getText();
            // EditText text is normally an Editable, which is Spannable, so the cursor is moved to
            // the end before the keyboard is hidden.
            if (text instanceof Spannable) {
                Spannable spanText = (Spannable) text;
                Selection.setSelection(spanText, text.length());
                InputMethodManager imm = (InputMethodManager) mContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEditTextPhoneNumber.getWindowToken(), 0);
            }
        }
    }

    /**
     * Popup item handler. It closes the popup, fills the phone field with mMobiles at the chosen
     * position, moves the cursor to the end and hides the keyboard.
     */
    private BasePopupWindow.OnClickListener onClickListener = new BasePopupWindow.OnClickListener() {
        @Override
        public void onClick(View view, int position) {
            mPopupMobileChoice.dismiss();
            mEditTextPhoneNumber.setText(mMobiles.get(position));
            CharSequence charSequence = mEditTextPhoneNumber.getText();
            if (charSequence instanceof Spannable) {
                Spannable spanText = (Spannable) charSequence;
                Selection.setSelection(spanText, charSequence.length());
                InputMethodManager imm = (InputMethodManager) mContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEditTextPhoneNumber.getWindowToken(), 0);
            }
        }
    };

    /**
     * 绑定银行卡
     */
    private void addBankCard() {
        // Checks run in the order phone, mession, code, agreement. The first one that fails shows
        // its toast and returns without sending a request. Here the phone is only tested for
        // emptiness, not for length.
        String tel = mEditTextPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            ToastUtil.showShort("请填写手机号");
            return;
        }
        if (TextUtils.isEmpty(mession)) {
            ToastUtil.showShort("请获取验证码");
            return;
        }
        String yzm = mEditTextAuthCodeText.getText().toString().trim();
        if (TextUtils.isEmpty(yzm)) {
            ToastUtil.showShort("请填写验证码");
            return;
        }
        if(!mTextViewAgreement.isSelected()){
            ToastUtil.showShort("请先阅读并勾选协议");
            return;
        }

        // Card details come from the intent extras, identity from SpUtil, and mession plus smsCode
        // from the earlier code request.
        NetParamas netParamas = new NetParamas();
        netParamas.put("accountType", "PersonalAccount");
        netParamas.put("bankName", bankName);
        netParamas.put("bankCardNum", bankCardNum);
        netParamas.put("realName", realName);
        netParamas.put("iDCardNum", idCardNum);
        netParamas.put("mobile", tel);
        netParamas.put("mession", mession);
        netParamas.put("smsCode", yzm);
        netParamas.put("cardType", cardType);
        netParamas.put("payChannel", "SWTPay");
        // Both success callbacks run the same steps: broadcast the card-list action, show a toast,
        // set RESULT_OK for a caller waiting on a result, and finish. onNetError adds nothing
        // beyond NetCallBack's own handling.
        mNetUtil.post("/pay/bankCard/add", netParamas, BankCardMessageActivity.this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                //发送广播 刷新银行卡
                Intent intent = new Intent();
                intent.setAction("com.hao.weservice.unbond.bankcard");
                sendBroadcast(intent);

                ToastUtil.showShort("绑卡成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onOperationSuccess(Object object) {
                //发送广播 刷新银行卡
                Intent intent = new Intent();
                intent.setAction("com.hao.weservice.unbond.bankcard");
                sendBroadcast(intent);

                ToastUtil.showShort("绑卡成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onNetError() {
                super.onNetError();
            }
        });
    }

    /**
     * 获取验证码
     *
     * @param tel 手机号码
     */
    private void getYZM(final String tel) {
        // Sends only the phone number and pay channel. The reply's mession must be kept because
        // addBankCard sends it back with the typed code.
        NetParamas netParamas = new NetParamas();
        netParamas.put("mobile", tel);
        netParamas.put("payChannel", "SWTPay");
        mNetUtil.get("/pay/get3rdSmsCode", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject response) {
                // optString yields the text "null" for a JSON null. Removing that text leaves
                // mession empty, so addBankCard keeps asking for a code.
                mession = response.optString("mession").replace("null", "");
                //开始倒计时
                mTimeCount.start();

                // The button stays unclickable with a gray background until TimeCount.onFinish
                // restores it.
                mTextViewAuthCode.setClickable(false);
                mTextViewAuthCode.setBackgroundResource(R.drawable.bg_radius_2_solid_gray);
            }
        });
    }

    /**
     * 验证码倒计时类
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            //参数依次为总时长,和计时的时间间隔
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time, so 59400 ms shows "剩余59s".
            mTextViewAuthCode.setText("剩余" + millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Re-enables the code button and restores its yellow background so a new code can be
            // requested.
            mTextViewAuthCode.setText("重新获取");
            mTextViewAuthCode.setClickable(true);
            mTextViewAuthCode.setBackgroundResource(R.drawable.bg_radius_2_solid_yellow);
        }
    }

    /**
     * ClickableSpan for link-style text, drawn in the main_blue_66cccc color resource and
     * underlined.
     */
    class TextClickable extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            mBundle = new Bundle();
            mBundle.putString("title_name", "示例应用用户协议");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the default link color and underline first. The line after it then
            // replaces that color.
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(mContext, R.color.main_blue_66cccc));
            ds.setUnderlineText(true);
        }
    }
}
