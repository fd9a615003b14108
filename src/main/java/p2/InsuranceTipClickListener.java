/*
 * Hands a click to PersonalActivity.showExitLoginPopup, with the owner cast to PersonalActivity,
 * but only when built with index 0; any other index ignores the click.
 */
package p2;

import android.view.View;
import com.caltevan.app.main.PersonalActivity;

/**
 * 个人信息：退出登录
 */
public final class InsuranceTipClickListener implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public InsuranceTipClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                PersonalActivity.showExitLoginPopup((PersonalActivity) owner);
                break;
            default:
                break;
        }
    }
}
