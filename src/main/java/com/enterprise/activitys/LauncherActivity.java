/*
 * Acts as a splash screen that loads province and city-map data from bundled asset files into
 * static fields of MyApplication, then routes the user after a one-second delay. Routing depends
 * on four values that the login flow saves in preferences. If any of them is empty the login
 * screen opens; otherwise the saved server address, token and profile are restored into
 * MyApplication and HttpConfig, and the profile type picks the home or role screen.
 */
package com.enterprise.activitys;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;
import com.enterprise.Config.MyApplication;
import com.enterprise.entity.PersonInfoEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syriren.config.HttpConfig;
import com.syriren.entity.city.BaseCityEntity;
import com.syriren.entity.city.ProvinceEntity;
import com.syriren.utils.SpUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;

public class LauncherActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the task already has a root, this extra instance closes at once and none of the
        // loading or routing below runs.
        if (!isTaskRoot()) {
            finish();
        }else {

        try {
            // Version and app type are set globally in HttpConfig before any request is made.
            HttpConfig.APP_VERSION="3.3.0";
            HttpConfig.app_type=2;

            // Lines of citys.txt are joined without separators and parsed as a JSON list of
            // ProvinceEntity; a read or parse failure jumps to the catch and skips the map load
            // too.
            InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open("citys.txt"));
            BufferedReader bufReader = new BufferedReader(inputReader);
            StringBuilder Result = new StringBuilder();
            String line = null;

            while ((line = bufReader.readLine()) != null) {
                Result.append(line);
            }
            bufReader.close();
            //初始化加载省市区
            MyApplication.provinceEntities = new Gson().fromJson(Result.toString(), new TypeToken<List<ProvinceEntity>>() {
            }.getType());
            InputStreamReader citymapinputReader = new InputStreamReader(getResources().getAssets().open("maps.txt"));
            //初始化加载地图
            BufferedReader bufferedReader = new BufferedReader(citymapinputReader);
            StringBuilder builder = new StringBuilder();
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
            bufferedReader.close();
            // The joined maps.txt text becomes a map from string key to BaseCityEntity.
            MyApplication.cityMaps= new Gson().fromJson(builder.toString(), new TypeToken<HashMap<String, BaseCityEntity>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Because this runs in finally, stats start and routing is scheduled even when loading
            // the assets failed.
            StatService.start(this);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SpUtil spUtil= SpUtil.getSpUtil(LauncherActivity.this);

                    String tel=spUtil.getSPValue("user_mobile","");
                    String token=spUtil.getSPValue("access_token","");
                    String user=spUtil.getSPValue("user_info","");
                    String address=spUtil.getSPValue("http_address","");

                    // All four preference values must be non-empty to skip login; for example, a
                    // saved token with an empty http_address still opens LoginActivity.
                    if(TextUtils.isEmpty(tel)||TextUtils.isEmpty(token)||TextUtils.isEmpty(user)||TextUtils.isEmpty(address)){
                        startActivity(new Intent(LauncherActivity.this,LoginActivity.class));
                    }else {
                        MyApplication.ADDRESS_TOP=address;
                        HttpConfig.ADDRESS_TOP=MyApplication.ADDRESS_TOP;

                        MyApplication.access_token=token;
                        MyApplication.personInfoEntity=new Gson().fromJson(user,PersonInfoEntity.class);
                        MyApplication.user_id=MyApplication.personInfoEntity.getMemID();

                        // A non-empty type other than Tourist goes to HomeActivity; an empty type
                        // or Tourist goes to RoleActivity.
                        if(!TextUtils.isEmpty(MyApplication.personInfoEntity.getType())&&(!TextUtils.equals(MyApplication.personInfoEntity.getType(),"Tourist"))){
                            startActivity(new Intent(LauncherActivity.this,HomeActivity.class));
                        }else {
                            startActivity(new Intent(LauncherActivity.this,RoleActivity.class));
                        }
                    }
                    finish();
                }
            },1000);
        }
        }

    }
    /**
     * Each call applies a Configuration reset to defaults, so settings such as the system font
     * scale do not change this screen's resources.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics() );
        return res;
    }

    /**
     * Back presses are ignored while the splash waits to route.
     */
    @Override
    public void onBackPressed() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
