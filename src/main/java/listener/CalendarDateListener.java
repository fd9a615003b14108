package listener;

import com.caltevan.app.main.MainCityActivity;
import com.caltevan.lib.widget.TitleView;

/**
 * Back lambdas of several screens, told apart by index (see /work/coord/app.md, shared lambda classes).
 */
public final class CalendarDateListener implements TitleView.OnBackListener {

    private final int index;
    private final Object owner;

    public CalendarDateListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onBack() {
        switch (index) {
            case 0:
                ((MainCityActivity) owner).doBack();
                break;
            default:
                break;
        }
    }
}
