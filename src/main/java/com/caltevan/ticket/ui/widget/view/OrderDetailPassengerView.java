/*
 * Lists an order's passengers in a RecyclerView that does not scroll on its own. init builds the
 * adapter over the ticketList field, and setContactData later hands a replacement list to the same
 * adapter and redraws.
 */
package com.caltevan.ticket.ui.widget.view;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.TicketOrderDetailResult;
import com.caltevan.ticket.ui.adapter.OrderContactAdapter;
import com.caltevan.ticket.ui.widget.MostRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单乘客
 */
public class OrderDetailPassengerView extends LinearLayout {

	/**
	 * 乘车人列表
	 */
	private MostRecyclerView passengerList;
	private OrderContactAdapter adapter;
	private Context context;
	private List<TicketOrderDetailResult.TicketDetailModel> ticketList=new ArrayList<>();

	public OrderDetailPassengerView(Context context) {
		super(context);
		init(context);
	}

	public OrderDetailPassengerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public OrderDetailPassengerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

    /**
     * 获取联系人信息
     * @return 乘车人列表，为空时返回新建空列表
     */
    public List<TicketOrderDetailResult.TicketDetailModel> getTicketList() {
        return ticketList==null? new ArrayList<>(): ticketList;
    }

    /**
	 * 初始控件
	 * @param context
	 */
	private void init(Context context) {
        this.context=context;
		LayoutInflater.from(context).inflate(R.layout.widget_order_detail_passenger, this, true);
		passengerList = (MostRecyclerView)findViewById(R.id.order_detail_passenger_list);
		// Vertical list with nested scrolling off, so the enclosing scroll container moves the
		// whole list.
		passengerList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with the empty field list, so nothing shows until setContactData.
        adapter=new OrderContactAdapter(ticketList);
		passengerList.setAdapter(adapter);
		passengerList.setNestedScrollingEnabled(false);
	}

	/**
	 * 设置乘车人信息
	 * @param ticketList 乘车人列表
	 */
    public void setContactData(List<TicketOrderDetailResult.TicketDetailModel> ticketList){
        // A null list keeps the current one; otherwise the caller's list is stored by reference,
        // and getTicketList returns that same object.
        if (ticketList!=null){
            this.ticketList=ticketList;
        }
		if (passengerList!=null){
            if (adapter==null){
                adapter=new OrderContactAdapter(this.ticketList);
            }
            // The list is passed with setNewData even when unchanged, and notifyDataSetChanged
            // redraws every row.
            adapter.setNewData(this.ticketList);
			adapter.notifyDataSetChanged();
		}
    }

}
