/*
 * Shows one minibus stop: its name, a marker on an embedded map, an optional scene photo and an
 * address. initCreate reads the stop from the launching intent as either a full site record or a
 * passing-point record. With only the passing point, it asks the server for the site by its
 * number. notifySiteInfo fills in the photo and address, falling back to a nearby-place lookup
 * whose result arrives through notifyNearPoi. The presenter holds the site and passingInfo shared
 * by these steps, and every lifecycle callback is passed on to the map view.
 */
package com.caltevan.client.car.handy

import androidx.databinding.ViewDataBinding
import android.view.View

import androidx.databinding.DataBindingUtil

import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.ActivityHandySiteDetailBinding
import com.caltevan.client.car.handy.presenter.HandySiteDetailPresenter
import com.caltevan.client.car.handy.presenter.NearPoiCallback
import com.caltevan.client.car.handy.presenter.SiteInfoCallback
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.client.data.tmap.NearPoiResult
import com.caltevan.client.http.TxMapApis
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.util.CarAppUtil
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.TextUtil
import com.bumptech.glide.Glide
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions

import image.SitePhotoTarget

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

import click.BuyClickHandler
import click.PhotoClickHandler

import model.HireModel

/**
 * 小巴站点详情
 */
class HandySiteDetail : BaseCarActivity<BaseCarPresenter<*, *>, ViewDataBinding>(), HandySiteDetailPresenter.HandyView{

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }

    @JvmField
    var cityResult: CarCityResult? = null
    /**
     * Stays -1 when the intent has no extras; otherwise Bundle.getInt supplies it, giving 0 if the
     * position key is missing.
     */
    @JvmField
    var position = -1

    override fun initCreate() {
        // The binding must be set before any line below casts mDataBinding to the generated
        // binding type.
        mDataBinding = DataBindingUtil.setContentView<ActivityHandySiteDetailBinding>(this,R.layout.activity_handy_site_detail)
        var bundle = intent.extras
        // Without extras nothing is copied in, so the rest of this method depends only on what the
        // presenter already holds.
        bundle?.let {
            (mPresenter as HandySiteDetailPresenter).site = bundle.getParcelable("siteInfo")
            cityResult = bundle.getParcelable("")
            (mPresenter as HandySiteDetailPresenter).passingInfo = bundle.getParcelable("pointInfo")
            position = bundle.getInt("position")
        }
        var binding = mDataBinding as ActivityHandySiteDetailBinding
        BaseLibUtil.setCustomBold(binding.tvSiteDetailAlia)
        RxViewUtils.clicks(binding.ivSiteDetailPhoto,PhotoClickHandler(4,this))
        RxViewUtils.clicks(binding.tvSiteDetailBuy,BuyClickHandler(5,this))
        (mPresenter as HandySiteDetailPresenter).site?.let {
            (mDataBinding as ActivityHandySiteDetailBinding).tvSiteDetailAlia.text = it.getDisplayName()
            // Site coordinates are stored as strings and must be parsed before the map can use
            // them.
            var lat = TextUtil.strToDouble(it.lat)
            var lng = TextUtil.strToDouble(it.lng)
            showSiteOnMap(lat,lng)
            // The let block ends with this Unit call, so the elvis branch below runs only when
            // site is null.
            notifySiteInfo()
        }?:let{//没有站点信息，显示路过站点信息
            (mPresenter as HandySiteDetailPresenter).passingInfo?.let {
                (mDataBinding as ActivityHandySiteDetailBinding).tvSiteDetailAlia.text = it.siteName
                // Passing-point coordinates are already numeric and go to the map unparsed.
                showSiteOnMap(it.lat,it.lng)
                var presenter = mPresenter as HandySiteDetailPresenter
                var siteNo = it.siteNo
                // 按站点编号查询站点信息
                if (!siteNo.isNullOrBlank()) {
                    // A blank siteNo skips the lookup, leaving only the name and marker set above.
                    var params = HashMap<String, String>(1)
                    params["siteNo"] = siteNo
                    // The loading state is shown before the request is subscribed.
                    presenter.mView.loading()
                    var model = presenter.mModel
                    var callback = SiteInfoCallback(presenter)
                    // The JSON from getGlobalBodyParam is sent as a UTF-8 JSON body, and the reply
                    // goes to a SiteInfoCallback wrapping the presenter.
                    var body = RequestBody.create("application/json; charset=utf-8".toMediaType(),
                        model.getGlobalBodyParam("siteInfo", params))
                    model.setSubscribe(model.api.reqSiteInfo(body), callback)
                }
            }
        }
    }

    override fun initPresenter(): BaseCarPresenter<*, *> {
        // Every mPresenter cast in this class relies on this returning a HandySiteDetailPresenter.
        return HandySiteDetailPresenter(mContext,this, HireModel())
    }

    override fun notifySiteInfo() {
        var binding = mDataBinding as ActivityHandySiteDetailBinding
        // The photo view is shown only for a non-blank scenePicture; a null site also hides it.
        var showPhoto = !(mPresenter as HandySiteDetailPresenter).site?.scenePicture.isNullOrBlank()
        binding.ivSiteDetailPhoto.visibility = if (showPhoto) View.VISIBLE else View.GONE
        if (showPhoto) {
            var myTarget = SitePhotoTarget(this)
            // SitePhotoTarget is applied as a Glide transformation on the loaded picture before it
            // reaches the image view.
            Glide.with(this)
                .load((mPresenter as HandySiteDetailPresenter).site?.scenePicture)
                .transform(myTarget)
                .into(binding.ivSiteDetailPhoto)
        }
        (mPresenter as HandySiteDetailPresenter).site?.let { site ->
            site.siteAddress.takeIf { !it.isNullOrBlank() }?.let {
                // The assignment block yields Unit, so the fallback below runs only when
                // siteAddress is null or blank.
                binding.tvSiteDetailAddress.text = site.siteAddress
            }?: let {
                // 没有地址时按坐标查询附近地址
                var latLng = (mPresenter as HandySiteDetailPresenter).passingInfo?.let {
                    // Passing-point coordinates take priority; the site's string coordinates are
                    // parsed only when there is no passingInfo.
                    Pair(it.lat,it.lng)
                }?: Pair(TextUtil.strToDouble(site.lat),TextUtil.strToDouble(site.lng))
                var lat = latLng.first
                var lng = latLng.second
                if (CarAppUtil.isValid(lat,lng)) {
                    var presenter = mPresenter as HandySiteDetailPresenter
                    // Coordinates are joined as "lat,lng", e.g. 31.2 and 121.5 become
                    // "31.2,121.5". The lookup asks for a short address format within radius 50,
                    // and NearPoiCallback handles the result.
                    var location = "${lat},${lng}"
                    var apis = TxMapApis.getInstance()
                    var callback = NearPoiCallback(presenter)
                    var tencentMapKey = BaseLibUtil.getTencentMapKey()
                    TxMapApis.subscribeWithCallback(apis.netMapApis.latLngToNearPoi(location, "1",
                        "address_format=short;radius=50", tencentMapKey), callback)
                } else {
                    // Invalid coordinates clear the address text instead of sending a query.
                    binding.tvSiteDetailAddress.text = ""
                }
            }
        }
    }

    /**
     * A null poi or null address clears the text rather than leaving an older value.
     */
    override fun notifyNearPoi(poi:NearPoiResult.PoiInfo?) {
        (mDataBinding as ActivityHandySiteDetailBinding).tvSiteDetailAddress.text = poi?.address ?: ""
    }

    /**
     * 显示在地图上
     */
    fun showSiteOnMap(lat:Double,lng:Double) {
        // Invalid coordinates skip the map entirely and only show a toast.
        if (CarAppUtil.isValid(lat,lng)) {
            var mapWidget = (mDataBinding as ActivityHandySiteDetailBinding).vSiteDetailMap
            mapWidget.moveCamera(lat,lng)
            var bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.car_icon_up_1)
            var options = MarkerOptions(LatLng(lat,lng))
            // Anchor 0.5,1.0 puts the icon's bottom centre on the point, and the marker ignores
            // taps. Each call adds a new marker, and none is removed here.
            var marker = mapWidget.tencentMap.addMarker(options.icon(bitmap).anchor(0.5f,1.0f))
            marker?.setClickable(false)
        } else {
            toast("")
        }
    }

    /**
     * Each override passes its event to the map view after the activity's own super call.
     */
    override fun onStart() {
        super.onStart()
        (mDataBinding as ActivityHandySiteDetailBinding).vSiteDetailMap.onStart()
    }

    override fun onRestart() {
        super.onRestart()
        (mDataBinding as ActivityHandySiteDetailBinding).vSiteDetailMap.onRestart()
    }

    override fun onResume() {
        super.onResume()
        (mDataBinding as ActivityHandySiteDetailBinding).vSiteDetailMap.onResume()
    }

    override fun onPause() {
        super.onPause()
        (mDataBinding as ActivityHandySiteDetailBinding).vSiteDetailMap.onPause()
    }

    override fun onStop() {
        super.onStop()
        (mDataBinding as ActivityHandySiteDetailBinding).vSiteDetailMap.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        (mDataBinding as ActivityHandySiteDetailBinding).vSiteDetailMap.onDestroy()
    }

}
