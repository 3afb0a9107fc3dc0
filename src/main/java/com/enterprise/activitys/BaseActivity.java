/*
 * Shared base for the app's screens. It binds views on creation, and it sends the user back to the
 * launcher when state is restored or no user id is set. Search history is kept per user in shared
 * preferences as ';'-separated strings: saveHistory writes it newest first, getHistory reads it,
 * and setHistoryDatas feeds it to a city picker. Truck type and length names come from a server
 * constants request held in MyApplication.constanceEntity. They are copied into car_types and
 * car_lengths before a listener is told they are ready. Other helpers show dialogs, the soft
 * keyboard, unread counters and certification prompts.
 */
package com.enterprise.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.enterprise.Config.MyApplication;
import com.enterprise.R;
import com.enterprise.entity.ConstanceEntity;
import com.enterprise.views.CityPiker;
import com.google.gson.Gson;
import com.syriren.entity.city.BaseCityEntity;
import com.syriren.entity.city.ProvinceEntity;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class BaseActivity extends com.syriren.Activitys.BaseActivity {
    /**
     * Held from onCreate until onDestroy, where it releases the bound views.
     */
    Unbinder mUnbinder;
    /**
     * Filled by initCarDatas from the cached constants. It is null until then, and it keeps its
     * old value when the matching server list is empty.
     */
    public String[] car_lengths;
    public String[] car_types;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored after process death: restart from the launcher
        if (savedInstanceState != null) {
            Intent intent = new Intent(this, LauncherActivity.class);
            startActivity(intent);
            for (Activity activity : MyApplication.activities) {
                activity.finish();
            }
        }
        mUnbinder = ButterKnife.bind(this);
    }

    /**
     * True only when a profile is loaded and its type is exactly 3PL, Staff, NoTruck or
     * IndShipper.
     */
    public boolean isRole2() {
        return MyApplication.personInfoEntity != null && (TextUtils.equals(MyApplication.personInfoEntity.getType(), "3PL") || TextUtils.equals(MyApplication.personInfoEntity.getType(), "Staff")||TextUtils.equals(MyApplication.personInfoEntity.getType(), "NoTruck")||TextUtils.equals(MyApplication.personInfoEntity.getType(), "IndShipper"));
    }

    public void resetDialogHeight(Dialog dialog) {
        // The height passed to initDialog is the display frame height minus 45 dp plus the
        // navigation bar height.
        initDialog(null, dialog, displayFrameHeight - Tool.dp2px(BaseActivity.this, 45) + Tool.getNavigationBarHeight(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a user id, every screen except login and registration returns to the launcher
        // each time it resumes, finishing each tracked activity.
        if (TextUtils.isEmpty(MyApplication.user_id) && (!(BaseActivity.this instanceof LoginActivity)) && (!(BaseActivity.this instanceof RegisterActivity))) {
            Intent intent = new Intent(this, LauncherActivity.class);
            startActivity(intent);
            for (Activity activity : MyApplication.activities) {
                activity.finish();
            }
        }
    }

    /**
     * Callback that initCarDatas fires after car_types and car_lengths have been refreshed.
     */
    public interface onConstanceLoadedListner {
        void constanceLoaded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }


    /**
     * Passes at most the first six entries to the picker and skips empty ones, so fewer than six
     * may appear. Start histories parse as ProvinceEntity and the others as BaseCityEntity. An
     * empty array leaves the picker untouched. getHistory on an unsaved type, however, returns one
     * empty string, which gives the picker an empty list.
     */
    public void setHistoryDatas(String[] historys, boolean isStart, CityPiker mCityPiker) {
        if (historys.length != 0) {
            List<BaseCityEntity> history_citys = new ArrayList<>();
            for (int i = 0; i < (historys.length > 6 ? 6 : historys.length); i++) {
                if (!TextUtils.isEmpty(historys[i])) {
                    if (isStart) {
                        ProvinceEntity entity = new Gson().fromJson(historys[i], ProvinceEntity.class);
                        if (entity != null) {
                            history_citys.add(entity);
                        }
                    } else {
                        BaseCityEntity entity = new Gson().fromJson(historys[i], BaseCityEntity.class);
                        if (entity != null) {
                            history_citys.add(entity);
                        }
                    }
                }
            }
            mCityPiker.setHistoryDatas(history_citys);
        }
    }

    /**
     * The layout must contain title_right_btn; otherwise findViewById returns null and setText
     * fails.
     */
    public void setRightText(String s, View.OnClickListener onClickListener) {
        TextView tv_btn = (TextView) findViewById(R.id.title_right_btn);
        tv_btn.setText(s);
        tv_btn.setVisibility(View.VISIBLE);
        tv_btn.setOnClickListener(onClickListener);
    }

    public void showInputMethod(View focuseView) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(focuseView, 0);
    }

    public void deleteHistory(String type, String content) {
        // Preferences are kept per user: the user id is appended to the file name when one is set.
        SharedPreferences sp = getSharedPreferences(TextUtils.isEmpty(MyApplication.user_id) ? "HDD-ENTERPRISE" : "HDD-ENTERPRISE" + MyApplication.user_id, MODE_PRIVATE);
        String longhistory = sp.getString(type, "");
        // Only entries equal to content are removed, together with their ';' separators.
        if (longhistory.contains(content)) {
            sp.edit().putString(type, removeEntry(longhistory, content)).apply();
        }
    }

    /**
     * Rebuilds the list without empty parts or parts equal to content, each kept part ending in
     * ';'. For example, "a;b;;c" with "b" gives "a;c;".
     */
    private String removeEntry(String longhistory, String content) {
        StringBuilder builder = new StringBuilder();
        for (String s : longhistory.split(";")) {
            if (!TextUtils.isEmpty(s) && !TextUtils.equals(s, content)) {
                builder.append(s).append(";");
            }
        }
        return builder.toString();
    }


    /**
     * Certified means a loaded profile with a non-empty type and certify status Y. Otherwise a
     * prompt offers to open MyAuthenActivity or to do nothing. False is returned at once, without
     * waiting for the choice.
     */
    public boolean isCertify() {
         boolean   isCertify = MyApplication.personInfoEntity != null && !TextUtils.isEmpty(MyApplication.personInfoEntity.getType()) && TextUtils.equals(MyApplication.personInfoEntity.getCertifyStatus(), "Y");
        if (!isCertify) {
            showDialog("您还未认证，认证后才能使用此功能", "现在去认证", "暂不认证", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BaseActivity.this, MyAuthenActivity.class);
                    startActivity(intent);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
        return isCertify;
    }

    // History is a ';'-separated list, newest entry first
    public void saveHistory(String type, String content) {
        if (!TextUtils.isEmpty(content)) {
            SharedPreferences sp = getSharedPreferences(TextUtils.isEmpty(MyApplication.user_id) ? "HDD-ENTERPRISE" : "HDD-ENTERPRISE" + MyApplication.user_id, MODE_PRIVATE);
            String longhistory = sp.getString(type, "");
            String[] ar = longhistory.split(";");
            // With more than ten parts, the string is rebuilt without its empty parts; no real
            // entry is dropped here.
            if (ar.length > 10) {
                StringBuilder builder = new StringBuilder();
                for (String s : ar) {
                    if (!TextUtils.isEmpty(s)) {
                        builder.append(s).append(";");
                    }
                }
                longhistory = builder.toString();
            }
            // Only content equal to an existing entry takes the move-to-front branch.
            if (!Arrays.asList(longhistory.split(";")).contains(content)) {
                StringBuilder sb = new StringBuilder(longhistory);
                // For types other than cargo names and mobiles, content is parsed as city JSON. A
                // stored city with the same code is cut from the list before the new one is put
                // first.
                if (!TextUtils.equals(type, "history_cargo_name") && !TextUtils.equals(type, "user_mobile")) {
                    BaseCityEntity cityEntity = new Gson().fromJson(content, BaseCityEntity.class);
                    if (cityEntity != null) {
                        String[] citys = longhistory.split(";");
                        for (String city : citys) {
                            if (!TextUtils.isEmpty(city)) {
                                BaseCityEntity entity = new Gson().fromJson(city, BaseCityEntity.class);
                                if (entity != null) {
                                    if (TextUtils.equals(entity.getCode(), cityEntity.getCode())) {
                                        sb = new StringBuilder(longhistory.replace(city + ";", ""));
                                    }
                                }
                            }
                        }
                    }
                }
                // A new entry goes to the front: for "a;b;", adding "c" stores "c;a;b;".
                sb.insert(0, content + ";");
                sp.edit().putString(type, sb.toString()).apply();
            } else {
                // An existing entry moves to the front: "a;b;c;" with "b" becomes "b;a;c;".
                StringBuilder sb = new StringBuilder(removeEntry(longhistory, content));
                sb.insert(0, content + ";");
                sp.edit().putString(type, sb.toString()).apply();
            }
        }
    }

    public String[] getHistory(String type) {
        SharedPreferences sp = getSharedPreferences(TextUtils.isEmpty(MyApplication.user_id) ? "HDD-ENTERPRISE" : "HDD-ENTERPRISE" + MyApplication.user_id, MODE_PRIVATE);
        String longhistory = sp.getString(type, "");
        // split drops trailing empty parts, so "a;b;" gives two entries, while an unset type gives
        // an array holding one empty string.
        return longhistory.split(";");
    }


    /**
     * Unless isClick is true, decrements the number shown and hides the view at zero. "3" becomes
     * "2"; "1" becomes "0" and is hidden; "0" or empty text is left alone.
     */
    public void unReadCountUpdate(boolean isClick, TextView textView) {
        if (!isClick) {
            String number_str = textView.getText().toString().trim();
            if (!TextUtils.isEmpty(number_str)) {
                int number = Integer.parseInt(number_str);
                if (number != 0) {
                    number = number - 1;
                    textView.setText(String.valueOf(number));
                    textView.setVisibility(number == 0 ? View.GONE : View.VISIBLE);
                }
            }
        }

    }

    /**
     * The listener fires only when the constants and both lists are present. An exception while
     * copying is printed and skips the listener.
     */
    public void initCarDatas(final onConstanceLoadedListner onConstanceLoadedListner1) {
        try {
            if (MyApplication.constanceEntity != null && MyApplication.constanceEntity.getTruckType() != null && MyApplication.constanceEntity.getTruckLength() != null) {
                List<ConstanceEntity.TruckTypeBean> list_types = MyApplication.constanceEntity.getTruckType();
                List<ConstanceEntity.TruckLengthBean> list_lengths = MyApplication.constanceEntity.getTruckLength();
                if (list_lengths.size() != 0) {
                    car_lengths = new String[list_lengths.size()];
                    for (int i = 0; i < list_lengths.size(); i++) {
                        car_lengths[i] = list_lengths.get(i).getName();
                    }
                }
                if (list_types.size() != 0) {
                    car_types = new String[list_types.size()];
                    for (int i = 0; i < list_types.size(); i++) {
                        car_types[i] = list_types.get(i).getName();
                    }
                }
                if (onConstanceLoadedListner1 != null) {
                    onConstanceLoadedListner1.constanceLoaded();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores the parsed response in the shared MyApplication.constanceEntity, where initCarDatas
     * in any screen can read it, then fills this screen's arrays.
     */
    public void getAllConstance(final onConstanceLoadedListner onConstanceLoadedListner) {
        NetParamas netParamas = new NetParamas();
        mNetUtil.post("/mem/constCust/findAllList", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                MyApplication.constanceEntity = new Gson().fromJson(result.toString(), ConstanceEntity.class);
                initCarDatas(onConstanceLoadedListner);
            }
        });
    }


    /**
     * Adding sends the value as name, while deleteConstance sends it as value; both show a
     * progress message while posting.
     */
    public void addConstance(String type, String dataString, NetCallBack netCallBack) {
        NetParamas netParamas = new NetParamas();
        netParamas.put("name", dataString);
        netParamas.put("type", type);
        mNetUtil.post("/mem/constCust/add", netParamas, this, "正在添加", netCallBack);
    }

    public void deleteConstance(String type, String dataString, NetCallBack netCallBack) {
        NetParamas netParamas = new NetParamas();
        netParamas.put("value", dataString);
        netParamas.put("type", type);
        mNetUtil.post("/mem/constCust/remove", netParamas, this, "正在删除", netCallBack);
    }

    public void showSimpleChioseDialog(String[] data, DialogInterface.OnClickListener listner) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择");
        // The first item starts checked, and each tap is reported to listner.
        builder.setSingleChoiceItems(data, 0, listner);
        builder.create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For request code 11, a toast appears when the first permission is denied and the
        // superclass is not called; every other code goes to the superclass.
        switch (requestCode) {
            case 11:
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showShort("权限被拒绝");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
