/*
 * Lets the user choose a pickup or drop-off site, grouped by area. initCreate loads the extras
 * into this activity and the shared HandySitePresenter, binds the area list to
 * presenter.sidebarItems and the site list to presenter.sidebarSites, and then starts the request
 * for the chosen mode. notifyHandySites redraws both lists from the presenter's state.
 * startLauncher takes a city back from the IntercityCity picker and reloads its sites. endLauncher
 * passes a site chosen in a detail screen to OnCheckListener.onSite. buildSelectedResult rewrites
 * the presenter's selection and turns it into a CarCityResult.
 */
package com.caltevan.client.car.handy

import androidx.databinding.ViewDataBinding
import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.base.data.enums.ServiceType
import com.caltevan.base.util.JasonParsons
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.ActivityIntercityHandySiteBinding
import com.caltevan.client.car.handy.adapter.HandyAreaAdapter
import com.caltevan.client.car.handy.adapter.site.CheckEpoxyController
import com.caltevan.client.car.handy.presenter.FindSitesCallback
import com.caltevan.client.car.handy.presenter.HandySitePresenter
import com.caltevan.client.car.intercity.IntercityCity
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.client.data.entity.car.CarCityType
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.Dip
import listener.ConcatUtil
import listener.ItemTouchListener
import listener.OnCheckListener
import model.HireModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import route.PageType

class HandySiteActivity : BaseCarActivity<BaseCarPresenter<*, *>, ViewDataBinding>(), HandySitePresenter.HandyView {

    companion object {
        /**
         * Any type other than 0 is treated as drop-off mode. That mode uses a different title,
         * hides the city label and queries target sites.
         */
        const val defaultType = 0 //上车地点
    }

    /**
     * Forwarded to the city picker and copied into every result from buildSelectedResult. A null
     * value is written there as an empty string.
     */
    var bizTabCode:String? = null
    /**
     * In pickup mode, this is the city whose sites are listed. It comes from the "location" extra,
     * falls back to presenter.lastCityResult, and is replaced by the picker's result.
     */
    var location : CarCityResult? = null
    var type = defaultType


    var areaAdapter : HandyAreaAdapter? = null
    var siteController : CheckEpoxyController? = null

