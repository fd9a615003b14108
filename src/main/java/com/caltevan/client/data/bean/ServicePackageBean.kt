/*
 * ServicePackageBean is parcelable selection state for the member-line and service-package tabs.
 * updateSelectTab maps a code to a tab index and then falls back according to which of memberLine
 * and servicePackage are set. typeList defaults to tab 0 plus the two ServiceTabType tabs.
 */
package com.caltevan.client.data.bean

import android.os.Parcelable

import com.caltevan.base.data.global.MemberLineResultG
import com.caltevan.base.data.global.ServicePackageInfo

import tab.ServiceTabType

import kotlinx.android.parcel.Parcelize

@Parcelize
open class ServicePackageBean(
    private var checkServicePackage: Boolean? = null,  //是否选中服务包
    var selectTab: Int = 0,  //选择tab
    var memberLine: MemberLineResultG? = null,  //线路封装
    var servicePackage: ServicePackageInfo? = null,  // 网约车-服务包
    var memberLineName: String? = null, // 网约车-会员线路名称
    var servicePackageName: String? = null,    //网约车-服务包名称
    var isShowDialog: Boolean? = null,  //是否显示弹框
    var isServicePackageChange: Boolean? = null, //true 表示可切换包价,false 表示禁止切换包价
    var isMemberLineChange: Boolean? = null, //true 表示可切换线路,false 表示禁止切换线路
    var typeList: MutableList<Int> = ArrayList(setOf(0, ServiceTabType.TAB_SECOND, ServiceTabType.TAB_THIRD)),  //页面Tab类型
    var protocolCode: String? = null, //合同编号
) : Parcelable {

    /**
     * The getter reads a null stored flag as false. The nullable backing value is a constructor
     * property, so it is what gets parceled.
     */
    var isCheckServicePackage: Boolean
        get() = checkServicePackage ?: false
        set(checkServicePackage) {
            this.checkServicePackage = checkServicePackage
        }

    /**
     * 更新选择tab
     */
    fun updateSelectTab(code: String?) {
        // A code that matches neither constant leaves tab at 0.
        var tab = 0
        if ("" == code) {
            tab = ServiceTabType.TAB_SECOND
        } else if ("" == code) {
            tab = ServiceTabType.TAB_THIRD
        }
        // Tab 0 needs a member line and TAB_SECOND needs a service package. The else means a
        // fallback to TAB_SECOND is never undone. Example: with no member line and an unmatched
        // code, tab becomes TAB_SECOND even when servicePackage is null.
        if (memberLine == null && tab == 0) {
            tab = ServiceTabType.TAB_SECOND
        } else if (servicePackage == null && tab == ServiceTabType.TAB_SECOND) {
            tab = 0
        }
        selectTab = tab
    }

}
