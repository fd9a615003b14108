package p2;

import com.caltevan.app.main.PersonalActivity;
import com.caltevan.lib.widget.TitleView;

/**
 * Back lambdas of several screens, told apart by index (see /work/coord/app.md, shared lambda classes).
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
