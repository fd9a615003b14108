// Stand-in for the Tencent Location SDK's core log: switched on and off through TencentLocationManagerOptions.
// The stand-in keeps no log files; it only records whether logging is on.
package locationcore;

public final class CoreLogManager {

    private static final CoreLogManager INSTANCE = new CoreLogManager();
    private boolean started;

    private CoreLogManager() {
    }

    public static CoreLogManager getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        started = true;
    }

    public synchronized void stop() {
        started = false;
    }

    public synchronized boolean isStarted() {
        return started;
    }
}
