/*
 * Collects server endpoint strings as public static final compile-time constants: a few absolute
 * base URLs for the API, images and web pages, and many relative paths, each starting with '/',
 * that name one server action. The class has no state and no methods, so each value is fixed at
 * build time and the compiler copies it into every class that reads it; after changing a value,
 * recompile all users. Paths share module prefixes such as /agentOrder, /transOrder, /cargoSource,
 * /mem and /truck, which group related actions.
 */
package com.enterprise.Config;

/**
 * Only constants live here and every member is static, so no instance is ever needed.
 */
public class HttpConfig {

    /**
     * Absolute API base with no trailing slash; each relative path below begins with '/', so
     * appending any of them gives exactly one separator.
     */
    public static final String ADDRESS_TOP_WAN = "http://api.cargo-platform.example/app/api2";
    /**
     * Starts with '/#/', so after a base URL the rest is a URL fragment: a client-side page route
     * that the browser does not send to the server.
     */
    public static final String ADDRESS_WEB_UPDATE = "/#/updata";
    /**
     * Unlike the other bases, this one ends with '/'.
     */
    public static final String IMAGE_URL1 = "http://192.168.1.59:8080/";


    /**
     * Relative upload path; which base it is joined to is decided where it is used, not here.
     */
    public static final String IMAGE_ADDRESS = "/sys/picture/upload";
    
     /**
      * Second image base, with an explicit port and no trailing slash.
      */
     public static final String IMAGE_URL2 = "http://app.freight-dev.example:8888";

    /**
     * Sign-in, register, sign-out and verification-code paths sit at the API root with no module
     * prefix.
     */
    public final static String HTTP_LOGIN = "/signin";
    public final static String HTTP_REGISTER = "/register";
    public static final String HTTP_LOGOUT = "/signout";
    public final static String HTTP_GET_YZM = "/verifyCode";
    /**
     * Mirrors HTTP_GET_MY_ORDER_DETAIL, differing only in the /transOrder prefix instead of
     * /agentOrder.
     */
    public static final String HTTP_GET_TRADE_DETAIL = "/transOrder/owner/detail";
    /**
     * The next lines pair up: each /agentOrder path is followed by a /transOrder twin with the
     * same suffix, for entrust orders and trade orders respectively.
     */
    public final static String HTTP_GET_MY_ORDERS = "/agentOrder/owner/getListByStatus";//货主处理我的订单
    public final static String HTTP_GET_MY_TRADE = "/transOrder/owner/getListByStatus";//货主处理我的交易单
    public final static String HTTP_GET_MY_ORDERS_BY_CARGO = "/agentOrder/cargoSource/getList";//根据货源信息获取委托单
    public final static String HTTP_GET_MY_TRADE_BY_CARGO = "/transOrder/cargoSource/getList";//根据货源信息获取到交易单
    public final static String HTTP_GET_MY_ORDERS_BY_SEARCH = "/agentOrder/owner/getListByKeyword";//货主搜索委托单
    public final static String HTTP_GET_MY_TRADES_BY_SEARCH = "/transOrder/owner/getListByKeyword";//货主搜索交易单
    public final static String HTTP_GET_MY_ORDER_DETAIL = "/agentOrder/owner/detail";//获取委托单详情
    /**
     * A separate server action from HTTP_CARGO_DETAIL2, which uses /cargoSource/viewDetail.
     */
    public final static String HTTP_CARGO_DETAIL = "/cargoSource/detail";//货源信息详情
    public final static String HTTP_GET_NEARBY_CAR = "/truck/fleet/nearbyTruck";//查询附近车辆
    public final static String HTTP_SEARCH_CAR = "/truck/fleet/findfleetMember";//搜索车辆
    public static final String HTTP_MY_TEAM = "/truck/fleet/findMyTeam";//车队列表
    public static final String HTTP_TRUCK_OWNER_DETAIL = "/truck/fleet/findByMemID";//车队详情
    /**
     * Renaming a constant such as this one leaves its value, and so the path, unchanged; only its
     * references need updating.
     */
    public static final String HTTP_SOGN_COMFIRM = "/transOrder/waybill/signConfirm";//签收确认
    public static final String HTTP_LOAD_COMFIRM = "/transOrder/waybill/loadConfirm";//装车确认
    public static final String HTTP_CHECK_LOAD = "/transOrder/waybill/loadCheck";//查询是否为装车确认
    public static final String HTTP_DOWN_CARGO = "/cargoSource/down";//下架货源信息
    public static final String HTTP_PUBLISH_CARGO = "/cargoSource/add";//发布货源信息
    public static final String HTTP_CARGO_DETAIL2 = "/cargoSource/viewDetail";//货源信息详情2
    /**
     * Refusing an offer exists twice: this one under /transOrder and HTTP_REFUSE_DRIVER under
     * /agentOrder.
     */
    public static final String HTTP_REFUSE_OFFER = "/transOrder/offer/refuse";//报价审核废弃车辆
    public static final String HTTP_INVALID_CERTIFY = "/certify/invalidCertifyStatus";//作废认证
    /**
     * Agreement revoke exists only under /transOrder; the /agentOrder agreement paths near
     * HTTP_CANCEL_ORDER cover cancel and send.
     */
    public static final String HTTP_REVOKE_PROTOCOL = "/transOrder/agreement/revoke";//撤销协议内容
//    获取版本号
    public static final String HTTP_GET_VERSION = "/system/version/info";
//    查询行车路线
    public static final String HTTP_GET_PATH = "/transOrder/waybill/queryPosTruck";
//    获取银行列表
    public static final String HTTP_GET_BANK_BRANCHS = "/pay/bankBranch/findList";
//查询常用地址
    public static final String HTTP_GET_MY_ADDRESS = "/mem/commonAddress/findList";
    
