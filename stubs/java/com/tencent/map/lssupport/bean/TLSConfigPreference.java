// Stand-in for the Tencent live sync SDK: the settings a sync manager is started with.
package com.tencent.map.lssupport.bean;

public class TLSConfigPreference {

    private String key;
    private String accountId;
    private String deviceId;
    private boolean debuggable;

    private TLSConfigPreference() {
    }

    public static TLSConfigPreference create() {
        return new TLSConfigPreference();
    }

    public TLSConfigPreference setKey(String key) {
        this.key = key;
        return this;
    }

    public String getKey() {
        return key;
    }

    public TLSConfigPreference setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public String getAccountId() {
        return accountId;
    }

    public TLSConfigPreference setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public TLSConfigPreference setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
        return this;
    }

    public boolean isDebuggable() {
        return debuggable;
    }
}
