/*
 * Builds one navigation target from an advert, business order, business tab, bottom menu or a bare
 * native path. Each secondary constructor first runs the empty primary constructor, then branches
 * on its source's jump type and fills exactly one of miniParam, h5Param or nativeParam, setting
 * jumpType to match. Mini-program and H5 sources map straight across, and every other jump type
 * falls back to NATIVE. Callers read jumpType to know which parameter set is filled, and
 * Parcelable lets the whole target travel in an Intent or Bundle.
 */
package com.caltevan.base.data.bean

import android.os.Parcelable
import com.caltevan.base.data.dao.AdvertisementResultG
import com.caltevan.base.data.dao.BizOrders
import com.caltevan.base.data.dao.BizTabs
import com.caltevan.base.data.dao.BottomMenus
import com.caltevan.base.data.enums.BizJumpType
import com.caltevan.base.data.enums.JumpType
import com.caltevan.base.data.enums.PageHeadType
import com.caltevan.base.data.enums.ServiceType
import kotlinx.parcelize.Parcelize

@Parcelize
class CommonParam(var jumpType: JumpType? = null,
                  var nativeParam: NativeParam? = null,
                  var miniParam: MiniParam? = null,
                  var h5Param: H5Param? = null) : Parcelable {
    /**
     * Both H5 and WX_H5 adverts become a plain H5 jump; the !! calls throw NullPointerException if
     * an advert lacks the path, URL, arousal type or pageType that its branch needs.
     */
    constructor(advert: AdvertisementResultG) : this() {
        when (advert.jumpType) {
            JumpType.MINI_PROGRAM -> {
                jumpType = JumpType.MINI_PROGRAM
                miniParam = MiniParam(advert.jumpAppPath!!, advert.jumpAppOriginalId.trim())
            }
            JumpType.H5, JumpType.WX_H5 -> {
                jumpType = JumpType.H5
                // isHead is "1" only for a NATIVE page head and "0" otherwise, and a missing
                // pageHeadName is replaced by an empty title.
                h5Param = H5Param(advert.jumpUrl!!, advert.appArousalType!!, if (advert.pageHead == PageHeadType.NATIVE) "1" else "0", advert.pageHeadName
                        ?: "")
            }
            else -> {
                jumpType = JumpType.NATIVE
                // Any other jump type, null included, lands here with an empty title and jumpUrl
                // passed on as pushCustomType.
                nativeParam = NativeParam(advert.pageType!!, advert.jumpUrl, advert.jumpBizTabCode, title = "")
            }
        }
    }

    /**
     * Unlike the advert path, a missing jumpUrl becomes empty rather than throwing, and a null or
     * empty title falls back to bizName, so title "" with bizName "Train" yields "Train".
     */
    constructor(bizOrder: BizOrders, title: String?) : this() {
        when (bizOrder.jumpType) {
            BizJumpType.MINI_PROGRAM -> {
                jumpType = JumpType.MINI_PROGRAM
                miniParam = MiniParam(bizOrder.jumpUrl ?: "", bizOrder.appOriginalId.trim())
            }
            BizJumpType.H5 -> {
                jumpType = JumpType.H5
                // H5 jumps built from an order always get isHead "0".
                h5Param = H5Param(bizOrder.jumpUrl ?: "", bizOrder.appArousalType, "0", if (title == null || title.isEmpty()) bizOrder.bizName else title)
            }
            else -> {
                jumpType = JumpType.NATIVE
                // Each listed service type maps to a fixed order code passed as pushCustomType;
                // any other or unrecognised switchCode gives null.
                val orderCode = when (ServiceType.fromCode(bizOrder.switchCode)) {
                    ServiceType.TICKET -> ""
                    ServiceType.TRAIN -> ""
                    ServiceType.CAR_HAILING_SPECIAL -> ""
                    ServiceType.CAR_INTERCITY -> ""
                    ServiceType.CAR_CHARTER -> ""
                    ServiceType.HANDY_BUS -> ""
                    else -> null
                }
                // Orders always use pageType "3", whereas the tab constructor uses "1".
                nativeParam = NativeParam("3", orderCode, bizOrder.bizTabCode,
                        bizOrder.bizTypeCode, bizOrder.switchCode, if (title == null || title.isEmpty()) bizOrder.bizName else title)
            }
        }
    }

    /**
     * Follows the order constructor, but reads the path, URL and arousal type from the tab without
     * fallbacks and builds native jumps with pageType "1".
     */
    constructor(bizTab: BizTabs, title: String?) : this() {
        when (bizTab.jumpType) {
            BizJumpType.MINI_PROGRAM -> {
                jumpType = JumpType.MINI_PROGRAM
                miniParam = MiniParam(bizTab.jumpAppPath, bizTab.appOriginalId.trim())
            }
            BizJumpType.H5 -> {
                jumpType = JumpType.H5
                h5Param = H5Param(bizTab.jumpUrl, bizTab.appArousalType, "0", if (title == null || title.isEmpty()) bizTab.bizName else title)
            }
            else -> {
                jumpType = JumpType.NATIVE
                val orderCode = when (ServiceType.fromCode(bizTab.switchCode)) {
                    ServiceType.TICKET -> ""
                    ServiceType.TRAIN -> ""
                    ServiceType.CAR_HAILING_SPECIAL -> ""
                    ServiceType.CAR_INTERCITY -> ""
                    ServiceType.CAR_CHARTER -> ""
                    ServiceType.HANDY_BUS -> ""
                    else -> null
                }
                nativeParam = NativeParam("1", orderCode, bizTab.bizTabCode, bizTab.bizTypeCode, bizTab.switchCode,
                        if (title == null || title.isEmpty()) bizTab.bizName else title)
            }
        }
    }

    /**
     * The menu's jumpType is a plain string here; the H5 branch honours isPageHead, and the native
     * branch passes jumpUrl as both pushCustomType and bizTabCode.
     */
    constructor(menu: BottomMenus) : this() {
        when (menu.jumpType) {
            "" -> {
                jumpType = JumpType.MINI_PROGRAM
                miniParam = MiniParam(menu.jumpUrl, menu.appOriginalId.trim())
            }
            "" -> {
                jumpType = JumpType.H5
                h5Param = H5Param(menu.jumpUrl, menu.appArousalType, if (menu.isPageHead) "1" else "0", menu.title)
            }
            else -> {
                jumpType = JumpType.NATIVE
                nativeParam = NativeParam(menu.pageType, menu.jumpUrl, menu.jumpUrl, title = menu.title)
            }
        }
    }

    /**
     * Gives a bare native jump: an empty pageType, nativePath as pushCustomType and param carried
     * in extra, with every other field null.
     */
    constructor(nativePath: String?, param: String?) : this() {
        jumpType = JumpType.NATIVE
        nativeParam = NativeParam("", nativePath, null, null, null, null, param)
    }
}
