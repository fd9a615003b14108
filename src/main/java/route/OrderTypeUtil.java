package route;

/** Business types of a hailing order detail. */
public final class OrderTypeUtil {

    private OrderTypeUtil() {
    }

    /** A taxi order (businessType TAXI) shows the taxi card instead of the car model. */
    public static boolean isTaxi(String businessType) {
        return "TAXI".equals(businessType);
    }
}
