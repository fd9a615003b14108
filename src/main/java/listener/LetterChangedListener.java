/*
 * Sidebar letter listener: with index 0, each touched letter scrolls a MainCityActivity owner's
 * city list through scrollToLetter. Other indexes do nothing.
 */
package listener;

import com.caltevan.app.main.MainCityActivity;
import com.caltevan.lib.widget.SideBar;

/**
 * 城市列表：侧边字母
 */
public final class LetterChangedListener implements SideBar.OnTouchingLetterChangedListener {

    private final int index;
    private final Object owner;

    /**
     * The arguments come in the order owner, then index.
     */
    public LetterChangedListener(Object owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        switch (index) {
            case 0:
                MainCityActivity.scrollToLetter((MainCityActivity) owner, s);
                break;
            default:
                break;
        }
    }
}