	/*
     * 设置支付密码验证
	 */
    public static final String HTTP_SETTING_PASSWORD = "/mem/payPassword/create";
    
	/*
     * 修改支付密码验证
	 */
    public static final String HTTP_CHANGE_PASSWORD = "/mem/payPassword/change";
    /**
     * The common-address group: findList, modify, remove, detail and add all share
     * /mem/commonAddress.
     */
    public static final String HTTP_GET_UPDATE_ADDRESS="/mem/commonAddress/modify";
    public static final String HTTP_GET_DELETE_ADDRESS="/mem/commonAddress/remove";
//  获取常用地址详情
    public static final String HTTP_GET_ADDRESS_DETAIL ="/mem/commonAddress/detail";
    public static final String HTTP_ADD_ADDRESS="/mem/commonAddress/add";
//    推送货源接口
public static final String HTTP_PUSH_CARGO = "/cargoSource/publishTo";
    /**
     * Both paths repeat HTTP_PUSH_CARGO's value plus one more segment as literal text, so changing
     * that constant does not update them.
     */
    public static final String HTTP_DRIVER_LIST_TO_PUSHCARGO = "/cargoSource/publishTo/continuePushTruckList";
    public static final String HTTP_CARGO_DRIVERS_PUBLISHTO = "/cargoSource/publishTo/driverList";

    /**
     * HTTP_GET_MY_CARGONAMES further down holds the same value as HTTP_MY_CARGO_NAMES, so both
     * names reach one server action.
     */
    public static final String HTTP_MY_CARGO_NAMES = "/mem/frequentcargo/findList";
    public static final String HTTP_REMOVE_MY_CARGO_NAME = "/mem/frequentcargo/remove";
    public static final String HTTP_ADD_MY_CARGO_NAME = "/mem/frequentcargo/add";
//    常签协议发送信息
    public static final String HTTP_SEND_PROTOCOL = "/transOrder/agreement/send";
//    常签协议取消
    public static final String HTTP_CANCEL_PROTOCOL ="/transOrder/agreement/cancel";
    /**
     * Staff applications: list by status, detail and approval share /mem/staffApply.
     */
    public static final String HTTP_GET_STAFFAPPLY_LIST = "/mem/staffApply/getListByStatus";
    public static final String HTTP_GET_STAFFAPPLY_DETAIL = "/mem/staffApply/detail";
    public static final String HTTP_STAFFAPPLY_APPROVAL = "/mem/staffApply/approval";
//      子账号职员认证
    public static final String HTTP_CERTIFY_STAFF = "/mem/staff/add";
    
    /**
     * Agent-order counterparts of the /transOrder agreement and offer paths, with the same cancel,
     * send and refuse suffixes.
     */
    public static final String HTTP_CANCEL_ORDER = "/agentOrder/agreement/cancel";
    public static final String HTTP_SEND_LOAD_INFOS="/agentOrder/agreement/send";
    public static final String HTTP_REFUSE_DRIVER="/agentOrder/offer/refuse";

//    获取货源列表
    public static final String HTTP_STAFF_CARGOSOURCE_LIST="/cargoSource/findStaffCargoSourceList";
    /**
     * Paged list of all trucks; HTTP_MY_CARS uses the sibling findTeamPage under the same
     * /truck/fleet prefix.
     */
    public static final String HTTP_ALL_CAR ="/truck/fleet/findTruckPage";
//    我的货源
    public static final String HTTP_MY_ALL_CARGO = "/cargoSource/myList";
//    推送货源
    public static final String HTTP_PUSH_CARGOS_TO_DRIVER = "/cargoSource/publishTo/multiCargoSource";
    /**
     * Banner list and banner detail both use the /content module.
     */
    public static final String HTTP_GET_BANNER_PIC = "/content/findContentListByTopicCode";
    public static final String HTTP_GET_BANNER_DETAIL="/content/findContentDetail";
    /**
     * HTTP_CONSTANCE_ADD, HTTP_GET_ALL_CONSTANCE, HTTP_GET_MY_CONSTANCE,
     * HTTP_GET_CONSTANCE_BY_TYPE and HTTP_CONSTANCE_REMOVE all sit under /mem/constCust, spread
     * across the class.
     */
    public static final String HTTP_CONSTANCE_ADD="/mem/constCust/add";

