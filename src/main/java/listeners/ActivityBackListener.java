package listeners;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.expand.train.TrainLoginMobileActivity;

/**
 * Title back lambdas by index (owner first). 14: TrainLoginMobileActivity goes back with the login
 * result, if any.
 */
public final class ActivityBackListener implements TitleView.OnBackListener {

    private final Object owner;
    private final int index;

    public ActivityBackListener(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onBack() {
        switch (index) {
            case 14:
                ((TrainLoginMobileActivity) owner).doBack();
                break;
            default:
                break;
        }
    }
}
