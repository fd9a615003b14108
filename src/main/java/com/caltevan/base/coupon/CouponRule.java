/*
 * Shows the list of global coupon rules. initCreate sets the layout, attaches an adapter over the
 * presenter's rules list, shows loading and requests every global rule through CouponModel.
 * GlobalRuleCallback receives the result, and notifyRule redraws the list.
 */
package com.caltevan.base.coupon;

import android.annotation.SuppressLint;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import touch.CouponRuleTouchListener;

import com.caltevan.base.R;
import com.caltevan.base.coupon.adapter.CouponRuleNewAdapter;
import com.caltevan.base.coupon.presenter.CouponRulePresenter;
import com.caltevan.base.coupon.presenter.GlobalRuleCallback;
import com.caltevan.base.databinding.ActivityLibCouponRuleBinding;
import com.caltevan.base.http.model.CouponModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.lib.util.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

public class CouponRule extends BaseLibActivity implements CouponRulePresenter.CouponView {

    public static final int DEFAULT_VALUE = 0;
    public CouponRuleNewAdapter adapter;

    /**
     * 初始化
     */
    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_coupon_rule);
        StatusBarUtils.initStatusBar(mContext, R.color.white);
        //创建列表
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        ((ActivityLibCouponRuleBinding) mDataBinding).couponLibRuleRecycler.setLayoutManager(manager);
        // The adapter is built over the presenter's rules list, so the presenter must exist before
        // initCreate runs.
        adapter = new CouponRuleNewAdapter(((CouponRulePresenter) mPresenter).rules);
        ((ActivityLibCouponRuleBinding) mDataBinding).couponLibRuleRecycler.addOnItemTouchListener(new CouponRuleTouchListener(this));
        ((ActivityLibCouponRuleBinding) mDataBinding).couponLibRuleRecycler.setAdapter(adapter);
        //加载全局规则
        CouponRulePresenter presenter = (CouponRulePresenter) mPresenter;
        // The map is left empty, so the request carries no filter.
        Map<String, String> param = new HashMap<>(1);
        // Loading is shown before the request, so the callback can hide it when the rules arrive.
        presenter.mView.loading();
        ((CouponModel) presenter.mModel).getAllGlobalRule(param, new GlobalRuleCallback(presenter));
    }

    /**
     * 创建呈现
     * @return 呈现
     */
    @Override
    public final BaseLibPresenter initPresenter() {
        // initCreate casts this presenter and its model, so these types must match those casts.
        return new CouponRulePresenter(this, this, new CouponModel());
    }

    /**
     * 更新规则
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void notifyRule() {
        //更新规则
        adapter.notifyDataSetChanged();
    }

}
