package h4;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ServiceAreaInfo extends com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback {
    private final int index;
    private final Object owner;
    private final Object a1;

    public ServiceAreaInfo(int index, Object owner, Object a1) {
        this.index = index;
        this.owner = owner;
        this.a1 = a1;
    }

    public ServiceAreaInfo(Object owner, Object a1) {
        this(-1, owner, a1);
    }

    @Override
    public void onStateChanged(android.view.View bottomSheet, int newState) {
        if (owner instanceof com.caltevan.client.car.online.widget.OrderBusinessView) {
            com.caltevan.client.car.online.widget.OrderBusinessView o = (com.caltevan.client.car.online.widget.OrderBusinessView) owner;
            // 展开时地图按钮跟随卡片
            if (newState == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED) o.setIconMargin(bottomSheet.getHeight());
            else o.setIconMargin((Integer) a1);
            return;
        }
    }

    @Override
    public void onSlide(android.view.View bottomSheet, float slideOffset) {
        if (owner instanceof com.caltevan.client.car.online.widget.OrderBusinessView) {
            com.caltevan.client.car.online.widget.OrderBusinessView o = (com.caltevan.client.car.online.widget.OrderBusinessView) owner;
            
            return;
        }
    }
}
