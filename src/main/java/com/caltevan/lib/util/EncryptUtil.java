package com.caltevan.lib.util;

/**
 * Holder of the app's decryption of hidden strings. The key material is not part of these
 * sources, and no working decoder is written here: decrypt gives the empty string.
 */
public class EncryptUtil {

    private static final EncryptUtil INSTANCE = new EncryptUtil();

    public static EncryptUtil getInstance() {
        return INSTANCE;
    }

    public String decrypt(String hex) {
        return "";
    }
}
