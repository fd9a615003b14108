// Stand-in for the Tencent navigation SDK's search agent: a reverse-geocoding answer (status 0 = ok).
package com.tencent.map.navi.agent.regeo.beans;

public class RegeoRsp {

    private final int status;
    private final String message;
    private final RegeoInfo regeoInfo;

    public RegeoRsp(int status, String message, RegeoInfo regeoInfo) {
        this.status = status;
        this.message = message;
        this.regeoInfo = regeoInfo;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public RegeoInfo getRegeoInfo() {
        return regeoInfo;
    }
}
