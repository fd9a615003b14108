/*
 * Handler callback that, when its owner is a HelpOldRun, refreshes that screen's order map for
 * each message whose what equals HelpOldRun.MSG_REFRESH. Other messages and other owners are
 * ignored. The one-argument constructor sets the index to -1.
 */
package h4;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class HandlerCallBack implements com.caltevan.lib.util.MyHandler.HandlerCallback {
    private final int index;
    private final Object owner;

    public HandlerCallBack(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public HandlerCallBack(Object owner) {
        this(-1, owner);
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        if (owner instanceof com.caltevan.client.car.helpold.HelpOldRun) {
            com.caltevan.client.car.helpold.HelpOldRun o = (com.caltevan.client.car.helpold.HelpOldRun) owner;
            // 定时刷新地图
            if (msg.what == com.caltevan.client.car.helpold.HelpOldRun.MSG_REFRESH) com.caltevan.client.car.helpold.HelpOldRun.refreshOrderMap(o);
            return;
        }
    }
}
