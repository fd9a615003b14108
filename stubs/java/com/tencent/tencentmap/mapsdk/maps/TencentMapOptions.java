// Stand-in for the Tencent Map vector SDK: settings a MapView is built with (the stand-in needs no map key).
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMapOptions {

    public TencentMapOptions setMapKey(String mapKey) {
        return this;
    }
}
