/*
 * Shows a list of price lines, each with a name, number and price, in a non-focusable popup that
 * closes when its root layout is tapped. The list view and a first adapter are set up when the
 * popup is built. setList later swaps in data by building a fresh adapter over the new list. Rows
 * are drawn through a view holder that caches the three text views of each row view.
 */
package com.caltevan.ticket.ui.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.PriceDetailModel;
import com.caltevan.ticket.ui.adapter.BaseAdapter;
import com.caltevan.ticket.ui.widget.MostListView;
import com.caltevan.ticket.util.Dip;

import java.util.List;

public class PriceDetailPopup extends PopupPaul {

    private Context context;
    private MostListView listView;
    private PriceAdapter adapter;
    private List<PriceDetailModel> list;
    private int margin;

    /**
     * A new adapter is made on each call rather than the old one being told of a change; the list
     * is also kept in the field, which getViews reads its rows from.
     */
    public void setList(List<PriceDetailModel> list) {
        this.list = list;
        adapter = new PriceAdapter(context, list);
        listView.setAdapter(adapter);
    }

    public PriceDetailPopup(Context context, View contentView, int width, int height) {
        super(contentView, width, height, false);
        this.context = context;
        initViews();
    }

    /**
     * Runs from the constructor, before any setList call, so the first adapter is built over
     * whatever the list field holds at that point.
     */
    private void initViews() {
        margin = Dip.dip2px(context, 30);
        listView = (MostListView) popupPanel.findViewById(R.id.price_detail_list);
        // Tapping the popup's root layout closes it.
        popupPanel.findViewById(R.id.layout_popup_price_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        adapter = new PriceAdapter(context, list);
        listView.setAdapter(adapter);
        listView.setDividerHeight(Dip.dip2px(context,10f));
    }

    private class PriceAdapter extends BaseAdapter<PriceDetailModel> {
        public PriceAdapter(Context context, List<PriceDetailModel> list) {
            super(context, list);
        }

        @Override
        public View getViews(int position, View convertView, ViewGroup parent) {
            PriceViewHolder holder = null;
            // A new row inflates the item layout and stores its holder as the view's tag; a
            // recycled row gets the holder back from the tag, so the findViewById lookups run once
            // per row view.
            if (convertView == null) {
                holder = new PriceViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_price_detail, null);
                holder.nameView = (TextView) convertView.findViewById(R.id.price_detail_name);
                holder.numberView = (TextView) convertView.findViewById(R.id.price_detail_number);
                holder.priceView = (TextView) convertView.findViewById(R.id.price_detail_price);
                convertView.setTag(holder);
            } else {
                holder = (PriceViewHolder) convertView.getTag();
            }

            // Text comes from the outer popup's list field at this position, not from a list held
            // by the adapter.
            holder.nameView.setText(list.get(position).getName());
            holder.priceView.setText(list.get(position).getPrice());
            holder.numberView.setText(list.get(position).getNumber());
            return convertView;
        }

        private class PriceViewHolder {
            private TextView nameView, priceView, numberView;
        }
    }

}
