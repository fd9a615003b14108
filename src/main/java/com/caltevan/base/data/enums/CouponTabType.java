/*
 * Four load outcomes, carrying no values beyond their constant names.
 */
package com.caltevan.base.data.enums;

/**
 * 列表加载结果
 */
public enum CouponTabType {
    LOADING_COMPLETE,
    LOADING_END,
    LOADING_FAIL,
    LOADING_NO_DATA
}
