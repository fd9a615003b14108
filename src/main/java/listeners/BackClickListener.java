/*
 * Forwards a title-bar back press by index: only index 3 acts, casting the owner to
 * AddPassengerActivity and calling its doBack, and any other index ignores the press.
 */
package listeners;

import com.caltevan.base.passenger.AddPassengerActivity;
import com.caltevan.lib.widget.TitleView;

/**
 * Title back lambdas told apart by index: 3 = AddPassengerActivity goes back through doBack.
 */
public final class BackClickListener implements TitleView.OnBackListener {

    private final int index;
    private final Object owner;

    public BackClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onBack() {
        switch (index) {
            case 3:
                ((AddPassengerActivity) owner).doBack();
                break;
            default:
                break;
        }
    }
}
