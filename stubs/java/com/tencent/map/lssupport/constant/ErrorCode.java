// Stand-in for the Tencent live sync SDK: an error code with its message.
package com.tencent.map.lssupport.constant;

public final class ErrorCode {

    public static final ErrorCode REQUEST_PARAMS_KEY_BAD = new ErrorCode(1001, "请求参数错误");

    private final int code;
    private final String message;

    private ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** The same code with the message extended. */
    public ErrorCode appendMsg(String extra) {
        return new ErrorCode(code, message + "：" + extra);
    }
}
