/*
 * Shows a list of headcounts in a popup built on PopupPaul's popupPanel and reports the chosen
 * count. Construction runs dismissSelf, which finds the views, sets the row height and wires the
 * cancel and row-tap handlers. setList then supplies the counts, installs a new adapter and sizes
 * the list to fit them. A row tap looks up the count at that row in the stored amounts list and
 * passes the count itself to the listener.
 */
package com.caltevan.ticket.ui.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.adapter.BaseAdapter;
import com.caltevan.ticket.ui.widget.MostListView;
import com.caltevan.ticket.util.Dip;

import java.util.List;

/**
 * 描述：人数PopupWindow
 */
public class AmountPopup extends PopupPaul {

    private TextView cancelView, titleView;
    private MostListView listView;
    private AmountAdapter adapter;
    private Context context;
    private List<Integer> amounts;
    private onItemClickListener itemClickListener;
    /**
     * Pixel height of one row: 50dp converted with Dip.dip2px, then used by bindKeyListener to
     * size the list.
     */
    private int itemHeight;

    /**
     * Unlike the View-only constructor, this one does not call setOutSideCancelable.
     */
    public AmountPopup(Context context, View showView, int w, int h,onItemClickListener clickListener) {
        super(showView, w, h, 0,true);
        // context must be assigned before dismissSelf, because dismissSelf converts the row height
        // with it.
        this.context = context;
        dismissSelf();
        this.itemClickListener = clickListener;
    }

    public AmountPopup(View showView, int w, int h,onItemClickListener clickListener) {
        super(showView, w, h, 0,true);
        this.context = showView.getContext();
        setOutSideCancelable();
        dismissSelf();
        this.itemClickListener = clickListener;
    }

    public void setList(List<Integer> amounts) {
        // The list is made visible even for null or empty input, but then the previous adapter,
        // amounts and height are kept.
        listView.setVisibility(View.VISIBLE);
        if (amounts != null && amounts.size() > 0) {
            this.amounts = amounts;
            adapter = new AmountAdapter(context,amounts);
            listView.setAdapter(adapter);
            // Must follow the assignment of amounts, since the list height is computed from its
            // size.
            bindKeyListener();
        }
    }

    private void bindKeyListener() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView.getLayoutParams();
        // Without existing params a MATCH_PARENT pair is created, and its height is replaced just
        // below.
        if (params == null) {
            params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Height is row count times row height, e.g. 4 counts with itemHeight 150px gives 600px.
        params.height = amounts.size() * itemHeight;
        listView.setLayoutParams(params);
    }

    private void dismissSelf() {

        itemHeight = Dip.dip2px(context,50);

        titleView = (TextView) popupPanel.findViewById(R.id.popup_amount_title);
        cancelView = (TextView) popupPanel.findViewById(R.id.popup_amount_cancel);
        listView = (MostListView) popupPanel.findViewById(R.id.popup_amount_list);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        adapter = new AmountAdapter(context,amounts);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClickListener != null) {
                    // position indexes amounts, the list last stored by setList, and the listener
                    // receives the count at that row rather than the row index.
                    int amount = amounts.get(position);
                    itemClickListener.onItemClick(amount);
                }
            }
        });
    }

    public void setItemClick(onItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public class AmountAdapter extends BaseAdapter<Integer> {

        public AmountAdapter(Context context, List<Integer> list) {
            super(context, list);
        }

        @Override
        public View getViews(final int position, View convertView, ViewGroup parent) {
            AmountViewHolder holder;
            if (convertView == null) {
                holder = new AmountViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_amount_popup,null);
                holder.textView = (TextView) convertView.findViewById(R.id.item_amount_text);
                convertView.setTag(holder);
            } else {
                holder = (AmountViewHolder) convertView.getTag();
            }
            Integer i = list.get(position);
            // Row text is the count followed by the 人 suffix, e.g. 3 becomes "3人".
            holder.textView.setText(i+"人");
            return convertView;
        }

        private class AmountViewHolder {
            private TextView textView;
        }
    }

    public interface onItemClickListener {
        /**
         * Receives the selected count from the row tap, not a list position.
         */
        void onItemClick(int position);
    }
}
