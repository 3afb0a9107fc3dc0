/*
 * Turns a JSON push payload into a stored message, UI-refresh broadcasts and a system
 * notification, and later opens the screen a tapped message points to. processPushMsg parses the
 * payload with Gson and copies it into a MessageEntity. It then saves the entity through the
 * shared daoManager, which is created on first use, and bumps an unread counter in preferences.
 * Next it sends broadcasts keyed first on the jump id and then, through sendBroad, on the message
 * code, and finally posts a notification whose click intent carries the entity.
 * startTargetActivity takes such an entity, marks it read in the database and launches the
 * activity chosen by its jump id, passing the business id and a tab index derived from the status
 * parameter.
 */
package com.syriren.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.syriren.R;
import com.syriren.dbmanager.DaoManager;
import com.syriren.entity.MessageEntity;
import com.syriren.entity.PushMsgEntity;
import com.syriren.receiver.NotificationBroadCast;

import java.util.List;

/**
 * Static helpers only; the one piece of shared state is daoManager, set on the first push handled
 * in the process.
 */
public class MsgUtils {

    /**
     * Created and initialised with the first context passed to processPushMsg, then reused for
     * every later message; nothing else in this class assigns it.
     */
    static DaoManager daoManager;
    /**
     * Message code that marks a payment-status push; together with jump id "-1" it is forwarded as
     * a pay broadcast and is never stored, counted or notified.
     */
    final static String payState = "PayOrderStatus";

