/*
 * Wraps one SharedPreferences file with typed put and get overloads, picked by the Java type of
 * the value or the default. Writes go through apply, and getObject reads Base64 text holding a
 * Java-serialized object.
 */
package com.syriren.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.syriren.config.SPConfig;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;

/**
 * SharedPreferences工具
 */
public class SpUtil {
    private SharedPreferences sp;

    public SpUtil(Context context, String name, int mode) {
        sp = context.getSharedPreferences(name, mode);
    }

    /**
     * 默认的sp文件
     */
    public static SpUtil getSpUtil(Context context) {
        return new SpUtil(context.getApplicationContext(), SPConfig.APP_NAME, Context.MODE_PRIVATE);
    }

    public void putSPValue(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a failed write is
        // not reported.
        sp.edit().putString(key, value).apply();
    }

    public void putSPValue(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void putSPValue(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public String getSPValue(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getSPValue(String key, int defValue) {
        // An int literal default picks this overload: getSPValue(key, 0) reads an int, and a value
        // saved as a long throws ClassCastException, so pass 0L for the long version.
        return sp.getInt(key, defValue);
    }

    public long getSPValue(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    /**
     * 读取以Base64保存的序列化对象,没有时返回null
     */
    public Object getObject(Context context, String key) {
        String value = sp.getString(key, "");
        // A missing key and an empty stored string both give null.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
