/*
 * Gives static callers a way to build gateway request bodies without a model object of their own,
 * by routing every static build variant through build() on one lazily created shared instance.
 * build() casts the parameter map and calls getGlobalBodyObjectParam on that instance. Instances
 * and subclasses also get commonApi, copied from the inherited globalApi in the constructor, and a
 * passenger-list overload.
 */
package model;

import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.NetGlobal;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseModel;

import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 用车各模型的基类：网关的公共接口（commonApi）和请求体的组装。
 * 静态的 build… 方法把 (方法名, 参数) 组装成网关的加密请求体，与 getGlobalBodyParam 相同。
 */
public class JsonParams extends IBaseModel {

    /** 网关的公共接口：用户、内容、评价、协议、常用地址、会员卡、优惠券… */
    public final NetGlobal commonApi;

    /**
     * Created on first use by shared() and then reused by every static build call.
     */
    private static JsonParams shared;

    public JsonParams() {
        commonApi = globalApi;
    }

    /**
     * Synchronized so two threads calling build at the same moment cannot each create an instance.
     */
    private static synchronized JsonParams shared() {
        if (shared == null) {
            shared = new JsonParams();
        }
        return shared;
    }

    @SuppressWarnings("unchecked")
    public static String build(String method, Map<String, ?> params) {
        // The unchecked cast only changes the map's declared value type for this call; the same
        // map object is passed on.
        return shared().getGlobalBodyObjectParam(method, (Map<String, Object>) params);
    }

    public static String buildParams(String method, Map<String, ?> params) {
        return build(method, params);
    }

    public static String buildObjectParams(String method, Map<String, ?> params) {
        return build(method, params);
    }

    public static String buildBodyParam(String method, Map<String, ?> params) {
        return build(method, params);
    }

    public static String buildGlobalParam(String method, Map<String, ?> params) {
        return build(method, params);
    }

    public static String bodyParam(String method, Map<String, ?> params) {
        return build(method, params);
    }

    public static String getBodyParam(String method, Map<String, ?> params) {
        return build(method, params);
    }

    public static String stringBodyParam(String method, Map<String, ?> params) {
        return build(method, params);
    }

    public static String toBodyJson(String method, Map<String, ?> params) {
        return build(method, params);
    }

    public static String toJson(String method, Map<String, ?> params) {
        return build(method, params);
    }

    /** 常用乘车人列表（不关心乘车人信息变更的提示）。 */
    public Disposable getPassengerList(Map<String, String> body, SingleCallBack<BaseResult<List<Passenger>>> listener) {
        // Delegates to the inherited three-argument overload with a lambda that ignores the text
        // it receives.
        return getPassengerList(body, listener, text -> {
        });
    }
}
