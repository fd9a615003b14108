package com.tencent.map.carpreview.ui;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Posted by TencentCarsMap once it is laid out: moves the centre point overlay down so that its bottom (the pin's
 * tip) sits at the map's top ratio of the height, the height the camera target is kept at.
 */
public class ProtocolClickSpan implements Runnable {

    private final TencentCarsMap carsMap;
    private final RelativeLayout.LayoutParams poiParams;

    public ProtocolClickSpan(TencentCarsMap carsMap, RelativeLayout.LayoutParams poiParams) {
        this.carsMap = carsMap;
        this.poiParams = poiParams;
    }

    @Override
    public void run() {
        LinearLayout poiLayout = TencentCarsMap.getPoiLayout(carsMap);
        poiParams.topMargin = (int) (carsMap.getHeight() * TencentCarsMap.getMapTopRatio(carsMap)) - poiLayout.getHeight();
        poiLayout.setLayoutParams(poiParams);
    }
}
