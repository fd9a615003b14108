/*
 * Lists permission names as plain text rows.
 */
package com.caltevan.app.main.adapter;

import androidx.annotation.NonNull;

import com.caltevan.gz.ticket.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PermissionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PermissionAdapter(List<String> list){
        super(R.layout.item_ticket_sys_permission,list);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, String item) {
        // setGone shows the view when its flag is true, so the line is hidden on the first row and
        // shown on every later one.
        helper.setGone(R.id.ticket_sys_line,helper.getLayoutPosition()!=0)
                .setText(R.id.ticket_sys_name, item);
    }

}
