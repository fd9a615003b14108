/*
 * Serves two callback types by index, with the owner cast per case: an activity result for
 * SplashActivity (1), and Rx clicks for PayFinishCodeView (18) and CouponChoice (2). Indexes
 * without a case do nothing.
 */
package listener;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.caltevan.app.main.SplashActivity;

/**
 * Result and confirm lambdas of several screens, told apart by index: each caller passes its own index and itself as owner, and the case of that index acts on the owner.
 */
public final class ConfirmListener implements ActivityResultCallback<ActivityResult>, rx.functions.Action1<Void> {

    private final int index;
    private final Object owner;

    public ConfirmListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (index) {
            case 1:
                // 协议页返回启动页
                ((SplashActivity) owner).onActivityResult(0, result.getResultCode(), result.getData());
                break;
            default:
                break;
        }
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 18: {
                // ticket: PayFinishCodeView's "order detail"
                com.caltevan.ticket.expand.pay.widget.PayFinishCodeView o = (com.caltevan.ticket.expand.pay.widget.PayFinishCodeView) owner;
                // Without a payFinishClick, the click does nothing.
                if (o.payFinishClick != null) {
                    o.payFinishClick.toOrder();
                }
                break;
            }
            case 2: {
                // 选券页的开卡推荐：开卡页（H5）
                com.caltevan.base.coupon.CouponChoice choice = (com.caltevan.base.coupon.CouponChoice) owner;
                // The page address ends with the application's current area code, read at click
                // time.
                String url = "https://pay.example/gatewappay/#/card?adcode=" + com.caltevan.base.BaseApplication.getInstance().getAdCode();
                // Sent as a custom push broadcast with the H5 jump type; the H5Param carries the
                // address, two flag strings and the page title.
                choice.sendPushCustomBroadcast(new com.caltevan.base.data.bean.CommonParam(com.caltevan.base.data.enums.JumpType.H5, null, null,
                        new com.caltevan.base.data.bean.H5Param(url, "0", "1", "开卡享权益")));
                break;
            }
            default:
                break;
        }
    }
}
