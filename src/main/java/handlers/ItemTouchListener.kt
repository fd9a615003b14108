package handlers

import android.view.View
import com.caltevan.ticket.expand.bus.BusMultiPointActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * A tap on a boarding/alighting point of BusMultiPointActivity's list chooses it.
 */
class ItemTouchListener(private val activity: BusMultiPointActivity) : OnItemClickListener() {

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        activity.selectPoint(position)
    }
}
