/*
 * Dispatches an RxJava action, whose Void value carries nothing, by the construction index. Index
 * 1 casts the owner to ServicePackageTel and the stored benefit to ServicePackageBenefitOnce, then
 * hands the benefit's data to the owner's listener through onCall. Other indices do nothing.
 */
package location;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LocationPermissionListener implements rx.functions.Action1<Void> {
    private final int index;
    private final Object owner;
    private final Object benefit;

    // The constructor takes benefit before owner, the reverse of the field order, so callers must
    // pass them in this order.
    public LocationPermissionListener(int index, Object benefit, Object owner) {
        this.index = index;
        this.owner = owner;
        this.benefit = benefit;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 1: {
                com.caltevan.client.car.intercity.widget.ServicePackageTel o = (com.caltevan.client.car.intercity.widget.ServicePackageTel) owner;
                // Both casts run on each call, not at construction. onCall is then skipped when
                // the owner has no listener or the benefit's data is null, so the tap does
                // nothing.
                com.caltevan.base.data.global.ServicePackageBenefitOnce benefit = (com.caltevan.base.data.global.ServicePackageBenefitOnce) this.benefit;
                // 电话权益：号码在 data 里
                if (o.getListener() != null && benefit.getData() != null) o.getListener().onCall(benefit.getData());
                break;
            }
            default:
                break;
        }
    }
}
