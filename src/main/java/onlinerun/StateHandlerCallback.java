/*
 * Passes every handler message straight to the OnlineRunActivity owner's handleRunMessage; with
 * any other owner the message is dropped.
 */
package onlinerun;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class StateHandlerCallback implements com.caltevan.lib.util.MyHandler.HandlerCallback {
    private final int index;
    private final Object owner;

    public StateHandlerCallback(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public StateHandlerCallback(Object owner) {
        this(-1, owner);
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        if (owner instanceof com.caltevan.client.car.online.OnlineRunActivity) {
            com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
            // This callback does no filtering by what; all message handling happens in
            // handleRunMessage.
            o.handleRunMessage(msg);
            return;
        }
    }
}
