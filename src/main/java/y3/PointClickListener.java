package y3;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PointClickListener implements android.view.View.OnClickListener {
    private final int index;
    private final Object owner;

    public PointClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 1: {
                com.caltevan.client.car.handy.HandySelectActivity o = (com.caltevan.client.car.handy.HandySelectActivity) owner;
                // 上车点：地图定位到上车站点
                o.updateSelectButtons(2);
                o.drawRouteForMode(1);
                break;
            }
            default:
                break;
        }
    }
}
