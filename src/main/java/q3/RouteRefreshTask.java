package q3;

import com.caltevan.base.passenger.IDCardScanActivity;

/**
 * Repeating tasks told apart by index: 0 = every half second IDCardScanActivity takes the next preview frame for
 * recognition, unless one is being recognised or a retry is waiting.
 */
public final class RouteRefreshTask implements Runnable {

    private static final long INTERVAL = 500L;

    private final Object owner;
    private final int index;

    public RouteRefreshTask(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 0: {
                IDCardScanActivity activity = (IDCardScanActivity) owner;
                if (activity.isFinishing() || activity.cameraManager.camera == null) {
                    return;
                }
                if (!activity.getScanning() && !activity.getOcrBusy()) {
                    activity.setScanning(true);
                    activity.cameraManager.requestFrame();
                }
                activity.cameraManager.handler.postDelayed(this, INTERVAL);
                break;
            }
            default:
                break;
        }
    }
}
