// Stand-in for the Umeng push SDK's message service (com.umeng.message.UmengMessageService), which no
// registry serves. A push arrives as an Intent started at this service (extra "body": the message JSON);
// each one is handed to onMessage, then the service stops itself.
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class UmengMessageService extends Service {

    public abstract void onMessage(Context context, Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onMessage(this, intent);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
