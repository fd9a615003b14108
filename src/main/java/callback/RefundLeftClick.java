/*
 * Click listener for index 1 that confirms a refund in a RefundCheckPopup: with no pending tickets
 * it shows a toast and stays open, otherwise it closes the popup and passes the chosen tickets on
 * to its listener.
 */
package callback;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RefundLeftClick implements android.view.View.OnClickListener {
    private final int index;
    private final Object owner;
    private final Object context;

    public RefundLeftClick(int index, Object owner, Object context) {
        this.index = index;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 1: {
                com.caltevan.client.car.intercity.widget.RefundCheckPopup o = (com.caltevan.client.car.intercity.widget.RefundCheckPopup) owner;
                // 确认退票
                if (o.pendingTickets.isEmpty()) {
                    com.caltevan.lib.util.ToastUtil.showShortToast((android.content.Context) context, "请选择需要退票的车辆");
                    return;
                }
                o.dismiss();
                // A copy of the pending list is passed, so later changes to the popup's list do
                // not reach the listener.
                if (o.listener != null) o.listener.onEnsure(new java.util.ArrayList<>(o.pendingTickets));
                break;
            }
            default:
                break;
        }
    }
}