    public static final String HTTP_CHECK_CARGO_CAR_MASTER_LIST = "/cargoSource/recentViewCargoSource";
//    历史货源列表
    public static final String HTTP_CARGO_REPUBLISH = "/cargoSource/findPublishedCargoSource";
//    同意退货
    public static final String HTTP_AGREE_REFUND="/agentOrder/refund/agree";
//    拒绝退货
    public static final String HTTP_REFUSE_REFUND="/agentOrder/refund/refuse";

    /**
     * Frequent remarks follow the same add, remove and findList pattern as the frequent cargo
     * names.
     */
    public static final String HTTP_REMOVE_REMARK="/mem/frequentRemark/remove";
    public static final String HTTP_ADD_REMARK="/mem/frequentRemark/add";
    public static final String HTTP_MY_REMARKS="/mem/frequentRemark/findList";
    /**
     * Same value as HTTP_SETTING_PASSWORD_CODE_VERIFICATION: both name /mem/smsCode/verify, one
     * server action under two names.
     */
    public static final String HTTP_UPDATE_PAY_PSW="/mem/smsCode/verify";
    public static final String HTTP_GET_AGREENMENT_INFOS="/transOrder/agreement/transInfo";

//    常发货源
    public static final String HTTP_MY_FREQUENT_CARGO="/frequent/pageList";
    /**
     * The top-level /frequent module is separate from the /mem/frequentcargo paths above.
     */
    public static final String HTTP_DELETE_FREQUENT_CARGO="/frequent/remove";
    public static final String HTTP_FREQUENT_CARGO_DETAIL="/frequent/detail";
    /**
     * Cancelling by the owner goes through /transOrder/waybill, alongside the load and sign
     * confirmations.
     */
    public static final String HTTP_CANCEL_TRADE="/transOrder/waybill/cancelByOwner";

    public static final String HTTP_GET_MY_PERMISSION = "/mem/staff/getAuthority";
    public static final String HTTP_GET_ALL_CONSTANCE="/mem/constCust/findAllList";
    public static final String HTTP_GET_MY_CONSTANCE="/mem/constCust/findCustList";
    
    public static final String HTTP_SEE_DRIVER_LICENSES="/mem/owner/certifyPhotos";
    public static final String HTTP_PERSONINFO_DETAIL="/mem/info/detail";
    public static final String HTTP_MY_AUTHENS="/certify/enterprice/detail";
    public static final String HTTP_UPDATE_ROLE="/certify/enterprice/updateRole";
    /**
     * Revoking a person certification sits under /mem/certifyPerson, while HTTP_INVALID_CERTIFY
     * voids one under /certify.
     */
    public static final String HTTP_REVOKE_AUTHEN_STATE="/mem/certifyPerson/revoke";

//    交易单认证状态
public static final String HTTP_CERTIFY_STATE = "/member/certify";
   
    /**
     * Person certification add, recertification, checkChange and roleChange all use
     * /mem/certifyPerson.
     */
    public static final String HTTP_CERTIFY_PERSON ="/mem/certifyPerson/add";
    public static final String HTTP_GET_CONSTANCE_BY_TYPE ="/mem/constCust/findList";
    public static final String HTTP_CONSTANCE_REMOVE ="/mem/constCust/remove";
    /**
     * Business applications under /pay/businessApply: save and commit are separate actions beside
     * find and detail.
     */
    public static final String HTTP_GET_APPLY_AC_STATE="/pay/businessApply/find";
    public static final String HTTP_GET_APPLY_DETAIL ="/pay/businessApply/detail";
    public static final String HTTP_COMMIT_BUSINESS_APPLY ="/pay/businessApply/commit";
    public static final String HTTP_SAVE_BUSINESS_APPLY = "/pay/businessApply/save";
    
