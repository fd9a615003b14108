/*
 * Re-fetches the order detail and status for an OnlineRunActivity owner each time it runs.
 */
package onlinerun;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RefreshRunnable implements java.lang.Runnable {
    private final int index;
    private final Object owner;

    public RefreshRunnable(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public RefreshRunnable(Object owner) {
        this(-1, owner);
    }

    @Override
    public void run() {
        if (owner instanceof com.caltevan.client.car.online.OnlineRunActivity) {
            com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
            com.caltevan.client.data.entity.online.OrderDetailResult detail = o.mPresenter.getOrderDetail();
            // If no detail is loaded yet, the order number passed is null rather than an empty
            // string. The second argument is always null.
            o.mPresenter.loadOrderDetailWithStatus(detail == null ? null : detail.getOrderNo(), null);
            return;
        }
    }
}
