/*
 * Maps a tapped row position into the presenter's order list and passes that order's number to
 * openOrderDetail.
 */
package c6

import android.view.View
import com.caltevan.ticket.expand.bus.BusOrderListActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * A tap on an order of BusOrderListActivity opens its detail.
 */
class RecyclerTouchListener(private val activity: BusOrderListActivity) : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val orders = activity.mPresenter.orderList
        // Positions outside the list, such as -1 or an index left over from an earlier list, do
        // nothing.
        if (position in orders.indices) {
            activity.openOrderDetail(orders[position].orderNo)
        }
    }
}
