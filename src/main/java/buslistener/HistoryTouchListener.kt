/*
 * Handles taps on the bus search history by reading the presenter's history list. A tap either
 * clears the history or runs a stored route search again.
 */
package buslistener

import android.view.View
import com.caltevan.ticket.expand.bus.BusFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * BusFragment's search history: a line searches it again; the last entry ("删除历史") clears the
 * history.
 */
class HistoryTouchListener(private val fragment: BusFragment) : OnItemClickListener() {

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val presenter = fragment.mPresenter
        val list = presenter.mHistoryList
        // Positions out of range are ignored, which also covers an empty list.
        if (position < 0 || position >= list.size) return
        // The last row is the clear action, so with three rows only position 2 clears.
        if (position == list.size - 1) {
            presenter.mHistoryDao.deleteAll()
            list.clear()
            fragment.notifyHistoryList()
            return
        }
        val line = list[position]
        fragment.setStartData(line.startCity)
        fragment.setEndData(line.endCity)
        fragment.searchBusLines(true, line.startCity, line.endCity, fragment.selectedDate)
    }
}
