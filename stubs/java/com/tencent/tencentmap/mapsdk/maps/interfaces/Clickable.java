// Stand-in for the Tencent Map vector SDK: an overlay that can take taps.
package com.tencent.tencentmap.mapsdk.maps.interfaces;

public interface Clickable {

    boolean isClickable();

    void setClickable(boolean clickable);
}
