/*
 * Adds two Retrofit services, created in the constructor from the shared NetRetrofit instance, to
 * the body building and commonApi inherited from JsonParams.
 */
package model;

import com.caltevan.client.http.NetHire;
import com.caltevan.client.http.NetQuick;

import network.NetRetrofit;

/**
 * 网约城际（城际快线 + 城际包车的旧流程）的模型。
 */
public class NetCityModel extends JsonParams {

    public final NetQuick quickApi;
    public final NetHire hireApi;

    public NetCityModel() {
        quickApi = NetRetrofit.getRetrofit().create(NetQuick.class);
        hireApi = NetRetrofit.getRetrofit().create(NetHire.class);
    }
}
