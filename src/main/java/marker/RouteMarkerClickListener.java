/*
 * Receives the answer from a recommendation popup. Only when the owner is an OnlineRunActivity
 * does it pass the stored RecommendCar to that activity's recommendConfirm. The index is kept but
 * not read, and owners of other types make onRecommend do nothing.
 */
package marker;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RouteMarkerClickListener implements com.caltevan.client.car.online.widget.OnlineRecommendPopup.OnRecommendListener {
    private final int index;
    private final Object owner;
    private final Object recommendCar;

    public RouteMarkerClickListener(int index, Object owner, Object recommendCar) {
        this.index = index;
        this.owner = owner;
        this.recommendCar = recommendCar;
    }

    public RouteMarkerClickListener(Object owner, Object recommendCar) {
        this(-1, owner, recommendCar);
    }

    @Override
    public void onRecommend(boolean isDismiss) {
        if (owner instanceof com.caltevan.client.car.online.OnlineRunActivity) {
            com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
            // The flag is inverted. A dismissal (isDismiss true) reaches recommendConfirm as
            // false, and any other answer arrives as true.
            o.recommendConfirm((com.caltevan.client.data.entity.car.CarOrderInfo.RecommendCar) recommendCar, !isDismiss);
            return;
        }
    }
}
