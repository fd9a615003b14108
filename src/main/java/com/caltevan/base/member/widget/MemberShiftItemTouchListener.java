/*
 * Click listener for the card list of MemberShiftDetailView. It reads the view's items and
 * listener fields directly and checks each position against items before use. A row tap goes to
 * setCheck. A tap on the rights child view passes the card's id and position to the listener's
 * onShowRight.
 */
package com.caltevan.base.member.widget;

import android.view.View;

import com.caltevan.base.R;
import com.caltevan.base.data.global.MemberLineResultG;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Taps in MemberShiftDetailView's card list: a card is checked or unchecked; "查看…大权益" asks the listener to show
 * the card's rights.
 */
public final class MemberShiftItemTouchListener extends OnItemClickListener {

    /**
     * Held strongly for as long as this listener is registered.
     */
    private final MemberShiftDetailView view;

    public MemberShiftItemTouchListener(MemberShiftDetailView view) {
        this.view = view;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View itemView, int position) {
        // Positions outside items, such as negative ones, are ignored.
        if (position >= 0 && position < view.items.size()) {
            view.setCheck(position);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View itemView, int position) {
        // Only the rights child view counts, and nothing happens when no listener is set.
        if (itemView.getId() == R.id.item_member_list_rights && view.listener != null
                && position >= 0 && position < view.items.size()) {
            MemberLineResultG item = view.items.get(position);
            // Passes the position along with the card id, so the listener knows which row asked.
            view.listener.onShowRight(item.getMemberCardId(), position);
        }
    }
}
