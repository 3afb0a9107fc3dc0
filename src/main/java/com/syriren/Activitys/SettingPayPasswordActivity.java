/*
 * Verifies a phone number by SMS before a pay-password reset. The gain-code button checks the
 * number and posts it to "/verifyCode" with type VERIFY_CODE_PAY_PASSWORD_RESET; when that
 * succeeds it disables itself and starts mTimeCount. The confirm button checks the number and code
 * locally, then posts them with the same type to "/mem/smsCode/verify". An HTTP-successful reply
 * moves to PassWordActivity through IntentUtil. initData must build mTimeCount before the
 * request's success callback can run.
 */
package com.syriren.Activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.syriren.R;
import com.syriren.utils.IntentUtil;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.StringUtil;
import com.syriren.views.TextImageView;
import com.syriren.views.TimeCount;
import com.syriren.views.TitleView;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class SettingPayPasswordActivity extends BaseActivity implements View.OnClickListener{

    EditText mEditTextPhoneNumber;//输入手机号

    TextView mTextViewGainAuthCode;//获取验证码

    EditText mEditTextAuhtCode;//输入验证码

    TextImageView mTextImageViewNext;//确认

    ImageView mImageViewAgreeImage;//协议按钮

    TitleView mTitleView;

    private TimeCount mTimeCount;//验证码倒计时类

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pay_password_layout);
        findView();
        initData();
        widgetListener();
    }

    protected void findView() {
        mTitleView = (TitleView) findViewById(R.id.activity_setting_pay_password_layout_titleview);
        mEditTextPhoneNumber = (EditText) findViewById(R.id.activity_setting_pay_password_layout_phone_number);
        mEditTextAuhtCode = (EditText) findViewById(R.id.activity_setting_pay_password_layout_auht_code);
        mTextViewGainAuthCode = (TextView) findViewById(R.id.activity_setting_pay_password_layout_gain_auth_code);
        mTextImageViewNext = (TextImageView) findViewById(R.id.activity_setting_pay_password_layout_sure);
    }

    protected void initData() {
        mTitleView.setBackBtn();
        mTitleView.setMiddleText("短信验证");
        // Created once here and bound to the gain-code button, which the countdown drives;
        // verification's success callback starts it.
        mTimeCount = new TimeCount(60000, 1000, mTextViewGainAuthCode);
    }

    protected void widgetListener() {
        // Only the gain-code and confirm views are registered, so only their branches in onClick
        // are reached from here.
        mTextViewGainAuthCode.setOnClickListener(this);
        mTextImageViewNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if(id==R.id.activity_setting_pay_password_layout_gain_auth_code){

            String trim = mEditTextPhoneNumber.getText().toString();
            // An invalid number only shows a toast and sends no request.
            if (StringUtil.isPhoneNumber(trim)) {

                verification(trim);
            } else {
                Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            }
        }
        //协议按钮点击
        else if(id==R.id.activity_setting_pay_password_layout_agree_image){

            mImageViewAgreeImage.setSelected(!mImageViewAgreeImage.isSelected());
        }
        //确认
        else if(id==R.id.activity_setting_pay_password_layout_sure){

            String phoneNumber=mEditTextPhoneNumber.getText().toString();
            String code=mEditTextAuhtCode.getText().toString();
            // Checks run in order (empty phone, malformed phone, empty code), and only the first
            // failure is reported.
            if (TextUtils.isEmpty(phoneNumber)) {
                Toast.makeText(SettingPayPasswordActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            } else if (!StringUtil.isPhoneNumber(phoneNumber)) {
                Toast.makeText(SettingPayPasswordActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(code)) {
                Toast.makeText(SettingPayPasswordActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
            } else {

                // The type must match the one used when the code was requested, or the server
                // cannot pair the code with its purpose.
                codeVerification("VERIFY_CODE_PAY_PASSWORD_RESET",code,phoneNumber);
            }
        }
    }

    private void verification(String mobile){

        NetParamas netParamas =new NetParamas();
        netParamas.put("mobile",mobile);
        netParamas.put("type","VERIFY_CODE_PAY_PASSWORD_RESET");

        mNetUtil.post("/verifyCode", netParamas, this, new NetCallBack(){
            @Override
            public void onResponse(JSONObject result) {

            }

            @Override
            public void onOperationSuccess(Object object) {

                // The button is locked and the countdown started only in this callback, not before
                // the request is sent.
                mTextViewGainAuthCode.setClickable(false);
                mTextViewGainAuthCode.setBackgroundResource(R.drawable.bg_radius_2_solid_gray);
                mTimeCount.start();
            }
        });
    }

    private void codeVerification(String type,String smsCode,String mobile){

        NetParamas netParamas =new NetParamas();
        netParamas.put("type",type);
        netParamas.put("smsCode",smsCode);
        netParamas.put("mobile",mobile);

        mNetUtil.post("/mem/smsCode/verify", netParamas, this, new NetCallBack(){
            @Override
            public void onResponse(JSONObject result) {

            }

            // This overload gets the raw OkHttp response. isSuccessful means an HTTP 2xx status,
            // and the response body is not read.
            @Override
            public void onResponse(Call call, Response response) {

                if(response!=null){

                    if(response.isSuccessful()){

                        Bundle bundle=new Bundle();
                        bundle.putInt("pass_word_type",1);
                        IntentUtil.gotoActivityAndFinish(SettingPayPasswordActivity.this,PassWordActivity.class);

                    }else{

                        // On a non-2xx status the toast shows the HTTP reason phrase from
                        // response.message().
                        Toast.makeText(SettingPayPasswordActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }else{

                    // A null response is reported as a server error.
                    Toast.makeText(SettingPayPasswordActivity.this, "服务器异常", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
