package q3;

import android.graphics.Rect;
import android.view.View;

import com.caltevan.base.passenger.IDCardScanActivity;

/**
 * Runnables posted once views are laid out, told apart by index: 0 = the scan frame of IDCardScanActivity; its
 * bounds (screen pixels of the full-screen surface) become the mask the preview frames are cropped to.
 */
public final class InitMaskTask implements Runnable {

    private final int index;
    private final Object owner;

    public InitMaskTask(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (index) {
            case 0: {
                IDCardScanActivity activity = (IDCardScanActivity) owner;
                View mask = activity.mDataBinding.maskOverlay;
                int[] location = new int[2];
                mask.getLocationInWindow(location);
                activity.setMaskRect(new Rect(location[0], location[1], location[0] + mask.getWidth(), location[1] + mask.getHeight()));
                break;
            }
            default:
                break;
        }
    }
}
