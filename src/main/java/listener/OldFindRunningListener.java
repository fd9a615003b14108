/*
 * Forwards heart-module order and confirm updates to a HelpOldFind screen: once the order state is
 * anything but UNASSIGN, or whenever a confirm state arrives, it starts HelpOldRun with the
 * screen's orderNo and the HELP_HOME page type, then finishes the finding screen. Owners of any
 * other type are ignored, so the owner's runtime type alone picks the behavior.
 */
package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class OldFindRunningListener implements com.caltevan.client.car.online.module.heart.HeartModule.OldRunningListener {
    private final int index;
    private final Object owner;

    public OldFindRunningListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    // The one-argument form stores -1 as the index.
    public OldFindRunningListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onOrderState(route.OrderState orderState, route.DispatchState dispatchState) {
        if (owner instanceof com.caltevan.client.car.helpold.HelpOldFind) {
            com.caltevan.client.car.helpold.HelpOldFind o = (com.caltevan.client.car.helpold.HelpOldFind) owner;
            // 已有司机接单：进入行程页
            if (orderState != route.OrderState.UNASSIGN) {
                com.caltevan.client.car.helpold.HelpOldRun.startHelpOldRun(o, o.orderNo, route.PageType.HELP_HOME.getType());
                // The finding screen is closed only after HelpOldRun is started, so it does not
                // stay beneath the trip page.
                o.finish();
            }
            return;
        }
    }

    @Override
    public void onConfirmState(route.ConfirmState state) {
        // Unlike onOrderState there is no state check here: any confirm state moves on to the trip
        // page.
        if (owner instanceof com.caltevan.client.car.helpold.HelpOldFind) {
            com.caltevan.client.car.helpold.HelpOldFind o = (com.caltevan.client.car.helpold.HelpOldFind) owner;
            com.caltevan.client.car.helpold.HelpOldRun.startHelpOldRun(o, o.orderNo, route.PageType.HELP_HOME.getType());
            o.finish();
            return;
        }
    }
}
