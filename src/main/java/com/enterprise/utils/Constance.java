/*
 * Shared constants: request codes, key names, dictionary and broadcast action names, status
 * strings with their on-screen messages, freight units and input regexes. Several arrays are
 * parallel and must stay aligned by index: states with stateMsgs, infoCostState with
 * infoCostStateMsg, loadtimes with loadtimeStrs, and keys with the TYPE_* codes. Interface fields
 * are implicitly public static final, so entries with and without those modifiers behave the same.
 */
package com.enterprise.utils;

public interface Constance {

    /**
     * The request codes differ from each other, so a result or permission callback can tell which
     * request it answers.
     */
    int REQUEST_CODE_ASK_CALL_PHONE = 11;
    int REQUEST_ADD_CAR_LENGTH = 222;


    String APP_NAME = "HDD-ENTERPRISE";


    /*qq分享appId,即AppId*/
    String QQ_SHARE_APPKEY = "YOUR_QQ_APP_ID";
    String WX_SHARE_APPKEY = "YOUR_WX_APP_ID";


    /**
     * Each value is a lookup key; if one is changed, anything written under the old string is no
     * longer found.
     */
    public static final String KEY_TOKEN = "access_token";
    public static final String KEY_SESSION = "session_id";
    public static final String KEY_TEL = "tel";
    public static final String KEY_PSW = "psw";
    public static final String KEY_USER = "user_info";
    public static final String KEY_ADDRESS = "http_address";


    /****货源描述************************/
    public static final String KEY_HISTORY_CARGO_NAME = "history_cargo_name";
    public static final String KEY_HISTORY_CARGO_TYPE = "history_cargo_type";

    public static final String KEY_HISTORY_CAR_LENGTH = "history_car_length";
    public static final String KEY_HISTORY_FINDCAR_LENGTH = "history_find_car_length";

    public static final String KEY_HISTORY_CARGO_PACKING = "history_cargo_packing";

    //出发地历史记录
    public static final String KEY_START_PLACES = "history_cargo_starts";
    //目的地历史记录
    public static final String KEY_DESTINATION_PLACES = "history_cargo_destinations";
    //不发车地历史记录
    public static final String KEY_INVISIBLE_PLACES = "history_cargo_invisible";

    /****加线记录************************/
    //出发地历史记录
    public static final String KEY_FINDCAR_START_PLACES = "history_findcar_starts";
    //目的地历史记录
    public static final String KEY_FINDCAR_DESTINATION_PLACES = "history_findcar_destinations";
    //出发地历史记录
    public static final String KEY_ADD_LINE_START = "history_addline_start";
    //目的地历史记录
    public static final String KEY_ADD_LINE_DESTINATION = "history_addline_destination";





    String CONSTANCE_COMMON_CARGONAME = "Const_CargoSource_Num";
    String CONSTANCE_CARGOTYPE = "CargoType";
    String CONSTANCE_CARGOPACKAGE = "CargoPackage";
    String CONSTANCE_CARGOSRCREMARK = "CargoSrcRemark";
    String CONSTANCE_TRUCKLENGTH = "TruckLength";
    String CONSTANCE_TRUCKTYPE = "TruckType";
    String CONSTANCE_FREIGHTUNIT = "FreightUnit";

    /**
     * Each action string equals its constant's name, so a sender and a receiver using the same
     * constant match.
     */
    String ACTION_COMMONUSE_CARGO_UPDATE = "ACTION_COMMONUSE_CARGO_UPDATE";
    String ACTION_CARLENGTH_DELETED = "ACTION_CARLENGTH_DELETED";
    String ACTION_PUBLISH_NEW_CARGO = "ACTION_PUBLISH_NEW_CARGO";
    String ACTION_CARGONAME_ADD = "ACTION_CARGONAME_ADD";
    String ACTION_CARGONAME_REMOVE = "ACTION_CARGONAME_REMOVE";
    String ACTION_CARGO_PACKAGE_DELETED = "ACTION_CARGO_PACKAGE_DELETED";
    String ACTION_CARGO_TYPE_DELETED = "ACTION_CARGO_TYPE_DELETED";
    String ACTION_REMARKS_DELETED = "ACTION_REMARKS_DELETED";
    String ACTION_MYCAR_ADD = "ACTION_MYCAR_ADD";
    String ACTION_MYCAR_DELETED = "ACTION_MYCAR_DELETED";

