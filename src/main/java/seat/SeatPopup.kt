/*
 * A full-screen popup that shows one vehicle's seat map with seat numbers. The init block inflates
 * the layout, sizes the seat view to the screen width in pixels, and wires both the close icon and
 * the backdrop to dismiss.
 */
package seat

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.PopupCarIntercitySeatBinding

/**
 * 订单详情：查看一辆车的座位图（本单的座位已选中），点关闭或空白处关闭。
 */
class SeatPopup(activity: Activity) :
    PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {

    val context: Activity = activity

    val binding: PopupCarIntercitySeatBinding =
        DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.popup_car_intercity_seat, null, false)

    init {
        contentView = binding.root
        isOutsideTouchable = true
        // Turning clipping off lets the window extend past the screen bounds, so the backdrop can
        // cover all of it.
        isClippingEnabled = false
        binding.vSelectSeat.setWidgetWidth(activity.resources.displayMetrics.widthPixels)
        binding.vSelectSeat.showSeatNo()
        binding.vSeatRoot.setOnClickListener { dismiss() }
        // This empty listener consumes taps on the content panel, so they never reach vSeatRoot
        // and close the popup.
        binding.vSeatLayout.setOnClickListener { }
        binding.ivSeatClose.setOnClickListener { dismiss() }
    }
}
