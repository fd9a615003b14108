/*
 * Every path, including the fallbacks, returns a value with the requested scale, so "7" with scale
 * 2 gives 7.00 and "abc" gives 0.00.
 */
package number;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额/折扣率文本 -> BigDecimal，保留 scale 位小数（四舍五入）；空或不是数字时为 0。
 */
public final class DecimalUtil {

    private DecimalUtil() {
    }

    public static BigDecimal toDecimal(int scale, String value) {
        if (value == null || value.trim().isEmpty()) {
            return BigDecimal.ZERO.setScale(scale, RoundingMode.HALF_UP);
        }
        try {
            return new BigDecimal(value.trim()).setScale(scale, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO.setScale(scale, RoundingMode.HALF_UP);
        }
    }
}
