/*
 * Builds the display sections for a personal-information collection list. createBasicSections
 * turns the names, idCards, addresses and phone that the caller has filled into four fixed-order
 * sections. Each section has a purpose, a usage scene, a collected count and a content item. The
 * companion helpers build the same four-item layout for single values, with a count of 0 or 1.
 * Empty content is always shown as a dash.
 */
package com.caltevan.app.main.presenter

import android.content.Context
import com.caltevan.app.mvp.BaseAppView
import n2.InfoItem
import n2.InfoSection
import n2.SectionType
import x2.BasePresenter
import model.AppModel

class PersonalInfoPresenter(context: Context?, iView: PersonalInfoView, b: AppModel)
    : BasePresenter<PersonalInfoPresenter.PersonalInfoView, AppModel>(context, iView, b) {

    /**
     * The caller must fill these lists and phone before calling createBasicSections. The sections
     * are built from the values at that moment.
     */
    val names = ArrayList<String>()
    val idCards = ArrayList<String>()
    val addresses = ArrayList<String>()
    var phone: String = ""


    fun createBasicSections():List<InfoSection> {
        // The count is the list size and the content is the entries joined with a full-width
        // comma. For example, names ["A","B"] give a count of 2 and the content "A，B". An empty
        // list gives 0 and a dash.
        val headerSection = buildCountedSection(
            names.size,
            "姓名", "用于进行实名认证",
            "用户实名认证、购买车票时", names.joinToString("，"))
        // The phone count is 1 when a phone is set and 0 when it is empty.
        val phoneSection = buildCountedSection(
            if(phone.isEmpty()) 0 else 1,
            "手机号码", "用于注册创建账号和登录",
            "用户注册、登录及实名认证", phone)
        val birthSection = buildCountedSection(
            idCards.size,
            "身份证号", "用于进行实名认证",
            "用户首次实名认证时", idCards.joinToString("，"))
        val deviceSection = buildCountedSection(
            addresses.size,
            "地址", "用于保存常用地址，方便网约车下单时快速选择",
            "用户设置常用地址及下单选择上下车地点", addresses.joinToString("，"))
        // The order here is the display order: name, phone, ID number, address.
        return listOf(
            headerSection,
            phoneSection,
            birthSection,
            deviceSection
        )
    }

    companion object{
        @JvmField
        val sectionTypes = listOf(
            SectionType("basic", "基本信息"),
            SectionType("usage", "使用信息"),
            SectionType("location", "位置信息"),
            SectionType("device", "设备信息")
        )

        /**
         * The count is derived from collected, so it is always "1" or "0" and never a real
         * quantity.
         */
        fun createSdkSection(title: String, value:String, purpose: String, collected: Boolean, scene: String): InfoSection {
            return InfoSection(
                title = title,
                items = listOf(
                    InfoItem("使用目的", purpose, false),
                    InfoItem("使用场景", scene, false),
                    InfoItem("收集情况", "用户提供，已收集${if (collected) 1 else 0}条", false),
                    InfoItem("信息内容", value.ifEmpty { "——" }, false)
                )
            )
        }

        private fun buildCountedSection(
            count:Int,
            title: String,
            purpose: String,
            scene: String,
            value:String
        ): InfoSection {
            // An empty value shows a dash, so the content item is never blank.
            val displayValue = value.ifEmpty { "——" }
            return InfoSection(
                title = title,
                items = listOf(
                    InfoItem("使用目的", purpose, false),
                    InfoItem("使用场景", scene, false),
                    InfoItem("收集情况", "用户提供，已收集${count}条", false),
                    InfoItem("信息内容", displayValue, false)
                )
            )
        }

        /**
         * collected is true exactly when value is non-empty. For example, an empty value gives a
         * count of 0 and a dash as content.
         */
        fun createInfoSection(title: String, value:String): InfoSection {
            return createSdkSection(title,value,
                "用于兼容性判断和安全保障等功能", value.isNotEmpty(),
                "适用APP过程中")
        }

    }


    interface PersonalInfoView: BaseAppView {
        fun notifySections(sections:List<InfoSection>?, isShowIndex: Boolean)
    }


}
