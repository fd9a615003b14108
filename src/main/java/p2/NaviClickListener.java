/*
 * Popup button callback that calls PersonalActivity.doExitLogin on the owner when built with index
 * 1; with any other index the button has no effect.
 */
package p2;

import com.caltevan.app.main.PersonalActivity;
import com.caltevan.lib.popup.TextPopup;

/**
 * 退出登录确认
 */
public final class NaviClickListener implements TextPopup.OnButtonListener {

    private final int index;
    private final Object owner;

    public NaviClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onButton() {
        switch (index) {
            case 1:
                PersonalActivity.doExitLogin((PersonalActivity) owner);
                break;
            default:
                break;
        }
    }
}
