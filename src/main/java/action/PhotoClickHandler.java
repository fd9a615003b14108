package action;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PhotoClickHandler implements rx.functions.Action1<Void> {
    private final int index;
    private final Object owner;

    public PhotoClickHandler(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 13: {
                com.caltevan.client.car.online.widget.TakeView o = (com.caltevan.client.car.online.widget.TakeView) owner;
                com.caltevan.client.data.entity.online.OrderDetailResult detail = o.getOrderDetail();
                if (o.getListener() != null) o.getListener().onCall(detail == null ? null : detail.getDriverPhone());
                break;
            }
            default:
                break;
        }
    }
}
