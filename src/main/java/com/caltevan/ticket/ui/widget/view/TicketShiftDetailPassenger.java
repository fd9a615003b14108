/*
 * Lets the user build the passenger list for a booking and mark which passengers carry a child
 * ticket, within a cap on children. The host context must be a TicketShiftDetail, because the add
 * button asks it to add a contact, and every list change calls its notifyDataChanged so it can
 * refresh. Those changes are a new list, a deletion or a child toggle. The contacts list backs
 * ContactCheckedAdapter; each change edits it in place, then calls notifyDataSetChanged.
 * checkedChildCount tracks how many contacts are child-checked, and setContacts recounts it from
 * scratch whenever it installs a new list.
 */
package com.caltevan.ticket.ui.widget.view;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.TicketPassengerModel;
import com.caltevan.ticket.ui.adapter.ContactCheckedAdapter;
import com.caltevan.ticket.ui.ticket.TicketShiftDetail;
import com.caltevan.ticket.ui.widget.MostRecyclerView;
import com.caltevan.ticket.util.Toast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TicketShiftDetailPassenger extends LinearLayout {

    private Context context;
    private MostRecyclerView contactList;
    private ContactCheckedAdapter adapter;
    private TextView tipView;
    /**
     * Kept as the same object for the view's life: setContacts clears and refills it rather than
     * reassigning it, so the list handed to the adapter in initView keeps matching what the rows
     * show.
     */
    private ArrayList<TicketPassengerModel> contacts = new ArrayList<>();
    /**
     * Defaults to 5, and in this class it is only read or written through getLimit and setLimit.
     */
    private int limit = 5;

    /**
     * Maximum number of contacts that may be child-checked. A value of 0, which holds until
     * setCarryChild runs, makes any child tap show a toast instead of toggling.
     */
    private int carryChild;
    private int checkedChildCount = 0;

    public TicketShiftDetailPassenger(Context context) {
        super(context);
        initView(context);
    }

    public TicketShiftDetailPassenger(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TicketShiftDetailPassenger(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The adapter is told only whether children are allowed at all (carryChild > 0); the cap
     * itself is checked here on each child tap.
     */
    public void setCarryChild(int carryChild) {
        this.carryChild = carryChild;
        if (adapter != null) {
            adapter.setCarryChild(carryChild > 0);
            adapter.notifyDataSetChanged();
        }
    }

    public ArrayList<TicketPassengerModel> getContacts(){
        return contacts;
    }
    /**
     * A null or empty list is ignored and the current contacts stay. Otherwise the child count is
     * rebuilt from the new entries' flags, so three contacts with two child-checked give
     * checkedChildCount 2.
     */
    public void setContacts(List<TicketPassengerModel> contacts, boolean childTicketSell) {
        if(contacts != null && contacts.size() > 0){
            this.contacts.clear();
            this.contacts.addAll(contacts);
            checkedChildCount = 0;
            for (TicketPassengerModel contact : this.contacts) {
                if (contact.isChildChecked()) {
                    checkedChildCount += 1;
                }
            }
            adapter.setChildTicketSell(childTicketSell);
            adapter.notifyDataSetChanged();
            ((TicketShiftDetail) context).notifyDataChanged();
        }
    }

    public TextView getTipView() {
        return tipView;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.old_widget_ticket_shift_detail_passenger, this, true);
        contactList = findViewById(R.id.shift_detail_contact_list);
        tipView = findViewById(R.id.shift_detail_add_contact_tip);
        // Passes 0 and 1 to the host's addContact; what they select is decided in
        // TicketShiftDetail.
        findViewById(R.id.shift_detail_add_contact).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TicketShiftDetail)context).addContact(0, 1);
            }
        });
        contactList.setLayoutManager(new LinearLayoutManager(context));

        // Built while carryChild is still 0, because each constructor runs initView before any
        // setter can be called, so children start disallowed until setCarryChild is called.
        adapter = new ContactCheckedAdapter(contacts);
        adapter.setCarryChild(carryChild > 0);
        contactList.setAdapter(adapter);
        contactList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.contact_checked_delete:
                        //删除id
                        if(contacts.get(position).isChildChecked()){
                            checkedChildCount -=1;
                            if(checkedChildCount < 0){
                                checkedChildCount = 0;
                            }
                        }
                        contacts.remove(position);
                        TicketShiftDetailPassenger.this.adapter.notifyDataSetChanged();
                        ((TicketShiftDetail)context).notifyDataChanged();
                        break;
                    case R.id.layout_contact_checked_child:
                        if(carryChild == 0){
                            Toast.showShortToast(context,R.string.toast_child_null);
                        } else {
                            TicketPassengerModel contact = contacts.get(position);
                            // The count is adjusted as if the toggle had happened, then checked
                            // against the cap. With carryChild 2 and two contacts already checked,
                            // checking a third makes the count 3, which is over 2. The count is
                            // then set back to 2, a toast shows, and the contact's flag stays
                            // unchanged.
                            if(contact.isChildChecked()){
                                checkedChildCount -=1;
                                if(checkedChildCount < 0){
                                    checkedChildCount = 0;
                                }
                            } else {
                                checkedChildCount +=1;
                            }
                            if(checkedChildCount > carryChild){
                                checkedChildCount = carryChild;
                                Toast.showShortToast(context,R.string.toast_child_null);
                            } else {
                                // Only reached when the new count fits the cap, so the flag and
                                // checkedChildCount stay in step.
                                contact.setChildChecked(!contact.isChildChecked());
                                contacts.set(position,contact);
                                TicketShiftDetailPassenger.this.adapter.notifyDataSetChanged();
                                ((TicketShiftDetail)context).notifyDataChanged();
                            }
                        }
                        break;
                }

            }
        });
    }
}
