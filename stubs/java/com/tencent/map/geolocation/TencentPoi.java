// Stand-in for the Tencent Location SDK: a place near a fix.
package com.tencent.map.geolocation;

public interface TencentPoi {

    String getName();

    String getAddress();
}
