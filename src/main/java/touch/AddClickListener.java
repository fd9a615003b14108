/*
 * With index 0, acts as an RxJava click action: it casts the owner to FindView and the extra
 * activity to Activity, and passes both to FindView.addVehicle. Other indexes do nothing.
 */
package touch;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AddClickListener implements rx.functions.Action1<Void> {
    private final int index;
    private final Object owner;
    // Kept apart from owner because addVehicle also takes an Activity; it is cast only when index
    // 0 fires.
    private final Object activity;

    public AddClickListener(int index, Object owner, Object activity) {
        this.index = index;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 0: {
                com.caltevan.client.car.online.widget.FindView o = (com.caltevan.client.car.online.widget.FindView) owner;
                com.caltevan.client.car.online.widget.FindView.addVehicle(o, (android.app.Activity) activity);
                break;
            }
            default:
                break;
        }
    }
}
