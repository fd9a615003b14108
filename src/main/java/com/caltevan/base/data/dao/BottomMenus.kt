package com.caltevan.base.data.dao

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 底部导航菜单(首页配置 bottomMenus)
 */
@Parcelize
class BottomMenus(
    var type: String? = null,               //菜单编码
    var title: String = "",                 //菜单名称
    var jumpType: String = "",              //跳转方式
    var jumpUrl: String = "",
    var appOriginalId: String = "",         //小程序原始id
    var appArousalType: String = "",        //唤起方式
    var isPageHead: Boolean = false,        //H5 是否使用原生标题栏
    var pageType: String = ""               //原生页面类型
) : Parcelable
