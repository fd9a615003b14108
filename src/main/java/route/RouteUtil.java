package route;

/** Business codes of hailing orders. */
public final class RouteUtil {

    private RouteUtil() {
    }

    /** Taxi orders carry the business code TAXI. */
    public static boolean isTaxi(String bizCode) {
        return "TAXI".equals(bizCode);
    }
}
