/*
 * Forwards each incoming push to CustomNotificationService. The JSON text from the "body" extra is
 * passed on as the "UmengMsg" extra of a started service.
 */
package com.caltevan.ticket.service.upush;

import android.content.Context;
import android.content.Intent;

import com.caltevan.ticket.util.Log.LogF;
import com.umeng.message.UmengMessageService;

public class UPushNotificationService extends UmengMessageService{
    @Override
    public void onMessage(Context context, Intent intent) {

        if(intent!=null){
            // Messages without a "body" extra are ignored.
            if(intent.hasExtra("body")){


                String body=intent.getStringExtra("body");

                LogF.e("UPush","onMessage="+body);

                Intent messageReceivService = new Intent();
                messageReceivService.setClass(context,CustomNotificationService.class);
                // This key must match the one CustomNotificationService reads.
                messageReceivService.putExtra("UmengMsg", body);
                context.startService(messageReceivService);
            }
        }

    }
}
