/*
 * Holds shared string keys and integer request codes that screens use when they start one another
 * and match the results that come back; the class has only constants, so nothing needs creating or
 * calling in order.
 */
package com.syriren.config;

public class IntentConfig {
    public static final String INTENT_FRAGMENT_WAYBILL = "fragment_waybill";
    /**
     * The scan result text and image travel under these two keys, so the sending and the receiving
     * side must use the same constant.
     */
    public static final String DECODED_CONTENT_KEY = "scan_result_text";
    public static final String DECODED_IMAGE_KEY = "scan_result_image";

    public static final int REQUEST_CODE_ADD_CHECK_CAR_MESSAGE_TO_CAMERA = 1002;//确认收货拍照
    public static final int REQUEST_CODE_ADD_CHECK_CAR_MESSAGE_TO_PHOTOS = 1003;//确认收货从图库选择
    public static final int REQUEST_CODE_ADD_CHECK_CAR_MESSAGE_TO_CUT = 1004;//确认收货切图
    public static final int REQUEST_TO_INFORMATION_DETAIL = 1005;
    public static final int REQUEST_TO_WAYBILL_DETAIL = 1006;//待完成
    public static final int REQUEST_TO_INFORMATION_PAY = 1007;//待支付
    public static final int REQUEST_TO_QUALIFICATION = 1010;
    public final static int REQUEST_CODE_TO_PHOTO_SELECT = 1200; //跳转相册界面

    /**
     * Request codes repeat: 1009 belongs to three constants, 1008, 1010 and 1011 to two each, and
     * 333 to two, so a code only tells requests apart within the screen that issued it.
     */
    public static final int REQUEST_TO_TRUCK_DATA = 1009;
    public static final int REQUEST_TO_SETTING_PASSWORD = 1008;
    public static final int REQUEST_TO_BASE_DATA = 1008;
    public static final int REQUEST_TO_SETTING_PERMISSION = 1009;
    public static final int REQUEST_WITHDRAW_TO_ADDBANKCARD = 1009;//提现（选择银行卡）-添加银行卡
    public static final int REQUEST_WITHDRAW_TO_PASSWORD = 1010;//添加银行卡-设置密码

    public static final int REQUEST_ADD_BANKCARD   = 111;//提现界面到银行卡界面
    public static final int REQUEST_TO_ADDLINE     = 333;//同城or省际添加常跑线路跳转界面
    public static final int REQUEST_REMARKS = 333;//钱包-银行卡-银行卡详情-设置备注时跳转
    public static final int REQUEST_TO_ROAD = 1011;

    public static final int REQUEST_PAYMENT_ORDER_TO_PASSWORD = 1013;//设置支付密码
    public static final int REQUEST_MINE_WALLET_TO_PASSWORD = 1011;//设置提现密码
    public static final int REQUEST_BANK_CARD_DETAIL_TO_PASSWORD = 1012;//从银行卡详情设置密码码
    public static final int REQUEST_PASSWORD_TO_RESULT = 1014;//通过 密码 进入银行卡 速运宝 提现
}
