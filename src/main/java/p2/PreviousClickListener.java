package p2;

import com.caltevan.app.main.PersonalActivity;
import com.caltevan.lib.widget.TitleView;

/**
 * Back lambdas of several screens, told apart by index: each caller passes its own index and itself as owner, and the case of that index acts on the owner.
 */
public final class PreviousClickListener implements TitleView.OnBackListener {

    private final int index;
    private final Object owner;

    public PreviousClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onBack() {
        switch (index) {
            case 1:
                ((PersonalActivity) owner).notifyBack();
                break;
            default:
                break;
        }
    }
}
