/*
 * Shows the screen after an alternate payment and sends the user on to an order list in the main
 * activity. The detail button, the title back button and the hardware back key all take the same
 * route. Each builds an Intent for the main activity, adds a pageType extra chosen from bizNo,
 * starts it with transferStartActivity, then calls CacheActivity.finishActivity.
 */
package com.caltevan.client.car.intercity;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarAlternatePayFinishBinding;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BaseCarView;
import com.caltevan.client.mvp.BlankPresenter;

import model.JsonParams;

import route.PageType;

public class AlternatePayFinish extends BaseCarActivity implements BaseCarView {

    public String orderNo = "";
    public String bizNo = "";

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_alternate_pay_finish);
        // With no extras, orderNo and bizNo keep their empty-string defaults, so the page-type
        // choice still runs and picks the hire order list.
        if (getIntent().getExtras() != null) {
            orderNo = getIntent().getExtras().getString("orderNo");
            bizNo = getIntent().getExtras().getString("bizNo");
        }
        ((ActivityCarAlternatePayFinishBinding) mDataBinding).intercityPayAlterTitle.setOnBackListener(this::doBack);
        ((ActivityCarAlternatePayFinishBinding) mDataBinding).intercityAlterPayToDetail.setOnClickListener(v -> {
            Intent mIntent = new Intent(this, BaseApplication.getInstance().getMainActivity());
            // A bizNo equal to the CAR_INTERCITY code selects the quick order list; any other
            // value, an empty one included, selects the hire order list.
            mIntent.putExtra("pageType", bizNo.equals(BizType.CAR_INTERCITY.getCode()) ? PageType.INTERCITY_QUICK_ORDER_LIST.getCode() : PageType.INTERCITY_HIRE_ORDER_LIST.getCode());
            transferStartActivity(mIntent);
            CacheActivity.finishActivity();
        });
    }

    /**
     * Same navigation as the detail button, reached from the title back listener and from onKeyUp.
     */
    public final void doBack() {
        Intent mIntent = new Intent(this, BaseApplication.getInstance().getMainActivity());
        mIntent.putExtra("pageType", bizNo.equals(BizType.CAR_INTERCITY.getCode()) ? PageType.INTERCITY_QUICK_ORDER_LIST.getCode() : PageType.INTERCITY_HIRE_ORDER_LIST.getCode());
        transferStartActivity(mIntent);
        CacheActivity.finishActivity();
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if ((keyCode ==  KeyEvent.KEYCODE_BACK)){
            doBack();
        }
        // Returns false for every key, the back key included, after doBack has started the
        // navigation.
        return false;
    }

    @Override
    public final BaseCarPresenter initPresenter() {
        // The page sends no requests of its own, so it gets a BlankPresenter with empty
        // JsonParams.
        return new BlankPresenter(mContext, this, new JsonParams());
    }
}
