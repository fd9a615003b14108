/*
 * Runnable that calls SetActivity.resetPushSwitch on the owner for index 0 only; any other index
 * does nothing.
 */
package p2;

import com.caltevan.app.main.SetActivity;

/**
 * 打开推送：未同意隐私协议时复原开关
 */
public final class PrivacyRefusedListener implements Runnable {

    private final int index;
    private final Object owner;

    /**
     * Takes the owner first and the index second.
     */
    public PrivacyRefusedListener(Object owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (index) {
            case 0:
                SetActivity.resetPushSwitch((SetActivity) owner);
                break;
            default:
                break;
        }
    }
}
