/*
 * Location result callback for OnlineOrderDetail. On success with a non-null location, the owner's
 * map camera moves to that latitude and longitude. On failure the map is left as it is. Owners of
 * other types are ignored.
 */
package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LineAreaCallback implements com.caltevan.base.widget.tmap.OnSimplifyListener {
    private final int index;
    private final Object owner;

    public LineAreaCallback(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    // Uses -1 as the index. Only the owner's type decides.
    public LineAreaCallback(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onSuccess(com.caltevan.lib.bean.LocationBean location) {
        if (owner instanceof com.caltevan.client.car.online.OnlineOrderDetail) {
            com.caltevan.client.car.online.OnlineOrderDetail o = (com.caltevan.client.car.online.OnlineOrderDetail) owner;
            if (location != null) o.tMapWidget.moveCamera(location.getLatAsDouble(), location.getLngAsDouble());
            return;
        }
    }

    // errorMsg is not shown to the user.
    @Override
    public void onFailed(String errorMsg) {
        if (owner instanceof com.caltevan.client.car.online.OnlineOrderDetail) {
            // 没有起点也没有定位时地图停在默认位置
            return;
        }
    }
}
