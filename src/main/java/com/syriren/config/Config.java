/*
 * Holds app-wide defaults for the wallet and freight screens: fee labels, request and result
 * codes, runtime settings in mutable statics, and static helpers. The helpers turn raw server
 * fields into display text. cargoMessage and truckMessage join the non-empty parts with "/", area
 * condenses a comma-separated region, photoThumb builds a thumbnail URL, and costTypeBack maps a
 * fee code to its label. The helpers keep no state, and each returns an empty string for empty
 * input.
 */
package com.syriren.config;

import android.text.TextUtils;

import com.syriren.entity.BalanceEntity;

/**
 * App中 默认的配置
 */

public class Config {

    /**
     * Display labels for the fee codes below; costTypeBack pairs each code with the label of the
     * same prefix.
     */
    public final static String AgentFeeText = "信息费";
    public final static String BondFeeText = "保证金";
    public final static String PrepayFeeText = "预付费";
    public final static String CodFeeText = "到付费";
    public final static String PorFeeText = "回单款";

    //微信appId key
    public static String WXCHAT_SHARE_APPKEY = "";

    /**
     * These are non-final and start at 0, so other code may overwrite them at runtime.
     */
    public static int screenWidth = 0;
    public static int screenHight = 0;

    //充值and提现
    public static final int WITHDRAW_DEPOSIT = 4;
    public static final int RECHARGE = 5;

    //我的钱包
    public static final int SETTING_PASS_WORD = 1;
    /**
     * The password codes 1 and 2 share values with MINE_BANK_LIST and CHOOSE_BANK_LIST, so a code
     * only has meaning together with the screen that reads it.
     */
    public static final int CHANGE_PASS_WORD = 2;

    //应急解绑返回值
    public static final int RELIEVE_BOUND = 10;

    //支付密码
    public static final int PASSWORD_PAY = 11;
    public static final int FORGET_PASSWORD_PAY = 12;

    //选择银行卡列表
    public static final int CHOOSE_BANK_LIST = 2;
    //我的钱包卡的列表
    public static final int MINE_BANK_LIST = 1;
    //银行卡类型
    public static final String CREDIT_CARD = "信用卡";
    public static final String DEPOSIT_CARD = "储蓄卡";

    //RSA公钥
    public static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDUjjLew64Gq1I9CoEO9cehKxSI6+ZadoeLHn7rto6JwOzPa0X7J4cM36PWb8gLxDZ+woyaQWnsqvMwcsblILZzJUkTXZZpPj1rjurhoc3E6yCABUiy/ahUfcRxZlES5t3fAzpNiuZNfCAKKd0q+iOtbQppMrHhxiN4EJRbnkYXfwIDAQAB";

    //验证码类型
    public static final String PAY_PASSWORD_RESET = "VERIFY_CODE_PAY_PASSWORD_RESET";

    //企业标识
    public static final String COMPANY = "CompanyAccount";
    //个人标识
    public static final String PERSONAL = "PersonalAccount";

    //支付渠道
    public static final String payChannel = "SWTPay";

    //货源订阅语音开关
    public static String subscribeCargoSourceVoiceFlag = "N";


    //方案类型
    public static final String AgentFee = "AgentFee";
    public static final String BondFee = "BondFee";
    public static final String PrepayFee = "PrepayFee";
    public static final String CodFee = "CodFee";
    public static final String PorFee = "PorFee";
    public static final String PublishGoods = "PublishGoods";


    public static float mServiceChargeRates = 0;//服务费

    public static int mVoicePlayDuration = 1;

    /**
     * The withdrawal limits are kept as strings, defaulting to 100 and 20000. A range check must
     * parse them first, because string comparison would rank "9" above "20000".
     */
    public static String mMinDrawMoney = "100"; //提现范围

    public static String mMaxDrawMoney = "20000";

    public static String mMinCashfee = "0"; //提现手续费

    /**
     * There is no initializer, so this stays null until it is assigned.
     */
    public static BalanceEntity mBalanceEntity;

