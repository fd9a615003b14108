/*
 * A click listener for the common address entry. With index 0 it hands the owning CommonActivity
 * to a static helper that opens addresses when the user is logged in; other indexes ignore the
 * click.
 */
package listener;

import android.view.View;
import com.caltevan.app.main.CommonActivity;

/**
 * 常用信息：常用地址
 */
public final class AddressClickListener implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public AddressClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                CommonActivity.openAddressIfLoggedIn((CommonActivity) owner);
                break;
            default:
                break;
        }
    }
}
