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
            default:
                break;
        }
    }
}
