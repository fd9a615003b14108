/*
 * Offers two photo sources, the camera or the album, in a list popup. bindKeyListener fills the
 * items and wires the cancel view. Tapping a row passes its position to the ChoiceCallBack set
 * through setCallBack and then dismisses the popup. The callback is read at tap time, so it can be
 * set after construction.
 */
package com.caltevan.ticket.ui.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.service.interfaces.ChoiceCallBack;
import com.caltevan.ticket.ui.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：相机
 */

public class CameraPopup extends PopupPaul {

    private ListView listView;
    private List<String> items = new ArrayList<>();
    private ChoiceCallBack callBack;
    private Context context;

    public CameraPopup(Context context,View view,int w,int h) {
        super(view,w,h,true);
        // context must be set before bindKeyListener, because the adapter built there inflates its
        // rows with it.
        this.context = context;
        bindKeyListener();
    }

    public void setCallBack(ChoiceCallBack callBack) {
        this.callBack = callBack;

    }

    private void bindKeyListener() {

        // The callback positions follow this order: 0 is the camera and 1 is the album.
        items.clear();
        items.add("相机");
        items.add("从相册选择");

        listView = (ListView) popupPanel.findViewById(R.id.popup_choice_list);
        popupPanel.findViewById(R.id.popup_choice_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        listView.setAdapter(new ChoiceAdapter(context,items));
    }

    private class ChoiceAdapter extends BaseAdapter<String> {

        public ChoiceAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public View getViews(final int position, View convertView, ViewGroup parent) {
            ChoiceViewHolder holder;
            if (convertView == null) {
                holder = new ChoiceViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_choice,null);
                holder.textView = (TextView) convertView.findViewById(R.id.choice_text);
                convertView.setTag(holder);
            } else {
                holder = (ChoiceViewHolder) convertView.getTag();
            }
            holder.textView.setText(list.get(position));
            // A new listener is set on every getViews call, so a recycled row reports the position
            // it currently shows.
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        callBack.choiceItem(position);
                    }
                    // The popup dismisses even when no callback is set.
                    dismiss();
                }
            });
            return convertView;
        }

        private class ChoiceViewHolder {
            private TextView textView;
        }
    }
}
