/*
 * Charter network calls. Each method builds a JSON body with build, wraps it with HireModel.body,
 * sends it through api and returns setSubscribe's Disposable.
 */
package model;

import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.http.NetCharter;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import network.NetRetrofit;

/**
 * 包车（按天包车、线路包车）的模型：api 为包车接口（charter-biz）。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class CharterModel extends JsonParams {

    public final NetCharter api;

    public CharterModel() {
        api = NetRetrofit.getRetrofit().create(NetCharter.class);
    }

    /** 包车开通城市：BaseResult&lt;List&lt;CharterCityResult&gt;&gt; */
    public Disposable getCityList(Map<String, ?> map, SingleCallBack callBack) {
        // The body's method string is cities, not the API name getCharterCity.
        return setSubscribe(api.getCharterCity(HireModel.body(build("cities", map))), callBack);
    }

    /** 定位点所在的包车城市：BaseResult&lt;LocationCityResult&gt; */
    public Disposable getLocationByCoordinates(Map<String, ?> map, SingleCallBack callBack) {
        // The body's method string is locationCity.
        return setSubscribe(api.getCharterLocationCity(HireModel.body(build("locationCity", map))), callBack);
    }

    /** 没有定位时按业务取默认城市：BaseResult&lt;LocationCityResult&gt; */
    public Disposable getLocationByBizType(Map<String, ?> map, SingleCallBack callBack) {
        // Same API method and same locationCity method string as getLocationByCoordinates. The two
        // differ only in the map the caller passes.
        return setSubscribe(api.getCharterLocationCity(HireModel.body(build("locationCity", map))), callBack);
    }
}
