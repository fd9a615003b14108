/*
 * A back press on the title closes BusInvoiceWayActivity when the index is 17.
 */
package action;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.expand.bus.BusInvoiceWayActivity;

/**
 * Title back lambdas by index. 17: BusInvoiceWayActivity closes.
 */
public final class ActivityResultCallback implements TitleView.OnBackListener {

    private final int index;
    private final Object owner;

    public ActivityResultCallback(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onBack() {
        // Every index other than 17 ignores the back press.
        switch (index) {
            case 17:
                ((BusInvoiceWayActivity) owner).finish();
                break;
            default:
                break;
        }
    }
}
