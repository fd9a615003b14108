/*
 * Handles each order-state heartbeat answer. A successful answer with a body updates the service's
 * order, dispatch and confirm states, then packs the order info and its parts into an intent
 * limited to the app's own package and broadcasts it. A failed answer or a null body changes
 * nothing, and a request error only writes a warning log.
 */
package callback;

import android.content.Intent;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.client.data.entity.car.CarOrderInfo;
import com.caltevan.client.http.heart.HeartbeatService;

/**
 * 网约车心跳（getOrderState）的结果：记下服务里的最新状态，并以广播
 * "com.caltevan.client.http.heart.HeartbeatReceiver" 交给打开的行程页面（HeartbeatReceiver）。
 * 广播的 extras：state（订单状态 JSON）、confirm（助老确认状态）、recommend（推荐车辆 JSON）、
 * notice（司机消息 JSON）、imCount / imEnabled、outSide、carpool、fastTrip。
 */
public final class OrderStateCallback implements SingleCallBack<BaseResult<CarOrderInfo>> {

    public static final String ACTION = "com.caltevan.client.http.heart.HeartbeatReceiver";

    private final HeartbeatService service;

    public OrderStateCallback(HeartbeatService service) {
        this.service = service;
    }

    @Override
    public void onResult(BaseResult<CarOrderInfo> result) {
        if (!result.isSuccessWithOutMsg() || result.getBody() == null) {
            return;
        }
        CarOrderInfo info = result.getBody();
        // The states are written to the service before the broadcast is sent.
        service.orderState = info.getOrderState();
        service.dispatchState = info.getDispatchState();
        service.confirmState = info.getConfirmState();

        Intent intent = new Intent(ACTION);
        // Setting the package keeps the broadcast inside this app's package.
        intent.setPackage(service.getPackageName());
        intent.putExtra("state", JasonParsons.parseToString(info));
        // confirmState comes straight from the body, so a null confirm state would throw here.
        intent.putExtra("confirm", service.confirmState.getCode());
        // The recommend and notice extras are added only when present, so receivers must allow for
        // them to be missing.
        if (info.getRecommendCar() != null) {
            intent.putExtra("recommend", JasonParsons.parseToString(info.getRecommendCar()));
        }
        if (info.getNoticeInfo() != null) {
            intent.putExtra("notice", JasonParsons.parseToString(info.getNoticeInfo()));
        }
        intent.putExtra("imCount", info.getImCount());
        intent.putExtra("imEnabled", info.isImEnabled());
        intent.putExtra("outSide", info.isOutSideRobbed());
        intent.putExtra("carpool", info.isCarpool());
        intent.putExtra("fastTrip", info.isFastTrip());
        service.sendBroadcast(intent);
    }

    @Override
    public void onError(Throwable e) {
        LogF.w("heart", "心跳请求失败：" + e);
    }
}