    /**
     * 处理推送消息（保存数据库，发送通知）
     */
    public static void processPushMsg(Context context, String message) {
        // Gson returns null for a null or empty payload, which the check below skips silently;
        // malformed JSON throws out of this method instead.
        PushMsgEntity pushMsg = new Gson().fromJson(message, PushMsgEntity.class);
        if (pushMsg != null) {
            // The generic new-message broadcast goes out before any id is parsed, so listeners
            // hear about a message even if a later step throws.
            Intent intent = new Intent();//发送广播告知msg来啦
            intent.setAction("com.hao.weservice.new.message");
            context.sendBroadcast(intent);

            MessageEntity messageEntity = new MessageEntity();
            // Both this message id and the sending time below are parsed as longs, so a missing or
            // non-numeric value throws NumberFormatException and the message is neither stored nor
            // notified.
            messageEntity.setMsg_Id(Long.parseLong(pushMsg.getHddMsgid()));
            messageEntity.setMsg_BusinessId(pushMsg.getBusinessID());
            messageEntity.setMsg_JumpId(pushMsg.getJumpInterfaceID());
            messageEntity.setMsg_businessUrl(pushMsg.getBusinessUrl());
            messageEntity.setMsg_Content(pushMsg.getContent());
            messageEntity.setMsg_Title(pushMsg.getTitle());
            messageEntity.setMsg_Type(pushMsg.getType());
            messageEntity.setMsg_Time(Long.parseLong(pushMsg.getSendingTime()));
            messageEntity.setMsg_Code(pushMsg.getCode());
            // The transfer status is kept as msg_params; startTargetActivity later maps it to a
            // tab index.
            messageEntity.setMsg_params(pushMsg.getTransStatus());
            //存入数据库
            if (daoManager == null) {
                // Initialised once with whichever context arrives first; later calls skip this
                // block and reuse that manager.
                daoManager = DaoManager.getInstance();
                daoManager.init(context);
            }

            // Jump id "-1" means no screen to open, so such messages are never written to the
            // database. A payment-status one becomes a pay broadcast and ends here, while any
            // other "-1" message still counts, broadcasts and notifies below.
            if (TextUtils.equals(messageEntity.getMsg_JumpId(), "-1")) {
                if (TextUtils.equals(messageEntity.getMsg_Code(), payState)) {
                    Intent intentPay = new Intent("com.hao.weservice.pay.notification");
                    // Receivers read the order id, taken from the business id, under "payOrderID".
                    intentPay.putExtra("payOrderID", messageEntity.getMsg_BusinessId());
                    context.sendBroadcast(intentPay);

                    // Returning here skips the unread counter, the other broadcasts and the
                    // notification for payment pushes.
                    return;
                }

            } else {
                // insertOrReplace means a re-delivered message with the same key overwrites the
                // stored row instead of failing.
                daoManager.getDaoSession().getMessageEntityDao().insertOrReplace(messageEntity);
            }
            //更新新消息数量
            if (!TextUtils.isEmpty(DaoManager.DB_NAME)) {
                // The counter lives in a preferences file named after the database, so the update
                // is skipped while DB_NAME is empty.
                SpUtil sp = new SpUtil(context, DaoManager.DB_NAME, Context.MODE_PRIVATE);
                int count = sp.getSPValue("new_message_count", 0);
                // Incremented for every message reaching this point, whether stored or not; for
                // example a stored count of 4 becomes 5.
                count++;
                sp.putSPValue("new_message_count", count);
            }

            //更新认证状态
            if (TextUtils.equals(pushMsg.getJumpInterfaceID(), "2007009")) {//发送广播
                context.sendBroadcast(new Intent("ACTION_UPDATE_AUTHEN_STATE"));
            }

            //业务数据广播更新ui
            Intent broadCastIntent = new Intent();
            // Only the two authentication ids and the subscription id send a broadcast here; any
            // other jump id leaves the switch without one.
            switch (messageEntity.getMsg_JumpId()) {
                //车辆审核认证状态刷新
                case "1001004"://司机车辆认证
                case "1007005"://司机听车小号
                    broadCastIntent.setAction("com.hao.weservice.autentication");
                    context.sendBroadcast(broadCastIntent);
                    break;
                case "1005001"://订阅消息
                    broadCastIntent.setAction("com.hao.weservice.subsbribe");
                    context.sendBroadcast(broadCastIntent);
                    //播放提示音
                    MediaPlayerUtils.getInstance(context);
                    break;
            }
            // A second, independent round of broadcasts keyed on the message code rather than the
            // jump id, so one message can trigger both.
            sendBroad(context, messageEntity.getMsg_Code(), messageEntity.getMsg_BusinessId());

            //发送通知
            boolean isShipper = false;
            // Picks the launcher icon for the notification: the listed jump ids get the shipper
            // icon and every other id the driver icon; for example "2003003" gives
            // ic_launcher_shipper and "1004003" gives ic_launcher_driver.
            switch (pushMsg.getJumpInterfaceID()) {
                case "2007009":
                case "2002001":
                case "2002002":
                case "2002003":
                case "2002005":
                case "2005001":
                case "2003003":
                case "2003010":
                case "2008005":
                    isShipper = true;
                    break;
                default:
                    isShipper = false;
                    break;
            }
            // A tap goes to NotificationBroadCast rather than straight to an activity, carrying
            // the whole entity under "data"; this putExtra compiles only because MessageEntity is
            // Serializable or Parcelable.
            Intent intentClick = new Intent(context, NotificationBroadCast.class);
            intentClick.setAction("ACTION.NOTIFICATION_CLICK");
            intentClick.putExtra("data", messageEntity);
            // The notification text is the title and content of the raw push, under the app name
            // returned by Tool.
            NotificationUtil.notificationBroadCast(context, intentClick, isShipper ? R.drawable.ic_launcher_shipper : R.drawable.ic_launcher_driver, Tool.getAppName(context), pushMsg.getTitle(), pushMsg.getContent());
        }
    }

