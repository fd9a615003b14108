/*
 * One object serves as both a TitleView back listener and an rx click Action1, and each callback
 * checks the index on its own. onBack acts only for 16, calling doBack on a TrainContactActivity
 * owner. call acts only for 13, passing a GrabTrainTicketActivity owner to submitGrabInfo.
 */
package actions;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.expand.grab.GrabTrainTicketActivity;
import com.caltevan.ticket.expand.train.TrainContactActivity;

import rx.functions.Action1;

/**
 * Lambdas by index. 16 (title back): TrainContactActivity goes back. 13 (click): the submit button
 * of GrabTrainTicketActivity.
 */
public final class TitleBackListener implements TitleView.OnBackListener, Action1<Void> {

    private final int index;
    private final Object owner;

    public TitleBackListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onBack() {
        switch (index) {
            case 16:
                ((TrainContactActivity) owner).doBack();
                break;
            default:
                break;
        }
    }

    @Override
    public void call(Void unused) {
        // An instance built with 16 does nothing on click, and one built with 13 does nothing on
        // back.
        switch (index) {
            case 13:
                GrabTrainTicketActivity.submitGrabInfo((GrabTrainTicketActivity) owner);
                break;
            default:
                break;
        }
    }
}
