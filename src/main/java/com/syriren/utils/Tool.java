/*
 * Static helpers shared across screens: pixel and system-bar sizes, app and device info, address
 * and ID-card display, great-circle distance, message time formatting, starting Baidu location,
 * and builders that combine cargo, truck and time fields into TextView text. Most text builders
 * skip empty parts and join the rest with "/" or a space, so a missing field leaves no stray
 * separator.
 */
package com.syriren.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.syriren.config.Config;
import com.syriren.config.HttpConfig;
import com.syriren.entity.city.BaseCityEntity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 基础库的通用工具
 */
public class Tool {

    public static int dp2px(Context context, float dp) {
        // Adds 0.5 to round: 10.3 dp at density 3.0 is 30.9, plus 0.5 gives 31 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        return getDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return getDimen(context, "navigation_bar_height");
    }

    private static int getDimen(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimen, and the height is then 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static String getAppName(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An empty string stands for an unknown version.
            return "";
        }
    }

    public static boolean isApkDebugable(Context context) {
        // True only when the installed build has android:debuggable set.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 厂商 型号 系统版本
     */
    public static String getHandSetInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE;
    }

    /**
     * 打开本应用的系统设置页,以便授权
     */
    public static void gotoPermission(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI points the settings screen at this app's own entry.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static String getUrl(String path) {
        // The path is appended as is, with no separator added.
        return HttpConfig.ADDRESS_TOP + path;
    }

    public static String getThumbnailUrl(String url) {
        return url;
    }

    /**
     * 地区名 "省,市,区" 转为显示用的 "市区"
     */
    public static String formatAddress(String areaName) {
        return Config.area(areaName);
    }

    /**
     * 北京 天津 上海 重庆
     */
    public static boolean isMunicipality(BaseCityEntity entity) {
        String code = entity.getCode();
        // Tests the first two digits of the area code; a null code gives false.
        return code != null && (code.startsWith("11") || code.startsWith("12")
                || code.startsWith("31") || code.startsWith("50"));
    }

    /**
     * 身份证号只显示前4位和后4位
     */
    public static String processIdCardNum(String idCardNum) {
        // Null, empty or strings of 8 or fewer characters come back unchanged.
        if (TextUtils.isEmpty(idCardNum) || idCardNum.length() <= 8) {
            return idCardNum;
        }
        StringBuilder builder = new StringBuilder(idCardNum.substring(0, 4));
        // One star for each hidden character: an 18-character number becomes the first 4, then 10
        // stars, then the last 4, keeping its length.
        for (int i = 8; i < idCardNum.length(); i++) {
            builder.append("*");
        }
        return builder.append(idCardNum.substring(idCardNum.length() - 4)).toString();
    }

