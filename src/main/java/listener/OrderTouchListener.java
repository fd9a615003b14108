package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Row tap of an order list. The charter order list uses it as is (opens the tapped order);
 * the intercity order list overrides onItemClick.
 */
public class OrderTouchListener extends OnItemClickListener {

    private final Object owner;

    public OrderTouchListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        onItemClick(view, position);
    }

    public void onItemClick(View view, int position) {
        if (owner instanceof com.caltevan.client.car.charter.CharterOrderList) {
            ((com.caltevan.client.car.charter.CharterOrderList) owner).openOrderDetail(position);
        }
    }
}
