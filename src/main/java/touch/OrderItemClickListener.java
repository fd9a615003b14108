/*
 * Passes a row tap to OnlineOrderList's static onItemClick, with the owner and the position, when
 * the owner is that list. For any other owner the tap does nothing. No range check is made here,
 * so the position goes on exactly as the adapter reports it.
 */
package touch;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class OrderItemClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    private final int index;
    private final Object owner;

    public OrderItemClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    // Index defaults to -1 when only the owner is given.
    public OrderItemClickListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        if (owner instanceof com.caltevan.client.car.online.OnlineOrderList) {
            com.caltevan.client.car.online.OnlineOrderList o = (com.caltevan.client.car.online.OnlineOrderList) owner;
            com.caltevan.client.car.online.OnlineOrderList.onItemClick(o, position);
            return;
        }
    }
}
