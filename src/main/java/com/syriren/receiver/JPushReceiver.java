package com.syriren.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syriren.utils.MsgUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * Receives JPush custom messages; the message body is the push JSON that MsgUtils stores and
 * notifies.
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MsgUtils.processPushMsg(context, intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
    }
}
