package clicks;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class InspectClickListener implements rx.functions.Action1<Void> {
    private final int index;
    private final Object owner;

    public InspectClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 10: {
                com.caltevan.client.car.intercity.IntercityElectronic o = (com.caltevan.client.car.intercity.IntercityElectronic) owner;
                com.caltevan.client.car.intercity.IntercityElectronic.showBoardedPopup(o);
                break;
            }
            default:
                break;
        }
    }
}
