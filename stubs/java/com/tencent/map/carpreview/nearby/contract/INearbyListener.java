// Stand-in for the Tencent nearby-car preview SDK: receives the cars near the requested point.
package com.tencent.map.carpreview.nearby.contract;

import com.tencent.map.carpreview.nearby.beans.NearbyBean;

import java.util.ArrayList;

public interface INearbyListener {

    void onNearbyDataSu(ArrayList<NearbyBean.DriversBean> drivers);

    void onNearbyDataErr(String message);
}
