/*
 * Shows a horizontal list of shifts and keeps at most one of them selected. The items list is
 * shared by reference with MemberShiftDetailAdapter, so setData and setCheck change it in place
 * and then call notifyDataSetChanged. Selection changes are reported to the OnMemberListener, if
 * one is set, through onChangeCheck. setData drops normal shifts, so every index refers to the
 * filtered list.
 */
package com.caltevan.base.member.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.member.adapter.MemberShiftDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class MemberShiftDetailView extends LinearLayout {

    public Context context;
    public RecyclerView list;
    public OnMemberListener listener;
    public MemberShiftDetailAdapter adapter;

    public interface OnMemberListener{
        /**
         * Receives the newly selected item, or null when a tap cleared the current selection.
         */
        void onChangeCheck(MemberLineResultG itemData);
        void onShowRight(String time, int type);
    }

    public void setMemberListener(OnMemberListener listener) {
        this.listener = listener;
    }

    /**
     * The same instance is handed to the adapter. Replacing the reference instead of mutating it
     * would leave the adapter showing stale data.
     */
    public final ArrayList<MemberLineResultG> items = new ArrayList<>();

    public MemberShiftDetailView(Context context) {
        super(context);
        initView(context);
    }

    public MemberShiftDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_lib_member_shift_detail, this, true);
        list = findViewById(R.id.member_shift_list);
        LinearLayoutManager manager = new LinearLayoutManager(this.context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        list.setLayoutManager(manager);
        adapter = new MemberShiftDetailAdapter(items);
        list.setAdapter(adapter);
        // The touch listener is given this view, so item touches can be routed back to the methods
        // below.
        list.addOnItemTouchListener(new MemberShiftItemTouchListener(this));
    }

    /**
     * Toggles the selection at index, which must lie within items or get throws. For example, with
     * A, B, C where B is checked, setCheck(1) unchecks B and reports null, while setCheck(2)
     * checks only C and reports C.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setCheck(int index) {
        MemberLineResultG itemCheck;
        if (items.get(index).isCheck()) {
            items.get(index).setCheck(false);
            itemCheck = null;
        } else {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setCheck(i == index);
            }
            itemCheck = items.get(index);
        }
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onChangeCheck(itemCheck);
        }
    }

    /**
     * Keeps only the entries that are not normal shifts. The check flags already on those entries
     * carry over, and the listener is not notified.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<MemberLineResultG> items) {
        this.items.clear();
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).isNormalShift()) {
                this.items.add(items.get(i));
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only ever selects. Calling it on an item that is already checked does nothing, whereas
     * setCheck would uncheck it.
     */
    public void setUseRight(int index) {
        if (!items.get(index).isCheck()) {
            setCheck(index);
        }
    }

}
