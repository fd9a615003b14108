package q3;

import android.view.View;

import com.caltevan.base.passenger.IDCardScanActivity;

/**
 * Click lambdas told apart by index: 0 = the torch icon of IDCardScanActivity switches the torch.
 * (car's HandySelectActivity uses index 3 and ticket's ChoiceGrabTicketShiftPopup uses this class too: their
 * owners add their cases.)
 */
public final class TorchClickListener implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public TorchClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                toggleTorch((IDCardScanActivity) owner);
                break;
            default:
                break;
        }
    }

    static void toggleTorch(IDCardScanActivity activity) {
        if (activity.cameraManager.isTorchOn) {
            activity.cameraManager.closeTorch();
            activity.mDataBinding.tvLight.setText("轻触照亮");
        } else {
            activity.cameraManager.openTorch();
            activity.mDataBinding.tvLight.setText("轻触关闭");
        }
    }
}
