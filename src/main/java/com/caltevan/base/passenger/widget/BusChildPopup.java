/*
 * Full-screen popup that lists Passenger children in a three-column grid and hands the chosen one
 * to a listener. It closes on the close icon or on a tap on the root area outside the child panel.
 * Item touches go to a CommonContentCallBack that holds this popup. confirmRunnable reports
 * children.get(selectedIndex) and dismisses, but only once selectedIndex is non-negative.
 */
package com.caltevan.base.passenger.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;

import com.caltevan.base.R;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.passenger.adapter.ChildAddAdapter;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.AppUtil;
import com.caltevan.lib.util.MyHandler;

import java.util.ArrayList;

/**
 * @类描述： 儿童选择弹窗
 */
public final class BusChildPopup extends PopupWindow {

    public static final int DEFAULT_INDEX = 0;

    public OnChoiceChildListener listener;

    public final ArrayList<Passenger> children = new ArrayList<>();

    public MostRecyclerView recyclerView;

    public final MyHandler handler;

    public final View contentView;

    /**
     * -1 means no child is chosen, so confirmRunnable does nothing until this is set to 0 or
     * higher.
     */
    public int selectedIndex = -1;

    @SuppressLint("InflateParams")
    public BusChildPopup(final Activity context) {
        // Match-parent size covers the whole window, so the root layout catches taps outside the
        // child panel.
        super(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        handler = new MyHandler(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_lib_add_child, null);
        setContentView(contentView);
        setOutsideTouchable(true);
        FrameLayout childLayout = (FrameLayout) contentView.findViewById(R.id.popup_add_child_layout);
        AppUtil.isNavigationBarExist(context, childLayout);
        ImageView closeImage = (ImageView) contentView.findViewById(R.id.lib_add_child_close);
        closeImage.setOnClickListener(v -> dismiss());
        FrameLayout rootLayout = (FrameLayout) contentView.findViewById(R.id.popup_add_child_root);
        // A tap anywhere on the root dismisses, except on childLayout, whose empty handler below
        // swallows the tap.
        rootLayout.setOnClickListener(v -> dismiss());
        // consumes clicks so they do not reach the root layout
        childLayout.setOnClickListener(v -> {});

        recyclerView = (MostRecyclerView) contentView.findViewById(R.id.lib_add_child_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        ChildAddAdapter adapter = new ChildAddAdapter(context, children);
        recyclerView.addOnItemTouchListener(new CommonContentCallBack(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Lets the popup extend past the screen bounds.
        setClippingEnabled(false);
    }

    @SuppressLint("SetTextI18n")
    public final Runnable confirmRunnable = new Runnable() {
        @Override
        public void run() {
            // The index must also be below children.size(), and listener must be set, before this
            // runs.
            if(selectedIndex >= 0) {
                listener.onChild(children.get(selectedIndex));
                dismiss();
            }
        }
    };

    /**
     * Receives the child chosen in confirmRunnable.
     */
    public interface OnChoiceChildListener {
        void onChild(Passenger passenger);
    }
}
