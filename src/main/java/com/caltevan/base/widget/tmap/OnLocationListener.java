/*
 * Permission and service problems each get their own callback here, apart from other failures.
 */
package com.caltevan.base.widget.tmap;

import com.caltevan.lib.bean.LocationBean;

/**
 * 定位结果监听：成功、失败、无定位权限、系统定位服务未开启
 */
public interface OnLocationListener {
    void onSuccess(LocationBean location);

    void onFailed(String errorMsg);

    void noPermission();

    void noService();
}