    /**
     * Type codes 0 to 5 also serve as positions in the keys array below, so TYPE_CAR_LENGTH, which
     * is 3, selects KEY_HISTORY_CAR_LENGTH.
     */
    int TYPE_CARGO_NAME = 0;
    int TYPE_CARGO_TYPE = 1;
    int TYPE_CAR_TYPE = 2;
    int TYPE_CAR_LENGTH = 3;
    int TYPE_PACKING = 4;
    int TYPE_FINDCAR_LENGTH = 5;

    /**
     * Status values are exact strings, and String.equals is case sensitive, so a spelling such as
     * "Waybill_Accepted" must be kept character for character.
     */
    String WAYBILL_CANCELEDBYCARRIER = "Waybill_CanceledByCarrier";
    String WAYBILL_CANCELEDBYOWNER = "Waybill_CanceledByOwner";
    String WAYBILL_ACCEPTED = "Waybill_Accepted";
    String WAYBILL_LOADED = "Waybill_Loaded";
    String WAYBILL_LOADCONFIRMED = "Waybill_LoadConfirmed";
    String WAYBILL_SIGNED = "Waybill_Signed";
    String WAYBILL_SIGNCONFIRMED = "Waybill_SignConfirmed";

    String OFFER_OFFERED = "Offer_Offered";
    String OFFER_CANCELED = "Offer_Canceled";
    String OFFER_REFUSED = "Offer_Refused";

    String AGREE_AGREED = "Agree_Agreed";
    String AGREE_REFUSED = "Agree_Refused";
    String AGREE_REVOKED = "Agree_Revoked";
    String AGREE_CANCELED = "Agree_Canceled";
    String AGREE_LOADED = "Agree_Loaded";


    String REFUND_APPLIED = "Refund_Applied";
    String REFUND_AGREED = "Refund_Agreed";
    String REFUND_REFUSED = "Refund_Refused";


     String PAID = "paid";
     String SYSTEM_LOADED = "Agree_LoadedOverTime";
     String SYSTEM_PAYMENT = "Refund_PaidRefuseOverTime";
     String PAIDTOOWNER = "PaidToOwner";
     String REFUNDED = "Refunded";

     String STAFF_APPLY_STATUS_APPLIED = "Applied";
     String STAFF_APPLY_STATUS_COMMIT = "Commit";
     String STAFF_APPLY_STATUS_SUCCESS ="Success";
     String STAFF_APPLY_STATUS_FAILED ="Failed";


     // 用户采取措施
     String FOCUSTYPE_FAMILIAR = "Familiar";
     String FOCUSTYPE_ATTACH = "Attach";
     String FOCUSTYPE_SELFT = "Selft";

     String COD_TYPE_APPOINTMENT = "ByAppointment";
     String COD_TYPE_PRACTICE = "ByPractice";

    String CARGO_STATE_PUB = "Pub";
    String CARGO_STATE_DOWN = "Down";
    String BOND_STATE_UNPAY = "Unpaid";
    String BOND_STATE_PAIDTOCARRIER = "PaidToCarrier";
    String BOND_STATE_PAIDTOOWNER = "PaidToOwner";
    String BOND_STATE_PAIDTOSYS = "PaidToSys";
    // 保证金参数
    String BOND_STATE_REFUNDED = "Refunded";

     //角色为 NoTruck/无车
     //3PL/第三方
     //InfoDept/
     //IndShipper/
     //Driver/司机
     //Tourist/游客；

    String ROLE_NO_TRUCK = "NoTruck";
    String ROLE_3PL = "3PL";
    String ROLE_INFODEPT = "InfoDept";
    String ROLE_INDSHIPPER = "IndShipper";
    String ROLE_STAFF = "Staff";
    /**
     * Holds six role names; the first four equal ROLE_NO_TRUCK, ROLE_3PL, ROLE_INFODEPT and
     * ROLE_INDSHIPPER, and ROLE_STAFF is not among them.
     */
    String[] role_types = {"NoTruck", "3PL", "InfoDept", "IndShipper", "Driver", "Tourist"};
    /**
     * Positions follow the TYPE_* codes: 0 cargo name, 1 cargo type, 3 car length, 4 packing, 5
     * find-car length. Position 2, which is TYPE_CAR_TYPE, holds a single space.
     */
    String[] keys = {KEY_HISTORY_CARGO_NAME, KEY_HISTORY_CARGO_TYPE, " ", KEY_HISTORY_CAR_LENGTH,
            KEY_HISTORY_CARGO_PACKING, KEY_HISTORY_FINDCAR_LENGTH};


