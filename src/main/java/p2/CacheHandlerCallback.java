/*
 * Passes each handler message unchanged to SetActivity.handleClearResult, together with the
 * activity given at construction.
 */
package p2;

import android.os.Message;

import com.caltevan.app.main.SetActivity;
import com.caltevan.lib.util.MyHandler;

/**
 * 设置页缓存消息：清除完成、缓存大小
 */
public final class CacheHandlerCallback implements MyHandler.HandlerCallback {

    private final SetActivity activity;

    public CacheHandlerCallback(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        SetActivity.handleClearResult(activity, msg);
    }
}