    public static String cargoMessage(String cargoName, String cargoWeight, String cargoVolume, String cargoNum, boolean verify) {
        StringBuilder message = new StringBuilder();
        if (!TextUtils.isEmpty(cargoName)) {
            // With verify true the full name is kept; otherwise a name over 6 characters becomes
            // its first 6 characters plus "...".
            if (cargoName.length() > 6 && !verify) {
                message.append(cargoName.substring(0, 6) + "...");
            } else {
                message.append(cargoName);
            }
        }
        // Each later part gets a leading "/" only if the builder already holds text, so the result
        // never starts with a slash. Parts that are empty or exactly "0" are skipped. Example:
        // name "ABCDEFGH", weight "10", volume "0", num "5" and verify false give
        // "ABCDEF.../10吨/5件"; with an empty name the result is "10吨/5件".
        if (!TextUtils.isEmpty(message)) {
            if(!TextUtils.isEmpty(cargoWeight)&& !cargoWeight.equals("0")){
                message.append("/" + cargoWeight + "吨");
            }
        } else {
            if(!TextUtils.isEmpty(cargoWeight)&& !cargoWeight.equals("0")){
                message.append(cargoWeight + "吨");
            }
        }
        if (!TextUtils.isEmpty(message)) {
            if(!TextUtils.isEmpty(cargoVolume)&& !cargoVolume.equals("0")){
            message.append("/" + cargoVolume + "方");
            }
        } else {
            if(!TextUtils.isEmpty(cargoVolume)&& !cargoVolume.equals("0")){
            message.append(cargoVolume + "方");
        }
        }
        if (!TextUtils.isEmpty(message)) {
            if(!TextUtils.isEmpty(cargoNum)&& !cargoNum.equals("0")){
            message.append("/" + cargoNum + "件");
            }
        } else {
            if(!TextUtils.isEmpty(cargoNum)&& !cargoNum.equals("0")){
            message.append(cargoNum + "件");
            }
        }
        return message.toString();
    }

    public static String truckMessage(String truckType, String truckLength, boolean verify) {
        StringBuilder message = new StringBuilder();
        if (!TextUtils.isEmpty(truckLength)&& !truckLength.equals("0")) {
            // Lengths arrive comma-separated. With more than one length and verify false, only the
            // first is kept, so "4.2,6.8" becomes "4.2,..."; verify true keeps "4.2,6.8". A
            // non-empty type then follows after "/", giving "4.2,.../T" for type "T".
            String[] str = truckLength.split(",");
            if (str.length > 1) {
                if (verify) {
                    message.append(truckLength);
                } else {
                    message.append(str[0] + ",...");
                }
            } else {
                message.append(str[0]);
            }
        }
        if (!TextUtils.isEmpty(message)) {
            if(!TextUtils.isEmpty(truckType)){
            message.append("/" + truckType);
            }
        } else {
            if(!TextUtils.isEmpty(truckType)){
            message.append(truckType);
            }
        }
        return message.toString();
    }


    public static String photoThumb(String photoUrl, String type) {
        if (!TextUtils.isEmpty(photoUrl)) {
            StringBuilder url = new StringBuilder(photoUrl);
            // The suffix goes just before the last dot, so "pic/a.jpg" with type "_s" becomes
            // "pic/a_s.jpg". A URL with no dot gives "".
            int position = url.lastIndexOf(".");
            if (position > -1) {
                photoUrl = url.insert(position, type).toString();
            } else {
                photoUrl = "";
            }
        } else
            photoUrl = "";
        return photoUrl;
    }

    /**
     * 返回地区名称
     *
     * @param startPlace 返回值 北京,北京市,大兴区
     * @return 北京市大兴区
     */
    public static String area(String startPlace) {
        String area;
        String trailStart = ",";
        if (TextUtils.isEmpty(startPlace)) {
            area = "";
        } else {
            area = "";
            int startIndex = 0;
            int endIndex = startPlace.length();
            // Only one leading comma and one trailing comma are dropped before splitting.
            if (startPlace.startsWith(trailStart)) {
                startIndex = 1;
            }
            if (startPlace.endsWith(trailStart)) {
                endIndex = startPlace.length() - 1;
            }
            String myArea = startPlace.substring(startIndex, endIndex);
            String[] str = myArea.split(",");
            // With exactly three parts the first is dropped, so "北京,北京市,大兴区" gives "北京市大兴区". Any
            // other count is joined in full, so "北京,北京市" first gives "北京北京市".
            if (str.length == 3) {
                area = str[1] + str[2];
            } else {
                for (String string : str) {
                    area = area + string;
                }
            }
            // These replacements collapse a municipality that the join repeated, turning "北京北京市"
            // into "北京市".
            area = area.replace("北京北京", "北京");
            area = area.replace("重庆重庆", "重庆");
            area = area.replace("天津天津", "天津");
            area = area.replace("上海上海", "上海");
        }
        return area;
    }

    public static String costTypeBack(String costType) {
        String feeName = "";
        // A code matching no case leaves feeName as "".
        switch (costType) {
            case Config.AgentFee:
                feeName = Config.AgentFeeText;
                break;
            case Config.BondFee:
                feeName = Config.BondFeeText;
                break;
            case Config.PrepayFee:
                feeName = Config.PrepayFeeText;
                break;
            case Config.CodFee:
                feeName = Config.CodFeeText;
                break;
            case Config.PorFee:
                feeName = Config.PorFeeText;
                break;
        }
        return feeName;
    }
}
