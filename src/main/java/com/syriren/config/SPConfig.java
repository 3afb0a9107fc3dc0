/*
 * Names the store and the string keys under which the app saves login, user, vehicle, password and
 * settings values; reads and writes must use the same constant for a value to be found again.
 */
package com.syriren.config;

public class SPConfig {
    //默认存储的sp文件
    public static final String APP_NAME = "HDD-DRIVER";
    /**
     * Changing any key string here means values saved under the old string are no longer read back
     * under the new one.
     */
    public static final String SP_CITY_CODE = "city_code";                              //城市区号
    public static final String SP_USER_NAME = "user_mobile";                            //保存登陆的手机号
    public static final String SP_USER_BEAN = "user_bean";                              //用户信息
    public static final String SP_COOKIE = "cookie_id";                                      //cookie
    public static final String SP_CRR_TYPE_LIST = "car_type";                                 //车辆类型
    public static final String SP_CRR_LENGTH_LIST = "car_length";                                 //车辆长度
    public static final String SP_CRR_NUMBER_TYPE = "car_number_type";                                 //车牌颜色
    public static final String SP_SUBSCRIBE_MP3_PLAY_TIME = "mp3_play_time"; //mp3 播放时间
    public static final String SP_CONSTANTS = "constants"; //app各种配置数据
    public static final String SP_SET_PASSWORD = "setting_password"; //是否设置过密码
    public static final String SP_REAL_NAME = "real_name"; //是否实名认证
    public static final String SP_IDCARD = "IdCard";//身份证
    public static final String SP_CONSTOM_HTTP_ADDRESS = "constom_http_address";//自定义接口地址

}
