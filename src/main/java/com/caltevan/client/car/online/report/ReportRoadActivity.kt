/*
 * Runs the road-feedback screen, where the user sets a report date, location, type, phone and
 * photos before submitting. The presenter holds the shared state (choices, reportAddress,
 * reportTimestamp, locationBean, orderParams, userInfo), and this activity sets it up in
 * initCreate. Changes come back through the onNotify* callbacks, which redraw roadView or the
 * phone field from that state. Map choice returns through onActivityResult, camera results through
 * takePhotoResult, and every lifecycle event is passed on to roadView.
 */
package com.caltevan.client.car.online.report

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.bean.ITakePhotoResult
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.ActivityCarReportRoadBinding
import com.caltevan.client.car.online.report.presenter.ReportRoadPresenter
import com.caltevan.client.car.online.report.presenter.UserInfoCallback
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.entity.online.OrderParams
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.SoftInput
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import o0.LocationIconClick
import convert.ArrayToListConverter
import listener.DateSetListener
import listener.ReportImageListener
import listener.ReportRoadListener
import model.ReportModel
import e5.PhotoItem
import popup.ListPopup
import java.util.Calendar
import java.util.Locale

/**
 * 道路反馈
 */
class ReportRoadActivity : BaseCarActivity<ReportRoadPresenter, ActivityCarReportRoadBinding>(),
  ReportRoadPresenter.ReportView {

    //region 上报容器
    var pendingReport: ListPopup? = null
    //图片数组
    val imageList = ArrayList<PhotoItem>()
    //endregion 上报容器

    //region 上报界面操作
    /**
     * 调用时间日历
     */
    fun showDatePicker() {
        // The calendar starts at the presenter's report time; the current time is used only when
        // there is no presenter.
        val c = Calendar.getInstance(Locale.CHINA)
        c.timeInMillis = mPresenter?.reportTimestamp ?: System.currentTimeMillis()
        val y = c.get(Calendar.YEAR)
        val m = c.get(Calendar.MONTH)
        val d = c.get(Calendar.DAY_OF_MONTH)

        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so y, m and d pass
        // straight in; the picked date goes to dateSetListener.
        val dialog = DatePickerDialog(this, R.style.DatePickerDialog, dateSetListener, y, m, d)
        //设置选择最大，最小时间
        val max = Calendar.getInstance(Locale.CHINA)
        //设置结束时间
        max.set(Calendar.HOUR_OF_DAY, 23)
        max.set(Calendar.MINUTE, 59)
        max.set(Calendar.SECOND, 59)
        // The latest selectable moment is 23:59:59 today, so today can be picked but no later day.
        dialog.datePicker.maxDate = max.timeInMillis
        // 21 days is 1,814,400,000 ms, so the earliest selectable day is 21 days before today.
        val min = max.timeInMillis - (21 * 24 * 60 * 60 * 1000L)
        dialog.datePicker.minDate = min
        dialog.show()
    }
    //endregion 上报界面操作

    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_report_road)
        //解析上报参数信息
        val params = run {
            val args = intent.extras
            // The parameter is read only when "arg.param" is present; otherwise params is null,
            // which selects the no-order branch below.
            args?.takeIf { it.containsKey("arg.param") }?.getParcelable<Parcelable>("arg.param")
        }

        mPresenter?.apply {
            //初始化上报类型
            val sources = ArrayToListConverter.toList(resources.getStringArray(R.array.report_map_type))
            // choices must be refilled before reportAddress reads its first entry; an empty
            // resource array would make choices[0] throw.
            choices.clear()
            choices.addAll(sources)
            //上报参数
            orderParams = params as OrderParams?
            //初始化上报类型
            reportAddress = choices[0]
            // With no order, the time is now and the location is empty. With an order, the time is
            // 0, which onNotifyReportTimeChanged treats as unset and does not display.
            if (null == orderParams) {
                //未绑定订单
                //上报时间
                reportTimestamp = System.currentTimeMillis()
                //上报位置信息
                locationBean = null
            } else {
                //绑定的订单
                //上报时间
                reportTimestamp = 0
                updateLocation(true)
            }
        }

        //上报
        RxViewUtils.clicks(mDataBinding?.carReportAddSubmit, LocationIconClick(15, this))

        //上传照片
        mDataBinding?.carReportAddImage?.apply {
            setOnReportImageListener(ReportImageListener(this@ReportRoadActivity))
        }
        //路况视图事件
        mDataBinding?.roadView?.onReportRoadViewListener = ReportRoadListener(this)


        //上报地址展示，如没有绑定订单的，同时地址信息可能为空
        //当订单获取地址信息时候可以使用默认地址填充

        var workLatLng = DEFAULT_LOCATION

        // Inside this block, this@Canvas refers to the presenter.
        mPresenter?.apply Canvas@{
            // The view is first drawn with DEFAULT_LOCATION and an empty address. If a cached
            // location exists, it is copied into a SearchBean and onNotifyReportLocationChanged
            // redraws the view with it.
            if (null == orderParams) {
                //显示地址信息
                //未绑定订单
                mDataBinding?.roadView?.setNoOrderReportMode(
                    DateUtil.getDateTimeString(reportTimestamp, "yyyy-MM-dd HH:mm"),
                    reportAddress ?: "",
                    "",
                    workLatLng
                )
                //尝试使用当前使用的位置信息
                //检查是否有当前的位置信息
                val cache: LocationBean? = BaseApplication.getInstance().locationCache
                if (null != cache) {
                    //使用当前位置信息
                    val bean = SearchBean()
                    bean.title = cache.title
                    bean.snippet = cache.address
                    bean.lat = cache.lat
                    bean.lng = cache.lng

                    this@Canvas.locationBean = bean
                    //通知更新位置信息
                    mView?.onNotifyReportLocationChanged()
                }
            } else {
                //显示地址信息
                val info = locationBean
                //绑定订单的
                mDataBinding?.roadView?.setOrderReportMode(
                    orderParams?.orderNo ?: "",
                    true,
                    reportAddress ?: "",
                    info?.snippet,
                    info?.latLng ?: workLatLng
                )
            }
        }

        //用户电话
        mPresenter?.apply {
            // The phone is looked up in order: the presenter's userInfo, then the first row of the
            // local repository, then the server using the user token.
            val info = userInfo
            if (null != info) {
                mView?.onNotifyUserPhone(info.phone ?: "")
            } else {
                //没有用户缓存信息需要从本地获取
                val list = userInfoRepository.query()
                if (list.isEmpty()) {
                    //本地没有缓存，从服务端获取
                    val map = HashMap<String, String>(1)
                    map["userToken"] = BaseApplication.getInstance().userToken
                    // On the server path, loading is shown and the phone is left for
                    // UserInfoCallback to deliver.
                    mView.loading()
                    mModel.getUserInfo(map, UserInfoCallback(this))
                } else {
                    //使用缓存信息
                    val bean = list[0]
                    // The cached row is kept on the presenter so later reads skip the repository.
                    userInfo = bean
                    mView?.onNotifyUserPhone(bean.phone ?: "")

                }
            }
        }

    }

    override fun initPresenter(): ReportRoadPresenter {
        return ReportRoadPresenter(this, this, ReportModel())
    }

    //region 界面展示
    /**
     * 日期选择回调
     */
    private val dateSetListener = DateSetListener(this)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for REQUEST_MAP that carry data are handled; a result without a
        // "choiceAddress" bean leaves the location unchanged.
        if (REQUEST_MAP == requestCode && null != data) {
            //处理请求事件
            //地图选点
            val bean = data.getParcelableExtra<SearchBean>("choiceAddress")
            if (null != bean) {
                mPresenter?.let {
                    it.locationBean = bean
                    it.mView?.onNotifyReportLocationChanged()
                }
            }
        }
    }

    /**
     * 上报地址变化
     */
    override fun onNotifyReportLocationChanged() {
        // Falls back to DEFAULT_LOCATION when the bean or its latLng is null; a null snippet is
        // passed through as is.
        val bean = mPresenter?.locationBean
        //上报文案地址信息
        mDataBinding?.roadView?.updateLocation(bean?.snippet, bean?.latLng ?: DEFAULT_LOCATION)
    }

    /**
     * 上报时间变化
     */
    override fun onNotifyReportTimeChanged() {
        val timestamp = mPresenter?.reportTimestamp ?: 0L
        // A zero or negative time means no report time is set, so the displayed time stays as it
        // was.
        if (timestamp > 0L) {
            mDataBinding?.roadView?.updateReportTime(DateUtil.getDateTimeString(timestamp, "yyyy-MM-dd HH:mm"))
        }
    }


    override fun onNotifyReportTypeChanged() {
        // reportAddress holds the selected entry from choices, shown here as the report type.
        mDataBinding?.roadView?.updateReportType(mPresenter?.reportAddress ?: "")
    }

    /**
     * 通知手机号
     */
    override fun onNotifyUserPhone(phone: String) {
        mDataBinding?.carReportAddPhone?.setText(phone)
    }

    /**
     * 通知上报结果成功
     */
    override fun onNotifyReportSuccess() {
        toast("反馈成功")
        // The screen closes only after a successful report; on error it stays open with the
        // message shown.
        finish()
    }

    /**
     * 通知上报结果失败
     */

    override fun onNotifyReportError(msg: String) {
        toast(msg)
    }

    //拍照结果
    val takePhotoResult = object : ITakePhotoResult {
        override fun takeSuccess(uri: Uri?) {
            uri?.apply {
                // Each photo is appended, and the whole list is handed to resetData so the view
                // shows every image taken so far. Cancel and failure leave the list unchanged.
                imageList.add(PhotoItem(this))
                mDataBinding.carReportAddImage.resetData(imageList)
            }
        }

        override fun takeCancel() {
        }

        override fun takeFailure(ex: String) {
        }
    }

    companion object {
        private const val REQUEST_MAP = 1099
        /**
         * Fallback coordinate used wherever no location is known.
         */
        val DEFAULT_LOCATION = LatLng(39.910, 116.400)

        /**
         * position indexes imageList, so a value outside its range throws.
         */
        fun openImagePreview(activity: ReportRoadActivity, position: Int) {
            activity.hideKeyboard()
            val intent = Intent(activity.mContext, ReportImageActivity::class.java)
            intent.putExtra("reportImage", activity.imageList[position].uri)
            activity.customStartActivity(intent)
        }

        fun openMapChoice(activity: ReportRoadActivity) {
            activity.hideKeyboard()
            //地图选点
            val intent = Intent(activity.mContext, ReportMapChoice::class.java)
            //已经绑定的地址信息
            activity.mPresenter?.locationBean?.let {
                intent.putExtra("startInfo", it)
            }
            activity.customStartActivity(intent, REQUEST_MAP)
        }
    }

    fun hideKeyboard() {
        // Both editable fields are cleared of the keyboard before another screen opens.
        SoftInput.hideSoftInput(mContext, mDataBinding?.carReportAddPhone?.editView)
        SoftInput.hideSoftInput(mContext, mDataBinding?.carReportAddDescribe?.editView)
    }

    //endregion

    //region 地图生命周期
    override fun onDestroy() {
        // Each lifecycle method calls super first and then forwards the same event to roadView.
        super.onDestroy()
        mDataBinding?.roadView?.onDestroy()
    }
    override fun onPause() {
        super.onPause()
        mDataBinding?.roadView?.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        mDataBinding?.roadView?.onRestart()
    }

    override fun onResume() {
        super.onResume()
        mDataBinding?.roadView?.onResume()
    }

    override fun onStart() {
        super.onStart()
        mDataBinding?.roadView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mDataBinding?.roadView?.onStop()
    }
    //endregion

}
