/*
 * Home tab of the main screen: it shows the current city, a business tab strip whose pages come
 * from the home config, and a login lead. Config arrives first from the presenter cache and later
 * from MainActivity through notifyConfig. It is kept in homeConfig so that onResume and tab
 * selection can read it, and the strip is rebuilt only when the enabled tab codes change. City
 * changes from the picker or from location are saved to the application's cacheCity and passed to
 * tab pages that already have views. onStart and onStop write the application's bizTabCode.
 */
package home

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.caltevan.app.main.MainCityActivity
import com.caltevan.app.main.presenter.HomePresenter
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.dao.BizTabs
import com.caltevan.base.data.dao.HomeConfigResultG
import com.caltevan.base.data.enums.AdvertLocation
import com.caltevan.base.data.enums.ColorType
import com.caltevan.base.data.enums.YesNo
import com.caltevan.base.mvp.IFragment
import com.caltevan.base.sdk.BstApiImpl
import com.caltevan.base.widget.tmap.OnSimplifyListener
import com.caltevan.client.car.online.OnlineHomeFragment
import com.caltevan.gz.ticket.R
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.bean.TabBean
import com.caltevan.lib.widget.tabmore.OnTabSelectListener
import com.caltevan.ticket.mvp.BaseTicketFragment
import com.zh.carbyticket.databinding.FragmentTicketHomeBinding
import config.AppConfig
import model.MainModel
import service.ServicePageType

/**
 * 首页：城市、业务 Tab（TabMoreWidget）、登录引导
 */
class MainFragment : BaseTicketFragment<HomePresenter, FragmentTicketHomeBinding>(), HomePresenter.HomeView {

    /**
     * 当前选中的业务标签
     */
    @JvmField
    var bizTabs: BizTabs? = null

    /**
     * 业务标签编码 -> 业务页面
     */
    @JvmField
    val tabFragments = LinkedHashMap<String, Fragment>()

    /**
     * 宿主窗口是否有焦点
     */
    @JvmField
    var windowFocused = false

    /**
     * Holds the enabled tabs that produced a page, in config order; positions here match the strip
     * and the insertion order of tabFragments.
     */
    private val shownTabs = ArrayList<BizTabs>()
    private var homeConfig: HomeConfigResultG? = null
    /**
     * Holds a tab code asked for by switchTab before that tab was shown; the next notifyTabConfig
     * uses it up.
     */
    private var pendingTabCode: String? = null
    /**
     * Codes of the last applied enabled tabs, compared so that a config that changes nothing about
     * tabs skips the rebuild.
     */
    private var configTabCodes: List<String?>? = null

