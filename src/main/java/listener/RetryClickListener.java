/*
 * Reloads the city list of MainCityActivity when index is 0; any other index ignores the click. A
 * non-MainCityActivity owner at index 0 throws ClassCastException.
 */
package listener;

import android.view.View;
import com.caltevan.app.main.MainCityActivity;

/**
 * 城市列表：重新加载
 */
public final class RetryClickListener implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public RetryClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                MainCityActivity.reloadCities((MainCityActivity) owner);
                break;
            default:
                break;
        }
    }
}
