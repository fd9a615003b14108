package q3;

import android.widget.Toast;

import com.caltevan.base.passenger.IDCardScanActivity;

/**
 * UI tasks told apart by index: 0 = IDCardScanActivity's picture was too large to send; scanning goes on.
 */
public final class ShowErrorTask implements Runnable {

    private final int index;
    private final Object owner;

    public ShowErrorTask(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (index) {
            case 0: {
                IDCardScanActivity activity = (IDCardScanActivity) owner;
                Toast.makeText(activity, "图片过大，请调整距离后重试", Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }
}
