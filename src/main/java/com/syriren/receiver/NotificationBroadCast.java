package com.syriren.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syriren.dbmanager.DaoManager;
import com.syriren.dbmanager.MessageEntityDaoUtils;
import com.syriren.entity.MessageEntity;
import com.syriren.utils.MsgUtils;
import com.syriren.utils.SpUtil;

/**
 * Handles a tap on a message notification. It marks the stored message read, lowers the unread
 * counter and opens the message's target screen.
 */
public class NotificationBroadCast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent must carry the message under "data". Only its id and target are used; the
        // database row is what gets changed.
        MessageEntity messageEntity = (MessageEntity) intent.getSerializableExtra("data");
        //将消息信息标为已读
        MessageEntityDaoUtils messageEntityDaoUtils = new MessageEntityDaoUtils(context);
        MessageEntity dbEntity = messageEntityDaoUtils.queryMessageEntityById(messageEntity.getMsg_Id());
        // Only an unread row lowers the counter, so tapping the same notification twice counts
        // once. A message that is not stored ("-1" pushes, or deleted since) has no row.
        if (dbEntity != null && dbEntity.getMsg_IsRead() == 0) {
            SpUtil spUtil = new SpUtil(context,DaoManager.DB_NAME,Context.MODE_PRIVATE);
            int count = spUtil.getSPValue("new_message_count", 0);
            // Keeps the counter from dropping below zero.
            if (count > 0) {
                count--;
                spUtil.putSPValue("new_message_count", count);
            }
            //更新未读的消息的状态为已读
            dbEntity.setMsg_IsRead(1);
            messageEntityDaoUtils.updateMessageEntity(dbEntity);
        }
        //启动对应的Activity
        MsgUtils.startTargetActivity(context, messageEntity);
    }

}
