/*
 * Shows a list of choices and reports the tapped row's position to a ChoiceCallBack before
 * closing. Rows can be Strings, IdType values or Sex values; the inner adapter turns each into a
 * title and colors it to mark the current pick, given by station or idType. The list comes from
 * setNewList, which rebuilds the adapter. The adapter built in bindKeyListener wraps items, which
 * is still null at that point. Taps on the cancel view or on the popup_choice_layout view close
 * the popup without a callback.
 */
package com.caltevan.ticket.ui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.enums.IdType;
import com.caltevan.ticket.data.enums.Sex;
import com.caltevan.ticket.service.interfaces.ChoiceCallBack;
import com.caltevan.ticket.ui.adapter.BaseAdapter;

import java.util.List;

public class ChoiceItemPopup<T> extends PopupPaul {
    private ListView listView;
    private ChoiceItemAdapter adapter;
    private ChoiceCallBack callBack;
    private List<T> items;
    private Context context;
    /**
     * Compared with each row's title, and a matching row gets the title color. It is set by the
     * longer constructor or by setStation.
     */
    private String station = "";
    /**
     * When set, its getType() decides which row is highlighted and overrides the station match.
     */
    private IdType idType;

    public IdType getIdType() {
        return idType;
    }

    public void setIdType(IdType idType) {
        this.idType = idType;
    }

    public void setCallBack(ChoiceCallBack callBack) {
        this.callBack = callBack;
    }

    public void setNewList(List<T> list) {
        items = list;
        // listView is null only before bindKeyListener has run. After that, each call swaps in a
        // new adapter over the new list.
        if (listView != null) {
            adapter = new ChoiceItemAdapter(context, items);
            listView.setAdapter(adapter);
        }
    }

    public ChoiceItemPopup(Context context, View itemsRoot, String station, int width, int height) {
        super(itemsRoot, width, height, true);
        this.context = context;
        this.station = station;
        bindKeyListener();
    }

    public ChoiceItemPopup(Context context, View itemsRoot) {
        super(itemsRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.context = context;
        bindKeyListener();
    }

    private void bindKeyListener() {
        listView = popupPanel.findViewById(R.id.popup_choice_list);
        popupPanel.findViewById(R.id.popup_choice_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        popupPanel.findViewById(R.id.popup_choice_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        adapter = new ChoiceItemAdapter(context, items);
        listView.setAdapter(adapter);
    }

    private class ChoiceItemAdapter extends BaseAdapter<T> {

        public ChoiceItemAdapter(Context context, List<T> list) {
            super(context, list);
        }

        private class ItemViewHolder {
            private TextView textView;
        }

        @Override
        public View getViews(final int position, View view, ViewGroup parent) {
            // View-holder pattern: a newly inflated row stores its TextView in the tag, so
            // recycled views skip findViewById.
            ItemViewHolder holder = null;
            if (view == null) {
                holder = new ItemViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_choice, null);
                holder.textView = view.findViewById(R.id.choice_text);
                view.setTag(holder);
            } else {
                holder = (ItemViewHolder) view.getTag();
            }
            T obj = list.get(position);
            if (obj != null) {
                // String rows show themselves and IdType and Sex rows show getType(). Any other
                // type gets an empty title, which is displayed as "全部" (All).
                String title = "";
                if (obj instanceof String) {
                    title = obj.toString();
                } else if (obj instanceof IdType) {
                    title = ((IdType) obj).getType();
                } else if (obj instanceof Sex) {
                    title = ((Sex) obj).getType();
                } else {
                    title = "";
                }
                if ("".equals(title)) {
                    holder.textView.setText("全部");
                } else {
                    holder.textView.setText(title);
                }
                // Example: with station "Guangzhou" and a String row "Guangzhou", this row gets
                // R.color.title and the other rows get black.
                if (station != null && (title.equals(station))) {
                    holder.textView.setTextColor(context.getResources().getColor(R.color.title));
                } else {
                    holder.textView.setTextColor(Color.BLACK);
                }
                // Runs after the station check, so when idType is set it alone decides the color.
                if (idType != null) {
                    if (idType.getType().equals(title)) {
                        holder.textView.setTextColor(context.getResources().getColor(R.color.title));
                    } else {
                        holder.textView.setTextColor(context.getResources().getColor(R.color.BLACK));
                    }
                }
                // Set on every bind, not only on inflate, so a recycled view reports its current
                // position rather than the one it was first built for.
                holder.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) {
                            callBack.choiceItem(position);
                        }
                        // Closes the popup even when no callback is set.
                        dismiss();
                    }
                });
            }
            return view;
        }

    }

    public void setStation(String station) {
        this.station = station;
    }

}
