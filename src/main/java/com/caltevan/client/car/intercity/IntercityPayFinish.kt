/*
 * Shows the result of paying for an order and offers to book the same route again. initCreate
 * reads orderNo and bizNo, asks for the order detail in one of two ways depending on bizNo, and
 * sends two record uploads. When the presenter calls notifyDetail, the page shows success or
 * ticket failure. On success it also fills the re-buy widget with the same cities and the day
 * after departure. City and date picks made from the widget return through resultLauncher, and
 * every back path leads to the main activity's intercity page.
 */
package com.caltevan.client.car.intercity

import androidx.activity.result.contract.ActivityResultContracts
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil

import com.caltevan.base.BaseApplication
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.enums.RecordLocation
import com.caltevan.base.util.CacheActivity
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.ActivityCarIntercityPayFinishBinding
import com.caltevan.client.car.intercity.presenter.HireDetailCallback
import com.caltevan.client.car.intercity.presenter.IntercityDetailCallback
import com.caltevan.client.car.intercity.presenter.IntercityPayFinishPresenter
import com.caltevan.client.car.intercity.presenter.IntercityPayFinishPresenter.PayFinish
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.client.car.intercity.widget.IntercityMainWidget
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.MyHandler

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import model.HireModel

import route.PageType

import paramutil.ParamMapUtil

/**
 * @Description: 支付完成
 */
