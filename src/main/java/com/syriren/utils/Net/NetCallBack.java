/*
 * Adapts OkHttp's background-thread callbacks into main-thread events for a JSON envelope that
 * carries an integer "code". Each outcome is posted to one main-looper Handler. Code 200 goes to
 * the abstract onResponse(JSONObject) or to onOperationSuccess. The token codes clear stored login
 * data and send the user to login. Code 208 opens an update dialog, and other codes toast the
 * server message and call onNetError. Transport failures and non-2xx replies also end in
 * onNetError. Subclasses must implement onResponse and may override onNetError and
 * onOperationSuccess; every path dismisses the shared progress dialog.
 */
package com.syriren.utils.Net;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.syriren.MyApplication;
import com.syriren.R;
import com.syriren.config.HttpConfig;
import com.syriren.utils.MyLogger;
import com.syriren.utils.ProcessDialogUtil;
import com.syriren.utils.SpUtil;
import com.syriren.utils.ToastUtil;
import com.syriren.views.VerssionDialog;
import com.syriren.views.refresh.PullRefreshView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NetCallBack implements Callback {
    /**
     * 下拉刷新控件
     **/
    private PullRefreshView pullRefreshView;
    /**
     * OkHttp invokes onFailure and onResponse off the main thread, so all UI work and every
     * subclass callback is posted through this main-looper handler.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public NetCallBack() {
    }


    /**
     * 网络请求错误会触发这个方法
     */
    public void onNetError() {
    }

    /**
     * With a refresh view supplied, both the failure path and the finally block of onResponse call
     * refreshFinish on it; the no-arg constructor leaves it null and those calls are skipped.
     */
    public NetCallBack(PullRefreshView pullRefreshView) {
        this.pullRefreshView = pullRefreshView;
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        MyLogger.i("onFailure");
        // onNetError runs before the toast, so an override that finishes the current activity
        // still leaves getCurrentActivity() used for the string lookup on the next line.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ProcessDialogUtil.dismissDialog();
                e.printStackTrace();
                if (pullRefreshView != null)
                    pullRefreshView.refreshFinish();
                onNetError();
                ToastUtil.showShort(MyApplication.getCurrentActivity().getString(R.string.net_fail));
            }
        });

    }

    @Override
    public void onResponse(Call call, Response response) {
        // This first dismissal runs on the OkHttp thread; the finally block dismisses again on the
        // main thread.
        ProcessDialogUtil.dismissDialog();
        try {
            if (response.isSuccessful()) {
                // The body is read here, on the background thread, and the resulting string is
                // captured by the posted runnable, since a response body can be consumed only
                // once.
                final String responseBody = response.body().string();
                MyLogger.i(call.request().url().toString() + "\n" + responseBody);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject data;
                            final JSONObject responseObject = new JSONObject(responseBody);
                            // The code is re-read with getInt in each branch; a missing or
                            // non-numeric "code" throws JSONException and lands in the catch
                            // below, which calls onNetError.
                            if (responseObject.getInt("code") == 200) {
                                // Only a JSONObject data reaches onResponse; arrays, strings,
                                // numbers and JSON null go to onOperationSuccess. A missing "data"
                                // key throws a JSONException, caught below, where onNetError runs.
                                if (responseObject.get("data") instanceof JSONObject) {
                                    data = responseObject.getJSONObject("data");
                                    onResponse(data);
                                } else {
                                    onOperationSuccess(responseObject.get("data"));
                                }
                            } else if (responseObject.getInt("code") == 20008 || responseObject.getInt("code") == 403
                                    || responseObject.getInt("code") == 10006) {    //访问令牌无效
                                // When HttpConfig.app_type is 2, stored preferences and both
                                // in-memory token fields are cleared. Every tracked activity is
                                // finished, and the login activity is then started in a new,
                                // cleared task. Class.forName throws ClassNotFoundException if
                                // that class is absent, and the catch below only prints it.
                                if (HttpConfig.app_type == 2) {
                                    SpUtil spUtil = SpUtil.getSpUtil(MyApplication.getCurrentActivity());
                                    spUtil.clear();
                                    HttpConfig.TOAKEN_ID = "";
                                    MyApplication.access_token = "";
                                    Intent intent = new Intent(MyApplication.getCurrentActivity(), Class.forName("com.enterprise.activitys.LoginActivity"));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    ToastUtil.showShort("登录信息异常,请重新登录");
                                    for (Activity activity : MyApplication.activities) {
                                        activity.finish();
                                    }
                                    MyApplication.getCurrentActivity().startActivity(intent);
                                } else {
                                    // For any other app_type, only the stored preferences are
                                    // cleared and a broadcast is sent; HttpConfig.TOAKEN_ID and
                                    // MyApplication.access_token keep their values.
                                    SpUtil.getSpUtil(MyApplication.getCurrentActivity()).clear();
                                    ToastUtil.showShort("登录信息异常,请重新登录");
                                    //发送广播
                                    Intent intent = new Intent("com.hao.weservice.restart.login");
                                    MyApplication.getCurrentActivity().sendBroadcast(intent);
                                }
                            } else if (responseObject.getInt("code") == 208) {
                                // For code 208, getJSONObject throws if "data" is not an object;
                                // the dialog gets version, content and downloadURL, with the last
                                // argument fixed to true.
                                data = responseObject.getJSONObject("data");
                                String appVersionID = data.optString("appVersionID");
                                String deviceType = data.optString("deviceType");
                                String version = data.optString("version");
                                String content = data.optString("content");
                                String downloadURL = data.optString("downloadURL");
                                VerssionDialog.showUpdateDialog(MyApplication.getCurrentActivity(), version, content, downloadURL, true);
                            } else {
                                // If "message" is missing, getString throws, so no toast appears,
                                // but onNetError still runs through the catch; either way it runs
                                // exactly once.
                                ToastUtil.showShort(responseObject.getString("message"));
                                onNetError();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Only JSONException reaches onNetError; runtime exceptions, including
                            // those thrown from a subclass's onResponse, are printed and otherwise
                            // swallowed.
                            if (e instanceof JSONException)
                                onNetError();
                        }
                    }
                });
            } else {
                // The body of a non-2xx reply is closed unread, which releases the connection, and
                // the caller only sees a generic toast plus onNetError.
                response.body().close();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort("服务器异常");
                        onNetError();
                    }
                });
            }

        } catch (Exception e) {
            // Exceptions while reading the body are logged and reported through onNetError.
            e.printStackTrace();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onNetError();
                }
            });
        } finally {
            // This runs after every branch, and because the handler runs posts in order, the
            // refresh view is finished only after the result runnable posted earlier has run.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ProcessDialogUtil.dismissDialog();
                    if (pullRefreshView != null)
                        pullRefreshView.refreshFinish();
                }
            });
        }

    }


    /**
     * Net请求
     *
     * @param json 返回code为200且data为json对象时回调此方法,data不是json对象时此方法不会回调
     */
    public abstract void onResponse(JSONObject json);
    /**
     * Net请求
     *
     * @param data 返回code为200而且data不是json对象时会回调此方法
     */
    public void onOperationSuccess(Object data) {
    }
}
