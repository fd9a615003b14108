/*
 * Serves both as an RxJava click action and as a View click listener, with the index picking the
 * behavior in each. As an action, 17 forwards to a ResourceView's resourceListener.onClickOld, 8
 * moves an IntercityElectronic back one ticket, and 10 hands a NetCityPhone to
 * checkAndReturnPhone. As a click listener, 13 calls onHide on a RunningBackView. Indexes not
 * listed do nothing.
 */
package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PreviousClickListener implements rx.functions.Action1<Void>, android.view.View.OnClickListener {
    private final int index;
    private final Object owner;

    public PreviousClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 17: {
                com.caltevan.client.car.online.widget.ResourceView o = (com.caltevan.client.car.online.widget.ResourceView) owner;
                // When no resourceListener is set, the tap is dropped.
                if (o.resourceListener != null) o.resourceListener.onClickOld();
                break;
            }
            case 8: {
                com.caltevan.client.car.intercity.IntercityElectronic o = (com.caltevan.client.car.intercity.IntercityElectronic) owner;
                // Going back stops at the first ticket: at index 0 nothing changes, and from index
                // 2 it shows ticket 1.
                if (o.getCurrentIndex() > 0) o.showTicket(o.getCurrentIndex() - 1);
                break;
            }
            case 10: {
                com.caltevan.client.car.netcity.NetCityPhone o = (com.caltevan.client.car.netcity.NetCityPhone) owner;
                com.caltevan.client.car.netcity.NetCityPhone.checkAndReturnPhone(o);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 13: {
                // With index 13 and an owner of another type, control reaches the break and
                // nothing happens.
                if (owner instanceof com.caltevan.client.car.online.module.running.RunningMainModule.RunningBackView) {
                    com.caltevan.client.car.online.module.running.RunningMainModule.RunningBackView o = (com.caltevan.client.car.online.module.running.RunningMainModule.RunningBackView) owner;
                    o.onHide();
                    return;
                }
                if (owner instanceof com.caltevan.client.car.online.module.running.RunningMainModule.RunningBackView) {
                    com.caltevan.client.car.online.module.running.RunningMainModule.RunningBackView o = (com.caltevan.client.car.online.module.running.RunningMainModule.RunningBackView) owner;
                    // 暂不查看：离开首页
                    o.onBack();
                    return;
                }
                break;
            }
            default:
                break;
        }
    }
}
