package handlers;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class StartClickListener implements rx.functions.Action1<Void> {
    private final int index;
    private final Object owner;

    public StartClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 8: {
                com.caltevan.client.car.online.widget.OnlineCancelPopup o = (com.caltevan.client.car.online.widget.OnlineCancelPopup) owner;
                if (o.listener != null) o.listener.onCancelRule();
                break;
            }
            default:
                break;
        }
    }
}
