/*
 * Builds signed JSON request envelopes for a set of POST endpoints and runs the Retrofit calls,
 * delivering results to callbacks on the Android main thread. Each public method turns its
 * parameters into a body with getBodyParam or getBodyParamObject. It then subscribes either
 * through setSubscribeWithLoading, which wraps the observer in ProgressSubscribe to show a loading
 * dialog, or through setSubscribe, which has no dialog. Every method shares the one static
 * ApiService and the class lock taken by the synchronized helpers, and getBodyParam can write the
 * shared TicketConstant.IP. Failures are logged, and then either shown as a network-error toast or
 * forwarded to a CustomCallBack.
 */
package com.caltevan.ticket.service.networks;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.TicketConstant;
import com.caltevan.ticket.data.entity.BaseResult;
import com.caltevan.ticket.data.entity.Evaluate;
import com.caltevan.ticket.data.entity.Label;
import com.caltevan.ticket.data.entity.MessageModel;
import com.caltevan.ticket.data.entity.MsgResult;
import com.caltevan.ticket.data.entity.Notice;
import com.caltevan.ticket.data.entity.ticket.PublishMessageTimeModel;
import com.caltevan.ticket.service.interfaces.CustomCallBack;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.ticket.util.Log.LogF;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.caltevan.ticket.util.sign.MD5;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetWorks extends RetrofitUtils {

    //封装好的请求实例
    protected static final ApiService service = getRetrofit().create(ApiService.class);

    /**
     * NetWorks中定义好接口
     */
    private interface ApiService {

        /**
         * 获取通知公告详情
         */
        @POST("article")
        Observable<Notice> queryNoticeDetail(@Body RequestBody body);

        /**
         * 获取协议详情
         */
        @POST("article")
        Observable<Notice> queryProtocolDetail(@Body RequestBody body);

        /**
         * 访问数量统计
         */
        @POST("statistics")
        Observable<BaseResult> getClickCounts(@Body RequestBody body);

        /**
         * 包车提交
         */
        @POST("chartered")
        Observable<MsgResult> charteredBus(@Body RequestBody body);

        /**
         * 反馈
         */
        @POST("ticket")
        Observable<BaseResult> feedback(@Body RequestBody body);

        /**
         * 获取反馈列表
         */
        @POST("ticket")
        Observable<Evaluate.EvaluateResult> getFeedback(@Body RequestBody body);

        /**
         * 获取标签
         */
        @POST("ticket")
        Observable<Label.LabelResult> getLabels(@Body RequestBody body);

        /**
         * 获取信息
         */
        @POST("user")
        Observable<MessageModel.MessageResult> queryMessageInfo(@Body RequestBody body);

        /**
         * 获取公告栏更新时间
         */
        @POST("user")
        Observable<PublishMessageTimeModel> getMsgPublishTime(@Body RequestBody body);
    }


    /**
     * 获取通知公告
     */
    public static void queryNoticeDetail(boolean showLoading, Map<String, String> param, SingleCallBack<Notice> callBack) {
        // The method name given here becomes the head's "server" field, and the whole envelope is
        // sent as UTF-8 JSON text.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), getBodyParam("queryNoticeDetail", param));
        // With showLoading, the call goes through ProgressSubscribe, which shows a dialog and
        // toasts on error whenever a context exists; otherwise the boolean passed to setSubscribe
        // decides whether a failure toasts (true here).
        if (showLoading) {
            setSubscribeWithLoading(service.queryNoticeDetail(body), callBack, null);
        } else {
            setSubscribe(service.queryNoticeDetail(body), callBack, true);
        }
    }

    /**
     * 获取协议详情
     */
    public static void queryProtocolDetail(boolean showLoading, Map<String, String> param, SingleCallBack<Notice> callBack) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), getBodyParam("queryProtocolDetail", param));
        if (showLoading) {
            setSubscribeWithLoading(service.queryProtocolDetail(body), callBack, null);
        } else {
            setSubscribe(service.queryProtocolDetail(body), callBack, true);
        }
    }

    /**
     * 访问数量统计
     */
    public static void getClickCounts(boolean showLoading, Map<String, String> param, SingleCallBack<BaseResult> callBack) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), getBodyParam("getClickCounts", param));
        if (showLoading) {
            setSubscribeWithLoading(service.getClickCounts(body), callBack, null);
        } else {
            // Passing false means a failed count is only logged, with no toast.
            setSubscribe(service.getClickCounts(body), callBack, false);
        }
    }

    /**
     * 包车
     */
    public static void charteredBus(boolean showLoading, String tipMsg, Map<String, String> param, SingleCallBack<MsgResult> callBack) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), getBodyParam("charteredBus", param));
        if (showLoading) {
            // tipMsg is passed on to ProgressSubscribe; when it is null, the ProgressHandler
            // constructor without text is used.
            setSubscribeWithLoading(service.charteredBus(body), callBack, tipMsg);
        } else {
            setSubscribe(service.charteredBus(body), callBack, true);
        }
    }

    /**
     * 用户交易反馈
     */
    public static void feedback(boolean showLoading, String tipMsg, Map<String, Object> param, SingleCallBack<BaseResult> callBack) {
        // getBodyParamObject takes Object values and writes into param directly, so param must be
        // a mutable, non-null map.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), getBodyParamObject("feedback", param));
        if (showLoading) {
            setSubscribeWithLoading(service.feedback(body), callBack, tipMsg);
        } else {
            setSubscribe(service.feedback(body), callBack, true);
        }
    }

    /**
     * 获取反馈列表
     */
    public static void getFeedback(boolean showLoading, Map<String, String> param, SingleCallBack<Evaluate.EvaluateResult> callBack) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), getBodyParam("getFeedback", param));
        if (showLoading) {
            setSubscribeWithLoading(service.getFeedback(body), callBack, null);
        } else {
            setSubscribe(service.getFeedback(body), callBack, true);
        }
    }

    /**
     * 获取标签信息
     */
    public static void getLabels(boolean showLoading, Map<String, String> param, SingleCallBack<Label.LabelResult> callBack) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), getBodyParam("getLabels", param));
        if (showLoading) {
            setSubscribeWithLoading(service.getLabels(body), callBack, null);
        } else {
            setSubscribe(service.getLabels(body), callBack, true);
        }
    }

    /**
     * 获取消息信息
     */
    public static void queryMessageInfo(boolean showLoading, Map<String, String> param, CustomCallBack<MessageModel.MessageResult> callBack) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), getBodyParam("queryMessageInfos", param));
        if (showLoading) {
            // The loading text is fixed here rather than supplied by the caller.
            setSubscribeWithLoading(service.queryMessageInfo(body), callBack, "加载中...");
        } else {
            setSubscribe(service.queryMessageInfo(body), callBack);
        }
    }

    /**
     * 获取公告栏更新时间
     */
    public static void getMsgPublishTime(SingleCallBack<PublishMessageTimeModel> callBack) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), getBodyParam("getMsgPublishTime", null));
        // No dialog and showError is false, so a failure leaves only a log line.
        setSubscribe(service.getMsgPublishTime(body), callBack, false);
    }


    /**
     * Builds {"head": {...}, "body": {...}} as JSON text. Being static synchronized, it runs under
     * the class lock together with every other helper here, which serializes the temporary changes
     * to param and to TicketConstant.IP.
     */
    private static synchronized String getBodyParam(String server, Map<String, String> param) {
        // Writes the shared TicketConstant.IP when it is empty, so getBodyParamObject and any
        // other reader see the fixed fallback from then on.
        if (TextUtil.isEmptyString(TicketConstant.IP)) TicketConstant.IP = "192.168.1.55";
        Map<String, Object> reqParam = new HashMap<>();
        if (param != null) {
            // The signing key is in the map only while MD5.sign runs, so it is never serialized
            // into the body. The caller's map must therefore be mutable, and any "key" entry it
            // already had is overwritten and then dropped.
            param.put("key", "YOUR_SIGN_KEY");
            String sign = MD5.sign(param);
            param.remove("key");
            Map<String, String> head = new HashMap<>();
            head.put("sign", sign);
            head.put("signType", "MD5");
            head.put("version", "2.0");
            head.put("server", server);
            head.put("token", "YOUR_API_TOKEN");
            head.put("ip", TicketConstant.IP);
            reqParam.put("head", head);
            reqParam.put("body", param);
        } else {
            Map<String, String> head = new HashMap<>();
            head.put("signType", "MD5");
            head.put("version", "2.0");
            head.put("server", server);
            head.put("token", "YOUR_API_TOKEN");
            head.put("ip", TicketConstant.IP);
            head.put("key", "YOUR_SIGN_KEY");
            String sign = MD5.sign(head);
            head.remove("key");
            head.put("sign", sign);
            reqParam.put("head", head);
            // An empty map serializes as {}, so the envelope still carries a body field.
            Map<String, String> body = new HashMap<>();
            reqParam.put("body", body);

        }
        return JasonParsons.parseToString(reqParam);
    }

    /**
     * Produces the same envelope as the parameter branch of getBodyParam, but signs with
     * MD5.signObject and does not fill in TicketConstant.IP when it is empty.
     */
    private static synchronized String getBodyParamObject(String server, Map<String, Object> param) {
        Map<String, Object> reqParam = new HashMap<>();
        param.put("key", "YOUR_SIGN_KEY");
        String sign = MD5.signObject(param);
        param.remove("key");
        Map<String, String> head = new HashMap<>();
        head.put("sign", sign);
        head.put("signType", "MD5");
        head.put("version", "2.0");
        head.put("server", server);
        head.put("token", "YOUR_API_TOKEN");
        head.put("ip", TicketConstant.IP);
        reqParam.put("head", head);
        reqParam.put("body", param);
        return JasonParsons.parseToString(reqParam);
    }


    /**
     * The call runs on the IO scheduler and is observed on the main thread. onCompleted does
     * nothing, so success reaches the caller only through onResult, and on error the callback is
     * not invoked at all.
     */
    private static synchronized <T> void setSubscribe(Observable<T> observable, final SingleCallBack<T> callBack, final boolean showError) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogF.e("NetWorks", e.getLocalizedMessage() + "--" + e.getMessage());
                        // A toast needs the application context, so when the context is null or
                        // showError is false the error is only logged.
                        if ((MyApplication.getInstance().getContext() != null && showError)) {
                            Toast.showShortToast(MyApplication.getInstance().getContext(),
                                    MyApplication.getInstance().getContext().getResources().getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onNext(T value) {
                        callBack.onResult(value);
                    }
                });
    }

    /**
     * Errors are forwarded to callBack.onError with an empty message, leaving the error display to
     * the caller.
     */
    private static synchronized <T> void setSubscribe(Observable<T> observable, final CustomCallBack<T> callBack) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogF.e("NetWorks", e.getLocalizedMessage() + "--" + e.getMessage());
                        callBack.onError("");
                    }

                    @Override
                    public void onNext(T value) {
                        callBack.onResult(value);
                    }
                });
    }

    /**
     * ProgressSubscribe shows the dialog when the subscription starts and dismisses it on
     * completion or error before forwarding. Its ProgressHandler is built here on the calling
     * thread, which therefore needs a Looper, normally the main thread.
     */
    private static synchronized <T> void setSubscribeWithLoading(Observable<T> observable, final SingleCallBack<T> callBack, String msg) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscribe<>(new Observer<T>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogF.e("NetWorks", e.getLocalizedMessage() + "--" + e.getMessage());
                        // There is no showError switch on the loading path; whenever a context
                        // exists, an error shows the network-error toast.
                        if (MyApplication.getInstance().getContext() != null) {
                            Toast.showShortToast(MyApplication.getInstance().getContext(),
                                    MyApplication.getInstance().getContext().getResources().getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onNext(T value) {
                        callBack.onResult(value);
                    }
                }, msg));
    }

    /**
     * Behaves like the SingleCallBack loading variant, except that errors go to callBack.onError
     * with an empty message.
     */
    private static synchronized <T> void setSubscribeWithLoading(final Observable<T> observable, final CustomCallBack<T> callBack, String msg) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscribe<>(new Observer<T>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogF.e("NetWorks", e.getLocalizedMessage() + "--" + e.getMessage());
                        if (observable == null) {
                            if (MyApplication.getInstance().getContext() != null) {
                                Toast.showShortToast(MyApplication.getInstance().getContext(),
                                        MyApplication.getInstance().getContext().getResources().getString(R.string.network_error));
                            }
                        } else {
                            callBack.onError("");
                        }
                    }

                    @Override
                    public void onNext(T value) {
                        callBack.onResult(value);
                    }
                }, msg));
    }

}
