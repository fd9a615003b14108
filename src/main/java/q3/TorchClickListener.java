/*
 * Click handler shared by several screens, its index choosing the target: 0 toggles an
 * IDCardScanActivity's torch, 3 moves a HandySelectActivity to its drop-off selection, and 7 shows
 * a ChoiceGrabTicketShiftPopup's main shift list. The static toggleTorch is also called by
 * TorchTextClickListener, so the icon and the text of the scan screen switch the torch the same
 * way.
 */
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
            case 7: {
                // ticket: ChoiceGrabTicketShiftPopup's "首选车次" tab
                com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketShiftPopup o = (com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketShiftPopup) owner;
                // Tab 0 is checked and only the main list stays visible, while the alternate list
                // is hidden.
                o.shiftView.setChecked(0);
                o.shiftListView.setVisibility(View.VISIBLE);
                o.preShiftListView.setVisibility(View.GONE);
                break;
            }
            case 3: {
                // 定制巴士选站：下车点，地图定位到下车站点（car）
                com.caltevan.client.car.handy.HandySelectActivity o = (com.caltevan.client.car.handy.HandySelectActivity) owner;
                // The select buttons are updated before the route is drawn for mode 2.
                o.updateSelectButtons(1);
                o.drawRouteForMode(2);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Chooses close or open from cameraManager.isTorchOn and sets the label text to match.
     */
    static void toggleTorch(IDCardScanActivity activity) {
        if (activity.cameraManager.isTorchOn) {
            activity.cameraManager.closeTorch();
            activity.mDataBinding.tvLight.setText("轻触照亮");
        } else {
            // isTorchOn is read again after opening, so if the torch did not come on, the label
            // keeps the tap-to-light text.
            activity.cameraManager.openTorch();
            activity.mDataBinding.tvLight.setText(activity.cameraManager.isTorchOn ? "轻触关闭" : "轻触照亮");
        }
    }
}
