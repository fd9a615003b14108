// Stand-in for the Umeng push SDK's agent (com.umeng.message.PushAgent), which no registry serves.
// There is no push service here: register gives this install a device token of its own (kept in the
// app's preferences), and enable/disable keep the push switch there too.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    private final SharedPreferences preferences;

    private PushAgent(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("umeng_push_stand_in", Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        String token = getRegistrationId();
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("device_token", token).apply();
        }
        if (callback != null) {
            callback.onSuccess(token);
        }
    }

    public String getRegistrationId() {
        return preferences.getString("device_token", "");
    }

    public void enable(IUmengCallback callback) {
        preferences.edit().putBoolean("enabled", true).apply();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void disable(IUmengCallback callback) {
        preferences.edit().putBoolean("enabled", false).apply();
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
