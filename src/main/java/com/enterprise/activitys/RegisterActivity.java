/*
 * Runs a phone-number screen in one of two modes, set by the launching intent's type extra: 0
 * registers a new account, and any other value changes the signed-in user's number. Both buttons
 * go through onClick, which first checks the number. The code button then either shows the image
 * check, whose success reaches getyzm through onImageAuthenStateChanged, or calls getyzm directly.
 * Submitting posts the number and code to register or updateTel. A 60-second countdown locks the
 * code button after the server confirms a code was sent.
 */
package com.enterprise.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.baidu.location.LocationClient;
import com.enterprise.Config.MyApplication;
import com.enterprise.R;
import com.enterprise.entity.PersonInfoEntity;
import com.enterprise.listner.LocationListner;
import com.google.gson.Gson;
import com.syriren.Activitys.PrivacyPolicyActivity;
import com.syriren.config.HttpConfig;
import com.syriren.utils.ImageAuthenUtil;
import com.syriren.utils.MyLogger;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.ProcessDialogUtil;
import com.syriren.utils.SpUtil;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;
import com.syriren.views.TextImageView;
import com.syriren.views.VerssionDialog;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener, ImageAuthenUtil.OnImageAuthStateListner {
    /**
     * The bound views are filled in by RegisterActivity_ViewBinding, and bingEvent wires clicks on
     * the two buttons.
     */
    @BindView(R.id.bt_register)
    TextImageView bt_register;
    @BindView(R.id.activity_register_layout_gain_auth_code)
    TextView tv_yzm;
    @BindView(R.id.activity_register_layout_auht_code)
    EditText et_yzm;
    @BindView(R.id.activity_register_layout_phone_number)
    EditText et_tel;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.layout_protocol)
    View layout_protocol;
    @BindView(R.id.activity_register_layout_agree_content)
    TextView tv_protocol;
    /**
     * Resolved from resources at bind time and used only to tint the agreement text.
     */
    @BindColor(R.color.colorPrimary)
    int colorPrimary;
    /**
     * 0 means register and anything else means change number. It is read once in onCreate and
     * checked by the title, back navigation, code request and submit paths.
     */
    private int type;
    /**
     * Created at the end of onCreate with this activity as its listener.
     */
    private ImageAuthenUtil imageAuthenUtil;

    /**
     * Runs for 60000 ms in 1000 ms ticks and is started only when the code request returns code
     * 200.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            // Integer division drops the fraction, so 42500 ms left shows "42S".
            tv_yzm.setText(l / 1000 + "S");
        }

        @Override
        public void onFinish() {
            tv_yzm.setText(getString(R.string.text_auht_code));
            // Makes the button clickable again after the code-sent handler disabled it.
            tv_yzm.setClickable(true);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views bound into fields are used by bingEvent right after super.onCreate, so the layout
        // has to be set first.
        setContentView(R.layout.activity_register_layout);
        super.onCreate(savedInstanceState);
        // Defaults to 0, meaning register, when the launcher passes no type.
        type = getIntent().getIntExtra("type", 0);
        bingEvent();
        if (type == 0) {
            setTitle(getString(R.string.text_register));
        } else {
            setTitle("更换手机");
            // The agreement row only applies to registration, so it is hidden when changing a
            // number.
            layout_protocol.setVisibility(View.GONE);
        }
        initBack();
        SpannableStringBuilder style = new SpannableStringBuilder(getString(R.string.text_agree_content));
        // Both spans cover index 0 to length, so the whole agreement text reads as an underlined
        // link in the primary color.
        style.setSpan(new UnderlineSpan(), 0, style.length(), 0);
        style.setSpan(new ForegroundColorSpan(colorPrimary), 0, style.length(), 0);
        tv_protocol.setText(style);
        tv_protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegisterActivity.this, PrivacyPolicyActivity.class);
                intent.putExtra("url", "https://cdn.example/share/#/agreement");
                intent.putExtra("title_name", "用户协议");
                startActivity(intent);
            }
        });
        // Its context and its listener are both this activity. The last argument is passed through
        // unchanged.
        imageAuthenUtil = new ImageAuthenUtil(this, this,"VERFIFY_CODE_REGIST");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so onTick stops writing to this activity's views once it is
        // destroyed.
        countDownTimer.cancel();
    }

    @Override
    public void initBack() {
        // The back button exists only in some layouts, hence the null check. In register mode,
        // leaving opens LoginActivity before finishing.
        View view = findViewById(R.id.title_left_btn);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (type == 0)
                        startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                    finish();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Register mode returns to the login screen. Change-number mode just closes, so the caller
        // sees no result.
        if (type == 0)
            startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
        finish();
    }

    private void bingEvent() {
        // Both buttons share one handler, which tells them apart by view id.
        bt_register.setOnClickListener(this);
        tv_yzm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Validation runs before the id switch, so the code button also needs a valid number.
        String tel = et_tel.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            ToastUtil.showShort(getString(R.string.pls_input_tel));
        } else if (!tel.matches("^1(3|4|5|6|7|8|9)\\d{9}$")) {
            ToastUtil.showShort(getString(R.string.tel_error));
        } else {
            // Fills in a default base address when none is set. It then copies the address into
            // HttpConfig so the requests below use the same base.
            if (TextUtils.isEmpty(MyApplication.ADDRESS_TOP)) {
                MyApplication.ADDRESS_TOP = "http://develop.example/test/v2";
            }
            HttpConfig.ADDRESS_TOP = MyApplication.ADDRESS_TOP;
            switch (view.getId()) {
                case R.id.activity_register_layout_gain_auth_code:
                    // Registration must pass the image check before a code is sent. A number
                    // change requests the code straight away.
                    if (type == 0) {
                        imageAuthenUtil.showImageAuth(tel);
                    } else {
                        getyzm();
                    }
                    break;
                case R.id.bt_register:
                    String yzm = et_yzm.getText().toString().trim();
                    // Checks run in order: empty code, then the agreement box in register mode
                    // only, then submit for the current mode.
                    if (TextUtils.isEmpty(yzm)) {
                        ToastUtil.showShort("验证码不能为空");
                    } else if (type == 0 && !checkBox.isChecked()) {
                        ToastUtil.showShort("请先阅读协议并同意");
                    } else if (type == 0) {
                        register(tel, yzm);
                    } else {
                        updateTel(tel, yzm);
                    }
                    break;
            }
        }
    }

    /**
     * 注册登录
     */
    private void register(final String tel, String yzm) {
        // Posts the number and code. The raw response is read on the network callback thread, and
        // all UI work is posted to the main thread.
        NetParamas netParamas = new NetParamas();
        netParamas.put("mobile", tel);
        netParamas.put("verifyCode", yzm);
        mNetUtil.post("/register", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.isSuccessful()) {
                        final String s = response.body().string();
                        // Only the first Authorization header is used, and only if it is
                        // non-empty. It goes into both MyApplication and HttpConfig before the
                        // body is parsed.
                        List<String> token = response.headers().values("Authorization");
                        if (token != null && token.size() != 0) {
                            String temp = response.headers().values("Authorization").get(0);
                            if (!TextUtils.isEmpty(temp)) {
                                MyApplication.access_token = temp;
                                HttpConfig.TOAKEN_ID = temp;
                            }
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // getSysConfig runs before the body is parsed, so it is called
                                    // whatever code the server returns.
                                    getSysConfig();
                                    JSONObject jsonObject = new JSONObject(s);
                                    if (jsonObject.getInt("code") == 200) {
                                        //获取用户个人信息
                                        if (jsonObject.get("data") instanceof JSONObject) {
                                            JSONObject data = jsonObject.getJSONObject("data");
                                            MyApplication.personInfoEntity = new Gson().fromJson(data.toString(), PersonInfoEntity.class);
                                            if (MyApplication.personInfoEntity != null) {
                                                MyApplication.user_id = MyApplication.personInfoEntity.getMemID();
                                                final SpUtil spUtil = SpUtil.getSpUtil(RegisterActivity.this);
                                                spUtil.putSPValue("user_mobile", MyApplication.personInfoEntity.getMobile());
                                                spUtil.putSPValue("access_token", MyApplication.access_token);
                                                // The same token is stored under both keys.
                                                spUtil.putSPValue("session_id", MyApplication.access_token);
                                                spUtil.putSPValue("http_address", MyApplication.ADDRESS_TOP);
                                                spUtil.putSPValue("user_info", new Gson().toJson(MyApplication.personInfoEntity));
                                                startActivity(new Intent(RegisterActivity.this, RoleActivity.class));
                                                // Location tracking starts, at 5 * 60 * 1000 =
                                                // 300000 ms intervals, only if there is no client or
                                                // the existing one is stopped.
                                                if (MyApplication.mLocationClient == null || !MyApplication.mLocationClient.isStarted()) {
                                                    MyApplication.mLocationClient = new LocationClient(getApplicationContext());
                                                    Tool.initLocation(MyApplication.mLocationClient, new LocationListner(RegisterActivity.this), 5 * 60 * 1000);
                                                }
                                                // Finishing after starting RoleActivity keeps this
                                                // screen out of the back stack.
                                                finish();
                                            }
                                        } else {
                                            // Any non-object data counts as a plain success and is
                                            // handed to the callback's onOperationSuccess.
                                            Object o = jsonObject.get("data");
                                            onOperationSuccess(o);
                                        }
                                    } else if (jsonObject.getInt("code") == 208) {
                                        JSONObject data = jsonObject.getJSONObject("data");
                                        // These two reads discard their results.
                                        data.optString("appVersionID");
                                        data.optString("deviceType");
                                        String version = data.optString("version");
                                        String content = data.optString("content");
                                        String downloadURL = data.optString("downloadURL");
                                        VerssionDialog.showUpdateDialog(MyApplication.getCurrentActivity(), version, content, downloadURL, false);
                                    } else {
                                        // Any other code shows the server's message and then
                                        // reports an error.
                                        ToastUtil.showShort(jsonObject.getString("message"));
                                        onNetError();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.showShort("服务器异常");
                                    onNetError();
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShort("服务器异常");
                                onNetError();
                            }
                        });
                        // For a failed HTTP status only the numeric code is logged.
                        MyLogger.i("" + response.code());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs whether or not parsing threw, so the progress dialog is always
                    // dismissed, on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProcessDialogUtil.dismissDialog();
                        }
                    });
                }
            }


            // Left empty; the raw-response overload above does the work.
            @Override
            public void onResponse(JSONObject result) {

            }

        });
    }

    private void updateTel(final String tel, String yzm) {
        // Sends the new number together with the cached MyApplication.user_id and the code.
        NetParamas netParamas = new NetParamas();
        netParamas.put("mobile", tel);
        netParamas.put("memID", MyApplication.user_id);
        netParamas.put("verifyCode", yzm);
        mNetUtil.post("/member/info/updateMobile", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
            }

            @Override
            public void onOperationSuccess(Object o) {
                // On success the cached profile takes the new number. The caller gets it back
                // under "data" with RESULT_OK.
                MyApplication.personInfoEntity.setMobile(tel);
                Intent intent = new Intent();
                intent.putExtra("data", tel);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void getyzm() {
        // Reads the number again from the field, since it is also called from the image-check
        // callback with no argument.
        NetParamas netParamas = new NetParamas();
        netParamas.put("mobile", et_tel.getText().toString().trim());
        // Type 1 selects the change-phone code and every other type selects the register code. The
        // final argument to sendYzm is true only for type 1.
        netParamas.put("type", type == 1 ? "VERFIFY_CODE_UPDATE_PHONE" : "VERFIFY_CODE_REGISTER");
        mNetUtil.sendYzm("/verifyCode", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {

            }

            @Override
            public void onNetError() {
                // On a network error the image check reopens for the same number, which leads back
                // here once it passes.
                imageAuthenUtil.showImageAuth(et_tel.getText().toString().trim());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.isSuccessful()) {
                        final String s = response.body().string();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    // Only code 200 locks the button and starts the countdown; for
                                    // other codes the button stays clickable.
                                    if (jsonObject.getInt("code") == 200) {
                                        tv_yzm.setClickable(false);
                                        countDownTimer.start();
                                    } else if (jsonObject.getInt("code") == 208) {
                                        JSONObject data = jsonObject.getJSONObject("data");
                                        data.optString("appVersionID");
                                        data.optString("deviceType");
                                        String version = data.optString("version");
                                        String content = data.optString("content");
                                        String downloadURL = data.optString("downloadURL");
                                        VerssionDialog.showUpdateDialog(MyApplication.getCurrentActivity(), version, content, downloadURL, false);
                                    } else {
                                        ToastUtil.showShort(jsonObject.getString("message"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        MyLogger.i("" + response.code());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The error toast and the image-check retry run only while some
                                // activity is current.
                                if (MyApplication.getCurrentActivity() != null) {
                                    ToastUtil.showShort("服务器异常");
                                    onNetError();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The progress dialog is dismissed whatever the outcome.
                    ProcessDialogUtil.dismissDialog();
                }
            }
        }, type == 1);
    }

    @Override
    public void onImageAuthenStateChanged() {
        // Runs once the image check passes, and sends the code request.
        getyzm();
    }
}
