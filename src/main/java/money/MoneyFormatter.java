/*
 * Static helpers with no shared state: they normalise amount text through BigDecimal, colour the
 * first match of a substring, check login-expiry result codes, and recursively delete a
 * directory's contents.
 */
package money;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额文字、价格高亮与登录过期码等小工具
 */
public final class MoneyFormatter {

    private MoneyFormatter() {
    }

    /**
     * 金额保留两位小数并去掉末尾的 0，例如 "12.50" 为 "12.5"，"8.00" 为 "8"。不是数字时原样返回，null 为 ""
     */
    public static String format(String amount) {
        if (amount == null) {
            return "";
        }
        try {
            // Rounds half up to two places first, so "12.345" becomes 12.35 and "3.999" becomes
            // 4.00 before the zeros are stripped; text that is not a number lands in the catch and
            // is returned untouched.
            BigDecimal value = new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP);
            // Zero is returned directly, so "0.00" or "-0" yields "0" without going through
            // stripTrailingZeros.
            if (value.signum() == 0) {
                return "0";
            }
            // toPlainString avoids exponent form: "1E+3" becomes 1000.00, then 1E+3 after
            // stripping, and is printed as "1000".
            return value.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /**
     * 把 text 中第一次出现的 highlight 染成 color
     */
    public static SpannableStringBuilder format(int color, String text, String highlight) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (text != null && highlight != null && !highlight.isEmpty()) {
            // Only the first occurrence is coloured; when highlight is missing from the text, null
            // or empty, the text comes back without a span.
            int start = text.indexOf(highlight);
            if (start >= 0) {
                builder.setSpan(new ForegroundColorSpan(color), start, start + highlight.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * 登录过期（需重新登录）的服务端返回码
     */
    public static boolean isExpiredCode(String code) {
        return "1020005".equals(code) || "1020006".equals(code) || "10210002".equals(code);
    }

    /**
     * 删除目录下的所有文件和子目录（目录本身保留）；是文件时删除该文件
     */
    public static void deleteFiles(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (child.isDirectory()) {
                        deleteFiles(child);
                    }
                    // Subdirectories are emptied first because File.delete only removes an empty
                    // directory; a failed delete is ignored.
                    child.delete();
                }
            }
        } else {
            file.delete();
        }
    }
}
