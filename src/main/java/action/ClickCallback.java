package action;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ClickCallback implements rx.functions.Action1<Void> {
    private final int index;
    private final Object owner;

    public ClickCallback(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 15: {
                com.caltevan.client.car.online.widget.OnlineMapChoice o = (com.caltevan.client.car.online.widget.OnlineMapChoice) owner;
                if (o.commonAddressListener != null) o.commonAddressListener.onAddress(route.AddressType.HOME);
                break;
            }
            default:
                break;
        }
    }
}
