/*
 * Lazily created singleton that starts the Umeng SDK: initialize configures it for a phone with
 * the app key, channel and message secret read from manifest metadata, and start registers for
 * push through PushManager.
 */
package sdk;

import android.content.Context;

import com.caltevan.base.util.BaseLibUtil;
import com.umeng.commonsdk.UMConfigure;

import d3.PushManager;

/**
 * 第三方 SDK（友盟统计与推送）初始化，在同意隐私协议后调用
 */
public final class SdkManager {

    private static SdkManager instance;

    private SdkManager() {
    }

    /**
     * synchronized, so two threads calling at once cannot each create an instance.
     */
    public static synchronized SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }

    /**
     * 初始化友盟
     */
    public void initialize(Context context) {
        // All three values come from metadata at call time; none is cached on the instance.
        UMConfigure.init(context, BaseLibUtil.getMetaData("UMENG_APPKEY"), BaseLibUtil.getMetaData("umeng_chanel"),
                UMConfigure.DEVICE_TYPE_PHONE, BaseLibUtil.getMetaData("UMENG_MESSAGE_SECRET"));
    }

    /**
     * 启动推送
     */
    public void start(Context context) {
        PushManager.getInstance().register(context);
    }
}
