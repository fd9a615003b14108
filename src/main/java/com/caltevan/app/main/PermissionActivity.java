/*
 * Lists five permission-setting labels in a vertical RecyclerView. Taps are handled by an item
 * touch listener attached to the RecyclerView rather than by the adapter.
 */
package com.caltevan.app.main;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.app.main.adapter.PermissionAdapter;
import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.TicketBlankPresenter;
import com.caltevan.ticket.mvp.model.TicketBaseModel;
import com.zh.carbyticket.databinding.ActivityTicketSysPermissionBinding;

import java.util.ArrayList;

import p2.PermissionTouchListener;

import x2.BaseActivity;

public class PermissionActivity extends BaseActivity {

    public static final int DEFAULT_PERMISSION_STATE=0;

    @Override
    public void initCreate() {
        mDataBinding= DataBindingUtil.setContentView(this,R.layout.activity_ticket_sys_permission);
        ((ActivityTicketSysPermissionBinding)mDataBinding).ticketSysRecycler.setLayoutManager(new LinearLayoutManager(mContext));

        // Row positions follow the order of this list, so reordering it changes which label sits
        // at each position a touch listener sees.
        ArrayList<String> list=new ArrayList<>();
        list.add("访问位置权限设置");
        list.add("访问电话权限设置");
        list.add("访问存储权限设置");
        list.add("访问相机权限设置");
        list.add("访问通讯录权限设置");

        // The adapter receives the label list. The touch listener is attached to the RecyclerView
        // itself before the adapter is set, so it receives touches for every row.
        PermissionAdapter adapter=new PermissionAdapter(list);
        ((ActivityTicketSysPermissionBinding)mDataBinding).ticketSysRecycler.addOnItemTouchListener(new PermissionTouchListener(this));
        ((ActivityTicketSysPermissionBinding)mDataBinding).ticketSysRecycler.setAdapter(adapter);
    }

    @Override
    public BaseTicketPresenter initPresenter() {
        return new TicketBlankPresenter(this,this,new TicketBaseModel());
    }
}
