/*
 * Offers a bottom sheet for navigating to a destination with one of two map apps and hands off by
 * intent. showNaviChoiseDialog stores the destination in static fields and builds the dialog. Its
 * click listener checks the chosen app is installed, then goToBaidu sends the stored coordinates
 * unchanged while goToGaode first converts them with bd_decrypt. bd_decrypt writes the converted
 * pair into static fields that goToGaode reads straight after. The destination and the dialog are
 * static, so each call replaces those of any earlier call.
 */
package com.syriren.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.syriren.R;
import com.syriren.views.NavigationChoise;

/**
 * 地图导航工具类
 */
public class NaviUtil {

    private final static String GAODEPACKAGENAME = "com.autonavi.minimap";//高德地图app包名
    private final static String BAIDUPACKAGENAME = "com.baidu.BaiduMap";//百度地图app包名


    /**
     * Latitude of the destination as given by the caller, kept as text until a handler parses it.
     */
    private static String destinationLat;
    private static NavigationChoise navigationChoise;
    /**
     * Output of bd_decrypt; valid only right after that call, and read by goToGaode.
     */
    private static double gg_lat;
    private static double gg_lon;

    /**
     * 目的地经度
     */
    private static String destinationLng;

    /**
     * 显示地图导航选择器
     */
    public static void showNaviChoiseDialog(final View parent, final Context context, String latitude, String longitude) {
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            destinationLat = latitude;
            destinationLng = longitude;
            // The dialog is built on each call, so its listener keeps the context of this call.
            navigationChoise = new NavigationChoise(context, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A missing app shows a toast and returns before dismiss, so the sheet stays
                    // open for another choice; taps on any other view just dismiss it.
                    if (v.getId() == R.id.popup_share_layout_to_gaode) {
                        if (checkApkExist(context, GAODEPACKAGENAME)) {
                            goToGaode(context);
                        } else {
                            ToastUtil.showShort("请先安装高德地图");
                            return;
                        }
                    } else if (v.getId() == R.id.popup_share_layout_to_baidu) {
                        if (checkApkExist(context, BAIDUPACKAGENAME)) {
                            goToBaidu(context);
                        } else {
                            ToastUtil.showShort("请先安装百度地图");
                            return;
                        }
                    }

                    navigationChoise.dismiss();
                }
            });

            navigationChoise.showBottomToTop(parent);
        } else {
            ToastUtil.showShort("经纬度错误");
        }
    }


    /**
     * 百度地图导航
     */
    private static void goToBaidu(Context context) {
        try {
            Intent intent = new Intent();
            // Coordinates pass through in lat,lng order exactly as stored, with no conversion.
            Uri data = Uri.parse("baidumap://map/direction?destination=" + destinationLat + "," + destinationLng + "&mode=driving");
            intent.setData(data);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showShort("百度地图没有安装或百度地图版本过低");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShort("百度地图异常");
        }

    }

    /**
     * 高德地图导航 (坐标系转换)
     */
    private static void goToGaode(Context context) {
        // Must run before the URI is built, because it fills gg_lat and gg_lon, which are appended
        // below.
        bd_decrypt(Double.parseDouble(destinationLat), Double.parseDouble(destinationLng));
        StringBuffer stringBuffer = new StringBuffer("androidamap://route?sourceApplication=").append("amap");
        stringBuffer.append("&dlat=")
                .append(gg_lat)
                .append("&dlon=")
                .append(gg_lon)
                .append("&dev=")
                .append(0)
                .append("&t=")
                .append(0);
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            Uri uri = Uri.parse(stringBuffer.toString());
            intent.setData(uri);
            // setPackage limits the intent to the Gaode app, so no other app can handle the route
            // link.
            intent.setPackage(GAODEPACKAGENAME);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showShort("高德地图没有安装或高德地图版本过低");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShort("高德地图异常");
        }
    }

    /**
     * check if the packageName exists in the device.
     *
     * @param context
     * @param packageName
     * @return true if exist
     */
    private static boolean checkApkExist(Context context, String packageName) {
        // Returns true when the package manager knows the package, and the flag makes it also
        // count packages uninstalled with their data kept.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 将高德坐标系转换成百度坐标系
     */
    private String bd_encrypt(double gg_lat, double gg_lon, double bd_lat, double bd_lon) {
        // The bd_lat and bd_lon parameters are only overwritten locally; the result reaches the
        // caller solely as the returned "lat,lon" string.
        double x = gg_lon;
        double y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
        bd_lon = z * Math.cos(theta) + 0.0065;
        bd_lat = z * Math.sin(theta) + 0.006;
        return bd_lat + "," + bd_lon;
    }

    /**
     * 百度坐标系转换成高德坐标系
     */
    private static void bd_decrypt(double bd_lat, double bd_lon) {
        // Inverse of bd_encrypt: remove the offset, then correct radius and angle. For example
        // bd_lat 0.006 and bd_lon 0.0065 give x = y = 0, z = 0 and gg_lat = gg_lon = 0.
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI);
        gg_lon = z * Math.cos(theta);
        gg_lat = z * Math.sin(theta);
    }
}
