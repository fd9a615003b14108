/*
 * Turns any broadcast it receives into one onPriceRule call on the listener given at construction.
 * The intent's action and extras are not read, so which broadcasts arrive depends only on how it
 * is registered; a null listener makes each receipt do nothing.
 */
package w4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 计价规则已更新的广播（行程页拿到新的计价规则后发出，action
 * "com.caltevan.client.car.online.presenter.PriceRuleReceiver"）：通知计价规则页刷新。
 */
public class PriceRuleReceiver extends BroadcastReceiver {

    public interface OnPriceRuleListener {
        void onPriceRule();
    }

    private final OnPriceRuleListener listener;

    public PriceRuleReceiver(OnPriceRuleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onPriceRule();
        }
    }
}
