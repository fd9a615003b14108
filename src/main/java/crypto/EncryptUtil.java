package crypto;

import com.caltevan.base.util.sign.Des3;

/**
 * Encrypts the request body of the ticket envelopes with the gateway's DES3 key.
 */
public final class EncryptUtil {

    private static final String KEY = "YOUR_DES3_KEY";

    private EncryptUtil() {
    }

    public static String encrypt(String text) {
        return Des3.encrypt(KEY, text);
    }
}
