// Stand-in for the Tencent live driver-passenger sync SDK (司乘同显; com.tencent.map.lssupport /
// com.tencent.map.lspassenger), which no served package runs under Robolectric: which side of the sync an
// object belongs to.
package com.tencent.map.lssupport.bean;

public final class TLSAccount {

    public static final int DRIVER = 1;
    public static final int PASSENGER = 2;

    private TLSAccount() {
    }
}
