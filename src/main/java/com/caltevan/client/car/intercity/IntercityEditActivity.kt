/*
 * Lets a user change an intercity order's pickup and drop-off points and contact phone, with the
 * order read from the launching intent's "detail" extra into the presenter. Creation seeds
 * startPoint and endPoint from that order, fills the labels and shows each edit section only when
 * its change field is empty. The EditView overrides are the callbacks: notifyToAddress opens the
 * address picker with the current points, notifyChangeSuccess returns the order number and closes,
 * and showTimeChangePopup shows a one-button notice. validatePoints clears both points when they
 * are out of order.
 */
package com.caltevan.client.car.intercity

import android.content.Intent
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.caltevan.base.util.BaseLibUtil
import com.caltevan.base.util.RxViewUtils
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.ActivityCarIntercityEditBinding
import com.caltevan.client.car.intercity.presenter.IntercityEditPresenter
import com.caltevan.client.data.bean.PointBean
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.SoftInput
import com.caltevan.lib.util.TextUtil


import java.util.concurrent.TimeUnit

import k0.ActivityResultCallback

import k4.PhoneFormatter
import k4.PhoneInputHandler

import contract.StartActivityContract

import entity.LineAreaResult

import model.HireModel

import p2.BackClickConsumer
import p2.EndAddressClickAction
import p2.LoginPasswordCodeClickConsumer
import p2.AddressResultCallback
import p2.PhoneFilter
import p2.PhoneChangeAction
import p2.StartAddressClickAction

import rxtext.RxTextObservables

import rx.android.schedulers.AndroidSchedulers

/**
 * 城际 - 修改订单上下车点及联系电话
 */
