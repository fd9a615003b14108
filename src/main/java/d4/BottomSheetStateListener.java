/*
 * A bottom-sheet callback that passes sheet state changes to its owner, chosen by the owner's
 * run-time type. For a HandySelectActivity it refreshes the up and down "more" states when the
 * sheet settles expanded or collapsed. Sliding, other states and owners of any other type cause
 * nothing.
 */
package d4;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BottomSheetStateListener extends com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback {
    private final int index;
    private final Object owner;

    public BottomSheetStateListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    // Owner-only form that sets the index to -1.
    public BottomSheetStateListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onStateChanged(android.view.View bottomSheet, int newState) {
        // The owner's type selects the case; an owner that is not a HandySelectActivity falls
        // through and nothing happens.
        if (owner instanceof com.caltevan.client.car.handy.HandySelectActivity) {
            com.caltevan.client.car.handy.HandySelectActivity o = (com.caltevan.client.car.handy.HandySelectActivity) owner;
            // 展开后刷新“更多”状态
            if (newState == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
                    || newState == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED) {
                // Both lists' "more" states are refreshed together. Dragging, settling and hidden
                // states skip this, so the refresh happens at rest and not during motion.
                o.updateUpMoreState();
                o.updateDownMoreState();
            }
            return;
        }
    }

    @Override
    public void onSlide(android.view.View bottomSheet, float slideOffset) {
        // Slide offsets are ignored for this owner as well.
        if (owner instanceof com.caltevan.client.car.handy.HandySelectActivity) {
            return;
        }
    }
}
