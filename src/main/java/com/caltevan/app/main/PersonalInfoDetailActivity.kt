/*
 * Shows a privacy-disclosure list picked by the "type" intent extra: "device", "basic", "usage" or
 * "location". Any other value gives an empty list. initCreate builds the sections for that type
 * and hands them, with a business-data flag, to notifySections. notifySections owns the
 * RecyclerView adapter and the visibility of the empty view. For "basic" the locally built
 * sections appear at once, and then three user-model requests start with callbacks that hold the
 * presenter. The adapter is given startMainOrder as its callback, which opens the order page.
 */
package com.caltevan.app.main

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.app.main.adapter.PersonalInfoSectionAdapter
import com.caltevan.app.main.presenter.PassengerListCallback
import com.caltevan.app.main.presenter.PersonalInfoPresenter
import com.caltevan.app.main.presenter.RelationListCallback
import com.caltevan.app.main.presenter.UserInfoCallback
import com.caltevan.base.BaseApplication
import com.caltevan.gz.ticket.R
import com.caltevan.lib.util.LocalCache
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.mvp.BaseTicketPresenter
import com.zh.carbyticket.databinding.ActivityPersonalInfoDetailBinding
import constants.IntentKeys
import route.PageType
import n2.InfoItem
import n2.InfoSection
import base.BaseTicketActivity
import y2.UserModel
import java.util.Locale

/**
 * Description 个人信息披露页面
 */
class PersonalInfoDetailActivity : BaseTicketActivity(), PersonalInfoPresenter.PersonalInfoView {
    /**
     * Created on the first notifySections call and replaced whenever the business-data flag
     * changes.
     */
    private var sectionAdapter: PersonalInfoSectionAdapter? = null
    /**
     * The business-data flag the current sectionAdapter was built with; notifySections compares it
     * to decide whether to reuse the adapter or rebuild it.
     */
    private var sectionsFlag = false