    /**
     * 两点间距离,单位米
     */
    public static double Distance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        // Haversine formula on a sphere of radius 6378137 m, the WGS-84 equatorial radius.
        // Example: points 1 degree of latitude apart give about 111,319 m.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * 6378137.0;
    }

    /**
     * 消息时间:当天 HH:mm,当年 MM-dd HH:mm,其余 yyyy-MM-dd HH:mm
     */
    public static String formatTime(Date time, Date now) {
        // Both calendars use the default time zone, so "same day" follows the device's clock
        // setting.
        Calendar t = Calendar.getInstance();
        t.setTime(time);
        Calendar n = Calendar.getInstance();
        n.setTime(now);
        String pattern = "yyyy-MM-dd HH:mm";
        if (t.get(Calendar.YEAR) == n.get(Calendar.YEAR)) {
            // Day of year is compared only within the same year, so a time from the previous year
            // always gets the full pattern, even if it was yesterday.
            pattern = t.get(Calendar.DAY_OF_YEAR) == n.get(Calendar.DAY_OF_YEAR) ? "HH:mm" : "MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern).format(time);
    }

    /**
     * 开始定位,span为0时只定位一次
     */
    public static void initLocation(LocationClient client, BDLocationListener listener, int span) {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll asks the SDK for Baidu's own latitude/longitude system.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setScanSpan(span);
        client.setLocOption(option);
        // The listener is registered before start, so it receives the first fix.
        client.registerLocationListener(listener);
        client.start();
    }

    /**
     * 让对话框中的输入框可以弹出软键盘
     */
    public static void setEdittextDialogWindow(Dialog dialog) {
        Window window = dialog.getWindow();
        // Clearing these flags lets the dialog window take input focus, which the soft keyboard
        // needs; ADJUST_RESIZE then shrinks the window so the field stays in view.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public static void setDriverNameAndCarNum(TextView tv, String realName, String carNum) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(realName)) {
            // Names longer than 4 characters are cut to 4 plus "...": "ABCDEF" with car "X1" shows
            // "ABCD.../X1".
            builder.append(realName.length() > 4 ? realName.substring(0, 4) + "..." : realName);
        }
        tv.setText(join(builder.toString(), carNum));
    }

    /**
     * 车辆位置:更新时间 地区 距离
     */
    public static void setCarLoc(TextView tv, String updateTime, String areaName, String distance) {
        StringBuilder builder = new StringBuilder();
        for (String s : new String[]{updateTime, formatAddress(areaName), distance}) {
            if (!TextUtils.isEmpty(s)) {
                // Parts are joined with single spaces, and empty ones, an empty formatted area
                // included, are skipped.
                builder.append(builder.length() > 0 ? " " : "").append(s);
            }
        }
        tv.setText(builder.toString());
    }

    /**
     * 货物信息:名称/重量吨/体积方/件数件
     */
    public static void setCargoinfo(TextView tv, String cargoName, String cargoWeight, String cargoVolume, String cargoNum) {
        tv.setText(Config.cargoMessage(cargoName, cargoWeight, cargoVolume, cargoNum, true));
    }

    public static void setCargoAndCarrequestData(TextView tv, String cargoName, String cargoWeight, String cargoVolume,
                                                 String truckTypeName, String truckLengthName, int truckNum) {
        // Same output without a piece count.
        setCargoAndCarrequestData(tv, cargoName, cargoWeight, cargoVolume, null, truckTypeName, truckLengthName, truckNum);
    }

    /**
     * 货物信息加用车要求,如 煤/30吨/9.6米/平板/2车
     */
    public static void setCargoAndCarrequestData(TextView tv, String cargoName, String cargoWeight, String cargoVolume, String cargoNum,
                                                 String truckTypeName, String truckLengthName, int truckNum) {
        // A truckNum of 0 drops the count part instead of showing "0车".
        tv.setText(join(Config.cargoMessage(cargoName, cargoWeight, cargoVolume, cargoNum, true),
                Config.truckMessage(truckTypeName, truckLengthName, true), truckNum != 0 ? truckNum + "车" : ""));
    }

    /**
     * 用车要求:车长/车型/需几车/装车时间
     */
    public static void setCarrequest(TextView tv, String truckTypeName, String truckLengthName, int truckNum, String loadTime) {
        // Same rule as above, with the count written as 需n车 and the load time placed last.
        tv.setText(join(Config.truckMessage(truckTypeName, truckLengthName, true), truckNum != 0 ? "需" + truckNum + "车" : "", loadTime));
    }

    /**
     * 装货时间:日期 加 时间段(Limit时为具体时间)
     */
    public static void setTimeFormat(TextView tv, String loadingDate, String timeSlot, String timeStr) {
        String slot = timeSlot;
        // Known slot codes map to Chinese labels and Limit shows timeStr; any other value, null
        // included, is shown as is.
        if (TextUtils.equals(timeSlot, "NoLimit")) {
            slot = "全天";
        } else if (TextUtils.equals(timeSlot, "AM")) {
            slot = "上午";
        } else if (TextUtils.equals(timeSlot, "PM")) {
            slot = "下午";
        } else if (TextUtils.equals(timeSlot, "Night")) {
            slot = "晚上";
        } else if (TextUtils.equals(timeSlot, "Limit")) {
            slot = timeStr;
        }
        // With no slot only the date is shown, and a null date becomes "". Example: date D with AM
        // gives "D 上午".
        tv.setText(TextUtils.isEmpty(slot) ? StringUtil.nullString(loadingDate) : StringUtil.nullString(loadingDate) + " " + slot);
    }

    /**
     * 用"/"连接非空的部分
     */
    private static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                // Example: join("煤", "", "2车") gives "煤/2车"; null parts count as empty.
                builder.append(builder.length() > 0 ? "/" : "").append(part);
            }
        }
        return builder.toString();
    }
}
