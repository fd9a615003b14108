/*
 * Hands the caller's key and text straight to Des3.encrypt and returns its result unchanged.
 */
package com.caltevan.ticket.util.sign;

import com.caltevan.base.util.sign.Des3;

/**
 * 请求体加密（DES3，密钥由调用方给出），与 com.caltevan.base.util.sign.Des3 相同
 */
public final class DES3 {

    private DES3() {
    }

    public static String encrypt(String key, String text) {
        return Des3.encrypt(key, text);
    }
}
