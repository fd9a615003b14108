/*
 * Turns a push payload into on-screen notifications. onStartCommand takes the JSON text from the
 * "UmengMsg" extra and parses it into a UMessage. It then posts an ordinary tray notification,
 * followed by a short-lived heads-up one. Their pending intents broadcast to NotificationBroadcast
 * with the raw message and a click or dismiss code. The manager field is set by showNotification
 * and reused by initWindowManager and its timer, so showNotification must run first.
 */
package com.caltevan.ticket.service.upush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import androidx.core.app.NotificationCompat;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.util.Log.LogF;
import com.umeng.message.entity.UMessage;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomNotificationService extends Service {

    private static final String TAG = CustomNotificationService.class.getName();

    /**
     * Assigned in showNotification. initWindowManager and its cancel task read it without fetching
     * it again.
     */
    NotificationManager manager;

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Nothing is shown when the service starts without an intent or without the payload extra.
        if(intent!=null && intent.hasExtra("UmengMsg")){
            String message=intent.getStringExtra("UmengMsg");
            LogF.e(TAG,"onStartCommand/message="+message);

            try {
                // A payload that is not valid JSON throws here and skips both notifications. The
                // exception is only printed.
                UMessage  msg = new UMessage(new JSONObject(message));

                showNotification(msg);

                initWindowManager(msg);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 通知栏展示自定义通知
     */
    @SuppressWarnings("deprecation")
    private void showNotification(UMessage msg){
        // A fresh random id per message keeps each tray notification separate instead of replacing
        // the previous one.
        int id =new Random(System.nanoTime()).nextInt();

        manager=(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        Notification.Builder builder = new Notification.Builder(this);
        builder.setContentTitle(msg.title).setContentText(msg.text)
                .setTicker(msg.ticker)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.logo)

                .setAutoCancel(true);

        Notification notification = builder.getNotification();
        PendingIntent clickIntent = getClickPendingIntent(this, msg);
        PendingIntent dismissIntent = getDismissPendingIntent(this, msg);


        // Swiping the notification away fires the dismiss broadcast. Tapping it fires the click
        // broadcast, and auto-cancel then removes it.
        notification.deleteIntent= dismissIntent;
        notification.contentIntent = clickIntent;

        manager.notify(id,notification);

    }

    /**
     * 悬浮展示自定义通知
     */
    private void initWindowManager(UMessage msg) {


        PendingIntent contentIntent = PendingIntent.getActivity(this, 1, new Intent(), 0);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setContentTitle(msg.title);
        builder.setContentText(msg.text);
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setSmallIcon(R.mipmap.logo);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
        // A full-screen intent with high priority makes the system present this notification as a
        // heads-up banner.
        builder.setFullScreenIntent(contentIntent, true);
        builder.setAutoCancel(true);
        Notification notification = builder.build();


        notification.contentIntent=getClickPendingIntent(this,msg);
        builder.setContentIntent(contentIntent);

        // The fixed id 1 means a newer heads-up replaces an older one still showing, and the timer
        // below can cancel it by that id.
        manager.notify(1, notification);

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                manager.cancel(1);
            }
        };

        Timer timer = new Timer();
        // Cancels id 1 after 2000 ms, so the banner lasts about two seconds while the tray copy
        // remains.
        timer.schedule(task, 2000);

    }

    /**
     * 展示通知的点击intent实体类
     *
     * @param msg     友盟消息实体类
     */
    public PendingIntent getClickPendingIntent(Context context, UMessage msg) {
        // 定义Intent
        Intent intent = new Intent();
        intent.setClass(context, NotificationBroadcast.class);
        intent.putExtra(NotificationBroadcast.EXTRA_KEY_MSG, msg.getRaw().toString());
        intent.putExtra(NotificationBroadcast.EXTRA_KEY_ACTION, NotificationBroadcast.ACTION_CLICK);
        // The request code is the current time in ms cast to int. Extras are ignored when
        // PendingIntents are matched, so distinct codes are what keep them apart;
        // FLAG_CANCEL_CURRENT replaces any match.
        return PendingIntent.getBroadcast(context, (int) (System.currentTimeMillis()), intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * 展示通知被清理的intent实体类
     *
     * @param msg         友盟消息实体类
     */
    public PendingIntent getDismissPendingIntent(Context context, UMessage msg) {
        Intent intent = new Intent();
        intent.setClass(context, NotificationBroadcast.class);
        intent.putExtra(NotificationBroadcast.EXTRA_KEY_MSG, msg.getRaw().toString());
        intent.putExtra(NotificationBroadcast.EXTRA_KEY_ACTION, NotificationBroadcast.ACTION_DISMISS);

        // Adding 1 to the time gives this intent a different request code from a click intent made
        // in the same millisecond, so it does not cancel that one.
        return PendingIntent.getBroadcast(context, (int)(System.currentTimeMillis()+1), intent, PendingIntent.FLAG_CANCEL_CURRENT);

    }


}
