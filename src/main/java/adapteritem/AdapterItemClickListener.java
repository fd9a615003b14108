/*
 * An OnChoiceListener that acts on the owner's runtime type rather than the index. For a
 * ServicePackagePopup it looks up the chosen position in the insurances list and passes that
 * item's contentCode and tradeType to the popup listener's onProtocol. Any other owner is ignored.
 */
package adapteritem;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AdapterItemClickListener implements com.caltevan.lib.inter.OnChoiceListener {
    private final int index;
    private final Object owner;
    private final Object insurances;

    public AdapterItemClickListener(int index, Object owner, Object insurances) {
        this.index = index;
        this.owner = owner;
        this.insurances = insurances;
    }

    // The two-argument constructor stores index -1, which onChoice never reads.
    public AdapterItemClickListener(Object owner, Object insurances) {
        this(-1, owner, insurances);
    }

    @Override
    public void onChoice(int position) {
        if (owner instanceof com.caltevan.client.car.intercity.widget.ServicePackagePopup) {
            com.caltevan.client.car.intercity.widget.ServicePackagePopup o = (com.caltevan.client.car.intercity.widget.ServicePackagePopup) owner;
            // 协议名称：打开对应协议
            java.util.List items = (java.util.List) insurances;
            if (position < 0 || position >= items.size() || o.getListener() == null) return;
            // Every element of insurances must be an NetCityMustItem, or this cast throws.
            e5.NetCityMustItem item = (e5.NetCityMustItem) items.get(position);
            o.getListener().onProtocol(item.getContentCode(), item.getTradeType());
            return;
        }
    }
}
