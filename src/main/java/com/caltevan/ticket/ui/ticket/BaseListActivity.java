/*
 * Base screen for lists. create sets the shared list layout, binds its five views and sets the
 * status bar, then calls initView and initData, which subclasses override. The protected fields
 * let subclasses drive the refresh layout, the list, the no-data view and the load-state text.
 */
package com.caltevan.ticket.ui.ticket;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.widget.SwipeRefreshLayout;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.view.NoDataView;

public class BaseListActivity extends BaseActivity {

    @BindView(R.id.title_activity_list) Title titleView;
    @BindView(R.id.layout_base_activity_list) protected SwipeRefreshLayout refreshLayout;
    @BindView(R.id.base_activity_list_view) protected RecyclerView listView;
    @BindView(R.id.base_activity_no_data) protected NoDataView noDataView;
    @BindView(R.id.shift_order_hint_text) protected TextView loadStateView;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.base_activity_list);

        ButterKnife.bind(this);

        initStatusBar();

        // initView runs before initData, so the list has a layout manager before any data arrives.
        initView();

        initData();
    }

    protected void initView() {
        // A subclass override that skips super leaves the list without a layout manager, and the
        // list then lays out no rows.
        listView.setLayoutManager(new LinearLayoutManager(this));
    }

    protected void initData() {

    }

    protected void refresh() {

    }

}
