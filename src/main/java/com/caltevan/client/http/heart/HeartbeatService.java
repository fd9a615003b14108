/*
 * Runs as a foreground service that polls an order's state on a timer while it is bound.
 * onStartCommand reads the order number, an optional stop flag and the polling interval from the
 * intent extras, and on Android O and later it posts the required notification. Binding schedules
 * the first HeartbeatTask after one second. Each run posts a getOrderState JSON request carrying
 * the cached location, then schedules the next run after delayMillis. The static requestInFlight
 * flag and the shared handler tie the runs together, and onDestroy removes any pending run.
 */
package com.caltevan.client.http.heart;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.util.log.LogF;
import com.caltevan.car.client.R;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;

import route.ConfirmState;
import route.DispatchState;
import route.OrderState;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import model.CarOrderModel;
import model.JsonParams;
import callback.OrderStateCallback;

/**
 * <心跳服务>
 */
public class HeartbeatService extends Service {
    public MyHandler handler = null;
    /**
     * Static, so it is shared by every instance of the service in the process.
     */
    public static boolean requestInFlight = false;
    public HeartbeatTask heartbeatTask = new HeartbeatTask();
    public final CarOrderModel orderModel = new CarOrderModel();
    /**
     * Polling interval in milliseconds. It is replaced on every start intent that has extras.
     */
    public int delayMillis = 8000;
    public String orderNo = "";
    public String remark = "";
    public OrderState orderState;
    public DispatchState dispatchState;
    public ConfirmState confirmState;
    /**
     * Only active is initialised to true. paused, stopped and running start as false.
     */
    public boolean paused, stopped, running, active = true;

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if ((intent != null && intent.getExtras() != null)) {
            // stopSelf only requests a stop, so the rest of this method still runs for this
            // intent.
            if (intent.getBooleanExtra("stop",false)){
                stopSelf();
            }
            String orderNo = intent.getStringExtra("orderNo");
            if (!TextUtil.isEmptyString(orderNo))
                this.orderNo = orderNo;
            // A start intent with extras but no "delayed" value resets the interval to 8000, even
            // if an earlier intent set it to, say, 5000.
            this.delayMillis = intent.getIntExtra("delayed", 8000);
            LogF.w("heart", "心跳有订单号：" + this.orderNo);
        }

        // From Android O onward a started service must call startForeground with a notification on
        // a channel. The channel is created first so the notification can use it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("access_online_channel", "channel_1", NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
            Notification notification;
            notification = new Notification.Builder(this)
                    .setChannelId("access_online_channel")
                    .setSmallIcon(R.mipmap.logo).setContentTitle("网约车服务运行中")
                    .build();
            startForeground(1, notification);
        }
        // Asks the system to recreate the service after it is killed. The intent passed in then
        // may be null, which the check above allows for.
        return Service.START_STICKY;
    }

    public final void scheduleNextHeartbeat(long delay) {
        if (handler == null)
            handler = new MyHandler(this);
        // The flag is cleared before posting, so the next HeartbeatTask run sends its request.
        requestInFlight = false;
        if (heartbeatTask == null)
            heartbeatTask = new HeartbeatTask();
        handler.postDelayed(heartbeatTask, delay);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        //开启服务
        scheduleNextHeartbeat(1 * 1000);
        return new HeartbeatBinder();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        // Removing the pending task stops the loop, because each run reschedules itself only when
        // it executes.
        Handler handler = this.handler;
        if (handler != null){
            handler.removeCallbacks(heartbeatTask);
        }
    }

    // 自定义IBinder类
    public final class HeartbeatBinder extends Binder {
    }

    public final class HeartbeatTask implements Runnable {
        @Override
        public void run() {
            // A run that finds the flag already set does nothing and does not reschedule.
            if (!requestInFlight){
                requestInFlight = true;
                HeartbeatService service = HeartbeatService.this;
                // With no order number the service asks to stop, but this run still sends its
                // request and schedules the next one.
                if (TextUtil.isEmptyString(service.orderNo)){
                    service.stopSelf();
                }
                LocationBean locationBean = BaseApplication.getInstance().getLocationCache();
                // Holds at most five entries: orderNo, plus lng, lat, locationTime and
                // locationAccuracy when a cached location exists.
                HashMap params = new HashMap<>(5);
                params.put("orderNo",service.orderNo);
                if (locationBean != null) {
                    params.put("lng",locationBean.getLng());
                    params.put("lat",locationBean.getLat());
                    params.put("locationTime",locationBean.getTime());
                    params.put("locationAccuracy",locationBean.getAccuracy());
                }
                OrderStateCallback heartCallback = new OrderStateCallback(service);
                CarOrderModel orderModel = service.orderModel;
                // JSON 请求体
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonParams.build("getOrderState", params));
                // The reply goes to OrderStateCallback, which receives this service.
                orderModel.setSubscribe(orderModel.api.getOrderState(body), heartCallback);
                // Rescheduling right after the request is posted, rather than in the callback,
                // keeps the interval steady whether or not the reply has arrived.
                service.scheduleNextHeartbeat(service.delayMillis);
            }
        }
    }
}
