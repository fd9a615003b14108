// Stand-in for the Meiqia customer-service SDK's core (com.meiqia.core.MQManager), which no registry serves.
// There is no Meiqia server here: init gives this install a client id of its own (kept in the app's
// preferences) and reports it on the main thread.
package com.meiqia.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.meiqia.core.callback.OnInitCallback;

import java.util.UUID;

public class MQManager {

    public static void init(Context context, String appKey, final OnInitCallback callback) {
        SharedPreferences preferences = context.getApplicationContext()
                .getSharedPreferences("meiqia_stand_in", Context.MODE_PRIVATE);
        String clientId = preferences.getString("client_id", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("client_id", clientId).apply();
        }
        final String id = clientId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onSuccess(id);
            }
        });
    }
}
