/*
 * Two outcomes only; any failure reason arrives as errorMsg text.
 */
package com.caltevan.base.widget.tmap;

import com.caltevan.lib.bean.LocationBean;

/**
 * 简化的定位结果监听：权限与服务问题也按失败回调
 */
public interface OnSimplifyListener {
    void onSuccess(LocationBean location);

    void onFailed(String errorMsg);
}
