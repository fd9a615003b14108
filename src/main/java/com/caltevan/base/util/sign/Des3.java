/*
 * Encrypts and decrypts text with Triple DES, the cipher text carried as Base64; both directions
 * build the key through keySpec, so the same key string must be used on both ends. Any failure,
 * whether from the cipher, the key or the Base64 text, is rethrown as IllegalStateException
 * carrying the cause.
 */
package com.caltevan.base.util.sign;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 3DES (DESede/ECB/PKCS5Padding) for the gateway bodies; the cipher text travels as Base64.
 * The key string's UTF-8 bytes are repeated to the 24 bytes DESede needs.
 */
public class Des3 {

    private static final String ALGORITHM = "DESede";
    private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";

    public static String encrypt(String key, String plainText) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
            // The plain text is encoded as UTF-8, matching the UTF-8 decoding in decrypt.
            byte[] data = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(data);
        } catch (Exception e) {
            throw new IllegalStateException("DES3 encrypt failed", e);
        }
    }

    public static String decrypt(String key, String cipherText) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, keySpec(key));
            // A cipherText that isn't valid Base64 makes decode throw, which surfaces as
            // IllegalStateException.
            byte[] data = cipher.doFinal(Base64.getDecoder().decode(cipherText));
            return new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("DES3 decrypt failed", e);
        }
    }

    /**
     * The key's bytes cycle to fill exactly 24: a 10-byte key gives bytes 0 to 9, 0 to 9, then 0
     * to 3; a key longer than 24 bytes keeps only its first 24.
     */
    private static SecretKeySpec keySpec(String key) {
        byte[] source = key.getBytes(StandardCharsets.UTF_8);
        byte[] keyBytes = new byte[24];
        for (int i = 0; i < keyBytes.length; i++) {
            keyBytes[i] = source[i % source.length];
        }
        return new SecretKeySpec(keyBytes, ALGORITHM);
    }
}
