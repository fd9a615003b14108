/*
 * Shows the passengers' bus tickets passed in through the intent and lets the user fetch the
 * insurance policy for one of them. initCreate copies the tickets into a list that the recycler
 * adapter and the touch listener share, and wires the button with a two-second click throttle.
 * requestPolicy reads selectedIndex and sends that passenger's identity fields to the model with a
 * PolicyUrlCallback. notifyPdfView, the view-interface method, opens the PDF page with the given
 * title and URL.
 */
package com.caltevan.ticket.expand.bus;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import touch.BusInsuranceTouchListener;

import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityInsuranceNetBinding;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.caltevan.ticket.expand.bus.adapter.BusInsuranceAdapter;
import com.caltevan.ticket.expand.bus.presenter.BusInsurancePresenter;
import com.caltevan.ticket.expand.bus.presenter.PolicyUrlCallback;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.BusModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import viewclick.ClickObservables;
import listener.CalendarClickListener;

public class BusInsuranceActivity extends BaseTicketActivity implements BusInsurancePresenter.InsuranceView {

    /**
     * The same list instance is handed to the adapter, so the adapter sees what initCreate adds;
     * requestPolicy indexes into it with selectedIndex.
     */
    public final ArrayList<BusDetailInfo> tickets = new ArrayList<>();
    /**
     * -1 means no passenger is chosen; requestPolicy treats any negative value as "nothing
     * selected" and shows a toast instead of querying.
     */
    public int selectedIndex = -1;
    /**
     * Passed to the adapter at construction; it stays false when the extras do not carry the
     * ticket list.
     */
    public boolean insureState = false;

    @Override
    public final void initCreate() {
        // The binding must exist before any of the view lookups below; every later access casts it
        // to ActivityInsuranceNetBinding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_insurance_net);
        setDefaultStatusBar(false);
        immersiveStatusBar();
        ((ActivityInsuranceNetBinding) mDataBinding).busInsuranceTitle.setPadding(0, StatusBarUtils.getStatusBarHeight(mContext), 0, 0);

        Bundle extras = getIntent().getExtras();
        // Tickets are loaded only when the "ticketDetails" key is present; otherwise the list
        // stays empty and the recycler shows no rows.
        if (extras != null && extras.containsKey("ticketDetails")) {
            Bundle bundle = getIntent().getExtras();
            Objects.requireNonNull(bundle);
            ArrayList<BusDetailInfo> data = bundle.getParcelableArrayList("ticketDetails");
            // Bundle.getBoolean yields false when "isInsureState" is absent.
            insureState = extras.getBoolean("isInsureState");
            tickets.addAll(data);
        }

        ((ActivityInsuranceNetBinding) mDataBinding).busInsuranceRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Built after tickets is filled so the adapter starts with the full list.
        BusInsuranceAdapter adapter = new BusInsuranceAdapter(tickets, insureState);
        ((ActivityInsuranceNetBinding) mDataBinding).busInsuranceRecycler.addOnItemTouchListener(new BusInsuranceTouchListener(this, adapter));
        ((ActivityInsuranceNetBinding) mDataBinding).busInsuranceRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        ((ActivityInsuranceNetBinding) mDataBinding).busInsuranceBtn.setBackgroundResource(R.drawable.shape_blue_press_4);
        // throttleFirst passes only the first click in each two-second window; for example, taps
        // at 0 s, 1 s and 2.5 s deliver the 0 s and 2.5 s taps.
        ClickObservables.clicks(((ActivityInsuranceNetBinding) mDataBinding).busInsuranceBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new CalendarClickListener(12, this));
    }

    @Override
    public final BaseTicketPresenter initPresenter() {
        return new BusInsurancePresenter(this, this, new BusModel());
    }

    /**
     * Static and public so that click handlers holding the activity can start the query.
     */
    public static void requestPolicy(BusInsuranceActivity activity) {
        if (activity.selectedIndex < 0) {
            activity.toast("请选择需查阅保单乘车人");
        } else {
            BusInsurancePresenter presenter = (BusInsurancePresenter) activity.mPresenter;
            BusDetailInfo info = activity.tickets.get(activity.selectedIndex);
            // Initial capacity 4 matches the four request fields put below.
            HashMap<String, String> map = new HashMap<>(4);
            // The ID type goes out as its code string, not the enum itself.
            map.put("idType", info.getIdType().getCode());
            map.put("idNo", info.getIdNo());
            map.put("ticketNo", info.getTicketNo());
            map.put("userName", info.getUserName());
            // The loading state is shown before the asynchronous query; PolicyUrlCallback is given
            // the presenter so the result can reach the view.
            presenter.mView.loading();
            presenter.mModel.queryPolicyUrl(map, new PolicyUrlCallback(presenter));
        }
    }

    /**
     * Exposes the activity's binding to helpers that only hold the activity reference.
     */
    public static ViewDataBinding getBinding(BusInsuranceActivity activity) {
        return activity.mDataBinding;
    }

    @Override
    public final void notifyPdfView(String title, String url) {
        Intent intent = new Intent(this, BusPdfWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        customStartSingleActivity(intent);
    }
}
