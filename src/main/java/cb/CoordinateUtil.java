package cb;

/**
 * Coordinate helpers of the ID card scan.
 */
public final class CoordinateUtil {

    private CoordinateUtil() {
    }

    /**
     * The value kept within 0..max.
     */
    public static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }
}
