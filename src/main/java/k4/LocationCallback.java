package k4;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LocationCallback implements com.caltevan.base.widget.tmap.OnSimplifyListener {
    private final int index;
    private final Object owner;

    public LocationCallback(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public LocationCallback(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onSuccess(com.caltevan.lib.bean.LocationBean location) {
        if (owner instanceof com.caltevan.client.car.online.OnlineRunActivity) {
            com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
            if (location != null) o.tMapWidget.setLastLocation(location.getLatAsDouble(), location.getLngAsDouble());
            return;
        }
    }

    @Override
    public void onFailed(String errorMsg) {
        if (owner instanceof com.caltevan.client.car.online.OnlineRunActivity) {
            com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
            o.toast(errorMsg == null ? "定位失败" : errorMsg);
            return;
        }
    }
}
