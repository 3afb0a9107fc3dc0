/*
 * Holds app-wide state in static fields that any class can reach: the running Application, the
 * list of open activities, the access token, the city data and the system config. instance is set
 * only in onCreate, so getInstance returns null before then.
 */
package com.syriren;

import android.app.Activity;
import android.app.Application;

import com.syriren.entity.SysConfigEntity;
import com.syriren.entity.city.BaseCityEntity;
import com.syriren.entity.city.ProvinceEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 基础库的Application,保存全局状态
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    //打开中的activity,最后一个是当前的
    public static List<Activity> activities = new ArrayList<>();
    public static String access_token = "";
    public static HashMap<String, BaseCityEntity> cityMaps;
    public static List<ProvinceEntity> provinceEntities;
    public static SysConfigEntity sysConfigEntity = new SysConfigEntity();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Activity getCurrentActivity() {
        // Returns null instead of throwing when no activity has been recorded.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
