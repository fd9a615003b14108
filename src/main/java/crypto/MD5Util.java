package crypto;

import com.caltevan.base.util.sign.Md5;

/**
 * MD5 of a text as 32 lower-case hex digits.
 */
public final class MD5Util {

    private MD5Util() {
    }

    public static String md5(String text) {
        return Md5.sign(text);
    }
}
