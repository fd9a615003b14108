package heartbeat;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class HeartbeatHandlerCallback implements com.caltevan.lib.util.MyHandler.HandlerCallback {
    private final int index;
    private final Object owner;

    public HeartbeatHandlerCallback(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public HeartbeatHandlerCallback(Object owner) {
        this(-1, owner);
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        if (owner instanceof com.caltevan.client.car.online.module.heart.HeartModule) {
            // 心跳结果经广播（HeartbeatReceiver）交给 refreshListener；这个 handler 不收消息
            return;
        }
    }
}
