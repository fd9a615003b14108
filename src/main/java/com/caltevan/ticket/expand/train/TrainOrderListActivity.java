/*
 * Shows the user's train orders in two tabs, named for orders within and before three months, each
 * backed by a TrainOrderListFragment. initCreate sets the page title from the launching intent,
 * builds both fragments, hands them with their tab names to the tab widget, and wires the tab,
 * back and contact-service listeners. When a page returns with the MAIN_TRAIN_ORDER_LIST result
 * code, both fragments refresh, so changes made elsewhere show in either tab.
 */
package com.caltevan.ticket.expand.train;

import android.content.Intent;
import android.os.BaseBundle;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityTrainOrderListBinding;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.TicketBlankPresenter;
import com.caltevan.ticket.mvp.model.TicketBaseModel;

import java.util.ArrayList;
import java.util.Map;

import listeners.AddressChoiceListener;
import listeners.ClickListener;
import listeners.GoRefundListener;

import route.PageType;

import trainui.TrainOrderListFragment;

public class TrainOrderListActivity extends BaseTicketActivity {

    public static final int DEFAULT_CODE = 0;


    public TrainOrderListFragment withinThreeMonthsFragment;
    public TrainOrderListFragment beforeThreeMonthsFragment;
    /**
     * Order must match tabNames below, since the first fragment is paired with the first tab name.
     */
    public final ArrayList tabFragments = new ArrayList();// 当前显示tab列表

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_train_order_list);

        BaseBundle bundle = getIntent().getExtras();
        // The title extra wins, and only when it is missing or empty is the param extra parsed as
        // JSON for a title field; either way the order suffix is appended, so 高铁 becomes 高铁订单.
        if (bundle != null) {
            String extra = bundle.getString("title");
            if (!TextUtil.isEmptyString(extra)) {
                String title = extra + "订单";
                ((ActivityTrainOrderListBinding) mDataBinding).trainOrderListTitle.setTitle(title);
            } else {
                extra = bundle.getString("param");
                if (!TextUtil.isEmptyString(extra)) {
                    Map param = JasonParsons.parseToMapString(extra);
                    String paramTitle = (String) param.get("title");
                    // A param without a title field leaves the layout's own title in place.
                    if (paramTitle != null) {
                        ((ActivityTrainOrderListBinding) mDataBinding).trainOrderListTitle.setTitle(paramTitle + "订单");
                    }
                }
            }
        }

        // The string passed in is the only thing that tells the two fragments apart.
        withinThreeMonthsFragment =
                new TrainOrderListFragment("0");
        beforeThreeMonthsFragment =
                new TrainOrderListFragment("1");

        tabFragments.add(withinThreeMonthsFragment);
        tabFragments.add(beforeThreeMonthsFragment);

        String[] tabNames = new String[]{"三个月内", "三个月前"};
        ((ActivityTrainOrderListBinding) mDataBinding).trainTabWidget
                .initTab(getSupportFragmentManager(), tabFragments, tabNames);
        ((ActivityTrainOrderListBinding) mDataBinding).trainTabWidget.setOnTabSelected(new AddressChoiceListener(22, this));

        ((ActivityTrainOrderListBinding) mDataBinding).trainOrderListTitle
                .setOnBackListener(new GoRefundListener(16, this));
        RxViewUtils.clicks(((ActivityTrainOrderListBinding) mDataBinding).trainOrderContactService
                , new ClickListener(20, this));
    }

    @Override
    public final BaseTicketPresenter initPresenter() {
        return new TicketBlankPresenter(mContext, this, new TicketBaseModel());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matched on resultCode, not requestCode, so any returning page that reports this code
        // refreshes both tabs.
        if (resultCode == PageType.MAIN_TRAIN_ORDER_LIST.getCode()) {
            if (withinThreeMonthsFragment != null) {
                withinThreeMonthsFragment.refresh();
            }
            if (beforeThreeMonthsFragment != null) {
                beforeThreeMonthsFragment.refresh();
            }
        }
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // finish runs on key-up of the back key, and false reports the key as not handled.
        return false;
    }
}
