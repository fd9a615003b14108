/*
 * Forwards one heartbeat broadcast's extras to a HeartModule.RefreshListener in a fixed order.
 * State and confirm are always passed, and recommend and notice only when present. The IM count
 * and flag follow, then the outside refresh only when its flag is set, then the carpool and
 * fast-trip flags. The notice extra is JSON, parsed into CarOrderInfo.NoticeInfo.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.client.car.online.module.heart.HeartModule;
import com.caltevan.client.data.entity.car.CarOrderInfo;

/**
 * 行程页面收心跳广播（OrderStateCallback 发出）：把订单状态、助老确认、推荐车辆、司机消息等交给
 * HeartModule 的监听。
 */
public final class HeartbeatReceiver extends BroadcastReceiver {

    private final HeartModule.RefreshListener listener;

    public HeartbeatReceiver(HeartModule.RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener there is nothing to notify, and a null intent has no extras to read.
        if (listener == null || intent == null) {
            return;
        }
        // State and confirm are passed even when the extras are missing, so the listener can
        // receive null.
        listener.refreshState(intent.getStringExtra("state"));
        listener.refreshConfirm(intent.getStringExtra("confirm"));
        String recommend = intent.getStringExtra("recommend");
        if (recommend != null) {
            listener.refreshRecommend(recommend);
        }
        String notice = intent.getStringExtra("notice");
        if (notice != null) {
            listener.notifyNoticeInfo(JasonParsons.parseToObject(notice, CarOrderInfo.NoticeInfo.class));
        }
        // Missing extras default to 0 and false.
        listener.notifyIM(intent.getIntExtra("imCount", 0), intent.getBooleanExtra("imEnabled", false));
        if (intent.getBooleanExtra("outSide", false)) {
            listener.refreshOutSide();
        }
        listener.refreshCarpool(intent.getBooleanExtra("carpool", false));
        listener.refreshTrip(intent.getBooleanExtra("fastTrip", false));
    }
}