    /**
     * 启动指定页面
     */
    public static void startTargetActivity(Context context, MessageEntity messageEntity) {
        try {
            // The message is marked read and saved before the target is resolved, so it stays read
            // even when no activity is then launched.
            messageEntity.setMsg_IsRead(1);//已读
            DaoManager.getInstance().getDaoSession().getMessageEntityDao().update(messageEntity);
            Intent i = null;
            // Targets are looked up by class name with Class.forName, so a name absent from the
            // running build throws ClassNotFoundException, which the catch below absorbs.
            switch (messageEntity.getMsg_JumpId()) {
                case "2002001"://选择抢单页面
                case "2002002"://选择抢单页面
                    i = new Intent(context, Class.forName("com.enterprise.activitys.HomeActivity"));
                    break;
                case "2005001"://订阅有货
                    i = new Intent(context, Class.forName("com.enterprise.activitys.FindCar.SubscribeLineActivity"));
                    break;
                case "2007009"://实名验证信息页面
                    i = new Intent(context, Class.forName("com.enterprise.activitys.MyAuthenActivity"));
                    i.putExtra("type", 1);
                    break;
                case "2003003"://货源状态详细页面
                    i = new Intent(context, Class.forName("com.enterprise.activitys.CargoSource.CargoSourceDetailActivity"));
                    i.putExtra("id", messageEntity.getMsg_BusinessId());
                    // The status maps to a 1-based tab index, for example "loaded" gives 2; any
                    // other status adds no "index" extra.
                    switch (messageEntity.getMsg_params()) {
                        case "paid":
                            i.putExtra("index", 1);
                            break;
                        case "loaded":
                            i.putExtra("index", 2);

                            break;
                        case "canceled":
                            i.putExtra("index", 3);
                            break;
                        case "refunded":
                            i.putExtra("index", 4);
                            break;
                        default:
                            break;
                    }
                    break;
                case "2003010"://货源状态详细页面
                    i = new Intent(context, Class.forName("com.enterprise.activitys.CargoTradeActivity"));
                    i.putExtra("id", messageEntity.getMsg_BusinessId());
                    // Trade statuses use their own 1-based order, so "loaded" gives 3 here but 2
                    // in the case above.
                    switch (messageEntity.getMsg_params()) {
                        case "offered":
                            i.putExtra("index", 1);
                            break;
                        case "agreed":
                            i.putExtra("index", 2);
                            break;
                        case "loaded":
                            i.putExtra("index", 3);
                            break;
                        case "finished":
                            i.putExtra("index", 4);
                            break;
                        case "canceled":
                            i.putExtra("index", 5);
                            break;
                        default:
                            break;
                    }
                    break;
                case "2008005"://账户详细页面
                    i = new Intent(context, Class.forName("com.enterprise.activitys.CompanyAccountDetaiActivity"));
                    break;
                case "2002005"://货主搜索信息详细页面5
                    i = new Intent(context, Class.forName("com.enterprise.activitys.CarDriverInfoActivity"));
                    i.putExtra("id", messageEntity.getMsg_BusinessId());
                    break;
                case "1007005"://司机听车小号
                case "1001004"://认证信息页面step2
                    i = new Intent(context, Class.forName("com.weservice.hdd.Activity.Mine.MineAuthenticationActivity"));
                    break;
                case "1005001"://订阅
                    i = new Intent(context, Class.forName("com.weservice.hdd.Activity.Other.MainActivity"));
                    i.putExtra("show_fragment", "subscribe_fragment");
                    break;
                case "1004003"://专线
                case "1004004"://零担
                case "1004005"://拼车
                    i = new Intent(context, Class.forName("com.weservice.hdd.Activity.Cargo.CargoSourceDetailActivity"));
                    i.putExtra("cargosoureceid", messageEntity.getMsg_BusinessId());
                    break;
                case "1004006"://长期货主
                    i = new Intent(context, Class.forName("com.weservice.hdd.Activity.Cargo.CargoMasterDetailActivity"));
                    i.putExtra("mem_id", messageEntity.getMsg_BusinessId());
                    break;
                case "1002001"://车辆列表
                    i = new Intent(context, Class.forName("com.weservice.hdd.Activity.Other.MainActivity"));
                    i.putExtra("show_fragment", "CarsFragment");
                    break;
                case "1003006"://运单详细页面
                    i = new Intent(context, Class.forName("com.weservice.hdd.Activity.Waybill.WayBillActivity"));
                    // This driver screen reads its position from a Bundle under "current_postion",
                    // counting from 0: "offered" is 0 through "canceled" at 4.
                    Bundle bundle = new Bundle();
                    switch (messageEntity.getMsg_params()) {
                        case "offered":
                            bundle.putInt("current_postion", 0);
                            break;
                        case "agreed":
                            bundle.putInt("current_postion", 1);
                            break;
                        case "loaded":
                            bundle.putInt("current_postion", 2);
                            break;
                        case "finished":
                            bundle.putInt("current_postion", 3);

                            break;
                        case "canceled":
                            bundle.putInt("current_postion", 4);
                            break;
                        default:
                            break;
                    }
                    i.putExtras(bundle);
                    break;
                case "1003003"://运费详细页面
                    i = new Intent(context, Class.forName("com.weservice.hdd.Activity.Information.InformationFeeActivity"));
                    i.putExtra("id", messageEntity.getMsg_BusinessId());
                    // Fee statuses are 0-based here, unlike the 1-based shipper indexes: "paid" is
                    // 0 and "refunded" is 3.
                    switch (messageEntity.getMsg_params()) {
                        case "paid":
                            i.putExtra("current_postion", 0);
                            break;
                        case "loaded":
                            i.putExtra("current_postion", 1);

                            break;
                        case "canceled":
                            i.putExtra("current_postion", 2);
                            break;
                        case "refunded":
                            i.putExtra("current_postion", 3);
                            break;
                        default:
                            break;
                    }
                    break;
                case "1009017":
                    i = new Intent(context, Class.forName("com.syriren.Activitys.RecordDetailActivity"));
                    i.putExtra("id", messageEntity.getMsg_BusinessId());
                    i.putExtra("type", 1);
                    break;
            }
            // FLAG_ACTIVITY_NEW_TASK is needed when the context is a receiver or application
            // context, since Android only lets those start an activity in a new task.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(i);

        } catch (Exception e) {
            // Any failure, from the database update to a missing class or a failed launch, ends
            // here with just a stack trace; the caller gets no signal.
            e.printStackTrace();
        }
    }

