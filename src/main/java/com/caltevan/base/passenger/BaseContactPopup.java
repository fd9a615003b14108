/*
 * Full-screen popup listing passengers to choose from. setContacts fills contacts and rebuilds
 * selectedContacts from the checked flags. toggleSelection flips one entry and rebuilds the
 * selection the same way; because the adapter shares the contacts list, notifyDataSetChanged
 * refreshes the rows. Ensure dismisses the popup and passes selectedContacts to OnContactListener,
 * add calls onAdd, and cancel or the outer layout dismisses it. togglePopup shows or hides the
 * popup at the top of the screen.
 */
package com.caltevan.base.passenger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.passenger.adapter.ContactPopupAdapter;
import com.caltevan.lib.util.AppUtil;
import com.caltevan.lib.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import listeners.BackListener;

public class BaseContactPopup extends PopupWindow implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0x00;
    /**
     * Rows shown in the list. The adapter holds this same list object, so it is only cleared and
     * refilled.
     */
    public final ArrayList<Passenger> contacts = new ArrayList<>();
    /**
     * Checked entries of contacts in list order, rebuilt after every change. Ensure hands this
     * list itself to onChoice.
     */
    public final ArrayList<Passenger> selectedContacts = new ArrayList<>();
    public final Activity activity;
    public final View contentView;
    public ContactPopupAdapter adapter;

    public OnContactListener contactListener;
    public OnPassengerCheckListener checkListener;

    public BaseContactPopup(Activity activity, BizType bizType) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_lib_choice_contact, null);
        this.setContentView(contentView);
        this.setOutsideTouchable(true);
        LinearLayout layout = contentView.findViewById(R.id.popup_contact_bg);
        AppUtil.isNavigationBarExist(activity, layout);
        RecyclerView listView = contentView.findViewById(R.id.popup_contact_list);
        contentView.findViewById(R.id.popup_contact_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.popup_contact_layout).setOnClickListener(this);
        contentView.findViewById(R.id.popup_contact_ensure).setOnClickListener(this);
        contentView.findViewById(R.id.add_customer).setOnClickListener(this);
        // The panel has a click listener too, but its id matches no branch in onClick, so a tap on
        // it does nothing.
        layout.setOnClickListener(this);
        // Requires the panel's parent to be a FrameLayout. The top margin is a quarter of the
        // screen height, so 2400 px gives 600 px, leaving the upper quarter above the panel.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
        layoutParams.topMargin = activity.getResources().getDisplayMetrics().heightPixels / 4;
        layout.setLayoutParams(layoutParams);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ContactPopupAdapter(activity, contacts);
        if (null != bizType) adapter.setBizType(bizType);
        BackListener childClickListener = new BackListener(2, this);
        RecyclerView.OnItemTouchListener callBack = new CommonContentCallBack(this, activity);
        listView.addOnItemTouchListener(callBack);
        adapter.setOnItemChildClickListener(childClickListener);
        listView.setAdapter(adapter);
        // With clipping off, the window may extend beyond the screen bounds.
        this.setClippingEnabled(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.popup_contact_cancel || id == R.id.popup_contact_layout) {
            dismiss();
        } else if (id == R.id.popup_contact_ensure) {
            // Dismisses first, then reports; the listener gets the live selectedContacts list
            // itself.
            dismiss();
            if (contactListener != null) contactListener.onChoice(selectedContacts);
        } else if (id == R.id.add_customer) {
            // Adding leaves the popup open.
            if (contactListener != null) contactListener.onAdd();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void toggleSelection(int position, boolean isSelected) {
        int size = selectedContacts.size() - 1;
        if (isSelected && (size < 0 ? 0x00 : size) < 0) {
            ToastUtil.showShortToast(activity, "请至少选择0个乘车人");
            return;
        }
        // isSelected is the entry's current state, so it is inverted. selectedContacts is then
        // rebuilt from every checked flag rather than patched, which keeps it in list order.
        contacts.get(position).setChecked(!isSelected);
        selectedContacts.clear();
        for (int i = 0x00; i < contacts.size(); i++) {
            if (contacts.get(i).isChecked()) selectedContacts.add(contacts.get(i));
        }
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setContacts(List<Passenger> contacts) {
        this.contacts.clear();
        // Stores the result of clone() for each passenger, so checks made here act on what clone
        // returns rather than directly on the caller's objects.
        for (Passenger passenger : contacts) this.contacts.add(passenger.clone());
        // The selection is rebuilt from the incoming checked flags, so preselected passengers are
        // in selectedContacts at once.
        selectedContacts.clear();
        for (int i = 0x00; i < this.contacts.size(); i++) {
            if (this.contacts.get(i).isChecked())
                selectedContacts.add(this.contacts.get(i));
        }
        adapter.notifyDataSetChanged();
    }

    public void togglePopup() {
        if (isShowing()) {
            dismiss();
        } else {
            // The animation style is set before each show; the popup is anchored to the top with
            // zero offsets.
            setAnimationStyle(R.style.PickerDialogStyle);
            showAtLocation(contentView, Gravity.TOP, DEFAULT_FLAG, DEFAULT_FLAG);
        }
    }

    /**
     * Host callbacks: onChoice receives the selection when ensure is tapped, and onAdd fires from
     * the add row.
     */
    public interface OnContactListener {
        void onChoice(List<Passenger> contacts);

        void onAdd();

        void onEdit(Passenger contact);
    }

    public interface OnPassengerCheckListener{
        void onCheck(int number);
    }
}