    //回调
    val startLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Decodes the picker's returned intent. When this yields null, location is kept and
            // nothing is reloaded.
            val result = ResultUtil.getCarObjectResult(
                it.data,
                CarCityResult::class.java
            )
            result?.let {
                location = result
                (mPresenter as HandySitePresenter).requestStartCitySites(result.getCityNo() ?: "")
                areaAdapter?.notifyDataSetChanged()
            }

        }



    /** 打开站点详情的那个区域；详情里点购票时选它的站点。 */
    var photoAreaPosition = -1

    val endLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // 详情里点了购票：像点站点行一样选这个站点
            if (it.resultCode == RESULT_OK) {
                // If the result has no data or no "position" extra, -1 is passed as the site
                // position.
                OnCheckListener(this).onSite(photoAreaPosition, it.data?.getIntExtra("position", -1) ?: -1)
            }
        }

    /**
     * Marks one selection in presenter.sidebarSites using copies, writes the list back, redraws
     * the site list and returns the matching result. With siteIndex -1, the whole area is chosen:
     * for example, areaIndex 1 sets isChecked only on area 1 and leaves every site's isCheck
     * unchanged. With siteIndex 2 and areaIndex 1, only site 2 of area 1 gets isCheck true, and
     * every area's isChecked becomes false. It returns null when areaIndex is outside the list.
     */
    fun buildSelectedResult(
        areaIndex: Int,
        siteIndex: Int
    ): CarCityResult? {
        val presenter = mPresenter as HandySitePresenter

        // 重新构建选择状态
        val newSidebarSites = if (siteIndex == -1) {
            // 选择全区：只切换区域的选中状态
            presenter.sidebarSites.mapIndexed { index, area ->
                area.copy(isChecked = index == areaIndex)
            }
        } else {
            presenter.sidebarSites.mapIndexed { index, area ->
                val newSites = if (index == areaIndex) {
                    // 当前区域：只选中所点的站点
                    area.sites?.mapIndexed { position, site ->
                        site.copy(isCheck = position == siteIndex)
                    }
                } else {
                    // 其他区域：取消所有站点的选中
                    area.sites?.map {
                        it.copy(isCheck = false)
                    }
                }
                area.copy(sites = newSites, isChecked = false)
            }
        }
        // The list is written back first, so the lookup below and the controller both see the new
        // selection.
        presenter.sidebarSites = newSidebarSites.toMutableList()
        val newArea = presenter.sidebarSites.getOrNull(areaIndex)

        siteController?.setData(presenter.sidebarSites)

        // 选择全区时没有站点
        val selectedSite = if (siteIndex != -1 && newArea != null) {
            // A siteIndex past the end of the sites gives null here, so the result falls back to
            // the AREA type.
            newArea.sites?.getOrNull(siteIndex)
        } else {
            null
        }

        // 构建结果对象（当newArea存在时）
        return newArea?.let { area ->
            // 站点类型处理
            val type = if (selectedSite != null) {
                CarCityType.SITE
            } else {
                CarCityType.AREA
            }
            CarCityResult().apply {
                setCityName(area.cityName ?: "")
                setCityNo(area.cityNo ?: "")
                setEnName(area.enName ?: "")
                setShortEnName(area.shortEnName ?: "")
                setDisplayFullParentName(area.displayFullParentName ?: "")
                setCustomType(type.code)
                // The service area number is taken from the area's cityNo, while the chosen site's
                // own number goes into siteNo.
                setServiceAreaNo(area.cityNo ?: "")
                setAreaName(area.cityName)
                setSiteNo(selectedSite?.serviceAreaNo ?: "")
                setSiteName(selectedSite?.getDisplayName())
                this.setBizTabCode(this@HandySiteActivity.bizTabCode ?: "")
            }
        }
    }

    override fun initPresenter(): BaseCarPresenter<*, *> {
        return HandySitePresenter(mContext, this, HireModel())
    }

    override fun initCreate() {
        val dataBinding: ActivityIntercityHandySiteBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_intercity_handy_site)
        mDataBinding = dataBinding

        // Extras must be read before the branches below, because type and the start city decide
        // which request is made.
        intent.extras?.let {
            bizTabCode = it.getString("bizTabCode") ?: ""
            location = it.getParcelable("location")
            (mPresenter as HandySitePresenter).lastCityResult = it.getParcelable("startCity")
            (mPresenter as HandySitePresenter).selectedCityResult = it.getParcelable("city")
            // Bundle.getInt returns 0 when "type" is missing, which selects pickup mode.
            type = it.getInt("type")
        }

        dataBinding.rvHandyArea.layoutManager = LinearLayoutManager(mContext)
        areaAdapter = HandyAreaAdapter((mPresenter as HandySitePresenter).sidebarItems)
        dataBinding.rvHandyArea.adapter = areaAdapter
        dataBinding.rvHandyArea.addOnItemTouchListener(ItemTouchListener(this))

        dataBinding.rvHandySite.layoutManager = LinearLayoutManager(mContext)
        siteController = CheckEpoxyController()
        siteController?.onCheckListener = OnCheckListener(this)
        siteController?.let {
            dataBinding.rvHandySite.setController(it)
        }
        if(type == defaultType) {
            dataBinding.vHandyTitle.setTitle("选择上车站点")
            // Pickup mode: if no location was passed, the presenter's last start city is used. If
            // there is still no city number, the picker opens instead of a request.
            if (location == null) {
                location = (mPresenter as HandySitePresenter).lastCityResult
            }
            location?.getCityNo()?.let {
                (mPresenter as HandySitePresenter).requestStartCitySites(it)
            } ?: run {
               openCityPicker()
            }
        }else {
            dataBinding.vHandyTitle.setTitle("选择下车站点")
            val presenter = mPresenter as HandySitePresenter
            val startCity = presenter.lastCityResult
            // Drop-off mode lists the sites reachable from the start city. If there is no start
            // city, no request is sent and both lists stay empty.
            if (startCity != null) {
                // 按出发城市查询可到达的站点
                Log.e("NET_TEST", JasonParsons.parseToString(startCity))
                val params = HashMap<String, String?>()
                params["startCityNo"] = startCity.getRegionOrCityNo()
                params["startAreaNo"] = startCity.getStationOrSiteNo()
                params["bizTypeCode"] = presenter.mBizTypeCode ?: ""
                // The loading state is shown before the request is subscribed, and
                // FindSitesCallback receives the response.
                presenter.mView.loading()
                val model = presenter.mModel
                // The body is a JSON string built by getGlobalBodyParam for the
                // "findTargetCitySites" operation.
                val body = RequestBody.create(
                    "application/json; charset=utf-8".toMediaTypeOrNull(),
                    model.getGlobalBodyParam("findTargetCitySites", params)
                )
                model.setSubscribe(model.api.findTargetCitySites(body), FindSitesCallback(presenter))
            }
        }
        // The city label, its arrow and the tap-to-change-city action exist only in pickup mode.
        if(type == defaultType) {
            dataBinding.tvHandyCity.text = location?.let { it.getCityName() }?: ""

            val drawable =
                ContextCompat.getDrawable(this, R.mipmap.base_grey_down)
            // setCompoundDrawables draws only a drawable with bounds, so a 12dp square is set here
            // first.
            drawable?.setBounds(0, 0, Dip.dip2px(12), Dip.dip2px(12))
            dataBinding.tvHandyCity.setCompoundDrawables(null, null, drawable, null)
            dataBinding.tvHandyCity.visibility = View.VISIBLE
            RxViewUtils.clicks(dataBinding.tvHandyCity) {
                openCityPicker()
            }
        }else {
            dataBinding.tvHandyCity.visibility = View.GONE
        }


        // The search text typed here is quoted in the empty-state message in notifyHandySites.
        dataBinding.etHandySearch.addTextChangedListener(ConcatUtil(this))



    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifyHandySites(init: Boolean) {
        // On the first load, a city with no source sites sends the user to the picker. The return
        // skips redrawing the lists.
        if(init && (mPresenter as HandySitePresenter).sourceSites.isEmpty()) {
            openCityPicker()
            return
        }
        // No area items shows a message quoting the search text. For example, typing 机场 gives
        // "当前城市暂无“机场”出发的线路".
        if((mPresenter as HandySitePresenter).sidebarItems.isEmpty()) {
            (mDataBinding as ActivityIntercityHandySiteBinding).vHandyNoSite.visibility = View.VISIBLE
            val cityName = (mDataBinding as ActivityIntercityHandySiteBinding).etHandySearch.text.toString()
            (mDataBinding as ActivityIntercityHandySiteBinding).vHandyNoSite.text = "当前城市暂无“${cityName}”出发的线路"
        }else {
            (mDataBinding as ActivityIntercityHandySiteBinding).vHandyNoSite.visibility = View.GONE
        }
        areaAdapter?.notifyDataSetChanged()
        siteController?.setData((mPresenter as HandySitePresenter).sidebarSites)
    }

    /**
     * The picker is always opened with type 0, even from drop-off mode. Its result arrives in
     * startLauncher, which requests start-city sites.
     */
    fun openCityPicker() {
      val intent = Intent(this, IntercityCity::class.java)
        intent.putExtra("pageType", PageType.INTERCITY_SITE.code)
        intent.putExtra("bizTabCode", bizTabCode)
        intent.putExtra("switchCode", ServiceType.HANDY_BUS.code)
        intent.putExtra("type",defaultType)
        transferStartLauncher(startLauncher, intent)

    }

}
