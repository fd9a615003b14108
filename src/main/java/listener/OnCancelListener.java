/*
 * Routes the buttons of an OrderBusinessView to an OnlineOrderDetail owner: back goes to doBack,
 * location and zoom both go to fitMapToRoute, emergency opens the OnlineSafe page, and pay goes to
 * checkMemberOrPay. Each callback checks the owner's type first and does nothing for any other
 * type, so the stored index never changes the outcome.
 */
package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class OnCancelListener implements com.caltevan.client.car.online.widget.OrderBusinessView.OrderBusinessListener {
    private final int index;
    private final Object owner;

    public OnCancelListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    // The one-argument constructor stores -1 as the index.
    public OnCancelListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onBack() {
        if (owner instanceof com.caltevan.client.car.online.OnlineOrderDetail) {
            com.caltevan.client.car.online.OnlineOrderDetail o = (com.caltevan.client.car.online.OnlineOrderDetail) owner;
            o.doBack();
            return;
        }
    }

    @Override
    public void onLocation() {
        if (owner instanceof com.caltevan.client.car.online.OnlineOrderDetail) {
            com.caltevan.client.car.online.OnlineOrderDetail o = (com.caltevan.client.car.online.OnlineOrderDetail) owner;
            // The locate button always passes false, the same call onZoom makes when isBig is
            // false.
            o.fitMapToRoute(false);
            return;
        }
    }

    @Override
    public void onEmergency() {
        if (owner instanceof com.caltevan.client.car.online.OnlineOrderDetail) {
            com.caltevan.client.car.online.OnlineOrderDetail o = (com.caltevan.client.car.online.OnlineOrderDetail) owner;
            // The detail activity itself serves as the intent's context, and no extras are added,
            // so OnlineSafe gets no order data through this intent.
            o.startActivity(new android.content.Intent(o, com.caltevan.client.car.online.OnlineSafe.class));
            return;
        }
    }

    @Override
    public void onZoom(boolean isBig) {
        if (owner instanceof com.caltevan.client.car.online.OnlineOrderDetail) {
            com.caltevan.client.car.online.OnlineOrderDetail o = (com.caltevan.client.car.online.OnlineOrderDetail) owner;
            // isBig goes straight through as the fitMapToRoute flag.
            o.fitMapToRoute(isBig);
            return;
        }
    }

    @Override
    public void onPay() {
        if (owner instanceof com.caltevan.client.car.online.OnlineOrderDetail) {
            com.caltevan.client.car.online.OnlineOrderDetail o = (com.caltevan.client.car.online.OnlineOrderDetail) owner;
            o.checkMemberOrPay();
            return;
        }
    }
}
