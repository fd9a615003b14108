/*
 * Splits a raw payment result string into its resultStatus, result and memo parts. The parsing
 * constructor cuts the string on semicolons, matches the key each part starts with, and hands that
 * part to valueOf. valueOf returns the text between the key's opening brace and the part's last
 * closing brace.
 */
package com.caltevan.ticket.data.entity.ticket;

import android.text.TextUtils;

/**
 * 支付宝支付结果：resultStatus、result、memo
 */
public class PayResult {
    /** 结果码（9000 为成功） */
    private String resultStatus;
    /** 结果 */
    private String result;
    /** 说明 */
    private String memo;

    public PayResult() {
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * 解析支付宝返回的 resultStatus={...};memo={...};result={...}
     */
    public PayResult(String rawResult) {
        // Null or empty input leaves all three fields null, not empty strings.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus must be tested before result, because a part starting with resultStatus
            // also starts with result and would otherwise be stored as result.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    /**
     * Example: for memo={ok} the prefix memo={ has length 6, start is 0 and end is 8, giving ok.
     * memo={} gives an empty string, and so does a part with no closing brace.
     */
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int start = part.indexOf(prefix);
        int end = part.lastIndexOf("}");
        if (start < 0 || end < start + prefix.length()) {
            return "";
        }
        return part.substring(start + prefix.length(), end);
    }
}
