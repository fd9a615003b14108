// Stand-in for the Tencent nearby-car preview SDK: the icon and turning of a car type, from the type configs
// the app sets (a type without config uses the first config given).
package com.tencent.map.carpreview.utils;

import com.tencent.map.carpreview.CarTypeConfig;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;

import java.util.LinkedHashMap;
import java.util.Map;

public class CarIconProvider {

    private final Map<String, CarTypeConfig> configs;

    public CarIconProvider(Map<String, CarTypeConfig> configs) {
        this.configs = new LinkedHashMap<>(configs);
    }

    private CarTypeConfig config(String type) {
        CarTypeConfig config = configs.get(type);
        if (config == null && !configs.isEmpty()) {
            config = configs.values().iterator().next();
        }
        return config;
    }

    public BitmapDescriptor getIcon(String type) {
        CarTypeConfig config = config(type);
        return config == null ? null : BitmapDescriptorFactory.fromResource(config.getRes());
    }

    /** Whether the car's icon turns to its heading while it moves. */
    public boolean getAnimInterpolator(String type) {
        CarTypeConfig config = config(type);
        return config != null && config.isWillRotate();
    }
}
