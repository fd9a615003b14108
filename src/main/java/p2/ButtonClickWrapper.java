/*
 * View click listener that switches on its construction index. Index 6 dismisses a
 * BusExtraListPopup owner, and every other index is a no-op.
 */
package p2;


/**
 * Click listeners by index. 6: BusExtraListPopup's shade closes it.
 */
public final class ButtonClickWrapper implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public ButtonClickWrapper(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 6: {
                // For index 6 the owner must be the popup itself, or the cast throws.
                com.caltevan.ticket.expand.bus.widget.BusExtraListPopup o = (com.caltevan.ticket.expand.bus.widget.BusExtraListPopup) owner;
                // 点击遮罩关闭
                o.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
