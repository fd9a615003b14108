package com.caltevan.lib.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.inter.OnChoiceListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers: empty and format checks, number parsing and formatting, masking of phone and card
 * numbers, and coloured spans.
 */
public class TextUtil {

    public static boolean isEmptyString(String str) {
        // The literal text "null" and whitespace-only strings also count as empty.
        if (str == null || "".equals(str) || "null".equals(str)) {
            return true;
        } else {
            Pattern p = Pattern.compile("\\s+");
            Matcher m = p.matcher(str);
            if (m.matches()) return true;
        }
        return false;
    }

    public static boolean isMobileNum(String mobiles) {
        if (mobiles == null || mobiles.length() != 11)
            return false;
        Pattern p = Pattern.compile("^1[0-9]{10}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    public static boolean isEmail(String email) {
        Pattern pattern = Pattern.compile("[\\w\\.\\-]+@([\\w\\-]+\\.)+[\\w\\-]+", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    public static boolean isName(String name) {
        Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5_a-zA-Z]{2,20}");
        Matcher matcher = pattern.matcher(name);
        return matcher.matches();
    }

    public static boolean isChinese(String value) {
        Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]+");
        Matcher matcher = pattern.matcher(value);
        return matcher.matches();
    }

    public static boolean isEnglish(String value) {
        Pattern pattern = Pattern.compile("[a-zA-Z]+");
        Matcher matcher = pattern.matcher(value);
        return matcher.matches();
    }

    public static boolean isEnglish(char value) {
        return isEnglish(String.valueOf(value));
    }

    public static boolean isCardNumber(String number) {
        Pattern pattern = Pattern.compile("[a-zA-Z0-9]{1,30}");
        Matcher matcher = pattern.matcher(number);
        return matcher.matches();
    }

    /** True when the text parses as a long. */
    public static boolean isValidLong(String str) {
        if (isEmptyString(str)) return false;
        try {
            Long.parseLong(str.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    //region 数字转换：空串或非数字为0
    public static int strToInt(String str) {
        if (isEmptyString(str)) return 0;
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return (int) strToDouble(str);
        }
    }

    public static long strToLong(String str) {
        if (isEmptyString(str)) return 0L;
        try {
            return Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            return (long) strToDouble(str);
        }
    }

    public static float strToFloat(String str) {
        if (isEmptyString(str)) return 0f;
        try {
            return Float.parseFloat(str.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static double strToDouble(String str) {
        if (isEmptyString(str)) return 0d;
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }
    //endregion

    //region 数字格式
    /** Drops trailing zeros and a trailing dot, keeping at most two decimals: 2.0 gives "2". */
    public static String subZeroAndDot(double dot) {
        String s = BigDecimal.valueOf(dot).setScale(2, RoundingMode.HALF_UP).toPlainString();
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /** The same for a text; a price text keeps what stands around its number: " ¥56.0" gives " ¥56". */
    public static String subZeroAndDot(String dot) {
        Matcher number = Pattern.compile("\\d+(\\.\\d+)?").matcher(dot == null ? "" : dot);
        if (!number.find()) {
            return subZeroAndDot(0d);
        }
        return dot.substring(0, number.start()) + subZeroAndDot(Double.parseDouble(number.group())) + dot.substring(number.end());
    }

    /** Two decimals, rounded half up: 12.5 gives "12.50". */
    public static String subDoubleText(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String subDoubleText(String value) {
        return subDoubleText(strToDouble(value));
    }

    /** Two decimals with the zeros kept: 3 gives "3.00". */
    public static String formatZero(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /** Left-pads the text with zeros to the given length: ("7", 2) gives "07". */
    public static String firstZero(String text, int length) {
        StringBuilder builder = new StringBuilder(text == null ? "" : text);
        while (builder.length() < length) {
            builder.insert(0, "0");
        }
        return builder.toString();
    }

    /** A coordinate as text with six decimals. */
    public static String changeLatLng(double value) {
        return String.format(Locale.US, "%.6f", value);
    }

    /** A distance in metres as text: under a kilometre in 米, otherwise in 公里 with one decimal. */
    public static String caluaDistance(double meters) {
        if (meters < 1000) {
            return subZeroAndDot(Math.round(meters)) + "米";
        }
        return subZeroAndDot(BigDecimal.valueOf(meters / 1000).setScale(1, RoundingMode.HALF_UP).doubleValue()) + "公里";
    }

    /** A byte count as B, KB, MB or GB with two decimals. */
    public static String getFolderSize(long size) {
        double kb = size / 1024d;
        if (kb < 1) {
            return size + "B";
        }
        double mb = kb / 1024d;
        if (mb < 1) {
            return formatZero(kb) + "KB";
        }
        double gb = mb / 1024d;
        if (gb < 1) {
            return formatZero(mb) + "MB";
        }
        return formatZero(gb) + "GB";
    }

    /** The text width in full-width characters: a Chinese or other full-width character counts 1, others 0.5. */
    public static double getSbcCaseCout(String text) {
        if (isEmptyString(text)) return 0;
        double count = 0;
        for (char c : text.toCharArray()) {
            count += c > 255 ? 1 : 0.5;
        }
        return count;
    }
    //endregion

    //region 脱敏
    /** 138****1234 */
    public static String getSecretPhone(String phone) {
        if (isEmptyString(phone) || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** Keeps the first three and last four characters of a card number and masks the rest. */
    public static String getSecretCardNo(String cardNo) {
        if (isEmptyString(cardNo) || cardNo.length() <= 7) {
            return cardNo;
        }
        StringBuilder builder = new StringBuilder(cardNo.substring(0, 3));
        for (int i = 3; i < cardNo.length() - 4; i++) {
            builder.append('*');
        }
        return builder.append(cardNo.substring(cardNo.length() - 4)).toString();
    }
    //endregion

    //region 高亮
    /** The text with the first occurrence of light coloured with the colour resource. */
    public static SpannableString getSpannableString(Context context, String text, String light, int colorRes) {
        SpannableString spannableString = new SpannableString(text == null ? "" : text);
        if (text != null && !isEmptyString(light)) {
            int start = text.indexOf(light);
            if (start >= 0) {
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
                        start, start + light.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /** The text with the first occurrence of each word coloured with the colour resource. */
    public static SpannableString getSpannableStrings(Context context, String text, List<String> lights, int colorRes) {
        return getSpannableStrings(context, text, lights, colorRes, null);
    }

    /**
     * As above; with a listener, each coloured word is also clickable and reports its index in
     * lights (the TextView needs LinkMovementMethod).
     */
    public static SpannableString getSpannableStrings(Context context, String text, List<String> lights, int colorRes,
                                                      OnChoiceListener listener) {
        SpannableString spannableString = new SpannableString(text == null ? "" : text);
        if (text == null || lights == null) {
            return spannableString;
        }
        int color = ContextCompat.getColor(context, colorRes);
        for (int i = 0; i < lights.size(); i++) {
            String light = lights.get(i);
            if (isEmptyString(light)) continue;
            int start = text.indexOf(light);
            if (start < 0) continue;
            int end = start + light.length();
            if (listener != null) {
                final int index = i;
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        listener.onChoice(index);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }
    //endregion

    /** Puts the content on the clipboard under the label. */
    public static void copyContent(Context context, String label, String content) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(label, content));
        }
    }
}