    /**
     * 判断应用是否在前台
     */
    private static boolean isAppOnForeground(Context context) {
        // An app counts as foreground only if a running process named exactly like its package has
        // IMPORTANCE_FOREGROUND.
        ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null, which is treated as not in the foreground.
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Processes of the app with a suffixed name such as ":push" differ from the package
            // name and never match.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 业务操作刷新界面
     */
    private static void sendBroad(Context context, String msgCode, String businessID) {
        // Only two actions are sent: one for new cargo pushes and one shared by every bargain and
        // broker code; any other code sends nothing.
        Intent broadCastIntent = new Intent();
        switch (msgCode) {
            case "PublishGoods"://推送-通知司机对接货源
                broadCastIntent.setAction("com.hao.weservice.push.cargo");
                broadCastIntent.putExtra("businessId", businessID);
                context.sendBroadcast(broadCastIntent);
                break;
            case "BargainIntention"://司机报价意向
            case "BargainIntentionRefuse"://货主拒绝报价意向
            case "BargainOffer"://货主或司机发起报价
            case "BargainOfferRefuse"://拒绝报价
            case "BargainAgree"://同意报价
            case "BargainAgreeCancel"://取消约车
            case "BargainAgreeBack"://司机申请退费
            case "BargainAgreeRefuse"://货主拒绝退费
            case "BargainAgreeConfirm"://货主确认退费
            case "BargainWaybillLoaded"://装车完成
            case "BargainWaybillLoadConfirmed"://装车确认
            case "BargainWaybillSigned"://货物签收
            case "BargainWaybillSignConfirmed"://货物签收确认
            case "BargainWaybillCanceledByCarrier"://接单方取消订单
            case "BargainWaybillCanceledByOwner"://确认方取消订单

            // The Bargain cases above have no break, so they fall through to here and share the
            // Broker group's broadcast.
            case "BrokerOffer"://线下经纪人向货主下单
            case "BrokerOfferRefuse":
            case "BrokerOfferCancel"://线下经纪人撤回
            case "BrokerAgree"://货主同意付款
            case "BrokerAgreeLoad"://货主确认装货
            case "BrokerLoadOverTime"://装货超时
            case "BrokerAgreeCancel"://货主撤回
            case "BrokerRefundApply"://线下经纪人申请退款
            case "BrokerRefundAgree"://货主同意退款
            case "BrokerRefundRefuse"://货主拒绝退款
            case "BrokerPayOverTime"://付款超时
                // Receivers read the business id under "businessId", the same key the cargo
                // broadcast uses.
                broadCastIntent.setAction("com.hao.weservice.waybill&information");
                broadCastIntent.putExtra("businessId", businessID);
                context.sendBroadcast(broadCastIntent);
                break;
        }
    }
}
