/*
 * Item-click listener for an OrderAmountView owner: tapping any row calls updateExpandState on the
 * view, whatever the position, and an owner of any other type is ignored.
 */
package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class OrderAmountTouchListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    private final int index;
    private final Object owner;

    public OrderAmountTouchListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public OrderAmountTouchListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        if (owner instanceof com.caltevan.client.car.online.widget.OrderAmountView) {
            com.caltevan.client.car.online.widget.OrderAmountView o = (com.caltevan.client.car.online.widget.OrderAmountView) owner;
            // The tapped position is not passed on, so the view acts only on the state it already
            // holds.
            o.updateExpandState();
            return;
        }
    }
}
