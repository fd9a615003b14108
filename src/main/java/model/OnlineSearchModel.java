/*
 * Gives the address search screen two entry points, for the departure city list and for
 * recommended pickup points. Each passes its map and callback unchanged to an inherited request
 * method and returns that method's Disposable, so the caller can cancel the request.
 */
package model;

import com.caltevan.base.http.SingleCallBack;

import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 网约车地址搜索页的模型。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class OnlineSearchModel extends CarOrderModel {

    /** 定位城市所在的出发城市：BaseResult&lt;List&lt;TargetModel&gt;&gt; */
    public Disposable getFromCityList(Map<String, ?> map, SingleCallBack callBack) {
        return getCityList(map, callBack);
    }

    /** 一个地点附近的推荐上车点：BaseResult&lt;List&lt;HailingRecommendResult&gt;&gt; */
    public Disposable getRecommendPoints(Map<String, ?> map, SingleCallBack callBack) {
        return getRecommendAddress(map, callBack);
    }
}
