/*
 * Collects a six-digit pay password twice through a cursorless EditText and mirrors each typed
 * digit onto six ImageViews, drawing a dot for a filled slot and a dash for an empty one. The
 * first complete entry is stored in mPassword, and a 500 ms TimeCount then clears the field so the
 * user can type the same password again. When the second entry matches, settinPassword posts it to
 * the create or change endpoint chosen by HttpConfig.isSettingPw. A mismatch or a network error
 * resets both entries and the hint. On success the activity broadcasts "com.pay.password", sets
 * isSettingPw to "Y", hides the keyboard and finishes with RESULT_OK.
 */
package com.syriren.Activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.syriren.R;
import com.syriren.config.HttpConfig;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.SpUtil;
import com.syriren.views.TitleView;

import org.json.JSONObject;

public class SettingPayPasswordPart2Activity extends BaseActivity {

    TextView mTextViewHint;
    TitleView mTitleView;
    EditText mEdittext;
    ImageView mImageViewWord1;
    ImageView mImageViewWord2;
    ImageView mImageViewWord3;
    ImageView mImageViewWord4;
    ImageView mImageViewWord5;
    ImageView mImageViewWord6;
    /**
     * First complete six-character entry. While it is empty the next six characters count as the
     * first round; the mismatch and network-error paths set it back to "".
     */
    private String mPassword = "";
    /**
     * Second complete entry, compared with mPassword as soon as it reaches six characters.
     */
    private String mPasswordAgain = "";
    /**
     * Clears the field shortly after the first entry is complete, which starts the second round.
     */
    private TimeCount mTimeCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pay_password_part2_layout);
        // initExtras must run before widgetListener, because the watcher calls mTimeCount.start().
        initExtras();
        findView();
        initData();
        widgetListener();
    }

    protected void initExtras() {
        // Total time and interval are both 500 ms, so onTick has nothing to do and onFinish fires
        // after about half a second.
        mTimeCount = new TimeCount(500, 500, 0);
    }

    protected void findView() {
        mTitleView = (TitleView) findViewById(R.id.activity_setting_pay_password_part2_layout_titleview);
        mTextViewHint = (TextView) findViewById(R.id.activity_setting_pay_password_part2_layout_hint);
        mEdittext = (EditText) findViewById(R.id.activity_setting_pay_password_part2_layout_edittext);
        mImageViewWord1 = (ImageView) findViewById(R.id.activity_setting_pay_password_part2_layout_word1);
        mImageViewWord2 = (ImageView) findViewById(R.id.activity_setting_pay_password_part2_layout_word2);
        mImageViewWord3 = (ImageView) findViewById(R.id.activity_setting_pay_password_part2_layout_word3);
        mImageViewWord4 = (ImageView) findViewById(R.id.activity_setting_pay_password_part2_layout_word4);
        mImageViewWord5 = (ImageView) findViewById(R.id.activity_setting_pay_password_part2_layout_word5);
        mImageViewWord6 = (ImageView) findViewById(R.id.activity_setting_pay_password_part2_layout_word6);

        // The cursor is hidden because the digits are shown only through the six image slots.
        mEdittext.setCursorVisible(false);
    }

    protected void initData() {
        mTitleView.setBackBtn();
        mTitleView.setMiddleText("设置支付密码");
    }

    protected void widgetListener() {
        // Focus is requested so that keyboard input goes straight into this field.
        mEdittext.setFocusableInTouchMode(true);
        mEdittext.setFocusable(true);
        mEdittext.requestFocus();
        mEdittext.addTextChangedListener(new TextWatcher() {
            // Length of the text before each edit; afterTextChanged compares against it to tell an
            // insertion from a deletion.
            int beforelength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforelength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the text grew, its new length picks the slot to fill, e.g. typing the third
                // digit gives length 3 and puts a dot in word3.
                if (s.length() > beforelength) {   //加入密码的操作
                    if (s.length() == 1) {
                        mImageViewWord1.setImageResource(R.drawable.ic_black_point_image);
                    } else if (s.length() == 2) {
                        mImageViewWord2.setImageResource(R.drawable.ic_black_point_image);
                    } else if (s.length() == 3) {
                        mImageViewWord3.setImageResource(R.drawable.ic_black_point_image);
                    } else if (s.length() == 4) {
                        mImageViewWord4.setImageResource(R.drawable.ic_black_point_image);
                    } else if (s.length() == 5) {
                        mImageViewWord5.setImageResource(R.drawable.ic_black_point_image);
                    } else if (s.length() == 6) {
                        mImageViewWord6.setImageResource(R.drawable.ic_black_point_image);
                    }
                } else { //删除密码的操作
                    // When the text shrank, the slot just vacated goes back to a dash, e.g.
                    // deleting down to length 2 resets word3.
                    if (s.length() == 0) {
                        mImageViewWord1.setImageResource(R.drawable.ic_black_whippletree_image);
                        // A drop straight from six to zero comes from setText(""), so all six
                        // slots are reset and the hint asks for the repeat entry.
                        if (beforelength == 6) {
                            mImageViewWord2.setImageResource(R.drawable.ic_black_whippletree_image);
                            mImageViewWord3.setImageResource(R.drawable.ic_black_whippletree_image);
                            mImageViewWord4.setImageResource(R.drawable.ic_black_whippletree_image);
                            mImageViewWord5.setImageResource(R.drawable.ic_black_whippletree_image);
                            mImageViewWord6.setImageResource(R.drawable.ic_black_whippletree_image);
                            mTextViewHint.setText("请再次输入6位数支付密码");
                        }
                    } else if (s.length() == 1) {
                        mImageViewWord2.setImageResource(R.drawable.ic_black_whippletree_image);
                    } else if (s.length() == 2) {
                        mImageViewWord3.setImageResource(R.drawable.ic_black_whippletree_image);
                    } else if (s.length() == 3) {
                        mImageViewWord4.setImageResource(R.drawable.ic_black_whippletree_image);
                    } else if (s.length() == 4) {
                        mImageViewWord5.setImageResource(R.drawable.ic_black_whippletree_image);
                    } else if (s.length() == 5) {
                        mImageViewWord6.setImageResource(R.drawable.ic_black_whippletree_image);
                    }
                }
                // First full entry: the timer then clears the field, and that clearing re-enters
                // this watcher with length 0.
                if (s.length() == 6 && mPassword.length() == 0) {
                    mPassword = s.toString();
                    mTimeCount.start();
                } else if (s.length() == 6 && mPassword.length() == 6) {
                    mPasswordAgain = s.toString();
                    if (mPassword.equals(mPasswordAgain)) {
                        SpUtil.getSpUtil(SettingPayPasswordPart2Activity.this).getObject(SettingPayPasswordPart2Activity.this, "user_bean");
                        // The current value of the global flag decides between the change and
                        // create endpoints.
                        settinPassword(mPassword, HttpConfig.isSettingPw);
                    } else {
                        Toast.makeText(SettingPayPasswordPart2Activity.this, "密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
                        mPassword = "";
                        mPasswordAgain = "";
                        // setText("") re-enters the watcher synchronously and sets the repeat
                        // hint, so the next line must run afterwards to restore the first-entry
                        // hint.
                        mEdittext.setText("");
                        mTextViewHint.setText("请设置6位数支付密码");
                    }
                }
            }
        });
    }

    /**
     * 设置支付密码
     */
    private void settinPassword(final String payPassword, String isHaveSetting) {
        NetParamas netParamas = new NetParamas();
        String httpAddress = "";
        // "Y" means a password already exists, so the change endpoint is used with newPayPassword;
        // any other value creates a password with payPassword.
        if (isHaveSetting.equals("Y")) {
            netParamas.put("newPayPassword", payPassword);
            httpAddress = "/pay/account/changePassword";
        } else {
            netParamas.put("payPassword", payPassword);
            httpAddress = "/pay/account/createPassword";
        }
        mNetUtil.post(httpAddress, netParamas, SettingPayPasswordPart2Activity.this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {

            }

            @Override
            public void onOperationSuccess(Object o) {
                // Reads the global flag before the assignment below, so the toast matches the
                // endpoint that was called.
                if (HttpConfig.isSettingPw.equals("Y")) {
                    Toast.makeText(SettingPayPasswordPart2Activity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SettingPayPasswordPart2Activity.this, "密码设置成功", Toast.LENGTH_SHORT).show();
                }
                Intent intent = new Intent();
                // Receivers registered for this action are told that the pay password changed.
                intent.setAction("com.pay.password");
                sendBroadcast(intent);

                // After any success later visits use the change endpoint.
                HttpConfig.isSettingPw = "Y";
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdittext.getWindowToken(), 0);
                // RESULT_OK lets the calling screen know the password was set.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onNetError() {
                super.onNetError();
                // Both entries are cleared, so the next six characters count as a first entry
                // again; as on the mismatch path, setText re-enters the watcher before the hint is
                // restored.
                mPassword = "";
                mPasswordAgain = "";
                mEdittext.setText("");
                mTextViewHint.setText("请设置6位数支付密码");
            }
        });

    }

    /**
     * Asks the input method manager to show the soft keyboard for the given view, with no flags.
     */
    public static void showInputMethod(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }


    /**
     * 计时器的编写
     *
     */
    class TimeCount extends CountDownTimer {
        private int handlerMessage = 0;

        public TimeCount(long millisInFuture, long countDownInterval, int handlerMessage) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
            this.handlerMessage = handlerMessage;
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // The field is cleared on the UI thread, which makes the text watcher reset all six
            // slots and show the repeat-entry hint.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mEdittext.setText("");
                }
            });
        }
    }

}
