/*
 * Displays a set of electronic tickets, passed in through the launching intent's extras, one
 * ticket at a time. For the current ticket it draws a barcode and a QR code, fills passenger and
 * departure details, and rebuilds a detail list that the recycler adapter shares by reference.
 * `initCreate` reads the extras into the presenter first, because `showTicket` and
 * `getTicketCount` read the presenter's ticket list. It then sends a timestamp request and renders
 * the first ticket without waiting for the reply. A server time reported back through
 * `notifyServiceTime` is stored and shown, and a refresher is posted on the handler; `onDestroy`
 * removes that refresher and dismisses any boarded popup.
 */
package com.caltevan.client.car.intercity

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.caltevan.base.data.enums.PassengerType
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.ActivityCarIntercityElectronicBinding
import com.caltevan.client.car.intercity.adapter.ElectronicTicketAdapter
import com.caltevan.client.car.intercity.presenter.IntercityElectronicPresenter
import com.caltevan.client.car.intercity.presenter.TimestampCallback
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.MyHandler
import com.caltevan.lib.util.ScreenUtil
import com.caltevan.lib.util.TextUtil
import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat

import e5.NetCityMustItem

import route.CarState


import model.HireModel

import barcode.BarcodeUtil

import refresh.ServiceTimeRefresher


import action.NaviClickListener
import action.PhotoClickHandler
import listener.PreviousClickListener

import clicks.InspectClickListener

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import java.util.Locale

