/*
 * Gathers the action strings under which this app's broadcasts are sent and received, such as pay
 * notifications, re-login and being logged in elsewhere. A receiver matches an action by exact
 * string equality, so senders and receivers must both use these constants rather than literal
 * copies.
 */
package com.syriren.config;

/**
 * 广播帮助类
 */

public class BroadcastConfig {

    //发送广播 action
    /**
     * 触发短信验证码广播 action
     */
    public static final String ACTION_AUTENTICATION = "com.hao.weservice.autentication";

    public static final String ACTION_NEW_MESSAGE = "com.hao.weservice.new.message";

    public static final String ACTION_PUSH_CARGO = "com.hao.weservice.push.cargo";

    public static final String ACTION_PAY_PASSWORD = "com.pay.password";

    public static final String ACTION_SUBSCRIBE_CARGO = "com.hao.weservice.subsbribe";

    public static final String ACTION_UNBOND_BANKCARD = "com.hao.weservice.unbond.bankcard";

    /**
     * 广播 支付通知
     */
    public static final String ACTION_PAY_NOTIFICATION = "com.hao.weservice.pay.notification";

    /**
     * 广播 货物运输中发起单据确认信息
     */
    public static final String ACTION_WAYBILL_INFORMATION = "com.hao.weservice.waybill&information";
    /**
     * 广播 重新登陆
     */
    public static final String ACTION_RESTART_LOGIN = "com.hao.weservice.restart.login";


    /**
     * These are compile-time constants, so Java copies each value into every class that reads it,
     * and changing one means recompiling those classes too.
     */
    public static final String ACTION_SETTING_PASSWORD = "com.hao.weservice.setting.pasword";

    /**
     * 账号在别的地方登陆，当前页要退出到登陆页
     */
    public static final String ACTION_DISCONNECTION = "com.account.disconnection";


}
