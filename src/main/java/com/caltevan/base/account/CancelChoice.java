/*
 * Lists five conditions the user must accept before cancelling the account, in a RecyclerView
 * whose adapter and touch listener share the presenter's tabList, and starts with the next button
 * disabled. startCancelAccount forwards the phone number to CancelAccount with this page's type as
 * the request code. When that screen returns the same code, onActivityResult repeats it and
 * finishes, so a successful cancellation closes both pages.
 */
package com.caltevan.base.account;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.R;
import com.caltevan.base.account.adapter.CancelChoiceAdapter;
import com.caltevan.base.databinding.ActivityLibCancelAccountChoiceBinding;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.util.StatusBarUtils;

import accountui.CancelChoiceTouchListener;
import accountui.EvaluateClickListener;
import presenters.CancelChoicePresenter;

public class CancelChoice extends BaseLibActivity {
    public String phoneNumber = "";

    /*************************生命周期***************************/

    @Override
    public final BaseLibPresenter initPresenter() {
        // initCreate casts mPresenter to CancelChoicePresenter, so that cast holds only while this
        // returns that type.
        return new CancelChoicePresenter(this, this, new AccountModel());
    }

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_cancel_account_choice);
        StatusBarUtils.initStatusBar(this, R.color.white);
        Bundle tBundle = getIntent().getExtras();
        if (tBundle != null) {
            // A non-null bundle without "phone" yields null here, replacing the empty default.
            phoneNumber = tBundle.getString("phone");
        }

        ((CancelChoicePresenter) mPresenter).tabList.clear();
        ((CancelChoicePresenter) mPresenter).tabList.add(new TabBean("所有订单已完结并且无纠纷", false));
        ((CancelChoicePresenter) mPresenter).tabList.add(new TabBean("账号将无法登录(含网站、APP、小程序等)", false));
        ((CancelChoicePresenter) mPresenter).tabList.add(new TabBean("个人信息将被清空(含常用乘客等)", false));
        ((CancelChoicePresenter) mPresenter).tabList.add(new TabBean("历史订单将无法查询", false));
        ((CancelChoicePresenter) mPresenter).tabList.add(new TabBean("放弃未使用的优惠券等任何奖励和权益", false));

        // The list is cleared before the five items, each with a false flag, are added, so a
        // repeated initCreate does not append duplicates; the adapter below receives this same
        // list instance.
        LinearLayoutManager tLayout = new LinearLayoutManager(mContext);
        ((ActivityLibCancelAccountChoiceBinding) mDataBinding).cancelChoiceRecycler.setLayoutManager(tLayout);
        // The next button gets its listener before setClickable(false) because setOnClickListener
        // makes a view clickable again; the reverse order would leave it enabled.
        CancelChoiceAdapter tAdapter = new CancelChoiceAdapter(((CancelChoicePresenter) mPresenter).tabList);
        ((ActivityLibCancelAccountChoiceBinding) mDataBinding).cancelChoiceRecycler.addOnItemTouchListener(new CancelChoiceTouchListener(this, tAdapter));
        ((ActivityLibCancelAccountChoiceBinding) mDataBinding).cancelChoiceRecycler.setAdapter(tAdapter);
        ((ActivityLibCancelAccountChoiceBinding) mDataBinding).cancelChoiceNext.setOnClickListener(new EvaluateClickListener(this, 0));
        ((ActivityLibCancelAccountChoiceBinding) mDataBinding).cancelChoiceNext.setClickable(false);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 注销成功后关闭页面
        if (resultCode == mPageType) {
            // Repeating the code lets the page that started this one run the same check and close
            // as well.
            setResult(mPageType);
            finish();
        }
    }

    /**
     * Static helper taking the page itself; using mPageType as the request code is what makes the
     * onActivityResult check above match.
     */
    public static void startCancelAccount(CancelChoice aContext) {
        Intent tIntent = new Intent(aContext.mContext, CancelAccount.class);
        tIntent.putExtra("phone", aContext.phoneNumber);
        aContext.customStartActivity(tIntent, aContext.mPageType);
    }
}
