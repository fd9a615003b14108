package listener

import android.view.View
import com.caltevan.ticket.expand.bus.BusShiftCardActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * BusShiftCardActivity's cards: a member card shows its benefits (member card popup), a revenue
 * card or the plain ticket row goes on to the order fill.
 */
class BusCardTouchListener(private val activity: BusShiftCardActivity) : OnItemClickListener() {

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val cards = activity.mPresenter.cards
        if (position !in cards.indices) return
        val card = cards[position]
        val memberLine = card.memberLineResult
        if (memberLine != null) {
            activity.mPresenter.queryMemberCard(position, memberLine.memberCardId ?: "")
        } else {
            activity.openShiftDetail(card)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        onSimpleItemClick(adapter, view, position)
    }
}
