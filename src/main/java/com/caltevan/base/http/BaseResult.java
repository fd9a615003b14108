/*
 * Wraps a gateway reply as a head (pubResponse) plus a typed body. isSuccess checks the head code
 * and, on failure, shows the head message as a toast or writes a log line; isSuccessWithOutMsg
 * does the same check silently.
 */
package com.caltevan.base.http;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.ToastUtil;

public class BaseResult<T> {

    private T body;
    private HeadResult pubResponse;

    public boolean isSuccess() {
        if (null != pubResponse && "0000".equals(pubResponse.getCode())) {
            return true;
        } else {
            // A missing head or a null context shows nothing, and the result is still false.
            if (null != pubResponse && BaseApplication.getInstance().getContext() != null) {
                if ("20120011".equals(getPubResponse().getCode())) {
                    ToastUtil.showLongToast(BaseApplication.getInstance().getContext(),
                            getPubResponse().getMsg());
                } else if ("S005".equals(getPubResponse().getCode()) && !BaseApplication.getInstance().isLogin()){
                    LogF.e("TOKEN_ERROR", "非法的登录信息");
                } else {
                    toast(getPubResponse().getMsg());
                }
            }
            return false;
        }
    }

    private void toast(String msg) {
        ToastUtil.showShortToast(BaseApplication.getInstance().getContext(),msg);
    }

    public T getBody() {
        return body;
    }

    public HeadResult getPubResponse() {
        return pubResponse;
    }

    /**
     * 某些接口 监听应答码处理信息时 不需要 提示成功的信息
     */
    public boolean isSuccessWithOutMsg() {
        if (null != pubResponse && "0000".equals(pubResponse.getCode())) {
            return true;
        }
        return false;
    }
}
