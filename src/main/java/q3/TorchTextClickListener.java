package q3;

import android.view.View;

import com.caltevan.base.passenger.IDCardScanActivity;

/**
 * Click lambdas told apart by index: 0 = the torch text of IDCardScanActivity switches the torch.
 * (ticket's ChoiceGrabTicketShiftPopup uses this class too: its owner adds its case.)
 */
public final class TorchTextClickListener implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public TorchTextClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                TorchClickListener.toggleTorch((IDCardScanActivity) owner);
                break;
            case 5: {
                // ticket: ChoiceGrabTicketShiftPopup's "备选车次" tab (after a main shift is chosen)
                com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketShiftPopup o = (com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketShiftPopup) owner;
                if (o.getSelectedShifts().isEmpty()) {
                    com.caltevan.lib.util.ToastUtil.showShortToast(o.activity, "请先选择首选车次");
                    return;
                }
                o.shiftView.setChecked(1);
                o.shiftListView.setVisibility(View.GONE);
                o.preShiftListView.setVisibility(View.VISIBLE);
                break;
            }
            default:
                break;
        }
    }
}
