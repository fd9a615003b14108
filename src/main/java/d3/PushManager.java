/*
 * Registers the device with Umeng push and turns push on or off, keeping the user's choice in
 * LocalCache under umeng_cache_push. getInstance creates the single instance lazily. register
 * starts the asynchronous registration, whose success stores the device token in BaseApplication,
 * and then reapplies a saved "off" switch. setPushEnabled saves the switch first and then asks the
 * SDK to enable or disable; its SDK callbacks only log.
 */
package d3;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.LocalCache;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * 友盟推送：注册设备与推送开关。开关状态保存在 umeng_cache_push
 */
public final class PushManager {

    /**
     * Public so other code can read the same cache entry that setPushEnabled writes.
     */
    public static final String KEY_PUSH_SWITCH = "umeng_cache_push";

    private static final String TAG = "PushManager";

    /**
     * Created on the first getInstance call and guarded by that method's class-level lock.
     */
    private static PushManager instance;

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    /**
     * 注册推送，设备 token 保存到 BaseApplication；开关为关时注册后关闭推送
     */
    public void register(Context context) {
        // The registration reports back asynchronously, so the switch check below runs before
        // either callback.
        PushAgent.getInstance(context).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogF.e(TAG, "register:" + deviceToken);
                // The token is stored only on success; a failure is just logged.
                BaseApplication.getInstance().setDeviceToken(deviceToken);
            }

            @Override
            public void onFailure(String code, String message) {
                LogF.e(TAG, "register failed:" + code + " " + message);
            }
        });
        // Only an explicitly saved false turns push off. With no saved value the comparison fails
        // and push is left as the SDK has it.
        if (YesNo.FALSE.getValue().equals(LocalCache.getSimpleString(context, KEY_PUSH_SWITCH))) {
            setPushEnabled(context, false);
        }
    }

    /**
     * 打开或关闭推送并保存开关
     */
    public void setPushEnabled(Context context, boolean enabled) {
        // The choice is saved before the SDK call, so it is kept even if the SDK then reports a
        // failure, which is only logged.
        LocalCache.writeSimpleString(context, KEY_PUSH_SWITCH, enabled ? YesNo.TRUE.getValue() : YesNo.FALSE.getValue());
        IUmengCallback callback = new IUmengCallback() {
            @Override
            public void onSuccess() {
                LogF.e(TAG, "push enabled:" + enabled);
            }

            @Override
            public void onFailure(String code, String message) {
                LogF.e(TAG, "push switch failed:" + code + " " + message);
            }
        };
        // enabled picks which SDK call runs; both share the same logging callback.
        if (enabled) {
            PushAgent.getInstance(context).enable(callback);
        } else {
            PushAgent.getInstance(context).disable(callback);
        }
    }
}
