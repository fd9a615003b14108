/*
 * Forwards push messages to the Handler given at construction: an intent whose extras hold a
 * KEY_MSG string is logged and sent as a Message with what 0 and the string as obj, while intents
 * without that key are ignored.
 */
package com.caltevan.ticket.http;

import constants.IntentKeys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Message;

import com.caltevan.base.util.log.LogF;

/**
 * 推送管理
 */
public class PushReceiver extends BroadcastReceiver {
    private final Handler myHandler;

    public PushReceiver(Handler handler) {
        this.myHandler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BaseBundle bundle = intent.getExtras();
        if (null != bundle && bundle.containsKey(IntentKeys.KEY_MSG)) {
            String pushMsg = bundle.getString(IntentKeys.KEY_MSG);
            LogF.e("pushMsg:onReceive",pushMsg);
            Message msg = new Message();
            msg.what = 0;
            msg.obj = pushMsg;
            myHandler.sendMessage(msg);
        }
    }
}