    /**
     * Staff list, info, remove, modify and detail share /mem/staff; add and getAuthority appear
     * elsewhere in the class.
     */
    public static final String HTTP_STAFF_LIST="/mem/staff/list";
    public static final String HTTP_STAFF_AUTHENS="/mem/staff/info";
    public static final String HTTP_STAFF_REMOVE = "/mem/staff/remove";
    public static final String HTTP_STAFF_MODIFY = "/mem/staff/modify";
    /**
     * Subscribed truck lines: list, enable, add and remove under /truckSource/subscribe;
     * HTTP_CAR_SUBSCRIBE_LIST uses the subscribeDetail sibling.
     */
    public static final String HTTP_MY_SUBSCRIBE_LINES="/truckSource/subscribe/findList";
    public static final String HTTP_ENABLE_SUBSCRIBE_LINE = "/truckSource/subscribe/setEnable";
    public static final String HTTP_ADD_SUBSCRIBE_LINE = "/truckSource/subscribe/add";
    public static final String HTTP_REMOVE_SUBSCRIBE_LINE="/truckSource/subscribe/remove";
    public static final String HTTP_CAR_DETAILS = "/truckSource/findInfoByID";
    /**
     * Follow and unfollow a driver are the add and remove pair under /mem/focusmem.
     */
    public static final String HTTP_FOCUS_DRIVER = "/mem/focusmem/add";
    public static final String HTTP_CANCEL_FOCUS_DRIVER = "/mem/focusmem/remove";
    public static final String HTTP_CAR_SUBSCRIBE_LIST = "/truckSource/subscribeDetail/findList";

    /**
     * findList and tree are two separate actions under /area.
     */
    public static final String HTTP_AREA_LIST="/area/findList";
    public static final String HTTP_AREA = "/area/tree";
    public static final String HTTP_GET_MY_CARGONAMES="/mem/frequentcargo/findList";
    public static final String HTTP_SUBMIT_CERTIFY = "/certify/enterprice/submit";
    public static final String HTTP_SEARCH_COMPANY = "/certify/enterprice/getList";
    public static final String HTTP_RECERTIFY_PERSON ="/mem/certifyPerson/recertification";
    public static final String HTTP_RECERTIFY_ENTERPRISE = "/certify/enterprice/afresh";
    public static final String HTTP_UPDATE_SUBSCRIBE_STATE="/mem/extInformation/updateSubscribeStatus";
    public static final String HTTP_CHECK_CHANGE_ROLE = "/mem/certifyPerson/checkChange";
    public static final String HTTP_CHANGE_ROLE="/mem/certifyPerson/roleChange";
    public static final String HTTP_GET_STAFF_DETAIL="/mem/staff/detail";

    /**
     * Another path under /cargoSource/publishTo, beside HTTP_PUSH_CARGO, its two extensions and
     * HTTP_PUSH_CARGOS_TO_DRIVER.
     */
    public static final String HTTP_CARGO_LIST_TO_PUSHDRIVER = "/cargoSource/publishTo/pushCargoSourceList";
    public static final String HTTP_SYSTEM_SETTINGS = "/sys/settings/findAll";
    
    /**
     * Declared 'final static' rather than 'static final'; Java gives modifier order no meaning.
     */
    public final static String HTTP_MY_CARS = "/truck/fleet/findTeamPage";
    public static final String HTTP_DELETE_MY_CAR = "/truck/fleet/remove";
	
	/*
     * 验证码设置密码验证
	 */
    public static final String HTTP_SETTING_PASSWORD_CODE_VERIFICATION = "/mem/smsCode/verify";
    
    
    /*
     * 获取我的运费待办数量
	 */
    public static final String HTTP_MINE_PAY_ORDER = "/pay/order/countStatus";
    
    /*
     * 上传位置
	 */
    public static final String HTTP_UPLOAD_LOCATION = "/mongoGeo/uploadLocus";
    
    /*
     * 更换手机号
     */
    public static final String HTTP_UPDATE_MOBLIE = "/member/info/updateMobile";
    
    /*
     * 获取车讯
     */
	public static final String HTTP_CAR_LOC_LIST = "/mem/trackapp/findList";
    
	/*
	 * 获取待办数量
	 */
	public static final String HTTP_MY_TODO_NUM = "/agentOrder/owner/getNewStatusNum";
    /**
     * Same getNewStatusNum suffix as HTTP_MY_TODO_NUM, but under /transOrder instead of
     * /agentOrder, so the two counts come from different modules.
     */
    public static final String HTTP_MY_TODO_NUM2= "/transOrder/owner/getNewStatusNum";
	public static final String HTTP_IDCARD_VERIFICATION = "/mem/identityCard/verify";
	
	//////////////////页面跳转地址///////////////////
	public static final String ADDRESS_PROTOCOL_REGISTER = "https://cdn.cargo-platform.example/app/appWxShare/#/agreement";
	/**
	 * Like ADDRESS_WEB_UPDATE, a '/#/' fragment route that needs a web base URL in front; unlike
	 * ADDRESS_PROTOCOL_REGISTER it is not absolute.
	 */
	public static final String ADDRESS_PROTOCOL_INFOFEE = "/#/infoFee";
	public static final String ADDRESS_PROTOCOL_TRANSFEE = "/#/transFee";
}
