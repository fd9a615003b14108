package contact;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PassengerDeleteClickListener implements rx.functions.Action1<Void> {
    private final int index;
    private final Object owner;

    public PassengerDeleteClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 1: {
                com.caltevan.client.car.charter.CharterDayCreate o = (com.caltevan.client.car.charter.CharterDayCreate) owner;
                com.caltevan.client.car.charter.CharterDayCreate.clearContacts(o);
                break;
            }
            default:
                break;
        }
    }
}
