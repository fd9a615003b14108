/*
 * Head of each gateway reply; only code and msg have getters, read by BaseResult's success checks.
 */
package com.caltevan.base.http;

public class HeadResult {
    private String code;//成功应答码 0000
    private String msg;
    private String sign;//应答签名
    private String signType;//签名方式
    private String token;//交互标识
    private String version;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
