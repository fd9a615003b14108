/*
 * Shows a full-screen popup that lists ticket codes in a vertical RecyclerView and offers copy and
 * close actions. The constructor inflates the layout, finds its views, wires the copy, close and
 * backdrop taps, and then binds a CodePopupAdapter to the codes list. The caller's
 * OnCodePopupListener goes only to the copy handler. The codes list and the adapter stay as public
 * fields, which ties the list to the adapter that displays it.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.util.AppUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.adapter.CodePopupAdapter;
import com.caltevan.ticket.util.RxViewUtils;

import java.util.ArrayList;

import copyclick.CopyTicketClickListener;

import w2.LocationClickListener;
import w2.PopupDeleteClickListener;

public final class BusTicketCodePopup extends PopupWindow {

    public static final int defaultValue = 0;

    public final View contentView;
    public RecyclerView recyclerView;
    public CodePopupAdapter adapter;

    /**
     * Raw-typed list handed to the adapter in the constructor; because the field is final, it
     * names that same list object for the popup's whole life.
     */
    public final ArrayList codes = new ArrayList<>();

    @SuppressLint("InflateParams")
    public BusTicketCodePopup(Activity context, OnCodePopupListener listener){
        // Both dimensions are MATCH_PARENT, so the popup window covers the full width and height
        // of its parent.
        super(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        contentView = context.getLayoutInflater().inflate(R.layout.popup_ticket_code_list,null);
        setContentView(contentView);
        setOutsideTouchable(true);
        LinearLayout layout = contentView.findViewById(R.id.code_ticket_layout);
        AppUtil.isNavigationBarExist(context,layout);
        recyclerView = contentView.findViewById(R.id.code_ticket_recycler);
        ImageView closeView = contentView.findViewById(R.id.code_ticket_cancel);
        TextView copyView = contentView.findViewById(R.id.code_ticket_copy);
        // Copy taps go through RxViewUtils instead of a plain setOnClickListener; the listener
        // passed in is the one handed on.
        RxViewUtils.clicks(copyView,new CopyTicketClickListener(listener,context));
        // Taps on the root view and on the close icon get separate listener objects, each built
        // with a number and this popup.
        contentView.findViewById(R.id.code_ticket_root).setOnClickListener(new PopupDeleteClickListener(8,this));
        closeView.setOnClickListener(new LocationClickListener(7,this));

        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        adapter = new CodePopupAdapter(codes);
        recyclerView.setAdapter(adapter);
        // With clipping disabled, PopupWindow lets the window extend past the screen edges, which
        // matters for a popup sized to fill the screen.
        setClippingEnabled(false);
    }

    /**
     * Callback set for the copy action; onCopy is its only method.
     */
    public interface OnCodePopupListener{
        void onCopy();
    }
}
