/*
 * Row-click listener for BaseContactPopup that reads the popup's contacts, selectedContacts and
 * checkListener fields directly. A tap passes the row and its current isChecked state to
 * toggleSelection, then reports the size of selectedContacts.
 */
package com.caltevan.base.passenger;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tapped row of BaseContactPopup is checked or unchecked; the check listener learns the new count.
 */
public final class CommonContentCallBack extends OnItemClickListener {

    private final BaseContactPopup popup;
    private final Activity activity;

    public CommonContentCallBack(BaseContactPopup popup, Activity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions outside contacts, such as negative ones, do nothing.
        if (position < 0 || position >= popup.contacts.size()) {
            return;
        }
        // Passes the row's checked state as it was before this tap.
        popup.toggleSelection(position, popup.contacts.get(position).isChecked());
        // Skipped when no check listener is set; the count is read after toggleSelection has run.
        if (popup.checkListener != null) {
            popup.checkListener.onCheck(popup.selectedContacts.size());
        }
    }
}
