/*
 * Confirm popup with a message, an ensure button, a cancel button and an optional list of price
 * detail rows. bindKeyListener looks up the views in popupPanel and wires both buttons. Each
 * button first calls the two-method clickListener, then its own single-method listener, then
 * dismisses. Setters change the button labels, colors, message text and list after construction,
 * and setOneButton turns the popup into a one-button notice by hiding the cancel button and its
 * divider line.
 */
package com.caltevan.ticket.ui.widget.popup;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.PriceDetailModel;
import com.caltevan.ticket.ui.adapter.BackOrderDetailAdapter;
import com.caltevan.ticket.ui.widget.MostListView;
import com.caltevan.ticket.util.Dip;

import java.util.List;

public class DeletePopup extends PopupPaul {
    private TextView ensureButton;
    private TextView cancelButton;
    private TextView contentView;
    private MostListView listView;
    private List<PriceDetailModel> priceDetails;
    private BackOrderDetailAdapter adapter;
    private Context context;
    private View line;
    private onClickListener clickListener;
    private onClickEnsureListener ensureListener;
    private onClickEnsureListener cancelListener;
    private int itemHeight = 60;

    public DeletePopup(Context context, View contentView, int width, int height) {
        super(contentView, width, height, 0, true);
        this.context = context;
        itemHeight = Dip.px2dp(this.context, 50);
        bindKeyListener();
    }

    /**
     * Takes the context from contentView for the adapters built here. Taps outside close
     * the popup.
     */
    public DeletePopup(View contentView, int width, int height) {
        super(contentView, width, height, 0, true);
        this.context = contentView.getContext();
        setOutSideCancelable();
        bindKeyListener();
    }

    public void setList(List<PriceDetailModel> list) {
        priceDetails = list;
        // Shows the list even when the new list is null or empty. In that case the adapter is not
        // replaced, so the previous rows stay.
        listView.setVisibility(View.VISIBLE);
        if (priceDetails != null && priceDetails.size() > 0) {
            adapter = new BackOrderDetailAdapter(context, priceDetails);
            listView.setAdapter(adapter);
        }
    }

    private void bindKeyListener() {
        contentView = popupPanel.findViewById(R.id.popup_delete_content);
        ensureButton = popupPanel.findViewById(R.id.popup_delete_ensure);
        cancelButton = popupPanel.findViewById(R.id.popup_delete_cancel);
        listView = popupPanel.findViewById(R.id.popup_delete_list);
        line = popupPanel.findViewById(R.id.popup_delete_line);
        ensureButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both listeners may be set and both run, clickListener first. The popup closes
                // whether or not either listener is set.
                if (clickListener != null) {
                    // v is ensureButton, so a listener can read back the value passed to
                    // setEnsureButtonTag through v.getTag().
                    clickListener.onClickEnsure(v);
                }

                if (ensureListener != null) {
                    ensureListener.onClickEnsure(v);
                }
                dismiss();
            }
        });
        // Calls clickListener.onClickCancel first, then cancelListener, then dismisses.
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClickCancel(v);
                }

                if (cancelListener != null) {
                    // cancelListener has the onClickEnsureListener type, so its onClickEnsure
                    // method is what runs on cancel.
                    cancelListener.onClickEnsure(v);
                }
                dismiss();
            }
        });
        // Built over priceDetails, which is still null when the constructor runs this. setList
        // swaps in a new adapter once it has rows.
        adapter = new BackOrderDetailAdapter(context, priceDetails);
        listView.setAdapter(adapter);
        // Rows are drawn without dividers and with 10dp of side padding, converted to pixels for
        // the current screen.
        listView.setDividerHeight(0);
        listView.setPadding(Dip.dip2px(context, 10), 0, Dip.dip2px(context, 10), 0);
    }

    public void setEnsureButtonText(String text) {
        ensureButton.setText(text);
    }

    public void setEnsureButtonTextColor(int color) {
        ensureButton.setTextColor(color);
    }

    public void setCancelButtonTextColor(int color) {
        cancelButton.setTextColor(color);
    }

    public void setCancelButtonText(String text) {
        cancelButton.setText(text);
    }

    public void setOneButton() {
        line.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
    }

    public void setContent(String content) {
        // Parses the string as HTML, so tags such as <b> format the text. setContentText shows the
        // same string as plain text.
        contentView.setText(Html.fromHtml(content));
    }

    public void setContent(SpannableStringBuilder content) {
        contentView.setText(content);
    }

    public void setContentText(String content) {
        contentView.setText(content);
    }

    public void setContentText(SpannableStringBuilder content) {
        contentView.setText(content);
    }

    public void setOnClickListener(onClickListener listener) {
        clickListener = listener;
    }

    public void setOnClickEnsureListener(onClickEnsureListener listener) {
        ensureListener = listener;
    }

    public interface onClickListener {
        void onClickEnsure(View view);

        void onClickCancel(View view);
    }

    public interface onClickEnsureListener {
        void onClickEnsure(View view);
    }

    public void setEnsureButtonTag(int position) {
        ensureButton.setTag(position);
    }

    public void setCancelListener(onClickEnsureListener cancelListener) {
        this.cancelListener = cancelListener;
    }
}
