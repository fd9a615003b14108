/*
 * One object acts as both a ResourceView click callback and a SearchBean comparator, and the
 * runtime type of owner chooses what it does. With an OnlineChoiceAddressView owner, the old-help
 * and ad clicks go to that view's listener. With a map Projection owner, compare sorts beans by
 * their screen position. For an owner of any other type, both clicks do nothing and compare
 * returns 0, so every pair counts as equal.
 */
package mapholder;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CommonContentCallBack implements com.caltevan.client.car.online.widget.ResourceView.OnResourceClick, java.util.Comparator<com.caltevan.client.data.dao.SearchBean> {
    private final int index;
    private final Object owner;

    public CommonContentCallBack(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    // This constructor sets index to -1. No method here reads index, so only the owner's type
    // decides the behaviour.
    public CommonContentCallBack(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onClickOld() {
        if (owner instanceof com.caltevan.client.car.online.widget.OnlineChoiceAddressView) {
            com.caltevan.client.car.online.widget.OnlineChoiceAddressView o = (com.caltevan.client.car.online.widget.OnlineChoiceAddressView) owner;
            if (o.getListener() != null) o.getListener().onHelpOld();
            return;
        }
    }

    @Override
    public void onClickAds(com.caltevan.base.data.dao.AdvertisementResultG advId) {
        // The ad object is passed on unchanged. A view with no listener set drops the click.
        if (owner instanceof com.caltevan.client.car.online.widget.OnlineChoiceAddressView) {
            com.caltevan.client.car.online.widget.OnlineChoiceAddressView o = (com.caltevan.client.car.online.widget.OnlineChoiceAddressView) owner;
            if (o.getListener() != null) o.getListener().onJumpToAds(advId);
            return;
        }
    }

    @Override
    public int compare(com.caltevan.client.data.dao.SearchBean b1, com.caltevan.client.data.dao.SearchBean b2) {
        if (owner instanceof com.tencent.tencentmap.mapsdk.maps.Projection) {
            com.tencent.tencentmap.mapsdk.maps.Projection o = (com.tencent.tencentmap.mapsdk.maps.Projection) owner;
            // 按屏幕纵坐标从上到下排列
            android.graphics.Point p1 = o.toScreenLocation(b1.getLatLng());
            android.graphics.Point p2 = o.toScreenLocation(b2.getLatLng());
            // Beans are compared by their projected screen y. A bean at y=120 sorts before one at
            // y=480, so points higher on screen come first. Equal y gives 0.
            return Integer.compare(p1.y, p2.y);
        }
        return 0;
    }
}
