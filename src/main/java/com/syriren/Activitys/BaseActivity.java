/*
 * Base activity for the app's screens, holding shared setup, title-bar wiring, dialog helpers and
 * broadcast handling. onCreate adds the activity to the shared MyApplication.activities list, and
 * onDestroy removes it. onCreate also locks portrait and caches screen metrics that later helpers
 * read, such as dm in initDialog. onResume calls getSysConfig while the cached track-interval
 * setting is empty and a token exists, and stores the parsed settings in
 * MyApplication.sysConfigEntity and in several Config fields. Subclasses receive broadcasts by
 * calling registerReceiver and overriding setFilterActions and onReceive.
 */
package com.syriren.Activitys;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.FloatRange;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crabsdk.CrabSDK;
import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.syriren.MyApplication;
import com.syriren.R;
import com.syriren.config.Config;
import com.syriren.config.HttpConfig;
import com.syriren.entity.SysConfigEntity;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.Net.NetUtil;
import com.syriren.views.EmptyView;
import com.syriren.views.TextImageView;

import org.json.JSONObject;

/**
 * acitivity的基类
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Network helper singleton, fetched for this activity in onCreate.
     */
    public NetUtil mNetUtil;
    /**
     * Filled in onCreate; initDialog reads widthPixels from it, so dialogs must be set up after
     * onCreate.
     */
    public DisplayMetrics dm;
    public Context mContext;
    /**
     * Extras of the launching intent; null when the intent carried none.
     */
    public Bundle mBundle;
    /**
     * Colour value from white_f2f2f2, resolved once in onCreate.
     */
    public int color_divider;
    /**
     * receiver and filter stay null until a subclass calls registerReceiver, which sets both.
     */
    public BroadcastReceiver receiver;
    public IntentFilter filter;
    /**
     * Screen height minus the status bar, for example 1920 - 75 = 1845 pixels; width is the full
     * display width.
     */
    public int displayFrameHeight;
    public int displayFrameWidth;

    /**
     * 初始化
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the activity is added here and removed in onDestroy, the shared list holds only
        // created activities that are not yet destroyed.
        MyApplication.activities.add(this);
        mNetUtil = NetUtil.getInstance(this);
        mContext = this;
        mBundle = getIntent().getExtras();
        color_divider = getResources().getColor(R.color.white_f2f2f2);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // getStatusBarHeight returns 0 when the platform dimen is missing, and then this is the
        // full display height.
        displayFrameHeight = dm.heightPixels - getStatusBarHeight();
        displayFrameWidth = dm.widthPixels;
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimen by name; an id of 0 means it does not exist, so 0 is
        // returned.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            // Converts the dimen to whole pixels for the current screen density.
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * activity重新获得焦点的时候
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Settings are fetched on every resume until the track interval is non-empty, and only
        // once HttpConfig.TOAKEN_ID is non-empty, so screens shown before a token exists send no
        // request.
        if (TextUtils.isEmpty(MyApplication.sysConfigEntity.getMap_TrackInterval())
                && !TextUtils.isEmpty(HttpConfig.TOAKEN_ID)) {
            getSysConfig();
        }
        // Analytics and crash-reporting resume hooks; onPause calls the matching pause hooks in
        // reverse order before super.onPause.
        StatService.onResume(this);
        CrabSDK.onResume(this);
    }

    public void getSysConfig() {
        NetUtil.getInstance(this).get("/sys/settings/findAllMap", new NetParamas(), this,
                new NetCallBack() {
                    @Override
                    public void onResponse(JSONObject result) {
                        // Gson maps the whole JSON response onto SysConfigEntity.
                        SysConfigEntity sysConfigEntity = new Gson().fromJson(result.toString(), SysConfigEntity.class);
                        if (null != sysConfigEntity) {
                            // Replacing the shared entity is what stops later onResume calls from
                            // fetching again, once its track interval is non-empty.
                            MyApplication.sysConfigEntity = sysConfigEntity;
                            // Float.valueOf and Integer.valueOf throw if the fee-rate or interval
                            // string is null or not numeric, and the Config fields after that
                            // point then stay at their earlier values.
                            Config.mServiceChargeRates = Float.valueOf(sysConfigEntity.getCash_Fee_Rate());
                            Config.mVoicePlayDuration = Integer.valueOf(sysConfigEntity.getCargoSource_Subscribe_Voice_IntervalTime());
                            Config.mMinDrawMoney = sysConfigEntity.getMinCashAmount();
                            Config.mMaxDrawMoney = sysConfigEntity.getMaxCashAmount();
                            Config.mMinCashfee = sysConfigEntity.getCash_Fee_Min();
                        }

                    }
                });
    }

    /**
     * 显示网络错误的空视图
     *
     * @param emptyView
     * @param onClickListener
     */
    public void onErrorView(EmptyView emptyView, View.OnClickListener onClickListener) {
        if (this != null) {
            // Fills the empty view with the no-internet image, two fixed message lines, and a
            // third line that carries the retry listener.
            emptyView.setImg(R.drawable.no_internet);
            emptyView.setText_line1("网络不给力!");
            emptyView.setText_line2("网络出错，请检查您的网络");
            emptyView.setText_line3("重新加载", onClickListener);
        }
    }

    /**
     * activity失去焦点的时候
     */
    @Override
    protected void onPause() {
        CrabSDK.onPause(this);
        StatService.onPause(this);
        super.onPause();
    }

    /**
     * 字体应用
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // A fresh Configuration reset by setToDefaults is applied on every call, including the
        // calls from onCreate, so values such as font scale stay at their defaults (1.0) whatever
        // the system setting is.
        Configuration config = new Configuration();//语言，不同语言的设置
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * activity destroy
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the add in onCreate.
        MyApplication.activities.remove(this);
    }

    /**
     * 初始化右边地点钮
     *
     * @param drawable
     * @param view
     */
    public void initRight(Drawable drawable, View.OnClickListener view) {
        // The title_more view is optional; if the layout lacks it, the method does nothing.
        ImageView v = (ImageView) findViewById(R.id.title_more);//初始化更多
        if (v != null) {
            v.setImageDrawable(drawable);
            v.setVisibility(View.VISIBLE);
            v.setOnClickListener(view);
        }
    }

    /**
     * 初始化标题的左侧返回键,当其没有对应的点击时事件的时候
     */
    public void initBack() {
        // The default back handler only calls finish; the overload below installs a caller's
        // listener instead. Both do nothing when the layout has no title_left_btn.
        View v = findViewById(R.id.title_left_btn);
        if (v != null) {
            v.setVisibility(View.VISIBLE);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * 初始化back
     *
     * @param view
     */
    public void initBack(View.OnClickListener view) {
        View v = findViewById(R.id.title_left_btn);
        if (v != null) {
            v.setVisibility(View.VISIBLE);
            v.setOnClickListener(view);
        }
    }

    /**
     * 标题
     *
     * @param title
     */
    public void setTitle(String title) {
        // A String argument picks this overload over Activity.setTitle(CharSequence). There is no
        // null check, so the layout must contain title_title as a Button.
        Button v = (Button) findViewById(R.id.title_title);//初始化标题
        v.setText(title);
    }

    /**
     * 右边设置文字标题栏
     */
    public void setRightBt(String title, View.OnClickListener view) {
        // The layout must contain title_right_btn as a Button; otherwise this throws.
        Button v = (Button) findViewById(R.id.title_right_btn);//初始化更多
        v.setText(title);
        v.setVisibility(View.VISIBLE);
        v.setOnClickListener(view);
    }

    /**
     * 右边设置图片标题栏
     */
    public void setRightBt(Drawable drawable, View.OnClickListener view) {
        Button v = (Button) findViewById(R.id.title_right_btn);//初始化更多
        // setCompoundDrawables draws nothing without bounds, so the bounds come from the
        // drawable's minimum size; the image is placed left of the button text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        v.setCompoundDrawables(drawable, null, null, null);
        v.setVisibility(View.VISIBLE);
        v.setOnClickListener(view);
    }

    /**
     * 背景灰化处理
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(@FloatRange(from = 0.0, to = 1.0) float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 1.0 is fully opaque and lower values make the whole activity window translucent; the
        // dismiss listener in initDialog restores 1.0 and clears the dim flag.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 hides the keyboard unconditionally; the view supplies the window token, so it
            // should be attached to a window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 初始化dilog
     *
     * @param content
     * @param dialog
     */
    public void initDialog(View content, final Dialog dialog, int height) {
        // A null dialog returns at once; a null content keeps whatever content the dialog already
        // has but still positions and styles it.
        if (dialog == null)
            return;
        if (content != null) {
            dialog.setContentView(content);
            // A child with id R.id.view, if present in content, works as a close control.
            View v = content.findViewById(R.id.view);
            if (v != null) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }
        // 设置可以点击外部空间隐藏
        dialog.setCanceledOnTouchOutside(true);
        // Replaces any earlier dismiss listener on this dialog; restoring alpha here lets callers
        // dim the activity with backgroundAlpha before showing.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                backgroundAlpha(1f);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });
        // With bottom gravity, the x and y values below are offsets from that anchor.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//设置停靠在底部
        // 设置显示动画
        dialogWindow.setWindowAnimations(R.style.dialogstyle);
        WindowManager.LayoutParams wl = dialogWindow.getAttributes();
        wl.x = 0;
        wl.y = -20;
        // 设置显示位置
        wl.width = dm.widthPixels;// 屏幕的绘制宽度
        wl.height = height;// 对话框的高度
        dialogWindow.setAttributes(wl);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /**
     * 新建一个通知窗口
     *
     * @param Poslistner
     */
    public void showNoticeDialog(final String content, View.OnClickListener Poslistner) {
        // Delegates with a fixed confirm label, so the notice still shows a cancel button that
        // only dismisses.
        showCostumPayDialog(content, "确定", Poslistner);
    }


    /**
     * 新建一个对话框
     *
     * @param Neglistner
     * @param Poslistner
     */
    public void showDialog(final String content, String btMsg, String btLfet, final View.OnClickListener Poslistner, final View.OnClickListener Neglistner) {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_custom_view, null);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(v)
                .create();
        // Not cancelable, so back and outside touches are ignored and the two buttons are the only
        // way to close it.
        dialog.setCancelable(false);
        TextView bt_dlt = (TextView) v.findViewById(R.id.tv_title);
        bt_dlt.setText("温馨提示");
        TextView tv_msg = (TextView) v.findViewById(R.id.tv_msg);
        tv_msg.setText(content);
        TextImageView bt_cancel = (TextImageView) v.findViewById(R.id.bt_cancel);
        // btLfet labels the cancel button and btMsg labels the confirm button.
        bt_cancel.setText(btLfet);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each button dismisses the dialog first and then calls its listener only if that
                // listener is non-null.
                dialog.dismiss();
                if (null != Neglistner) {
                    Neglistner.onClick(v);
                }
            }
        });
        TextImageView bt_ensure = (TextImageView) v.findViewById(R.id.bt_ensure);
        bt_ensure.setText(btMsg);
        bt_ensure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 隐藏对话框
                dialog.dismiss();
                if (null != Poslistner) {
                    Poslistner.onClick(v);
                }
            }

        });
        dialog.show();
    }

    /**
     * 展示一个消息框的特殊说明
     *
     * @param content
     * @param btMsg
     * @param Poslistner
     */
    public void showCostumPayDialog(final String content, String btMsg, final View.OnClickListener Poslistner) {

        // Uses the same layout as showDialog, but the cancel button has a fixed label and only
        // dismisses, with no callback.
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_custom_view, null);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(v)
                .create();
        dialog.setCancelable(false);
        TextView bt_dlt = (TextView) v.findViewById(R.id.tv_title);
        bt_dlt.setText("温馨提示");
        TextView tv_msg = (TextView) v.findViewById(R.id.tv_msg);
        tv_msg.setText(content);
        TextImageView bt_cancel = (TextImageView) v.findViewById(R.id.bt_cancel);
        bt_cancel.setText("取消");
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextImageView bt_ensure = (TextImageView) v.findViewById(R.id.bt_ensure);
        bt_ensure.setText(btMsg);
        bt_ensure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 隐藏对话框
                dialog.dismiss();
                if (null != Poslistner) {
                    Poslistner.onClick(v);
                }
            }

        });
        dialog.show();
    }

    /**
     * 展示一个消息框的特殊说明
     *
     * @param content
     * @param btMsg
     * @param Poslistner
     * @param onDismissListener
     */
    public void showCostumPayDialog(final String content, String btMsg, final View.OnClickListener Poslistner, DialogInterface.OnDismissListener onDismissListener) {

        // Same dialog as the overload above, plus a dismiss listener.
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_custom_view, null);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(v)
                .create();
        dialog.setCancelable(false);
        TextView bt_dlt = (TextView) v.findViewById(R.id.tv_title);
        bt_dlt.setText("温馨提示");
        TextView tv_msg = (TextView) v.findViewById(R.id.tv_msg);
        tv_msg.setText(content);
        TextImageView bt_cancel = (TextImageView) v.findViewById(R.id.bt_cancel);
        bt_cancel.setText("取消");
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextImageView bt_ensure = (TextImageView) v.findViewById(R.id.bt_ensure);
        bt_ensure.setText(btMsg);
        bt_ensure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 隐藏对话框
                dialog.dismiss();
                Poslistner.onClick(v);
            }

        });
        // The listener runs after either button dismisses the dialog.
        dialog.setOnDismissListener(onDismissListener);
        dialog.show();
    }

    /**
     * 注册接收者
     */
    protected void registerReceiver() {
        // 实例化过滤器并设置要过滤的广播
        setFilterActions();
        // 实例化BroadcastReceiver子类
        receiver = new BroadcastReceiver() {
            // Forwards each matching broadcast to this activity's overridable onReceive;
            // setFilterActions runs before registration because registration uses filter.
            @Override
            public void onReceive(Context context, Intent intent) {
                BaseActivity.this.onReceive(context, intent);
            }
        };
        // 注册广播
        registerReceiver(receiver, filter);
    }

    /**
     * 可以注册事件
     */
    protected void setFilterActions() {
        // Subclasses override this to build their own filter; the base filter holds only the
        // disconnection action.
        filter = new IntentFilter();
        filter.addAction("com.account.disconnection");
    }

    /**
     * 处理惯播
     *
     * @param context
     * @param intent
     */
    protected void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.account.disconnection")) {
        }
    }
}
