/*
 * Settings screen with two actions. One opens the about page with the current system
 * configuration. The other logs out: it asks the server first, and once the request reports back
 * it wipes stored preferences and both in-memory tokens, then restarts at the login screen in a
 * new task.
 */
package com.enterprise.activitys.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.enterprise.Config.HttpConfig;
import com.enterprise.Config.MyApplication;
import com.enterprise.R;
import com.enterprise.activitys.BaseActivity;
import com.enterprise.activitys.LoginActivity;
import com.google.gson.Gson;
import com.syriren.Activitys.AboutUsActivity;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.SpUtil;

import org.json.JSONObject;

/**
 * 设置: about us and sign out.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
        super.onCreate(savedInstanceState);
        setTitle("设置");
        initBack();
        findViewById(R.id.tv_about_us).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_about_us:
                // AboutUsActivity reads the About_Us_* keys of this JSON.
                Intent intent = new Intent(this, AboutUsActivity.class);
                // The whole sysConfigEntity is passed as a JSON string extra under about_date.
                intent.putExtra("about_date", new Gson().toJson(MyApplication.sysConfigEntity));
                startActivity(intent);
                break;
            case R.id.tv_logout:
                // Both the result callback and the operation-success callback end in signOut. No
                // other NetCallBack callback is overridden here.
                mNetUtil.post(HttpConfig.HTTP_LOGOUT, new NetParamas(), this, new NetCallBack() {
                    @Override
                    public void onResponse(JSONObject result) {
                        signOut();
                    }

                    @Override
                    public void onOperationSuccess(Object o) {
                        signOut();
                    }
                });
                break;
        }
    }

    private void signOut() {
        SpUtil.getSpUtil(this).clear();
        // The library's token and the app's token are separate fields, and both are blanked.
        com.syriren.config.HttpConfig.TOAKEN_ID = "";
        MyApplication.access_token = "";
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK makes LoginActivity the root of a fresh task, so back cannot
        // return to any earlier screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApplication.exit();
        startActivity(intent);
    }
}
