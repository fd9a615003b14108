/*
 * Shows the e-tickets of one order as swipeable pages, one per passenger, with previous and next
 * buttons. initCreate reads the order number from the intent and forces full screen brightness. It
 * then fills the pager with the presenter's current passengers and asks the model for the order's
 * ticket detail, using a callback built on the presenter. When notifyETicketPassenger is called,
 * the pages are rebuilt from the presenter's ticketResult and passengers, and the title is chosen
 * from the result's electronic flag. onDestroy returns brightness to the system setting, and
 * showPage, nextPage and previousPage move the pager and keep the buttons in step.
 */
package com.caltevan.ticket.expand.eticket;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import paramutil.ParamMapUtil;

import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityTicketEticketBinding;
import com.caltevan.ticket.data.entity.eticket.ETicketPassenger;
import com.caltevan.ticket.data.entity.eticket.ETicketResult;
import com.caltevan.ticket.expand.eticket.presenter.ETicketDetailCallback;
import com.caltevan.ticket.expand.eticket.presenter.ETicketPresenterTicket;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.ETicketModel;
import com.caltevan.ticket.util.RxViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

import pages.ETicketPageChangeListener;
import pages.ETicketPageFragment;
import action.EndAddressClickAction;
import action.PreviousClickListener;

public class ETicketActivity extends BaseTicketActivity implements ETicketPresenterTicket.ETicketView {

    public static final int REQUEST_NONE = 0;

    public ETicketPagerAdapter pagerAdapter;

    /**
     * Stays null when the extras hold neither key.
     */
    public String orderNo;

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_eticket);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A direct orderNo extra takes priority. Otherwise the param string is parsed into a
            // map and its orderNo entry is used.
            if (bundle.containsKey("orderNo")) {
                orderNo = bundle.getString("orderNo");
            } else if (bundle.containsKey("param")) {
                String param = bundle.getString("param");
                if (!TextUtil.isEmptyString(param)) {
                    orderNo = JasonParsons.parseToMapString(param).get("orderNo");
                }
            }
        }

        pagerAdapter = new ETicketPagerAdapter(getSupportFragmentManager());

        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 1 is full brightness for this window only and overrides the user's setting while the
        // tickets are shown.
        attributes.screenBrightness = 1;
        window.setAttributes(attributes);

        RxViewUtils.clicks(((ActivityTicketEticketBinding) mDataBinding).ticketElectronNext, new EndAddressClickAction(14, this));
        RxViewUtils.clicks(((ActivityTicketEticketBinding) mDataBinding).ticketElectronPrevious, new PreviousClickListener(19, this));

        ((ActivityTicketEticketBinding) mDataBinding).ticketElectronPager.setAdapter(pagerAdapter);
        ((ActivityTicketEticketBinding) mDataBinding).ticketElectronPager.addOnPageChangeListener(new ETicketPageChangeListener(this));

        // No ticket result exists yet, so each page's arg.eticket is null until
        // notifyETicketPassenger rebuilds the pages.
        pagerAdapter.setData(null, ((ETicketPresenterTicket) mPresenter).passengers);

        // Sets the buttons for the starting list before any detail arrives.
        updateButtons(0);

        ETicketPresenterTicket presenter = (ETicketPresenterTicket) mPresenter;
        HashMap<String, String> map = new HashMap<>();
        ParamMapUtil.putParams(map, "userToken", "orderNo", orderNo);
        presenter.mModel.queryETicketDetail(map, new ETicketDetailCallback(presenter));

        ((ActivityTicketEticketBinding) mDataBinding).ticketElectronNotice.setSelected(true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 removes the override, so the window follows the user's brightness setting again.
        attributes.screenBrightness = -1;
        window.setAttributes(attributes);
    }

    public final void showPage(int index) {
        // Negative indexes are ignored. An accepted index scrolls the pager with animation and
        // then refreshes the buttons for that index.
        if (index >= 0 && index <= ((ETicketPresenterTicket) mPresenter).passengers.size()) {
            ((ActivityTicketEticketBinding) mDataBinding).ticketElectronPager.setCurrentItem(index, true);
            updateButtons(index);
        }
    }

    /**
     * 更新按钮
     *
     * @param index 索引
     */
    public final void updateButtons(int index) {
        ETicketPresenterTicket presenter = (ETicketPresenterTicket) mPresenter;
        // The button bar is hidden when there are zero or one passengers, because there is nothing
        // to page through. Example with three passengers: index 0 disables previous, index 2
        // disables next, and index 1 enables both.
        if (presenter.passengers.isEmpty() || presenter.passengers.size() == 1) {
            ((ActivityTicketEticketBinding) mDataBinding).ticketElectronAction.setVisibility(View.GONE);
        } else {
            ((ActivityTicketEticketBinding) mDataBinding).ticketElectronAction.setVisibility(View.VISIBLE);
        }

        ((ActivityTicketEticketBinding) mDataBinding).ticketElectronPrevious.setEnabled(index != 0);
        ((ActivityTicketEticketBinding) mDataBinding).ticketElectronNext.setEnabled(index != presenter.passengers.size() - 1);
    }

    @Override
    public final BaseTicketPresenter initPresenter() {
        return new ETicketPresenterTicket(this, this, new ETicketModel());
    }

    @Override
    public final void notifyETicketPassenger() {
        ETicketPresenterTicket presenter = (ETicketPresenterTicket) mPresenter;
        pagerAdapter.setData(presenter.ticketResult, presenter.passengers);
        updateButtons(((ActivityTicketEticketBinding) mDataBinding).ticketElectronPager.getCurrentItem());
        ((ActivityTicketEticketBinding) mDataBinding).ticketElectronTitle.setTitle(((ETicketPresenterTicket) mPresenter).ticketResult.getElectronicFlag().equals(YesNo.FALSE.getValue()) ? "交通部电子客票" : "电子客票");
    }

    /**
     * Holds one prebuilt page per passenger; getItem returns these instances rather than creating
     * new ones.
     */
    public static final class ETicketPagerAdapter extends FragmentStatePagerAdapter {

        public final ArrayList<Fragment> fragments = new ArrayList<>();

        public ETicketPagerAdapter(@NonNull FragmentManager fm) {
            // Only the page on screen reaches the resumed state; the other pages stop at started.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        /**
         * passengers must not be null. Each call drops the old pages, gives every new page the
         * same ticket result plus its own passenger, and then notifies the pager.
         */
        public final void setData(ETicketResult ticketResult, ArrayList<ETicketPassenger> passengers) {
            fragments.clear();
            for (ETicketPassenger passenger : passengers) {
                Fragment fragment = new ETicketPageFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("arg.eticket", ticketResult);
                bundle.putParcelable("arg.passenger", passenger);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            notifyDataSetChanged();
        }

        @Override
        public final int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public final Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Moves one page forward from the pager's current item through showPage, which applies its
     * bounds check and refreshes the buttons.
     */
    public static void nextPage(ETicketActivity activity) {
        activity.showPage(((ActivityTicketEticketBinding) activity.mDataBinding).ticketElectronPager.getCurrentItem() + 1);
    }

    /**
     * Same as nextPage but one page back; from page 0 the index becomes -1 and is ignored.
     */
    public static void previousPage(ETicketActivity activity) {
        activity.showPage(((ActivityTicketEticketBinding) activity.mDataBinding).ticketElectronPager.getCurrentItem() - 1);
    }
}
