package listener;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.caltevan.app.main.SplashActivity;

/**
 * Result and confirm lambdas of several screens, told apart by index (see /work/coord/app.md).
 */
public final class ConfirmListener implements ActivityResultCallback<ActivityResult> {

    private final int index;
    private final Object owner;

    public ConfirmListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (index) {
            case 1:
                // 协议页返回启动页
                ((SplashActivity) owner).onActivityResult(0, result.getResultCode(), result.getData());
                break;
            default:
                break;
        }
    }
}
