/*
 * Bottom dialog for picking a shift item and its passengers. The constructor turns a map of date
 * key to shift items into one DayPage per date, in the map's iteration order, with a matching tab
 * label, and marks the pre-chosen item. A pick goes through choiceListener, which checks stock
 * against the current passenger count before calling setSelectedItem and updateSelection. The
 * selected item's ticket type decides the mode: a removable passenger list when single-ticket,
 * otherwise a numeric stepper. The ensure button hands the item, count and passengers to
 * ensureListener.
 */
package com.caltevan.client.car.netcity.widget.choice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.netcity.QuickShift;
import com.caltevan.client.util.CarDateUtil;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.lib.widget.StepView;
import com.google.android.material.internal.FlowLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import choicehandler.ChoiceHandlerCallback;

public final class NetCityChoiceDialog
        extends DialogFragment {
    public static final int defaultIndex = 0;
    public final ArrayList<String> dateLabels = new ArrayList<>();
    public final ArrayList<DayPage> pages = new ArrayList<>();
    public Context context;
    public FragmentManager fragmentManager;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView titleView;
    public TextView tipView;
    public StepView stepView;
    public FlowLayout flowLayout;
    public boolean isSingleTicket = true;
    /**
     * Passenger count for stepper mode; setContacts sets it, and updateView replaces it with any
     * positive stepper count.
     */
    public int count = 1;
    public final ArrayList<Passenger> contacts = new ArrayList<>();
    public OnNetCityEnsureListener ensureListener;
    /**
     * The constructor sets this to the index of the page whose date key equals the pre-selected
     * item's label; it stays 0 when no key matches.
     */
    public int currentPage = 0;// 页面切换记录
    public QuickShift.NetCityChoiceItem selectedItem;

    public NetCityChoiceDialog() {
        // The no-argument form builds a dialog with no pages and no selection, which the fragment
        // framework needs when it recreates the dialog.
        this(null, null);
    }

    public NetCityChoiceDialog(Map<String, List<QuickShift.NetCityChoiceItem>> children, QuickShift.NetCityChoiceItem parent) {
        if (children != null) {
            // Runs while titleView is still null, so it only records the item and its ticket mode;
            // updateView returns early here.
            setSelectedItem(parent);
            String selectDateTime = "";
            if (parent != null) {
                selectDateTime = parent.getLabel(); // yyyy-MM-dd
            }
            dateLabels.clear();
            pages.clear();
            int index = 0;
            Iterator<Map.Entry<String, List<QuickShift.NetCityChoiceItem>>> iterator = children.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, List<QuickShift.NetCityChoiceItem>> entry = iterator.next();
                String key = entry.getKey();
                // Tab label: the key is parsed through CarDateUtil and reformatted from yyyy-MM-dd
                // to a month-day pattern, so labels stay index-aligned with pages.
                dateLabels.add(DateUtil.getDateTime(CarDateUtil.getDataCustom(key), "yyyy-MM-dd", "MM月dd日"));

                DayPage page = new DayPage();
                List<QuickShift.NetCityChoiceItem> items = entry.getValue();
                // The item is flagged only on the page whose key equals the parent's label, and
                // only if its id matches the parent's. addAll copies references, so the flag lands
                // on the caller's own item objects.
                if (key.equals(selectDateTime)) {
                    if (parent != null) {
                        for (int itemIndex = 0; itemIndex < items.size(); itemIndex++) {
                            if (items.get(itemIndex).getId().equals(parent.getId())) {
                                items.get(itemIndex).setSelected(true);
                            }
                        }
                    }
                    currentPage = index;
                }
                index++;
                page.items.clear();
                page.items.addAll(items);
                // The adapter is notified only if the page already has one.
                RecyclerView.Adapter adapter = page.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Field initializers run before the constructor body, so choiceListener is already
                // assigned here even though it is declared further down.
                page.onChoiceListener = choiceListener;
                page.dateKey = key;
                pages.add(page);
            }
        }
    }

    /**
     * Rejects a pick whose max count is below the passengers already chosen: contacts in
     * single-ticket mode, the stepper count otherwise. For example, max 3 with 4 contacts shows a
     * stock warning and keeps the old selection. Otherwise the item becomes selected, and only its
     * row stays checked across all pages.
     */
    public final OnNetCityChoiceListener choiceListener = (dateTime, item, position) -> {
        if (isSingleTicket ? contacts.size() > item.getMaxCount() : stepView.getCount() > item.getMaxCount()) {
            ToastUtil.showImageMax(context, "当前班次库存不足，请重新选择", R.string.icon_warn);
            return;
        }
        setSelectedItem(item);
        updateSelection(this, dateTime, position);
    };

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Falls back to the application context when the fragment has no context yet.
        context = getContext();
        if (context == null) {
            context = BaseApplication.getInstance().getContext();
        }
        // A message with what 1 is posted to this handler 200 ms after the view is created, and it
        // is handled by the ChoiceHandlerCallback bound to this dialog.
        Handler handler = new MyHandler(context, new ChoiceHandlerCallback(this));
        int style = DialogFragment.STYLE_NO_FRAME;
        int theme = android.R.style.Theme_Holo_Light;
        setStyle(style, theme);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(1);
        }
        View view = inflater.inflate(R.layout.popup_car_net_city_choice, container, false);
        tabLayout = view.findViewById(R.id.popup_net_city_tab_layout);
        viewPager = view.findViewById(R.id.popup_net_city_view_pager);
        titleView = view.findViewById(R.id.popup_net_city_choice_title);
        tipView = view.findViewById(R.id.popup_net_city_choice_tip);
        stepView = view.findViewById(R.id.popup_net_city_choice_step);
        flowLayout = view.findViewById(R.id.popup_net_city_choice_flow);

        stepView.setUnit("人");
        // 点击事件
        ImageView btnClose = view.findViewById(R.id.popup_net_city_choice_cancel);
        RxViewUtils.clicks(btnClose, o -> dismiss());

        TextView btnEnsure = view.findViewById(R.id.popup_net_city_choice_ensure);
        // Ensure reports the count from the active mode, either the contact list size or the
        // stepper value. It dismisses even when no item or listener is set; in that case nothing
        // is reported.
        RxViewUtils.clicks(btnEnsure, o -> {
            if (ensureListener != null && selectedItem != null) {
                if (isSingleTicket) {
                    ensureListener.onChoice(selectedItem, contacts.size(), contacts);
                } else {
                    ensureListener.onChoice(selectedItem, stepView.getCount(), contacts);
                }
            }
            dismiss();
        });
        fragmentManager = getChildFragmentManager();
        // Runs again now that the views exist, because the constructor's setSelectedItem call
        // found titleView null.
        updateView();
        handler.sendEmptyMessageDelayed(1, 200);
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        int color = R.color.transparent;
        // A transparent window background leaves the inflated layout as the only thing drawn.
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, color)));
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = getActivity();
        if (activity == null) {
            activity = BaseApplication.getInstance().getActivity();
        }
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams param = window.getAttributes();
        param.gravity = Gravity.BOTTOM;// 可设置dialog的位置
        param.width = ViewGroup.LayoutParams.MATCH_PARENT;// 宽度充满屏幕
        param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(param);
    }

    public final void updateView() {
        // Before onCreateView, titleView is null, and before a selection there is no max count, so
        // nothing is drawn.
        if (titleView == null || selectedItem == null) {
            return;
        }
        String title = isSingleTicket ? "请选择乘车人" : "请选择乘车人数";
        titleView.setText(title);
        // The single-ticket tip includes the item's max passenger count; for example, max 5 ends
        // the text with 最多5人.
        tipView.setText(isSingleTicket ? ("婴、幼儿需购票乘车，最多" + selectedItem.getMaxCount() + "人") : "婴、幼儿需购票乘车");
        if (isSingleTicket) {
            stepView.setVisibility(View.GONE);
            flowLayout.setVisibility(View.VISIBLE);
            refreshContacts();
        } else {
            stepView.setVisibility(View.VISIBLE);
            flowLayout.setVisibility(View.GONE);
            // A positive stepper value wins over count, so the user's current stepper choice
            // survives re-renders. The stepper is then reset with the item's max count, 1 and that
            // count.
            if(stepView.getCount()>0){
                count = stepView.getCount();
            }
            stepView.setCount(selectedItem.getMaxCount(), 1, count);
        }
    }

    public final void refreshContacts() {
        // Rebuilds every chip from scratch, so each chip's position equals its current index in
        // contacts.
        flowLayout.removeAllViews();
        // An empty list shows a warning toast but still falls through to append the add button.
        if (contacts.size() == 0) {
            ToastUtil.showImageMax(context, "至少需要添加一位乘客", R.string.icon_warn);
        } else {
            for (int i = 0; i < contacts.size(); i++) {
                ChoiceContactView view = new ChoiceContactView(context);
                view.setText(contacts.get(i).getName());
                view.setPosition(i);
                // Deletion is refused while only one passenger remains; otherwise the entry is
                // removed and the chips are rebuilt, which renumbers positions.
                view.setOnDeleteListener(position -> {
                    if (contacts.size() == 1) {
                        ToastUtil.showImageMax(context, "至少需要添加一位乘客", R.string.icon_warn);
                    } else {
                        // position is an int, so this calls remove(int index), not remove(Object).
                        contacts.remove(position);
                        refreshContacts();
                    }
                });
                flowLayout.addView(view);
            }
        }
        // The add button is always appended last; its click hands the live contacts list and the
        // selected item's max count to ensureListener.addContact.
        AddContactView view = new AddContactView(context);
        RxViewUtils.clicks(view, o -> {
            if (ensureListener != null) {
                ensureListener.addContact(contacts, selectedItem.getMaxCount());
            }
        });
        flowLayout.addView(view);
    }

    public final void setSelectedItem(QuickShift.NetCityChoiceItem item) {
        selectedItem = item;
        if (selectedItem == null) {
            return;
        }
        // Ticket type YesNo.TRUE selects single-ticket (per-passenger) mode, and any other type
        // selects the stepper. A null item leaves the previous mode in place.
        isSingleTicket = selectedItem.getTicketType() == YesNo.TRUE;
        updateView();
    }

    /**
     * Replaces the passenger list with the given items and redraws. In stepper mode, a positive
     * stepper value takes precedence over the count given here.
     */
    public final void setContacts(int count, List<Passenger> items) {
        this.count = count;
        contacts.clear();
        contacts.addAll(items);
        updateView();
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Unchecks every item on pages whose key differs from dateTime and, on the matching page,
     * checks only the item at position. For example, picking position 2 on the second of two pages
     * leaves only that item checked. Each page's adapter is notified, so every page needs an
     * adapter by then.
     */
    public static void updateSelection(NetCityChoiceDialog dialog, String dateTime, int position) {
        for (int index = 0; index < dialog.pages.size(); index++) {
            final ArrayList<QuickShift.NetCityChoiceItem> items = dialog.pages.get(index).items;
            boolean isCurrentDate = dateTime.equals(dialog.pages.get(index).dateKey);
            DayPage page = dialog.pages.get(index);
            if (!isCurrentDate) {
                for (int j = 0; j < items.size(); j++) {
                    items.get(j).setSelected(false);
                }
                page.adapter.notifyDataSetChanged();
            } else {
                for (int j = 0; j < items.size(); j++) {
                    items.get(j).setSelected(position == j);
                }
                page.adapter.notifyDataSetChanged();
            }
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnNetCityChoiceListener {
        void onChoice(String dateTime, QuickShift.NetCityChoiceItem item, int position);
    }

    /**
     * addContact receives the live passenger list and the selected item's max count; onChoice
     * receives the confirmed item, the count and the passengers.
     */
    public interface OnNetCityEnsureListener {
        void addContact(List<Passenger> items, int count);

        void onChoice(QuickShift.NetCityChoiceItem item, int count, List<Passenger> passengers);
    }


}