    private val cityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // 城市选择页以 2 返回所选城市
            if (result.resultCode == 2) {
                val bean = result.data?.getParcelableExtra<LocationBean>("locationBean")
                // A missing locationBean extra, like any result code other than 2, leaves the city
                // unchanged.
                if (bean != null) {
                    BaseApplication.getInstance().cacheCity = bean
                    notifyCityData(bean)
                    notifyTabLocation(bean)
                }
            }
        }

    override fun initPresenter(): HomePresenter {
        return HomePresenter(mContext, this, MainModel())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = FragmentTicketHomeBinding.inflate(inflater, container, false)
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDataBinding.mainTicketTitle.text = AppConfig.getString("app_name")
        mDataBinding.mainTicketCity.setOnClickListener {
            cityLauncher.launch(Intent(mContext, MainCityActivity::class.java))
        }
        mDataBinding.mainTicketTab.onTabSelected = OnTabSelectListener { position -> onBizTabSelected(position) }
        mDataBinding.vLogin.tvCouponLogin.text = getString(R.string.main_login_lead_button)
        mDataBinding.vLogin.vCouponLayout.visibility = View.GONE
        mDataBinding.vLogin.vCouponLayout.setOnClickListener {
            BstApiImpl.getInstance().accountApi.toLogin { intent -> customStartActivity(intent.putExtra("pageType", ServicePageType.COUPON.type)) }
        }
        val city = BaseApplication.getInstance().cacheCity
        // Location runs only when no city is cached, so a city chosen earlier survives when the
        // view is recreated.
        if (city == null) {
            initLocation()
        } else {
            notifyCityData(city)
        }
        // Set before the cache request, so notifyConfig does not stop at its view check if the
        // callback runs right away.
        isViewReady = true
        // 先展示缓存的首页配置，MainActivity 收到新配置后再通过 notifyConfig 刷新
        mPresenter.getHomeConfigCache { config -> notifyConfig(config) }
    }

    override fun onStart() {
        super.onStart()
        // 首页展示时没有业务页面在前：按页面类型打开的页面（底部订单、推送）直接打开
        BaseApplication.getInstance().bizTabCode = null
    }

    override fun onStop() {
        super.onStop()
        // 离开首页时记下所在的网约车标签：它的页面回到首页（backToMain）时带着它回到该标签；
        // 其它业务不记，按页面类型回到首页时（如火车票订单）直接打开该页面
        BaseApplication.getInstance().bizTabCode = bizTabs?.bizTabCode?.takeIf { tabFragments[it] is OnlineHomeFragment }
    }

    override fun onResume() {
        super.onResume()
        homeConfig?.let { refreshLoginLead(it) }
    }

    /**
     * 首页配置：业务 Tab、配色、登录引导
     */
    fun notifyConfig(config: HomeConfigResultG) {
        homeConfig = config
        // Before the view exists, the config is only kept in homeConfig.
        if (!isViewReady) return
        refreshLoginLead(config)
        val tabs = config.bizTabs?.filter { it.isEnable == YesNo.TRUE.value } ?: emptyList()
        val codes = tabs.map { it.bizTabCode }
        // When the codes are the same and tabs are already shown, the rebuild is skipped and the
        // current selection survives; a config that differs only in colors or style is therefore
        // not reapplied to the strip.
        if (codes == configTabCodes && shownTabs.isNotEmpty()) return
        configTabCodes = codes
        shownTabs.clear()
        tabFragments.clear()
        for (tab in tabs) {
            // Tabs that get no page from the factory are dropped, so shownTabs can be shorter than
            // the enabled list.
            val fragment = MainFragmentFactory.createBizFragment(tab) ?: continue
            shownTabs.add(tab)
            // A null code is keyed as an empty string, matching the fallback onBizTabSelected uses
            // for lookup.
            tabFragments[tab.bizTabCode ?: ""] = fragment
        }
        var normalColor: Int? = null
        var selectColor: Int? = null
        // Only the first BUTTON color config is used; a blank or unparsable value falls back to
        // the default color for that state.
        config.colorConfigs?.firstOrNull { it.colorType == ColorType.BUTTON }?.let { colors ->
            selectColor = parseColor(colors.color)
            normalColor = parseColor(colors.secondColor)
        }
        // Style "2" turns on icon tabs; any other value, including null, keeps text tabs.
        notifyTabConfig(
            normalColor ?: ContextCompat.getColor(mContext, R.color.black),
            selectColor ?: ContextCompat.getColor(mContext, R.color.blue_3),
            "2" == config.bizTabStyle
        )
    }

    override fun notifyTabConfig(normalColor: Int, selectColor: Int, isStyleIcon: Boolean) {
        mDataBinding.mainTicketTab.removeAllTab()
        val labs = shownTabs.mapIndexed { index, tab -> TabBean(tab.bizName, tab.bizTabCode, index == 0) }.toTypedArray()
        mDataBinding.mainTicketTab.initTab(this, ArrayList(tabFragments.values), labs, normalColor, selectColor, false, isStyleIcon)
        if (shownTabs.isEmpty()) {
            bizTabs = null
            return
        }
        val pending = pendingTabCode
        pendingTabCode = null
        // A pending code that is not among the shown tabs gives -1, and selection falls back to
        // the first tab.
        val index = shownTabs.indexOfFirst { it.bizTabCode == pending }
        onBizTabSelected(if (index >= 0) index else 0)
        // The first label is already flagged selected, so only a later tab needs setSelectTab; for
        // example, a pending tab at index 2 moves the strip to 2.
        if (index > 0) mDataBinding.mainTicketTab.setSelectTab(index)
    }

    /**
     * 切换到指定业务标签（推送、回到首页时）
     */
    fun switchTab(bizTabCode: String) {
        val index = shownTabs.indexOfFirst { it.bizTabCode == bizTabCode }
        if (index < 0) {
            // 标签尚未展示时，展示后再切换
            pendingTabCode = bizTabCode
            return
        }
        mDataBinding.mainTicketTab.setSelectTab(index)
        onBizTabSelected(index)
    }

    private fun onBizTabSelected(position: Int) {
        // Out-of-range positions, such as any position on an empty strip, are ignored.
        if (position < 0 || position >= shownTabs.size) return
        val tab = shownTabs[position]
        bizTabs = tab
        // The page gets the coupon lead only when the config switch is on and the user is logged
        // in; with no config stored it is off.
        val couponLead = homeConfig?.couponLeadSwith == YesNo.TRUE.value
        (tabFragments[tab.bizTabCode ?: ""] as IFragment?)?.resetView(
            AdvertLocation.BUSINESS_HOME, null, couponLead && BaseApplication.getInstance().isLogin, false
        )
    }

    /**
     * 首页城市变化后交给已展示的业务页面（未创建的页面创建时读取 cacheCity）
     */
    private fun notifyTabLocation(location: LocationBean) {
        // Pages without a view are skipped, and the cast expects every page from the factory to be
        // an IFragment.
        tabFragments.values.filter { it.view != null }.forEach { (it as IFragment).reSetLocation(location) }
    }

    private fun refreshLoginLead(config: HomeConfigResultG) {
        // The lead shows only when the config switches it on and the user is logged out, which is
        // why each resume checks it again.
        val show = config.loginLeadSwitch == YesNo.TRUE.value && !BaseApplication.getInstance().isLogin
        mDataBinding.vLogin.tvCouponDec.text = config.loginLeadTitle ?: ""
        mDataBinding.vLogin.vCouponLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun parseColor(color: String?): Int? {
        // Null, empty or blank strings, and strings Color.parseColor rejects, all become null so
        // the caller uses its default.
        if (color.isNullOrBlank()) return null
        return try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    override fun notifyCityData(locationBean: LocationBean?) {
        mDataBinding.mainTicketCity.text = locationBean?.city ?: getString(R.string.main_city_default)
    }

    override fun initLocation() {
        doLocationCacheFirst(false, getString(R.string.main_location_purpose), object : OnSimplifyListener {
            override fun onSuccess(location: LocationBean?) {
                // A located city fills the cache only when it is empty, so a city picked in the
                // meantime is kept; either way the label shows the cached city.
                if (location != null && BaseApplication.getInstance().cacheCity == null) {
                    BaseApplication.getInstance().cacheCity = location
                    notifyTabLocation(location)
                }
                notifyCityData(BaseApplication.getInstance().cacheCity)
            }

            override fun onFailed(errorMsg: String?) {
                // On failure the label shows the cached city, or the default text when there is
                // none.
                notifyCityData(BaseApplication.getInstance().cacheCity)
            }
        })
    }
}