class IntercityEditActivity : BaseCarActivity<IntercityEditPresenter, ActivityCarIntercityEditBinding>(),
    IntercityEditPresenter.EditView {

    /**
     * Kept so onDestroy can dismiss the notice; each showTimeChangePopup call replaces it.
     */
    var timeChangePopup: TextPopup? = null

    /**
     * Null until initCreate registers it, so notifyToAddress relies on creation having run first.
     */
    var startAddressLauncher: ActivityResultLauncher<Intent>? = null

    var endAddressLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Seeded from the order, cleared by validatePoints and sent to the address picker together
     * with endPoint.
     */
    var startPoint: PointBean? = null

    var endPoint: PointBean? = null

    override fun initPresenter() = IntercityEditPresenter(mContext, this, HireModel())

    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_intercity_edit)

        // Activity result launchers may only be registered before the activity is started, which
        // is why both are created here during creation.
        startAddressLauncher = registerForActivityResult(StartActivityContract(), ActivityResultCallback(9, this))
        endAddressLauncher = registerForActivityResult(StartActivityContract(), AddressResultCallback(6, this))


        intent.extras?.apply {
            mPresenter.orderDetail = getParcelable("detail")
        }


        mPresenter.orderDetail?.apply {

            val startLatitude = TextUtil.strToDouble(formLatitude ?: "")
            val startLongitude = TextUtil.strToDouble(formLongitude ?: "")
            val fromAddress = this.fromAddress ?: ""
            // substringAfter keeps the text after the first dash, or the whole string when there
            // is none, so "A-B" gives "B" and "AB" stays "AB".
            startPoint = PointBean(startLatitude, startLongitude,
                fromAddress.substringAfter("-", fromAddress), shortFromAddress
                    ?: "", "", "",
                "0", false, false, fromAreaNo ?: "",false)

            val endLatitude = TextUtil.strToDouble(toLatitude ?: "")
            val endLongitude = TextUtil.strToDouble(toLongitude ?: "")
            val shortToAddress = this.shortToAddress ?: ""
            endPoint = PointBean(endLatitude, endLongitude,
                shortToAddress.substringAfter("-", shortToAddress), shortToAddress, "", "",
                "999", false, false, toAreaNo ?: "",false)

        }

        mDataBinding.etIntercityEditPhone.run {
            // Edits are debounced by 50 ms, passed through PhoneFilter, then delivered on the main
            // thread because the handler touches the view.
            RxTextObservables.textChanges(this)
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(PhoneFilter(PhoneFormatter.INSTANCE))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PhoneChangeAction(PhoneInputHandler(this@IntercityEditActivity),1))
        }



        // Each click handler receives this activity along with a number.
        RxViewUtils.clicks(mDataBinding.vIntercityEditStartAddress, StartAddressClickAction(7, this))

        RxViewUtils.clicks(mDataBinding.vIntercityEditEndAddress, BackClickConsumer(8, this))

        RxViewUtils.clicks(mDataBinding.tvIntercityEditSubmit, EndAddressClickAction(7, this))

        BaseLibUtil.setCustomBold(mDataBinding.tvIntercityEditAddressTitle)

        BaseLibUtil.setCustomBold(mDataBinding.tvIntercityEditPhoneTitle)

        mPresenter.orderDetail?.apply {
            mDataBinding.tvIntercityEditStartAddress.text = "${fromCityName} ${fromAddress ?: ""}"
            mDataBinding.tvIntercityEditEndAddress.text = "${toCityName} ${toAddress ?: ""}"
            mDataBinding.etIntercityEditPhone.setText(contactPhone ?: "")

            // A section stays visible only while its change field is an empty string; a null or
            // non-empty value hides it.
            val hasChangedAddress = changeOrderAddress == ""
            val hasChangedPhone = changeOrderPhone == ""

            mDataBinding.vIntercityEditAddressLayout.visibility = if (hasChangedAddress) View.VISIBLE else View.GONE
            mDataBinding.vIntercityEditPhoneLayout.visibility = if (hasChangedPhone) View.VISIBLE else View.GONE

            val tipDes = StringBuilder()

            // Item 1 appears when either section is shown, and items 2 and 3 only when the address
            // section is; with both hidden, the tip text is empty.
            if (hasChangedPhone || hasChangedAddress)
                tipDes.append("1.  当前订单每项信息只允许修改一次，请谨慎修改；")


            if (hasChangedAddress) {
                tipDes.append("\n2. 上下车点只能修改相同行程段，相同价位的站点；\n3. 修改上车点可能导致发车时间变动，请注意修改后的站点发车时间。")
            }

            mDataBinding.tvIntercityEditTipDes.text = tipDes.toString()

        }
    }

    override fun notifyToAddress(pageType: Int, areaResult: LineAreaResult) {
        val intent = Intent(this, IntercityAddress::class.java).apply {
            putExtra("startPoint", startPoint)
            putExtra("endPoint", endPoint)

            mPresenter.orderDetail?.apply {
                // pageType 0 selects the departure city, and any other value selects the
                // destination city.
                putExtra("cityNo", if (pageType == 0) this.fromCityNo else this.toCityNo)

            }

            putExtra("pageType", pageType)

            putExtra("serviceArea", areaResult)
        }
        // The same pageType test picks the launcher, so the result comes back through the callback
        // registered for that side.
        transferStartLauncher(if (pageType == 0) startAddressLauncher else endAddressLauncher, intent)
    }

    /**
     * 校验上下车点顺序，下车点不在上车点之后时清空两点
     *
     * @return Boolean false 已清空上下车点
     */
    fun validatePoints() : Boolean {

        // Returns true while either point is unset, so a lone point is never cleared.
        return if (endPoint != null && startPoint != null) {

            // The order is strict: start 3 and end 3 fail, which clears both points and resets the
            // labels to their prompts.
            if ((endPoint?.sortNumber ?: -1) > startPoint!!.sortNumber) {
                true
            } else {
                startPoint = null
                endPoint = null
                mDataBinding.tvIntercityEditStartAddress.text = "请选择出发地"
                mDataBinding.tvIntercityEditEndAddress.text = "请选择目的地"
                false
            }
        } else {
            true
        }

    }

    override fun notifyChangeSuccess() {
        // the detail reloads the order it hands over
        this.setResult(RESULT_OK, Intent().putExtra("orderNo", mPresenter.orderDetail?.orderNo))

        this.finish()
    }

    override fun showTimeChangePopup() {
        timeChangePopup = TextPopup(this).apply {
            setLayoutMode(TextPopup.TITLE_ONE_BUTTON)

            // The title text is empty, and only its color and bold style are applied.
            setBoldTitle(ContextCompat.getColor(this@IntercityEditActivity,R.color.black),"")

            setHighlightContent("由于修改了订单信息，当前上车点\n乘车时间已变更，请查看订单详情\n中的站点发车时间",
                ContextCompat.getColor(this@IntercityEditActivity,R.color.dim),
                ContextCompat.getColor(this@IntercityEditActivity,R.color.orange_text_6),
                "乘车时间已变更")


            rightButton.text = ""

            rightListener = LoginPasswordCodeClickConsumer(8,this@IntercityEditActivity)

            // Shows the notice once the layout, content and right-button listener are configured.
            togglePopup()
        }

    }

    override fun onDestroy() {
        super.onDestroy()

        // Dismissing here keeps the popup from outliving the destroyed activity's window.
        timeChangePopup?.dismiss()

        SoftInput.hideSoftInput(this, mDataBinding.etIntercityEditPhone)
    }
}
