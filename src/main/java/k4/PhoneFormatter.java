/*
 * A single shared instance. format keeps the first eleven digits of its input and puts a space
 * before the fourth and the eighth.
 */
package k4;

/**
 * Formats a typed phone number: digits only, at most 11, grouped 3-4-4 with spaces ("138 1234 5678").
 */
public final class PhoneFormatter {

    public static final PhoneFormatter INSTANCE = new PhoneFormatter();

    private PhoneFormatter() {
    }

    public String format(CharSequence text) {
        StringBuilder digits = new StringBuilder();
        if (text != null) {
            // Scanning stops once eleven digits are kept. Example: "138-1234-56789" keeps
            // 13812345678, and the final 9 is dropped.
            for (int i = 0; i < text.length() && digits.length() < 11; i++) {
                char c = text.charAt(i);
                if (c >= '0' && c <= '9') digits.append(c);
            }
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // Example: "1381234" becomes "138 1234". A space is only added before a digit, so none
            // trails.
            if (i == 3 || i == 7) out.append(' ');
            out.append(digits.charAt(i));
        }
        return out.toString();
    }
}
