/*
 * Shows a full-screen dimmed popup holding a white card with a title and a list of label/value
 * rows, filled either from an order's times and prices or from a trip's start, end and
 * description. The constructor builds the view tree once and keeps rowLayout. setTripInfo and
 * setCostData each clear that container and rebuild it through addRow, so the last call decides
 * the content. Rows whose value is null or blank are left out, and a tap outside the card
 * dismisses the popup.
 */
package popup

import android.app.Activity
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.caltevan.client.data.entity.online.OrderDetailResult

/**
 * 行程详情弹框（网约车订单详情 / 费用明细）：出发、到达时间和行程价格，或起终点与行程说明。
 * 点击空白处关闭。
 */
class TripDetailPopup(private val activity: Activity) :
    PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {

    /** 弹框的根视图（页面以它为锚点展示弹框）。 */
    class Holder(val root: View)

    private val rowLayout: LinearLayout
    val binding: Holder

    init {
        val root = LinearLayout(activity)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(0x80000000.toInt())
        // The root fills the window, so a tap on the area around the card lands here and closes
        // the popup.
        root.setOnClickListener { dismiss() }

        val card = LinearLayout(activity)
        card.orientation = LinearLayout.VERTICAL
        card.setBackgroundColor(Color.WHITE)
        val pad = dp(16)
        card.setPadding(pad, pad, pad, pad)
        // A clickable card consumes its own taps, so touches on the card do not fall through to
        // the root and dismiss the popup.
        card.isClickable = true

        val title = TextView(activity)
        title.text = "行程详情"
        title.setTextColor(0xFF333333.toInt())
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        card.addView(title)

        rowLayout = LinearLayout(activity)
        rowLayout.orientation = LinearLayout.VERTICAL
        card.addView(rowLayout)

        root.addView(card, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        contentView = root
        binding = Holder(root)
        isOutsideTouchable = true
        isFocusable = true
        // With clipping off, the popup window may be laid out beyond the screen's bounds.
        isClippingEnabled = false
    }

    /**
     * 订单详情：出发时间、到达时间和行程价格（起步价、里程费、时长费、合计）。
     */
    fun setTripInfo(arrivalTime: String?, departureTime: String?, departureStand: Double?, priceInfo: OrderDetailResult.PriceInfo?) {
        // Clearing first makes a second call replace the rows instead of adding to them. Departure
        // is listed before arrival.
        rowLayout.removeAllViews()
        addRow("出发时间", departureTime)
        addRow("到达时间", arrivalTime)
        // With no price info only the time rows appear; each price row still drops out on its own
        // when its amount is blank.
        if (priceInfo != null) {
            addRow("起步价", yuan(priceInfo.startPrice))
            addRow("里程费", yuan(priceInfo.mileagePrice))
            addRow("时长费", yuan(priceInfo.durationPrice))
            addRow("合计", yuan(priceInfo.totalPrice))
        }
    }

    /**
     * 费用明细：起点、终点、结束时间和行程说明。
     */
    fun setCostData(start: String?, end: String?, endTime: String?, tripInfo: String?) {
        // Cleared in the same way as in setTripInfo, so both setters can share one popup.
        rowLayout.removeAllViews()
        addRow("起点", start)
        addRow("终点", end)
        addRow("结束时间", endTime)
        addRow("行程", tripInfo)
    }

    /**
     * Appends the yuan sign to a non-blank amount, e.g. "12.5" becomes "12.5元"; null or blank
     * yields null, which addRow then skips.
     */
    private fun yuan(value: String?): String? = if (value.isNullOrBlank()) null else "${value}元"

    /** 空值不展示该行。 */
    private fun addRow(label: String, value: String?) {
        if (value.isNullOrBlank()) return
        val row = LinearLayout(activity)
        row.orientation = LinearLayout.HORIZONTAL
        row.setPadding(0, dp(10), 0, 0)
        val labelView = TextView(activity)
        labelView.text = label
        labelView.setTextColor(0xFF666666.toInt())
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        // Width 0 with weights 1 and 2 splits the row, giving the label one third and the
        // right-aligned value two thirds of the width.
        row.addView(labelView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val valueView = TextView(activity)
        valueView.text = value
        valueView.gravity = Gravity.END
        valueView.setTextColor(0xFF333333.toInt())
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        row.addView(valueView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2f))
        rowLayout.addView(row)
    }

    /**
     * Converts dp to pixels with the activity's display density and truncates, e.g. 16 at density
     * 2.75 gives 44.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), activity.resources.displayMetrics).toInt()
}
