/*
 * Static helpers for a freight app's screens: a role check on the global person info, placing a
 * phone call with permission handling, turning an asset JSON list into a keyed JSON object, and
 * building display text for truck, driver, cargo, route, fee and price TextViews. The display
 * builders join parts with "/" or "、" and color the last segment with spans or HTML font tags.
 * Several methods read resources through MyApplication.getCurrentActivity(), so a current activity
 * must be set when they run. Two methods split a loading "date time" string into NetParamas
 * entries.
 */
package com.enterprise.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.RequiresPermission;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.enterprise.Config.MyApplication;
import com.enterprise.R;
import com.enterprise.entity.Temp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syriren.utils.MyLogger;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.StringUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;

public class Tool {
    /**
     * 判断当前角色是否为货代
     * 可用于判断是否是企业子账号的货代角色
     * 个人NoTruck 直接使用type判断
     */
    public static boolean isNoTruckRole() {
        // && binds tighter than ||, so this is true when type is "NoTruck", or when companyType is
        // "NoTruck" and type is "Staff". For example, type "Staff" with companyType "NoTruck"
        // gives true, and type "Staff" with any other companyType gives false. getType() is
        // dereferenced directly, so personInfoEntity and its type must already be set.
        return MyApplication.personInfoEntity.getType().equals("NoTruck") ||
                (TextUtils.equals(MyApplication.personInfoEntity.getCompanyType(), "NoTruck"))
                        && TextUtils.equals(MyApplication.personInfoEntity.getType(), "Staff");
    }


