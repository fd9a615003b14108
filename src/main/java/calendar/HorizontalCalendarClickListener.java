package calendar;

import android.view.View;
import com.caltevan.app.main.MainCityActivity;

/**
 * Click lambdas of several screens, told apart by index: each caller passes its own index and itself as owner, and the case of that index acts on the owner.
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
