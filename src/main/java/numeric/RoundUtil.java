package numeric;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Rounding for shown distances and amounts: one decimal place, half up. */
public final class RoundUtil {

    private RoundUtil() {
    }

    public static double round(double value) {
        return BigDecimal.valueOf(value).setScale(1, RoundingMode.HALF_UP).doubleValue();
    }
}
