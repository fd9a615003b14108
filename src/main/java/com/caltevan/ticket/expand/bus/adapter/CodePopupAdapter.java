/*
 * Lists ticket codes in a popup, each TabBean giving a name, a code value from getMark and a flag
 * in getTabNo.
 */
package com.caltevan.ticket.expand.bus.adapter;

import androidx.annotation.Nullable;

import com.caltevan.base.data.enums.YesNo;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.ticket.client.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CodePopupAdapter extends BaseQuickAdapter {

    public CodePopupAdapter(@Nullable List data) {
        super(R.layout.item_ticket_code_more, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        TabBean bean = (TabBean) item;
        // The card view is shown only when tabNo exactly equals the code of YesNo.TRUE. Any other
        // value hides it, since String.equals is case-sensitive.
        helper.setText(R.id.item_ticket_code_name, bean.getName())
                .setGone(R.id.item_ticket_code_card, YesNo.TRUE.getCode().equals(bean.getTabNo()))
                .setText(R.id.item_ticket_code, bean.getMark());
    }
}
