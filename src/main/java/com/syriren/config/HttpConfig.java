/*
 * Holds the server's request paths, plus session and runtime values carried between screens in
 * non-final statics. The constants are relative paths beginning with "/". Those starting with
 * "/#/" are hash routes of web pages, and some carry a query inside the route, such as
 * "?code=Withdrawals". Payment paths group under "/pay/account", "/pay/bankCard", "/pay/order" and
 * "/pay/wallet", and freight ones under "/transOrder" and "/agentOrder". The mutable fields are
 * shared by every caller in the process.
 */
package com.syriren.config;

/**
 * 请求帮助类
 */
public class HttpConfig {

    //DEBUG
    public static  boolean DEBUGABLE = true;
    /**
     * These are not final, so every read sees the value last assigned anywhere in the process.
     */
    public static String ADDRESS_TOP = "";
    public static String APP_VERSION = "";

    /**
     * 会话ID
     */
    public static String SESSION_ID;

    /**
     * SESSION_ID is declared without an initializer, so it stays null until assigned, while this
     * token starts as a string.
     */
    public static String TOAKEN_ID = "";
    /**
     * Starts at 0, which equals neither Constance.TYPE_DRIVER nor Constance.TYPE_SHIPPER.
     */
    public static int app_type = 0;

    /**
     * This flag is a String, not a boolean, so checks on it must compare text.
     */
    public static String isSettingPw ="";
    /**
     * 分享货源的连接域名地址
     */
    public static final  String SHARE_CARGOSOURCE ="/#/goodsDetail";
    /**
     * 分享车辆的连接域名地址
     */
    public static final  String SHARE_TRUCK ="/#/truckDetail";
    //请求地址
    public static final String HTTP_VERIFICATION_CODE = "/verifyCode";

    /**
     * Paired with HTTP_GET_AUTHEN_IMAGE: the path under /mem verifies the image code, while the
     * one at the root fetches the image.
     */
    public static final String HTTP_AUTHEN_IMAGE_CODE = "/mem/imageCode/verify";

    /**
     * Unlike the path constants around it, this is mutable and holds whatever was last assigned.
     */
    public static String IMAGE_URL = "";

    /**
     * Unlike most paths here, this one sits at the root with no module prefix.
     */
    public static final String HTTP_GET_AUTHEN_IMAGE = "/imageCode";
    /**
     * 常见问题
     */
    public static final String HTTP_COMMON_QUESTION = "/#/FaqList";

    /**
     * 支持的银行列表
     */
    public static final String HTTP_CHECK_SUPPORT_BANK = "/#/bankList";

    /**
     * 支付协议的h5
     */
    public static final String HTTP_PYA_AGRREMENT = "/#/PaymentAgreement";

    /**
     * 提现
     */
    public static final String HTTP_CARRY_CASH = "/#/FaqDetail?code=Withdrawals";

    /**
     * 服务费比例
     */
    public static final String HTTP_SERVICE_CHARGE = "/#/FaqDetail?code=ServiceCharge";

    /**
     * 钱包的记录
     */
    public static final String HTTP_WALLET_BILL = "/pay/wallet/bill/findList";

    /**
     * 获取版本
     */
    public static final String HTTP_GET_VERSION = "/system/version/info";

    /**
     * 充值记录
     */
    public static final String HTTP_GET_RECHARGE_RECORDS = "/pay/account/rechargeRecord/getList";

    /**
     * 提现记录
     */
    public static final String HTTP_GET_CASH_RECORDS = "/pay/account/cashRecord/getList";

    /**
     * 充值记录详情
     */
    public static final String HTTP_GET_RECHARGE_RECORDS_DETAIL = "/pay/account/rechargeRecord/getInfo";

    /**
     * 提现记录详情
     */
    public static final String HTTP_GET_CASH_RECORDS_DETAIL = "/pay/account/cashRecord/getInfo";

    /**
     * 入账记录详情
     */
    public static final String HTTP_WALLET_BILL_DETAIL = "/pay/wallet/bill/detail";

    /**
     * 获取运费对账单详情
     */
    public static final String HTTP_GET_MY_TRADE_LOG = "/transOrder/waybillLog/detail";

