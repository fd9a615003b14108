package calendar;

import android.view.View;
import com.caltevan.app.main.MainCityActivity;

/**
 * Click lambdas of several screens, told apart by index (see /work/coord/app.md, shared lambda classes).
 */
public final class HorizontalCalendarClickListener implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public HorizontalCalendarClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 1:
                MainCityActivity.hideSearchLayout((MainCityActivity) owner);
                break;
            default:
                break;
        }
    }
}
