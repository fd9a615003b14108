/*
 * Each of the four setters hands one capability implementation to the module.
 */
package com.caltevan.base.sdk;

/**
 * 外部能力注册入口：账号、一键登录、埋点与分享的实现由宿主安装
 */
public interface BstApi {
    void setAccountApi(BstAccountApi api);

    void setFastApi(BstFastApi api);

    void setRecordApi(BstRecordApi api);

    void setShareApi(BstShareApi api);
}