    /**
     * The context is cast to Activity below, so callers must pass an Activity. Without the
     * permission it asks for it and returns false; otherwise it dials and returns true.
     */
    @RequiresPermission(Manifest.permission.CALL_PHONE)
    public static boolean call(Context context, String telphone) {
//        判断是否有打电话权限
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                    Manifest.permission.CALL_PHONE)) {
                // A rationale is shown only after the user has denied the permission before, so
                // this branch sends them to this app's system settings page instead of asking
                // again.
                Toast.makeText(context, "请授权！", Toast.LENGTH_LONG).show();
                //跳转到系统设置权限页面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                context.startActivity(intent);
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.CALL_PHONE},
                        11);
            }
            // Both denied branches return false and place no call; a requestPermissions answer
            // comes back to the activity's onRequestPermissionsResult with request code 11.
            return false;
        }


        // ACTION_CALL dials at once without a confirmation screen, which is why CALL_PHONE is
        // checked first; the number goes into the tel: URI unchanged.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + telphone));
        context.startActivity(intent);
        return true;
    }

    /**
     * 解析本地json 到hashmap
     */
    public static String parseCitymap(Context context) {
        // Stays empty if reading the asset throws an IOException, so callers must accept "" as a
        // result.
        String str = "";
        InputStreamReader in = null;
        try {
            in = new InputStreamReader(context.getResources().getAssets().open("maps.txt"));
            BufferedReader bufferReader = new BufferedReader(in);
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = bufferReader.readLine()) != null) {
                builder.append(line);
            }
            // The text must be a JSON array of Temp objects, each carrying a key and a value.
            List<Temp> list = new Gson().fromJson(builder.toString(), new TypeToken<List<Temp>>() {
            }.getType());
            HashMap<String, Temp.ValueBean> map = new HashMap<>();
            for (Temp temp : list) {
                // Duplicate keys overwrite each other, so the last entry with a given key wins.
                map.put(temp.getKey(), temp.getValue());
            }
            Gson gson = new Gson();
            // Re-serializes as one JSON object keyed by each entry's key; HashMap gives no
            // ordering.
            str = gson.toJson(map);
            MyLogger.i(str);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the InputStreamReader also closes the asset stream beneath it, and the
            // BufferedReader wraps that same stream.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return str;
    }


    /**
     * @param tv
     * @param context
     * @param truckTypeName   车型
     * @param truckLengthName 车长
     * @param focusType       熟车 自有车 挂靠车
     */
    public static void setTruckInfos(TextView tv, Context context, String truckTypeName, String truckLengthName, String focusType) {

        // Builds "length/type/label". For example, "9.6米", "厢式" and "Selft" give "9.6米/厢式/自有车". An
        // empty length makes the text start with "/".
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(truckLengthName)) {
            builder.append(truckLengthName);
        }
        if (!TextUtils.isEmpty(truckTypeName)) {
            builder.append("/").append(truckTypeName);
        }

        if (!TextUtils.isEmpty(focusType)) {
            switch (focusType) {
                case "Familiar":
                case "熟车":
                    builder.append("/").append("熟车");
                    SpannableString span = new SpannableString(builder.toString());
                    // The label holds no "/", so lastIndexOf("/") + 1 is exactly where the label
                    // starts, and only the label gets the color.
                    span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)),
                            builder.lastIndexOf("/") + 1,
                            builder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv.setText(span);
                    break;
                case "Selft":
                case "自有车":
                    builder.append("/").append("自有车");
                    SpannableString ownspan = new SpannableString(builder.toString());
                    ownspan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_FFC426)),
                            builder.lastIndexOf("/") + 1,
                            builder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv.setText(ownspan);
                    break;
                case "Attach":
                case "挂靠车":
                    builder.append("/").append("挂靠车");
                    SpannableString deppspan = new SpannableString(builder.toString());
                    deppspan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue_1a8dfa)),
                            builder.lastIndexOf("/") + 1,
                            builder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv.setText(deppspan);
                    break;
                // An unrecognized focusType shows the length and type with no label and no color.
                default:
                    tv.setText(builder.toString());
                    break;
            }
        } else {
            tv.setText(builder.toString());
        }


    }

    /**
     * 设置信息费及其状态
     */
    public static void setinfoCostMsg(Context context, TextView holderCostState, String cost, String state, String msg) {
        StringBuilder builder = new StringBuilder();
        // For example, cost "200" and msg "已退款" give the formatted resource followed by "(已退款)".
        String string = context.getString(R.string.text_infocost_sum, cost);
        builder.append(string);
        builder.append("(").append(msg).append(")");
        SpannableString spannableString = new SpannableString(builder.toString());
        // state must be non-null because switching on a null String throws; states not listed
        // leave the text uncolored.
        switch (state) {
            case "Refunded":
                // The span runs from the last "(" to the end, so the parentheses are colored along
                // with msg.
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gray_878787)),
                        builder.lastIndexOf("("),
                        builder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case "PaidToOwner":
            case "PaidToSys":
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)),
                        builder.lastIndexOf("("),
                        builder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            default:
                break;
        }
        holderCostState.setText(spannableString);

    }

    /**
     * @param tv
     * @param realName
     * @param carNum   车牌号
     * @param cartype  熟车 自有车 挂靠车
     */

    public static void setDriverNameAndCarNum(Context context, TextView tv, String realName, String carNum, String cartype) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(realName)) {
            // Names longer than four characters are cut to their first four plus "...", so a
            // six-character name shows four characters and "...".
            String driver = realName.length() > 4 ? realName.substring(0, 4) + "..." : realName;
            // With an empty realName, carNum is dropped as well, and the text may begin with "/"
            // once a label is appended.
            builder.append(driver)
                    .append("/")
                    .append(carNum);
        }

        if (TextUtils.isEmpty(cartype)) {
            tv.setText(builder.toString());
        } else {
            switch (cartype) {
                case "Familiar":
                case "熟车":
                    builder.append("/").append("熟车");
                    SpannableString span = new SpannableString(builder.toString());
                    span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)),
                            builder.lastIndexOf("/") + 1,
                            builder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv.setText(span);
                    break;
                case "Selft":
                case "自有车":
                    builder.append("/").append("自有车");

                    SpannableString ownspan = new SpannableString(builder.toString());
                    ownspan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_FFC426)),
                            builder.lastIndexOf("/") + 1,
                            builder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv.setText(ownspan);
                    break;
                case "Attach":
                case "挂靠车":
                    builder.append("/").append("挂靠车");

                    SpannableString deppspan = new SpannableString(builder.toString());
                    deppspan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue_1a8dfa)),
                            builder.lastIndexOf("/") + 1,
                            builder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv.setText(deppspan);
                    break;
                // An unrecognized cartype falls through without calling setText, so the TextView
                // keeps whatever text it had.
                default:
            }
        }


    }


    /**
     * 设置货物信息
     */
    public static void setCargoAndCarNum(TextView tv, String cargoName, String cargoWeight
            , String cargoVolume, int carNum, String carRest) {
        StringBuilder cargoMsgBuilder = new StringBuilder();
        // Name and weight are always appended; volume, car count and remaining cars are added only
        // when present and not zero.
        cargoMsgBuilder.append(cargoName).append("/").append(cargoWeight).append("吨");
        if (!TextUtils.isEmpty(cargoVolume) && !TextUtils.equals(cargoVolume, "0")) {
            cargoMsgBuilder.append("/").append(cargoVolume).append("方");
        }
        if (carNum != 0) {
            cargoMsgBuilder.append("/").append(carNum).append("车");
        }

        if (!TextUtils.isEmpty(carRest) && !TextUtils.equals(carRest, "0")) {
            // For example, "钢材", "30", "0", 2, "1" give "钢材/30吨/2车/" followed by text_car_num
            // formatted with "1"; the volume "0" is skipped.
            cargoMsgBuilder.append("/")
                    .append(MyApplication.getCurrentActivity().getString(R.string.text_car_num, carRest));
        }
        tv.setText(cargoMsgBuilder.toString());

    }

    /**
     * 正常标签 货物  路线  价格
     */
    public static void setCommonLabel(TextView infoCommonLable, String cargoName,
                                      String linestart, String lineend, String originprice, String priceunit, boolean isFixedPrice) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(cargoName)) {
            // Cargo names longer than six characters are cut to six plus "...".
            String name = cargoName.length() > 6 ? cargoName.substring(0, 6) + "..." : cargoName;
            builder.append(name);
        }
        if (!TextUtils.isEmpty(linestart) && !TextUtils.isEmpty(lineend)) {

            // Each location is a comma-separated list of levels. The loops below take the last
            // non-empty level, so "广东省,深圳市,南山区" shows "南山区". split drops trailing empty strings,
            // so "广东省,深圳市," shows "深圳市".
            String[] starts = linestart.split(",");
            String[] ends = lineend.split(",");


            //起始城市
            builder.append("、");
            for (int i1 = starts.length - 1; i1 >= 0; i1--) {
                if (!TextUtils.isEmpty(starts[i1])) {
                    builder.append(starts[i1]);
                    break;
                }
            }
            builder.append("到");

            //结束城市
            for (int i2 = ends.length - 1; i2 >= 0; i2--) {
                if (!TextUtils.isEmpty(ends[i2])) {
                    builder.append(ends[i2]);
                    break;
                }
            }

        }
        //价格
        if (!TextUtils.isEmpty(originprice) && !TextUtils.isEmpty(priceunit)) {
            // A fixed price shows amount and unit. Otherwise only the quoting basis is shown,
            // chosen by the first unit character found in the order 吨, 方, 件, 车. A unit matching
            // none of these adds nothing.
            if (isFixedPrice) {
                builder.append("、").append(originprice).append(priceunit);
            } else {
                if (priceunit.contains("吨")) {
                    builder.append("、").append("按吨报价");
                } else if (priceunit.contains("方")) {
                    builder.append("、").append("按方报价");
                } else if (priceunit.contains("件")) {
                    builder.append("、").append("按件报价");
                } else if (priceunit.contains("车")) {
                    builder.append("、").append("按车报价");
                }
            }
        }
        infoCommonLable.setText(builder.toString());
    }


    /**
     * 组织车信息
     */
    public static void setCarrequest(TextView tv, String cartype, String carLength, int carNum, int carRest, String loadtime) {


        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(carLength)) {
            builder.append(carLength);
        }
        if (!TextUtils.isEmpty(cartype)) {
            builder.append("/").append(cartype);
        }
        if (carNum != 0) {
            // Colored parts are written as HTML font tags and rendered by Html.fromHtml at the
            // end. carLength and cartype go into the same HTML, so any markup in them is parsed as
            // well.
            builder.append("/").append("<font color='#66cccc'>").append("需")
                    .append(carNum).append("车").append("</font>");
        }

        // The remaining count is always shown, even when it is 0.
        builder.append("/").append("<font color='#FFAA1F'>").append("剩")
                .append(carRest).append("车").append("</font>");

        //装车时间
        if (!TextUtils.isEmpty(loadtime)) {
            // Numeric values index Constance.loadtimeStrs shifted by one. "-1" is accepted
            // explicitly and maps to index 0, and "2" maps to index 3.
            if (StringUtil.isNumeric(loadtime) || TextUtils.equals(loadtime, "-1")) {
                builder.append("/").append(Constance.loadtimeStrs[Integer.parseInt(loadtime) + 1]);
            } else {
                // Non-numeric text is shown as given with "装车" appended.
                builder.append("/").append(loadtime).append("装车");
            }

        }

        tv.setText(Html.fromHtml(builder.toString()));
    }


    /**
     * Same parsing as setTimeParams but with caller-chosen keys. loadtime must contain a space,
     * because index 1 is read without a length check.
     */
    public static NetParamas setTimeParams2(NetParamas params, String loadtime, String dataKey, String timeSlotKey, String timestrKey) {
        String[] loadingTimes = loadtime.split(" ");
        //装车时间
        params.put(dataKey, loadingTimes[0]);
        // matches() needs the whole token to be H:MM or HH:MM from 0:00 to 23:59. "9:30" and
        // "19:30" pass, but "09:30" fails, because a leading 0 is allowed only as a single-digit
        // hour.
        if (loadingTimes[1].matches("(\\d{1}|1\\d{1}|2[0-3]):([0-5]\\d{1})")) {
            params.put(timeSlotKey, "Limit");
            params.put(timestrKey, loadingTimes[1]);
        } else {
            // Any other period text sets no slot. Unlike setTimeParams, timestrKey is not written
            // in this branch.
            switch (loadingTimes[1]) {
                case "全天":
                    params.put(timeSlotKey, "NoLimit");
                    break;
                case "上午":
                    params.put(timeSlotKey, "AM");
                    break;
                case "下午":
                    params.put(timeSlotKey, "PM");
                    break;
                case "晚上":
                    params.put(timeSlotKey, "Night");
                    break;
            }
        }
        return params;
    }

    /**
     * Puts loadingDate, loadingTimeSlot and loadingTimeStr. The date is the part before the first
     * space, and value must contain a space.
     */
    public static NetParamas setTimeParams(NetParamas params, String value) {
        String[] loadingTimes = value.split(" ");
        //装车时间
        params.put("loadingDate", loadingTimes[0]);
        if (loadingTimes[1].matches("(\\d{1}|1\\d{1}|2[0-3]):([0-5]\\d{1})")) {
            params.put("loadingTimeSlot", "Limit");
            params.put("loadingTimeStr", loadingTimes[1]);
        } else {
            // Period values send an empty loadingTimeStr alongside the slot, so the time key is
            // always present.
            params.put("loadingTimeStr", "");
            switch (loadingTimes[1]) {
                case "全天":
                    params.put("loadingTimeSlot", "NoLimit");
                    break;
                case "上午":
                    params.put("loadingTimeSlot", "AM");
                    break;
                case "下午":
                    params.put("loadingTimeSlot", "PM");
                    break;
                case "晚上":
                    params.put("loadingTimeSlot", "Night");
                    break;
            }
        }
        return params;
    }

    public static void setOfferFee(TextView sumTransFee, String offerfee) {

        // Characters 0–3 are gray and characters 5 to the end are orange; the character at index 4
        // gets no span. offerfee must be at least four characters long, or setSpan throws.
        SpannableString spanString = new SpannableString(offerfee);
        //  设置高亮样式一 : 字体颜色
        ForegroundColorSpan span = new ForegroundColorSpan(MyApplication.getCurrentActivity().getResources().getColor(R.color.gray_575757));
        spanString.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        span = new ForegroundColorSpan(MyApplication.getCurrentActivity().getResources().getColor(R.color.yellow_ff8400));
        spanString.setSpan(span, 5, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sumTransFee.setText(spanString);
        sumTransFee.setVisibility(View.VISIBLE);
    }

    /**
     * 协议运费  以实际装车为准
     */
    public static void setTransSumFeeInfact(TextView sumTransFee) {

        // In this text, index 0–3 is "协议运费", index 4 is the space, and index 5 onward is
        // "以实际装车为准", which turns red.
        SpannableString spanString = new SpannableString("协议运费 以实际装车为准");
        //  设置高亮样式一 : 字体颜色
        ForegroundColorSpan span = new ForegroundColorSpan(MyApplication.getCurrentActivity().getResources().getColor(R.color.gray_878787));
        spanString.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        span = new ForegroundColorSpan(MyApplication.getCurrentActivity().getResources().getColor(R.color.red_f24949));
        spanString.setSpan(span, 5, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sumTransFee.setText(spanString);
        sumTransFee.setVisibility(View.VISIBLE);
    }

    public static void setTransSumFee(TextView sumTransFee, String sumTransFeeStr) {
        // Uses the same 0–4 and 5-to-end split as setTransSumFeeInfact, so the formatted resource
        // is colored as a four-character label, one uncolored character, then the fee.
        String transFeeStr = MyApplication.getCurrentActivity().getString(R.string.text_sum_trans_fee, sumTransFeeStr);
        SpannableString spanString = new SpannableString(transFeeStr);
        //  设置高亮样式一 : 字体颜色
        ForegroundColorSpan span = new ForegroundColorSpan(MyApplication.getCurrentActivity().getResources().getColor(R.color.gray_878787));
        spanString.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        span = new ForegroundColorSpan(MyApplication.getCurrentActivity().getResources().getColor(R.color.red_f24949));
        spanString.setSpan(span, 5, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sumTransFee.setText(spanString);
        sumTransFee.setVisibility(View.VISIBLE);
    }

    public static void setTransPaidFee(TextView sumTransFee, String sumTransFeeStr) {
        String transFeeStr = MyApplication.getCurrentActivity().getString(R.string.text_sum_trade_paid, sumTransFeeStr);
        SpannableString spanString = new SpannableString(transFeeStr);
        //  设置高亮样式一 : 字体颜色
        ForegroundColorSpan span = new ForegroundColorSpan(MyApplication.getCurrentActivity().getResources().getColor(R.color.gray_878787));
        spanString.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        span = new ForegroundColorSpan(MyApplication.getCurrentActivity().getResources().getColor(R.color.colorPrimary));
        // The second span starts at 4 here, so no character is left uncolored between the label
        // and the amount.
        spanString.setSpan(span, 4, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sumTransFee.setText(spanString);
        sumTransFee.setVisibility(View.VISIBLE);
    }

    public static void setPriceWithUnit(TextView cargoPriceTv, String unit, String price) {
        // unit must be non-null. Units are checked in the order 吨, 方, 件, 车, and a unit matching
        // none leaves the TextView unchanged.
        if (unit.contains("吨")) {
            cargoPriceTv.setText(price + "元/吨");
        } else if (unit.contains("方")) {
            cargoPriceTv.setText(price + "元/方");
        } else if (unit.contains("件")) {
            cargoPriceTv.setText(price + "元/件");
        } else if (unit.contains("车")) {
            cargoPriceTv.setText(price + "元/车");
        }
    }
}
