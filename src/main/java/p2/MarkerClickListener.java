/*
 * One object serves as a view click listener, an RxJava action and a marker animation listener. In
 * each method the index given at construction picks the single case that acts, and any other index
 * does nothing. Index 8 clears the city search by hiding the search layout and showing the city
 * list. Index 9 forwards to the service listener, and index 14 moves the car marker along the
 * animated path.
 */
package p2;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MarkerClickListener implements android.view.View.OnClickListener, rx.functions.Action1<Void>, com.tencent.map.carpreview.anima.MarkerTranslateAnimator.FloatValuesListener {
    private final int index;
    private final Object owner;

    public MarkerClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 8: {
                com.caltevan.client.car.intercity.IntercityCity o = (com.caltevan.client.car.intercity.IntercityCity) owner;
                // 清空搜索：回到城市列表
                o.getMDataBinding().intercityCitySearchLayout.setVisibility(android.view.View.GONE);
                o.getMDataBinding().intercityCityLayout.setVisibility(android.view.View.VISIBLE);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 9: {
                com.caltevan.client.car.intercity.widget.ServicePackageTel o = (com.caltevan.client.car.intercity.widget.ServicePackageTel) owner;
                // With no listener set, the call is dropped.
                if (o.getListener() != null) o.getListener().onService();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onFloatValues(com.tencent.tencentmap.mapsdk.maps.model.LatLng position, float rotation) {
        switch (index) {
            case 14: {
                com.caltevan.client.widget.tmap.SynchroMap o = (com.caltevan.client.widget.tmap.SynchroMap) owner;
                // 小车平滑移动：位置与朝向跟随动画
                if (o.carMarker != null) {
                    o.carMarker.setPosition(position);
                    o.carMarker.setRotation(rotation);
                }
                break;
            }
            default:
                break;
        }
    }
}
