/*
 * An item click listener that branches on the owner's type, not its index. When the owner is a
 * CommonAddress, a tap on a row calls startSetAddress with that row's position. For any other
 * owner it does nothing.
 */
package address;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CommonAddressTouchListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    private final int index;
    private final Object owner;

    public CommonAddressTouchListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    // The one-argument form stores index -1, which the click handler never checks.
    public CommonAddressTouchListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        if (owner instanceof com.caltevan.client.car.online.search.CommonAddress) {
            com.caltevan.client.car.online.search.CommonAddress o = (com.caltevan.client.car.online.search.CommonAddress) owner;
            o.startSetAddress(position);
            return;
        }
    }
}
