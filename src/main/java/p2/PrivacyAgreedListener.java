/*
 * Runnable that calls SetActivity.enablePush on the owner for index 0 only; any other index does
 * nothing.
 */
package p2;

import com.caltevan.app.main.SetActivity;

/**
 * 打开推送：同意隐私协议后
 */
public final class PrivacyAgreedListener implements Runnable {

    private final int index;
    private final Object owner;

    public PrivacyAgreedListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (index) {
            case 0:
                SetActivity.enablePush((SetActivity) owner);
                break;
            default:
                break;
        }
    }
}
