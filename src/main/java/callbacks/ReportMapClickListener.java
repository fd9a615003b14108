package callbacks;

import com.caltevan.base.passenger.AddEmergencyContact;
import com.caltevan.lib.widget.TitleView;

/**
 * Lambdas told apart by index: 2 = AddEmergencyContact goes back through doBack. (ticket's BusRevenuePopup uses this class too: its owner adds its case.)
 */
public final class ReportMapClickListener implements TitleView.OnBackListener {

    private final int index;
    private final Object owner;

    public ReportMapClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onBack() {
        switch (index) {
            case 2:
                ((AddEmergencyContact) owner).doBack();
                break;
            default:
                break;
        }
    }
}