    /**
     * 校验银行卡是否可用
     */
    public static final String HTTP_VERIFY_BANKCARD = "/pay/bankCard/validate";

    /**
     * 所有系统的配置
     */
    public static final String HTTP_ALL_CONFIG_MAPLIST = "/sys/settings/findAllMap";

    /**
     * 获取钱包余额
     */
    public static final String HTTP_WALLET_BALANCE = "/pay/wallet/detail";

    /**
     * 根据卡Id获取银行卡详情
     */
    public static final String HTTP_BANK_CARD_DETAIL = "/pay/bankCard/detail";

    /**
     * 获取银行卡列表
     */
    public static final String HTTP_BANK_CARD_LIST = "/pay/bankCard/getList";

    /**
     * 根据卡号查询银行卡
     */
    public static final String HTTP_GET_BANKCARD_INFO = "/pay/bankCard/getCardFit";

    /**
     * 初次设置支付密码
     */
    public static final String HTTP_SETTING_PASSWORD = "/pay/account/createPassword";

    /**
     * 修改支付密码
     */
    public static final String HTTP_CHANGE_PASSWORD = "/pay/account/changePassword";

    /**
     * 忘记支付密码，通过短信验证码修改支付密码
     */
    public static final String HTTP_FORGET_PASSWORD = "/pay/account/forgetPassword";

    /**
     * 充值
     */
    public static final String HTTP_RECHARGE = "/pay/account/recharge";

    /**
     * 提现
     */
    public static final String HTTP_WITHDRAW_DEPOSIT = "/pay/account/cash";

    /**
     * 新增银行卡
     */
    public static final String HTTP_ADD_BANKCARD = "/pay/bankCard/add";

    /**
     * 解绑银行卡
     */
    public static final String HTTP_UNBOUND_BANK_CARD = "/pay/bankCard/remove";

    /**
     * 获取实名认证状态信息
     */

    public static final String HTTP_REALNAME_AHTHEN_STATE = "/pay/account/identityVerification/get";

    /**
     * 图片上传地址
     */
    public static final String IMAGE_ADDRESS = "/sys/picture/upload";

    /**
     * 短信验证码校验
     */
    public static final String HTTP_SETTING_PASSWORD_CODE_VERIFICATION = "/mem/smsCode/verify";


    /**
     * 提交认证信息
     */
    public static final String HTTP_SUBMIT_REALNAME_AUTHEN = "/pay/account/identityVerification/add";


    /**
     * 货源 cms
     */
    public static final String HTTP_GET_GOODS = "/goods/list";

    /**
     * 支付单列表
     */
    public static final String HTTP_GET_PAYMENTS = "/pay/order/findList";

    /**
     * 订单支付详情
     */
    public static final String HTTP_GET_PAYMENTS_DETAIL = "/pay/order/detail";

    /**
     * 确认支付
     */
    public static final String HTTP_PAY_ORDER_COMFIRM = "/pay/order/payConfirm";

    /**
     * 账单统计
     */
    public static final String HTTP_MINE_PAY_ORDER = "/pay/order/countStatus";

    /**
     * 删除订单记录
     */
    public static final String HTTP_DELETE_PAYMENT_ORDER = "/pay/order/remove";

    /**
     * 支付单确认
     */
    public static final String HTTP_SURE_PAY_ORDER_DETAIL = "/pay/opOrder/detail";

    /**
     * 支付密码校验
     */
    public static final String HTTP_PAY_INFORMATION_ORDER = "/pay/payPasswordVerify";

    /**
     * 创建信息费支付单草稿
     */
    public static final String HTTP_PAY_ORDER_DRAFT = "/pay/order/genDraft";

    /**
     * 创建保证金和预付款单草稿
     */
    public static final String HTTP_PAY_TRANSORDER_GENDRAFT = "/transOrder/offer/genDraft";

    /**
     * 取消报价
     */
    public static final String HTTP_CANCEL_OFFER = "/agentOrder/offer/cancel";

    /**
     * 生成报价信息费单据
     */
    public static final String HTTP_CREATE_DRATT_INFORMATION_ORDER = "/agentOrder/offer/genDraft";

    /**
     * 获取类型相应的路线
     */
    public static final String HTTP_GET_PATH = "/transOrder/waybill/queryPosTruck";

}
