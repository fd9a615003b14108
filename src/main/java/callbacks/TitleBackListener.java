/*
 * Handles the title bar's back press by index: for index 15 the owner is cast to
 * TrainInsuranceActivity and its doBack runs, and any other index ignores the press.
 */
package callbacks;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.expand.train.TrainInsuranceActivity;

/**
 * Title back lambdas by index. 15: TrainInsuranceActivity goes back with the chosen offer.
 */
public final class TitleBackListener implements TitleView.OnBackListener {

    private final int index;
    private final Object owner;

    public TitleBackListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onBack() {
        switch (index) {
            case 15:
                ((TrainInsuranceActivity) owner).doBack();
                break;
            default:
                break;
        }
    }
}
