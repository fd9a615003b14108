// Stand-in for the Tencent nearby-car preview SDK (com.tencent.map.carpreview), which no served package runs
// under Robolectric: how cars of one type are drawn (icon resource, whether the icon turns with the car).
package com.tencent.map.carpreview;

public class CarTypeConfig {

    private int res;
    private boolean willRotate;

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public boolean isWillRotate() {
        return willRotate;
    }

    public void setWillRotate(boolean willRotate) {
        this.willRotate = willRotate;
    }
}
