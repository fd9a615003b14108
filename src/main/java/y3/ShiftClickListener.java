/*
 * Routes a click by the construction index; index 6 treats owner as a ChoiceGrabTicketShiftPopup.
 * The main shift list must be non-empty: an empty list shows a toast and keeps the popup open.
 * Only after that check passes is the popup dismissed, and its listener, if set, receives both
 * lists.
 */
package y3;


/**
 * Click lambdas by index. 6: ChoiceGrabTicketShiftPopup's "确定" hands over the main and alternative shifts.
 */
public final class ShiftClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public ShiftClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 6: {
                com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketShiftPopup o = (com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketShiftPopup) owner;
                // 确定：首选车次必选，备选车次可选
                java.util.List<com.caltevan.ticket.data.entity.train.TrainResult.TrainInfo> shifts = o.getSelectedShifts();
                if (shifts.isEmpty()) {
                    com.caltevan.lib.util.ToastUtil.showShortToast(o.activity, "请选择首选车次");
                    return;
                }
                // The alternative list is read after the main-shift check and before dismiss; an
                // empty list here is passed on to the listener rather than rejected.
                java.util.List<com.caltevan.ticket.data.entity.train.TrainResult.TrainInfo> preShifts = o.getSelectedPreShifts();
                o.dismiss();
                if (o.listener != null) {
                    o.listener.onShiftChecked(shifts, preShifts);
                }
                break;
            }
            default:
                break;
        }
    }
}
