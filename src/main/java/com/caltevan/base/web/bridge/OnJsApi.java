package com.caltevan.base.web.bridge;

import com.caltevan.lib.bean.LocationBean;

/**
 * H5 页面通过 BstJsApi 调用的原生能力
 */
public interface OnJsApi {

    /**
     * H5 确认回调可用
     */
    void onCallBackSucceed(CompletionHandler<Object> handler);

    /**
     * 回到首页的指定 Tab
     */
    void jumpToMainTab(String tabCode);

    /**
     * 跳转原生页面
     */
    void pushToActivity(String pageCode, String orderInfoStr);

    /**
     * 保存图片
     */
    void savePic(String url);

    /**
     * 定位，结果回传 H5
     */
    void startLocation(CompletionHandler<LocationBean> completionHandler);

    /**
     * 关闭页面
     */
    void onClose();

    void onBack(String where);

    /**
     * 设置标题
     */
    void setTitleText(boolean isShow, String title);
}
