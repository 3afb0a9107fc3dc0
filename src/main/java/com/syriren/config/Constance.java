/*
 * Holds the string codes and integer keys the app shares: storage keys, account and payment types,
 * and the status values that records carry. As interface fields they are implicitly public static
 * final compile-time constants, which is what lets RechargeAndCashRecordAdapter use them as switch
 * case labels. Several groups reuse the same string, so a value alone does not tell which group it
 * came from.
 */
package com.syriren.config;

/**
 * 常量
 */
public interface Constance {
    String KEY_TOKEN = "access_token";

    String APP_SHIPPER_NAME = "HDD-ENTERPRISE";

    String APP_TYPE = "type";

    String APP_SHIPPER = "Shipper";

    String APP_DRIVER = "Driver";

    int TYPE_SHIPPER = 2;

    int TYPE_DRIVER = 1;

    String KEY_USER = "user_info";

    String KEY_HTPP_ADDRESS = "http";

    String KEY_SESSION = "session_id";

    String KEY_SESSION_ID = "session";

    String KEY_TRANS_OFFER_ID = "transOfferID";

    String TYPE_INCOME = "Receive";

    String TYPE_OUTCOME = "Pay";

    String TRANS_COD = "CodFee";

    String TRANS_PRE_PAY = "PrepayFee";

    String PAY_TYPE_BANKCARD = "";

    String PAY_TYPE_WALLET = "Wallet";

    /**
     * 预约
     */
    String COD_TYPE_APPOINTMENT = "ByAppointment";
    /**
     * 实操
     */
    String COD_TYPE_PRACTICE = "ByPractice";

    //实名认证状态
    String REAL_NAME_STATE_COMMITED = "Commited";
    String REAL_NAME_STATE_SUCCESS = "Success";
    String REAL_NAME_STATE_FAILED = "Failed";
    String REAL_NAME_STATE_REJECTED = "Rejected";
    String REAL_NAME_STATE_AUDITING = "Auditing";

    //钱包记录类型
    String BILL_TYPE_RECHARGE = "Recharge"; //充值
    String BILL_TYPE_CASH = "Cash"; //提现
    String BILL_TYPE_CASHFEE = "CashFee"; //提现手续费
    String BILL_TYPE_REFUND = "Refund";  //退款
    String BILL_TYPE_ALLOWANCE = "Allowance"; //补贴
    String BILL_TYPE_COMMISSION = "Commission"; //佣金
    String BILL_TYPE_TRADING = "Trading"; //交易
    String BILL_TYPE_ALLOWANCEFEE = "AllowanceFee"; //冲额补贴

    //支付状态
    String PAY_STATE_UNPAID = "Unpaid";
    String PAY_STATE_PAYING = "Paying";
    String PAY_STATE_GUARANTEED = "Guaranteed";
    String PAY_STATE_PAID = "Paid";
    String PAY_STATE_FAILED = "Failed";

    //运单消息状态
    String WAYBILL_LOADED = "Waybill_Loaded";
    String WAYBILL_SIGNED = "Waybill_Signed";
    String WAYBILL_LOADCONFIRMED = "Waybill_LoadConfirmed";
    String WAYBILL_SIGNCONFIRMED = "Waybill_SignConfirmed";
    String WAYBILL_CANCELEDBYCARRIER = "Waybill_CanceledByCarrier";
    String WAYBILL_CANCELEDBYOWNER = "Waybill_CanceledByOwner";


    //充值记录状态
    String RECHARGE_STATE_PAYING = "Paying";
    /**
     * These four strings equal PAY_STATE_PAYING, PAY_STATE_PAID, PAY_STATE_FAILED and
     * PAY_STATE_UNPAID, so a status matches either group.
     */
    String RECHARGE_STATE_PAID = "Paid";
    String RECHARGE_STATE_FAILED = "Failed";
    String RECHARGE_STATE_UNPAID = "Unpaid";

    /**
     * These numbered states are strings, not ints, so they must be compared with equals rather
     * than ==.
     */
    String PAY_STATE_SAVETO_WALLET = "1";
    String PAY_STATE_SYSTEM = "2";
    String PAY_STATE_ARRIVAL_CARD = "3";
    String PAY_STATE_INCOME_WALLET = "4";
    String PAY_STATE_REFUNDED = "Refunded";

    //提现状态
    String CASH_STATE_SUCCESS = "Success";
    /**
     * These equal REAL_NAME_STATE_SUCCESS and REAL_NAME_STATE_REJECTED. A switch holding two cases
     * with equal strings would not compile, so a switch that mixes these groups can take only one
     * of each pair.
     */
    String CASH_STATE_FORAUDIT = "ForAudit";
    String CASH_STATE_REJECTED = "Rejected";

    //保证金
    String BOND_CARRIER = "BondFee";
    //信息费
    String INFORMATION_FEE = "AgentFee";

    //货源运输类型
    //一口接
    String CARGO_FREIGHT_TYPE_FIX = "Fix";
    //诚信保
    String CARGO_FREIGHT_TYPE_TALK = "Talk";
    //账号类型--企业
    String ACCOUNT_TYPE_COMPANYACCOUNT = "CompanyAccount";

    //Activity跳转action
    String ACTION_UPDATE_AUTHEN_STATE = "ACTION_UPDATE_AUTHEN_STATE";

    //身份证照片
    int PHOTO_IDCARD_F = 11;
    /**
     * The values 11 and 12 also equal Config.PASSWORD_PAY and FORGET_PASSWORD_PAY, so one result
     * handler cannot tell them apart by value alone.
     */
    int PHOTO_IDCARD_B = 12;

    String PAEYMENT_ENTITY_KEY = "payment_entity";
}
