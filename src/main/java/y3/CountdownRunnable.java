/*
 * One second's tick of the charter order's pay countdown, run only for a CharterOrderDetail owner.
 * It lowers remainingTime by one; at zero or below it stops the countdown and resets the state
 * with an empty string. Otherwise it shows the time left and posts itself again one second later.
 */
package y3;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CountdownRunnable implements java.lang.Runnable {
    private final int index;
    private final Object owner;

    public CountdownRunnable(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public CountdownRunnable(Object owner) {
        this(-1, owner);
    }

    @Override
    public void run() {
        if (owner instanceof com.caltevan.client.car.charter.CharterOrderDetail) {
            com.caltevan.client.car.charter.CharterOrderDetail o = (com.caltevan.client.car.charter.CharterOrderDetail) owner;
            // 待支付倒计时：每秒刷新提示，到时重新查询订单状态
            o.remainingTime--;
            // With remainingTime 1 the tick drops it to 0 and stops, so no tip for 0 is ever
            // shown.
            if (o.remainingTime <= 0) {
                o.stopCountdown();
                o.notifyResetState("");
                return;
            }
            o.showTip("请在" + com.caltevan.lib.util.DateUtil.secondToTime(o.remainingTime) + "内完成付款，超时订单将关闭");
            // Without a handler the countdown ends after this tick, as only this post schedules
            // the next.
            if (o.countdownHandler != null) o.countdownHandler.postDelayed(this, 1000L);
            return;
        }
    }
}
