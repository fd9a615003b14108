/*
 * One object acts as both a bottom-sheet callback and a location listener, and the runtime type of
 * owner chooses what each callback does. For an OrderBusinessView owner, a state change sets its
 * map-button margin: the sheet's height when expanded, the stored collapsedMargin otherwise, while
 * slide events are ignored. For a HelpOldRun owner, a location fix refreshes its map widget if it
 * has one, and a failure does nothing. For any other owner, all four callbacks return without
 * effect.
 */
package h4;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ServiceAreaInfo extends com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback implements com.caltevan.base.widget.tmap.OnSimplifyListener {
    private final int index;
    private final Object owner;
    // Unboxed as an Integer on every non-expanded state of an OrderBusinessView owner, so for that
    // owner it must hold a non-null Integer.
    private final Object collapsedMargin;

    public ServiceAreaInfo(int index, Object owner, Object collapsedMargin) {
        this.index = index;
        this.owner = owner;
        this.collapsedMargin = collapsedMargin;
    }

    public ServiceAreaInfo(int index, Object owner) {
        this(index, owner, null);
    }

    // Leaves collapsedMargin null, so with an OrderBusinessView owner any state other than
    // STATE_EXPANDED would fail on unboxing.
    public ServiceAreaInfo(Object owner) {
        this(-1, owner, null);
    }

    public ServiceAreaInfo(Object owner, Object collapsedMargin) {
        this(-1, owner, collapsedMargin);
    }

    @Override
    public void onStateChanged(android.view.View bottomSheet, int newState) {
        // Every state other than STATE_EXPANDED goes to the else branch, so dragging and settling
        // also restore the collapsed margin.
        if (owner instanceof com.caltevan.client.car.online.widget.OrderBusinessView) {
            com.caltevan.client.car.online.widget.OrderBusinessView o = (com.caltevan.client.car.online.widget.OrderBusinessView) owner;
            // 展开时地图按钮跟随卡片
            if (newState == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED) o.setIconMargin(bottomSheet.getHeight());
            else o.setIconMargin((Integer) collapsedMargin);
            return;
        }
    }

    @Override
    public void onSlide(android.view.View bottomSheet, float slideOffset) {
        if (owner instanceof com.caltevan.client.car.online.widget.OrderBusinessView) {
            return;
        }
    }

    @Override
    public void onSuccess(com.caltevan.lib.bean.LocationBean location) {
        if (owner instanceof com.caltevan.client.car.helpold.HelpOldRun) {
            com.caltevan.client.car.helpold.HelpOldRun o = (com.caltevan.client.car.helpold.HelpOldRun) owner;
            // A HelpOldRun without a map widget ignores the fix.
            if (o.tMapWidget != null) o.tMapWidget.refreshMap();
            return;
        }
    }

    @Override
    public void onFailed(String errorMsg) {
        if (owner instanceof com.caltevan.client.car.helpold.HelpOldRun) {
            return;
        }
    }
}