    override fun initCreate() {
        // The layout must be inflated first, because every later step reaches the recycler, title
        // and empty view through mDataBinding.
        mDataBinding = DataBindingUtil.setContentView<ActivityPersonalInfoDetailBinding>(this,
            R.layout.activity_personal_info_detail)

        (mDataBinding as ActivityPersonalInfoDetailBinding).personalInfoRecycler.layoutManager = LinearLayoutManager(mContext)

        // A missing type falls through to the else branch and shows the empty view; a missing or
        // empty title falls back to the default heading.
        val type = intent.getStringExtra("type")
        val title = intent.getStringExtra("title")
        (mDataBinding as ActivityPersonalInfoDetailBinding).personalInfoDetailTitle.setTitle(if (title.isNullOrEmpty()) "个人信息" else title)

        // mPresenter is the object created in initPresenter, so this cast matches it.
        val presenter = mPresenter as PersonalInfoPresenter
        when(type?: "") {
            "device" -> {
                val model = Build.MODEL ?: ""
                val brand = Build.BRAND ?: ""
                // For example, release "13" gives "Android 13".
                val system = "Android " + Build.VERSION.RELEASE
                // Stays empty when there is no connectivity service, no connected network, a
                // transport other than WiFi or mobile, an unlisted mobile type, or when reading
                // the mobile type throws.
                var netType = ""
                val connectivityManager = presenter.mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                if (connectivityManager != null) {
                    val networkInfo = connectivityManager.activeNetworkInfo
                    if (networkInfo != null && networkInfo.isConnected) {
                        when (networkInfo.type) {
                            ConnectivityManager.TYPE_WIFI -> netType = "WiFi"
                            ConnectivityManager.TYPE_MOBILE -> {
                                // Reading networkType can throw SecurityException when phone-state
                                // permission is missing; the catch leaves netType empty so the
                                // section still renders.
                                try {
                                    val telephonyManager = presenter.mContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                                    if (telephonyManager != null) {
                                        //按TelephonyManager网络类型归类
                                        when (telephonyManager.networkType) {
                                            TelephonyManager.NETWORK_TYPE_NR -> netType = "5G"
                                            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> netType = "2G"
                                            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> netType = "3G"
                                            TelephonyManager.NETWORK_TYPE_LTE -> netType = "4G"
                                        }
                                    }
                                } catch (e: SecurityException) {
                                }
                            }
                        }
                    }
                }
                // Device data is not business data (flag false). The boolean on the carrier row is
                // true only when a non-empty "umVerifyLogin" value is cached.
                presenter.mView.notifySections(listOf(
                    PersonalInfoPresenter.createInfoSection("设备型号和名称", model),
                    PersonalInfoPresenter.createInfoSection("设备GSM网络类型", netType),
                    PersonalInfoPresenter.createInfoSection("设备制造商", brand),
                    PersonalInfoPresenter.createInfoSection("操作系统版本", system),
                    PersonalInfoPresenter.createSdkSection("电信运营商", "由友盟SDK处理", "用于用户登录",
                        !TextUtil.isEmptyString(LocalCache.getSimpleString(presenter.mContext, "umVerifyLogin")),
                        "用户登录时")
                ), false)
            }
            "basic" -> {
                // A null token is treated the same as an empty one.
                val userNo :String = BaseApplication.getInstance().userToken ?: ""
                // With no logged-in user, only the locally built sections are shown and no
                // requests are sent.
                if (TextUtil.isEmptyString(userNo)) {
                    presenter.mView.notifySections(presenter.createBasicSections(), true)
                    return
                }
                // The local sections go out with the flag true, so any later notifySections call
                // with true swaps data in the same adapter instead of rebuilding it.
                presenter.mView.notifySections(presenter.createBasicSections(), true)

                //请求基础信息
                val userMap = HashMap<String, String>(1)
                userMap["userNo"] = userNo
                // Three separate requests follow, each keyed by the same userNo; each callback
                // receives the presenter.
                presenter.mModel.getUserInfo(userMap, UserInfoCallback(presenter))
                //请求关联人信息
                val relationMap = HashMap<String, String>(2)
                relationMap["userNo"] = userNo
                // The relation list is requested with needCheck set to "false".
                relationMap["needCheck"] = "false"
                presenter.mModel.getRelationList(relationMap, RelationListCallback(presenter))
                //请求乘车人信息
                val passengerMap = HashMap<String, String>(1)
                passengerMap["userNo"] = userNo
                presenter.mModel.getPassengerList(passengerMap, PassengerListCallback(presenter))
            }
            "usage" -> {
                presenter.mView.notifySections(listOf(InfoSection(
                    "订单记录", listOf(
                        InfoItem("使用目的", "用于查询和管理您的购票订单", false),
                        InfoItem("使用场景", "用户查看、管理出行订单时", false),
                        InfoItem("收集情况", "查看详情", true)
                    )
                )), false)
            }
            "location" -> {
                // Coordinates come from the first source that has them: the cached location fix,
                // then the cached city's own latitude and longitude, then that city's centre-point
                // strings. If none has them, the position stays empty.
                val appContext = BaseApplication.getInstance()
                val locationCache = appContext.locationCache

                val locationCity = appContext.cacheCity
                var city = ""
                var lng: Double? = null
                var lat: Double? = null
                when {
                    locationCache != null && locationCache.hasLatLng() -> {
                        city = locationCache.city ?: ""
                        lng = locationCache.lngAsDouble
                        lat = locationCache.latAsDouble
                    }
                    locationCity != null && locationCity.hasLatLng() -> {
                        city = locationCity.city ?: ""
                        lng = locationCity.lngAsDouble
                        lat = locationCity.latAsDouble
                    }
                    locationCity != null && !TextUtil.isEmptyString(locationCity.centerLat)
                            && !TextUtil.isEmptyString(locationCity.centerLng) -> {
                        city = locationCity.city ?: ""
                        lng = locationCity.centerLngAsDouble
                        lat = locationCity.centerLatAsDouble
                    }
                }
                // For example, city "A" with lng 113.264 and lat 23.129 gives "A 113.26，23.13";
                // with a blank city it is just "113.26，23.13". Locale.CHINA keeps the dot as the
                // decimal separator whatever the device locale is.
                var position = ""
                if (null != lng && null != lat) {
                    position = (if (city.isNotBlank())
                        "$city " else position) + String.format(Locale.CHINA, "%.2f", lng) + "，" +
                            String.format(Locale.CHINA, "%.2f", lat)
                }

                // The collected count is 1 when a position string was built and 0 otherwise, and
                // an empty position is shown as a dash placeholder.
                presenter.mView.notifySections(listOf(
                    InfoSection("位置信息", listOf(
                        InfoItem("使用目的", "根据用户的位置推荐附近车站、线路及出行服务", false),
                        InfoItem("使用场景", "适用APP过程中", false),
                        InfoItem("收集情况", "用户提供，已收集${if (position.isEmpty()) 
                            0 else 1}条", false),
                        InfoItem("信息内容", if (position.isEmpty()) "——" else position, false)
                    ))
                ), false)
            }
            else -> presenter.mView.notifySections(emptyList(), false)
        }
    }

    /**
     * The presenter receives this activity as both its context and its view, plus a new UserModel
     * that serves the requests in the "basic" branch.
     */
    override fun initPresenter(): BaseTicketPresenter<*, *> {
        return PersonalInfoPresenter(this, this, UserModel())
    }

    /**
     * A null list is treated as empty, which makes the empty view visible.
     */
    override fun notifySections(info: List<InfoSection>?, isBusinessData: Boolean) {
        val sections = info?: mutableListOf()
        // With the same flag, only the data is swapped. On the first call or after a flag change,
        // a new adapter is built and attached, because isBusinessData is fixed when the adapter is
        // constructed.
        if (null != sectionAdapter && sectionsFlag == isBusinessData) {
            sectionAdapter?.setNewData(sections)
        } else {
            sectionsFlag = isBusinessData
            sectionAdapter = PersonalInfoSectionAdapter(sections, isBusinessData) { startMainOrder() }
            (mDataBinding as ActivityPersonalInfoDetailBinding).personalInfoRecycler.adapter = sectionAdapter
        }
        (mDataBinding as ActivityPersonalInfoDetailBinding).personalInfoEmpty.visibility =
            if (sections.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Routes through ChangeToActivity with MAIN_ORDER as the page type, using the inherited
     * customStartSingleActivity.
     */
    private fun startMainOrder() {
        val intent = Intent(mContext, ChangeToActivity::class.java)
        intent.putExtra(IntentKeys.KEY_PAGE_TYPE, PageType.MAIN_ORDER.type)
        customStartSingleActivity(intent)
    }
}