    /**
     * Fourteen statuses in the same order as the fourteen stateMsgs, so the message for states[i]
     * is stateMsgs[i]. For example, index 7, WAYBILL_ACCEPTED, pairs with the driver-confirmed
     * message. Inserting or removing an entry in one array needs the same change at the same
     * position in the other. The trailing commas are legal in Java array initializers.
     */
    String[] states = {

            OFFER_OFFERED,//司机报价
            OFFER_CANCELED,//司机取消
            OFFER_REFUSED,
            AGREE_AGREED,
            AGREE_REFUSED,
            AGREE_REVOKED,
            AGREE_CANCELED,//取消协议
            WAYBILL_ACCEPTED,
            WAYBILL_LOADED,
            WAYBILL_LOADCONFIRMED,//装车完成
            WAYBILL_SIGNED,
            WAYBILL_SIGNCONFIRMED,//完成收货
            WAYBILL_CANCELEDBYCARRIER,
            WAYBILL_CANCELEDBYOWNER,//货主取消


    };

    String[] stateMsgs = {
            "司机报价，请您处理",
            "司机取消报价",
            "您拒绝司机报价",
            "发送运输协议，等待司机确认",
            "司机拒绝运输协议",
            "您撤回了运输协议",
            "您取消了运输协议",
            "司机确认协议，即将前往装车",
            "司机开始装车，请您确认是否装车完成",
            "您已确认装车，支付运输费用，开始运输",
            "货物到达，请您确认是否已到达",
            "您已确认货物到达，支付到付款",
            "承运人取消运单",
            "您取消运单",


    };

    /**
     * Three messages paired by index with infoCostState: "Paid" at 0, "PaidToOwner" at 1 and
     * "Refunded" at 2.
     */
    String[] infoCostStateMsg = {
            "平台托管中",
            "已到账钱包余额",
            "已退款",


    };


    String[] infoCostState = {
            "Paid",//"平台托管中",
            "PaidToOwner",//"已到账钱包余额",
            "Refunded",//"已退款",

    };


    //订货时间
    String[] loadtimes = {"随时", "今天", "明天", "后天", "三天后", "四天后", "五天后"};
    /**
     * Seven entries, like loadtimes, so one index picks both the short choice and the longer
     * load-time text. Index 0 pairs "随时" with "随时装车".
     */
    String[] loadtimeStrs = {"随时装车", "今天装车", "1天后装车", "2天后装车", "3天后装车", "4天后装车"
            , "5天后装车"};


    //我的货源状态
    String[] orderinfo_types = {"paid", "loaded", "canceled", "refunded"};

    //我的 报价记录状态
    String[] trade_types = {"offered", "agreed", "loaded", "finished", "canceled"};


     //货主报价运费单位
    String FREIGHT_TYPE_WEIGHT = "元/吨";
    /**
     * The FREIGHT_TYPE_* units and the FREIGHT_TALK_TYPE_* quote modes follow the same order:
     * weight, volume, car, piece.
     */
    String FREIGHT_TYPE_VOLUME = "元/方";
    String FREIGHT_TYPE_CAR = "元/车";
    String FREIGHT_TYPE_NUM = "元/件";
    //司机接单类型
    String FREIGHT_TALK_TYPE_WEIGHT = "按吨报价";
    String FREIGHT_TALK_TYPE_VOLUME = "按方报价";
    String FREIGHT_TALK_TYPE_CAR = "按车报价";
    String FREIGHT_TALK_TYPE_NUM = "按件报价";
    // 货源，运费的结算方式
    String CARGO_FREIGHT_TYPE_TALK = "Talk";
    String CARGO_FREIGHT_TYPE_AGENT = "Agent";
    String CARGO_FREIGHT_TYPE_FIX = "Fix";



    //域名
    String H5_URL_KEY= "H5_Server";
    //    正则表达式
    String REG_TEL = "^1(3|4|5|6|7|8|9)\\d{9}$";
    /**
     * Eighteen characters: a six-digit region code not starting with 0, a year from 1800 to 3999,
     * a month from 01 to 12, a day from 01 to 31, three digits, then a digit or X/x.
     */
    String REG_IDCARD = "^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$";
    /**
     * The hour is 0 to 23 without a leading zero for 0 to 9, and the minute is 00 to 59. "7:05"
     * and "23:59" match a whole-string check; "07:05" and "24:00" do not. There are no anchors, so
     * find() also accepts a time inside longer text.
     */
    String REG_TIME = "(\\d{1}|1\\d{1}|2[0-3]):([0-5]\\d{1})";


}
