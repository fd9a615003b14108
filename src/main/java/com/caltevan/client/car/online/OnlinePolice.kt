/*
 * Sends a one-tap alarm for a ride order. The order number comes from the launching intent, and
 * the location comes from doLocation once the view is ready. handleLocation fills the shared
 * coordinate and address fields, or falls back to a reverse geocode that lands through
 * updateAddress. submitAlarm reads those fields at tap time, so a tap before any location arrives
 * sends the 0.0 defaults and a null address.
 */
package com.caltevan.client.car.online

import android.os.Handler
import android.os.Looper
import androidx.databinding.DataBindingUtil
import com.caltevan.base.BaseApplication
import com.caltevan.base.mvp.OnReadyView
import com.caltevan.base.widget.tmap.GeocodeHelper
import com.caltevan.base.widget.tmap.GeocodeCallback2
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.ActivityCarOnlinePoliceBinding
import com.caltevan.client.car.online.presenter.AlarmSubscriber
import com.caltevan.client.car.online.presenter.OnlinePolicePresenter
import com.caltevan.client.mvp.BaseOnlineActivity
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.util.TextUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import model.CarOrderModel
import model.JsonParams
import java.util.HashMap

/**
 * description: 一键报警
 */
class OnlinePolice : BaseOnlineActivity<OnlinePolicePresenter, ActivityCarOnlinePoliceBinding>(), OnlinePolicePresenter.OnlinePoliceView {
	/**
	 * Read once from the "orderNo" extra; it stays null when the extra is absent and is then sent
	 * as null.
	 */
	private var orderNo: String? = null
	private var longitude = DEFAULT_CODE.toDouble()
	private var latitude = DEFAULT_CODE.toDouble()
	private var address: String? = null
	private val handler = Handler(Looper.getMainLooper())
	/**
	 * Set on the first accepted tap and never cleared in this class, so one activity instance
	 * sends at most one alarm.
	 */
	private var submitted = false

	override fun initCreate() {
		mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_online_police)
		val bundle = intent.extras
		if (bundle != null) {
			if (bundle.containsKey("orderNo")) {
				orderNo = bundle.getString("orderNo")
			}
		}
		mDataBinding.onlinePoliceButton.setOnClickListener { submitAlarm() }
		setOnReadyViewListener(object : OnReadyView {
			override fun onViewReady() {
				// Each LocationBean that doLocation delivers after the view reports ready goes to
				// handleLocation.
				doLocation(false, "") { bean -> handleLocation(bean) }
			}
		})
	}

	// 处理定位信息
	fun handleLocation(bean: LocationBean?) {
		if (bean == null) {
			return
		}
		// 处理经纬度
		if (!TextUtil.isEmptyString(bean.lat)) {
			longitude = bean.getLngAsDouble()
			latitude = bean.getLatAsDouble()
		}

		// 处理地址信息
		if (!TextUtil.isEmptyString(bean.address)) {
			address = bean.address
			mDataBinding.onlinePoliceLocation.text = address
		} else if (!TextUtil.isEmptyString(bean.lat)) { // 处理逆地址解析信息
			GeocodeHelper.reqAddTiMap(bean.lat, bean.lng, "地址反查", GeocodeCallback2 {
				updateAddress(this, it)
			})
		}
	}

	override fun initPresenter(): OnlinePolicePresenter {
		return OnlinePolicePresenter(this, this, CarOrderModel())
	}

	// 报警请求只提交一次
	fun submitAlarm() {
		if (submitted) {
			return
		}
		if (isDestroyed) {
			return
		}
		submitted = true
		handler.removeCallbacksAndMessages(null)
		val presenter = mPresenter
		val map = HashMap<String, String?>(6)
		map["tradeType"] = "carHailing"
		map["orderNo"] = orderNo
		map["address"] = address
		// String concatenation turns the doubles into text, so an untouched default goes out as
		// "0.0".
		map["longitude"] = "" + longitude
		map["latitude"] = "" + latitude
		map["userToken"] = BaseApplication.getInstance().userToken
		presenter.mView.loading()
		val model = presenter.mModel
		val subscriber = AlarmSubscriber(presenter)
		val body = RequestBody.create("application/json; charset=utf-8".toMediaType(), JsonParams.build("orderAlarm", map))
		model.setSubscribe(model.api.orderAlarm(body), subscriber)
	}

	companion object {

		private val DEFAULT_CODE = 0

		// 更新当前地址
		private fun updateAddress(activity: OnlinePolice, address: String?) {
			// The lookup can finish while the screen is closing, so a finishing activity or an
			// empty result leaves the current address as it is.
			if (!activity.isFinishing && !TextUtil.isEmptyString(address)) {
				activity.address = address
				activity.mDataBinding.onlinePoliceLocation.text = address
			}
		}
	}

}
