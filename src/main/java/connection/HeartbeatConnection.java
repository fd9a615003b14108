/*
 * Keeps the binder of the heartbeat service while bound for a trip screen, clearing it when the
 * service disconnects.
 */
package connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.caltevan.base.util.log.LogF;
import com.caltevan.client.car.online.module.heart.HeartModule;

/**
 * 行程页面与心跳服务（HeartbeatService）的绑定；解绑由 HeartModule.stopHeartbeat 完成。
 */
public final class HeartbeatConnection implements ServiceConnection {

    private final HeartModule heartModule;
    /**
     * Set on connect and cleared on disconnect, so null means no live binding.
     */
    public IBinder binder;

    public HeartbeatConnection(HeartModule heartModule) {
        this.heartModule = heartModule;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binder = service;
        // Reads heartModule.activity for the log, so it must be set before the service connects.
        LogF.w("heart", "心跳服务已连接：" + heartModule.activity.getClass().getSimpleName());
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        binder = null;
    }
}
