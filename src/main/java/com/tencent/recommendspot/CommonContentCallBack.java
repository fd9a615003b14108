package com.tencent.recommendspot;

import com.tencent.recommendspot.recospot.bean.TMMSubTraHubBean;

/**
 * Sub-hub request result of one TMMRBDataManager: hands a result or a failure to that manager's sub-hub
 * listeners.
 */
public class CommonContentCallBack {

    private final TMMRBDataManager manager;

    public CommonContentCallBack(TMMRBDataManager manager) {
        this.manager = manager;
    }

    public void onSuccess(TMMSubTraHubBean.DataBeanX data) {
        manager.onSubSuccess(data);
    }

    public void onFail(int code, String message) {
        manager.onSubFail(code, message);
    }
}
