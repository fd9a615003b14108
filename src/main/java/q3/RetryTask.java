package q3;

import com.caltevan.base.passenger.IDCardScanActivity;

/**
 * Runs on IDCardScanActivity's OCR thread after a failed recognition: waits the retry delay, then lets the next
 * frame be taken.
 */
public final class RetryTask implements Runnable {

    private final IDCardScanActivity activity;

    public RetryTask(IDCardScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(activity.getRetryDelay());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        activity.setOcrBusy(false);
    }
}
