/*
 * Popup with a call row that dials a customer-service number. The first constructor uses a fixed
 * number and the second takes one from the caller. The third wires no call row and leaves context
 * unset.
 */
package com.caltevan.ticket.ui.widget.popup;

import android.content.Context;
import android.view.View;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;

public class MorePopup extends PopupPaul {

    private Context context;

    public MorePopup(Context context, View contentView, int width, int height) {
        super(contentView, width, height, true);
        this.context = context;
        initCallButton("400-000-0000");
    }

    public MorePopup(Context context, View contentView, String number, int width, int height) {
        super(contentView, width, height, true);
        this.context = context;
        initCallButton(number);
    }

    public MorePopup(View contentView, int width, int height, int animationStyle, boolean focusable) {
        super(contentView, width, height, animationStyle, focusable);
    }

    private void initCallButton(final String number) {
        super.popupPanel.findViewById(R.id.layout_popup_more_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a non-empty number it calls IntentUtil.call and closes the popup. Otherwise
                // it shows a toast saying the number could not be fetched ("客服电话获取失败") and stays
                // open.
                if (!TextUtil.isEmptyString(number)) {
                    IntentUtil.call(context, number);
                    dismiss();
                } else {
                    Toast.showShortToast(context, "客服电话获取失败");
                }
            }
        });
    }
}