class IntercityPayFinish : BaseCarActivity<IntercityPayFinishPresenter, ActivityCarIntercityPayFinishBinding>(), PayFinish {
    /**
     * Created in initCreate and cleared in onDestroy. Nothing in this class posts to it.
     */
    private var handler: MyHandler? = null
    /**
     * Both start as "" but are replaced from the extras, and the extras may give null.
     */
    private var orderNo: String? = ""
    private var bizNo: String? = ""
    private var resultLauncher: ActivityResultLauncher<Intent>?=null
    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_intercity_pay_finish)
        // The city and date pages opened from the re-buy widget use this launcher, and the city
        // or date chosen there is shown on the widget.
        resultLauncher=registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            if (it.resultCode == RESULT_OK) it.data?.run {
                // A city result carries a "type" extra, which defaults to 0. Any other OK result
                // is treated as a date pick, and its whole intent goes to selectData.
                if (hasExtra("city")) mDataBinding.intercityPayWidget.selectCity(getIntExtra("type", 0), getParcelableExtra("city"))
                else mDataBinding.intercityPayWidget.selectData(this)
            }
        }
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            mPresenter.quickOrderDetail?.apply {
                notifyDetail()
            }
        }
        handler = MyHandler(mContext)
        intent.extras?.apply {
            orderNo = getString("orderNo")
            bizNo = getString("bizNo")
            // With a blank or missing bizNo no detail is requested, so notifyDetail is not
            // triggered from here. The records below are still uploaded.
            if (!bizNo.isNullOrBlank()) {
                // Intercity orders use the model's map-based detail call. Every other business
                // type sends a JSON body built from "detail" and reads it from the hire API.
                if (bizNo == BizType.CAR_INTERCITY.getType()) {
                    val presenter = mPresenter
                    val map = HashMap<String, String>(2)
                    ParamMapUtil.putWithToken(map, "userToken", "orderNo", orderNo)
                    presenter.mView.loading()
                    presenter.mModel.getIntercityOrderDetail(map, IntercityDetailCallback(presenter, bizNo))
                } else {
                    val presenter = mPresenter
                    val map = HashMap<String, String>(2)
                    ParamMapUtil.putWithToken(map, "userToken", "orderNo", orderNo)
                    presenter.mView.loading()
                    val model = presenter.mModel
                    val callback = HireDetailCallback(presenter, bizNo)
                    val body = RequestBody.create("application/json; charset=utf-8".toMediaType(),
                        model.getGlobalBodyParam("detail", map))
                    model.setSubscribe(model.hireApi.getHireDetail(body), callback)
                }
            }
            // Both the pay-up and pay-down records are sent whatever bizNo is, including null.
            val presenter = mPresenter
            presenter.mModel.recordUploadToBst(RecordLocation.RECORD_PAY_UP_LOCATION.getCode(), bizNo, orderNo)
            presenter.mModel.recordUploadToBst(RecordLocation.RECORD_PAY_DOWN_LOCATION.getCode(), bizNo, orderNo)
        }
        setDefaultStatusBar(false)
        mDataBinding.intercityPayTitle.setStatusBar(mContext)
        mDataBinding.intercityPayTitle.setOnBackListener {
            doBack()
        }
        mDataBinding.intercityToDetail.setOnClickListener {
            CacheActivity.finishActivity()
        }
        mDataBinding.intercityPayWidget.setOnIntercityListener(object : IntercityMainWidget.OnIntercityListener {
            override fun onSelectCity(type: Int, startCity: CarCityResult?, endCity: CarCityResult?) {
                // Only the start city and the type are passed on; endCity is not used here.
                val intent = Intent(mContext, IntercityCity::class.java)
                intent.putExtra("type", type)
                intent.putExtra("startCity", startCity)
                resultLauncher?.launch(intent)
            }

            override fun onSelectDate(intent: Intent?) {
                // Copies the widget's extras onto the calendar intent so the calendar gets
                // whatever the widget put into them.
                val calendar = Intent(mContext, CalendarActivity::class.java)
                intent?.extras?.let { calendar.putExtras(it) }
                resultLauncher?.launch(calendar)
            }

            override fun onSearch(intent: Intent?) {
                intent?.let { transferStartActivity(it) }
            }

            override fun onNotify() {
            }
        })
        mDataBinding.intercityPayWidget.setReBuyStyle()
    }

    override fun notifyDetail() {
        // 3：出票失败
        if (mPresenter.pendingState == 3) {
            mDataBinding.run {
                intercityPayIcon.setImageResource(R.mipmap.car_icon_pay_fail)
                intercityPayText.setText(R.string.ticket_fail)
                intercityPayDes.text = getString(R.string.amount_return_seven_day_2)
                intercityToDetail.visibility=View.GONE
            }
        } else {
            mDataBinding.run {
                intercityPayIcon.setImageResource(R.mipmap.car_icon_pay_success)
                intercityPayText.setText(R.string.ticket_success)
                intercityPayDes.text = "您的行程已预定成功，请您实时关注最新行程信息，保持电话畅通！"
                intercityToDetail.visibility=View.VISIBLE
            }
            // If there is no order detail, the success text is shown without the re-buy section.
            mPresenter.quickOrderDetail?.apply {
                mDataBinding.run {
                    intercityPayReBuyLayout.visibility = View.VISIBLE
                    val start = CarCityResult(fromCityName, fromCityNo)
                    val end=CarCityResult(toCityName, toCityNo)
                    // 默认次日
                    val date = DateUtil.getDateTimeString(DateUtil.getDateTime(departDate, "yyyy-MM-dd")+ 86400000L,"yyyy-MM-dd")
                    intercityPayWidget.refreshStartCity(start)
                    intercityPayWidget.refreshEndCity(end)
                    intercityPayWidget.refreshSelectDate(date)
                }
            }
        }
    }

    /**
     * Opens the main activity on its intercity page, then closes the cached activities, so this
     * page is not left behind.
     */
    fun doBack() {
        val intent = Intent(this,BaseApplication.getInstance().mainActivity)
        intent.putExtra("pageType", PageType.INTERCITY_MAIN.type)
        transferStartActivity(intent)
        CacheActivity.finishActivity()
    }

    override fun initPresenter(): IntercityPayFinishPresenter {
        return IntercityPayFinishPresenter(mContext,this,HireModel())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending callbacks and messages are removed only when the handler runs on the main
        // looper.
        if (handler?.looper == Looper.getMainLooper()) {
            handler?.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Releasing the back key always runs doBack. The method returns false for every key.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack()
        }
        return false
    }
}
