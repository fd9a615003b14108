/*
 * One object that acts as both an item-click listener and an OldConfirmView confirm listener,
 * choosing its action by the owner's type rather than the index. For an OrderAssign owner, a
 * tapped item hands the driver at that position to the owner's listener's evaluate. For a
 * HelpOldRun owner, onError reloads the order detail through its presenter and onRight calls
 * notifyConfirmed. For any other owner each callback returns without acting.
 */
package h4;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ConcatUtil extends com.chad.library.adapter.base.listener.OnItemClickListener implements com.caltevan.client.car.helpold.widget.OldConfirmView.OnOldEnsureListener {
    private final int index;
    private final Object owner;

    public ConcatUtil(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public ConcatUtil(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        if (owner instanceof com.caltevan.client.car.intercity.widget.OrderAssign) {
            com.caltevan.client.car.intercity.widget.OrderAssign o = (com.caltevan.client.car.intercity.widget.OrderAssign) owner;
            // The position is checked against drivers.size(), so a position that is out of range,
            // or a null listener, makes the tap do nothing.
            if (position >= 0 && position < o.drivers.size() && o.listener != null) o.listener.evaluate(o.drivers.get(position));
            return;
        }
    }

    @Override
    public void onError() {
        if (owner instanceof com.caltevan.client.car.helpold.HelpOldRun) {
            com.caltevan.client.car.helpold.HelpOldRun o = (com.caltevan.client.car.helpold.HelpOldRun) owner;
            // 信息有误：重新加载订单
            ((com.caltevan.client.car.helpold.presenter.HelpOldRunPresenter) o.mPresenter).loadOrderDetail(o.orderNo);
            return;
        }
    }

    @Override
    public void onRight() {
        if (owner instanceof com.caltevan.client.car.helpold.HelpOldRun) {
            com.caltevan.client.car.helpold.HelpOldRun o = (com.caltevan.client.car.helpold.HelpOldRun) owner;
            // 信息无误
            o.notifyConfirmed();
            return;
        }
    }
}
