/*
 * Drives phone-number login with an SMS verification code. Both buttons are validated in onClick,
 * and the code button goes through an image check first; only when that check passes is getyzm
 * called, and an accepted request starts a 60-second countdown on the button. login posts the
 * phone and code and takes the session token from the Authorization header. On a code-200 profile
 * it stores the token, profile and server address in MyApplication and in preferences, then routes
 * to the home or role screen. The server address lives in static fields that a debug-only chooser
 * on the logo can change, and province data is loaded here if the launcher did not load it.
 */
package com.enterprise.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.enterprise.Config.MyApplication;
import com.enterprise.R;
import com.enterprise.entity.PersonInfoEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syriren.config.HttpConfig;
import com.syriren.entity.city.BaseCityEntity;
import com.syriren.entity.city.ProvinceEntity;
import com.syriren.utils.ImageAuthenUtil;
import com.syriren.utils.MyLogger;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.ProcessDialogUtil;
import com.syriren.utils.SpUtil;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;
import com.syriren.views.VerssionDialog;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the image-check listener so that passing the image check leads straight to requesting
 * the SMS code.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, ImageAuthenUtil.OnImageAuthStateListner {

    /**
     * These views and drawables are filled in by LoginActivity_ViewBinding, so they must stay
     * non-private.
     */
    @BindView(R.id.activity_login_layout_phone_number)
    EditText et_tel;
    @BindView(R.id.activity_login_layout_auht_code)
    EditText et_psw;
    @BindView(R.id.activity_login_layout_gain_auth_code)
    TextView tv_yzm;
    @BindView(R.id.activity_login_layout_login)
    TextView tv_login;
    @BindView(R.id.activity_login_layout_register)
    TextView tv_register;

    @BindDrawable(R.mipmap.ic_semicircle_green_image)
    Drawable ic_semicircle_green_image;
    @BindDrawable(R.mipmap.yhqyzm)
    Drawable yhqyzm;

    private ImageAuthenUtil imageAuthenUtil;
    /**
     * Server base addresses offered by the debug chooser; the last entry is a marker that opens a
     * free-text prompt and is never used as an address itself.
     */
    private String [] httpbase={"http://192.168.1.48:8888", "http://192.168.1.48:9999", "http://192.168.1.43:4441", "http://192.168.1.31:4441", "http://192.168.1.29:4441", "http://192.168.1.68:4441", "http://192.168.1.99:4441", "http://192.168.1.49:4441", "http://192.168.1.60:4441", "http://dev.app.example/test-hdd/v2", "http://192.168.1.110/hdd/api", "http://192.168.1.48:9999/test-hdd/v2", "其他"};

    /**
     * Counts down 60 seconds in one-second ticks after a code is sent. Each tick shows the whole
     * seconds left, for example 45500 ms remaining shows 45S. onFinish restores the label and the
     * green background and makes the button clickable again.
     */
    private CountDownTimer countDownTimer=new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_yzm.setText(millisUntilFinished/1000+"S");
            tv_yzm.setBackground(yhqyzm);
        }

        @Override
        public void onFinish() {
            tv_yzm.setText("重新获取");
            tv_yzm.setClickable(true);
            tv_yzm.setBackground(ic_semicircle_green_image);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_login_layout);
        super.onCreate(savedInstanceState);
        // City data is reloaded on a background thread only when the launcher left the province
        // list null or empty, for example after its asset read failed.
        if(MyApplication.provinceEntities==null||MyApplication.provinceEntities.size()==0){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    InputStreamReader inputReader = null;
                    InputStreamReader citymapinputReader = null;
                    try {
                        inputReader = new InputStreamReader(getResources().getAssets().open("citys.txt"));
                        BufferedReader bufReader = new BufferedReader(inputReader);
                        StringBuilder Result = new StringBuilder();
                        String line = null;
                        while ((line = bufReader.readLine()) != null) {
                            Result.append(line);
                        }
                         // Both static fields are written from this worker thread while the screen
                         // is already usable.
                         MyApplication.provinceEntities = new Gson().fromJson(Result.toString(), new TypeToken<List<ProvinceEntity>>(){}.getType());

                        citymapinputReader = new InputStreamReader(getResources().getAssets().open("maps.txt"));
                        BufferedReader bufferedReader=new BufferedReader(citymapinputReader);
                        StringBuilder builder=new StringBuilder();
                        while ((line = bufferedReader.readLine()) != null) {
                            builder.append(line);
                        }
                        MyApplication.cityMaps= new Gson().fromJson(builder.toString(), new TypeToken<HashMap<String,BaseCityEntity>>(){}.getType());

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Both readers are closed whether or not parsing failed; closeQuietly
                        // tolerates a reader that was never opened.
                        closeQuietly(inputReader);
                        closeQuietly(citymapinputReader);
                    }
                }
            }).start();

        }
        // The type string matches the one getyzm sends, and this activity is passed as the
        // listener that receives onImageAuthenStateChanged.
        imageAuthenUtil=new ImageAuthenUtil(this,this,"VERFIFY_CODE_SINGIN");
        bindEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getWindow().setBackgroundDrawable(null);
        // Stops pending ticks so the timer stops updating views of a destroyed screen.
        countDownTimer.cancel();
    }

    /**
     * Null is a no-op and close failures are only printed, so a failure closing the first reader
     * cannot prevent closing the second.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindEvent(){
        // Prefills the phone from user_mobile, the key that a successful login saves.
        String tel= SpUtil.getSpUtil(this).getSPValue("user_mobile","");
        et_tel.setText(tel);

        findViewById(R.id.activity_login_layout_logo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //监听部署地址
                if(Tool.isApkDebugable(LoginActivity.this)){
                    showSimpleChioseDialog(httpbase, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The last item opens a text prompt for a custom address instead of
                            // using the item itself.
                            if(which==httpbase.length-1){
                                final EditText et = new EditText(LoginActivity.this);
                                new AlertDialog.Builder(LoginActivity.this).setTitle("IP地址")
                                        .setIcon(android.R.drawable.ic_dialog_info)
                                        .setView(et)
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                String input = et.getText().toString();
                                                // Empty input leaves the address unchanged. A custom
                                                // address updates both static copies but, unlike a
                                                // list choice, is not written to preferences here;
                                                // that happens only on a later successful login.
                                                if (!TextUtils.isEmpty(input)) {
                                                    MyApplication.ADDRESS_TOP=input;
                                                    HttpConfig.ADDRESS_TOP=MyApplication.ADDRESS_TOP;
                                                    ToastUtil.showShort( "设置成功");
                                                    dialog.dismiss();
                                                }
                                            }
                                        }).setNegativeButton("取消", null).show();
                                dialog.dismiss();
                            }else {
                                // A list choice goes into both static copies and is saved as
                                // http_address, which the launcher needs to restore a session.
                                MyApplication.ADDRESS_TOP=httpbase[which];
                                HttpConfig.ADDRESS_TOP=MyApplication.ADDRESS_TOP;
                                ToastUtil.showShort("设置成功");
                                dialog.dismiss();
                                SpUtil spUtil = SpUtil.getSpUtil(LoginActivity.this);
                                spUtil.putSPValue("http_address", MyApplication.ADDRESS_TOP);
                            }
                        }
                    });
                }

            }
        });
        // The code button and the login button share onClick, so both require a valid phone number
        // first.
        tv_yzm.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        tv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this,RegisterActivity.class));
                // Stops the countdown before leaving for registration.
                countDownTimer.cancel();
                finish();
            }
        });
    }
    /**
     * Posts mobile and verifyCode to /signin through the inherited mNetUtil; the session token
     * comes from a response header and the profile from the body.
     */
    private void login(final String tel, String yzm) {
        final NetParamas netParamas=new NetParamas();
        netParamas.put("mobile",tel);
        netParamas.put("verifyCode",yzm);
        mNetUtil.post("/signin",netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {

            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if(response.isSuccessful()){
                        // The body is read into a string on the callback thread before any UI
                        // work, because it can be consumed only once and the UI runnables receive
                        // only the string.
                        final String s=response.body().string();
                        MyLogger.i(s);

                        // Only the first Authorization header is used; a missing or empty header
                        // keeps the previous token in MyApplication.
                        List<String> token=response.headers().values("Authorization");
                        if(token!=null&&token.size()!=0){
                            String temp=response.headers().values("Authorization").get(0);

                            if(!TextUtils.isEmpty(temp)){
                                MyApplication.access_token=temp;
                            }
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    // Code 200 with an object as data is a login; code 200 with
                                    // any other data is passed to onOperationSuccess instead.
                                    if (jsonObject.getInt("code") == 200) {
                                        if (jsonObject.get("data") instanceof JSONObject) {
                                            JSONObject data = jsonObject.getJSONObject("data");
                                            MyApplication.personInfoEntity = new Gson().fromJson(data.toString(), PersonInfoEntity.class);

                                            // Saves the values the launcher later requires
                                            // (user_mobile, access_token, user_info,
                                            // http_address), plus session_id holding the same
                                            // token, the ID card number and the real name.
                                            if (MyApplication.personInfoEntity != null) {
                                                SpUtil spUtil = SpUtil.getSpUtil(LoginActivity.this);
                                                spUtil.putSPValue("user_mobile", MyApplication.personInfoEntity.getMobile());
                                                spUtil.putSPValue("access_token", MyApplication.access_token);
                                                spUtil.putSPValue("session_id", MyApplication.access_token);
                                                spUtil.putSPValue("user_info", new Gson().toJson(MyApplication.personInfoEntity));
                                                spUtil.putSPValue("IdCard", MyApplication.personInfoEntity.getIDCardNum());
                                                spUtil.putSPValue("real_name", MyApplication.personInfoEntity.getRealName());
                                                spUtil.putSPValue("http_address",MyApplication.ADDRESS_TOP);

                                                MyApplication.user_id=MyApplication.personInfoEntity.getMemID();

                                                // Uses the launcher's routing rule: a non-empty type
                                                // other than Tourist goes home, otherwise to role
                                                // selection.
                                                if(!TextUtils.isEmpty(MyApplication.personInfoEntity.getType())&&(!TextUtils.equals(MyApplication.personInfoEntity.getType(),"Tourist"))){
                                                    Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                                                    startActivity(intent);
                                                }else {
                                                    Intent intent = new Intent(LoginActivity.this, RoleActivity.class);
                                                    startActivity(intent);
                                                }
                                                countDownTimer.cancel();
                                                finish();
                                            }
                                        } else {
                                            Object o = jsonObject.get("data");
                                            onOperationSuccess(o);
                                        }

                                    }else if(jsonObject.getInt("code")==208){
                                        JSONObject data=jsonObject.getJSONObject("data");
                                        data.optString("appVersionID");
                                        data.optString("deviceType");
                                        String version= data.optString("version");
                                        String content= data.optString("content");
                                        String downloadURL= data.optString("downloadURL");

                                        VerssionDialog.showUpdateDialog(MyApplication.getCurrentActivity(),version,content,downloadURL,false);
                                        //下载最新的版本程序
                                    }else{
                                        ToastUtil.showShort(jsonObject.getString("message"));
                                        // This onNetError resolves to the callback's inherited
                                        // method, not to one on the activity.
                                        onNetError();
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.showShort("服务器异常");
                                    onNetError();
                                }
                            }
                        });
                    }else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShort("服务器异常");
                                onNetError();
                            }
                        });
                        MyLogger.i(response.code()+"");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The progress dialog is dismissed on the UI thread after every outcome,
                    // including exceptions.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProcessDialogUtil.dismissDialog();
                        }
                    });

                }

            }
        });

    }
    /**
     * Asks the server to send an SMS code to the trimmed phone; it runs only after the image check
     * has passed.
     */
    private void getyzm(){
        final NetParamas netParamas=new NetParamas();
        netParamas.put("mobile",et_tel.getText().toString().trim());
        netParamas.put("type","VERFIFY_CODE_SINGIN");

        mNetUtil.sendYzm("/verifyCode",netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {

            }
            // A failed send shows the image check again for the same phone so the user can retry;
            // the non-success branch below also reaches this method.
            @Override
            public void onNetError() {
                imageAuthenUtil.showImageAuth(et_tel.getText().toString().trim());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if(response.isSuccessful()){
                        final String s=response.body().string();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject jsonObject=new JSONObject(s);
                                    // On success the button is disabled and the countdown starts;
                                    // the timer's onFinish makes it clickable again.
                                    if (jsonObject.getInt("code") == 200) {
                                        tv_yzm.setClickable(false);
                                        countDownTimer.start();
                                    }else if(jsonObject.getInt("code")==208){
                                        JSONObject data=jsonObject.getJSONObject("data");
                                        data.optString("appVersionID");
                                        data.optString("deviceType");
                                        String version= data.optString("version");
                                        String content= data.optString("content");
                                        String downloadURL= data.optString("downloadURL");
                                        VerssionDialog.showUpdateDialog(MyApplication.getCurrentActivity(),version,content,downloadURL,false);
                                        //下载最新的版本程序
                                    } else{
                                        ToastUtil.showShort(jsonObject.getString("message"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }else {
                        MyLogger.i(response.code()+"");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The error toast and the image-check retry run only while a
                                // current activity is known.
                                if(MyApplication.getCurrentActivity()!=null) {
                                    ToastUtil.showShort("服务器异常");
                                    onNetError();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ProcessDialogUtil.dismissDialog();
                }

            }
        },false);
    }

    @Override
    public void onClick(View v) {
        String tel=et_tel.getText().toString().trim();
        if(TextUtils.isEmpty(tel)){
            ToastUtil.showShort(getString(R.string.pls_input_tel));
            return;
        }
        // Accepts exactly 11 digits: a 1, then a digit from 3 to 9, then nine more; a number
        // starting with 12, or one with 10 digits, is rejected.
        if(!tel.matches("^1(3|4|5|6|7|8|9)\\d{9}$")){
            ToastUtil.showShort(getString(R.string.tel_error));
            return;
        }
        // An empty server address falls back to the built-in default before either request, and
        // HttpConfig gets the same value.
        if(TextUtils.isEmpty(MyApplication.ADDRESS_TOP))MyApplication.ADDRESS_TOP+="http://dev.app.example/test-hdd/v2";
        HttpConfig.ADDRESS_TOP=MyApplication.ADDRESS_TOP;
        switch (v.getId()){
            case R.id.activity_login_layout_gain_auth_code:
                // The code button does not request an SMS directly: it shows the image check, and
                // a pass calls onImageAuthenStateChanged and then getyzm.
                imageAuthenUtil.showImageAuth(tel);
                break;
            case R.id.activity_login_layout_login:
                String yzm=et_psw.getText().toString().trim();
                if(TextUtils.isEmpty(yzm)){
                    ToastUtil.showShort("验证码不能为空");
                    return;
                }
                login(tel,yzm);
                break;
        }
    }

    /**
     * Called by ImageAuthenUtil once the image check passes.
     */
    @Override
    public void onImageAuthenStateChanged() {
        getyzm();
    }
}
