package com.caltevan.base.passenger.widget;

import android.annotation.SuppressLint;
import android.view.View;

import com.caltevan.base.data.global.Passenger;
import com.caltevan.lib.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tapped adult in BusChildPopup becomes the one the child travels with; an adult who already has a child cannot
 * be chosen. The choice is confirmed a moment later, so the check shows first.
 */
public final class CommonContentCallBack extends OnItemClickListener {

    private final BusChildPopup popup;

    public CommonContentCallBack(BusChildPopup popup) {
        this.popup = popup;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position < 0 || position >= popup.children.size()) {
            return;
        }
        Passenger adult = popup.children.get(position);
        if (adult.isWithChild()) {
            ToastUtil.showShortToast(view.getContext(), "一位成人仅能添加一位随行儿童");
            return;
        }
        for (int i = 0; i < popup.children.size(); i++) {
            popup.children.get(i).setChecked(i == position);
        }
        popup.selectedIndex = position;
        adapter.notifyDataSetChanged();
        popup.handler.postDelayed(popup.confirmRunnable, 300L);
    }
}