class IntercityElectronic : BaseCarActivity<IntercityElectronicPresenter, ActivityCarIntercityElectronicBinding>(),
    IntercityElectronicPresenter.ElectronicView {

    var fromCity: String? = ""
    var toCity: String? = ""
    var fromAddress: String? = ""
    var ticketAdapter:ElectronicTicketAdapter?=null
    /**
     * The adapter holds this same list instance, so `showTicket` clears and refills it in place,
     * then notifies the adapter, instead of replacing it.
     */
    val detailItems = ArrayList<NetCityMustItem>()
    /**
     * Remembered so that `notifyCheckedTicket` can re-render the ticket that is on screen.
     */
    var currentIndex = 0
    var boardedPopup:TextPopup?=null
    var handler:MyHandler?=null
    /**
     * Milliseconds taken from the server, or from the device clock when the server value is not
     * positive.
     */
    var serviceTime = 0L

    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this,R.layout.activity_car_intercity_electronic)

        isDefaultStatus = false
        mDataBinding.intercityElectronicTitle.setStatusBar(mContext)
        handler = MyHandler(mContext)
        val bundle = intent.extras
        mDataBinding.intercityElTicketRecycler.layoutManager = LinearLayoutManager(mContext)
        ticketAdapter = ElectronicTicketAdapter(detailItems)
        mDataBinding.intercityElTicketRecycler.adapter = ticketAdapter

        if(bundle != null) {
            mPresenter.ticketList = bundle.getParcelableArrayList("tickets")
            mPresenter.ticketNo = bundle.getString("orderNo")
            fromCity = bundle.getString("fromCity")
            toCity = bundle.getString("toCity")
            fromAddress = bundle.getString("fromAddress")
            // Falls back to the first ticket when the extra is absent.
            val index = bundle.getInt("index", DEFAULT_POSITION)
            mDataBinding.intercityElectronicOrderNo.text = "" + mPresenter.ticketNo

            mDataBinding.intercityElectronicStart.text = fromCity
            mDataBinding.intercityElectronicEnd.text = toCity
            RxViewUtils.clicks(mDataBinding.intercityElTicketPrevious, PreviousClickListener(8,this))
            RxViewUtils.clicks(mDataBinding.intercityElTicketNext, NaviClickListener(8,this))
            RxViewUtils.clicks(mDataBinding.intercityElectronicInspect, InspectClickListener(10, this))
            // With exactly one ticket there is nowhere to navigate, so both arrow buttons are
            // hidden.
            if(getTicketCount() == 1){
                mDataBinding.intercityElTicketPrevious.visibility = View.GONE
                mDataBinding.intercityElTicketNext.visibility = View.GONE
            }
            // Request the server time, shown below the QR code
            val presenter = mPresenter
            // The loading state is shown before the request, and the request is only built when
            // the presenter has a model.
            presenter.mView?.loading()
            val model = presenter.mModel
            if (model != null) {
                val params = HashMap<String, String>()
                val callback = TimestampCallback(presenter)
                // The JSON body is produced by the model from the method name and an empty
                // parameter map.
                val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(),
                    model.getGlobalBodyParam("getTimestamp", params))
                model.setSubscribe(model.api.getTimestamp(body), callback)
            }
            // The ticket renders immediately; the server time fills in later if a timestamp
            // arrives.
            showTicket(index)
        }
        // Bolding runs even when the intent carried no extras.
        BaseLibUtil.setCustomBold(mDataBinding.intercityElectronicServiceTime)
        BaseLibUtil.setCustomBold(mDataBinding.intercityElectronicStart)
        BaseLibUtil.setCustomBold(mDataBinding.intercityElectronicEnd)
        BaseLibUtil.setCustomBold(mDataBinding.intercityElectronicTime)
        BaseLibUtil.setCustomBold(mDataBinding.intercityElectronicAddress)
        BaseLibUtil.setCustomBold(mDataBinding.intercityElectronicAddressDetail)
        BaseLibUtil.setCustomBold(mDataBinding.intercityElectronicTicketTitle)
    }

    companion object {
        const val DEFAULT_POSITION = 0

        /**
         * Builds a two-button confirmation popup whose right button is handled by
         * `PhotoClickHandler`. Storing it on the activity lets `onDestroy` dismiss it.
         */
        @JvmStatic
        fun showBoardedPopup(activity: IntercityElectronic) {
            val intercityElectronic = TextPopup(activity.mContext)
            intercityElectronic.setLayoutMode(TextPopup.TITLE_TWO_BUTTON)
            intercityElectronic.setContent("上车后，当前车票无法改签或验票。")
            intercityElectronic.titleView.text = "确定已上车？"
            intercityElectronic.setButtonTexts("", "")
            intercityElectronic.rightListener = PhotoClickHandler(6,activity)
            intercityElectronic.togglePopup()
            activity.boardedPopup = intercityElectronic
        }
    }


    /**
     * The button backgrounds and `currentIndex` are updated before the bounds check, so an
     * out-of-range index still restyles the arrows. For example, with 3 tickets: index 0 gives a
     * plain Previous button and a gradient Next button, and index 2 gives a gradient Previous
     * button and a plain Next button, since 2 < 3 - 1 is false.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun showTicket(index: Int) {
        currentIndex = index
        mDataBinding.intercityElTicketPrevious.setBackgroundResource(
            if (index == 0) R.drawable.car_shape_blue_8_2 else R.drawable.car_shape_blue_gradient_8)
        val tickets = mPresenter.ticketList
        val count = tickets?.size ?: 0
        mDataBinding.intercityElTicketNext.setBackgroundResource(
            if (count > 0 && index < count - 1) R.drawable.car_shape_blue_gradient_8
            else R.drawable.car_shape_blue_8_2)

        // Nothing below runs for a missing list, an empty list or an index past the end.
        if(tickets == null || tickets.isEmpty() || index > getTicketCount() - 1) return
        val item = tickets[index]
        // The barcode spans the screen width minus 38dp and is 62dp tall.
        val with = ScreenUtil.getScreenWidth(mContext) - Dip.dip2px(38)
        val height = Dip.dip2px(62)
        // A ticket with no mode draws CODE128.
        val barMode = item.ticketCodeBarMode ?: "CODE128"
        // Any other mode is looked up by its name in capitals, and an unknown name draws CODE128
        val format = when(val mode = barMode.uppercase()){
            "CODE128"-> BarcodeFormat.CODE_128
            "CODE39"-> BarcodeFormat.CODE_39
            "CODE93"-> BarcodeFormat.CODE_93
            else -> BarcodeFormat.values().firstOrNull { it.name == mode } ?: BarcodeFormat.CODE_128
        }
        var ticketCode = item.ticketCode ?: ""
        // The CODE 39 symbology encodes only uppercase letters, so the code is uppercased for that
        // format only.
        if (format == BarcodeFormat.CODE_39) {
            ticketCode = ticketCode.uppercase(Locale.getDefault())
        }
        val barCode = BarcodeUtil.createBitmap(ticketCode,format,with,height)
        // If no bitmap is produced, the image view keeps whatever it showed before.
        if(barCode != null) mDataBinding.intercityElectronicBarCode.setImageBitmap(barCode)

        // The QR code is square, 156dp on each side.
        val qrHeight = Dip.dip2px(156)
        val qrCode = BarcodeUtil.createBitmap(item.ticketCodeQr,BarcodeFormat.QR_CODE, qrHeight, qrHeight)
        if(qrCode != null) mDataBinding.intercityElectronicQrCode.setImageBitmap(qrCode)

        // Without a card number the name slot shows the 1-based position instead, so index 2
        // displays "3".
        if (!TextUtil.isEmptyString(item.passengerCardNo)) {
            mDataBinding.intercityElectronicCardNo.visibility = View.VISIBLE
            mDataBinding.intercityElectronicName.text = item.passengerName
            mDataBinding.intercityElectronicCardNo.text = TextUtil.getSecretCardNo(item.passengerCardNo)
        } else {
            mDataBinding.intercityElectronicCardNo.visibility = View.GONE
            mDataBinding.intercityElectronicName.text = "${index + 1}"
        }
        // Produces the date, two spaces, the weekday, two spaces, then the boarding time.
        val dateTime = DateUtil.getDateTime(item.departDate, "yyyy-MM-dd", "")
        val time = StringBuilder()
            .append(dateTime).append("  ")
            .append(DateUtil.getDateWeek(item.departDate)).append("  ")
            .append(item.boardingTime).append("")
            .toString()
        mDataBinding.intercityElectronicTime.text = time
        mDataBinding.intercityElectronicAddress.text = "" + fromAddress
        // Rows are added in a fixed order: ticket code, pass id, site port, seat (only when
        // non-blank), passenger type name and amount. Check time and operator follow for checked
        // tickets.
        detailItems.clear()
        detailItems.add(NetCityMustItem("", item.ticketCode))
        detailItems.add(NetCityMustItem("", item.passId))
        detailItems.add(NetCityMustItem("", item.sitePort))
        if (!item.getDisplaySeatNo().isNullOrBlank()) {
            detailItems.add(NetCityMustItem("", item.getDisplaySeatNo() ?: "--"))
        }
        detailItems.add(NetCityMustItem("", PassengerType.valueOfType(item.passengerType).getName() + ""))
        detailItems.add(NetCityMustItem("", item.amount))

        // A checked ticket dims the QR code to alpha 23 of 255 and hides both the inspect button
        // and the service time.
        if (item.hasCheckState(CarState.CHECKED)) {
            mDataBinding.intercityElectronicQrCode.imageAlpha = 23
            mDataBinding.intercityElectronicChecked.visibility = View.VISIBLE
            detailItems.add(NetCityMustItem("", item.checkTime))
            detailItems.add(NetCityMustItem("", item.checkOperName))
            mDataBinding.intercityElectronicInspect.visibility = View.GONE
            mDataBinding.intercityElectronicServiceTime.visibility = View.GONE
            mDataBinding.intercityElectronicQrBg.setImageResource(R.drawable.trans_icon)
        } else {
            mDataBinding.intercityElectronicQrCode.imageAlpha = 255
            mDataBinding.intercityElectronicChecked.visibility = View.GONE
            // The inspect button appears only while the passenger is still unchecked.
            val show = if(item.isPassengerUnchecked()) View.VISIBLE else View.GONE
            mDataBinding.intercityElectronicInspect.visibility = show
            mDataBinding.intercityElectronicServiceTime.visibility = View.VISIBLE
            Glide.with(this).load(R.drawable.car_qr_bg)
                .into(mDataBinding.intercityElectronicQrBg)
        }

        // A full refresh is used because the whole row list was rebuilt above.
        ticketAdapter?.notifyDataSetChanged()
    }

    /**
     * Returns 0 when the presenter has no ticket list.
     */
    fun getTicketCount() = mPresenter.ticketList?.size ?: 0

    override fun initPresenter(): IntercityElectronicPresenter {
        return IntercityElectronicPresenter(mContext, this, HireModel())
    }

    /**
     * Re-renders the same index so that a changed check state updates the display.
     */
    override fun notifyCheckedTicket() {
        showTicket(currentIndex)
    }

    override fun notifyServiceTime(serviceTime: Long) {
        // A value of zero or below is replaced with the device clock.
        this.serviceTime = if(serviceTime <= 0) System.currentTimeMillis() else serviceTime
        showServiceTime()
        // Posting at the front of the queue makes the refresher run before any messages already
        // queued on this handler.
        handler?.postAtFrontOfQueue(serviceTimeRefresher)
    }

    /**
     * The last two characters of the formatted time are drawn at 25dip. This requires the text to
     * be at least two characters long, because a shorter text gives a negative span start and
     * `setSpan` throws.
     */
    fun showServiceTime() {
        val timeText = DateUtil.getDateTimeString(serviceTime)
        val builder = SpannableStringBuilder(timeText)
        val sizeMini = AbsoluteSizeSpan(25, true)
        builder.setSpan(sizeMini, timeText.length - 2, builder.length.toInt(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        mDataBinding.intercityElectronicServiceTime.text = builder
        mDataBinding.intercityElectronicServiceTime.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * One instance is created with the activity, so `onDestroy` can remove exactly the object that
     * was posted.
     */
    val serviceTimeRefresher = ServiceTimeRefresher(0,this)

    /**
     * Removes any pending posts of the refresher and closes the popup if one was shown.
     */
    override fun onDestroy() {
        super.onDestroy()
        boardedPopup?.dismiss()
        handler?.removeCallbacks(serviceTimeRefresher)
    }
}
