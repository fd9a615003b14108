/*
 * Takes the passenger count confirmed in a carpool count popup and hands it to a FindView's
 * listener as a vehicle to add, along with the businesses captured at construction. Only a
 * FindView owner is handled, and nothing happens when its listener is null.
 */
package callbacks;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CarpoolConfirmListener implements com.caltevan.client.car.online.widget.CarpoolCountPopup.OnCarpoolCountListener {
    private final int index;
    private final Object owner;
    // Kept as Object and cast to a List only when the count is confirmed; that cast does not check
    // the element type.
    private final Object chosenBusinesses;

    public CarpoolConfirmListener(int index, Object owner, Object chosenBusinesses) {
        this.index = index;
        this.owner = owner;
        this.chosenBusinesses = chosenBusinesses;
    }

    public CarpoolConfirmListener(Object owner, Object chosenBusinesses) {
        this(-1, owner, chosenBusinesses);
    }

    @Override
    public void onEnsure(final int count) {
        if (owner instanceof com.caltevan.client.car.online.widget.FindView) {
            com.caltevan.client.car.online.widget.FindView o = (com.caltevan.client.car.online.widget.FindView) owner;
            // 选择拼车人数后追加车型
            if (o.listener != null) o.listener.onAddVehicle((java.util.List<com.caltevan.client.data.entity.online.RouteBusinessInfo>) chosenBusinesses, count);
            return;
        }
    }
}
