/*
 * Maps each location state to its stored code, suffix label and name colour; value and statusCode
 * both return code.
 */
package enums

import com.caltevan.ticket.client.R

/**
 * 城市定位状态：code 写入 BusCityInfo.locationState；label 为城市后的标记，colorRes 为城市名颜色
 */
enum class BusCityStatus(val code: String, val label: String, val colorRes: Int) {
    /**
     * NONE carries an empty code and an empty label.
     */
    NONE("", "", R.color.black),
    LOCATION("1", "定位中", R.color.black),
    ACTIVATED("2", "当前定位", R.color.black),
    NOT_ACTIVATED("3", "未开通", R.color.grey),
    LOCATION_FAILED("4", "定位失败", R.color.grey);

    val value: String get() = code
    val statusCode: String get() = code
}
