/*
 * Passes order-progress callbacks from the heart module to a HelpOldRun owner's updateStatus. The
 * choice is made by the owner's type, and other owners make both callbacks do nothing.
 * onOrderState passes both states with false as the last argument, while onConfirmState passes
 * null for both states with true. The one-argument constructor sets the index to -1.
 */
package h4;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RunningListener implements com.caltevan.client.car.online.module.heart.HeartModule.OldRunningListener {
    private final int index;
    private final Object owner;

    public RunningListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public RunningListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onOrderState(route.OrderState orderState, route.DispatchState dispatchState) {
        if (owner instanceof com.caltevan.client.car.helpold.HelpOldRun) {
            com.caltevan.client.car.helpold.HelpOldRun o = (com.caltevan.client.car.helpold.HelpOldRun) owner;
            // Both states are passed unchanged, and false marks this as an order update rather
            // than a confirmation.
            o.updateStatus(orderState, dispatchState, false);
            return;
        }
    }

    @Override
    public void onConfirmState(route.ConfirmState state) {
        if (owner instanceof com.caltevan.client.car.helpold.HelpOldRun) {
            com.caltevan.client.car.helpold.HelpOldRun o = (com.caltevan.client.car.helpold.HelpOldRun) owner;
            // updateStatus has to accept null order and dispatch states whenever the last argument
            // is true.
            o.updateStatus(null, null, true);
            return;
        }
    }
}
