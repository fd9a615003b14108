/*
 * Routes a click to one action picked by the index given at construction; only index 8 acts, and
 * it treats owner as a ChoiceGrabTicketSitPopup. The popup's seatList is filtered down to the
 * seats whose isCheck() is true. With nothing checked, a toast asks for a seat and the popup stays
 * open. Otherwise the popup is dismissed first, then its listener, if one is set, gets the new
 * list.
 */
package y3;


/**
 * Click lambdas by index. 8: ChoiceGrabTicketSitPopup's "确定" hands over the checked seat classes.
 */
public final class FreeInsuranceLayoutClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public FreeInsuranceLayoutClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 8: {
                // If index 8 is paired with any other owner type, this cast throws
                // ClassCastException.
                com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketSitPopup o = (com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketSitPopup) owner;
                // 确定：交出选中的座席
                java.util.ArrayList<com.caltevan.ticket.data.entity.train.TrainShiftSeatInfo> checked = new java.util.ArrayList<>();
                for (com.caltevan.ticket.data.entity.train.TrainShiftSeatInfo seat : o.seatList) {
                    if (seat.isCheck()) {
                        checked.add(seat);
                    }
                }
                if (checked.isEmpty()) {
                    com.caltevan.lib.util.ToastUtil.showShortToast(o.context, "请选择坐席");
                    return;
                }
                o.dismiss();
                if (o.listener != null) {
                    o.listener.onSitChecked(checked);
                }
                break;
            }
            default:
                break;
        }
    }
}
