/*
 * Drives a screen that collects six-digit payment passwords and an SMS code, then sends one
 * account request: create, change or reset the payment password, withdraw, recharge, unbind a bank
 * card, or confirm an order payment. The "pass_word_type" extra picks the mode, and initData shows
 * the first input box for it. Text watchers chain the boxes: each finished six-digit entry is
 * stored in a field and its box slides out, and the animation listener then brings in the next
 * box. The same watchers gray or enable the confirm button, and onClick checks for an SMS session
 * before calling the request method for the mode. Requests that carry a password RSA-encrypt it
 * with a fixed public key and Base64-encode it, and their network errors clear the typed passwords
 * so that step is entered again.
 */
package com.syriren.Activitys;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syriren.R;
import com.syriren.config.HttpConfig;
import com.syriren.entity.BankCardEntity;
import com.syriren.utils.Base64Util;
import com.syriren.utils.IntentUtil;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.Net.NetUtil;
import com.syriren.utils.RSAUtils;
import com.syriren.utils.SpUtil;
import com.syriren.utils.ToastUtil;
import com.syriren.views.PasswordInputView;
import com.syriren.views.TextImageView;
import com.syriren.views.TitleView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类作用：密码设置
 */

public class PassWordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Title bar whose middle text initData sets per mode.
     */
    TitleView mTitleView;

    /**
     * Shows the bound phone number with its middle digits masked.
     */
    TextView mTextViewPhoneNumberHint;

    /**
     * SMS code input. Its watcher re-checks the confirm button in every mode, because the button
     * needs both the passwords and the code.
     */
    EditText mEditTextCode;

    /**
     * Requests an SMS code. It is disabled and grayed while the 60-second countdown runs, and
     * enabled again in TimeCount.onFinish.
     */
    TextView mTextViewGainCode;

    TextView mTextViewUnrecevingCode;

    /**
     * Prompt above the password boxes. Its text changes as each entry step completes or restarts.
     */
    TextView mTextViewInputType;

    /**
     * Box for the current password, shown first only in change mode (2).
     */
    PasswordInputView mPasswordOriginal;

    /**
     * Box for the new password, shown first in setup (1) and reset (12) modes.
     */
    PasswordInputView mPasswordNew;

    /**
     * Box for repeating the new password. It only appears after the new password is stored.
     */
    PasswordInputView mPasswordNewAgain;

    /**
     * Box for the payment password in the pay-style modes.
     */
    PasswordInputView mPasswordPay;

    /**
     * Confirm button. Its state is tracked through isClickable: gray background, no image and not
     * clickable when off; blue background, check mark and clickable when on. Every branch only
     * switches it when the current state differs.
     */
    TextImageView mTextImageViewSure;

    /**
     * Row holding the SMS code input. It is hidden for mode 10, which sends no code.
     */
    LinearLayout mLinearLayoutCodeLayout;

    TextView mTextViewForgetPassword;

    private Context mContext;

    private Bundle mBundle;

    /**
     * Countdown created once here and started again by getYZM after each successful code request.
     */
    private TimeCount mTimeCount;

    /**
     * Phone number read from shared preferences. It is both sent with the SMS request and masked
     * for the hint.
     */
    private String mPhoneNumber;

    /**
     * Left-out plays when a finished box leaves, and its end listener decides which box enters
     * next. Right-in is the entry animation for the next box.
     */
    private TranslateAnimation mTranslateAnimationLeftOut, mTranslateAnimationRightIn;

    //从哪个界面跳转过来
    private int mPasswordType = 1;

    /**
     * Completed entries. An empty string means that step is unfinished. Each is assigned only when
     * its box holds exactly six characters, and each is reset on a mismatch or a failed request.
     */
    private String mNewPassword = "", mAgainNewPassword = "", mOriginalPassword = "";

    /**
     * Amount from the "fee" extra. It is sent for withdraw and recharge and forwarded to the pay
     * result screen.
     */
    private String mPayMoney = "";

    private String mPayOrderID = "";

    /**
     * Payment password as typed. It is null until the pay box first changes; TextUtils.isEmpty
     * treats null as empty.
     */
    private String mPayPassword;

    /**
     * Operation number and type from the extras, passed through unchanged to the pay result
     * screen.
     */
    private String mOpNo, mOpType;

    /**
     * Card from the "bankcard" extra, used by withdraw, recharge and unbind. It is forwarded to
     * the result screen when no wallet extra was given.
     */
    private BankCardEntity mBankCardEntity;

    /**
     * Session value returned with an SMS code. While it is empty, every mode except 10 refuses to
     * submit and asks for a code first.
     */
    private String mMession = "";

    /**
     * Wallet extra. When non-empty, the pay result screen receives it instead of the bank card.
     */
    private String mPayWay = "";

    /**
     * Read only in mode 1. When present, a successful first-time setup opens the wallet screen
     * with it.
     */
    private String mWalletId = "";

    /**
     * The four setup steps run in this order on purpose. findView needs the layout, initData needs
     * the mode and the views, and widgetListener attaches listeners to views that already exist.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_word_layout);
        initExtras();
        findView();
        initData();
        widgetListener();
    }

    /**
     * Bundle.getInt yields 0 when "pass_word_type" is absent, and initData treats 0 like any other
     * unlisted value, as a generic payment mode.
     */
    protected void initExtras() {
        mContext = this;
        mBundle = getIntent().getExtras();
        mPasswordType = mBundle.getInt("pass_word_type");
        mNetUtil = NetUtil.getInstance(this);
        // 60000 ms total with 1000 ms ticks gives one label update per second for one minute.
        mTimeCount = new TimeCount(60000, 1000);
        // The casts only succeed while these animation resources define a translate animation at
        // their root.
        mTranslateAnimationLeftOut = (TranslateAnimation) AnimationUtils.loadAnimation(mContext, R.anim.animation_left_out);
        mTranslateAnimationRightIn = (TranslateAnimation) AnimationUtils.loadAnimation(mContext, R.anim.animation_right_in);
    }

    protected void findView() {
        mTitleView = (TitleView) findViewById(R.id.activity_pass_word_layout_titleview);
        mTextViewPhoneNumberHint = (TextView) findViewById(R.id.activity_pass_word_layout_phone_number_hint);
        mEditTextCode = (EditText) findViewById(R.id.activity_pass_word_layout_auth_code_text);
        mTextViewGainCode = (TextView) findViewById(R.id.activity_pass_word_layout_auth_code);
        mTextViewUnrecevingCode = (TextView) findViewById(R.id.activity_pass_word_layout_unreceving_code);
        mTextViewInputType = (TextView) findViewById(R.id.activity_pass_word_layout_input_type);
        mPasswordOriginal = (PasswordInputView) findViewById(R.id.activity_pass_word_layout_password_original);
        mPasswordNew = (PasswordInputView) findViewById(R.id.activity_pass_word_layout_password_new);
        mPasswordNewAgain = (PasswordInputView) findViewById(R.id.activity_pass_word_layout_password_new_again);
        mPasswordPay = (PasswordInputView) findViewById(R.id.activity_pass_word_layout_password_pay);
        mTextImageViewSure = (TextImageView) findViewById(R.id.activity_pass_word_layout_sure);
        mLinearLayoutCodeLayout = (LinearLayout) findViewById(R.id.activity_pass_word_layout_auth_code_layout);
        mTextViewForgetPassword = (TextView) findViewById(R.id.activity_pass_word_layout_forget_password);
    }

    /**
     * Mode mapping: 1 is first-time setup, 2 is change (original box first), and 12 is forgotten
     * password (forget link hidden). Any other value shows the pay box and reads the fee, order,
     * wallet, operation and card extras.
     */
    protected void initData() {
        mTitleView.setBackBtn();
        if (mPasswordType == 1) {
            mTitleView.setMiddleText("设置支付密码");
            mTextViewInputType.setText("请输入新密码");
            mPasswordNew.setVisibility(View.VISIBLE);
            // The wallet id is only present when setup starts from the wallet flow; it decides the
            // navigation after success.
            mWalletId = getIntent().getExtras().getString("walletId");
        } else if (mPasswordType == 2) {
            mTitleView.setMiddleText("修改支付密码");
            mTextViewInputType.setText("请输入原始密码");
            mPasswordOriginal.setVisibility(View.VISIBLE);
        } else if (mPasswordType == 12) {
            mTitleView.setMiddleText("忘记支付密码");
            mTextViewInputType.setText("请输入新密码");
            mPasswordNew.setVisibility(View.VISIBLE);
            mTextViewForgetPassword.setVisibility(View.GONE);
        } else {
            mTitleView.setMiddleText("密码支付");
            mTextViewInputType.setText("支付密码");
            mPasswordPay.setVisibility(View.VISIBLE);
            mPayMoney = getIntent().getExtras().getString("fee");
            mPayOrderID = getIntent().getExtras().getString("payOrderID");
            mPayWay = getIntent().getExtras().getString("wallet");
            mOpNo = getIntent().getExtras().getString("opNo");
            mOpType = getIntent().getExtras().getString("opType");
            mBankCardEntity = (BankCardEntity) getIntent().getExtras().getSerializable(
                    "bankcard");
            // Mode 10 unbinds a card with the payment password alone, so the SMS code row is
            // hidden.
            if (mPasswordType == 10) {
                mLinearLayoutCodeLayout.setVisibility(View.GONE);
            }
        }

        // The hint keeps the first three and last four characters: 13912345678 is shown as
        // 139****5678. The substring calls need a stored number of at least four characters.
        mPhoneNumber = SpUtil.getSpUtil(mContext).getSPValue(
                "user_mobile",
                "");

        // 12345678 ==》 123****5678
        String hint = "您绑定的手机号码为 <font color='#fd7423'>"
                + mPhoneNumber.substring(0, 3)
                + "****"
                + mPhoneNumber.substring(mPhoneNumber.length() - 4,
                mPhoneNumber.length()) + "</font> 请获取短信验证码";
        // API 24 and later use the two-argument fromHtml with a flags value; older releases use
        // the one-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            mTextViewPhoneNumberHint.setText(Html.fromHtml(
                    hint, 63));
        } else {
            mTextViewPhoneNumberHint.setText(Html.fromHtml(
                    hint));
        }
    }

    /**
     * Attaches click handling and the watchers that move the user from box to box and keep the
     * confirm button in step with the input.
     */
    protected void widgetListener() {
        mTextViewGainCode.setOnClickListener(this);
        mTextViewUnrecevingCode.setOnClickListener(this);
        mTextImageViewSure.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so this call must come after it for the
        // confirm button to start disabled.
        mTextImageViewSure.setClickable(false);
        mTextViewForgetPassword.setOnClickListener(this);

        // Re-checks the confirm button whenever the SMS code changes, using the password fields
        // stored by the other watchers.
        mEditTextCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Setup and reset modes react only once both new entries are stored. Then an empty
                // code disables the button and any non-empty code enables it; the code length is
                // checked nowhere in these modes.
                if (mPasswordType == 1 || mPasswordType == 12) {
                    if (!TextUtils.isEmpty(mNewPassword) && !TextUtils.isEmpty(mAgainNewPassword)) {
                        if (TextUtils.isEmpty(s)) {
                            if (mTextImageViewSure.isClickable()) {
                                mTextImageViewSure.setBackGround(R.drawable.bg_semicircle_solid_grayd4d4d4);
                                mTextImageViewSure.setImage(0);
                                mTextImageViewSure.setClickable(false);
                            }
                        } else {
                            if (!mTextImageViewSure.isClickable()) {
                                mTextImageViewSure.setBackGround(R.drawable.bg_semicircle_solid_blue);
                                mTextImageViewSure.setImage(R.drawable.ic_check_mark_white_image);
                                mTextImageViewSure.setClickable(true);
                            }
                        }
                    }
                } else if (mPasswordType == 2) {
                    // Change mode also needs the original password stored before the code can
                    // enable the button.
                    if (!TextUtils.isEmpty(mOriginalPassword) && !TextUtils.isEmpty(mNewPassword) && !TextUtils.isEmpty(mAgainNewPassword)) {
                        if (TextUtils.isEmpty(s)) {
                            if (mTextImageViewSure.isClickable()) {
                                mTextImageViewSure.setBackGround(R.drawable.bg_semicircle_solid_grayd4d4d4);
                                mTextImageViewSure.setImage(0);
                                mTextImageViewSure.setClickable(false);
                            }
                        } else {
                            if (!mTextImageViewSure.isClickable()) {
                                mTextImageViewSure.setBackGround(R.drawable.bg_semicircle_solid_blue);
                                mTextImageViewSure.setImage(R.drawable.ic_check_mark_white_image);
                                mTextImageViewSure.setClickable(true);
                            }
                        }
                    }

                } else {
                    // Pay-style modes with no pay password yet: once the code reaches six
                    // characters, the code field is made unfocusable so focus jumps to the pay
                    // box.
                    if (TextUtils.isEmpty(mPayPassword)) {
                        if (s.length() == 6) {
                            mEditTextCode.setFocusable(false);
                            mEditTextCode.setFocusableInTouchMode(false);
                            mPasswordPay.setFocusable(true);
                            mPasswordPay.setFocusableInTouchMode(true);
                            mPasswordPay.requestFocus();
                        }

                    } else if (mPayPassword.length() == 6) {
                        // With a full pay password, the code must also be six characters long. For
                        // example, "12345" keeps the button gray, while "123456" enables it and
                        // hides the keyboard.
                        if (s.length() < 6) {
                            if (mTextImageViewSure.isClickable()) {
                                mTextImageViewSure.setBackGround(R.drawable.bg_semicircle_solid_grayd4d4d4);
                                mTextImageViewSure.setImage(0);
                                mTextImageViewSure.setClickable(false);
                            }
                        } else {
                            if (!mTextImageViewSure.isClickable()) {
                                mTextImageViewSure.setBackGround(R.drawable.bg_semicircle_solid_blue);
                                mTextImageViewSure.setImage(R.drawable.ic_check_mark_white_image);
                                mTextImageViewSure.setClickable(true);
                            }
                            //隐藏键盘
                            InputMethodManager imm = (InputMethodManager) mContext
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(mEditTextCode.getWindowToken(), 0);

                        }
                    } else {
                        // A partially typed pay password keeps the button off, whatever the code.
                        if (mTextImageViewSure.isClickable()) {
                            mTextImageViewSure.setBackGround(R.drawable.bg_semicircle_solid_grayd4d4d4);
                            mTextImageViewSure.setImage(0);
                            mTextImageViewSure.setClickable(false);
                        }

                    }
                }
            }
        });

        mPasswordOriginal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // At six digits the original password is stored and its box slides out and hides;
                // the left-out listener then reveals the new box. Clearing the text afterwards
                // re-runs this watcher with length 0, which does nothing.
                if (s.length() == 6) {
                    mOriginalPassword = s.toString();
                    mPasswordOriginal.startAnimation(mTranslateAnimationLeftOut);
                    mPasswordOriginal.setVisibility(View.GONE);
                    mTextViewInputType.setText("请输入新密码");
                    mPasswordOriginal.setText("");
                }
            }
        });

        mPasswordNew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same hand-off for the new password. The value is stored before the animation
                // ends, so onAnimationEnd sees a length of 6 and brings in the repeat box.
                if (s.length() == 6) {
                    mNewPassword = s.toString();
                    mPasswordNew.startAnimation(mTranslateAnimationLeftOut);
                    mPasswordNew.setVisibility(View.GONE);
                    mTextViewInputType.setText("请再次输入新密码");
                    mPasswordNew.setText("");
                }
            }
        });

        mPasswordNewAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The comparison runs only at exactly six digits; shorter input falls to the
                // branch that disables the button.
                if (s.length() == 6) {
                    mAgainNewPassword = s.toString();
                    // On a mismatch, change mode restarts from the original password and the other
                    // modes restart from the new password. The stored values of the restarted
                    // steps are cleared, so the listeners and onClick treat them as unfinished.
                    if (!TextUtils.equals(mNewPassword, mAgainNewPassword)) {
                        ToastUtil.showShort("两次输入密码不一致");
                        if (mPasswordType == 2) {
                            mPasswordOriginal.setText("");
                            mPasswordOriginal.setVisibility(View.VISIBLE);
                            mPasswordNew.setText("");
                            mPasswordNew.setVisibility(View.GONE);
                            mPasswordNewAgain.setText("");
                            mPasswordNewAgain.setVisibility(View.GONE);
                            mTextViewInputType.setText("请输入原密码");
                            mOriginalPassword = "";
                            mNewPassword = "";
                            mAgainNewPassword = "";
                        } else {
                            mPasswordNew.setText("");
                            mPasswordNew.setVisibility(View.VISIBLE);
                            mPasswordNewAgain.setText("");
                            mPasswordNewAgain.setVisibility(View.GONE);
                            mTextViewInputType.setText("请输入新密码");
                            mNewPassword = "";
                            mAgainNewPassword = "";
                        }

                        // The keyboard is hidden after a mismatch, and the box shown again is made
                        // visible without requesting focus.
                        InputMethodManager imm = (InputMethodManager) mContext
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mPasswordNewAgain.getWindowToken(), 0);

                    } else {
                        // On a match the button turns on only if a code is already typed.
                        // Otherwise the code watcher turns it on once a code appears.
                        if (!TextUtils.isEmpty(mEditTextCode.getText().toString().trim())) {
                            InputMethodManager imm = (InputMethodManager) mContext
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(mPasswordNewAgain.getWindowToken(), 0);
                            if (!mTextImageViewSure.isClickable()) {
                                mTextImageViewSure.setBackGround(R.drawable.bg_semicircle_solid_blue);
                                mTextImageViewSure.setImage(R.drawable.ic_check_mark_white_image);
                                mTextImageViewSure.setClickable(true);
                            }
                        }

                    }
                } else {
                    // Any length other than six disables the button, including the 0 that
                    // setText("") causes in the mismatch path.
                    if (mTextImageViewSure.isClickable()) {
                        mTextImageViewSure.setBackGround(R.drawable.bg_semicircle_solid_grayd4d4d4);
                        mTextImageViewSure.setImage(0);
                        mTextImageViewSure.setClickable(false);
                    }

                }
            }
        });

        mPasswordPay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field is set on every change, so it always mirrors the pay box; clearing the
                // box after an error also sets it to "".
                mPayPassword = s.toString();
                // Returns focus to the code field, which the code watcher made unfocusable when it
                // moved focus here.
                mEditTextCode.setFocusable(true);
                mEditTextCode.setFocusableInTouchMode(true);
                if (s.length() == 6) {
                    // Mode 10 needs no SMS code, so six digits alone enable the button.
                    if (mPasswordType == 10) {
                        //隐藏键盘
                        InputMethodManager imm = (InputMethodManager) mContext
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mPasswordPay.getWindowToken(), 0);
                        if (!mTextImageViewSure.isClickable()) {
                            mTextImageViewSure.setBackGround(R.drawable.bg_semicircle_solid_blue);
                            mTextImageViewSure.setImage(R.drawable.ic_check_mark_white_image);
                            mTextImageViewSure.setClickable(true);
                        }
                    } else {
                        // Other pay modes also need a six-character code. If the code is still
                        // short, the code watcher enables the button once the code reaches six.
                        if (mEditTextCode.getText().toString().trim().length() == 6) {
                            mTextImageViewSure.setBackGround(R.drawable.bg_semicircle_solid_blue);
                            mTextImageViewSure.setImage(R.drawable.ic_check_mark_white_image);
                            mTextImageViewSure.setClickable(true);

                            //隐藏键盘
                            InputMethodManager imm = (InputMethodManager) mContext
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(mPasswordPay.getWindowToken(), 0);
                        }
                    }

                } else {
                    if (mTextImageViewSure.isClickable()) {
                        mTextImageViewSure.setBackGround(R.drawable.bg_semicircle_solid_grayd4d4d4);
                        mTextImageViewSure.setImage(0);
                        mTextImageViewSure.setClickable(false);
                    }
                }
            }
        });

        // Runs when the original or new box finishes sliding out. The next box is derived from
        // which stored entries already have length 6.
        mTranslateAnimationLeftOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Change mode: with the original set and the new one empty, the new box enters;
                // with both set and the repeat empty, the repeat box enters. Focus is requested so
                // typing continues without a tap.
                if (mPasswordType == 2) {
                    if (mOriginalPassword.length() == 6) {
                        if (mNewPassword.length() == 6) {
                            if (mAgainNewPassword.length() != 6) {
                                mPasswordNewAgain.setVisibility(View.VISIBLE);
                                mPasswordNewAgain.startAnimation(mTranslateAnimationRightIn);
                                mPasswordNewAgain.setFocusable(true);
                                mPasswordNewAgain.setFocusableInTouchMode(true);
                                mPasswordNewAgain.requestFocus();
                            }
                        } else {
                            mPasswordNew.setVisibility(View.VISIBLE);
                            mPasswordNew.startAnimation(mTranslateAnimationRightIn);
                            mPasswordNew.setFocusable(true);
                            mPasswordNew.setFocusableInTouchMode(true);
                            mPasswordNew.requestFocus();
                        }
                    }

                } else {
                    // Setup and reset modes have no original step, so only the repeat box can
                    // follow.
                    if (mPasswordType == 1 || mPasswordType == 12) {
                        if (mNewPassword.length() == 6) {
                            if (mAgainNewPassword.length() != 6) {
                                mPasswordNewAgain.setVisibility(View.VISIBLE);
                                mPasswordNewAgain.startAnimation(mTranslateAnimationRightIn);
                                mPasswordNewAgain.setFocusable(true);
                                mPasswordNewAgain.setFocusableInTouchMode(true);
                                mPasswordNewAgain.requestFocus();
                            }
                        }
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mTranslateAnimationRightIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Dispatches taps on the code button, the help text, the confirm button and the
     * forget-password link.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_pass_word_layout_auth_code) {
            // Requests an SMS code for the phone number loaded in initData.
            getYZM(mPhoneNumber);
        } else if (v.getId() == R.id.activity_pass_word_layout_unreceving_code) {
            // Explains why a code may not arrive. The only button just dismisses the dialog.
            new AlertDialog.Builder(this)
                    .setTitle("收不到验证吗？")
                    .setMessage(getString(R.string.text_yzm_notice_pay_password))
                    .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
        } else if (v.getId() == R.id.activity_pass_word_layout_sure) {
            // Every mode except 10 first needs a session from getYZM. Modes 2, 4, 5 and 11 also
            // need exactly six trimmed code characters, while 1 and 12 rely on the button having
            // been enabled by a non-empty code. Unlisted modes do nothing here.
            if (mPasswordType == 1 || mPasswordType == 12) {
                if (TextUtils.isEmpty(mMession)) {
                    ToastUtil.showShort("请先获取验证码");
                } else {
                    // An empty original password makes settinPassword choose the create or forget
                    // endpoint by mode.
                    settinPassword(mAgainNewPassword, "");
                }

            } else if (mPasswordType == 2) {
                if (TextUtils.isEmpty(mMession)) {
                    ToastUtil.showShort("请先获取验证码");
                } else if (mEditTextCode.getText().toString().trim().length() != 6) {
                    ToastUtil.showShort("您的验证码有误");
                } else {
                    // A non-empty original password makes settinPassword choose the change
                    // endpoint and send both passwords.
                    settinPassword(mAgainNewPassword, mOriginalPassword);
                }
            } else if (mPasswordType == 4) {
                if (TextUtils.isEmpty(mMession)) {
                    ToastUtil.showShort("请先获取验证码");
                } else if (mEditTextCode.getText().toString().trim().length() != 6) {
                    ToastUtil.showShort("您的验证码有误");
                } else {
                    withdrawDeposit();
                }
            } else if (mPasswordType == 5) {
                if (TextUtils.isEmpty(mMession)) {
                    ToastUtil.showShort("请先获取验证码");
                } else if (mEditTextCode.getText().toString().trim().length() != 6) {
                    ToastUtil.showShort("您的验证码有误");
                } else {
                    recharge();
                }
            } else if (mPasswordType == 10) {
                // Unbinding sends only the pay password and the card id taken from the "bankcard"
                // extra.
                unboundBankCard(mPayPassword, mBankCardEntity.getBankCardID());
            } else if (mPasswordType == 11) {
                if (TextUtils.isEmpty(mMession)) {
                    ToastUtil.showShort("请先获取验证码");
                } else if (mEditTextCode.getText().toString().trim().length() != 6) {
                    ToastUtil.showShort("您的验证码有误");
                } else {
                    // Sends the order id with the session from getYZM and the trimmed code.
                    passWordPay(mPayOrderID, mPayPassword, mMession, mEditTextCode.getText().toString().trim());
                }

            }

        } else if (v.getId() == R.id.activity_pass_word_layout_forget_password) {
            // Started with request code 1011. onActivityResult acts only on 1014, so nothing is
            // done with this screen's result here.
            IntentUtil.gotoActivityForResult(mContext, IdcardVerificationActivity.class, 1011);
        }
    }

    /**
     * Counts down after a code is sent, showing the seconds left on the code button and restoring
     * it at the end.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division shows whole seconds: 59400 ms remaining shows 剩余59s.
            mTextViewGainCode.setText("剩余" + (millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            // Makes the code button usable again; getYZM disabled and grayed it when the countdown
            // started.
            mTextViewGainCode.setText("重新获取");
            mTextViewGainCode.setClickable(true);
            mTextViewGainCode.setBackgroundResource(R.drawable.bg_radius_2_solid_yellow);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating views after the activity is destroyed.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1014 is the request code passWordPay uses for the pay result screen. An OK result there
        // is passed on to this screen's caller, and the screen closes.
        switch (requestCode) {
            case 1014:
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
        }
    }

    //提现
    private void withdrawDeposit() {
        // Sends a withdrawal for the chosen card and amount, with the code, the session and the
        // encrypted pay password.
        NetParamas netParamas = new NetParamas();
        netParamas.put("bankCardID", mBankCardEntity.getBankCardID());
        netParamas.put("fee", mPayMoney);
        netParamas.put("verifyCode", mEditTextCode.getText().toString().trim());
        try {
            // The password bytes are RSA-encrypted with the embedded public key and then
            // Base64-encoded, the same scheme used by every request that carries a password.
            netParamas.put("payPassword", Base64Util.encodeByte(RSAUtils.encryptByPublicKey(mPayPassword.getBytes(),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDUjjLew64Gq1I9CoEO9cehKxSI6+ZadoeLHn7rto6JwOzPa0X7J4cM36PWb8gLxDZ+woyaQWnsqvMwcsblILZzJUkTXZZpPj1rjurhoc3E6yCABUiy/ahUfcRxZlES5t3fAzpNiuZNfCAKKd0q+iOtbQppMrHhxiN4EJRbnkYXfwIDAQAB")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        netParamas.put("mession", mMession);

        netParamas.put("payChannel", "SWTPay");

        // Both success callbacks act the same way, so either one shows the success toast, returns
        // OK and closes the screen.
        mNetUtil.post("/pay/account/cash", netParamas,
                mContext, new NetCallBack() {
                    @Override
                    public void onResponse(JSONObject result) {
                        ToastUtil.showShort("提现成功");
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onOperationSuccess(Object o) {
                        ToastUtil.showShort("提现成功");
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onNetError() {
                        // Clearing the pay box re-runs its watcher with length 0, which disables
                        // the confirm button so the password must be typed again.
                        mPasswordPay.setText("");
                        mPayPassword = "";
                    }
                });
    }

    //充值
    private void recharge() {
        // Sends a recharge with the same fields as a withdrawal. Success only reports that it is
        // being processed.
        NetParamas netParamas = new NetParamas();
        netParamas.put("bankCardID", mBankCardEntity.getBankCardID());
        netParamas.put("fee", mPayMoney);
        netParamas.put("verifyCode", mEditTextCode.getText().toString().trim());
        try {
            netParamas.put("payPassword", Base64Util.encodeByte(RSAUtils.encryptByPublicKey(mPayPassword.getBytes(),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDUjjLew64Gq1I9CoEO9cehKxSI6+ZadoeLHn7rto6JwOzPa0X7J4cM36PWb8gLxDZ+woyaQWnsqvMwcsblILZzJUkTXZZpPj1rjurhoc3E6yCABUiy/ahUfcRxZlES5t3fAzpNiuZNfCAKKd0q+iOtbQppMrHhxiN4EJRbnkYXfwIDAQAB")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        netParamas.put("payChannel", "SWTPay");
        netParamas.put("mession", mMession);

        mNetUtil.post("/pay/account/recharge", netParamas,
                mContext, new NetCallBack() {
                    @Override
                    public void onResponse(JSONObject result) {
                        ToastUtil.showShort("充值处理中");
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onOperationSuccess(Object o) {
                        ToastUtil.showShort("充值处理中");
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onNetError() {
                        mPasswordPay.setText("");
                        mPayPassword = "";
                    }
                });
    }

    /**
     * 设置支付密码
     */
    private void settinPassword(String payPassword, String originalPassword) {
        // Picks the endpoint and fields from the arguments and the mode. A non-empty
        // originalPassword selects the change endpoint, mode 12 selects the forget endpoint with
        // the stored ID card number, and anything else selects the create endpoint.
        NetParamas netParamas = new NetParamas();
        netParamas.put("mession", mMession);
        // The trimmed SMS code goes with the session from getYZM.
        netParamas.put("smsCode", mEditTextCode.getText().toString().trim());


        String httpAddress = "";
        try {
            if (!TextUtils.isEmpty(originalPassword)) {
                //修改支付密码
                netParamas.put("newPayPassword", Base64Util.encodeByte(RSAUtils.encryptByPublicKey(payPassword.getBytes(),
                        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDUjjLew64Gq1I9CoEO9cehKxSI6+ZadoeLHn7rto6JwOzPa0X7J4cM36PWb8gLxDZ+woyaQWnsqvMwcsblILZzJUkTXZZpPj1rjurhoc3E6yCABUiy/ahUfcRxZlES5t3fAzpNiuZNfCAKKd0q+iOtbQppMrHhxiN4EJRbnkYXfwIDAQAB")));
                netParamas.put("payPassword", Base64Util.encodeByte(RSAUtils.encryptByPublicKey(originalPassword.getBytes(),
                        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDUjjLew64Gq1I9CoEO9cehKxSI6+ZadoeLHn7rto6JwOzPa0X7J4cM36PWb8gLxDZ+woyaQWnsqvMwcsblILZzJUkTXZZpPj1rjurhoc3E6yCABUiy/ahUfcRxZlES5t3fAzpNiuZNfCAKKd0q+iOtbQppMrHhxiN4EJRbnkYXfwIDAQAB")));
                httpAddress = "/pay/account/changePassword";
            } else {
                if (mPasswordType == 12) {
                    //忘记密码
                    netParamas.put("iDCardNum", SpUtil.getSpUtil(mContext).getSPValue("IdCard", ""));
                    netParamas.put("newPayPassword", Base64Util.encodeByte(RSAUtils.encryptByPublicKey(payPassword.getBytes(),
                            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDUjjLew64Gq1I9CoEO9cehKxSI6+ZadoeLHn7rto6JwOzPa0X7J4cM36PWb8gLxDZ+woyaQWnsqvMwcsblILZzJUkTXZZpPj1rjurhoc3E6yCABUiy/ahUfcRxZlES5t3fAzpNiuZNfCAKKd0q+iOtbQppMrHhxiN4EJRbnkYXfwIDAQAB")));
                    httpAddress = "/pay/account/forgetPassword";
                } else {
                    //首次设置密码
                    netParamas.put("payPassword", Base64Util.encodeByte(RSAUtils.encryptByPublicKey(payPassword.getBytes(),
                            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDUjjLew64Gq1I9CoEO9cehKxSI6+ZadoeLHn7rto6JwOzPa0X7J4cM36PWb8gLxDZ+woyaQWnsqvMwcsblILZzJUkTXZZpPj1rjurhoc3E6yCABUiy/ahUfcRxZlES5t3fAzpNiuZNfCAKKd0q+iOtbQppMrHhxiN4EJRbnkYXfwIDAQAB")));
                    httpAddress = "/pay/account/createPassword";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only onOperationSuccess reacts; onResponse is left empty.
        mNetUtil.post(httpAddress, netParamas, mContext, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {

            }

            @Override
            public void onOperationSuccess(Object o) {
                // HttpConfig.isSettingPw is shared across the app. "Y" means a password already
                // exists, so the toast reports a change. Otherwise this was the first setup: the
                // flag becomes "Y", a broadcast announces it, and a wallet id from mode 1 opens
                // the wallet screen.
                if (HttpConfig.isSettingPw.equals("Y")) {
                    Toast.makeText(mContext, "密码修改成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "密码设置成功", Toast.LENGTH_SHORT).show();
                    HttpConfig.isSettingPw = "Y";
                    Intent intent = new Intent();
                    intent.setAction("com.hao.weservice.setting.pasword");
                    sendBroadcast(intent);

                    if (!TextUtils.isEmpty(mWalletId)) {
                        mBundle = new Bundle();
                        mBundle.putString("walletId", mWalletId);
                        IntentUtil.gotoActivityAndFinish(mContext, MineWalletActivity.class, mBundle);
                    }
                }
                // Every success path ends by returning OK to the caller and closing the screen.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onNetError() {
                // Resets the stored entries and shows the first box for the mode again, so the
                // whole password entry is repeated.
                mOriginalPassword = "";
                mNewPassword = "";
                mAgainNewPassword = "";
                if (mPasswordType == 1 || mPasswordType == 12) {
                    mPasswordNew.setText("");
                    mPasswordNew.setVisibility(View.VISIBLE);
                    mPasswordNewAgain.setText("");
                    mPasswordNewAgain.setVisibility(View.GONE);
                    mNewPassword = "";
                    mAgainNewPassword = "";
                    mTextViewInputType.setText("请输入新密码");

                } else if (mPasswordType == 2) {
                    mPasswordOriginal.setText("");
                    mPasswordOriginal.setVisibility(View.VISIBLE);
                    mPasswordNew.setText("");
                    mPasswordNew.setVisibility(View.GONE);
                    mPasswordNewAgain.setText("");
                    mPasswordNewAgain.setVisibility(View.GONE);
                    mTextViewInputType.setText("请输入原密码");
                    mOriginalPassword = "";
                    mNewPassword = "";
                    mAgainNewPassword = "";
                } else {
                    mPasswordPay.setText("");
                    mPayPassword = "";
                }

            }
        });
    }

    /**
     * 获取短信验证码
     */
    private void getYZM(final String tel) {
        // Requests an SMS code for the given number with a fixed payChannel value. No error
        // callback is supplied, so a failed request leaves the screen unchanged.
        NetParamas netParamas = new NetParamas();
        netParamas.put("mobile", tel);
        netParamas.put("payChannel", "SWTPay");

        NetUtil.getInstance(PassWordActivity.this).get("/pay/get3rdSmsCode",
                netParamas, PassWordActivity.this, new NetCallBack() {
                    @Override
                    public void onResponse(JSONObject result) {
                        // optString falls back to "" for a missing key, and replace strips the
                        // text "null", so a JSON null becomes "". An empty session keeps onClick
                        // asking for a code.
                        mMession = result.optString("mession", "").replace("null", "");

                        // The countdown starts only after a successful response, so a failed
                        // request leaves the code button clickable.
                        mTimeCount.start();
                        mTextViewGainCode.setClickable(false);
                        mTextViewGainCode.setBackgroundResource(R.drawable.bg_radius_2_solid_gray);
                    }

                });
    }

    //解绑银行卡
    private void unboundBankCard(String payPassword, String bankCardID) {
        // Removes the given bank card, authorised only by the encrypted pay password.
        NetParamas netParamas = new NetParamas();
        try {
            netParamas.put("payPassword", Base64Util.encodeByte(RSAUtils.encryptByPublicKey(payPassword.getBytes(),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDUjjLew64Gq1I9CoEO9cehKxSI6+ZadoeLHn7rto6JwOzPa0X7J4cM36PWb8gLxDZ+woyaQWnsqvMwcsblILZzJUkTXZZpPj1rjurhoc3E6yCABUiy/ahUfcRxZlES5t3fAzpNiuZNfCAKKd0q+iOtbQppMrHhxiN4EJRbnkYXfwIDAQAB")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        netParamas.put("bankCardID", bankCardID);
        netParamas.put("payChannel", "SWTPay");

        NetUtil.getInstance(PassWordActivity.this).post("/pay/bankCard/remove",
                netParamas, PassWordActivity.this, new NetCallBack() {
                    @Override
                    public void onResponse(JSONObject result) {
                        // Broadcasts an unbind action for registered receivers, then returns OK
                        // and closes the screen; the other success callback does the same.
                        Intent intent = new Intent();
                        intent.setAction("com.hao.weservice.unbond.bankcard");
                        sendBroadcast(intent);
                        Toast.makeText(mContext, "解除绑定", Toast.LENGTH_SHORT).show();
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onOperationSuccess(Object o) {
                        Intent intent = new Intent();
                        intent.setAction("com.hao.weservice.unbond.bankcard");
                        sendBroadcast(intent);
                        Toast.makeText(mContext, "解除绑定", Toast.LENGTH_SHORT).show();
                        setResult(Activity.RESULT_OK);
                        finish();
                    }


                    @Override
                    public void onNetError() {
                        // Clearing the pay box lets the user retry; its watcher turns the button
                        // back on at six digits.
                        mPasswordPay.setText("");
                        mPayPassword = "";
                    }

                });
    }

    //支付确认
    private void passWordPay(String payOrderID, String payPassword, String mession, String smsCode) {
        // Confirms payment of an order with the encrypted pay password, the SMS session and the
        // code, then hands the outcome to the pay result screen.
        NetParamas netParamas = new NetParamas();
        netParamas.put("payOrderID", payOrderID);
        try {
            netParamas.put("payPassword", Base64Util.encodeByte(RSAUtils.encryptByPublicKey(payPassword.getBytes(),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDUjjLew64Gq1I9CoEO9cehKxSI6+ZadoeLHn7rto6JwOzPa0X7J4cM36PWb8gLxDZ+woyaQWnsqvMwcsblILZzJUkTXZZpPj1rjurhoc3E6yCABUiy/ahUfcRxZlES5t3fAzpNiuZNfCAKKd0q+iOtbQppMrHhxiN4EJRbnkYXfwIDAQAB")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        netParamas.put("mession", mession);
        netParamas.put("smsCode", smsCode);

        // The button is disabled before sending so repeated taps cannot submit the order again
        // while waiting. After a network error it stays disabled until a new six-digit pay
        // password re-enables it.
        mTextImageViewSure.setClickable(false);
        NetUtil.getInstance(PassWordActivity.this).post30("/pay/order/payConfirm", netParamas,
                mContext, new NetCallBack() {
                    @Override
                    public void onResponse(JSONObject result) {
                        try {
                            // getString throws JSONException when "status" is missing; the catch
                            // then leaves the screen without navigating.
                            String status = result.getString("status");
                            mBundle = new Bundle();
                            mBundle.putString("status", status);
                            mBundle.putString("money", mPayMoney);
                            mBundle.putString("opNo", mOpNo);
                            mBundle.putString("opType", mOpType);
                            // The result screen receives either the wallet or the bank card,
                            // depending on whether a wallet extra was given.
                            if (TextUtils.isEmpty(mPayWay)) {
                                mBundle.putSerializable("bankcard", mBankCardEntity);
                            } else {
                                mBundle.putString("wallet", mPayWay);
                            }

                            // Request code 1014 ties the result screen back to onActivityResult,
                            // which closes this screen on an OK result.
                            IntentUtil.gotoActivityForResult(mContext, PayResultActivity.class,
                                    mBundle, 1014);
                            Intent boradIntent = new Intent();
                            boradIntent.setAction("com.hao.weservice.pay.notification");
                            sendBroadcast(boradIntent);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }


                    @Override
                    public void onNetError() {
                        mPasswordPay.setText("");
                        mPayPassword = "";
                        // Only the look is reset here; the button was already made non-clickable
                        // before the request.
                        mTextImageViewSure.setBackGround(R.drawable.bg_semicircle_solid_grayd4d4d4);
                        mTextImageViewSure.setImage(0);
                    }
                });
    }
}
