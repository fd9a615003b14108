package route;

/** Feature switches sent by the server as "0"/"1". */
public final class SwitchUtil {

    private SwitchUtil() {
    }

    /** A switch is closed only when it says "0"; a missing switch counts as open. */
    public static boolean isClosed(String value) {
        return "0".equals(value);
    }
}
