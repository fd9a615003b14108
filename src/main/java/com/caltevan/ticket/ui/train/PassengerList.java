/*
 * Shows the passenger contacts for the signed-in 12306 account, lets the user narrow them by typed
 * text, and opens screens to add or edit one. create sets up the list and its adapter first, then
 * the listeners, then calls loadPassengers. When allowed, loadPassengers first shows a cached copy
 * from the GreenDao store, then asks NetTicket for a fresh list that replaces it and refreshes the
 * cache. passengers is the list the adapter shows, while allPassengers keeps the last full set
 * that filtering reads from. Returning from the add or edit screens reloads from the network only.
 */
package com.caltevan.ticket.ui.train;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.dao.GreenDaoManager;
import com.caltevan.ticket.data.entity.ticket.PassengerResult;
import com.caltevan.ticket.data.entity.train.PassengerModel;
import com.caltevan.ticket.data.enums.IdType;
import com.caltevan.ticket.data.gen.PassengerResultDao;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.adapter.PassengerListAdapter;
import com.caltevan.ticket.ui.widget.ClearEditText;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 乘车人列表
 */
public class PassengerList extends BaseActivity {

    @BindView(R.id.click_add_passenger)
    TextView addView;

    @BindView(R.id.passenger_list_view)
    RecyclerView listView;

    @BindView(R.id.input_search_passenger_list)
    ClearEditText inputSearchView;

    @BindView(R.id.layout_passenger_no_data)
    LinearLayout noDataView;

    private PassengerListAdapter adapter;

    /**
     * Latest successful network response; null until one arrives.
     */
    private PassengerResult passengerResult;

    /**
     * Shared with the adapter, which is built on this same list, so it is cleared and refilled in
     * place rather than replaced.
     */
    private List<PassengerModel> passengers = new ArrayList<>();

    /**
     * Unfiltered copy of the last data shown; search results are always drawn from it.
     */
    private List<PassengerModel> allPassengers = new ArrayList<>();

    private String userToken;
    private String accountNo;
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.passenger_list);
        ButterKnife.bind(this);
        initStatusBar();
        // Must run before loadPassengers, because showPassengers calls the adapter made here.
        showExpirePopup();
        registerResultReceiver();
        // Assumes the application already holds user info for a logged-in user.
        userToken = MyApplication.getInstance().getUserInfo().getUserToken();
        loadPassengers(true);
    }

    private void loadPassengers(boolean canCache) {
        // With caching allowed, a non-empty stored result is shown at once while the request runs;
        // an empty or missing cache shows nothing yet.
        if(canCache){
            PassengerResultDao ticketDao = GreenDaoManager.getInstance(this).getDaoSession().getPassengerResultDao();
            PassengerResult result = (PassengerResult) GreenDaoManager.getInstance(this).getObject(ticketDao);
            if(result != null && result.getContacts() != null && result.getContacts().size() >0){
                showPassengers(result.getContacts());
            }
        }

        Map<String, String> params = new HashMap<>();
        // Reads the account from the saved 12306 login, which must exist; an empty account is
        // still sent, as an empty value.
        String account = MyApplication.getInstance().getMobileTicketLoginInfo().getAccountNo();
        if(!TextUtil.isEmptyString(account)){
            params.put("accountNo",account);
        }else{
            params.put("accountNo","");
        }

        NetTicket.getPassengerList(true, params, new SingleCallBack() {
            @Override
            public void onResult(Object object) {
                onPassengerListResult((PassengerResult)object);
            }

            private void onPassengerListResult(PassengerResult data) {
                // A null or failed response leaves in place whatever the cache showed.
                if (data == null || !data.isSucceed()) {
                    return;
                }

                passengerResult = data;

                accountNo = data.getAccountNo();

                showPassengers(data.getContacts());

                // Only a non-empty list is written to the store, so an empty reply does not
                // overwrite the cached contacts.
                if(data.getContacts() != null && data.getContacts().size() > 0){
                    PassengerResultDao passengerDao = GreenDaoManager.getInstance(PassengerList.this).getDaoSession().getPassengerResultDao();
                    GreenDaoManager.getInstance(PassengerList.this).addOrUpdate(data,passengerDao);
                }
            }
        });
    }

    private void showPassengers(List<PassengerModel> models){
        // Null input counts as empty: both lists end up empty and the no-data view takes the
        // list's place.
        passengers.clear();
        if(models != null){
            passengers.addAll(models);
        }
        allPassengers.clear();
        allPassengers.addAll(passengers);

        if(passengers.size() <= 0){
            noDataView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }else{
            noDataView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }

        adapter.setNewData(passengers);
        adapter.notifyDataSetChanged();
    }

    private void registerResultReceiver() {
        RxView.clicks(addView)
                .throttleFirst(0L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onAddClick(aVoid);
                    }

                    private void onAddClick(Void aVoid) {
                        Intent intent = new Intent(PassengerList.this, AddPassenger.class);
                        startActivityForResult(intent, 4);
                    }
                });

        inputSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Done action or Enter only hides the keyboard; filtering already follows each
                // text change.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(PassengerList.this.getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });

        RxTextView.textChanges(inputSearchView)
                .debounce(50L, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence charSequence) {
                        return toSearchText(charSequence);
                    }

                    // Text over 20 characters becomes empty, which matches every passenger, so the
                    // full list returns. For example, a 21-character string shows all entries,
                    // while 20 characters still filter.
                    private String toSearchText(CharSequence charSequence) {
                        String search = charSequence.toString();
                        if (search.length() > 20) {
                            return "";
                        }

                        return search;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String search) {
                        applySearch(search);
                    }

                    private void applySearch(String search) {
                        filterPassengers(search);
                    }
                });
    }

    private void filterPassengers(String search) {
        // An empty search keeps every entry, since any string contains "". With "Li", an entry
        // stays when its name, full name or short name holds "Li"; the test is case-sensitive.
        passengers.clear();

        for (PassengerModel model : allPassengers) {
            if (model.getName().contains(search) || model.getFullName().contains(search) || model.getShortName().contains(search)) {
                passengers.add(model);
            }
        }

        adapter.setNewData(passengers);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets up the layout manager, the adapter on the passengers list and the item listener; only
     * taps on child views act, and plain row taps do nothing.
     */
    private void showExpirePopup() {
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PassengerListAdapter(passengers);
        listView.setAdapter(adapter);
        listView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // The index is checked against the current, possibly filtered list, so the model
                // is the one on screen.
                if(passengers != null && position < passengers.size()){
                    PassengerModel model = passengers.get(position);
                    if(viewId == R.id.passenger_check_edit){
                        // Child cards open the child edit screen with request 3; other card types
                        // open the adult screen with request 2.
                        if(passengers.get(position).getCardType() == IdType.CHILD){
                            Intent intent = new Intent(context,UpdatePassengerChild.class);
                            intent.putExtra("data",model);
                            startActivityForResult(intent,3);
                        }else{
                            Intent intent = new Intent(context,UpdatePassengerAdult.class);
                            intent.putExtra("data",model);
                            startActivityForResult(intent,2);
                        }
                    }
                }
                super.onItemChildClick(adapter, view, position);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Covers the add request 4 and the edit requests 2 and 3. The reload skips the cache and
        // ignores resultCode, so even a cancelled edit refetches.
        if(requestCode == 1 || requestCode == 2 || requestCode == 3 || requestCode == 4 ){
            loadPassengers(false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
