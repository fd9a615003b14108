/*
 * With index 6, a click on BusRefundPopup's left button runs its leftListener, if one is set, and
 * then dismisses the popup; other indexes do nothing.
 */
package clickhandler;


/**
 * Click lambdas by index. 6: BusRefundPopup's left button tells its listener, then closes.
 */
public final class ClickListenerEight implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public ClickListenerEight(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 6: {
                com.caltevan.ticket.expand.bus.widget.BusRefundPopup o = (com.caltevan.ticket.expand.bus.widget.BusRefundPopup) owner;
                // 左侧按钮：通知监听者后关闭
                if (o.leftListener != null) {
                    o.leftListener.onLeft();
                }
                // Dismissal happens whether or not a leftListener is set, and only after it runs,
                // so onLeft sees the popup still open.
                o.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
