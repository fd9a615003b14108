/*
 * Receives repeated location results for an OnlineRunActivity owner. When the location service is
 * missing, it shows a toast asking the user to turn it on. Each non-null location is stored as the
 * map widget's last location.
 */
package onlinerun;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RepeatLocationListener implements com.caltevan.client.widget.tmap.MapWidget.OnRepeatLocationListener {
    private final int index;
    private final Object owner;

    public RepeatLocationListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public RepeatLocationListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void noService() {
        if (owner instanceof com.caltevan.client.car.online.OnlineRunActivity) {
            com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
            o.toast("请开启定位服务");
            return;
        }
    }

    @Override
    public void location(com.caltevan.lib.bean.LocationBean locationBean) {
        if (owner instanceof com.caltevan.client.car.online.OnlineRunActivity) {
            com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
            // A null location is ignored, so the last stored point stays in place. Latitude is
            // passed first, then longitude, both as doubles.
            if (locationBean != null) o.tMapWidget.setLastLocation(locationBean.getLatAsDouble(), locationBean.getLngAsDouble());
            return;
        }
    }
}
