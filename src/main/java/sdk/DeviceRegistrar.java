/*
 * Registers the device with Umeng push; on success the returned device token is stored on the
 * application and then uploaded through AppModel, and a failure is only logged with its code and
 * message.
 */
package sdk;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.util.log.LogF;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import model.AppModel;

/**
 * 设备注册：推送注册成功、拿到设备 token 后上传给服务端
 */
public class DeviceRegistrar {

    public void register(Context context) {
        PushAgent.getInstance(context).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // Stored before the upload call, which is given no token of its own.
                BaseApplication.getInstance().setDeviceToken(deviceToken);
                new AppModel().postDeviceToken();
            }

            @Override
            public void onFailure(String code, String message) {
                LogF.e("DeviceRegistrar", "register failed:" + code + " " + message);
            }
        });
    }
}
