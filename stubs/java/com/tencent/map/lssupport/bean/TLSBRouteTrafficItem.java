// Stand-in for the Tencent live sync SDK: the traffic over route points [from, to]; color -1/0 free … 4 jammed.
package com.tencent.map.lssupport.bean;

public class TLSBRouteTrafficItem {

    private int from;
    private int to;
    private int color;

    public TLSBRouteTrafficItem() {
    }

    public TLSBRouteTrafficItem(int from, int to, int color) {
        this.from = from;
        this.to = to;
        this.color = color;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    public int getColor() {
        return color;
    }
}
