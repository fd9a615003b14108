/*
 * Order page showing a four-column grid of order entries from the presenter's orders list. The
 * adapter shares that list: the presenter fills it from the cached home config, and
 * notifyOrderGrids redraws the grid. Tapping an entry passes it to OrderJump, and the back button
 * finishes the hosting activity.
 */
package home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.caltevan.app.main.adapter.OrderAdapter
import com.caltevan.app.main.presenter.OrderPresenter
import com.caltevan.gz.ticket.R
import com.caltevan.ticket.mvp.BaseTicketFragment
import com.zh.carbyticket.databinding.FragmentTicketOrderBinding
import model.MainModel

/**
 * 订单：首页配置的订单宫格
 */
class OrderFragment : BaseTicketFragment<OrderPresenter<OrderPresenter.OrderView>, FragmentTicketOrderBinding>(),
    OrderPresenter.OrderView {

    private var adapter: OrderAdapter? = null

    override fun initPresenter(): OrderPresenter<OrderPresenter.OrderView> {
        return OrderPresenter(mContext, this, MainModel())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = FragmentTicketOrderBinding.inflate(inflater, container, false)
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDataBinding.ticketOrderTitleView.setTitle(getString(R.string.main_order_title))
        mDataBinding.ticketOrderTitleView.setOnBackListener { mContext.finish() }
        mDataBinding.ticketOrderNameRecycler.layoutManager = GridLayoutManager(mContext, 4)
        adapter = OrderAdapter(mContext, mPresenter.orders)
        // The entry is read from the shared list at click time, so the position matches what the
        // last redraw showed.
        adapter?.setOnItemClickListener { _, _, position -> OrderJump.open(this, mPresenter.orders[position]) }
        mDataBinding.ticketOrderNameRecycler.adapter = adapter
        isViewReady = true
        // Loading starts only after the adapter is attached, so notifyOrderGrids always has an
        // adapter to redraw.
        mPresenter.getHomeConfigCache { config -> mPresenter.loadOrders(config) }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifyOrderGrids() {
        adapter?.notifyDataSetChanged()
    }
}
