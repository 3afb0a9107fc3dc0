/*
 * Passes the EXTRA_MESSAGE text of each received JPush broadcast, unparsed, to
 * MsgUtils.processPushMsg; a missing extra arrives there as null.
 */
package com.syriren.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syriren.utils.MsgUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * Hands JPush custom messages (the push JSON) to MsgUtils.
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MsgUtils.processPushMsg(context, intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
    }
}
